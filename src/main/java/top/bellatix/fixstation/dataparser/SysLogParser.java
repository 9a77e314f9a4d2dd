/*
 * Maps SYS_LOG rows between entity and org.json form using 19 upper-case keys, the same set in
 * both directions. The list and array conversions run element by element through the single-object
 * FromJSON and toJsonObject, so those two methods set the format for all four. Errors from
 * org.json are printed and swallowed rather than thrown, so callers may get a partial result with
 * no exception.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.SYS_LOG;

/**
 * 系统日志表数据转换器类
 *
 */
public class SysLogParser extends BasicPaser<SYS_LOG> {
    @Override
    public SYS_LOG FromJSON(JSONObject jsonObject) {
        // ACTION_TIME and the other time and flag fields are kept as the raw text that optString
        // returns. A missing key yields an empty string, so a caller cannot tell a missing field
        // from one sent as "".
        SYS_LOG result = new SYS_LOG();

        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setLOG_ID(jsonObject.optString("LOG_ID"));
        result.setUSER_ID(jsonObject.optString("USER_ID"));
        result.setUSER_NAME(jsonObject.optString("USER_NAME"));
        result.setLOGIN_MAC(jsonObject.optString("LOGIN_MAC"));
        result.setINTERNET_STATE(jsonObject.optString("INTERNET_STATE"));
        result.setLOGIN_ADDR_GSP(jsonObject.optString("LOGIN_ADDR_GSP"));
        result.setACTION_TIME(jsonObject.optString("ACTION_TIME"));
        result.setACTION_NAME(jsonObject.optString("ACTION_NAME"));
        result.setCRUD_FLAG(jsonObject.optString("CRUD_FLAG"));
        result.setACTION_OBJECT(jsonObject.optString("ACTION_OBJECT"));
        result.setACTION_STATUS(jsonObject.optString("ACTION_STATUS"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));

        return result;
    }

    @Override
    public JSONObject toJsonObject(SYS_LOG object) {
        JSONObject jsonObject = new JSONObject();
        // All puts share one try block, so the first failing key ends the copying. Later keys such
        // as LAST_UPDATE_LOGIN are then left out of the returned object.
        try {
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("LOG_ID", object.getLOG_ID());
            jsonObject.put("USER_ID", object.getUSER_ID());
            jsonObject.put("USER_NAME", object.getUSER_NAME());
            jsonObject.put("LOGIN_MAC", object.getLOGIN_MAC());
            jsonObject.put("INTERNET_STATE", object.getINTERNET_STATE());
            jsonObject.put("LOGIN_ADDR_GSP", object.getLOGIN_ADDR_GSP());
            jsonObject.put("ACTION_TIME", object.getACTION_TIME());
            jsonObject.put("ACTION_NAME", object.getACTION_NAME());
            jsonObject.put("CRUD_FLAG", object.getCRUD_FLAG());
            jsonObject.put("ACTION_OBJECT", object.getACTION_OBJECT());
            jsonObject.put("ACTION_STATUS", object.getACTION_STATUS());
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
    public List<SYS_LOG> FromJSON(JSONArray jsonArray) {
        List<SYS_LOG> list = new ArrayList<SYS_LOG>();
        // An empty array returns an empty list, and a null array throws NullPointerException at
        // length().
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject JsonObject = jsonArray.getJSONObject(i);

                SYS_LOG entity = FromJSON(JsonObject);

                list.add(entity);
            } catch (JSONException e) {
                // Only the failing element is lost; the loop goes on with index i + 1.
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public JSONArray toJsonArray(List<SYS_LOG> list) {
        JSONArray jsonArray = new JSONArray();
        // A null list throws at the for-each, and a null element throws inside toJsonObject at its
        // first getter call.
        for (SYS_LOG entity : list) {
            jsonArray.put(toJsonObject(entity));
        }
        return jsonArray;
    }
}
