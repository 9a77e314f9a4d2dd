/*
 * Maps HR_JOB_SUPPLY entities to and from org.json objects and arrays, using one set of upper-case
 * keys in both directions. The array forms loop and call the single-object forms, and the base
 * class adds the string output. A field added to the entity must be added to both FromJSON and
 * toJsonObject, or it is lost on a round trip.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.HR_JOB_SUPPLY;

public class HrJobSupplyParser extends BasicPaser<HR_JOB_SUPPLY> {
    @Override
    public HR_JOB_SUPPLY FromJSON(JSONObject jsonObject) {
        // optString never throws here: an absent NEED_QTY becomes an empty string, and a numeric 5
        // becomes "5".
        HR_JOB_SUPPLY entity = new HR_JOB_SUPPLY();
        entity.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        entity.setORG_ID(jsonObject.optString("ORG_ID"));
        entity.setSUPPLY_ID(jsonObject.optString("SUPPLY_ID"));
        entity.setSHOP_ID(jsonObject.optString("SHOP_ID"));
        entity.setJOB_KIND(jsonObject.optString("JOB_KIND"));
        entity.setWORK_CITY(jsonObject.optString("WORK_CITY"));
        entity.setSUPPLY_TITLE(jsonObject.optString("SUPPLY_TITLE"));
        entity.setEXPIRE_DATE(jsonObject.optString("EXPIRE_DATE"));
        entity.setMOBILE_NO(jsonObject.optString("MOBILE_NO"));
        entity.setSUPPLY_DESC(jsonObject.optString("SUPPLY_DESC"));
        entity.setSALARY_FROM(jsonObject.optString("SALARY_FROM"));
        entity.setSALARY_TO(jsonObject.optString("SALARY_TO"));
        entity.setNEED_QTY(jsonObject.optString("NEED_QTY"));
        entity.setSUPPLY_STATE(jsonObject.optString("SUPPLY_STATE"));
        entity.setREMARK(jsonObject.optString("REMARK"));
        entity.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        entity.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        entity.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        entity.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        entity.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
        return entity;
    }

    /**
     * Key order in the output follows no rule, since org.json objects do not keep insertion order,
     * so callers must look fields up by name.
     */
    @Override
    public JSONObject toJsonObject(HR_JOB_SUPPLY object) {
        JSONObject json = new JSONObject();
        // A JSONException stops the remaining puts, and the partly filled object is still
        // returned.
        try {
            json.put("COMPANY_CODE", object.getCOMPANY_CODE());
            json.put("ORG_ID", object.getORG_ID());
            json.put("SUPPLY_ID", object.getSUPPLY_ID());
            json.put("SHOP_ID", object.getSHOP_ID());
            json.put("JOB_KIND", object.getJOB_KIND());
            json.put("WORK_CITY", object.getWORK_CITY());
            json.put("SUPPLY_TITLE", object.getSUPPLY_TITLE());
            json.put("EXPIRE_DATE", object.getEXPIRE_DATE());
            json.put("MOBILE_NO", object.getMOBILE_NO());
            json.put("SUPPLY_DESC", object.getSUPPLY_DESC());
            json.put("SALARY_FROM", object.getSALARY_FROM());
            json.put("SALARY_TO", object.getSALARY_TO());
            json.put("NEED_QTY", object.getNEED_QTY());
            json.put("SUPPLY_STATE", object.getSUPPLY_STATE());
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
     * Non-object elements are skipped with a printed trace instead of failing the call, so the
     * result can be shorter than the array. An empty array gives an empty list.
     */
    @Override
    public List<HR_JOB_SUPPLY> FromJSON(JSONArray jsonArray) {
        List<HR_JOB_SUPPLY> entities = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // getJSONObject is the only step here that can throw; optString inside FromJSON
                // cannot fail.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                HR_JOB_SUPPLY entity = FromJSON(JsonObject);
                entities.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return entities;
    }

    /**
     * Element i of the result is the JSON form of list entry i.
     */
    @Override
    public JSONArray toJsonArray(List<HR_JOB_SUPPLY> list) {
        JSONArray jsonArray = new JSONArray();
        for (HR_JOB_SUPPLY entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }

}
