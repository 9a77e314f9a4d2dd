/*
 * Translates SYS_MENU_ITEM entities to and from org.json objects, using 24 keys that match in both
 * directions, including RS_CHAR3, RS_FLOAT3 and RS_DATE3. Array and list conversion is a loop over
 * the single-object methods. Output order follows input order, and one bad element costs only that
 * element. PARENT_ID and MENU_SEQ are copied as plain strings; no tree is built and no sorting by
 * sequence happens here.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.SYS_MENU_ITEM;

/**
 * 菜单信息表数据转换器类
 *
 */
public class SysMenuItemParser extends BasicPaser<SYS_MENU_ITEM> {
    @Override
    public SYS_MENU_ITEM FromJSON(JSONObject jsonObject) {
        // MENU_SEQ and USE_FLAG are read as text even when the JSON holds numbers, so a sequence
        // sent as 10 is stored as "10". Any ordering by it done on strings puts "10" before "9".
        SYS_MENU_ITEM result = new SYS_MENU_ITEM();

        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setPARENT_ID(jsonObject.optString("PARENT_ID"));
        result.setMENU_ID(jsonObject.optString("MENU_ID"));
        result.setMENU_NAME(jsonObject.optString("MENU_NAME"));
        result.setMENU_SEQ(jsonObject.optString("MENU_SEQ"));
        result.setMENU_TYPE(jsonObject.optString("MENU_TYPE"));
        result.setUSE_FLAG(jsonObject.optString("USE_FLAG"));
        result.setPROMOTION_DESCRIPTION(jsonObject.optString("PROMOTION_DESCRIPTION"));
        result.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));
        result.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));
        result.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));
        result.setRS_FLOAT1(jsonObject.optString("RS_FLOAT1"));
        result.setRS_FLOAT2(jsonObject.optString("RS_FLOAT2"));
        result.setRS_FLOAT3(jsonObject.optString("RS_FLOAT3"));
        result.setRS_DATE1(jsonObject.optString("RS_DATE1"));
        result.setRS_DATE2(jsonObject.optString("RS_DATE2"));
        result.setRS_DATE3(jsonObject.optString("RS_DATE3"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));

        return result;
    }

    @Override
    public JSONObject toJsonObject(SYS_MENU_ITEM object) {
        JSONObject jsonObject = new JSONObject();

        // A null getter value, such as an item with no PARENT_ID, leaves that key out of the
        // output because org.json's put removes the key for null. FromJSON then restores it as an
        // empty string.
        try {
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("PARENT_ID", object.getPARENT_ID());
            jsonObject.put("MENU_ID", object.getMENU_ID());
            jsonObject.put("MENU_NAME", object.getMENU_NAME());
            jsonObject.put("MENU_SEQ", object.getMENU_SEQ());
            jsonObject.put("MENU_TYPE", object.getMENU_TYPE());
            jsonObject.put("USE_FLAG", object.getUSE_FLAG());
            jsonObject.put("PROMOTION_DESCRIPTION", object.getPROMOTION_DESCRIPTION());
            jsonObject.put("RS_CHAR1", object.getRS_CHAR1());
            jsonObject.put("RS_CHAR2", object.getRS_CHAR2());
            jsonObject.put("RS_CHAR3", object.getRS_CHAR3());
            jsonObject.put("RS_FLOAT1", object.getRS_FLOAT1());
            jsonObject.put("RS_FLOAT2", object.getRS_FLOAT2());
            jsonObject.put("RS_FLOAT3", object.getRS_FLOAT3());
            jsonObject.put("RS_DATE1", object.getRS_DATE1());
            jsonObject.put("RS_DATE2", object.getRS_DATE2());
            jsonObject.put("RS_DATE3", object.getRS_DATE3());
            jsonObject.put("REMARK", object.getREMARK());
            jsonObject.put("CREATION_DATE", object.getCREATION_DATE());
            jsonObject.put("CREATED_BY", object.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY", object.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
        } catch (JSONException e) {
            // The failure is only printed, and the caller gets the object filled up to the key
            // that failed.
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public List<SYS_MENU_ITEM> FromJSON(JSONArray jsonArray) {
        List<SYS_MENU_ITEM> list = new ArrayList<SYS_MENU_ITEM>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // A non-object element, such as a nested array or a number, makes getJSONObject
                // throw, and that element is skipped. Three elements with one bad one give a
                // two-item list.
                JSONObject JsonObject = jsonArray.getJSONObject(i);

                SYS_MENU_ITEM entity = FromJSON(JsonObject);

                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public JSONArray toJsonArray(List<SYS_MENU_ITEM> list) {
        // Each entity becomes one array element in list order, so index n of the array matches
        // index n of the list.
        JSONArray jsonArray = new JSONArray();
        for (SYS_MENU_ITEM entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }

        return jsonArray;
    }
}
