/*
 * Converts RS_SERVICE_CATALOG records to and from org.json objects and arrays for BasicPaser
 * callers. FromJSON(JSONObject) and toJsonObject each walk the same twenty-one keys in the same
 * order. The two array methods only loop and delegate to them, so per-field behaviour is decided
 * in those two methods alone.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_SERVICE_CATALOG;

public class RsServiceCatalogParser extends BasicPaser<RS_SERVICE_CATALOG>{

    @Override
    public RS_SERVICE_CATALOG FromJSON(JSONObject jsonObject ) {
        // Every field, including the sequence and flag fields, goes through optString. An absent
        // key becomes an empty string rather than null, and a non-string value becomes its text,
        // so a USE_FLAG sent as 1 arrives as "1".
        RS_SERVICE_CATALOG result = new RS_SERVICE_CATALOG();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setSERVICE_ID(jsonObject.optString("SERVICE_ID"));
        result.setSERVICE_NAME(jsonObject.optString("SERVICE_NAME"));
        result.setSERVICE_ABV(jsonObject.optString("SERVICE_ABV"));
        result.setSERVICE_CODE(jsonObject.optString("SERVICE_CODE"));
        // SERVICE_SEQ is held as text like the rest. Compared as strings, "10" sorts before "9",
        // so it has to be parsed to order it by number.
        result.setSERVICE_SEQ(jsonObject.optString("SERVICE_SEQ"));
        result.setSERVICE_TYPE(jsonObject.optString("SERVICE_TYPE"));
        result.setUSE_FLAG(jsonObject.optString("USE_FLAG"));
        // The six RS_CHAR slots are copied by key only. Nothing here gives them a meaning or
        // checks their content, and toJsonObject writes them back under the same keys.
        result.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));
        result.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));
        result.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));
        result.setRS_CHAR4(jsonObject.optString("RS_CHAR4"));
        result.setRS_CHAR5(jsonObject.optString("RS_CHAR5"));
        result.setRS_CHAR6(jsonObject.optString("RS_CHAR6"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));



        return  result;
    }

    @Override
    public JSONObject toJsonObject(RS_SERVICE_CATALOG object) {
        // A JSONException from any put is caught after printing its trace, and the object is
        // returned with only the keys added before it. Null getter values are not written as JSON
        // null; put removes the key instead.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("SERVICE_ID", object.getSERVICE_ID());
            jsonObject.put("SERVICE_NAME", object.getSERVICE_NAME());
            jsonObject.put("SERVICE_ABV", object.getSERVICE_ABV());
            jsonObject.put("SERVICE_CODE", object.getSERVICE_CODE());
            jsonObject.put("SERVICE_SEQ", object.getSERVICE_SEQ());
            jsonObject.put("SERVICE_TYPE", object.getSERVICE_TYPE());
            jsonObject.put("USE_FLAG", object.getUSE_FLAG());
            jsonObject.put("RS_CHAR1", object.getRS_CHAR1());
            jsonObject.put("RS_CHAR2", object.getRS_CHAR2());
            jsonObject.put("RS_CHAR3", object.getRS_CHAR3());
            jsonObject.put("RS_CHAR4", object.getRS_CHAR4());
            jsonObject.put("RS_CHAR5", object.getRS_CHAR5());
            jsonObject.put("RS_CHAR6", object.getRS_CHAR6());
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
    public List<RS_SERVICE_CATALOG> FromJSON(JSONArray jsonArray) {
        // A non-object element, for example a string inside the array, makes getJSONObject throw.
        // That element is skipped after printing and the loop goes on with the next index.
        List<RS_SERVICE_CATALOG> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                    JSONObject JsonObject = jsonArray.getJSONObject(i);
                    RS_SERVICE_CATALOG entity = FromJSON(JsonObject);
                    list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public JSONArray toJsonArray(List<RS_SERVICE_CATALOG> list) {
        // The result keeps the list's iteration order. The list must be non-null and hold no null
        // entries, since neither is checked here.
        JSONArray jsonArray = new JSONArray();
        for (RS_SERVICE_CATALOG entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
