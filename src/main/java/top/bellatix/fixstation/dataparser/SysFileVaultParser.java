/*
 * Converts SYS_FILE_VAULT entities to and from org.json objects, one entity per JSON object, with
 * the same 20 upper-case keys in both directions. FromJSON(JSONArray) and toJsonArray loop over
 * their input and hand each element to the single-object FromJSON and toJsonObject. A key added to
 * the entity must therefore be added to both single-object methods to survive a round trip. The
 * class holds no state, so one instance can serve any number of calls.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.SYS_FILE_VAULT;

/**
 * 文件仓库表数据转换器类
 *
 */
public class SysFileVaultParser extends BasicPaser<SYS_FILE_VAULT> {
    @Override
    public SYS_FILE_VAULT FromJSON(JSONObject jsonObject) {
        // Every field, including FILE_SIZE and the RS_FLOAT and RS_DATE fields, is read with
        // optString. A missing key becomes an empty string rather than null, and a numeric value
        // arrives as its text, so FILE_SIZE 2048 becomes "2048". A null jsonObject throws
        // NullPointerException on the first read.
        SYS_FILE_VAULT result = new SYS_FILE_VAULT();

        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setFILE_ID(jsonObject.optString("FILE_ID"));
        result.setFILE_NAME(jsonObject.optString("FILE_NAME"));
        result.setFILE_TYPE(jsonObject.optString("FILE_TYPE"));
        result.setFILE_SIZE(jsonObject.optString("FILE_SIZE"));
        result.setFILE_CONTENT(jsonObject.optString("FILE_CONTENT"));
        result.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));
        result.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));
        result.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));
        result.setRS_FLOAT1(jsonObject.optString("RS_FLOAT1"));
        result.setRS_FLOAT2(jsonObject.optString("RS_FLOAT2"));
        result.setRS_DATE1(jsonObject.optString("RS_DATE1"));
        result.setRS_DATE2(jsonObject.optString("RS_DATE2"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));

        return result;
    }

    @Override
    public JSONObject toJsonObject(SYS_FILE_VAULT object) {
        JSONObject jsonObject = new JSONObject();

        // When a getter returns null, org.json's put removes the key instead of storing it. A null
        // FILE_CONTENT is therefore absent from the output, and FromJSON later reads it back as an
        // empty string, not null.
        try {
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("FILE_ID", object.getFILE_ID());
            jsonObject.put("FILE_NAME", object.getFILE_NAME());
            jsonObject.put("FILE_TYPE", object.getFILE_TYPE());
            jsonObject.put("FILE_SIZE", object.getFILE_SIZE());
            jsonObject.put("FILE_CONTENT", object.getFILE_CONTENT());
            jsonObject.put("RS_CHAR1", object.getRS_CHAR1());
            jsonObject.put("RS_CHAR2", object.getRS_CHAR2());
            jsonObject.put("RS_CHAR3", object.getRS_CHAR3());
            jsonObject.put("RS_FLOAT1", object.getRS_FLOAT1());
            jsonObject.put("RS_FLOAT2", object.getRS_FLOAT2());
            jsonObject.put("RS_DATE1", object.getRS_DATE1());
            jsonObject.put("RS_DATE2", object.getRS_DATE2());
            jsonObject.put("REMARK", object.getREMARK());
            jsonObject.put("CREATION_DATE", object.getCREATION_DATE());
            jsonObject.put("CREATED_BY", object.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY", object.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
        } catch (JSONException e) {
            // After a JSONException the object is returned holding only the keys put before the
            // failing one, and nothing is rethrown.
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public List<SYS_FILE_VAULT> FromJSON(JSONArray jsonArray) {
        List<SYS_FILE_VAULT> list = new ArrayList<SYS_FILE_VAULT>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // getJSONObject throws when element i is not a JSON object, and the catch below
                // skips that element. The list can therefore be shorter than the array: [{...}, 5,
                // {...}] yields two entities.
                JSONObject JsonObject = jsonArray.getJSONObject(i);

                SYS_FILE_VAULT entity = FromJSON(JsonObject);

                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public JSONArray toJsonArray(List<SYS_FILE_VAULT> list) {
        JSONArray jsonArray = new JSONArray();
        for (SYS_FILE_VAULT entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }

        return jsonArray;
    }
}
