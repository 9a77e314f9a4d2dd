/*
 * Collects free-text feedback from the logged-in user and posts it to the feedback service as a
 * JSON record. The record is built once in onCreate with the user's id and name. Each submit
 * stores the text in it, clears the field, and sends the request through getCurrentTime and
 * handleMessage. When the send fails, the stored text is put back into the field so the user does
 * not lose it.
 */
package top.bellatix.fixstation;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datamodel.ICM_FEEDBACK;
import top.bellatix.fixstation.datamodel.STRING_RESULT;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton button_back;
	private Button button_submit;
	private EditText edittext_feedback;
	private static final int FEEDBACK_REQUEST = 0;
	/**
	 * Reused across submits; after onCreate, only FEEDBACK_CONTENT changes.
	 */
	private ICM_FEEDBACK feedBack = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		feedBack = new ICM_FEEDBACK();
		feedBack.setCREATED_BY(appContext.getLoginUser().getUSER_ID());
		// Fixed category string that marks the feedback as sent from the shop side.
		feedBack.setFEEDBACK_TYPE("店端用户反馈");
		feedBack.setFEEDBACK_NAME(appContext.getLoginUser().getUSER_NAME());
	}

	@Override
	void init() {
		setContentView(R.layout.activity_feedback);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_submit = (Button) findViewById(R.id.button_submit);
		edittext_feedback = (EditText) findViewById(R.id.edittext_feedback);
		button_back.setOnClickListener(this);
		button_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_submit:
			// Whitespace-only input is ignored, but the text is stored untrimmed.
			if (edittext_feedback.getText().toString().trim().length() > 0) {
				feedBack.setFEEDBACK_CONTENT(edittext_feedback.getText()
						.toString());
				getCurrentTime(FEEDBACK_REQUEST);
				// The field is cleared before any reply arrives. The failure paths restore it from
				// feedBack.
				edittext_feedback.setText("");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case FEEDBACK_REQUEST:
			setFeedback();
			break;
		// A network failure reported through this flag also restores the typed text.
		case NET_FAILED_FLAG:
			edittext_feedback.setText(feedBack.getFEEDBACK_CONTENT());
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}
	
	private void setFeedback() {
		GsonRequest<STRING_RESULT> request = new GsonRequest<STRING_RESULT>(
				"http://203.0.113.10/FastFix/ICMService.asmx/CreateFeedBack", STRING_RESULT.class,
				new Response.Listener<STRING_RESULT>() {
					@Override
					public void onResponse(STRING_RESULT response) {
						// Success is decided by StringHelper.isSuccess on RESULT. Otherwise DATA
						// is shown and the text is restored.
						if (StringHelper.isSuccess(response.getRESULT())) {
							Toast.makeText(FeedbackActivity.this,
									"信息已反馈，感谢您的支持", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(FeedbackActivity.this,
									response.getDATA(), Toast.LENGTH_SHORT)
									.show();
							edittext_feedback.setText(feedBack
									.getFEEDBACK_CONTENT());
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						Toast.makeText(FeedbackActivity.this, "网络故障",
								Toast.LENGTH_SHORT).show();
						edittext_feedback.setText(feedBack.getFEEDBACK_CONTENT());
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				map.put("transData", GsonHelper.gson.toJson(feedBack));
				return map;
			}
		};
		mQueue.add(request);
	}
}
