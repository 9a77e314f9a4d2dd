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
    /**
     * Every field is read as text. A missing key gives an empty string, and a non-string value is
     * turned into its text.
     */
    @Override
    public SYS_LOG FromJSON(JSONObject jsonObject) {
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
        return null;
    }

    /**
     * An element that is not a JSON object is printed and skipped, so the result can hold fewer
     * entries than the array. An empty array gives an empty list. jsonArray must not be null.
     */
    @Override
    public List<SYS_LOG> FromJSON(JSONArray jsonArray) {
        List<SYS_LOG> list = new ArrayList<SYS_LOG>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject JsonObject = jsonArray.getJSONObject(i);

                SYS_LOG entity = FromJSON(JsonObject);

                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public JSONArray toJsonArray(List<SYS_LOG> list) {
        return null;
    }
}
