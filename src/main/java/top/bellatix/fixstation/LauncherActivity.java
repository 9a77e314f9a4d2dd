/*
 * Splash screen that decides where the app starts. It loads the saved login flag and credentials
 * from the US_STAMP preferences into the app context; with no saved login, or an empty phone or
 * password, it moves to the start page after two seconds. Otherwise it fetches the time, logs in
 * again with the saved user, then loads the user's shops and then job kinds in sequence before
 * opening the host screen, each later step running even if the one before failed. A login error or
 * a reply without a user id falls back to the start page, and a NET_FAILED_FLAG message offers to
 * quit or retry.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_MECHANIC_KIND;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;
import top.bellatix.fixstation.datamodel.SYS_USER;

/**
 * 欢迎页面类
 */
public class LauncherActivity extends BaseActivity implements
		Response.ErrorListener {
	/**
	 * Message code handed to getCurrentTime; handleMessage turns it into getLoginUser, and the
	 * retry button reuses it.
	 */
	private static final int GET_LOGIN_USER_REQUEST = 1;
	private SharedPreferences preferences;
	/**
	 * Credentials read from preferences; getLoginUser sends this object, not the user the server
	 * returns.
	 */
	private SYS_USER user;
	private Boolean isLogined;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 设置程序preferences
		preferences = getSharedPreferences("US_STAMP",
				MODE_PRIVATE);
		// The preferences are put on the app context first, so other screens read the same
		// US_STAMP file.
		appContext = (AppContext) this.getApplicationContext();
		appContext.setAppPreferences(preferences);
		isLogined = preferences.getBoolean("islogined", false);
		appContext.setIsLogined(isLogined);
		user = new SYS_USER();
		if (isLogined) {
			user.setMOBILE_NO(preferences.getString("LOGIN_USER_PHONE_STRING",
					""));
			user.setPASSWORD(preferences.getString("LOGIN_USER_PWD_STRING", ""));
			user.setUSER_ID(preferences.getString("LOGIN_USER_ID_STRING", ""));

			// A login flag without both a phone and a password is treated as logged out; the saved
			// user id is not checked.
			if (StringUtils.isEmpty(user.getMOBILE_NO())
					|| StringUtils.isEmpty(user.getPASSWORD())) {
				gotoStartPage();
			} else {
				getCurrentTime(GET_LOGIN_USER_REQUEST);
			}
		} else {
			gotoStartPage();
		}
	}

	private void gotoStartPage() {
		// The delay keeps the splash visible for two seconds; finishing afterwards keeps it off
		// the back stack.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent loginIntent = new Intent(LauncherActivity.this,
						StartPageActivity.class);
				LauncherActivity.this.startActivity(loginIntent);
				LauncherActivity.this.finish();
			}
		}, 2000L);
	}

	@Override
	void init() {
		setContentView(R.layout.launcher_splash);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case GET_LOGIN_USER_REQUEST:
			getLoginUser();
			break;
		case NET_FAILED_FLAG:
			// Exit finishes and ends the process; retry asks for the time again, which leads back
			// to getLoginUser.
			AlertDialog.Builder alertDialogBuilder=new AlertDialog.Builder(LauncherActivity.this).setTitle("网络不通")
              .setPositiveButton("退出", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				finish();
				System.exit(0);
			}
		}).setNegativeButton("重试", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				getCurrentTime(GET_LOGIN_USER_REQUEST);
			}
		});
			alertDialogBuilder.show();
			break;
		default:
			break;
		}

		return super.handleMessage(msg);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Only the login request reports here, after its retry; the app then goes to the start
		// page after one second.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent loginIntent = new Intent(LauncherActivity.this,
						StartPageActivity.class);
				LauncherActivity.this.startActivity(loginIntent);
				LauncherActivity.this.finish();
			}
		}, 1000L);
		Flog.LogE(error.toString());
	}

	private void getLoginUser() {
		GsonRequest<SYS_USER> loginRequest = new GsonRequest<SYS_USER>(
				"http://203.0.113.10/FastFix/SecurityService.asmx/LoginUser", SYS_USER.class,
				new Response.Listener<SYS_USER>() {

					@Override
					public void onResponse(SYS_USER user) {
						Flog.VLogD("launch.user", user != null ? user.getUSER_ID() : null);
						// Only a reply with a non-empty user id counts as logged in; the saved
						// password is copied onto it because the shop and job requests build their
						// parameters from the stored login user.
						if (user != null
								&& !StringHelper.isEmpty(user.getUSER_ID())) {
							user.setPASSWORD(preferences.getString(
									"LOGIN_USER_PWD_STRING", ""));
							appContext.setLoginUser(user);
							loadUserShops();
						} else {
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									Intent loginIntent = new Intent(
											LauncherActivity.this,
											StartPageActivity.class);
									LauncherActivity.this
											.startActivity(loginIntent);
									LauncherActivity.this.finish();
								}
							}, 1000L);
						}

					}
				}, LauncherActivity.this) {

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				return getBaseParam(user, bjTimeString);
			}

		};
		// A 3000 ms timeout with one retry, the retry's timeout grown by the default backoff
		// multiplier, so a dead network falls back quickly.
		loginRequest.setRetryPolicy(new DefaultRetryPolicy(
				(int) TimeUnit.SECONDS.toMillis(3L), 1,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		mQueue.add(loginRequest);
	}

	private void loadUserShops() {
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/ShopService.asmx/GetShopItemsByUserId",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						List<RS_USER_SHOP_VIEW> masters = GsonHelper.gson
								.fromJson(
										response,
										new TypeToken<List<RS_USER_SHOP_VIEW>>() {
										}.getType());
						// A null list leaves the app context's shops unchanged; either way the job
						// kinds load next.
						if (masters != null) {
							appContext.setUserShops(masters);
						}
						loadUserJobs();
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Flog.LogE("StartPage.getUserShops", error.toString());
						loadUserJobs();
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				return getBaseParam(appContext.getLoginUser(),
						bjTimeString);
			}
		};
		mQueue.add(request);
	}
	private void loadUserJobs() {
		WSStringRequest request=new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/GetUserJobKindItems", new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// Kinds are stored even when the parse gives null, replacing any earlier value.
				List<RS_MECHANIC_KIND> kinds=GsonHelper.gson.fromJson(response, new TypeToken<List<RS_MECHANIC_KIND>>(){}.getType());
				appContext.setMechKinds(kinds);
				gotoHost();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Flog.LogE("StartPage.getUserJobs", error.toString());
				gotoHost();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return getBaseParam(appContext.getLoginUser(), bjTimeString);
			}
		};
		mQueue.add(request);
	}
	private void gotoHost() {
		// The host screen opens 1.6 seconds after the job-kind step ends, whether it succeeded or
		// not.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent hostIntent = new Intent(LauncherActivity.this,
						HostActivity.class);
				LauncherActivity.this.startActivity(hostIntent);
				LauncherActivity.this.finish();
			}
		}, 1600L);
	}
}
