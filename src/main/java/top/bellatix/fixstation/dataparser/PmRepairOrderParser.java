/*
 * Translates repair orders (PM_REPAIR_ORDER) between org.json and Java objects using thirty-nine
 * fixed keys: the order and shop ids, sender and receiver details, repair type and descriptions,
 * position and coordinate values, order state and price, then the reserve and audit columns.
 * Reading fills a new record through optString, writing puts each getter value back under the same
 * key, and the array methods apply these two element by element.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.PM_REPAIR_ORDER;

/**
 * 订单JSON解析器
 */
public class PmRepairOrderParser extends BasicPaser<PM_REPAIR_ORDER>{

    /**
     * Creates a fresh record per call, so records built from different JSON objects never share
     * state.
     */
    @Override
    public PM_REPAIR_ORDER FromJSON(JSONObject jsonObject) {
        PM_REPAIR_ORDER result = new PM_REPAIR_ORDER();
        // optString returns an empty string for a missing key, so an incomplete order object still
        // yields a record instead of raising JSONException.
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setORDER_ID(jsonObject.optString("ORDER_ID"));
        result.setSHOP_ID(jsonObject.optString("SHOP_ID"));
        result.setSENDER_ID(jsonObject.optString("SENDER_ID"));
        result.setSENDER_NAME(jsonObject.optString("SENDER_NAME"));
        result.setRECEIVER_ID(jsonObject.optString("RECEIVER_ID"));
        result.setRECEIVER_NAME(jsonObject.optString("RECEIVER_NAME"));
        result.setSENDER_TEL(jsonObject.optString("SENDER_TEL"));
        result.setSEND_TIME(jsonObject.optString("SEND_TIME"));
        result.setREPAIR_TYPE(jsonObject.optString("REPAIR_TYPE"));
        result.setDETAIL_DESC(jsonObject.optString("DETAIL_DESC"));
        result.setPOS_DESC(jsonObject.optString("POS_DESC"));
        result.setGPS_DESC(jsonObject.optString("GPS_DESC"));
        // Coordinates are kept as text: a numeric LNG_VALUE of 116.4 is read as "116.4", and a
        // missing LAT_VALUE becomes an empty string, not zero.
        result.setLNG_VALUE(jsonObject.optString("LNG_VALUE"));
        result.setLAT_VALUE(jsonObject.optString("LAT_VALUE"));
        result.setORDER_STATE(jsonObject.optString("ORDER_STATE"));
        // ORDER_PRICE is read the same way, so a price of 25.5 arrives as the string "25.5", and
        // any numeric use must parse it.
        result.setORDER_PRICE(jsonObject.optString("ORDER_PRICE"));
        result.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));
        result.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));
        result.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));
        result.setRS_CHAR4(jsonObject.optString("RS_CHAR4"));
        result.setRS_CHAR5(jsonObject.optString("RS_CHAR5"));
        result.setRS_CHAR6(jsonObject.optString("RS_CHAR6"));
        result.setRS_FLOAT1(jsonObject.optString("RS_FLOAT1"));
        result.setRS_FLOAT2(jsonObject.optString("RS_FLOAT2"));
        result.setRS_FLOAT3(jsonObject.optString("RS_FLOAT3"));
        result.setRS_FLOAT4(jsonObject.optString("RS_FLOAT4"));
        result.setRS_FLOAT5(jsonObject.optString("RS_FLOAT5"));
        result.setRS_FLOAT6(jsonObject.optString("RS_FLOAT6"));
        result.setRS_DATE1(jsonObject.optString("RS_DATE1"));
        result.setRS_DATE2(jsonObject.optString("RS_DATE2"));
        result.setRS_DATE3(jsonObject.optString("RS_DATE3"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
        return result;
    }

    /**
     * Writes the thirty-nine keys in the order FromJSON reads them, so the two methods stay easy
     * to compare when a key is added or removed.
     */
    @Override
    public JSONObject toJsonObject(PM_REPAIR_ORDER object) {
        JSONObject jsonObject = new JSONObject();
        try {
            // When a getter returns null, org.json's put removes that key, so the written object
            // may hold fewer than thirty-nine keys.
            jsonObject.put("COMPANY_CODE",object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID",object.getORG_ID());
            jsonObject.put("ORDER_ID",object.getORDER_ID());
            jsonObject.put("SHOP_ID",object.getSHOP_ID());
            jsonObject.put("SENDER_ID",object.getSENDER_ID());
            jsonObject.put("SENDER_NAME",object.getSENDER_NAME());
            jsonObject.put("RECEIVER_ID",object.getRECEIVER_ID());
            jsonObject.put("RECEIVER_NAME",object.getRECEIVER_NAME());
            jsonObject.put("SENDER_TEL",object.getSENDER_TEL());
            jsonObject.put("SEND_TIME",object.getSEND_TIME());
            jsonObject.put("REPAIR_TYPE",object.getREPAIR_TYPE());
            jsonObject.put("DETAIL_DESC",object.getDETAIL_DESC());
            jsonObject.put("POS_DESC",object.getPOS_DESC());
            jsonObject.put("GPS_DESC",object.getGPS_DESC());
            jsonObject.put("LNG_VALUE",object.getLNG_VALUE());
            jsonObject.put("LAT_VALUE",object.getLAT_VALUE());
            jsonObject.put("ORDER_STATE",object.getORDER_STATE());
            jsonObject.put("ORDER_PRICE",object.getORDER_PRICE());
            jsonObject.put("RS_CHAR1",object.getRS_CHAR1());
            jsonObject.put("RS_CHAR2",object.getRS_CHAR2());
            jsonObject.put("RS_CHAR3",object.getRS_CHAR3());
            jsonObject.put("RS_CHAR4",object.getRS_CHAR4());
            jsonObject.put("RS_CHAR5",object.getRS_CHAR5());
            jsonObject.put("RS_CHAR6",object.getRS_CHAR6());
            jsonObject.put("RS_FLOAT1",object.getRS_FLOAT1());
            jsonObject.put("RS_FLOAT2",object.getRS_FLOAT2());
            jsonObject.put("RS_FLOAT3",object.getRS_FLOAT3());
            jsonObject.put("RS_FLOAT4",object.getRS_FLOAT4());
            jsonObject.put("RS_FLOAT5",object.getRS_FLOAT5());
            jsonObject.put("RS_FLOAT6",object.getRS_FLOAT6());
            jsonObject.put("RS_DATE1",object.getRS_DATE1());
            jsonObject.put("RS_DATE2",object.getRS_DATE2());
            jsonObject.put("RS_DATE3",object.getRS_DATE3());
            jsonObject.put("REMARK",object.getREMARK());
            jsonObject.put("CREATION_DATE",object.getCREATION_DATE());
            jsonObject.put("CREATED_BY",object.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE",object.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY",object.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN",object.getLAST_UPDATE_LOGIN());
        } catch (JSONException e){
            // A JSONException ends the put sequence early; the object returned then holds just the
            // keys written before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Returns an empty list for an empty array, and otherwise one record per element that parses,
     * in array order.
     */
    @Override
    public List<PM_REPAIR_ORDER> FromJSON(JSONArray jsonArray) {
        List<PM_REPAIR_ORDER> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++){
            try {
                // getJSONObject throws when the element is not a JSON object; catching inside the
                // loop skips only that element, so an array of five with two strings in it yields
                // three orders.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                PM_REPAIR_ORDER entity = FromJSON(JsonObject);
                list.add(entity);
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public JSONArray toJsonArray(List<PM_REPAIR_ORDER> list) {
        JSONArray jsonArray = new JSONArray();
        // The list and its entries must be non-null, because the loop and toJsonObject dereference
        // them without checks.
        for (PM_REPAIR_ORDER entity :list){
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
