/*
 * Maps car catalog entries between RS_CAR_CATALOG entities and org.json objects and arrays.
 * FromJSON and toJsonObject use the same thirty-one keys in the same order, covering identity,
 * brand link, model data, the numbered RS_CHAR, RS_FLOAT and RS_DATE slots and the audit columns.
 * Lists and JSON arrays are converted by calling the per-object methods on each element in index
 * order, so any new field needs adding to both FromJSON and toJsonObject to survive a round trip.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_CAR_CATALOG;

public class RsCarCatalogParser extends BasicPaser<RS_CAR_CATALOG> {
    /**
     * Builds a new entity and reads every key with optString, so any key left out of the input
     * simply leaves that field as an empty string.
     */
    @Override
    public RS_CAR_CATALOG FromJSON(JSONObject jsonObject) {
        RS_CAR_CATALOG result = new RS_CAR_CATALOG();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setCATALOG_ID(jsonObject.optString("CATALOG_ID"));
        result.setBRAND_ID(jsonObject.optString("BRAND_ID"));
        result.setCATALOG_SEQ(jsonObject.optString("CATALOG_SEQ"));
        result.setBRAND_CLASS(jsonObject.optString("BRAND_CLASS"));
        result.setMODEL_NAME(jsonObject.optString("MODEL_NAME"));
        result.setMARKET_YEAR(jsonObject.optString("MARKET_YEAR"));
        result.setSERIES_NAME(jsonObject.optString("SERIES_NAME"));
        result.setSURFACE_IMG(jsonObject.optString("SURFACE_IMG"));
        // The six RS_CHAR slots are copied as plain strings with no checks on their content.
        result.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));
        result.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));
        result.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));
        result.setRS_CHAR4(jsonObject.optString("RS_CHAR4"));
        result.setRS_CHAR5(jsonObject.optString("RS_CHAR5"));
        result.setRS_CHAR6(jsonObject.optString("RS_CHAR6"));
        // RS_FLOAT slots are also read as strings, so a JSON number such as 12.5 is stored as the
        // text "12.5" and no numeric parsing happens here.
        result.setRS_FLOAT1(jsonObject.optString("RS_FLOAT1"));
        result.setRS_FLOAT2(jsonObject.optString("RS_FLOAT2"));
        result.setRS_FLOAT3(jsonObject.optString("RS_FLOAT3"));
        result.setRS_FLOAT4(jsonObject.optString("RS_FLOAT4"));
        result.setRS_FLOAT5(jsonObject.optString("RS_FLOAT5"));
        result.setRS_FLOAT6(jsonObject.optString("RS_FLOAT6"));
        // RS_DATE slots are copied as raw strings; no date format is parsed or checked.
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
     * Writes back the thirty-one keys FromJSON reads; a null getter value makes put leave that key
     * out.
     */
    @Override
    public JSONObject toJsonObject(RS_CAR_CATALOG object) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("CATALOG_ID", object.getCATALOG_ID());
            jsonObject.put("BRAND_ID", object.getBRAND_ID());
            jsonObject.put("CATALOG_SEQ", object.getCATALOG_SEQ());
            jsonObject.put("BRAND_CLASS", object.getBRAND_CLASS());
            jsonObject.put("MODEL_NAME", object.getMODEL_NAME());
            jsonObject.put("MARKET_YEAR", object.getMARKET_YEAR());
            jsonObject.put("SERIES_NAME", object.getSERIES_NAME());
            jsonObject.put("SURFACE_IMG", object.getSURFACE_IMG());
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
        } catch (JSONException e) {
            // A failure in one put skips the later keys, and the object is returned partly filled
            // rather than null.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public List<RS_CAR_CATALOG> FromJSON(JSONArray jsonArray) {
        List<RS_CAR_CATALOG> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // A non-object element throws JSONException here, so it is left out while the loop
                // goes on with the next index.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                RS_CAR_CATALOG entity = FromJSON(JsonObject);
                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public JSONArray toJsonArray(List<RS_CAR_CATALOG> list) {
        // Builds the array in list order; a null entry fails with an uncaught exception, since
        // toJsonObject only catches JSONException.
        JSONArray jsonArray = new JSONArray();
        for (RS_CAR_CATALOG entity: list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
