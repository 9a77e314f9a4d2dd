/*
 * Shows a paged list of repair requests near the user's city, lets the user narrow it with a
 * search screen, and opens one request so the user can quote on it. When a location fix arrives or
 * a search returns, getSize asks the service for the total match count. A positive count resets
 * the page to 0 and calls getData, which fetches that page's rows into currentQueries, the list
 * the adapter renders. The prev and next buttons in the list footer move currentPage and call
 * getData again. Both requests send the same filter fields, so those fields must be set before
 * getSize runs.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.BizQueryAdapter;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.PM_BIZ_QUERY;

public class BizQueryViewActivity extends BaseActivity implements AppContext.OnLocationListener, View.OnClickListener {

	private View footerView = null;
	private LayoutInflater mLayoutInflater = null;
	private String brandName = "";
	private String modelName = "";
	private String needDesc = "";
	private String locationName = "";
	/**
	 * -1 means no count has arrived yet; getSize sets it to 0 whenever the count is positive.
	 */
	private int currentPage = -1;
	private final int pageSize = 10;
	private int totalSize = 0;
	private ListView list_query;
	private ImageButton button_back;
	private ImageButton button_search;
	private Button button_prev;
	private Button button_next;
	private BizQueryAdapter adapter = null;
	private List<PM_BIZ_QUERY> currentQueries = null;

	/**
	 * Row indexes are 1-based and inclusive: page 0 gives rows 1 to 10, and page 2 gives rows 21
	 * to 30.
	 */
	private String getStartIndex() {
		return String.valueOf(currentPage * pageSize + 1);
	}

	private String getEndIndex() {
		return String.valueOf((currentPage + 1) * pageSize);
	}

	/**
	 * With totalSize 0 the page count is 0, so even page -1 reports no next page.
	 */
	private Boolean hasNextPage() {
		return currentPage < getPageCount() - 1 ? true : false;
	}

	private Boolean hasPrePage() {
		return currentPage != 0 ? true : false;
	}

	/**
	 * Rounds up: 23 rows gives 2 full pages plus 1, so 3 pages, while 20 rows gives exactly 2.
	 */
	private int getPageCount() {
		int count = totalSize / pageSize;
		count += totalSize % pageSize == 0 ? 0 : 1;
		return count;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// list_query is only assigned in init, so this line relies on super.onCreate having
		// already run init. The adapter keeps this same list object, which is why later code
		// clears and refills currentQueries instead of replacing it.
		currentQueries = new ArrayList<PM_BIZ_QUERY>();
		adapter = new BizQueryAdapter(this, currentQueries);
		list_query.setAdapter(adapter);
		// The location callback, onReceiveLocation, is what starts the first load.
		appContext.startLocation(this);

		list_query.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent quoteIntent = new Intent(BizQueryViewActivity.this, BizQuotedActivity.class);
				// position indexes currentQueries directly; the footer was added as not
				// selectable, so it does not produce item clicks here.
				quoteIntent.putExtra("QUERY_ID", currentQueries.get(position).getQUERY_ID());
				startActivityForResult(quoteIntent, 2);
			}
		});
	}

	@Override
	void init() {
		setContentView(R.layout.activity_biz_query_view);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_search = (ImageButton) findViewById(R.id.button_search);
		list_query = (ListView) findViewById(R.id.list_query);

		button_back.setOnClickListener(this);
		button_search.setOnClickListener(this);

		mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		footerView = mLayoutInflater.inflate(R.layout.footer_page, null);
		button_next = (Button) footerView.findViewById(R.id.button_next);
		button_prev = (Button) footerView.findViewById(R.id.button_prev);

		button_next.setOnClickListener(this);
		button_prev.setOnClickListener(this);

		// The footer is added hidden; getSize shows it only when there is more than one page.
		list_query.addFooterView(footerView, null, false);
		footerView.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results, such as leaving the quote screen with back, change nothing.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				brandName = data.getStringExtra("brandName");
				modelName = data.getStringExtra("modelName");
				needDesc = data.getStringExtra("needDesc");
				// An empty location from the search keeps the city already known from the location
				// fix.
				locationName = StringUtils.isEmpty(data.getStringExtra("locationName")) ? locationName : data
						.getStringExtra("locationName");
				getSize();
				break;
			case 2:
				// Refetches the same page so that a quote just submitted shows up in its row.
				getData();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;

		case R.id.button_search:
			Intent bizSearchIntent = new Intent(this, SearchQueryActivity.class);
			startActivityForResult(bizSearchIntent, 1);
			break;

		case R.id.button_prev:
			// The guard keeps the page from going below 0 even if the button is still active.
			if (currentPage > 0) {
				currentPage--;
				button_prev.setEnabled(hasPrePage());
				button_next.setEnabled(hasNextPage());
				getData();
			}
			break;
		case R.id.button_next:
			if (currentPage < getPageCount() - 1) {
				currentPage++;
				button_prev.setEnabled(hasPrePage());
				button_next.setEnabled(hasNextPage());
				getData();
			}

			break;
		}

	}

	private void getListData() {
		getSize();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Each new fix overwrites any city picked in a search and reloads starting from the count.
		locationName = location.getCity();
		getListData();
	}

	private void getSize() {
		WSStringRequest strRequest = new WSStringRequest("http://203.0.113.10/FastFix/BizService.asmx/GetBizQueryCountByLocation",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						try {
							// A non-numeric body counts as zero matches, which empties the list.
							totalSize = Integer.parseInt(response);
						} catch (NumberFormatException nfe) {
							totalSize = 0;
						}
						if (totalSize > 0) {
							currentPage = 0;
							getData();
						} else {
							currentQueries.clear();
							adapter.notifyDataSetChanged();
						}
						// For example, 10 rows fit on one page and the footer is hidden; 11 rows
						// need two pages and the footer is shown.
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
				Map<String, String> map = new HashMap<String, String>();
				map.put("brandName", brandName);
				map.put("modelName", modelName);
				map.put("needDesc", needDesc);
				map.put("queryFlag", "");
				map.put("responseFlag", "");
				map.put("locationName", locationName);
				map.put("wrapFlag", "false");

				return map;
			}

		};
		mQueue.add(strRequest);
	}

	private void getData() {
		WSStringRequest strRequest = new WSStringRequest("http://203.0.113.10/FastFix/BizService.asmx/GetBizQueryPagedByLocation",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {

						// The old rows are cleared before parsing, so a body that parses to null
						// leaves the list empty.
						currentQueries.clear();

						List<PM_BIZ_QUERY> mQueries = GsonHelper.gson.fromJson(response,
								new TypeToken<List<PM_BIZ_QUERY>>() {
								}.getType());
						if (mQueries != null) {
							currentQueries.addAll(mQueries);
						}

						adapter.notifyDataSetChanged();
						button_prev.setClickable(hasPrePage());
						button_next.setClickable(hasNextPage());

					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}

				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("brandName", brandName);
				map.put("modelName", modelName);
				map.put("needDesc", needDesc);
				map.put("locationName", locationName);
				map.put("queryFlag", "");
				map.put("responseFlag", "");
				// The indexes come from currentPage as it stands when the request body is built,
				// not when the request is queued.
				map.put("startIndex", getStartIndex());
				map.put("endIndex", getEndIndex());
				map.put("wrapFlag", "false");
				return map;
			}

		};
		mQueue.add(strRequest);
	}
}
