/*
 * Converts KDD_QUESTION_LIST question records to and from org.json objects, mapping fifteen fields
 * to keys of the same names in both directions. The list and array methods reuse the single-record
 * pair, so all four methods share one key set and one way of treating missing or null values.
 */
package top.bellatix.fixstation.dataparser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.bellatix.fixstation.datamodel.KDD_QUESTION_LIST;

public class KddQuestionListParser  extends BasicPaser<KDD_QUESTION_LIST> {
    @Override
    public KDD_QUESTION_LIST FromJSON(JSONObject jsonObject) {
        KDD_QUESTION_LIST question=new KDD_QUESTION_LIST();

        question.setQUESTION_ID( jsonObject.optString("QUESTION_ID"));
        question.setQUESTION_TITLE( jsonObject.optString("QUESTION_TITLE"));
        question.setQUESTION_DESC( jsonObject.optString("QUESTION_DESC"));

        // CURRENT_STATE is kept as raw text, and no set of allowed states is enforced here.
        question.setCURRENT_STATE( jsonObject.optString("CURRENT_STATE"));
        question.setBRAND_NAME( jsonObject.optString("BRAND_NAME"));
        question.setBRAND_CLASS( jsonObject.optString("BRAND_CLASS"));
        question.setMODEL_NAME( jsonObject.optString("MODEL_NAME"));
        question.setSERIES_NAME( jsonObject.optString("SERIES_NAME"));

        question.setRS_CHAR1( jsonObject.optString("RS_CHAR1"));

        question.setREMARK( jsonObject.optString("REMARK"));
        question.setCREATION_DATE( jsonObject.optString("CREATION_DATE"));
        question.setCREATED_BY( jsonObject.optString("CREATED_BY"));
        question.setLAST_UPDATE_DATE( jsonObject.optString("LAST_UPDATE_DATE"));
        question.setUPDATED_BY( jsonObject.optString("UPDATED_BY"));
        question.setLAST_UPDATE_LOGIN( jsonObject.optString("LAST_UPDATE_LOGIN"));

        return question;
    }

    @Override
    public JSONObject toJsonObject(KDD_QUESTION_LIST obj) {
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("QUESTION_ID",obj.getQUESTION_ID());
            jsonObject.put("QUESTION_TITLE",obj.getQUESTION_TITLE());
            jsonObject.put("QUESTION_DESC",obj.getQUESTION_DESC());

            jsonObject.put("CURRENT_STATE",obj.getCURRENT_STATE());
            jsonObject.put("BRAND_NAME",obj.getBRAND_NAME());
            jsonObject.put("BRAND_CLASS",obj.getBRAND_CLASS());
            jsonObject.put("MODEL_NAME",obj.getMODEL_NAME());
            jsonObject.put("SERIES_NAME",obj.getSERIES_NAME());

            jsonObject.put("RS_CHAR1",obj.getRS_CHAR1());

            jsonObject.put("REMARK",obj.getREMARK());
            jsonObject.put("CREATION_DATE",obj.getCREATION_DATE());
            jsonObject.put("CREATED_BY",obj.getCREATED_BY());
            jsonObject.put("LAST_UPDATE_DATE",obj.getLAST_UPDATE_DATE());
            jsonObject.put("UPDATED_BY",obj.getUPDATED_BY());
            jsonObject.put("LAST_UPDATE_LOGIN",obj.getLAST_UPDATE_LOGIN());

        } catch (JSONException e) {
            // Any put that throws stops the remaining writes, and the object is returned as far as
            // it got.
            e.printStackTrace();
        }

        return jsonObject;
    }

    @Override
    public List<KDD_QUESTION_LIST> FromJSON(JSONArray jsonArray) {

        List<KDD_QUESTION_LIST>  data_list=new ArrayList<>();


        for(int i=0;i<jsonArray.length();i++){
            try {
                JSONObject JsonObject = jsonArray.getJSONObject(i);
                KDD_QUESTION_LIST entity = this.FromJSON(JsonObject);
                data_list.add(entity);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        return data_list;

    }

    @Override
    public JSONArray toJsonArray(List<KDD_QUESTION_LIST> objs) {
        JSONArray jsonArray=new JSONArray();

        for(KDD_QUESTION_LIST entity : objs){
            JSONObject obj=this.toJsonObject(entity);
            jsonArray.put(obj);
        }




        return jsonArray;
    }
}
