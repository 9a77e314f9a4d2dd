/*
 * Reads car-brand records from JSON into RS_CAR_BRAND entities and writes them back out. The
 * fourteen keys read in FromJSON match the fourteen written in toJsonObject, so a round trip keeps
 * each non-null string field. The array methods delegate to these per element, which keeps the
 * element rules in one place.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.RS_CAR_BRAND;

public class RsCarBrandParser extends BasicPaser<RS_CAR_BRAND> {

    /**
     * optString makes every key optional: an absent key sets the field to an empty string, and a
     * non-string value such as 7 for BRAND_SEQ is stored as "7".
     */
    @Override
    public RS_CAR_BRAND FromJSON(JSONObject jsonObject) {
        RS_CAR_BRAND result = new RS_CAR_BRAND();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setBRAND_ID(jsonObject.optString("BRAND_ID"));
        result.setBRAND_NAME(jsonObject.optString("BRAND_NAME"));
        result.setBRAND_INITIAL(jsonObject.optString("BRAND_INITIAL"));
        result.setBRAND_SEQ(jsonObject.optString("BRAND_SEQ"));
        result.setCOUNTRY_NAME(jsonObject.optString("COUNTRY_NAME"));
        result.setBRAND_LOGO(jsonObject.optString("BRAND_LOGO"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
        return result;
    }

    /**
     * Reads each getter in the same key order FromJSON uses; a null value makes put omit that key
     * rather than write a JSON null.
     */
    @Override
    public JSONObject toJsonObject(RS_CAR_BRAND object) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("BRAND_ID", object.getBRAND_ID());
            jsonObject.put("BRAND_NAME", object.getBRAND_NAME());
            jsonObject.put("BRAND_INITIAL", object.getBRAND_INITIAL());
            jsonObject.put("BRAND_SEQ", object.getBRAND_SEQ());
            jsonObject.put("COUNTRY_NAME", object.getCOUNTRY_NAME());
            jsonObject.put("BRAND_LOGO", object.getBRAND_LOGO());
            jsonObject.put("REMARK", object.getREMARK());
            jsonObject.put("CREATION_DATE", object.getCREATION_DATE());
            jsonObject.put("CREATED_BY", object.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY", object.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
        } catch (JSONException e) {
            // A JSONException ends the remaining puts, and the caller still gets the object
            // holding the keys set so far.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public List<RS_CAR_BRAND> FromJSON(JSONArray jsonArray) {
        List<RS_CAR_BRAND> list = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // An element that is not a JSON object throws here and is skipped, so the result
                // can be shorter than the array and its indexes can shift.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                RS_CAR_BRAND entity = FromJSON(JsonObject);
                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    public JSONArray toJsonArray(List<RS_CAR_BRAND> list) {
        // Output order follows list order; a null list or a null entry throws, because
        // toJsonObject catches only JSONException.
        JSONArray jsonArray = new JSONArray();
        for (RS_CAR_BRAND entity: list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }

}
