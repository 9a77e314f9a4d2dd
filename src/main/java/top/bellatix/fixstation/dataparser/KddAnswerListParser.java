/*
 * Translates KDD_ANSWER_LIST answer records to and from org.json objects. FromJSON(JSONObject) and
 * toJsonObject hold the field mapping and use identical key strings in both directions. The array
 * and list overloads loop over those two methods and share their handling of missing keys and
 * nulls. Each value, including the RS_FLOAT and RS_DATE slots, is carried as a string, and JSON
 * errors are printed and swallowed rather than thrown.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.KDD_ANSWER_LIST;

public class KddAnswerListParser extends BasicPaser<KDD_ANSWER_LIST> {

    @Override
    public KDD_ANSWER_LIST FromJSON(JSONObject jsonObject) {
        KDD_ANSWER_LIST answer=new KDD_ANSWER_LIST();

        answer.setCOMPANY_CODE( jsonObject.optString("COMPANY_CODE"));
        answer.setORG_ID( jsonObject.optString("ORG_ID"));
        answer.setANSWER_ID( jsonObject.optString("ANSWER_ID"));

        // QUESTION_ID is copied as text only, and nothing here checks it against any question
        // record.
        answer.setQUESTION_ID( jsonObject.optString("QUESTION_ID"));
        answer.setANSWER_CONTENT( jsonObject.optString("ANSWER_CONTENT"));
        answer.setHIT_FLAG( jsonObject.optString("HIT_FLAG"));

        answer.setMARK_FLAG( jsonObject.optString("MARK_FLAG"));
        answer.setREPLYER_ID( jsonObject.optString("REPLYER_ID"));
        answer.setREPLYER_NAME( jsonObject.optString("REPLYER_NAME"));

        answer.setRS_CHAR1( jsonObject.optString("RS_CHAR1"));
        answer.setRS_CHAR2( jsonObject.optString("RS_CHAR2"));
        answer.setRS_CHAR3( jsonObject.optString("RS_CHAR3"));
        answer.setRS_CHAR4( jsonObject.optString("RS_CHAR4"));
        answer.setRS_CHAR5( jsonObject.optString("RS_CHAR5"));
        answer.setRS_CHAR6( jsonObject.optString("RS_CHAR6"));

        // Numeric JSON values are turned into text, so "RS_FLOAT1": 2 is stored as the string "2".
        answer.setRS_FLOAT1( jsonObject.optString("RS_FLOAT1"));
        answer.setRS_FLOAT2( jsonObject.optString("RS_FLOAT2"));
        answer.setRS_FLOAT3( jsonObject.optString("RS_FLOAT3"));
        answer.setRS_FLOAT4( jsonObject.optString("RS_FLOAT4"));
        answer.setRS_FLOAT5( jsonObject.optString("RS_FLOAT5"));
        answer.setRS_FLOAT6( jsonObject.optString("RS_FLOAT6"));

        answer.setRS_DATE1( jsonObject.optString("RS_DATE1"));
        answer.setRS_DATE2( jsonObject.optString("RS_DATE2"));
        answer.setRS_DATE3( jsonObject.optString("RS_DATE3"));

        answer.setREMARK( jsonObject.optString("REMARK"));
        answer.setCREATION_DATE( jsonObject.optString("CREATION_DATE"));
        answer.setCREATED_BY( jsonObject.optString("CREATED_BY"));
        answer.setLAST_UPDATE_DATE( jsonObject.optString("LAST_UPDATE_DATE"));
        answer.setUPDATED_BY( jsonObject.optString("UPDATED_BY"));
        answer.setLAST_UPDATE_LOGIN( jsonObject.optString("LAST_UPDATE_LOGIN"));

        return answer;
    }

    @Override
    public JSONObject toJsonObject(KDD_ANSWER_LIST obj) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("COMPANY_CODE",obj.getCOMPANY_CODE());
            jsonObject.put("ORG_ID",obj.getORG_ID());
            jsonObject.put("ANSWER_ID",obj.getANSWER_ID());

            jsonObject.put("QUESTION_ID",obj.getQUESTION_ID());
            jsonObject.put("ANSWER_CONTENT",obj.getANSWER_CONTENT());
            jsonObject.put("HIT_FLAG",obj.getHIT_FLAG());

            jsonObject.put("MARK_FLAG",obj.getMARK_FLAG());
            jsonObject.put("REPLYER_ID",obj.getREPLYER_ID());
            jsonObject.put("REPLYER_NAME",obj.getREPLYER_NAME());

            jsonObject.put("RS_CHAR1",obj.getRS_CHAR1());
            jsonObject.put("RS_CHAR2",obj.getRS_CHAR2());
            jsonObject.put("RS_CHAR3",obj.getRS_CHAR3());
            jsonObject.put("RS_CHAR4",obj.getRS_CHAR4());
            jsonObject.put("RS_CHAR5",obj.getRS_CHAR5());
            jsonObject.put("RS_CHAR6",obj.getRS_CHAR6());

            jsonObject.put("RS_FLOAT1",obj.getRS_FLOAT1());
            jsonObject.put("RS_FLOAT2",obj.getRS_FLOAT2());
            jsonObject.put("RS_FLOAT3",obj.getRS_FLOAT3());
            jsonObject.put("RS_FLOAT4",obj.getRS_FLOAT4());
            jsonObject.put("RS_FLOAT5",obj.getRS_FLOAT5());
            jsonObject.put("RS_FLOAT6",obj.getRS_FLOAT6());

            jsonObject.put("RS_DATE1",obj.getRS_DATE1());
            jsonObject.put("RS_DATE2",obj.getRS_DATE2());
            jsonObject.put("RS_DATE3",obj.getRS_DATE3());

            jsonObject.put("REMARK",obj.getREMARK());
            jsonObject.put("CREATION_DATE",obj.getCREATION_DATE());
            jsonObject.put("CREATED_BY",obj.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE",obj.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY",obj.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN",obj.getLAST_UPDATE_LOGIN());

        } catch (JSONException e) {
            // Reaching here means a put failed. The keys after it are missing from the returned
            // object, and no error reaches the caller.
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public List<KDD_ANSWER_LIST> FromJSON(JSONArray jsonArray) {
        List<KDD_ANSWER_LIST>  data_list=new ArrayList<>();


        for(int i=0;i<jsonArray.length();i++){
            try {
                // A non-object entry throws here before the add, so only that entry is skipped and
                // later ones are still parsed.
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                KDD_ANSWER_LIST entity = this.FromJSON(JsonObject);
                data_list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return data_list;
    }

    @Override
    public JSONArray toJsonArray(List<KDD_ANSWER_LIST> objs) {
        JSONArray jsonArray=new JSONArray();

        for(KDD_ANSWER_LIST entity : objs){
            JSONObject obj=this.toJsonObject(entity);
            jsonArray.put(obj);
        }



        return jsonArray;
    }
}
