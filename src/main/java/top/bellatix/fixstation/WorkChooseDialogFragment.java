/*
 * Dialog that lists every job kind with a selection flag, pre-marks the kinds the user already
 * has, and hands the list back to the host activity on confirm. The constructor sets flags on the
 * caller's SYS_DICTIONARY objects, list taps toggle them, and the confirm button passes the same
 * list to WorkSelectDialogDoneListener. The host is expected to implement that interface, because
 * onAttach casts the activity to it. Only allJobs and requestCode are kept in the saved state;
 * myJobs is used only inside the constructor.
 */
package top.bellatix.fixstation;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import top.bellatix.fixstation.adapter.WorkChooseAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datamodel.RS_MECHANIC_KIND;
import top.bellatix.fixstation.datamodel.SYS_DICTIONARY;

public class WorkChooseDialogFragment extends DialogFragment implements View.OnClickListener {

	private ListView listview;
	private WorkChooseAdapter adapter;
	private List<SYS_DICTIONARY> allJobs = null;
	private List<RS_MECHANIC_KIND> myJobs = null;

	// dialog的控件
	private Button button_confirm;
	private Button button_cancle;
	private int requestCode;

	/**
	 * No-argument constructor so the framework can recreate the fragment; onCreate then restores
	 * its fields from the saved bundle.
	 */
	public WorkChooseDialogFragment() {
	}

	/**
	 * 构造函数
	 * 
	 * @param requestCode dialog的请求码
	 *            WORK_DIALOG 1 维修工种
	 */
	public WorkChooseDialogFragment(int requestCode, List<SYS_DICTIONARY> allJobs, List<RS_MECHANIC_KIND> myJobs) {
		super();
		this.requestCode = requestCode;

		this.allJobs = allJobs;
		this.myJobs = myJobs;
		
		// Null lists become empty, so the marking loop below simply finds nothing.
		if(this.allJobs==null){
			this.allJobs = new ArrayList<>();
		}
		if(this.myJobs==null){
			this.myJobs = new ArrayList<>();
		}
		// 生成选择集合
		for (int i = 0; i < this.allJobs.size(); i++) {
			// Matches by name: a user kind whose JOB_KIND equals an entry's ITEM_NAME flags that
			// entry, so JOB_KIND Paint flags ITEM_NAME Paint; empty JOB_KIND values are skipped,
			// and flags are only ever set here, never cleared.
			for (RS_MECHANIC_KIND k : this.myJobs) {
				if (StringUtils.isEmpty(k.getJOB_KIND())) {
					continue;
				}
				if (k.getJOB_KIND().equals(this.allJobs.get(i).getITEM_NAME())) {
					this.allJobs.get(i).setSelectedFlag(true);
				}
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			requestCode = savedInstanceState.getInt("requestCode");
			// The restored list is made of new objects parsed from JSON and is no longer the
			// caller's list.
			allJobs = GsonHelper.gson.fromJson(savedInstanceState.getString("allJobs"), new TypeToken<List<SYS_DICTIONARY>>() {
			}.getType());
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("requestCode", requestCode);
		outState.putString("allJobs", GsonHelper.gson.toJson(allJobs));
	}

	/**
	 * 设置dialog布局的数据
	 */
	private void setView() {
		// The adapter reads the same allJobs list that item taps change.
		adapter = new WorkChooseAdapter(this.getActivity(), allJobs);
		listview.setAdapter(adapter);
	}

	public static final int RESULT_OK = 0;
	public static final int RESULT_CANCLE = 1;

	// 处理UI监听
	public interface WorkSelectDialogDoneListener {

		/**
		 * dialog点击确定后处理函数
		 * 
		 * @param requestCode dialog的请求码
		 *            WORK_DIALOG 1 维修工种
		 * @param allJobs 选择后的工种列表
		 */
		public void onWorkSelectCommitListener(int requestCode, List<SYS_DICTIONARY> allJobs);

		/**
		 * dialog点击取消后处理函数
		 */
		public void onSelectCancleListener();

	}

	// 对话框完成后执行方法
	private WorkSelectDialogDoneListener listener = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 取消标题
		this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 设置布局
		View view = inflater.inflate(R.layout.dialog_work_choose, container);

		// 初始化控件
		listview = (ListView) view.findViewById(R.id.listview_work);
		button_confirm = (Button) view.findViewById(R.id.button_confirm);
		button_cancle = (Button) view.findViewById(R.id.button_cancle);

		// 设置控件监听处理
		button_confirm.setOnClickListener(this);
		button_cancle.setOnClickListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes allJobs directly because the adapter was built on that list;
				// the refresh then redraws the toggled row.
				allJobs.get(position).changeSelectedFlag();
				adapter.notifyDataSetChanged();
			}
		});
		setView();
		return view;
	}

	// 必须实现该方法将diaog的执行方法传入
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 实例化接口
		try {
			// If the host does not implement the interface, only an error is logged and listener
			// stays null.
			listener = (WorkSelectDialogDoneListener) activity;
		} catch (ClassCastException e) {
			Log.e("TitleTextDialogFragment", "This Activity does not support the DialogFragmnet,"
					+ "StateSelectDialogDoneListener should be implements.");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.button_confirm:
				// Passes back the flagged list; the host reads which entries are selected.
				listener.onWorkSelectCommitListener(requestCode, allJobs);
				dismiss();
				break;
			case R.id.button_cancle:
				listener.onSelectCancleListener();
				dismiss();
				break;
		}
	}

}
