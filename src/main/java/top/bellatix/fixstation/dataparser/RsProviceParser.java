/*
 * Converts RS_PROVINCE records between entity objects and org.json objects or arrays, overriding
 * BasicPaser's four conversions. The per-record mapping lives in FromJSON(JSONObject) and
 * toJsonObject, and the array methods call them once per element. Reader and writer share one set
 * of twelve keys, so a change to a field's key must be made in both places.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_PROVINCE;

public class RsProviceParser extends BasicPaser<RS_PROVINCE>{

    @Override
    public RS_PROVINCE FromJSON(JSONObject jsonObject ) {
        // Each field is read with optString. It returns an empty string for an absent key and the
        // text form of any other value, so a PROVINCE_ID given as 11 is stored as "11".
        RS_PROVINCE result = new RS_PROVINCE();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setPROVINCE_ID(jsonObject.optString("PROVINCE_ID"));
        result.setPROVINCE_NAME(jsonObject.optString("PROVINCE_NAME"));
        result.setPROVINCE_ABV_NAME(jsonObject.optString("PROVINCE_ABV_NAME"));
        result.setABV_CODE(jsonObject.optString("ABV_CODE"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));



        return  result;
    }

    @Override
    public JSONObject toJsonObject(RS_PROVINCE object) {
        // If put throws, the trace is printed and the partly filled object is returned. A null
        // getter value removes its key, so the output can hold fewer than twelve keys.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("PROVINCE_ID", object.getPROVINCE_ID());
            jsonObject.put("PROVINCE_NAME", object.getPROVINCE_NAME());
            jsonObject.put("PROVINCE_ABV_NAME", object.getPROVINCE_ABV_NAME());
            jsonObject.put("ABV_CODE", object.getABV_CODE());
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
    public List<RS_PROVINCE> FromJSON(JSONArray jsonArray) {
        // Elements that are not objects make getJSONObject throw and are skipped after printing,
        // so the returned list can be shorter than the array. Indices of the list then no longer
        // match those of the array.
        List<RS_PROVINCE> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                    JSONObject JsonObject = jsonArray.getJSONObject(i);
                    RS_PROVINCE entity = FromJSON(JsonObject);
                    list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public JSONArray toJsonArray(List<RS_PROVINCE> list) {
        // Builds one JSONObject per entity, in list order, by calling toJsonObject. A null entity
        // fails at toJsonObject's first getter call.
        JSONArray jsonArray = new JSONArray();
        for (RS_PROVINCE entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
