/*
 * Converts ICM_NEWS_COMMENT entities to and from org.json structures, reading and writing the same
 * key names in both directions. The array methods call the per-object methods for each element,
 * and the inherited string helpers serialize their output.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.ICM_NEWS_COMMENT;

public class IcmNewsCommentParser extends BasicPaser<ICM_NEWS_COMMENT> {
    @Override
    public ICM_NEWS_COMMENT FromJSON(JSONObject jsonObject) {
        // COMMENT_DATE and the other date keys are kept as plain strings with no parsing or format
        // check, so any text passes through unchanged.
        ICM_NEWS_COMMENT entity = new ICM_NEWS_COMMENT();
        entity.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        entity.setORG_ID(jsonObject.optString("ORG_ID"));
        entity.setCOMMENT_ID(jsonObject.optString("COMMENT_ID"));
        entity.setNEWS_ID(jsonObject.optString("NEWS_ID"));
        entity.setCOMMENT_CONTENT(jsonObject.optString("COMMENT_CONTENT"));
        entity.setCOMMENT_DATE(jsonObject.optString("COMMENT_DATE"));
        entity.setCOMMENT_NAME(jsonObject.optString("COMMENT_NAME"));
        entity.setREMARK(jsonObject.optString("REMARK"));
        entity.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        entity.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        entity.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        entity.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        entity.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
        return entity;
    }

    /**
     * put drops null getter results, so the produced object can have fewer keys than the entity
     * has fields.
     */
    @Override
    public JSONObject toJsonObject(ICM_NEWS_COMMENT object) {
        JSONObject json = new JSONObject();
        // Any JSONException ends the puts early, and the object built so far is returned.
        try {
            json.put("COMPANY_CODE", object.getCOMPANY_CODE());
            json.put("ORG_ID", object.getORG_ID());
            json.put("COMMENT_ID", object.getCOMMENT_ID());
            json.put("NEWS_ID", object.getNEWS_ID());
            json.put("COMMENT_CONTENT", object.getCOMMENT_CONTENT());
            json.put("COMMENT_DATE", object.getCOMMENT_DATE());
            json.put("COMMENT_NAME", object.getCOMMENT_NAME());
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
     * Returns a new ArrayList that the caller may modify. Bad elements are skipped, so an array
     * holding a null entry and two objects gives two comments.
     */
    @Override
    public List<ICM_NEWS_COMMENT> FromJSON(JSONArray jsonArray) {
        List<ICM_NEWS_COMMENT> entities = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                ICM_NEWS_COMMENT entity = FromJSON(JsonObject);
                entities.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return entities;
    }

    /**
     * Order is preserved, and an empty list produces "[]" when passed to getJsonArrayString.
     */
    @Override
    public JSONArray toJsonArray(List<ICM_NEWS_COMMENT> list) {
        JSONArray jsonArray = new JSONArray();
        for (ICM_NEWS_COMMENT entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
