/*
 * Translates city records between RS_CITY entities and JSON. FromJSON reads thirteen keys and
 * toJsonObject writes those same keys, so a city serialized here parses back with its non-null
 * string fields unchanged. The list and array overloads wrap these two, converting elements one at
 * a time in index order.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_CITY;

public class RsCityParser extends BasicPaser<RS_CITY> {
    /**
     * optString gives an empty string for any absent key, so a partial object such as
     * {"CITY_ID":"12"} yields a city with only CITY_ID set.
     */
    @Override
    public RS_CITY FromJSON(JSONObject jsonObject) {
        RS_CITY result = new RS_CITY();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setCITY_ID(jsonObject.optString("CITY_ID"));
        result.setPROVINCE_ID(jsonObject.optString("PROVINCE_ID"));
        result.setCITY_NAME(jsonObject.optString("CITY_NAME"));
        result.setCITY_ABV_CODE(jsonObject.optString("CITY_ABV_CODE"));
        result.setCITY_ABV_NAME(jsonObject.optString("CITY_ABV_NAME"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
        return result;
    }

    /**
     * Copies each getter into the matching key; a null value makes put omit that key, and reading
     * it back restores it as an empty string.
     */
    @Override
    public JSONObject toJsonObject(RS_CITY object) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("CITY_ID", object.getCITY_ID());
            jsonObject.put("PROVINCE_ID", object.getPROVINCE_ID());
            jsonObject.put("CITY_NAME", object.getCITY_NAME());
            jsonObject.put("CITY_ABV_CODE", object.getCITY_ABV_CODE());
            jsonObject.put("CITY_ABV_NAME", object.getCITY_ABV_NAME());
            jsonObject.put("REMARK", object.getREMARK());
            jsonObject.put("CREATION_DATE", object.getCREATION_DATE());
            jsonObject.put("CREATED_BY", object.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY", object.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
        } catch (JSONException e) {
            // A JSONException here ends the remaining puts, and the object built so far is
            // returned.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public List<RS_CITY> FromJSON(JSONArray jsonArray) {
        List<RS_CITY> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // Elements that are not JSON objects throw and are skipped, so the returned list
                // holds only the readable cities, in their original order.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                RS_CITY entity = FromJSON(JsonObject);
                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public JSONArray toJsonArray(List<RS_CITY> list) {
        // One JSONObject per entity, appended in list order; a null list or a null entity throws
        // instead of being skipped.
        JSONArray jsonArray = new JSONArray();
        for (RS_CITY entity: list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
