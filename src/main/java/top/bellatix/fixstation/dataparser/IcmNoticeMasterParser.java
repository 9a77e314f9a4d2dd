/*
 * Converts ICM_NOTICE_MASTER records between their model form and org.json objects, one same-named
 * key per field. The single-record methods do the field work, and the array and list methods loop
 * over them. Every field is carried as a string.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.ICM_NOTICE_MASTER;

public class IcmNoticeMasterParser extends BasicPaser<ICM_NOTICE_MASTER> {
    @Override
    public ICM_NOTICE_MASTER FromJSON(JSONObject jsonObject) {
        ICM_NOTICE_MASTER noticeInfo=new ICM_NOTICE_MASTER();

        noticeInfo.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        noticeInfo.setORG_ID(jsonObject.optString("ORG_ID"));
        noticeInfo.setNOTICE_ID(jsonObject.optString("NOTICE_ID"));

        noticeInfo.setNOTICE_TITLE(jsonObject.optString("NOTICE_TITLE"));
        noticeInfo.setNOTICE_CONTENT(jsonObject.optString("NOTICE_CONTENT"));
        // TOP_FLAG is stored as the raw text it carries, and nothing here limits it to particular
        // values.
        noticeInfo.setTOP_FLAG(jsonObject.optString("TOP_FLAG"));


        noticeInfo.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));
        noticeInfo.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));
        noticeInfo.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));
        noticeInfo.setRS_FLOAT1(jsonObject.optString("RS_FLOAT1"));
        noticeInfo.setRS_FLOAT2(jsonObject.optString("RS_FLOAT2"));
        noticeInfo.setRS_DATE1(jsonObject.optString("RS_DATE1"));
        noticeInfo.setRS_DATE2(jsonObject.optString("RS_DATE2"));
        noticeInfo.setREMARK(jsonObject.optString("REMARK"));

        noticeInfo.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        noticeInfo.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        noticeInfo.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        noticeInfo.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        noticeInfo.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));

        return noticeInfo;
    }
    @Override
    public JSONObject toJsonObject(ICM_NOTICE_MASTER obj) {
        JSONObject jsonObject=new JSONObject();
        try {

        jsonObject.put("COMPANY_CODE",obj.getCOMPANY_CODE());
        jsonObject.put("ORG_ID",obj.getORG_ID());
        jsonObject.put("NOTICE_ID",obj.getNOTICE_ID());

        jsonObject.put("NOTICE_TITLE",obj.getNOTICE_TITLE());
        jsonObject.put("NOTICE_CONTENT",obj.getNOTICE_CONTENT());
        jsonObject.put("TOP_FLAG",obj.getTOP_FLAG());

        jsonObject.put("RS_CHAR1",obj.getRS_CHAR1());
        jsonObject.put("RS_CHAR2",obj.getRS_CHAR2());
        jsonObject.put("RS_CHAR3",obj.getRS_CHAR3());
        jsonObject.put("RS_FLOAT1",obj.getRS_FLOAT1());
        jsonObject.put("RS_FLOAT2",obj.getRS_FLOAT2());
        jsonObject.put("RS_DATE1",obj.getRS_DATE1());
        jsonObject.put("RS_DATE2",obj.getRS_DATE2());
        jsonObject.put("REMARK",obj.getREMARK());

        jsonObject.put("CREATION_DATE",obj.getCREATION_DATE());
        jsonObject.put("CREATED_BY",obj.getCREATED_BY());
        jsonObject.put("LAST_UPDATE_DATE",obj.getLAST_UPDATE_DATE());
        jsonObject.put("UPDATED_BY",obj.getUPDATED_BY());
        jsonObject.put("LAST_UPDATE_LOGIN",obj.getLAST_UPDATE_LOGIN());

        } catch (JSONException e) {
            // A JSONException from any put ends the writes early, and the caller still gets the
            // object with whatever keys were set before it.
            e.printStackTrace();
        }
        return jsonObject;
    }


    @Override
    public List<ICM_NOTICE_MASTER> FromJSON(JSONArray jsonArray) {

        List<ICM_NOTICE_MASTER>  data_list=new ArrayList<>();


        for(int i=0;i<jsonArray.length();i++){
            try {
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                ICM_NOTICE_MASTER entity = this.FromJSON(JsonObject);
                data_list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return data_list;
    }

    @Override
    public JSONArray toJsonArray(List<ICM_NOTICE_MASTER> objs) {
        JSONArray jsonArray=new JSONArray();

        for(ICM_NOTICE_MASTER entity : objs){
            JSONObject obj=this.toJsonObject(entity);
            jsonArray.put(obj);
        }


        return jsonArray;
    }
}
