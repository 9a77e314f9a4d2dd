/*
 * Maps SYS_USER entities to and from org.json structures through a hand-written key list. The
 * per-object methods hold all the field knowledge, and the array and list methods simply iterate
 * over them. Both directions use the identical set of keys, including PASSWORD, which is copied
 * like any other field. Malformed input is tolerated rather than rejected: missing keys produce
 * defaults, and non-object array entries are skipped with a printed stack trace.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.SYS_USER;

public class SysUserParser extends BasicPaser<SYS_USER> {

    /**
     * Creates a new SYS_USER and assigns each field from optString. Because optString never throws
     * for a missing key, partial JSON still yields a complete entity. A numeric value such as
     * DRIVING_YEARS: 12 is stored as the string "12". Passing null throws a NullPointerException
     * at the first call.
     */
    @Override
    public SYS_USER FromJSON(JSONObject jsonObject) {
        SYS_USER result = new SYS_USER();
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));  //公司代码
        result.setORG_ID(jsonObject.optString("ORG_ID"));              //组织代码
        result.setUSER_ID(jsonObject.optString("USER_ID"));            //用户代码
        result.setUSER_NAME(jsonObject.optString("USER_NAME"));        //用户名称
        result.setPASSWORD(jsonObject.optString("PASSWORD"));          //密码
        result.setEXPIRE_DATE(jsonObject.optString("EXPIRE_DATE"));    //有效期
        result.setMOBILE_NO(jsonObject.optString("MOBILE_NO"));        //联系电话
        result.setUSE_FLAG(jsonObject.optString("USE_FLAG"));          //用户状态
        result.setE_MAIL(jsonObject.optString("E_MAIL"));              //邮箱
        result.setUSER_LOGO(jsonObject.optString("USER_LOGO"));        //头像
        result.setDRIVING_YEARS(jsonObject.optString("DRIVING_YEARS"));//驾龄
        result.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));            //备用1
        result.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));            //备用2
        result.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));            //备用3
        result.setRS_CHAR4(jsonObject.optString("RS_CHAR4"));            //备用4
        result.setRS_CHAR5(jsonObject.optString("RS_CHAR5"));            //备用5
        result.setRS_CHAR6(jsonObject.optString("RS_CHAR6"));            //备用6
        // Numeric-looking keys still go through optString, so any JSON value is kept as text here.
        result.setRS_FLOAT1(jsonObject.optString("RS_FLOAT1"));        //备用浮点数1
        result.setRS_FLOAT2(jsonObject.optString("RS_FLOAT2"));        //备用浮点数2
        result.setRS_FLOAT3(jsonObject.optString("RS_FLOAT3"));        //备用浮点数3
        result.setRS_FLOAT4(jsonObject.optString("RS_FLOAT4"));        //备用浮点数4
        result.setRS_FLOAT5(jsonObject.optString("RS_FLOAT5"));        //备用浮点数5
        result.setRS_FLOAT6(jsonObject.optString("RS_FLOAT6"));        //备用浮点数6
        result.setRS_DATE1(jsonObject.optString("RS_DATE1"));            //备用日期1
        result.setRS_DATE2(jsonObject.optString("RS_DATE2"));            //备用日期2
        result.setRS_DATE3(jsonObject.optString("RS_DATE3"));            //备用日期3
        result.setREMARK(jsonObject.optString("REMARK"));                //备注
        result.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));    //创建日期
        result.setCREATED_BY(jsonObject.optString("CREATED_BY"));        //创建者
        result.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));    //更新日期
        result.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));        //更新者
        // LAST_UPDATE_LOGIN is read last and is written last below too; keep the two lists aligned
        // when editing.
        result.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));
        return result;
    }

    /**
     * Mirrors FromJSON key for key, copying getter results into a new object. org.json drops a key
     * whose value is null, so unset fields vanish from the output instead of appearing as JSON
     * null. A null entity throws a NullPointerException before the catch is reached.
     */
    @Override
    public JSONObject toJsonObject(SYS_USER object) {
        JSONObject jsonObject=new JSONObject();

        // A single try covers all the puts. A JSONException stops at the failing key, and the
        // object built so far is returned without the later keys.
        try {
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

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Iterates by index, delegating each element to FromJSON(JSONObject). A non-object element
     * makes getJSONObject throw, and that index is skipped. For example, an array of four where
     * index 2 is a number gives a list of three, in the original order.
     */
    @Override
    public List<SYS_USER> FromJSON(JSONArray jsonArray) {
        List<SYS_USER> list = new ArrayList<SYS_USER>();
        SYS_USER entity;
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject JsonObject = jsonArray.getJSONObject(i);

                entity=FromJSON(JsonObject);

                list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Produces one JSON object per entity in list order via toJsonObject. An empty list returns an
     * empty array, and a null list throws a NullPointerException.
     */
    @Override
    public JSONArray toJsonArray(List<SYS_USER> list) {
        JSONArray jsonArray=new JSONArray();
        JSONObject jsonObject;

        for (SYS_USER entity : list){
            jsonObject=toJsonObject(entity);
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }
}
