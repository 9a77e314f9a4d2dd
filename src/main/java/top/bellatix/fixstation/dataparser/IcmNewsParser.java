/*
 * Maps ICM_NEWS records to and from org.json objects, using one JSON key per field, each key
 * spelled exactly like its getter and setter suffix. The two single-record methods hold the field
 * mapping, and the list and array methods just loop over them. A key added or renamed in one
 * single-record method must be matched in the other, or a round trip loses that field. Every value
 * is read as a string, and JSONExceptions are caught and printed rather than passed to the caller.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.ICM_NEWS;

public class IcmNewsParser extends  BasicPaser<ICM_NEWS> {
    @Override
    public ICM_NEWS FromJSON(JSONObject jsonObject) {
        ICM_NEWS newsInfo=new ICM_NEWS();

        newsInfo.setCOMPANY_CODE(jsonObject.optString("COMPANY_CODE"));
        newsInfo.setORG_ID(jsonObject.optString("ORG_ID"));
        newsInfo.setNEWS_ID(jsonObject.optString("NEWS_ID"));

        newsInfo.setNEWS_DATE(jsonObject.optString("NEWS_DATE"));
        newsInfo.setNEWS_TITLE(jsonObject.optString("NEWS_TITLE"));
        newsInfo.setNEWS_CATALOG(jsonObject.optString("NEWS_CATALOG"));

        newsInfo.setNEWS_LABLE(jsonObject.optString("NEWS_LABLE"));
        newsInfo.setNEWS_CONTENT(jsonObject.optString("NEWS_CONTENT"));
        newsInfo.setNEWS_LINK(jsonObject.optString("NEWS_LINK"));

        newsInfo.setHOT_FLAG(jsonObject.optString("HOT_FLAG"));
        newsInfo.setTOP_FLAG(jsonObject.optString("TOP_FLAG"));
        newsInfo.setCOMMENT_FLAG(jsonObject.optString("COMMENT_FLAG"));

        newsInfo.setANONYMOUS_FLAG(jsonObject.optString("ANONYMOUS_FLAG"));
        newsInfo.setNEWS_SEQ(jsonObject.optString("NEWS_SEQ"));
        newsInfo.setEDITOR_NAME(jsonObject.optString("EDITOR_NAME"));

        newsInfo.setRS_CHAR1(jsonObject.optString("RS_CHAR1"));
        newsInfo.setRS_CHAR2(jsonObject.optString("RS_CHAR2"));
        newsInfo.setRS_CHAR3(jsonObject.optString("RS_CHAR3"));

        // The RS_FLOAT and RS_DATE values are read as plain strings, with no number or date
        // parsing here, so 12.5 is kept as the text "12.5".
        newsInfo.setRS_FLOAT1(jsonObject.optString("RS_FLOAT1"));
        newsInfo.setRS_FLOAT2(jsonObject.optString("RS_FLOAT2"));

        newsInfo.setRS_DATE1(jsonObject.optString("RS_DATE1"));
        newsInfo.setRS_DATE2(jsonObject.optString("RS_DATE2"));
        newsInfo.setREMARK(jsonObject.optString("REMARK"));


        newsInfo.setCREATION_DATE(jsonObject.optString("CREATION_DATE"));
        newsInfo.setCREATED_BY(jsonObject.optString("CREATED_BY"));
        newsInfo.setLAST_UPDATE_DATE(jsonObject.optString("LAST_UPDATE_DATE"));
        newsInfo.setUPDATED_BY(jsonObject.optString("UPDATED_BY"));
        newsInfo.setLAST_UPDATE_LOGIN(jsonObject.optString("LAST_UPDATE_LOGIN"));



        return newsInfo;
    }

    @Override
    public JSONObject toJsonObject(ICM_NEWS obj) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("COMPANY_CODE",obj.getCOMPANY_CODE());
            jsonObject.put("ORG_ID",obj.getORG_ID());
            jsonObject.put("NEWS_ID",obj.getNEWS_ID());

            jsonObject.put("NEWS_DATE",obj.getNEWS_DATE());
            jsonObject.put("NEWS_TITLE",obj.getNEWS_TITLE());
            jsonObject.put("NEWS_CATALOG",obj.getNEWS_CATALOG());

            jsonObject.put("NEWS_LABLE",obj.getNEWS_LABLE());
            jsonObject.put("NEWS_CONTENT",obj.getNEWS_CONTENT());
            jsonObject.put("NEWS_LINK",obj.getNEWS_LINK());

            jsonObject.put("HOT_FLAG",obj.getHOT_FLAG());
            jsonObject.put("TOP_FLAG",obj.getTOP_FLAG());
            jsonObject.put("COMMENT_FLAG",obj.getCOMMENT_FLAG());

            jsonObject.put("ANONYMOUS_FLAG",obj.getANONYMOUS_FLAG());
            jsonObject.put("NEWS_SEQ",obj.getNEWS_SEQ());
            jsonObject.put("EDITOR_NAME",obj.getEDITOR_NAME());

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
            // If any put throws, the keys after it are skipped, and the partly filled object is
            // still returned below.
            e.printStackTrace();
        }
        return jsonObject;
    }

    @Override
    public List<ICM_NEWS> FromJSON(JSONArray jsonArray) {
        List<ICM_NEWS>  data_list=new ArrayList<>();


        for(int i=0;i<jsonArray.length();i++){
            try {
                // getJSONObject throws when the element at i is not a JSON object. That element is
                // skipped and the loop goes on, so for [obj, 7, obj] the result holds two records.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                ICM_NEWS entity = this.FromJSON(JsonObject);
                data_list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return data_list;
    }

    @Override
    public JSONArray toJsonArray(List<ICM_NEWS> objs) {
        JSONArray jsonArray=new JSONArray();

        for(ICM_NEWS entity : objs){
            JSONObject obj=this.toJsonObject(entity);
            jsonArray.put(obj);
        }



        return jsonArray;
    }
}
