/*
 * Shows a repair-station employee's job kinds, shop, work state and years of work, and lets them
 * change the job kinds, state and years through three dialogs. Each dialog's commit callback first
 * updates in-memory data (the login user, or the comma-joined job names) and then calls
 * getCurrentTime with a message code. handleMessage dispatches on that code to the matching
 * network call, whose parameters are built from bjTimeString. Replies arrive through the shared
 * request queue: the full job list fills allJobs, the user's job kinds go into appContext, and
 * each save is followed by redrawing the labels or re-reading the job kinds.
 */
package top.bellatix.fixstation;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_MECHANIC_KIND;
import top.bellatix.fixstation.datamodel.SYS_DICTIONARY;

/**
 * 维修站员工工作信息管理，包括工种维护、工龄设置、工作状态设置
 */
public class UserWorkStateActivity extends BaseFragmentActivity implements View.OnClickListener,
		WorkChooseDialogFragment.WorkSelectDialogDoneListener,
		StateSelectDialogFragment.StateSelectDialogDoneListener,
		AgeSelectDialogFragment.AgeDoneDialogDoneListener {

	/** 对话框请求码与获取时间后发送的消息码 */
	private static final int WORKAGE_DIALOG = 2;
	/**
	 * Dialog request codes 0 to 2, kept apart from the message codes below so the two kinds of
	 * code never collide.
	 */
	private static final int WORKSTATE_DIALOG = 0;
	private static final int WORK_DIALOG = 1;
	/**
	 * Message codes 3 to 5 are the only values passed to getCurrentTime, and handleMessage
	 * switches on them.
	 */
	private static final int SAVEJOB_REQUEST = 4;
	private static final int SAVEUSER_REQUEST = 3;
	private static final int MYJOB_REQUEST = 5;


	/** 相关控件 */
	private ImageButton button_back;
	private RelativeLayout layout_inshop;
	private RelativeLayout layout_state;
	private RelativeLayout layout_work;
	private RelativeLayout layout_workage;
	private TextView textview_inshop;
	private TextView textview_state;
	private TextView textview_work;
	private TextView textview_workage;

	/**
	 * Full job-kind dictionary from the server; it stays null until the GetJobKind reply parses,
	 * and the job dialog is not offered while it is null.
	 */
	private List<SYS_DICTIONARY> allJobs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Fills the labels at once from what appContext already holds, before any network reply
		// arrives.
		setView();
		// The full list only feeds the job dialog, so its reply is not awaited here.
		loadAllJobs();

		getCurrentTime(MYJOB_REQUEST);
		loadUserJobs();
	}

	/**
	 * 将数据写入控件
	 */
	private void setView() {
		textview_work.setText(appContext.getMechKindsString());
		textview_inshop.setText(appContext.getShopString());
		textview_state.setText(appContext.getLoginUser().getWorkStateString());
		// The age is shown with the 年 suffix, so an age of 5 shows as 5年.
		textview_workage.setText(appContext.getLoginUser().getMECHANIC_AGE() + "年");
	}

	/**
	 * 初始化布局与控件
	 */
	@Override
	void init() {
		setContentView(R.layout.activity_work_state);
		button_back = (ImageButton) findViewById(R.id.button_back);
		layout_work = (RelativeLayout) findViewById(R.id.layout_work);
		layout_workage = (RelativeLayout) findViewById(R.id.layout_workage);
		layout_state = (RelativeLayout) findViewById(R.id.layout_state);
		layout_inshop = (RelativeLayout) findViewById(R.id.layout_inshop);
		textview_work = (TextView) findViewById(R.id.textview_work);
		textview_workage = (TextView) findViewById(R.id.textview_workage);
		textview_state = (TextView) findViewById(R.id.textview_state);
		textview_inshop = (TextView) findViewById(R.id.textview_inshop);

		// Every tap goes to onClick, which branches on the view id.
		button_back.setOnClickListener(this);
		layout_work.setOnClickListener(this);
		layout_workage.setOnClickListener(this);
		layout_state.setOnClickListener(this);
		layout_inshop.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		WorkChooseDialogFragment work;
		StateSelectDialogFragment workstate;
		AgeSelectDialogFragment age;
		switch (v.getId()) {
			case R.id.button_back:
				this.finish();
				break;
			case R.id.layout_work:
				// Tapping job kind before loadAllJobs has answered does nothing.
				if (allJobs != null) {
					// The dialog gets the shared allJobs list and sets flags on those same objects
					// for kinds the user already has.
					work = new WorkChooseDialogFragment(WORK_DIALOG, allJobs, appContext.getMechKinds());
					work.show(getSupportFragmentManager(), "workChange");
				}
				break;
			case R.id.layout_workage:
				// The dialog opens at the stored age.
				age = new AgeSelectDialogFragment(WORKAGE_DIALOG,
						appContext.getLoginUser().getMECHANIC_AGE());
				age.show(getSupportFragmentManager(), "ageChange");
				break;
			case R.id.layout_state:
				// The dialog opens at the stored work state.
				workstate = new StateSelectDialogFragment(WORKSTATE_DIALOG,
						appContext.getLoginUser().getWORK_STATE());
				workstate.show(getSupportFragmentManager(), "workstateChange");
				break;
		}
	}

	/**
	 * 获取时间后的消息处理<br>
	 * 保存用户信息、保存用户工种、读取用户工种。
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// Each case handles a code that was earlier handed to getCurrentTime, and the request it
		// starts builds its parameters from bjTimeString through getBaseParam.
		switch (msg.what) {
			case SAVEUSER_REQUEST:
				saveUser();
				break;
			case SAVEJOB_REQUEST:
				saveUserMech();
				break;
			case MYJOB_REQUEST:
				loadUserJobs();
				break;
		}
		return super.handleMessage(msg);
	}

	/**
	 * 保存员工工种
	 */
	private void saveUserMech() {
		// 初始化网络请求中的Request方法
		WSStringRequest request = new WSStringRequest("http://203.0.113.1/FastFix/ShopService.asmx/UpdateUserJobKindItems",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// A reply of exactly Y means success and any other text is shown to the
						// user; in both cases the user's kinds are read back, so the label follows
						// the server.
						if (!"Y".equals(response))
							Toast.makeText(UserWorkStateActivity.this, response, Toast.LENGTH_SHORT).show();
						getCurrentTime(MYJOB_REQUEST);
					}
				}, new Response.ErrorListener() {// 网络请求出错的监听
					@Override
					public void onErrorResponse(VolleyError error) {
						Flog.LogE("jobupdate", error.toString());
						error.printStackTrace();
					}
				}) {
			// 网络请求中提交的参数信息
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					// newWorks was set by onWorkSelectCommitListener before this request was
					// queued, for example A,C, for two picks.
					Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
					params.put("transData", newWorks);
					return params;
				}
			};
			mQueue.add(request);// 将Request请求加入请求队列
	}
	
	/**
	 * 保存员工信息
	 */
	private void saveUser() {
		// 初始化网络请求中的Request方法
		WSStringRequest saveuserRequest = new WSStringRequest("http://203.0.113.1/FastFix/SecurityService.asmx/UpdateUser",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Non-Y replies are shown as a toast, and the labels are redrawn either
						// way from the login user already changed in memory, so a failed save
						// still shows the new value.
						if (!"Y".equals(response))
							Toast.makeText(UserWorkStateActivity.this, response, Toast.LENGTH_SHORT).show();
						setView();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Flog.LogE("workedit", error.toString());
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
				// The whole login user object is sent as JSON, carrying whichever field the dialog
				// callback just changed.
				params.put("transData", GsonHelper.gson.toJson(appContext.getLoginUser()));
				return params;
			}
		};
		mQueue.add(saveuserRequest);
	}

	/**
	 * 请求所有工种名称
	 */
	private void loadAllJobs() {
		// 初始化网络请求中的Request方法
		WSStringRequest request = new WSStringRequest("http://203.0.113.1/FastFix/DicService.asmx/GetJobKind",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// allJobs is replaced only when the reply arrives; a null parse result is
						// logged together with the raw reply text.
						allJobs = GsonHelper.gson.fromJson(response, new TypeToken<List<SYS_DICTIONARY>>() {
						}.getType());
						if (allJobs == null)
							Flog.VLogD("AllJobs", response);
					}
				}, new Response.ErrorListener() {// 网络请求出错的监听
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}
				}) {
			// 网络请求中提交的参数信息
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					Map<String, String> params = new HashMap<>();
					// This call sends only wrapFlag, with no user or time parameters.
					params.put("wrapFlag", "false");
					return params;
				}
			};
			mQueue.add(request);// 将Request请求加入请求队列
	}

	/**
	 * 读取用户的维修项目
	 */
	private void loadUserJobs() {
		// 初始化网络请求中的Request方法
		WSStringRequest request = new WSStringRequest("http://203.0.113.1/FastFix/ShopService.asmx/GetUserJobKindItems",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						List<RS_MECHANIC_KIND> mech = GsonHelper.gson.fromJson(response, new TypeToken<List<RS_MECHANIC_KIND>>() {
						}.getType());
						// The parsed kinds become the app-wide copy that both setView and the job
						// dialog read.
						appContext.setMechKinds(mech);
						setView();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						Flog.LogE("StartPage.getUserJobs", error.toString());
					}
				}) {
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					return getBaseParam(appContext.getLoginUser(), bjTimeString);
				}
			};

			mQueue.add(request);
	}

	/**
	 * Comma-joined names of the chosen job kinds, read when saveUserMech builds its parameters.
	 */
	private String newWorks = "";

	/* 工种选择对话框消息处理 */
	@Override
	public void onWorkSelectCommitListener(int requestCode, List<SYS_DICTIONARY> allJobs) {
		// Appends each flagged ITEM_NAME followed by a comma, so picking A and C gives A,C, with a
		// trailing comma, and picking nothing gives an empty string.
		StringBuilder transData = new StringBuilder();
		for (int i = 0; i < allJobs.size(); i++) {
			if (allJobs.get(i).getSelectedFlag()) {
				transData.append(allJobs.get(i).getITEM_NAME());
				transData.append(",");
			}
		}
		newWorks = transData.toString();
		// The save starts only once the time message comes back to handleMessage.
		getCurrentTime(SAVEJOB_REQUEST);
	}

	@Override
	public void onSelectCancleListener() {}

	/* 工作状态选择对话框消息处理 */
	@Override
	public void onStateSelectCommitListener(int requestCode, int resultCode) {
		// INWORK maps to Y and any other result maps to N; the value is written to the login user
		// before the save.
		if (resultCode == StateSelectDialogFragment.INWORK) {
			appContext.getLoginUser().setWORK_STATE("Y");
		} else {
			appContext.getLoginUser().setWORK_STATE("N");
		}
		getCurrentTime(SAVEUSER_REQUEST);
	}

	/* 工作年龄选择对话框消息处理 */
	@Override
	public void AgeCommitListener(int requestCode, int resultCode) {
		// resultCode carries the chosen years and is stored as text, so 7 becomes "7".
		appContext.getLoginUser().setMECHANIC_AGE(String.valueOf(resultCode));
		getCurrentTime(SAVEUSER_REQUEST);
	}

	@Override
	public void AgeCancleListener() {}

}
