/*
 * Converts shop master view records between org.json objects and Rs_Shop_Master_View entities,
 * field by field, using the same upper-case key names in both directions. Reading runs
 * FromJSON(JSONArray), which calls FromJSON(JSONObject) for each element. Writing runs
 * toJsonArray, which calls toJsonObject for each entity. The key list therefore appears twice,
 * once per direction, and the two lists must be kept in step when a field is added. Every value is
 * read as a string, and a bad array element is logged and dropped instead of failing the whole
 * batch.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.Rs_Shop_Master_View;

public class RsShopMasterViewParser extends BasicPaser<Rs_Shop_Master_View>{
	@Override
	public Rs_Shop_Master_View FromJSON(JSONObject jsonObject) {
		// A fresh entity is built on every call, and every setter below runs even when its key is
		// absent, so no field keeps a constructor default.
		Rs_Shop_Master_View entity = new Rs_Shop_Master_View();
		// optString never throws. A missing key yields an empty string, and a non-string value
		// yields its text form, so {"ORG_ID": 7} is stored as "7".
		entity.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
		entity.setORG_ID(jsonObject.optString("ORG_ID"));
		entity.setSHOP_ID(jsonObject.optString("SHOP_ID"));
		entity.setPROVINCE_NAME(jsonObject.optString("PROVINCE_NAME"));
		entity.setCITY_NAME(jsonObject.optString("CITY_NAME"));
		entity.setAREA_NAME(jsonObject.optString("AREA_NAME"));
		entity.setSHOP_NAME(jsonObject.optString("SHOP_NAME"));
		entity.setSHOP_AREA(jsonObject.optString("SHOP_AREA"));
		entity.setSHOP_DESCRIPTION(jsonObject.optString("SHOP_DESCRIPTION"));
		// Counts also arrive as text: {"STAFF_QTY": 12} stores "12", and an absent key stores "".
		// Code that turns this into a number has to handle the empty string.
		entity.setSTAFF_QTY(jsonObject.optString("STAFF_QTY"));
		entity.setPOSITION_QTY(jsonObject.optString("POSITION_QTY"));
		entity.setTEL_NO(jsonObject.optString("TEL_NO"));
		entity.setMOBILE_NO(jsonObject.optString("MOBILE_NO"));
		entity.setQQ_NO(jsonObject.optString("QQ_NO"));
		entity.setWEIXIN(jsonObject.optString("WEIXIN"));
		entity.setWEIBO(jsonObject.optString("WEIBO"));
		entity.setE_MAIL(jsonObject.optString("E_MAIL"));
		entity.setOPEN_TIME(jsonObject.optString("OPEN_TIME"));
		entity.setCLOSE_TIME(jsonObject.optString("CLOSE_TIME"));
		entity.setWORK_DAYS(jsonObject.optString("WORK_DAYS"));
		entity.setSHOP_ADDR(jsonObject.optString("SHOP_ADDR"));
		entity.setSHOP_ADDR_GPS(jsonObject.optString("SHOP_ADDR_GPS"));
		// Coordinates stay strings, so a JSON number 30.5 is stored as "30.5". LAT and LNG are
		// read separately from SHOP_ADDR_GPS, and nothing checks that they agree.
		entity.setSHOP_ADDR_GPS_LAT(jsonObject.optString("SHOP_ADDR_GPS_LAT"));
		entity.setSHOP_ADDR_GPS_LNG(jsonObject.optString("SHOP_ADDR_GPS_LNG"));
		entity.setSHOP_IMG(jsonObject.optString("SHOP_IMG"));
		entity.setCLAIM_FLAG(jsonObject.optString("CLAIM_FLAG"));
		entity.setCERT_FLAG(jsonObject.optString("CERT_FLAG"));
		entity.setUSE_FLAG(jsonObject.optString("USE_FLAG"));
		entity.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));
		entity.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));
		entity.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));
		entity.setRS_CHAR4(jsonObject.optString("RS_CHAR4"));
		entity.setRS_CHAR5(jsonObject.optString("RS_CHAR5"));
		entity.setRS_CHAR6(jsonObject.optString("RS_CHAR6"));
		entity.setRS_FLOAT1(jsonObject.optString("RS_FLOAT1"));
		entity.setRS_FLOAT2(jsonObject.optString("RS_FLOAT2"));
		entity.setRS_FLOAT3(jsonObject.optString("RS_FLOAT3"));
		entity.setRS_FLOAT4(jsonObject.optString("RS_FLOAT4"));
		entity.setRS_FLOAT5(jsonObject.optString("RS_FLOAT5"));
		entity.setRS_FLOAT6(jsonObject.optString("RS_FLOAT6"));
		entity.setRS_DATE1(jsonObject.optString("RS_DATE1"));
		entity.setRS_DATE2(jsonObject.optString("RS_DATE2"));
		entity.setRS_DATE3(jsonObject.optString("RS_DATE3"));
		entity.setREMARK(jsonObject.optString("REMARK"));
		entity.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
		entity.setCREATED_BY(jsonObject.optString("CREATED_BY"));
		entity.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
		entity.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
		entity.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
		// At this point every field of the entity is set, holding "" for any key the input lacked.
		return entity;
	}
	
	@Override
	@Deprecated
	public JSONObject toJsonObject(Rs_Shop_Master_View object) {
		// A new object is built for each call, so separate results never share state.
		JSONObject jsonObject=new JSONObject();
		try{
			// When a getter returns null, org.json's put removes the key instead of storing JSON
			// null. The output can then lack keys that FromJSON expects, and feeding it back in
			// turns those fields into "".
			jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
			jsonObject.put("ORG_ID", object.getORG_ID());
			jsonObject.put("SHOP_ID", object.getSHOP_ID());
			jsonObject.put("PROVINCE_NAME", object.getPROVINCE_NAME());
			jsonObject.put("CITY_NAME", object.getCITY_NAME());
			jsonObject.put("AREA_NAME", object.getAREA_NAME());
			jsonObject.put("SHOP_NAME", object.getSHOP_NAME());
			jsonObject.put("SHOP_AREA", object.getSHOP_AREA());
			jsonObject.put("SHOP_DESCRIPTION", object.getSHOP_DESCRIPTION());
			jsonObject.put("STAFF_QTY", object.getSTAFF_QTY());
			jsonObject.put("POSITION_QTY", object.getPOSITION_QTY());
			jsonObject.put("TEL_NO", object.getTEL_NO());
			jsonObject.put("MOBILE_NO", object.getMOBILE_NO());
			jsonObject.put("QQ_NO", object.getQQ_NO());
			jsonObject.put("WEIXIN", object.getWEIXIN());
			jsonObject.put("WEIBO", object.getWEIBO());
			jsonObject.put("E_MAIL", object.getE_MAIL());
			jsonObject.put("OPEN_TIME", object.getOPEN_TIME());
			jsonObject.put("CLOSE_TIME", object.getCLOSE_TIME());
			jsonObject.put("WORK_DAYS", object.getWORK_DAYS());
			jsonObject.put("SHOP_ADDR", object.getSHOP_ADDR());
			jsonObject.put("SHOP_ADDR_GPS", object.getSHOP_ADDR_GPS());
			jsonObject.put("SHOP_ADDR_GPS_LAT", object.getSHOP_ADDR_GPS_LAT());
			jsonObject.put("SHOP_ADDR_GPS_LNG", object.getSHOP_ADDR_GPS_LNG());
			jsonObject.put("SHOP_IMG", object.getSHOP_IMG());
			jsonObject.put("CLAIM_FLAG", object.getCLAIM_FLAG());
			jsonObject.put("CERT_FLAG", object.getCERT_FLAG());
			jsonObject.put("USE_FLAG", object.getUSE_FLAG());
			jsonObject.put("RS_CHAR1", object.getRS_CHAR1());
			jsonObject.put("RS_CHAR2", object.getRS_CHAR2());
			jsonObject.put("RS_CHAR3", object.getRS_CHAR3());
			jsonObject.put("RS_CHAR4", object.getRS_CHAR4());
			jsonObject.put("RS_CHAR5", object.getRS_CHAR5());
			jsonObject.put("RS_CHAR6", object.getRS_CHAR6());
			jsonObject.put("RS_FLOAT1", object.getRS_FLOAT1());
			jsonObject.put("RS_FLOAT2", object.getRS_FLOAT2());
			jsonObject.put("RS_FLOAT3", object.getRS_FLOAT3());
			jsonObject.put("RS_FLOAT4", object.getRS_FLOAT4());
			jsonObject.put("RS_FLOAT5", object.getRS_FLOAT5());
			jsonObject.put("RS_FLOAT6", object.getRS_FLOAT6());
			jsonObject.put("RS_DATE1", object.getRS_DATE1());
			jsonObject.put("RS_DATE2", object.getRS_DATE2());
			jsonObject.put("RS_DATE3", object.getRS_DATE3());
			jsonObject.put("REMARK", object.getREMARK());
			jsonObject.put("CREATION_DATE", object.getCREATION_DATE());
			jsonObject.put("CREATED_BY", object.getCREATED_BY());
			jsonObject.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
			jsonObject.put("UPDATED_BY", object.getUPDATED_BY());
			jsonObject.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
		}catch(JSONException e){
			// A JSONException here is only printed. The method still returns the object with
			// whatever keys were added before the failure.
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	@Override
	public List<Rs_Shop_Master_View> FromJSON(JSONArray jsonArray) {
		// The result list keeps the input order of the elements that parse.
		List<Rs_Shop_Master_View> list=new ArrayList<Rs_Shop_Master_View>();
		// The loop is bounded by length(), so an empty array gives an empty list, never null.
		for(int i=0;i<jsonArray.length();i++){
			try {
				// getJSONObject throws JSONException when element i is not an object, for example
				// a string or a nested array. That element is then skipped, so [obj, "x", obj]
				// yields a list of two.
				JSONObject JsonObject = jsonArray.getJSONObject(i);
				Rs_Shop_Master_View entity=FromJSON(JsonObject);
				list.add(entity);
			} catch (JSONException e) {
				// Only the failing element is lost, and the loop carries on with the next index.
				e.printStackTrace();
			}
		}
		// The list can be shorter than the array because unparsable elements were skipped.
		return list;
	}
	
	@Override
	@Deprecated
	public JSONArray toJsonArray(List<Rs_Shop_Master_View> list) {
		JSONArray jsonArray=new JSONArray();
		// Entities are converted in list order. A null entry causes a NullPointerException inside
		// toJsonObject, which the JSONException handler there does not catch.
		for(Rs_Shop_Master_View entity:list){
			// Each element goes through toJsonObject, so an entity with null fields produces an
			// object that lacks those keys.
			JSONObject object=toJsonObject(entity);
			jsonArray.put(object);
		}
		return jsonArray;
	}
}
