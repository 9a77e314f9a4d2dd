/*
 * Converts repair-part records of type PM_BIZ_PART to and from org.json data, one record per JSON
 * object and a list per JSON array, by copying twenty-eight fixed keys whose names match the
 * record's fields. The array methods call the single-object methods for each element, so any
 * change to the key set belongs in FromJSON(JSONObject) and toJsonObject alone. These methods read
 * no fields, so each call depends only on its argument.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.PM_BIZ_PART;

/**
 * 维修零件JSON解析器
 */
public class PmBizPartParser extends BasicPaser<PM_BIZ_PART> {
    /**
     * Builds a new record from one JSON object, reading every value as text, so a numeric PART_QTY
     * of 3 is stored as the string "3".
     */
    @Override
    public PM_BIZ_PART FromJSON(JSONObject jsonObject) {
        PM_BIZ_PART result = new PM_BIZ_PART();
        // optString does not throw here: a missing key yields an empty string, so an object
        // lacking BIZ_ID still produces a record, with an empty BIZ_ID instead of a failure.
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setREC_ID(jsonObject.optString("REC_ID"));
        result.setBIZ_ID(jsonObject.optString("BIZ_ID"));
        result.setPART_NAME(jsonObject.optString("PART_NAME"));
        result.setPART_BRAND(jsonObject.optString("PART_BRAND"));
        result.setPART_QTY(jsonObject.optString("PART_QTY"));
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
     * Writes each field under the same key that FromJSON reads, so a record parsed from JSON and
     * written out again keeps the same key names.
     */
    @Override
    public JSONObject toJsonObject(PM_BIZ_PART object) {
        JSONObject jsonObject = new JSONObject();
        try {
            // In org.json, putting a null value removes the key instead of storing JSON null, so a
            // field whose getter returns null is left out of the output.
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("REC_ID", object.getREC_ID());
            jsonObject.put("BIZ_ID", object.getBIZ_ID());
            jsonObject.put("PART_NAME", object.getPART_NAME());
            jsonObject.put("PART_BRAND", object.getPART_BRAND());
            jsonObject.put("PART_QTY", object.getPART_QTY());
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
            // A JSONException stops the remaining puts, yet the partly filled object is still
            // returned, and the caller gets no signal beyond the printed stack trace.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Converts each array element with the single-object FromJSON and keeps the elements in array
     * order.
     */
    @Override
    public List<PM_BIZ_PART> FromJSON(JSONArray jsonArray) {
        List<PM_BIZ_PART> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // getJSONObject throws for an element that is not a JSON object, and the catch
                // below skips just that element, so an array of three items whose middle item is a
                // plain string yields a list of two.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                PM_BIZ_PART entity = FromJSON(JsonObject);
                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public JSONArray toJsonArray(List<PM_BIZ_PART> list) {
        JSONArray jsonArray = new JSONArray();
        // Each list entry must be non-null, since toJsonObject calls its getters directly; an
        // empty list gives an empty JSON array.
        for (PM_BIZ_PART entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
