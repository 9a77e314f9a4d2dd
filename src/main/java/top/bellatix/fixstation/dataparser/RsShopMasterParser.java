/*
 * Turns RS_SHOP_MASTER records into org.json objects and arrays and back, overriding BasicPaser's
 * four conversions. Shop details read from JSON are kept as text: the contact, opening-time, GPS,
 * numeric and date slots all pass through optString unparsed. toJsonObject writes each of the
 * forty-nine keys back from its getter, and the array methods repeat the single-record conversions
 * per element. A field must be added to both key lists to survive a read-then-write pass.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_SHOP_MASTER;

public class RsShopMasterParser extends BasicPaser<RS_SHOP_MASTER>{

    @Override
    public RS_SHOP_MASTER FromJSON(JSONObject jsonObject ) {
        // optString never throws. An absent key yields an empty string, and a number yields its
        // text, so a STAFF_QTY of 5 is stored as "5" and a missing one as "".
        RS_SHOP_MASTER result = new RS_SHOP_MASTER();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setSHOP_ID(jsonObject.optString("SHOP_ID"));
        result.setPROVINCE_NAME(jsonObject.optString("PROVINCE_NAME"));
        result.setCITY_NAME(jsonObject.optString("CITY_NAME"));
        result.setAREA_NAME(jsonObject.optString("AREA_NAME"));
        result.setSHOP_NAME(jsonObject.optString("SHOP_NAME"));
        result.setSHOP_AREA(jsonObject.optString("SHOP_AREA"));
        result.setSHOP_DESCRIPTION(jsonObject.optString("SHOP_DESCRIPTION"));
        // The quantity fields are copied as text without range or digit checks, so a value such as
        // "abc" is accepted unchanged.
        result.setSTAFF_QTY(jsonObject.optString("STAFF_QTY"));
        result.setPOSITION_QTY(jsonObject.optString("POSITION_QTY"));
        result.setTEL_NO(jsonObject.optString("TEL_NO"));
        result.setMOBILE_NO(jsonObject.optString("MOBILE_NO"));
        result.setQQ_NO(jsonObject.optString("QQ_NO"));
        result.setWEIXIN(jsonObject.optString("WEIXIN"));
        result.setWEIBO(jsonObject.optString("WEIBO"));
        result.setE_MAIL(jsonObject.optString("E_MAIL"));
        // OPEN_TIME, CLOSE_TIME and WORK_DAYS are taken verbatim. No time or day format is
        // enforced, and no check makes the close time later than the open time.
        result.setOPEN_TIME(jsonObject.optString("OPEN_TIME"));
        result.setCLOSE_TIME(jsonObject.optString("CLOSE_TIME"));
        result.setWORK_DAYS(jsonObject.optString("WORK_DAYS"));
        result.setSHOP_ADDR(jsonObject.optString("SHOP_ADDR"));
        // SHOP_ADDR_GPS and its _LAT and _LNG parts are read as three independent keys. Nothing
        // derives one from the others, so they can disagree if the source does. A latitude sent as
        // 31.2 is stored as the text "31.2".
        result.setSHOP_ADDR_GPS(jsonObject.optString("SHOP_ADDR_GPS"));
        result.setSHOP_ADDR_GPS_LAT(jsonObject.optString("SHOP_ADDR_GPS_LAT"));
        result.setSHOP_ADDR_GPS_LNG(jsonObject.optString("SHOP_ADDR_GPS_LNG"));
        result.setSHOP_IMG(jsonObject.optString("SHOP_IMG"));
        result.setCLAIM_FLAG(jsonObject.optString("CLAIM_FLAG"));
        result.setCERT_FLAG(jsonObject.optString("CERT_FLAG"));
        result.setUSE_FLAG(jsonObject.optString("USE_FLAG"));
        result.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));
        result.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));
        result.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));
        result.setRS_CHAR4(jsonObject.optString("RS_CHAR4"));
        result.setRS_CHAR5(jsonObject.optString("RS_CHAR5"));
        result.setRS_CHAR6(jsonObject.optString("RS_CHAR6"));
        // The RS_FLOAT slots go through optString as well, so numbers arrive as their text form
        // and an absent slot becomes "" rather than 0.
        result.setRS_FLOAT1(jsonObject.optString("RS_FLOAT1"));
        result.setRS_FLOAT2(jsonObject.optString("RS_FLOAT2"));
        result.setRS_FLOAT3(jsonObject.optString("RS_FLOAT3"));
        result.setRS_FLOAT4(jsonObject.optString("RS_FLOAT4"));
        result.setRS_FLOAT5(jsonObject.optString("RS_FLOAT5"));
        result.setRS_FLOAT6(jsonObject.optString("RS_FLOAT6"));
        // The RS_DATE slots keep whatever text the source sent, with no date parsing or
        // validation.
        result.setRS_DATE1(jsonObject.optString("RS_DATE1"));
        result.setRS_DATE2(jsonObject.optString("RS_DATE2"));
        result.setRS_DATE3(jsonObject.optString("RS_DATE3"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));



        return  result;
    }

    @Override
    public JSONObject toJsonObject(RS_SHOP_MASTER object) {
        // If any put throws, the trace is printed and the object is returned holding only the keys
        // written before the failure. A null getter value removes that key instead of storing JSON
        // null.
        JSONObject jsonObject = new JSONObject();
        try {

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
            // The GPS keys are written back separately, exactly as held. The writer does not
            // rebuild SHOP_ADDR_GPS from the latitude and longitude.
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
            // The date slots are written as the getters return them, with no formatting, so a
            // value read by FromJSON goes back out in its original text.
            jsonObject.put("RS_DATE1", object.getRS_DATE1());
            jsonObject.put("RS_DATE2", object.getRS_DATE2());
            jsonObject.put("RS_DATE3", object.getRS_DATE3());
            jsonObject.put("REMARK", object.getREMARK());
            jsonObject.put("CREATION_DATE", object.getCREATION_DATE());
            jsonObject.put("CREATED_BY", object.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY", object.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public List<RS_SHOP_MASTER> FromJSON(JSONArray jsonArray) {
        // Each element must be a JSON object. getJSONObject throws for anything else, and that
        // element is printed and dropped, so a three-element array with one number gives a
        // two-entry list.
        List<RS_SHOP_MASTER> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                    JSONObject JsonObject = jsonArray.getJSONObject(i);
                    RS_SHOP_MASTER entity = FromJSON(JsonObject);
                    list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public JSONArray toJsonArray(List<RS_SHOP_MASTER> list) {
        // Each entity is passed to toJsonObject in list order. A null list or a null entry is not
        // guarded against and fails there.
        JSONArray jsonArray = new JSONArray();
        for (RS_SHOP_MASTER entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
