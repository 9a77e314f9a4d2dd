/*
 * Converts SYS_USER_CAR entities to and from org.json objects and arrays by copying a fixed list
 * of uppercase keys one field at a time. The two list methods only loop over the two single-object
 * methods. So a key that is added or renamed must change in both FromJSON(JSONObject) and
 * toJsonObject, or a round trip will lose that field. Reading is lenient: absent keys do not
 * throw, and array elements that are not objects are dropped after their stack trace is printed.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.SYS_USER_CAR;

public class SysUserCarParser extends BasicPaser<SYS_USER_CAR> {
    /**
     * Builds a fresh entity and fills every field through optString. optString turns a number or
     * boolean into its string form instead of throwing, so a JSON value of 2.5 under RS_FLOAT1
     * arrives as the string "2.5". A null argument fails with a NullPointerException on the first
     * lookup.
     */
    @Override
    public SYS_USER_CAR FromJSON(JSONObject jsonObject) {
        SYS_USER_CAR result = new SYS_USER_CAR();
        // Key lookup is case-sensitive, so an input key spelled "company_code" would leave this
        // field at the optString default.
        result.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        result.setORG_ID(jsonObject.optString("ORG_ID"));
        result.setREC_ID(jsonObject.optString("REC_ID"));
        result.setUSER_ID(jsonObject.optString("USER_ID"));
        result.setBRAND_NAME(jsonObject.optString("BRAND_NAME"));
        result.setBRAND_CLASS(jsonObject.optString("BRAND_CLASS"));
        result.setMODEL_NAME(jsonObject.optString("MODEL_NAME"));
        result.setMARKET_YEAR(jsonObject.optString("MARKET_YEAR"));
        result.setSERIES_NAME(jsonObject.optString("SERIES_NAME"));
        result.setSURFACE_IMG(jsonObject.optString("SURFACE_IMG"));

        result.setPLATE_NUMBER(jsonObject.optString("PLATE_NUMBER"));
        result.setVIN_CODE(jsonObject.optString("VIN_CODE"));
        result.setOWNER_NAME(jsonObject.optString("OWNER_NAME"));
        // The RS_ keys are read as strings like the rest, whatever their CHAR, FLOAT or DATE
        // suffix.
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

        return result;
    }

    /**
     * Writes the same keys, in the same order, that FromJSON reads, taking each value straight
     * from its getter. With org.json, putting a null value removes the key, so a getter that
     * returns null leaves that key out of the output. A null entity throws a NullPointerException,
     * which the catch below does not intercept.
     */
    @Override
    public JSONObject toJsonObject(SYS_USER_CAR object) {
        JSONObject jsonObject=new JSONObject();

        // One try wraps every put, so if any put throws, the keys after it are skipped and the
        // partly filled object is still returned.
        try {
            jsonObject.put("COMPANY_CODE", object.getCOMPANY_CODE());
            jsonObject.put("ORG_ID", object.getORG_ID());
            jsonObject.put("REC_ID", object.getREC_ID());
            jsonObject.put("USER_ID", object.getUSER_ID());
            jsonObject.put("BRAND_NAME", object.getBRAND_NAME());
            jsonObject.put("BRAND_CLASS", object.getBRAND_CLASS());
            jsonObject.put("MODEL_NAME", object.getMODEL_NAME());
            jsonObject.put("MARKET_YEAR", object.getMARKET_YEAR());
            jsonObject.put("SERIES_NAME", object.getSERIES_NAME());
            jsonObject.put("SURFACE_IMG", object.getSURFACE_IMG());

            jsonObject.put("PLATE_NUMBER", object.getPLATE_NUMBER());
            jsonObject.put("VIN_CODE", object.getVIN_CODE());
            jsonObject.put("OWNER_NAME", object.getOWNER_NAME());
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
     * Reads elements by index and reuses FromJSON(JSONObject) for each one. getJSONObject throws
     * when an element is not an object, and the catch skips only that element. For [{…}, "x", {…}]
     * the list holds two entities, not three. An empty array gives an empty list.
     */
    @Override
    public List<SYS_USER_CAR> FromJSON(JSONArray jsonArray) {
        List<SYS_USER_CAR> list = new ArrayList<SYS_USER_CAR>();
        SYS_USER_CAR entity;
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
     * Serializes in list order, one array slot per entity. An empty list gives an empty array, and
     * a null list throws from the for-each.
     */
    @Override
    public JSONArray toJsonArray(List<SYS_USER_CAR> list) {
        JSONArray jsonArray=new JSONArray();
        JSONObject jsonObject;

        for (SYS_USER_CAR entity : list){
            jsonObject=toJsonObject(entity);
            jsonArray.put(jsonObject);
        }
        return jsonArray;
    }
}
