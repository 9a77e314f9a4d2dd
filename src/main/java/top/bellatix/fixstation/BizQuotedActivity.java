/*
 * Shows one repair request, loaded by its id, and lets the signed-in user submit a price quote for
 * it. onCreate reads QUERY_ID, starts loadQuery, and prepares a PM_BIZ_RESPONSE draft filled in
 * with the user's name and mobile. The loaded query fills the text views through setData. On
 * submit the form is checked and copied into the draft, and getCurrentTime is called with
 * SAVE_REQUEST; handleMessage then routes that code to CreateResponse, which posts the draft. A
 * successful save returns RESULT_OK, so the calling list refreshes its page.
 */
package top.bellatix.fixstation;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datamodel.PM_BIZ_QUERY;
import top.bellatix.fixstation.datamodel.PM_BIZ_RESPONSE;
import top.bellatix.fixstation.datamodel.STRING_RESULT;

public class BizQuotedActivity extends BaseActivity implements View.OnClickListener {

	private static final int SAVE_REQUEST = 1;
	private TextView textview_desc;
	private TextView textview_qty;
	private TextView textview_car;
	private TextView textview_floor;
	private TextView textview_ceiling;
	private TextView textview_resqty;
	private TextView textview_addr;
	private EditText edittext_price;
	private EditText edittext_contact;
	private EditText edittext_mobile;
	private ImageButton button_back;
	private Button button_submit;
	/**
	 * Stays null until loadQuery succeeds; pressing submit does nothing before then.
	 */
	private PM_BIZ_QUERY query = null;
	/**
	 * The quote draft; it already carries the query id and is serialized whole when saved.
	 */
	private PM_BIZ_RESPONSE response = null;
	private String queryId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		queryId = getIntent().getStringExtra("QUERY_ID");
		// Without an id there is nothing to load, so the screen closes straight away.
		if (StringUtils.isEmpty(queryId)) {
			finish();
		} else {
			loadQuery();
			response = new PM_BIZ_RESPONSE();
			response.setQUERY_ID(queryId);
			// These fields are bound by init, so this relies on super.onCreate having run init
			// first.
			edittext_contact.setText(appContext.getLoginUser().getUSER_NAME());
			edittext_mobile.setText(appContext.getLoginUser().getMOBILE_NO());
		}

	}

	@Override
	void init() {
		setContentView(R.layout.activity_biz_quote);
		textview_desc = (TextView) findViewById(R.id.textview_desc);
		textview_qty = (TextView) findViewById(R.id.textview_qty);
		textview_car = (TextView) findViewById(R.id.textview_car);
		textview_floor = (TextView) findViewById(R.id.textview_floor);
		textview_ceiling = (TextView) findViewById(R.id.textview_ceiling);
		textview_resqty = (TextView) findViewById(R.id.textview_resqty);
		textview_addr = (TextView) findViewById(R.id.textview_addr);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_submit = (Button) findViewById(R.id.button_submit);
		edittext_price = (EditText) findViewById(R.id.edittext_price);
		edittext_contact = (EditText) findViewById(R.id.edittext_contact);
		edittext_mobile = (EditText) findViewById(R.id.edittext_mobile);

		button_back.setOnClickListener(this);
		button_submit.setOnClickListener(this);
	}

	private void setData() {
		textview_desc.setText(query.getNEED_DESC());
		textview_qty.setText("需求数量：" + query.getNEED_QTY());
		textview_car.setText(query.getBRAND_NAME() + "-" + query.getMODEL_NAME()
				+ (StringUtils.isNotEmpty(query.getSERIES_NAME()) ? "-" + query.getSERIES_NAME() : ""));
		textview_floor.setText(query.getFLOOR_PRICE());
		textview_ceiling.setText(query.getCEILING_PRICE());
		textview_resqty.setText(query.getRESPONSE_QTY() + "家已报价");
		textview_addr.setText("送货地址：" + query.getNEED_LOCATION());
		// Users cannot quote on their own request, so the button is disabled; onClick repeats the
		// check and shows a message.
		if (query.getCUSTOMER_ID().equals(appContext.getLoginUser().getUSER_ID())) {
			button_submit.setEnabled(false);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.button_submit:
			if (query == null) {
				break;
			}
			if (query.getCUSTOMER_ID().equals(appContext.getLoginUser().getUSER_ID())) {
				Toast.makeText(this, "这是您自己的需求", Toast.LENGTH_SHORT).show();
			} else if (edittext_mobile.getText().toString().trim().length() < 5) {
				Toast.makeText(this, "请提供正确手机号", Toast.LENGTH_SHORT).show();
			} else {
				response.setCONTACT_PERSON(edittext_contact.getText().toString().trim());
				response.setCONTACT_MOBILE(edittext_mobile.getText().toString().trim());
				response.setPAY_PRICE(edittext_price.getText().toString().trim());
				// The fields were trimmed before this check, so input made only of spaces counts
				// as empty.
				if (StringUtils.isEmpty(response.getCONTACT_PERSON()) || StringUtils.isEmpty(response.getCONTACT_MOBILE())
						|| StringUtils.isEmpty(response.getPAY_PRICE())) {
					Toast.makeText(this, "报价单不完整", Toast.LENGTH_SHORT).show();
				} else {
					// CreateResponse is not called directly; it runs from handleMessage when a
					// message with SAVE_REQUEST as its code is handled.
					getCurrentTime(SAVE_REQUEST);
				}
			}
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case SAVE_REQUEST:
			// CreateResponse's parameters include bjTimeString, read as it stands when the request
			// body is built.
			CreateResponse();
			break;
		}

		return super.handleMessage(msg);
	}

	private void loadQuery() {
		GsonRequest<PM_BIZ_QUERY> request = new GsonRequest<PM_BIZ_QUERY>("http://203.0.113.10/FastFix/BizService.asmx/GetBizQueryItemById",
				PM_BIZ_QUERY.class, new Response.Listener<PM_BIZ_QUERY>() {

					@Override
					public void onResponse(PM_BIZ_QUERY response) {
						// A null result leaves query unset and the views empty.
						if (response != null) {
							query = response;
							setData();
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
				map.put("Id", queryId);
				map.put("wrapFlag", "false");
				return map;
			}

		};
		mQueue.add(request);
	}

	private void CreateResponse() {
		GsonRequest<STRING_RESULT> request = new GsonRequest<STRING_RESULT>("http://203.0.113.10/FastFix/BizService.asmx/CreateBizResponse",
				STRING_RESULT.class, new Response.Listener<STRING_RESULT>() {

					@Override
					public void onResponse(STRING_RESULT response) {
						if (response != null) {
							// On failure the server's DATA text is shown and the screen stays
							// open, so the user can try again.
							if (StringHelper.isSuccess(response.getRESULT())) {
								setResult(RESULT_OK);
								finish();
							} else {
								Toast.makeText(BizQuotedActivity.this, response.getDATA(), Toast.LENGTH_SHORT).show();
							}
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
				Map<String, String> map = getBaseParam(appContext.getLoginUser(), bjTimeString);
				// Sends the draft built in onClick as JSON in the transData field, next to the
				// base parameters.
				map.put("transData", GsonHelper.gson.toJson(BizQuotedActivity.this.response));
				return map;
			}

		};
		mQueue.add(request);
	}
}
