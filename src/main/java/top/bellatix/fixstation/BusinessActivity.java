/*
 * Lists a shop's business records page by page from a web service, and lets the user open, add or
 * delete one. Every fetch starts with getCurrentTime and a request code, and handleMessage routes
 * RECORD_REQUEST to getSize and DELETE_REQUEST to deleteData. getSize reads the total count,
 * resets to the first page and calls loadData, which fetches the rows between getStartIndex and
 * getEndIndex and rebuilds the adapter. The fields currentPage, totalSize and records are shared
 * by the paging buttons, the list listeners and the network callbacks, so records must match what
 * the adapter shows.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

import top.bellatix.fixstation.adapter.BussinessRecordAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.PM_BIZ_MASTER;
import top.bellatix.fixstation.datamodel.PM_BIZ_QUERY;

public class BusinessActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * RECORD_REQUEST is both a message code for handleMessage and the request code for child
	 * activities; DELETE_REQUEST is only a message code.
	 */
	private static final int RECORD_REQUEST = 1;
	private static final int DELETE_REQUEST = 2;

	private ImageButton button_back;
	private ImageButton button_add;
	private ListView listview_record;
	private Button button_next;
	private Button button_prev;

	private BussinessRecordAdapter adapter = null;
	private List<PM_BIZ_MASTER> records = null;
	/**
	 * Id of the record chosen by a long press, kept here because deleteData reads it later, when
	 * its request builds the parameters.
	 */
	private String deleteItem;
	private View footerView = null;
	private LayoutInflater mLayoutInflater = null;

	private String shopId = "";
	private String userType = "";

	/**
	 * Zero-based page index; it stays -1 until getSize finds a non-zero count.
	 */
	private int currentPage = -1;
	private final int pageSize = 10;
	/**
	 * Record count from the server; after a delete it is lowered locally without asking the server
	 * again.
	 */
	private int totalSize = 0;
	private List<PM_BIZ_QUERY> currentQueries = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			getCurrentTime(RECORD_REQUEST);
		}
	}

	/**
	 * Server indexes are one-based and inclusive: page 2 gives startIndex 21 and endIndex 30 with
	 * pageSize 10.
	 */
	private String getStartIndex() {
		return String.valueOf(currentPage * pageSize + 1);
	}

	private String getEndIndex() {
		return String.valueOf((currentPage + 1) * pageSize);
	}

	/**
	 * A next page exists while the index is below the last page index; with 25 records there are 3
	 * pages, so only pages 0 and 1 qualify.
	 */
	private Boolean hasNextPage() {
		return currentPage < getPageCount() - 1 ? true : false;
	}

	/**
	 * True for every page index except 0.
	 */
	private Boolean hasPrePage() {
		return currentPage != 0 ? true : false;
	}

	/**
	 * Ceiling division: 25 records gives 2 full pages plus 1 for the remainder, 3 in all, while 20
	 * gives exactly 2.
	 */
	private int getPageCount() {
		return totalSize / pageSize + (totalSize % pageSize == 0 ? 0 : 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		this.shopId = intent.getStringExtra("SHOP_ID");
		this.userType = intent.getStringExtra("USER_TYPE");
		// Both extras are required; without either one the screen closes before any request is
		// made.
		if (StringUtils.isEmpty(this.shopId) || StringUtils.isEmpty(this.userType)) {
			finish();
		} else {
			getCurrentTime(RECORD_REQUEST);
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_business);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_add = (ImageButton) findViewById(R.id.button_add);
		listview_record = (ListView) findViewById(R.id.listview_record);
		button_back.setOnClickListener(this);
		button_add.setOnClickListener(this);
		mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		footerView = mLayoutInflater.inflate(R.layout.footer_page, null);
		button_next = (Button) footerView.findViewById(R.id.button_next);
		button_prev = (Button) footerView.findViewById(R.id.button_prev);
		button_next.setOnClickListener(this);
		button_prev.setOnClickListener(this);
		// Added as not selectable so taps on the paging footer do not reach the item click
		// listener, whose position indexes records directly.
		listview_record.addFooterView(footerView, null, false);
		// Stays hidden until getSize learns there is more than one page.
		footerView.setVisibility(View.GONE);
		listview_record.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				PM_BIZ_MASTER record = records.get(position);
				Intent intent = new Intent(BusinessActivity.this, BusinessViewActivity.class);
				intent.putExtra("BUSINESS_ID", record.getBIZ_ID());
				startActivityForResult(intent, RECORD_REQUEST);
			}
		});
		listview_record.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The id is saved before the dialog opens, so the positive button can start the
				// delete flow without carrying the position.
				deleteItem = records.get(position).getBIZ_ID();
				AlertDialog dialog = new AlertDialog.Builder(BusinessActivity.this).setTitle("删除此项记录?")
						.setPositiveButton("删除", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int which) {
								getCurrentTime(DELETE_REQUEST);
							}
						}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int which) {
							}
						}).create();
				dialog.show();
				return true;
			}
		});
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_add:
			intent = new Intent(BusinessActivity.this, BusinessEditActivity.class);
			intent.putExtra("SHOP_ID", shopId);
			startActivityForResult(intent, RECORD_REQUEST);
			break;
		case R.id.button_prev:
			// The guard keeps the index at 0 or above; the buttons are refreshed before the
			// request so they match the page being loaded.
			if (currentPage > 0) {
				currentPage--;
				button_prev.setEnabled(hasPrePage());
				button_next.setEnabled(hasNextPage());
				loadData();
			}
			break;
		case R.id.button_next:
			if (currentPage < getPageCount() - 1) {
				currentPage++;
				button_prev.setEnabled(hasPrePage());
				button_next.setEnabled(hasNextPage());
				loadData();
			}
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case RECORD_REQUEST:
			getSize();
			break;
		case DELETE_REQUEST:
			deleteData();
			break;
		}
		return super.handleMessage(msg);
	}

	private void loadData() {
		// The progress dialog is closed in both the success and the error callback.
		startProgressDialog("加载数据...");
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/BizService.asmx/GetBizOrderPagedByShopId",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The response is parsed as a JSON list; if it yields null, the previous
						// adapter and rows stay in place.
						records = GsonHelper.gson.fromJson(response, new TypeToken<List<PM_BIZ_MASTER>>() {
						}.getType());
						if (records != null) {
							adapter = new BussinessRecordAdapter(BusinessActivity.this, records);
							listview_record.setAdapter(adapter);
						}
						stopProgressDialog();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						Toast.makeText(BusinessActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
						stopProgressDialog();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Parameters are built when the queue sends the request, so they use currentPage
				// at that moment; getBaseParam takes the login user and bjTimeString.
				Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
				params.put("shopId", shopId);
				params.put("keyCode", "");
				params.put("startIndex", getStartIndex());
				params.put("endIndex", getEndIndex());
				return params;
			}
		};
		mQueue.add(request);
	}

	private void deleteData() {
		WSStringRequest request = new WSStringRequest("http://203.0.113.10/FastFix/BizService.asmx/DeleteBizOrder",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The service answers the literal string Y on success. The count is
						// lowered and the current page reloaded rather than recounted, so
						// currentPage stays where it was.
						if ("Y".equals(response)) {
							totalSize--;
							loadData();
						} else {
							Toast.makeText(BusinessActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						Toast.makeText(BusinessActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
				params.put("bizId", deleteItem);
				return params;
			}
		};
		mQueue.add(request);
	}

	private void getSize() {
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/BizService.asmx/GetBizOrderCountByShopId",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// A reply that is not a number is treated as zero records.
						try {
							totalSize = Integer.parseInt(response);
						} catch (NumberFormatException e) {
							totalSize = 0;
						}
						// A positive count always restarts at page 0; with none, the adapter is
						// only notified and its list is not replaced.
						if (totalSize > 0) {
							currentPage = 0;
							loadData();
						} else {
							if (currentQueries != null) {
								currentQueries.clear();
							}
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
						}
						// The footer appears only when the rows overflow one page: 10 records hide
						// it, 11 show it.
						if (totalSize > pageSize) {
							footerView.setVisibility(View.VISIBLE);
						} else {
							footerView.setVisibility(View.GONE);
						}
						button_prev.setEnabled(hasPrePage());
						button_next.setEnabled(hasNextPage());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Unlike the other requests, this one sends no base parameters, only the shop id,
				// an empty keyCode and wrapFlag false.
				Map<String, String> params = new HashMap<String, String>();
				params.put("shopId", shopId);
				params.put("keyCode", "");
				params.put("wrapFlag", "false");
				return params;
			}
		};
		mQueue.add(request);
	}
}
