/*
 * Lists the customers of one shop and returns the tapped one to the caller with RESULT_OK as
 * CLIENT_ID (the customer code), CLIENT_NAME and PHONE. On start, getCurrentTime(CUSTOMER_REQUEST)
 * leads through handleMessage to loadCustomers, which replaces customers with the server list and
 * re-applies the current search text. filterData builds the visible list, sorts it with
 * PinyinComparator and stores it in shownCustomers, the list that item clicks index into. The side
 * bar jumps to a letter's first entry, and the search box filters on each change.
 */
package top.bellatix.fixstation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.CustomerAdapter;
import top.bellatix.fixstation.common.CharacterParser;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.PinyinComparator;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.customview.SideBar;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;

public class ClientChooserActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton button_back, button_clear;
	private ListView list_custom;
	private EditText txtSearch;
	private SideBar sidebar;
	private TextView dialog;
	private CharacterParser characterParser;
	/**
	 * Full list from the server, empty until loadCustomers replies.
	 */
	private List<PM_CRM_CUSTOMER> customers = null;
	// 当前列表中显示的客户
	private List<PM_CRM_CUSTOMER> shownCustomers = null;
	private CustomerAdapter adapter;
	private String shopId;
	/**
	 * Request code passed to getCurrentTime and matched in handleMessage.
	 */
	private static final int CUSTOMER_REQUEST = 1;
	private PinyinComparator pinyinComparator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shopId = this.getIntent().getStringExtra("SHOP_ID");

		// Without a shop id the screen closes without setting a result.
		if (StringUtils.isEmpty(shopId))
			this.finish();
		else {
			characterParser = CharacterParser.getInstance();
			pinyinComparator = new PinyinComparator();
			customers = new ArrayList<PM_CRM_CUSTOMER>();
			// Both fields point to the same empty list until the first filter run.
			shownCustomers = customers;
			getCurrentTime(CUSTOMER_REQUEST);

			adapter = new CustomerAdapter(this, customers);
			list_custom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The position indexes shownCustomers, not customers, because the adapter
					// shows the filtered and sorted list.
					PM_CRM_CUSTOMER currentClient = shownCustomers.get(position);

					String clientId = currentClient.getCUSTOMER_CODE();
					String clientName = currentClient.getCUSTOMER_NAME();
					Intent intent = new Intent();
					intent.putExtra("CLIENT_ID", clientId);
					intent.putExtra("CLIENT_NAME", clientName);
					intent.putExtra("PHONE", currentClient.getCUSTOMER_MOBILE());
					ClientChooserActivity.this.setResult(Activity.RESULT_OK,
							intent);
					ClientChooserActivity.this.finish();
				}
			});
			list_custom.setAdapter(adapter);
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_client_chooser);
		button_back = (ImageButton) findViewById(R.id.button_back);
		list_custom = (ListView) findViewById(R.id.list_custom);
		txtSearch = (EditText) findViewById(R.id.txtSearch);
		button_clear = (ImageButton) findViewById(R.id.button_clear);
		dialog = (TextView) findViewById(R.id.dialog);
		sidebar = (SideBar) findViewById(R.id.sidebar);
		sidebar.setTextView(dialog);
		sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// The value -1 means no customer is listed under that letter, so the list does not
				// move.
				if (position != -1) {
					list_custom.setSelection(position);
				}

			}
		});

		button_back.setOnClickListener(this);
		button_clear.setOnClickListener(this);
		txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The search key only hides the keyboard, since filtering already happens while
				// typing. Returning false keeps the default handling.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(txtSearch.getWindowToken(),
								0);
					}
				}
				return false;
			}
		});
		txtSearch.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
				filterData(s.toString());

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is visible only while the box holds text.
				if (txtSearch.getText().toString().length() > 0)
					button_clear.setVisibility(View.VISIBLE);
				else
					button_clear.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			this.finish();
			break;
		case R.id.button_clear:
			// Clearing the text fires onTextChanged, which restores the full list.
			txtSearch.setText("");
			break;
		}
	}

	/**
	 * 消息接受处理中心
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case CUSTOMER_REQUEST:
			loadCustomers();
			break;
		}

		return super.handleMessage(msg);
	}

	/**
	 * 从客户列表中搜索
	 * 
	 * @param filterStr 按名称、拼音、手机号或编号过滤的关键字
	 */
	private void filterData(String filterStr) {
		List<PM_CRM_CUSTOMER> filterDateList = new ArrayList<PM_CRM_CUSTOMER>();

		// An empty filter uses the customers list itself rather than a copy, so the sort below
		// reorders customers in place.
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = customers;
		} else {
			filterDateList.clear();
			for (PM_CRM_CUSTOMER sortModel : customers) {
				String name = StringHelper.convertNull(sortModel
						.getCUSTOMER_NAME());
				String phone = StringHelper.convertNull(sortModel
						.getCUSTOMER_MOBILE());
				String code = StringHelper.convertNull(sortModel
						.getCUSTOMER_CODE());
				// A customer matches if the filter occurs in its name, phone or code, or if
				// characterParser.getSelling(name) starts with it. For example, filter 800 matches
				// mobile 13800000000 because indexOf returns 2. The match is case-sensitive.
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(
								filterStr.toString())
						|| phone.indexOf(filterStr.toString()) != -1
						|| code.indexOf(filterStr.toString()) != -1) {
					filterDateList.add(sortModel);
				}
			}
		}

		// Sorting is skipped for an empty result.
		if (filterDateList.size() > 0) {
			// 根据a-z进行排序
			Collections.sort(filterDateList, pinyinComparator);
		}
		// Kept in step with the adapter so that click positions point at the right customer.
		shownCustomers = filterDateList;
		adapter.updateListView(filterDateList);
	}

	/**
	 * 获取待选的客户列表信息
	 */
	private void loadCustomers() {
		WSStringRequest getDataRequest = new WSStringRequest(
				"http://203.0.113.10/FastFix/ShopService.asmx/GetCustomerItemsByShopId",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The parsed list replaces customers, and setSortLetters runs on each
						// entry before filterData sorts them.
						customers = GsonHelper.gson.fromJson(response,
								new TypeToken<List<PM_CRM_CUSTOMER>>() {
								}.getType());
						for (PM_CRM_CUSTOMER c : customers) {
							c.setSortLetters();
						}
						// The trimmed search text is applied, so a query typed before the reply
						// still filters the new list.
						filterData(txtSearch.getText().toString().trim());
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On failure the shown list stays as it was.
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// The request carries getBaseParam's login fields for bjTimeString plus shopId, so
				// it is built only after the time reply.
				Map<String, String> params = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				params.put("shopId", shopId);
				return params;
			}

		};
		mQueue.add(getDataRequest);
	}
}
