/*
 * Polls the server every twelve seconds for the current shop's repair orders and shows them in a
 * list; tapping an order opens the dialer with its sender's phone number. A timer thread only
 * posts GETDATA to the handler, so the shop check and the request start on the main thread. The
 * dataInProgress flag blocks a new request until the previous one succeeds or fails. Each response
 * replaces both the orders field and the adapter's data, and onDestroy cancels the timer.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import top.bellatix.fixstation.adapter.AssistanceAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.PM_REPAIR_ORDER;

public class AssistanceActivity extends BaseActivity implements View.OnClickListener {
	private ListView listview_search_result;
	private List<PM_REPAIR_ORDER> orders;
	private AssistanceAdapter adapter;
	/**
	 * One timer for the activity's whole life; after cancel in onDestroy it cannot be scheduled
	 * again.
	 */
	private final Timer timer = new Timer();
	private TimerTask task;
	/**
	 * Both flags are read and written only on the main thread, in handleMessage and in the Volley
	 * callbacks, which Volley delivers there.
	 */
	private Boolean getDataFlag;
	private Boolean dataInProgress;

	private String shopId = "";
	private int FetchQty = 30;

	private final static int GETDATA = 0x12;
	private final static int GETDATA_REQUEST = 0x01;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orders = new ArrayList<PM_REPAIR_ORDER>();
		adapter = new AssistanceAdapter(this, orders);
		// The list view already exists here because the base onCreate ran init before returning.
		listview_search_result.setAdapter(adapter);

		getDataFlag = true;
		dataInProgress = false;

		task = new TimerTask() {
			@Override
			public void run() {
				handler.sendEmptyMessage(GETDATA);
			}
		};
		// The first tick fires at once, then every 12000 ms (12 s).
		timer.schedule(task, 0, 12000);
	}

	@Override
	void init() {
		setContentView(R.layout.activity_assistance);
		listview_search_result = (ListView) findViewById(R.id.listview_search_result);

		listview_search_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:"
						+ orders.get(position).getSENDER_TEL());
				phoneIntent.setData(data);
				startActivity(phoneIntent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// Unlike GETDATA, this does not check the shop or refresh shopId. It uses whatever shopId
		// was last set, which is empty before the first GETDATA with an open shop.
		case GETDATA_REQUEST:
			if (getDataFlag && !dataInProgress) {
				dataInProgress = true;
				getData();
			}
			break;
		case GETDATA:
			// Only a shop whose state is "Y" is polled; otherwise the tick is skipped and shopId
			// keeps its old value.
			if (appContext.getCurrentShop() != null) {
				if ("Y".equals(appContext.getCurrentShop().getCURRENT_STATE())) {
					shopId = appContext.getCurrentShop().getSHOP_ID();
					if (getDataFlag && !dataInProgress) {
						dataInProgress = true;
						getData();
					}
				}
			}
			break;

		// This override replaces the base handler, so NET_FAILED_FLAG lands here and only closes
		// the progress dialog, without the base class's toast.
		default:
			stopProgressDialog();
			break;
		}
		return false;
	}

	private void getData() {

		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/BizService.asmx/GetBizOrderByShopId",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// The parsed list becomes the field the click handler indexes, so tap
						// positions match what the adapter shows.
						orders = GsonHelper.gson.fromJson(response,
								new TypeToken<List<PM_REPAIR_ORDER>>() {
								}.getType());
						if (orders != null) {
							adapter.UpdateData(orders);
						}
						dataInProgress = false;
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Clearing the flag on failure lets the next timer tick retry.
						dataInProgress = false;
					}
				}) {

			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();

				params.put("shopId", shopId);
				// Asks for at most FetchQty orders, 30.
				params.put("fetchQty", String.valueOf(FetchQty));
				params.put("wrapFlag", "false");
				return params;
			}

		};

		mQueue.add(request);
	}
}
