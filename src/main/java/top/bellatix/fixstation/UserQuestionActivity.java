/*
 * Lists the questions the logged-in user has asked, taken from a paged question service. Tapping a
 * question opens QuestionResponseActivity with its id. Long-pressing asks for confirmation and
 * then deletes the question. As in the other list screens, loading and deleting go through
 * getCurrentTime with a request code, and handleMessage maps that code to getMyQuestion or
 * deleteQuestion. deleteItem carries the chosen id from the dialog into the delete request.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.QuestionAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.KDD_QUESTION_LIST;

public class UserQuestionActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton button_back;
	private ListView listview_myquestion;
	/**
	 * Stays null until the first response parses to a non-null list; each reload replaces it with
	 * a new list.
	 */
	private List<KDD_QUESTION_LIST> myquestions=null;
	private QuestionAdapter adapter=null;
	private String deleteItem="";
	private static final int MYQUESTION_REQUEST=1;
	private static final int DELETE_REQUEST=2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Loads the question list as soon as the screen is created.
		getCurrentTime(MYQUESTION_REQUEST);
	}

	@Override
	void init() {
		setContentView(R.layout.activity_user_question);
		button_back=(ImageButton)findViewById(R.id.button_back);
		listview_myquestion=(ListView)findViewById(R.id.listview_myquestion);
		button_back.setOnClickListener(this);

		listview_myquestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				KDD_QUESTION_LIST question=myquestions.get(position);
				Intent answerIntent=new Intent(UserQuestionActivity.this,QuestionResponseActivity.class);
				// QUESTION_ID is the extra key the response screen receives.
				answerIntent.putExtra("QUESTION_ID", question.getQUESTION_ID());
				startActivity(answerIntent);
			}
		});

		listview_myquestion.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
										   long id) {
				// The id is captured before the dialog opens because the button callbacks run
				// later.
				deleteItem=myquestions.get(position).getQUESTION_ID();
				new AlertDialog.Builder(UserQuestionActivity.this).
						setTitle("删除此项记录?").setPositiveButton("删除", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The delete is skipped when the captured id is empty.
						if(StringUtils.isNotEmpty(deleteItem)){
							getCurrentTime(DELETE_REQUEST);
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Cancel clears the pending id, so a later confirm without a new long
						// press sends nothing.
						deleteItem="";
					}
				}).show();
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.button_back:
				finish();
				break;
		}

	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what){
			case MYQUESTION_REQUEST:
				getMyQuestion();
				break;
			case DELETE_REQUEST:
				deleteQuestion();
				break;
		}
		return super.handleMessage(msg);
	}

	/**
	 * Each response builds a new adapter around the freshly parsed list rather than notifying the
	 * old one, because myquestions itself is reassigned. A null parse leaves the previous list and
	 * adapter in place, and errors are ignored.
	 */
	private void getMyQuestion(){
		WSStringRequest request=new WSStringRequest("http://203.0.113.10/FastFix/KddService.asmx/GetKddQuestionListPaged",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						myquestions=GsonHelper.gson.fromJson(response, new TypeToken<List<KDD_QUESTION_LIST>>() {}.getType());
						if(myquestions!=null){
							adapter=new QuestionAdapter(UserQuestionActivity.this,myquestions);
							listview_myquestion.setAdapter(adapter);
						}
					}
				},new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		})
		{
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Uses a plain map instead of getBaseParam, so the base parameters sent by the
				// delete request are not included here.
				Map<String,String> params=new HashMap<String,String>();
				params.put("brandName", "");
				params.put("modelName", "");
				params.put("keyCode", "");
				// Only questionFlag carries a value, the user's id; brand, model, key and answer
				// filters are sent empty.
				params.put("questionFlag", appContext.getLoginUser().getUSER_ID());
				params.put("answerFlag", "");
				// Fixed range 0 to 30, so only that first slice is ever requested and no further
				// pages are loaded.
				params.put("startIndex", "0");
				params.put("endIndex", "30");
				params.put("wrapFlag", "false");
				return params;
			}
		};

		mQueue.add(request);
	}


	private void deleteQuestion(){
		WSStringRequest request=new WSStringRequest("http://203.0.113.10/FastFix/KddService.asmx/DeleteQuestion"
				,new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// On success the whole list is reloaded from the server instead of the row being
				// removed locally; otherwise the raw response text is shown in a toast.
				if(StringHelper.isSuccess(response)){
					getMyQuestion();
				}else{
					Toast.makeText(UserQuestionActivity.this, response, Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}
		}){

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String,String> params= getBaseParam(appContext.getLoginUser(),bjTimeString);
				params.put("Id",deleteItem);
				return params;
			}
		};
		mQueue.add(request);
	}

}
