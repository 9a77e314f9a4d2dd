/*
 * Lists the logged-in user's queries, opens one when it is tapped, and deletes one after a long
 * press. Each network action first calls getCurrentTime with a request code, and handleMessage
 * dispatches on that code to loadMyQuery or deleteQuery. Those methods put Volley requests on
 * mQueue. A successful delete, or any child activity that returns RESULT_OK, starts a reload by
 * requesting the time again.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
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

import top.bellatix.fixstation.adapter.BizQueryAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.PM_BIZ_QUERY;

public class BizQueryActivity extends BaseActivity implements OnClickListener {

	private ImageButton button_back;
	private ImageButton button_add;
	/**
	 * Used both as a message code for handleMessage and as a startActivityForResult request code.
	 */
	private static final int QUERY_REQUEST = 1;
	private static final int DELETE_REQUEST = 2;
	private ListView listview_myquery;
	/**
	 * Stays null until the first load; the click handlers index into it with the adapter position,
	 * so it must be the list the adapter was built from.
	 */
	private List<PM_BIZ_QUERY> queries = null;
	private BizQueryAdapter adapter = null;
	/**
	 * Carries the chosen query id from the long-press dialog to deleteQuery's getParams, which
	 * reads it when the request is sent.
	 */
	private String deleteItem = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first list load is triggered right away, through the time request.
		this.getCurrentTime(QUERY_REQUEST);
	}
	
	@Override
	void init() {
		setContentView(R.layout.activity_biz_query);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_add = (ImageButton) findViewById(R.id.button_add);
		listview_myquery = (ListView) findViewById(R.id.listview_myquery);
		button_add.setOnClickListener(this);
		button_back.setOnClickListener(this);
		listview_myquery
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent rsIntent = new Intent(
								BizQueryActivity.this,
								BizResponseActivity.class);
						rsIntent.putExtra("QUERY_ID",
								queries.get(position).getQUERY_ID());
						// onActivityResult ignores the request code, so whatever code is used
						// here, a RESULT_OK from the detail screen reloads the list.
						startActivityForResult(rsIntent, DELETE_REQUEST);
					}
				});
		listview_myquery
				.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, int position, long id) {
						deleteItem = queries.get(position).getQUERY_ID();
						new AlertDialog.Builder(BizQueryActivity.this)
								.setTitle("删除此项记录?")
								.setPositiveButton("删除",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												startProgressDialog();
												if (StringUtils
														.isNotEmpty(deleteItem)) {
													// The delete request waits for the time fetch, so
													// bjTimeString is fresh when getBaseParam reads it.
													getCurrentTime(DELETE_REQUEST);
												}
											}
										})
								.setNegativeButton("取消",
										new DialogInterface.OnClickListener() {
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Clearing the id on cancel stops a later confirm
												// from reusing a stale id.
												deleteItem = "";
											}
										}).show();
						return true;
					}
				});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any child returning RESULT_OK, whether the new-query form or the detail screen, triggers
		// a fresh load.
		if (resultCode == RESULT_OK) {
			getCurrentTime(QUERY_REQUEST);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_add:// 添加
			Intent queryIntent = new Intent(BizQueryActivity.this,
					BizQueryNewActivity.class);
			startActivityForResult(queryIntent, QUERY_REQUEST);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case QUERY_REQUEST:
			loadMyQuery();
			break;
		case DELETE_REQUEST:
			deleteQuery();
			break;
		default:
			break;
		}
		// Dispatch happens first, and then the base class gets the message for its shared
		// handling.
		return super.handleMessage(msg);
	}

	private void loadMyQuery() {
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/BizService.asmx/GetQueryItemsByUserId",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The response is parsed as a JSON array of PM_BIZ_QUERY. An empty body
						// yields null and takes the parse-error branch.
						queries = GsonHelper.gson.fromJson(response,
								new TypeToken<List<PM_BIZ_QUERY>>() {
								}.getType());
						if (queries != null) {
							// A new adapter is built on each load, replacing the old list
							// wholesale.
							adapter = new BizQueryAdapter(BizQueryActivity.this,
									queries);
							listview_myquery.setAdapter(adapter);
						} else {
							Toast.makeText(BizQueryActivity.this, "解析错误",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Load failures are only logged, and the user sees no message.
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> param = new HashMap<String, String>();
				// This lookup is not signed: only the user id and wrapFlag are sent, with no
				// time-based base parameters.
				param.put("userId", appContext.getLoginUser().getUSER_ID());
				param.put("wrapFlag", "false");
				return param;
			}
		};
		mQueue.add(request);
	}

	private void deleteQuery() {
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/BizService.asmx/DeleteBizQuery",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The progress dialog started from the confirm button is closed on both
						// success and error.
						stopProgressDialog();
						// The service answers "Y" on success; any other text is shown to the user
						// as the error.
						if ("Y".equals(response)) {
							getCurrentTime(QUERY_REQUEST);
						} else {
							Toast.makeText(BizQueryActivity.this, response,
									Toast.LENGTH_SHORT).show();
						}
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
				// Signed with the time fetched just before this request, plus the id held in
				// deleteItem.
				Map<String, String> param = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				param.put("Id", deleteItem);
				return param;
			}
		};
		mQueue.add(request);
	}
}
