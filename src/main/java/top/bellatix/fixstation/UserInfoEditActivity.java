/*
 * Shows the logged-in user's name, gender and mobile number and lets the user change them. Tapping
 * the name or gender row opens a dialog. Its commit callback builds editUser, a copy of the login
 * user carrying the one change, and calls getCurrentTime with SAVEUSER_REQUEST, the same code that
 * handleMessage answers by calling saveUser. saveUser posts editUser to the update service, and
 * only a "Y" reply copies the name and gender onto the login user and redraws. A new phone number
 * is reached only through the password check and then the phone change screen.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Map;

import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.SYS_USER;

/**
 * 个人资料：姓名、性别、手机号
 */
public class UserInfoEditActivity extends BaseFragmentActivity implements View.OnClickListener,
		TitleTextDialogFragment.TitleTextDialogDoneListener,
		GenderSelectDialogFragment.GenderDialogDoneListener {

	/**
	 * Request codes: the two dialogs are built with NAME_DIALOG and GENDER_DIALOG, PASSWORD_VALID
	 * ties startActivityForResult to onActivityResult, and SAVEUSER_REQUEST is the message code
	 * that leads to saveUser.
	 */
	private static final int NAME_DIALOG = 0;
	private static final int GENDER_DIALOG = 1;
	private static final int PASSWORD_VALID = 2;
	private static final int SAVEUSER_REQUEST = 3;

	private ImageButton button_back;
	private RelativeLayout layout_name, layout_gender, layout_phone;
	private TextView textview_name, textview_gender, textview_phone;

	/** 登录用户的副本，带着正在保存的修改 */
	private SYS_USER editUser;

	@Override
	protected void onResume() {
		super.onResume();
		// The texts are refilled from the login user on every resume, so they are current when the
		// user comes back from another screen.
		setView();
	}

	private void setView() {
		SYS_USER user = appContext.getLoginUser();
		textview_name.setText(user.getUSER_NAME());
		textview_gender.setText(user.getGENDER());
		textview_phone.setText(user.getMOBILE_NO());
	}

	@Override
	void init() {
		// setView depends on the text views found here; without them it would fail on resume.
		setContentView(R.layout.activity_user_info_edit);
		button_back = (ImageButton) findViewById(R.id.button_back);
		layout_name = (RelativeLayout) findViewById(R.id.layout_name);
		layout_gender = (RelativeLayout) findViewById(R.id.layout_gender);
		layout_phone = (RelativeLayout) findViewById(R.id.layout_phone);
		textview_name = (TextView) findViewById(R.id.textview_name);
		textview_gender = (TextView) findViewById(R.id.textview_gender);
		textview_phone = (TextView) findViewById(R.id.textview_phone);

		button_back.setOnClickListener(this);
		layout_name.setOnClickListener(this);
		layout_gender.setOnClickListener(this);
		layout_phone.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.layout_name:
			// The dialog is filled in with the current name, and the entered text comes back in
			// onTextCommitListener.
			new TitleTextDialogFragment(NAME_DIALOG, "姓名", "请输入姓名",
					appContext.getLoginUser().getUSER_NAME(), true).show(getSupportFragmentManager(), "nameChange");
			break;
		case R.id.layout_gender:
			String gender = appContext.getLoginUser().getGENDER();
			// Maps the stored text to the dialog's choice: "男" to CHOOSE_MALE, "女" to
			// CHOOSE_FEMALE, and anything else, null included, to -1.
			new GenderSelectDialogFragment(GENDER_DIALOG, "男".equals(gender) ? GenderSelectDialogFragment.CHOOSE_MALE
					: "女".equals(gender) ? GenderSelectDialogFragment.CHOOSE_FEMALE : -1)
					.show(getSupportFragmentManager(), "genderChange");
			break;
		case R.id.layout_phone:
			// The phone can only be changed after the password screen returns RESULT_OK.
			startActivityForResult(new Intent(this, PasswordValidActivity.class), PASSWORD_VALID);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result, such as the user backing out, leaves this screen as it is.
		if (requestCode == PASSWORD_VALID && resultCode == RESULT_OK) {
			startActivity(new Intent(this, PhoneChangeActivity.class));
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case SAVEUSER_REQUEST:
			saveUser();
			break;
		}
		// Every message, SAVEUSER_REQUEST included, is still passed on to the base class after it
		// is handled here.
		return super.handleMessage(msg);
	}

	/**
	 * 保存修改后的用户信息，成功后写回登录用户
	 */
	private void saveUser() {
		// The request is asynchronous, and onResponse reads editUser when the reply arrives, not
		// when the request is made.
		WSStringRequest request = new WSStringRequest("http://203.0.113.10/FastFix/SecurityService.asmx/UpdateUser",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Any reply other than "Y" is shown as the error text, and the login user
						// keeps its old values.
						if ("Y".equals(response)) {
							appContext.getLoginUser().setUSER_NAME(editUser.getUSER_NAME());
							appContext.getLoginUser().setGENDER(editUser.getGENDER());
							setView();
						} else {
							Toast.makeText(UserInfoEditActivity.this, response, Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network failure is only logged, so the screen keeps showing the old
						// values.
						Flog.LogE("useredit", error.toString());
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// The base parameters come from the login user and the base class's time string,
				// and transData carries the whole edited user as JSON.
				Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
				params.put("transData", GsonHelper.gson.toJson(editUser));
				return params;
			}
		};
		mQueue.add(request);
	}

	private SYS_USER copyLoginUser() {
		// The JSON round trip gives a separate object, so edits to editUser do not touch the login
		// user until the server accepts them.
		return GsonHelper.gson.fromJson(GsonHelper.gson.toJson(appContext.getLoginUser()), SYS_USER.class);
	}

	/* 姓名对话框 */
	@Override
	public void onTextCommitListener(int requestCode, String text) {
		editUser = copyLoginUser();
		// The name is trimmed before saving. requestCode is not checked, because only the name
		// dialog uses this callback here.
		editUser.setUSER_NAME(text.trim());
		getCurrentTime(SAVEUSER_REQUEST);
	}

	@Override
	public void onCancelListener(int requestCode) {}

	/* 性别对话框 */
	@Override
	public void onGenderCommitListener(int requestCode, int gender) {
		editUser = copyLoginUser();
		// Any choice other than CHOOSE_FEMALE is saved as "男".
		editUser.setGENDER(gender == GenderSelectDialogFragment.CHOOSE_FEMALE ? "女" : "男");
		getCurrentTime(SAVEUSER_REQUEST);
	}
}
