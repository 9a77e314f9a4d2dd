/*
 * Settings screen with back, feedback, a manual update check, about, and logout. On creation it
 * reads the installed version, then asks the version service for the latest release and shows
 * either an up-to-date notice or a new-version notice with a remark line. The class extends
 * Activity directly, so it registers itself with ActivityCollector in onCreate, removes itself in
 * onDestroy, and creates its own Volley queue.
 */
package top.bellatix.fixstation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

import top.bellatix.fixstation.app.ActivityCollector;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.UpdateManager;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datamodel.SYS_VERSION;

public class UserSettingActivity extends Activity implements View.OnClickListener {

	private ImageButton button_back;
	private RelativeLayout layout_feedback;
	private RelativeLayout layout_newversion;
	private RelativeLayout layout_about;
	private Button button_exit;
	private TextView textview_newversion;
	private TextView textview_remark;

	/**
	 * Latest release from the server, kept only when the response has a non-empty VERSION_ID.
	 */
	private SYS_VERSION release=null;
	PackageInfo pi =null;
	/**
	 * Fallback values that are sent if the package lookup fails.
	 */
	int versionCode=1;
	String versionName="1.0.0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_setting);
		ActivityCollector.addActivity(this);
		button_back=(ImageButton)findViewById(R.id.button_back);
		layout_feedback=(RelativeLayout)findViewById(R.id.layout_feedback);
		layout_newversion=(RelativeLayout)findViewById(R.id.layout_newversion);
		layout_about=(RelativeLayout)findViewById(R.id.layout_about);
		button_exit=(Button)findViewById(R.id.button_exit);
		textview_newversion=(TextView) findViewById(R.id.textview_newversion);
		textview_remark=(TextView) findViewById(R.id.textview_remark);

		// Must run before GetLastestVersionInfo, since that request's getParams reads versionCode
		// and versionName.
		getCurrentVersion();
		button_back.setOnClickListener(this);
		layout_feedback.setOnClickListener(this);
		layout_newversion.setOnClickListener(this);
		layout_about.setOnClickListener(this);
		button_exit.setOnClickListener(this);
		GetLastestVersionInfo();
	}

	@Override
	public void onClick(View v) {
		Intent changePage;
		switch (v.getId()){
			case R.id.button_back:
				finish();
				break;
			case R.id.layout_feedback:
				changePage=new Intent(this,FeedbackActivity.class);
				startActivity(changePage);
				break;
			case R.id.layout_newversion:
				UpdateManager um=new UpdateManager(this);
				// Runs the update check on demand; the version shown in the text views comes only
				// from GetLastestVersionInfo.
				um.checkUpdate(true);
				break;
			case R.id.layout_about:
				changePage=new Intent(this,AboutActivity.class);
				startActivity(changePage);
				break;
			case R.id.button_exit:
				// Logout clears the stored user and the login flag, then starts the start page
				// with CLEAR_TOP and NEW_TASK; this activity does not call finish itself.
				AppContext app=(AppContext)getApplicationContext();
				app.setLoginUser(null);
				app.setIsLogined(false);
				changePage=new Intent(this,StartPageActivity.class);
				changePage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				changePage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(changePage);
				break;
		}
	}


	private void getCurrentVersion(){
		try {
			pi=getPackageManager().getPackageInfo(getPackageName(),PackageManager.GET_CONFIGURATIONS);
			versionCode=pi.versionCode;
			versionName=pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		ActivityCollector.removeActivity(this);
		super.onDestroy();
	}

	private void GetLastestVersionInfo(){
		GsonRequest<SYS_VERSION> request=new GsonRequest<SYS_VERSION>("http://203.0.113.10/FastFix/VersionService.asmx/CheckAppVersion", SYS_VERSION.class
				, new Response.Listener<SYS_VERSION>() {
			@Override
			public void onResponse(SYS_VERSION response) {
				// A null response or an empty VERSION_ID is treated as already being on the latest
				// version.
				if(response==null||!StringUtils.isNotEmpty(response.getVERSION_ID())){
					textview_newversion.setText("已是最新版本");
					textview_newversion.setTextColor(getResources().getColor(R.color.text_gray));
					textview_newversion.setVisibility(View.VISIBLE);
					textview_remark.setVisibility(View.INVISIBLE);
				}else{
					release=response;
					// Compares version names for inequality, ignoring case, with no ordering.
					// Installed "1.0.0" against server "1.0.1" shows the new-version text in red
					// with the remark visible, while "1.0.0" against "1.0.0" shows the gray
					// up-to-date text.
					if(versionName!=null&&!versionName.equalsIgnoreCase(release.getVERSION_ID())){
						textview_newversion.setText("发现新版本"+release.getVERSION_ID());
						textview_newversion.setTextColor(getResources().getColor(R.color.red));
						textview_newversion.setVisibility(View.VISIBLE);
						textview_remark.setVisibility(View.VISIBLE);
					}else{
						textview_newversion.setText("已是最新版本");
						textview_newversion.setTextColor(getResources().getColor(R.color.text_gray));
						textview_newversion.setVisibility(View.VISIBLE);
						textview_remark.setVisibility(View.INVISIBLE);
					}
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// On error the text views keep whatever the layout set.
				error.printStackTrace();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				// The fixed package id, numeric code and name identify this build to the version
				// service.
				params.put("appId", "top.bellatix.fixstation");
				params.put("appVersionCode", String.valueOf(versionCode));
				params.put("appVersion", versionName);
				params.put("platForm", "Android");
				params.put("wrapFlag", "false");
				return params;
			}
		};
		// A new request queue is created each time this runs instead of sharing one from a base
		// class.
		RequestQueue queue= Volley.newRequestQueue(this);
		queue.add(request);
	}
}
