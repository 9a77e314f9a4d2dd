/*
 * Converts area records between RS_AREA entities and org.json data. FromJSON and toJsonObject map
 * the same twelve upper-case keys onto the entity's setters and getters, so a written object reads
 * back field for field. The array overloads only loop in index order and hand each element to the
 * single-object methods.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_AREA;

public class RsAreaParser extends BasicPaser<RS_AREA> {
    /**
     * Each key is read with optString, so a missing key sets the field to an empty string instead
     * of throwing, and a number becomes its text: {"AREA_SEQ":3} gives AREA_SEQ "3".
     */
    @Override
    public RS_AREA FromJSON(JSONObject jsonObject) {
        RS_AREA result = new RS_AREA();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setAREA_ID(jsonObject.optString("AREA_ID"));
        result.setCITY_ID(jsonObject.optString("CITY_ID"));
        result.setAREA_NAME(jsonObject.optString("AREA_NAME"));
        result.setAREA_SEQ(jsonObject.optString("AREA_SEQ"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
        return result;
    }

    /**
     * put drops a key whose value is null, so a null getter leaves that key out and reading the
     * object back gives an empty string for it.
     */
    @Override
    public JSONObject toJsonObject(RS_AREA object) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("AREA_ID", object.getAREA_ID());
            jsonObject.put("CITY_ID", object.getCITY_ID());
            jsonObject.put("AREA_NAME", object.getAREA_NAME());
            jsonObject.put("AREA_SEQ", object.getAREA_SEQ());
            jsonObject.put("REMARK", object.getREMARK());
            jsonObject.put("CREATION_DATE", object.getCREATION_DATE());
            jsonObject.put("CREATED_BY", object.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY", object.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
        } catch (JSONException e) {
            // If a put fails, the puts after it are skipped, and the partly filled object is still
            // returned rather than null.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public List<RS_AREA> FromJSON(JSONArray jsonArray) {
        List<RS_AREA> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // getJSONObject throws for an element that is not an object, and the catch skips
                // only that element: [{"AREA_ID":"5"}, 3] yields a list of one RS_AREA.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                RS_AREA entity = FromJSON(JsonObject);
                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public JSONArray toJsonArray(List<RS_AREA> list) {
        JSONArray jsonArray = new JSONArray();
        for (RS_AREA entity: list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }

}
