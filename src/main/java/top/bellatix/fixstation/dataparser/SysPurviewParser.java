/*
 * Converts SYS_PURVIEW entities to and from org.json objects, with 11 keys shared by both
 * directions. The list-level methods only loop over the single-object ones, so key names and value
 * handling live in FromJSON(JSONObject) and toJsonObject.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.SYS_PURVIEW;

/**
 * 系统权限表数据转换器类
 *
 */
public class SysPurviewParser extends BasicPaser<SYS_PURVIEW> {
    @Override
    public SYS_PURVIEW FromJSON(JSONObject jsonObject) {
        // PURVIEW_TYPE and every other field are read with optString. An absent key gives an empty
        // string, and a number or boolean gives its text, so true becomes "true".
        SYS_PURVIEW result = new SYS_PURVIEW();

        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setPURVIEW_ID(jsonObject.optString("PURVIEW_ID"));
        result.setPURVIEW_NAME(jsonObject.optString("PURVIEW_NAME"));
        result.setPURVIEW_TYPE(jsonObject.optString("PURVIEW_TYPE"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));

        return result;
    }

    @Override
    public JSONObject toJsonObject(SYS_PURVIEW object) {
        JSONObject jsonObject = new JSONObject();

        // put drops null field values from the output. A JSONException stops copying at that key,
        // and the partly filled object is still returned.
        try {
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("PURVIEW_ID", object.getPURVIEW_ID());
            jsonObject.put("PURVIEW_NAME", object.getPURVIEW_NAME());
            jsonObject.put("PURVIEW_TYPE", object.getPURVIEW_TYPE());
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
    public List<SYS_PURVIEW> FromJSON(JSONArray jsonArray) {
        List<SYS_PURVIEW> list = new ArrayList<SYS_PURVIEW>();
        // An element that is not a JSON object is reported and skipped, so the list size can be
        // below jsonArray.length().
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject JsonObject = jsonArray.getJSONObject(i);

                SYS_PURVIEW entity = FromJSON(JsonObject);

                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return list;
    }

    @Override
    public JSONArray toJsonArray(List<SYS_PURVIEW> list) {
        JSONArray jsonArray = new JSONArray();
        // A null entity in the list throws NullPointerException from toJsonObject, ending the
        // whole conversion.
        for (SYS_PURVIEW entity : list) {
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }

        return jsonArray;
    }
}
