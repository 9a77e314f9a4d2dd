/*
 * Converts mechanic-area records between RS_MECHANIC_AREA entities and JSON. These records carry
 * province, city and area as names together with a USER_ID, and FromJSON and toJsonObject share
 * the same thirteen keys so the two directions mirror each other. The array overloads call the
 * per-object methods for each element in index order.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_MECHANIC_AREA;

public class RsMechanicAreaParser extends BasicPaser<RS_MECHANIC_AREA> {
    /**
     * Reads each of the thirteen keys with optString, so missing keys become empty strings and
     * numeric values such as a USER_ID of 42 become "42".
     */
    @Override
    public RS_MECHANIC_AREA FromJSON(JSONObject jsonObject) {
        RS_MECHANIC_AREA result = new RS_MECHANIC_AREA();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setREC_ID(jsonObject.optString("REC_ID"));
        result.setUSER_ID(jsonObject.optString("USER_ID"));
        result.setPROVINCE_NAME(jsonObject.optString("PROVINCE_NAME"));
        result.setCITY_NAME(jsonObject.optString("CITY_NAME"));
        result.setAREA_NAME(jsonObject.optString("AREA_NAME"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
        return result;
    }

    /**
     * Writes the getters under the keys FromJSON reads; a null field value makes put drop that key
     * from the result.
     */
    @Override
    public JSONObject toJsonObject(RS_MECHANIC_AREA object) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("REC_ID", object.getREC_ID());
            jsonObject.put("USER_ID", object.getUSER_ID());
            jsonObject.put("PROVINCE_NAME", object.getPROVINCE_NAME());
            jsonObject.put("CITY_NAME", object.getCITY_NAME());
            jsonObject.put("AREA_NAME", object.getAREA_NAME());
            jsonObject.put("REMARK", object.getREMARK());
            jsonObject.put("CREATION_DATE", object.getCREATION_DATE());
            jsonObject.put("CREATED_BY", object.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY", object.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
        } catch (JSONException e) {
            // A failed put skips the keys after it, and the partly filled object is still returned
            // to the caller.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public List<RS_MECHANIC_AREA> FromJSON(JSONArray jsonArray) {
        List<RS_MECHANIC_AREA> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // An element that is not an object throws and is skipped, so [{"REC_ID":"1"}, "x"]
                // gives a list with one record.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                RS_MECHANIC_AREA entity = FromJSON(JsonObject);
                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public JSONArray toJsonArray(List<RS_MECHANIC_AREA> list) {
        // Each entity becomes one JSONObject in list order; a null entity throws because only
        // JSONException is caught in toJsonObject.
        JSONArray jsonArray = new JSONArray();
        for (RS_MECHANIC_AREA entity: list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
