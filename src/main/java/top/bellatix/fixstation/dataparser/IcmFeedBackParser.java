/*
 * Translates ICM_FEEDBACK entities between org.json form and objects, with one key per entity
 * field and every value read as a string. toJsonObject and FromJSON(JSONObject) are inverses only
 * while their key lists match. The array overloads just iterate and delegate to them. Nothing is
 * cached between calls.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.ICM_FEEDBACK;

public class IcmFeedBackParser extends BasicPaser<ICM_FEEDBACK> {
    @Override
    public ICM_FEEDBACK FromJSON(JSONObject jsonObject) {
        // Missing keys such as REPLY_DATE come back as empty strings, so callers cannot tell an
        // absent field from one sent as "" or as JSON null.
        ICM_FEEDBACK entity = new ICM_FEEDBACK();
        entity.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        entity.setORG_ID(jsonObject.optString("ORG_ID"));
        entity.setFEEDBACK_ID(jsonObject.optString("FEEDBACK_ID"));
        entity.setSHOP_ID(jsonObject.optString("SHOP_ID"));
        entity.setFEEDBACK_TYPE(jsonObject.optString("FEEDBACK_TYPE"));
        entity.setFEEDBACK_CONTENT(jsonObject.optString("FEEDBACK_CONTENT"));
        entity.setFEEDBACK_NAME(jsonObject.optString("FEEDBACK_NAME"));
        entity.setFEEDBACK_STATE(jsonObject.optString("FEEDBACK_STATE"));
        entity.setREPLY_CONTENT(jsonObject.optString("REPLY_CONTENT"));
        entity.setREPLY_DATE(jsonObject.optString("REPLY_DATE"));
        entity.setREPLAY_NAME(jsonObject.optString("REPLAY_NAME"));
        entity.setREMARK(jsonObject.optString("REMARK"));
        entity.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        entity.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        entity.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        entity.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        entity.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
        return entity;
    }

    /**
     * Each put replaces any earlier value under the same key. Because the keys here are distinct,
     * each field appears once, unless its getter returned null, in which case the key is left out.
     */
    @Override
    public JSONObject toJsonObject(ICM_FEEDBACK object) {
        JSONObject json = new JSONObject();
        // The catch keeps serialization from throwing to the caller, so a failure shows only as a
        // printed trace and missing keys.
        try {
            json.put("COMPANY_CODE", object.getCOMPANY_CODE());
            json.put("ORG_ID", object.getORG_ID());
            json.put("FEEDBACK_ID", object.getFEEDBACK_ID());
            json.put("SHOP_ID", object.getSHOP_ID());
            json.put("FEEDBACK_TYPE", object.getFEEDBACK_TYPE());
            json.put("FEEDBACK_CONTENT", object.getFEEDBACK_CONTENT());
            json.put("FEEDBACK_NAME", object.getFEEDBACK_NAME());
            json.put("FEEDBACK_STATE", object.getFEEDBACK_STATE());
            json.put("REPLY_CONTENT", object.getREPLY_CONTENT());
            json.put("REPLY_DATE", object.getREPLY_DATE());
            json.put("REPLAY_NAME", object.getREPLAY_NAME());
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
     * Walks indices 0 to length()-1. For a three-element array whose middle entry is a string,
     * only the first and third entries become entities.
     */
    @Override
    public List<ICM_FEEDBACK> FromJSON(JSONArray jsonArray) {
        List<ICM_FEEDBACK> entities = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                ICM_FEEDBACK entity = FromJSON(JsonObject);
                entities.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return entities;
    }

    /**
     * Serializes entries one at a time through toJsonObject, so a put failure inside an entity
     * yields a partial object in the array, not an exception.
     */
    @Override
    public JSONArray toJsonArray(List<ICM_FEEDBACK> list) {
        JSONArray jsonArray = new JSONArray();
        for (ICM_FEEDBACK entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }

}
