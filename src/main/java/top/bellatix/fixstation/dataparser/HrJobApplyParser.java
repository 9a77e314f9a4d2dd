/*
 * Converts HR_JOB_APPLY entities to and from org.json values. Reading copies each named key into
 * the matching setter as a string, and writing puts each getter result back under the same key.
 * The two key lists must stay in step, or a field is lost on a round trip. The array methods loop
 * over elements and delegate to the single-object methods, and the base class turns their results
 * into strings. No state is held, so one instance can be reused.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.HR_JOB_APPLY;

public class HrJobApplyParser extends BasicPaser<HR_JOB_APPLY> {
    @Override
    public HR_JOB_APPLY FromJSON(JSONObject jsonObject) {
        // Every field is read with optString, so a missing key or a JSON null yields an empty
        // string instead of an exception. Numbers arrive as their text, so a SALARY_FROM of 3000
        // becomes "3000".
        HR_JOB_APPLY entity = new HR_JOB_APPLY();
        entity.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        entity.setORG_ID(jsonObject.optString("ORG_ID"));
        entity.setAPPLY_ID(jsonObject.optString("APPLY_ID"));
        entity.setJOB_KIND(jsonObject.optString("JOB_KIND"));
        entity.setAPPLY_TITLE(jsonObject.optString("APPLY_TITLE"));
        entity.setWORK_CITY(jsonObject.optString("WORK_CITY"));
        entity.setEXPIRE_DATE(jsonObject.optString("EXPIRE_DATE"));
        entity.setAPPLY_DESC(jsonObject.optString("APPLY_DESC"));
        entity.setMOBILE_NO(jsonObject.optString("MOBILE_NO"));
        entity.setSALARY_FROM(jsonObject.optString("SALARY_FROM"));
        entity.setAPPLY_STATE(jsonObject.optString("APPLY_STATE"));
        entity.setSALARY_TO(jsonObject.optString("SALARY_TO"));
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
        return entity;

    }

    /**
     * Writes each getter result under the key FromJSON reads it from. In org.json, a null value
     * makes put drop that key, and FromJSON later reads that key back as an empty string.
     */
    @Override
    public JSONObject toJsonObject(HR_JOB_APPLY object) {
        JSONObject json = new JSONObject();
        // If any put throws, the trace is printed and the object is returned with only the keys
        // put before the failure.
        try {
            json.put("COMPANY_CODE", object.getCOMPANY_CODE());
            json.put("ORG_ID", object.getORG_ID());
            json.put("APPLY_ID", object.getAPPLY_ID());
            json.put("JOB_KIND", object.getJOB_KIND());
            json.put("APPLY_TITLE", object.getAPPLY_TITLE());
            json.put("WORK_CITY", object.getWORK_CITY());
            json.put("EXPIRE_DATE", object.getEXPIRE_DATE());
            json.put("APPLY_DESC", object.getAPPLY_DESC());
            json.put("MOBILE_NO", object.getMOBILE_NO());
            json.put("SALARY_FROM", object.getSALARY_FROM());
            json.put("APPLY_STATE", object.getAPPLY_STATE());
            json.put("SALARY_TO", object.getSALARY_TO());
            json.put("RS_CHAR1", object.getRS_CHAR1());
            json.put("RS_CHAR2", object.getRS_CHAR2());
            json.put("RS_CHAR3", object.getRS_CHAR3());
            json.put("RS_CHAR4", object.getRS_CHAR4());
            json.put("RS_CHAR5", object.getRS_CHAR5());
            json.put("RS_CHAR6", object.getRS_CHAR6());
            json.put("RS_FLOAT1", object.getRS_FLOAT1());
            json.put("RS_FLOAT2", object.getRS_FLOAT2());
            json.put("RS_FLOAT3", object.getRS_FLOAT3());
            json.put("RS_FLOAT4", object.getRS_FLOAT4());
            json.put("RS_FLOAT5", object.getRS_FLOAT5());
            json.put("RS_FLOAT6", object.getRS_FLOAT6());
            json.put("RS_DATE1", object.getRS_DATE1());
            json.put("RS_DATE2", object.getRS_DATE2());
            json.put("RS_DATE3", object.getRS_DATE3());
            json.put("REMARK", object.getREMARK());
            json.put("CREATION_DATE", object.getCREATION_DATE());
            json.put("CREATED_BY", object.getCREATED_BY());
            json.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
            json.put("UPDATED_BY", object.getUPDATED_BY());
            json.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds one entity per array element in index order. An element that is not a JSON object
     * makes getJSONObject throw, and that element is skipped after its trace is printed. So
     * [{...}, 5, {...}] yields two entities, and list positions no longer match array indices.
     */
    @Override
    public List<HR_JOB_APPLY> FromJSON(JSONArray jsonArray) {
        List<HR_JOB_APPLY> entities = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                // Reuses the single-object overload, so the array form gets the same empty-string
                // defaults for missing keys.
                HR_JOB_APPLY entity = FromJSON(JsonObject);
                entities.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return entities;
    }

    /**
     * Produces one JSON object per entity in list order; an empty list yields an empty array.
     */
    @Override
    public JSONArray toJsonArray(List<HR_JOB_APPLY> list) {
        JSONArray jsonArray = new JSONArray();
        for (HR_JOB_APPLY entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }


}
