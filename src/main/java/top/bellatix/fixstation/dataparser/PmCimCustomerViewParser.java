/*
 * Maps customer view records (Pm_Cim_Custom_View) between org.json objects and Java objects by
 * copying thirty-six fixed keys, from account data such as USER_ID, PASSWORD and MOBILE_NO through
 * the RS_ reserve columns to REG_DATE and the CUSTOMER_ fields. The array methods work element by
 * element through the single-object methods. The reading methods are unmarked, while both writing
 * methods carry @Deprecated.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.Pm_Cim_Custom_View;

/**
 * 客户信息解析器
 */
public class PmCimCustomerViewParser extends BasicPaser<Pm_Cim_Custom_View>{
    /**
     * Every key is read with optString, so a missing key gives an empty string and a number or
     * boolean arrives as its text; a DRIVING_YEARS of 5, for example, becomes "5".
     */
    @Override
    public Pm_Cim_Custom_View FromJSON(JSONObject jsonObject) {
        Pm_Cim_Custom_View result = new Pm_Cim_Custom_View();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setUSER_ID(jsonObject.optString("USER_ID"));
        result.setUSER_NAME(jsonObject.optString("USER_NAME"));
        result.setPASSWORD(jsonObject.optString("PASSWORD"));
        result.setEXPIRE_DATE(jsonObject.optString("EXPIRE_DATE"));
        result.setMOBILE_NO(jsonObject.optString("MOBILE_NO"));
        result.setUSE_FLAG(jsonObject.optString("USE_FLAG"));
        result.setE_MAIL(jsonObject.optString("E_MAIL"));
        result.setUSER_LOGO(jsonObject.optString("USER_LOGO"));
        result.setDRIVING_YEARS(jsonObject.optString("DRIVING_YEARS"));
        result.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));
        result.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));
        result.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));
        result.setRS_CHAR4(jsonObject.optString("RS_CHAR4"));
        result.setRS_CHAR5(jsonObject.optString("RS_CHAR5"));
        result.setRS_CHAR6(jsonObject.optString("RS_CHAR6"));
        result.setRS_FLOAT1(jsonObject.optString("RS_FLOAT1"));
        result.setRS_FLOAT2(jsonObject.optString("RS_FLOAT2"));
        result.setRS_FLOAT3(jsonObject.optString("RS_FLOAT3"));
        result.setRS_FLOAT4(jsonObject.optString("RS_FLOAT4"));
        result.setRS_FLOAT5(jsonObject.optString("RS_FLOAT5"));
        result.setRS_FLOAT6(jsonObject.optString("RS_FLOAT6"));
        result.setRS_DATE1(jsonObject.optString("RS_DATE1"));
        result.setRS_DATE2(jsonObject.optString("RS_DATE2"));
        result.setRS_DATE3(jsonObject.optString("RS_DATE3"));
        result.setREMARK(jsonObject.optString("REMARK"));
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
        // REG_DATE and the four CUSTOMER_ keys follow the audit columns here and in toJsonObject
        // alike, and keeping both lists to the same key set is what lets a parsed record be
        // written back under identical names.
        result.setREG_DATE(jsonObject.optString("REG_DATE"));
        result.setCUSTOMER_TYPE(jsonObject.optString("CUSTOMER_TYPE"));
        result.setCUSTOMER_LEVEL(jsonObject.optString("CUSTOMER_LEVEL"));
        result.setCUSTOMER_STATE(jsonObject.optString("CUSTOMER_STATE"));
        return result;
    }

    @Override
    @Deprecated
    public JSONObject toJsonObject(Pm_Cim_Custom_View object) {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a key whose value is null instead of writing JSON null, so a null
            // getter result leaves that key out of the object.
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("USER_ID", object.getUSER_ID());
            jsonObject.put("USER_NAME", object.getUSER_NAME());
            jsonObject.put("PASSWORD", object.getPASSWORD());
            jsonObject.put("EXPIRE_DATE", object.getEXPIRE_DATE());
            jsonObject.put("MOBILE_NO", object.getMOBILE_NO());
            jsonObject.put("USE_FLAG", object.getUSE_FLAG());
            jsonObject.put("E_MAIL", object.getE_MAIL());
            jsonObject.put("USER_LOGO", object.getUSER_LOGO());
            jsonObject.put("DRIVING_YEARS", object.getDRIVING_YEARS());
            jsonObject.put("RS_CHAR1", object.getRS_CHAR1());
            jsonObject.put("RS_CHAR2", object.getRS_CHAR2());
            jsonObject.put("RS_CHAR3", object.getRS_CHAR3());
            jsonObject.put("RS_CHAR4", object.getRS_CHAR4());
            jsonObject.put("RS_CHAR5", object.getRS_CHAR5());
            jsonObject.put("RS_CHAR6", object.getRS_CHAR6());
            jsonObject.put("RS_FLOAT1", object.getRS_FLOAT1());
            jsonObject.put("RS_FLOAT2", object.getRS_FLOAT2());
            jsonObject.put("RS_FLOAT3", object.getRS_FLOAT3());
            jsonObject.put("RS_FLOAT4", object.getRS_FLOAT4());
            jsonObject.put("RS_FLOAT5", object.getRS_FLOAT5());
            jsonObject.put("RS_FLOAT6", object.getRS_FLOAT6());
            jsonObject.put("RS_DATE1", object.getRS_DATE1());
            jsonObject.put("RS_DATE2", object.getRS_DATE2());
            jsonObject.put("RS_DATE3", object.getRS_DATE3());
            jsonObject.put("REMARK", object.getREMARK());
            jsonObject.put("CREATION_DATE", object.getCREATION_DATE());
            jsonObject.put("CREATED_BY", object.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE", object.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY", object.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN", object.getLAST_UPDATE_LOGIN());
            jsonObject.put("REG_DATE", object.getREG_DATE());
            jsonObject.put("CUSTOMER_TYPE", object.getCUSTOMER_TYPE());
            jsonObject.put("CUSTOMER_LEVEL", object.getCUSTOMER_LEVEL());
            jsonObject.put("CUSTOMER_STATE", object.getCUSTOMER_STATE());
        } catch (JSONException e) {
            // If a put throws, the keys after it are left out, and the partial object is returned
            // with only a printed stack trace to show it.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the list in array order by handing each element to the single-object FromJSON.
     */
    @Override
    public List<Pm_Cim_Custom_View> FromJSON(JSONArray jsonArray) {
        List<Pm_Cim_Custom_View> list = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++){
            try {
                // getJSONObject throws for an element that is not an object, for instance a
                // number, and the catch skips it, so four elements with one number among them
                // yield three customers.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                Pm_Cim_Custom_View entity = FromJSON(JsonObject);
                list.add(entity);
            } catch (JSONException e){
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    @Deprecated
    public JSONArray toJsonArray(List<Pm_Cim_Custom_View> list) {
        JSONArray jsonArray = new JSONArray();
        for (Pm_Cim_Custom_View entity :list){
            JSONObject object = toJsonObject(entity);
            jsonArray.put(object);
        }
        return jsonArray;
    }
}
