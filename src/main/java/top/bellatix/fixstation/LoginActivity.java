/*
 * Phone-and-password sign-in screen. It prefills both fields from saved preferences, requires an
 * 11-character phone and a password of at least 6 characters, then asks for the current time with
 * LOGIN_REQUEST; handleMessage turns that into getLoginUser, which posts the credentials. A reply
 * with a user id becomes the logged-in user and the screen finishes with RESULT_OK; otherwise the
 * server's remark or an error text shows in the warning line, which hides again as soon as either
 * field is edited. A forgot-password link opens the reset screen with the typed phone.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.SYS_USER;

/**
 * 个人登录模块
 */
public class LoginActivity extends BaseActivity implements
		View.OnClickListener, Response.ErrorListener {
	private EditText edit_phone, edit_password;
	private Button signin_button;
	private ImageButton button_back;
	private TextView textview_forget, textview_war;
	/**
	 * Message code passed to getCurrentTime and matched in handleMessage to send the login.
	 */
	private static final int LOGIN_REQUEST = 0;
	/**
	 * Request code for the reset screen, checked in onActivityResult.
	 */
	private static final int FORGET_ACTION = 1;
	/**
	 * Holds the credentials checked at sign-in; getParams reads it when the login request is sent.
	 */
	private SYS_USER user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fields are filled after super.onCreate, so init must already have looked up the
		// views by then.
		edit_phone.setText(appContext.getUsPreferences().getString(
				"LOGIN_USER_PHONE_STRING", ""));
		edit_password.setText(appContext.getUsPreferences().getString(
				"LOGIN_USER_PWD_STRING", ""));

		user=new SYS_USER();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == FORGET_ACTION) {
			if (resultCode == RESULT_OK) {
				// Only a successful reset shows the hint; the fields keep their current text.
				Toast.makeText(this, "您已重置了密码，请用新密码进行登录", Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_login);

		edit_phone = (EditText) findViewById(R.id.edit_phone);
		edit_password = (EditText) findViewById(R.id.edit_password);
		this.signin_button = (Button) findViewById(R.id.signin_button);
		button_back = (ImageButton) findViewById(R.id.button_back);
		textview_forget = (TextView) findViewById(R.id.textview_forget);
		textview_war = (TextView) findViewById(R.id.textview_war);
		signin_button.setOnClickListener(this);
		button_back.setOnClickListener(this);
		textview_forget.setOnClickListener(this);

		TextWatcher tw = new TextWatcher() {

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
				// Any edit to either field hides a shown warning.
				if (textview_war.getVisibility()==View.VISIBLE) {
					textview_war.setVisibility(View.INVISIBLE);
				}
			}
		};

		edit_phone.addTextChangedListener(tw);
		edit_password.addTextChangedListener(tw);
	}

	private void setWarnText(String s) {
		textview_war.setText(s);
		textview_war.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.textview_forget:
			Intent resetIntent = new Intent(this, PwdResetActivity.class);
			resetIntent.putExtra("PHONE", edit_phone.getText().toString().trim());
			startActivityForResult(resetIntent, FORGET_ACTION);
			break;
		case R.id.signin_button:
			// Lengths are checked on the untrimmed text, while the values stored on user are
			// trimmed.
			if (edit_phone.getText().toString().length() != 11) {
				setWarnText("请正确填写11位手机号");
			} else {
				if (edit_password.getText().toString().length() < 6) {
					setWarnText("密码至少6位");
				} else {
					user.setPASSWORD(edit_password.getText().toString().trim());
					user.setMOBILE_NO(edit_phone.getText().toString().trim());
					// The dialog opens once the time request is issued; the login reply or the
					// error handler closes it.
					getCurrentTime(LOGIN_REQUEST);
					startProgressDialog("校验账户中...");
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case LOGIN_REQUEST:
			getLoginUser();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
		// Returns false whatever the base class returns.
		return false;
	}

	private void getLoginUser() {
		WSStringRequest loginRequest = new WSStringRequest(
				"http://203.0.113.10/FastFix/SecurityService.asmx/LoginUser", new Response.Listener<String>() {

					@Override
					public void onResponse(String s) {
						// An empty body parses to null and shows the raw reply after the failure
						// prefix; a user without an id shows its REMARK as the reason.
						SYS_USER loginUser = GsonHelper.gson.fromJson(s, SYS_USER.class);
						if (loginUser != null) {
							if (!StringHelper.isEmpty(loginUser.getUSER_ID())) {
								// The typed password is set on the returned user so the stored
								// login user carries it.
								loginUser.setPASSWORD(edit_password.getText()
										.toString().trim());
								appContext.setLoginUser(loginUser);
								appContext.setIsLogined(true);
								setResult(RESULT_OK);
								finish();
							} else {
								setWarnText(loginUser.getREMARK());
							}
						} else {
							setWarnText("登录失败:" + s);
						}
						stopProgressDialog();
					}
				}, this) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return getBaseParam(user, bjTimeString);
			}

		};
		mQueue.add(loginRequest);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Any Volley failure of the login request shows a network error, logs the cause and closes
		// the dialog.
		setWarnText("网络请求错误");
		Flog.LogE("LoginActivity.getLoginUser", error.toString());
		stopProgressDialog();
	}

}
