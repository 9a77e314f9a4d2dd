/*
 * Converts dictionary items between org.json objects and SYS_DICTIONARY entities using fixed
 * upper-case keys. Single-object conversion does the field copying, and the array methods loop
 * over it, so the two key lists are the only places to change when a field is added. Values stay
 * strings, and bad elements are printed and dropped.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.SYS_DICTIONARY;

public class SysDictionaryParser extends BasicPaser<SYS_DICTIONARY>{
	@Override
	public SYS_DICTIONARY FromJSON(JSONObject jsonObject) {
		// Every field is assigned on each call, and an absent key gives "", so later code sees an
		// empty string instead of null for fields that came from JSON.
		SYS_DICTIONARY entity=new SYS_DICTIONARY();
		entity.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
		entity.setORG_ID(jsonObject.optString("ORG_ID"));
		entity.setITEM_ID(jsonObject.optString("ITEM_ID"));
		entity.setITEM_NAME(jsonObject.optString("ITEM_NAME"));
		// ITEM_SEQ is kept as text, so {"ITEM_SEQ": 2} stores "2", and any numeric ordering must
		// parse it first.
		entity.setITEM_SEQ(jsonObject.optString("ITEM_SEQ"));
		entity.setITEM_TYPE(jsonObject.optString("ITEM_TYPE"));
		entity.setUSE_FLAG(jsonObject.optString("USE_FLAG"));
		entity.setREMARK(jsonObject.optString("REMARK"));
		entity.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
		entity.setCREATED_BY(jsonObject.optString("CREATED_BY"));
		entity.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
		entity.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
		entity.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
		return entity;
	}

	@Override
	public JSONObject toJsonObject(SYS_DICTIONARY object) {
		// Each put below skips a null value by removing its key, so the output holds only the
		// non-null fields.
		JSONObject jsonObject=new JSONObject();
		try{
			jsonObject.put("COMPANY_CODE",object.getCOMPANY_CODE());
			jsonObject.put("ORG_ID",object.getORG_ID());
			jsonObject.put("ITEM_ID",object.getITEM_ID());
			jsonObject.put("ITEM_NAME",object.getITEM_NAME());
			jsonObject.put("ITEM_SEQ",object.getITEM_SEQ());
			jsonObject.put("ITEM_TYPE",object.getITEM_TYPE());
			jsonObject.put("USE_FLAG",object.getUSE_FLAG());
			jsonObject.put("REMARK",object.getREMARK());
			jsonObject.put("CREATION_DATE",object.getCREATION_DATE());
			jsonObject.put("CREATED_BY",object.getCREATED_BY());
			jsonObject.put("LAST_UPDATE_DATE",object.getLAST_UPDATE_DATE());
			jsonObject.put("UPDATED_BY",object.getUPDATED_BY());
			jsonObject.put("LAST_UPDATE_LOGIN",object.getLAST_UPDATE_LOGIN());
		}catch(JSONException e){
			// The exception is printed and swallowed, and the partly filled object is returned.
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	@Override
	public List<SYS_DICTIONARY> FromJSON(JSONArray jsonArray) {
		// Results keep input order, and elements that are not objects are left out.
		List<SYS_DICTIONARY> list=new ArrayList<SYS_DICTIONARY>();
		for(int i=0;i<jsonArray.length();i++){
			try {
				// JSONException for a non-object element skips just that index. Given ["a", {}],
				// the list holds one entity.
				JSONObject JsonObject = jsonArray.getJSONObject(i);
				SYS_DICTIONARY entity=FromJSON(JsonObject);
				list.add(entity);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	
	@Override
	public JSONArray toJsonArray(List<SYS_DICTIONARY> list) {
		JSONArray jsonArray=new JSONArray();
		// Conversion follows list order. The list and its entries must be non-null.
		for(SYS_DICTIONARY entity:list){
			JSONObject object=toJsonObject(entity);
			jsonArray.put(object);
		}
		return jsonArray;
	}
	
}
