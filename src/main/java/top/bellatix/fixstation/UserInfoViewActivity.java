/*
 * Main user screen: shows the user's name, avatar and an unread-message badge, and routes taps to
 * settings, profile editing, work state, certification and messages. setView refreshes the name,
 * starts the avatar request and asks for the time with NEWMESSAGE_REQUEST. handleMessage then runs
 * getIfNewMessage, which toggles both the badge and appContext's new-message flag. The back key is
 * intercepted so that two presses within two seconds finish the activity and end the process.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import java.util.Map;

import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.customview.CircularImage;
import top.bellatix.fixstation.datahelper.WSStringRequest;

public class UserInfoViewActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton button_setting;
	private CircularImage image_head;
	private TextView textview_username, textview_newmsg;
	private RelativeLayout layout_userinfo, layout_workstate, layout_certify,
			layout_message;

	/**
	 * Code passed to getCurrentTime and matched in handleMessage.
	 */
	private static final int NEWMESSAGE_REQUEST = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setView();
	}


	private void setView() {
		// Without a logged-in user nothing is refreshed and no request is sent.
		if (appContext.getLoginUser() != null) {
			// Falls back to the mobile number when USER_NAME is empty, as judged by
			// StringHelper.isEmpty.
			textview_username.setText(StringHelper
					.isEmpty(appContext.getLoginUser().getUSER_NAME()) ? appContext
					.getLoginUser().getMOBILE_NO() : appContext.getLoginUser()
					.getUSER_NAME());
			loadHeadImage();
			getCurrentTime(NEWMESSAGE_REQUEST);
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_user_info_view);

		button_setting = (ImageButton) findViewById(R.id.button_setting);
		image_head = (CircularImage) findViewById(R.id.image_head);
		textview_username = (TextView) findViewById(R.id.textview_username);
		textview_newmsg = (TextView) findViewById(R.id.textview_newmsg);
		layout_userinfo = (RelativeLayout) findViewById(R.id.layout_userinfo);
		layout_workstate = (RelativeLayout) findViewById(R.id.layout_workstate);
		layout_certify = (RelativeLayout) findViewById(R.id.layout_certify);
		layout_message = (RelativeLayout) findViewById(R.id.layout_message);

		button_setting.setOnClickListener(this);
		layout_userinfo.setOnClickListener(this);
		layout_workstate.setOnClickListener(this);
		layout_certify.setOnClickListener(this);
		layout_message.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.button_setting:
			intent = new Intent(UserInfoViewActivity.this,
					UserSettingActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_userinfo:
			intent = new Intent(UserInfoViewActivity.this,
					UserInfoEditActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_workstate:
			intent = new Intent(UserInfoViewActivity.this,
					UserWorkStateActivity.class);
			startActivity(intent);
			break;
		case R.id.layout_certify:
			// Only state "N" opens the submission form; "P", "Y" or any other value opens the
			// status screen, which decides what to show.
			if ("N".equals(appContext.getLoginUser().getCHECK_STATE())) {
				intent = new Intent(UserInfoViewActivity.this,
						UserCertificationActivity.class);
				startActivity(intent);
			} else {
				intent = new Intent(UserInfoViewActivity.this,
						UserCertifiedActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.layout_message:
			// The badge and flag are cleared before messages open; the next setView check can turn
			// them on again.
			textview_newmsg.setVisibility(View.INVISIBLE);
			appContext.setShowNewMessage(false);
			intent = new Intent(UserInfoViewActivity.this,
					UserMessageActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Calling setView here refreshes the name, avatar and badge each time the screen returns
		// to the foreground.
		setView();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		setView();
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case NEWMESSAGE_REQUEST:
			getIfNewMessage();
			break;
		}
		return super.handleMessage(msg);
	}
	
	private void loadHeadImage() {
		if (appContext.getLoginUser() != null) {
			// The avatar URL is USER_ID plus ".jpg". A maximum width and height of 0 ask Volley
			// for no downscaling, and on error the view keeps its current image.
			ImageRequest imageRequest = new ImageRequest("http://203.0.113.10/FastFix/images/userImages/"
					+ appContext.getLoginUser().getUSER_ID() + ".jpg", new Response.Listener<Bitmap>() {

						@Override
						public void onResponse(Bitmap response) {
							image_head.setImageBitmap(response);
						}
					}, 0, 0, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
						}
					});
			mQueue.add(imageRequest);
		}
	}
	
	private void getIfNewMessage() {
		WSStringRequest newsRequest = new WSStringRequest("http://203.0.113.10/FastFix/ICMService.asmx"
				+ "/CheckUserNotice", new Response.Listener<String>() {

			@Override
			public void onResponse(String result) {
				try {
					// A count above zero shows the badge; zero, a negative number or a non-numeric
					// reply all hide it.
					if (Integer.parseInt(result) > 0) {
						appContext.setShowNewMessage(true);
						textview_newmsg.setVisibility(View.VISIBLE);
					} else {
						appContext.setShowNewMessage(false);
						textview_newmsg.setVisibility(View.INVISIBLE);
					}
				} catch (NumberFormatException e) {
					appContext.setShowNewMessage(false);
					textview_newmsg.setVisibility(View.INVISIBLE);
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Flog.LogE("UserInfoViewActivity.getNewMessage", error.toString());
				error.printStackTrace();
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return getBaseParam(appContext.getLoginUser(),
						bjTimeString);
			}
		};
		mQueue.add(newsRequest);
	}

	/**
	 * Time of the last back press that showed the hint; starting at 0 makes the first press always
	 * show it.
	 */
	private long exitTime = 0;

	// 点击两次退出应用
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			// Returning false without calling super keeps the default back handling from starting,
			// so exit alone decides what happens.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void exit() {
		// Example: a press 1500 ms after the hint exits, while one after 2500 ms shows the hint
		// again and restarts the two-second window.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			finish();
			// System.exit ends the whole process, not just this activity.
			System.exit(0);
		}
	}

}
