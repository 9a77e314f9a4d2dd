/*
 * Resets the password of a registered mobile number using an SMS code. Typing an 11-digit number
 * triggers a registration check that can enable the send-code button, and sending starts a
 * countdown that keeps the button disabled. In onStop the remaining seconds, phone and a timestamp
 * go to shared preferences, so onCreate can resume an unfinished countdown. Submitting checks
 * phone, password length and code locally, then posts them to the change-password service and
 * closes with RESULT_OK on success.
 */
package top.bellatix.fixstation;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.STRING_RESULT;

public class PwdResetActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton button_back;
	private EditText edit_phone;
	private EditText edit_validate;
	private EditText edit_password;
	private Button button_getvalid;
	private Button button_signin;
	private TextView textview_warn;
	private ProgressBar progress_phone;
	private TextView textview_valid;

	private SharedPreferences preferences;
	/**
	 * Seconds left on the SMS cooldown, with 0 meaning no countdown; shared by the timer, the
	 * registration reply and saveState.
	 */
	private int secondLeft = 0;
	/**
	 * Phone used for the SMS and the password change; onCreate also checks it to know whether a
	 * saved countdown was restored.
	 */
	private String currentPhone = "";
	private String newpwd = "";
	private CountDownTimer cdt = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("PASSWORD",
				Context.MODE_PRIVATE);

		// Resume an SMS countdown that was still running when the screen was left
		if (preferences != null) {
			// A positive saved count means the cooldown was still running at the last onStop.
			int lastSencondLeft = preferences.getInt("SECOND_LEFT",
					0);
			if (lastSencondLeft > 0) {
				String phoneNo = preferences.getString("PHONE", "");
				if (StringUtils.isNotEmpty(phoneNo) && phoneNo.length() == 11) {
					edit_phone.setText(phoneNo);
					currentPhone = phoneNo;

					long lastCloseTime = preferences.getLong("TIME",
							0);
					long currentTime = System.currentTimeMillis();
					if (lastCloseTime != 0) {
						// Whole elapsed seconds are subtracted: 40 seconds saved and 15 passed
						// leave 25. If no whole second passed or the saved time has run out,
						// currentPhone is cleared so the intent's phone is used below.
						int timePass = (int) ((currentTime - lastCloseTime) / 1000);
						if (timePass > 0 && timePass < lastSencondLeft) {
							secondLeft = lastSencondLeft - timePass;
							countingDown();
						} else {
							currentPhone = "";
						}
					} else {
						currentPhone = "";
					}
				}
			}
		}

		edit_phone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit reaching exactly 11 characters sends a new registration check; any
				// other length disables the send button, and the warning is hidden on every edit.
				if (edit_phone.getText().length() == 11) {
					checkPhoneRegister();
				} else if (button_getvalid.isEnabled()) {
					button_getvalid.setEnabled(false);
				}
				textview_warn.setVisibility(View.INVISIBLE);
			}
		});

		// When nothing was restored, the intent's phone fills the field, which also fires the
		// watcher above.
		if (StringUtils.isEmpty(currentPhone)) {
			String phone = getIntent().getStringExtra("PHONE");
			currentPhone = phone;
			edit_phone.setText(phone);
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_pwd_reset);
		button_back = (ImageButton) findViewById(R.id.button_back);
		edit_phone = (EditText) findViewById(R.id.edit_phone);
		edit_validate = (EditText) findViewById(R.id.edit_validate);
		edit_password = (EditText) findViewById(R.id.edit_password);
		button_getvalid = (Button) findViewById(R.id.button_getvalid);
		button_signin = (Button) findViewById(R.id.button_signin);
		textview_warn = (TextView) findViewById(R.id.textview_warn);
		progress_phone = (ProgressBar) findViewById(R.id.progress_phone);
		textview_valid = (TextView) findViewById(R.id.textview_valid);

		button_back.setOnClickListener(this);
		button_getvalid.setOnClickListener(this);
		button_signin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			this.setResult(RESULT_CANCELED);
			this.finish();
			break;
		case R.id.button_getvalid:
			currentPhone = edit_phone.getText().toString().trim();
			if (currentPhone.length() == 11) {
				// The cooldown starts at once and does not depend on the SMS reply.
				secondLeft = 65;
				countingDown();
				sendValidMessage();
			}
			break;
		case R.id.button_signin:
			// Rules are checked in order, so only the first failure shows: 11-character phone,
			// trimmed password of at least 6 characters, then a non-empty code.
			if (edit_phone.getText().toString().trim().length() != 11) {
				Toast.makeText(this, "手机号不正确", Toast.LENGTH_SHORT).show();
			} else if (edit_password.getText().toString().trim().length() < 6) {
				Toast.makeText(this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
			} else if (StringUtils.isEmpty(edit_validate.getText().toString()
					.trim())) {
				Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
			} else {
				currentPhone = edit_phone.getText().toString().trim();
				newpwd = edit_password.getText().toString().trim();
				startProgressDialog("请求更改...");
				changePwd();
			}
			break;
		default:
			break;
		}
	}

	private void countingDown() {
		// Runs a one-second timer for secondLeft seconds; each tick decrements secondLeft and
		// shows it on the button, and the finish resets it to 0 and re-enables the button.
		button_getvalid.setEnabled(false);
		if (secondLeft > 0 && secondLeft <= 70) {
			cdt = new CountDownTimer(secondLeft * 1000, 1000) {

				@Override
				public void onTick(long millisUntilFinished) {
					secondLeft--;
					button_getvalid.setText(secondLeft + "秒");
				}

				@Override
				public void onFinish() {
					secondLeft = 0;
					button_getvalid.setEnabled(true);
					button_getvalid.setText("发送验证码");
				}
			};
		}
		cdt.start();
	}

	private void checkPhoneRegister() {
		// A spinner shows while the server checks the typed number and is hidden on both reply and
		// error.
		progress_phone.setVisibility(View.VISIBLE);

		GsonRequest<STRING_RESULT> request = new GsonRequest<STRING_RESULT>(
				"http://203.0.113.10/FastFix/SecurityService.asmx/CheckRegMobileNo",
				STRING_RESULT.class,
				new Response.Listener<STRING_RESULT>() {

					@Override
					public void onResponse(STRING_RESULT response) {
						if (response != null) {
							if (StringHelper.isN(response.getRESULT())) {
								// The reply may arrive after further edits or a send, so the
								// button is enabled only if the field still holds 11 characters
								// and no cooldown runs.
								if (edit_phone.getText().toString().trim()
										.length() == 11 && secondLeft <= 0) {
									button_getvalid.setEnabled(true);
								}
							} else {
								textview_warn.setVisibility(View.VISIBLE);
								textview_warn.setText("号码尚未注册");
							}
						}
						progress_phone.setVisibility(View.GONE);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						progress_phone.setVisibility(View.GONE);
					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// The number is read from the field when the parameters are requested, not from
				// currentPhone.
				params.put("mobileNo", edit_phone.getText().toString().trim());
				params.put("wrapFlag", "false");
				return params;
			}
		};
		mQueue.add(request);
	}

	private void sendValidMessage() {

		// Asks the message service to send a code to the typed number; a failed reply is reported
		// as cooldown, and network errors are only logged.
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/MsgService.asmx/QueryMsgValidCode",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						if (StringHelper.isSuccess(response)) {
							Toast.makeText(PwdResetActivity.this, "短信息已经发送",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(PwdResetActivity.this, "短信冷却中，稍后再试",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("mobileNo", edit_phone.getText().toString().trim());
				params.put("wrapFlag", "false");
				return params;
			}
		};

		mQueue.add(request);
	}

	private void changePwd() {
		// Posts the phone, new password and SMS code; success returns RESULT_OK and closes,
		// otherwise the server's reply text is shown under the form, and the progress dialog
		// closes in every case.
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/SecurityService.asmx/ChangePassword",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						if (StringHelper.isSuccess(response)) {
							PwdResetActivity.this.setResult(RESULT_OK);
							PwdResetActivity.this.finish();
						} else {
							textview_valid.setVisibility(View.VISIBLE);
							textview_valid.setText(response);
						}
						stopProgressDialog();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						stopProgressDialog();
					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("mobileNo", currentPhone);
				params.put("password", newpwd);
				params.put("msgCode", edit_validate.getText().toString().trim());
				params.put("wrapFlag", "false");
				return params;
			}

		};
		mQueue.add(request);
	}

	@Override
	public boolean handleMessage(Message msg) {
		return super.handleMessage(msg);
	}

	private void saveState() {
		// Stores the remaining seconds, phone and current time so onCreate can subtract the time
		// spent away; commit writes synchronously.
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("SECOND_LEFT", secondLeft);
		editor.putString("PHONE", currentPhone);
		editor.putLong("TIME", System.currentTimeMillis());
		editor.commit();
	}

	@Override
	protected void onStop() {
		// Saving in onStop covers both leaving and finishing the screen, so a later open can
		// resume the cooldown.
		saveState();
		super.onStop();
	}

}
