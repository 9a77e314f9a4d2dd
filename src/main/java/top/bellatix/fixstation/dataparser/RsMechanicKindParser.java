/*
 * Maps RS_MECHANIC_KIND records to and from org.json data by overriding the four conversions of
 * BasicPaser. The array methods pass each element to the single-object methods, so all key
 * handling sits in FromJSON(JSONObject) and toJsonObject. Both directions use the same twelve
 * keys, so adding or renaming a field means editing both lists.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_MECHANIC_KIND;

public class RsMechanicKindParser extends BasicPaser<RS_MECHANIC_KIND>{

    @Override
    public RS_MECHANIC_KIND FromJSON(JSONObject jsonObject ) {
        // optString does not throw. A missing key gives an empty string, and a number such as 3
        // gives the text "3", so even an empty {} yields a record with all twelve fields set.
        RS_MECHANIC_KIND result = new RS_MECHANIC_KIND();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setREC_ID(jsonObject.optString("REC_ID"));
        result.setUSER_ID(jsonObject.optString("USER_ID"));
        result.setJOB_KIND(jsonObject.optString("JOB_KIND"));
        result.setLEVEL_VALUE(jsonObject.optString("LEVEL_VALUE"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));



        return  result;
    }

    @Override
    public JSONObject toJsonObject(RS_MECHANIC_KIND object) {
        // A JSONException from put is only printed, and the object built so far is returned
        // without the later keys. A getter that returns null makes put drop that key instead of
        // writing JSON null.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("REC_ID", object.getREC_ID());
            jsonObject.put("USER_ID", object.getUSER_ID());
            jsonObject.put("JOB_KIND", object.getJOB_KIND());
            jsonObject.put("LEVEL_VALUE", object.getLEVEL_VALUE());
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
    public List<RS_MECHANIC_KIND> FromJSON(JSONArray jsonArray) {
        // getJSONObject throws when an element is not an object. That element is printed and
        // skipped, so [{..}, 5, {..}] gives a list of two, and an empty array gives an empty list.
        List<RS_MECHANIC_KIND> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                    JSONObject JsonObject = jsonArray.getJSONObject(i);
                    RS_MECHANIC_KIND entity = FromJSON(JsonObject);
                    list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public JSONArray toJsonArray(List<RS_MECHANIC_KIND> list) {
        // Elements keep the list's order. Neither the list nor its entries are checked for null
        // before toJsonObject reads their getters.
        JSONArray jsonArray = new JSONArray();
        for (RS_MECHANIC_KIND entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
