/*
 * Translates shop service records between org.json objects and RS_SHOP_SERVICE entities, mapping
 * each upper-case key to the matching setter or getter. The array methods delegate to the
 * single-object methods and collect the results in order. SERVICE_PRICE, SERVICE_SEQ and the other
 * values stay strings, and a malformed element is skipped after its exception is printed.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_SHOP_SERVICE;

public class RsShopServiceParser extends BasicPaser<RS_SHOP_SERVICE>{
	@Override
	public RS_SHOP_SERVICE FromJSON(JSONObject jsonObject) {
		// A new entity is filled on every call, so callers may keep the returned object without it
		// being reused.
		RS_SHOP_SERVICE entity=new RS_SHOP_SERVICE();
		entity.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
		entity.setORG_ID(jsonObject.optString("ORG_ID"));
		entity.setREC_ID(jsonObject.optString("REC_ID"));
		entity.setSHOP_ID(jsonObject.optString("SHOP_ID"));
		entity.setSERVICE_NAME(jsonObject.optString("SERVICE_NAME"));
		entity.setSERVICE_ABV(jsonObject.optString("SERVICE_ABV"));
		entity.setSERVICE_CODE(jsonObject.optString("SERVICE_CODE"));
		// A numeric sequence such as {"SERVICE_SEQ": 3} is stored as "3". Sorting by it as text
		// would put "10" before "3".
		entity.setSERVICE_SEQ(jsonObject.optString("SERVICE_SEQ"));
		entity.setSERVICE_TYPE(jsonObject.optString("SERVICE_TYPE"));
		// The price is kept as its text form, so {"SERVICE_PRICE": 25.5} stores "25.5" and a
		// missing price stores "".
		entity.setSERVICE_PRICE(jsonObject.optString("SERVICE_PRICE"));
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
	public JSONObject toJsonObject(RS_SHOP_SERVICE object) {
		// The object is assembled key by key, and each put with a null value leaves that key out.
		JSONObject jsonObject=new JSONObject();
		try{
			jsonObject.put("COMPANY_CODE",object.getCOMPANY_CODE());
			jsonObject.put("ORG_ID",object.getORG_ID());
			jsonObject.put("REC_ID",object.getREC_ID());
			jsonObject.put("SHOP_ID",object.getSHOP_ID());
			jsonObject.put("SERVICE_NAME",object.getSERVICE_NAME());
			jsonObject.put("SERVICE_ABV",object.getSERVICE_ABV());
			jsonObject.put("SERVICE_CODE",object.getSERVICE_CODE());
			jsonObject.put("SERVICE_SEQ",object.getSERVICE_SEQ());
			jsonObject.put("SERVICE_TYPE",object.getSERVICE_TYPE());
			jsonObject.put("SERVICE_PRICE",object.getSERVICE_PRICE());
			jsonObject.put("USE_FLAG",object.getUSE_FLAG());
			jsonObject.put("REMARK",object.getREMARK());
			jsonObject.put("CREATION_DATE",object.getCREATION_DATE());
			jsonObject.put("CREATED_BY",object.getCREATED_BY());
			jsonObject.put("LAST_UPDATE_DATE",object.getLAST_UPDATE_DATE());
			jsonObject.put("UPDATED_BY",object.getUPDATED_BY());
			jsonObject.put("LAST_UPDATE_LOGIN",object.getLAST_UPDATE_LOGIN());
		}catch(JSONException e){
			// Any JSONException is printed, and the caller still receives the object built so far.
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	@Override
	public List<RS_SHOP_SERVICE> FromJSON(JSONArray jsonArray) {
		// The output list follows the input order of the elements that are objects.
		List<RS_SHOP_SERVICE> list=new ArrayList<RS_SHOP_SERVICE>();
		for(int i=0;i<jsonArray.length();i++){
			try {
				// A non-object element throws here and is skipped. For example, [obj, null, obj]
				// gives two entities.
				JSONObject JsonObject = jsonArray.getJSONObject(i);
				RS_SHOP_SERVICE entity=FromJSON(JsonObject);
				list.add(entity);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Never null. Its size is the array length minus the skipped elements.
		return list;
	}

	@Override
	public JSONArray toJsonArray(List<RS_SHOP_SERVICE> list) {
		JSONArray jsonArray=new JSONArray();
		// Each entity is turned into an object in list order. A null list or entry throws
		// NullPointerException from here or from toJsonObject.
		for(RS_SHOP_SERVICE entity:list){
			JSONObject object=toJsonObject(entity);
			jsonArray.put(object);
		}
		return jsonArray;
	}
}
