/*
 * Maps shop promotion records between org.json objects and RS_SHOP_PROMOTION entities under
 * identical upper-case keys. Arrays are handled by looping over the single-object methods, so
 * per-record behaviour is defined in one place for each direction. All values, including
 * START_DATE and END_DATE, are kept as text, and no date parsing or range check happens here.
 * Failed elements or puts are printed and skipped.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_SHOP_PROMOTION;

public class RsShopPromotionParser extends BasicPaser<RS_SHOP_PROMOTION> {
	@Override
	public RS_SHOP_PROMOTION FromJSON(JSONObject jsonObject) {
		// Each call starts from a new entity. Every field is then assigned, with an empty string
		// for any key missing from the input.
		RS_SHOP_PROMOTION entity=new RS_SHOP_PROMOTION();
		entity.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
		entity.setORG_ID(jsonObject.optString("ORG_ID"));
		entity.setSHOP_ID(jsonObject.optString("SHOP_ID"));
		entity.setPROMOTION_ID(jsonObject.optString("PROMOTION_ID"));
		// The dates are copied verbatim, so the order of START_DATE and END_DATE is not checked,
		// and an absent date becomes "".
		entity.setSTART_DATE(jsonObject.optString("START_DATE"));
		entity.setEND_DATE(jsonObject.optString("END_DATE"));
		entity.setPROMOTION_TITLE(jsonObject.optString("PROMOTION_TITLE"));
		entity.setPROMOTION_ABV(jsonObject.optString("PROMOTION_ABV"));
		entity.setPROMOTION_DESCRIPTION(jsonObject.optString("PROMOTION_DESCRIPTION"));
		entity.setPROMOTION_IMG(jsonObject.optString("PROMOTION_IMG"));
		entity.setCURRENT_STATE(jsonObject.optString("CURRENT_STATE"));
		entity.setREMARK(jsonObject.optString("REMARK"));
		entity.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
		entity.setCREATED_BY(jsonObject.optString("CREATED_BY"));
		entity.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
		entity.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
		entity.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
		return entity;
	}
	
	@Override
	public JSONObject toJsonObject(RS_SHOP_PROMOTION object) {
		// Keys are written in the same set as FromJSON reads, so an entity converted here and read
		// back keeps every non-null field.
		JSONObject jsonObject=new JSONObject();
		try{
			// A null getter value makes put drop that key rather than write JSON null.
			jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
			jsonObject.put("ORG_ID", object.getORG_ID());
			jsonObject.put("SHOP_ID", object.getSHOP_ID());
			jsonObject.put("PROMOTION_ID",object.getPROMOTION_ID());
			jsonObject.put("START_DATE", object.getSTART_DATE());
			jsonObject.put("END_DATE", object.getEND_DATE());
			jsonObject.put("PROMOTION_TITLE", object.getPROMOTION_TITLE());
			jsonObject.put("PROMOTION_ABV", object.getPROMOTION_ABV());
			jsonObject.put("PROMOTION_DESCRIPTION", object.getPROMOTION_DESCRIPTION());
			jsonObject.put("PROMOTION_IMG", object.getPROMOTION_IMG());
			jsonObject.put("CURRENT_STATE", object.getCURRENT_STATE());
			jsonObject.put("REMARK", object.getREMARK());
			jsonObject.put("CREATION_DATE", object.getCREATION_DATE());
			jsonObject.put("CREATED_BY", object.getCREATED_BY());
			jsonObject.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
			jsonObject.put("UPDATED_BY", object.getUPDATED_BY());
			jsonObject.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
		}catch(JSONException e){
			// Printing the exception and continuing returns a partial object instead of
			// propagating the error to the caller.
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	@Override
	public List<RS_SHOP_PROMOTION> FromJSON(JSONArray jsonArray) {
		// Elements come out in input order, minus any that are not JSON objects.
		List<RS_SHOP_PROMOTION> list=new ArrayList<RS_SHOP_PROMOTION>();
		for(int i=0;i<jsonArray.length();i++){
			try {
				// For a non-object element this throws JSONException, so that element alone is
				// left out. With [{}, 5], the list holds one entity whose fields are all "".
				JSONObject JsonObject = jsonArray.getJSONObject(i);
				RS_SHOP_PROMOTION entity=FromJSON(JsonObject);
				list.add(entity);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The list is never null. An empty input array returns an empty list.
		return list;
	}

	@Override
	public JSONArray toJsonArray(List<RS_SHOP_PROMOTION> list) {
		JSONArray jsonArray=new JSONArray();
		// The list must be non-null, and so must each entry, because toJsonObject calls getters on
		// it directly.
		for(RS_SHOP_PROMOTION entity:list){
			JSONObject object=toJsonObject(entity);
			jsonArray.put(object);
		}
		return jsonArray;
	}
}
