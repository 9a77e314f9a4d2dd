/*
 * Lists the quotes received for one of the user's requests and lets the user close that request.
 * onCreate reads QUERY_ID, and loadResponse fetches the quotes into responses, which a new adapter
 * then shows. Tapping a quote opens the dialer with that quoter's mobile number. The submit button
 * calls getCurrentTime with CLOSE_REQUEST, and handleMessage routes that code to deleteQuery; a
 * reply of "Y" ends the screen with RESULT_OK.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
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

import top.bellatix.fixstation.adapter.BizResponseAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.PM_BIZ_RESPONSE;

public class BizResponseActivity extends BaseActivity implements View.OnClickListener {

	private static final int RESPONSE_REQUEST = 1;
	private static final int CLOSE_REQUEST = 2;

	private String queryId;
	private ImageButton button_back;
	private Button button_submit;
	private ListView list_response;
	private BizResponseAdapter adapter;
	/**
	 * Null until a load succeeds; the list has no adapter before then, so item clicks can only
	 * index a loaded list.
	 */
	private List<PM_BIZ_RESPONSE> responses = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		queryId = getIntent().getStringExtra("QUERY_ID");
		// Without an id the caller gets RESULT_CANCELED at once.
		if (StringUtils.isEmpty(queryId)) {
			setResult(RESULT_CANCELED);
			finish();
		} else {
			loadResponse();
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_biz_response);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_submit = (Button) findViewById(R.id.button_submit);
		list_response = (ListView) findViewById(R.id.list_response);

		button_back.setOnClickListener(this);
		button_submit.setOnClickListener(this);

		list_response.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ACTION_DIAL only fills in the number in the dialer; the user still places the
				// call.
				Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
				Uri data = Uri.parse("tel:" + responses.get(position).getCONTACT_MOBILE());
				phoneIntent.setData(data);
				startActivity(phoneIntent);

			}
		});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.button_submit:
			getCurrentTime(CLOSE_REQUEST);
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case CLOSE_REQUEST:
			deleteQuery();
			break;
		}
		return super.handleMessage(msg);
	}

	private void loadResponse() {
		WSStringRequest strRequest = new WSStringRequest("http://203.0.113.10/FastFix/BizService.asmx/GetResponseItemsByQueryId",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// A body that parses to null keeps any earlier adapter and shows a parse
						// error message instead.
						responses = GsonHelper.gson.fromJson(response, new TypeToken<List<PM_BIZ_RESPONSE>>() {
						}.getType());
						if (responses != null) {
							adapter = new BizResponseAdapter(BizResponseActivity.this, responses);
							list_response.setAdapter(adapter);
						} else {
							Toast.makeText(BizResponseActivity.this, "解析错误", Toast.LENGTH_SHORT).show();
						}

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
				map.put("queryId", queryId);
				map.put("wrapFlag", "false");
				return map;
			}

		};
		mQueue.add(strRequest);
	}

	private void deleteQuery() {
		WSStringRequest strRequest = new WSStringRequest("http://203.0.113.10/FastFix/BizService.asmx/DeleteBizQuery", new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// Any reply other than exactly "Y" is treated as an error message and shown as it
				// is.
				if ("Y".equals(response)) {
					setResult(RESULT_OK);
					finish();
				} else {
					Toast.makeText(BizResponseActivity.this, response, Toast.LENGTH_SHORT).show();
				}

			}

		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}

		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Starts from the shared base parameters for the signed-in user and bjTimeString,
				// then adds the id of the request to close.
				Map<String, String> map = getBaseParam(appContext.getLoginUser(), bjTimeString);
				map.put("Id", queryId);
				return map;
			}

		};
		mQueue.add(strRequest);
	}

}
