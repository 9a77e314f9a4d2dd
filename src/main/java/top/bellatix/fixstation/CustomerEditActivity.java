/*
 * Lets a user add a new customer to a shop or edit an existing one, choosing the mode from the
 * launching intent's extras. In edit mode the record is fetched from the shop service and shown in
 * the three text fields; in add mode a blank record carrying the shop id is used instead. Saving
 * copies the trimmed fields into the shared customer object and, through getCurrentTime and
 * handleMessage, sends either an update or a create request on the Volley queue. A positive server
 * reply ends the activity with RESULT_OK.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.Map;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;
import top.bellatix.fixstation.datamodel.STRING_RESULT;

public class CustomerEditActivity extends BaseActivity implements
		View.OnClickListener {
	private String ShopId;
	private String ClientId;
	private EditText edittext_customername;
	private EditText edittext_phone;
	private EditText edittext_customercode;
	private Button button_save;
	private ImageButton button_back;
	private static final int MODE_ADD = 0;
	private static final int MODE_EDIT = 1;
	/**
	 * Stays -1 until onCreate picks MODE_ADD or MODE_EDIT; handleMessage treats any value other
	 * than MODE_EDIT as an add.
	 */
	private int CurrentMode = -1;
	/**
	 * Codes passed to getCurrentTime and matched again in handleMessage to decide which request to
	 * send.
	 */
	private static final int CUSTOMER_REQUEST = 2;
	private static final int SAVEDATA_DREQUEST = 3;
	/**
	 * Shared record: setDefault reads from it and a save writes to it. In edit mode it stays null
	 * until the load reply arrives.
	 */
	private PM_CRM_CUSTOMER customer = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent it = getIntent();
		ShopId = it.getStringExtra("SHOP_ID");
		ClientId = it.getStringExtra("CUSTOMER_ID");
		// A customer id wins over a shop id, so with both extras present the activity edits. With
		// neither extra it cancels and closes at once.
		if (StringUtils.isNotEmpty(ClientId))
		{
			CurrentMode = MODE_EDIT;
			getCurrentTime(CUSTOMER_REQUEST);
		} else if (StringUtils.isNotEmpty(ShopId)) {
			CurrentMode = MODE_ADD;
			customer = new PM_CRM_CUSTOMER();
			customer.setSHOP_ID(ShopId);
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_cleint_edit);
		edittext_customername = (EditText) findViewById(R.id.edittext_customername);
		edittext_phone = (EditText) findViewById(R.id.edittext_phone);
		edittext_customercode = (EditText) findViewById(R.id.edittext_customercode);
		button_save = (Button) findViewById(R.id.button_save);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_save.setOnClickListener(this);
		button_back.setOnClickListener(this);
	}
	
	private void setDefault() {
		edittext_customername.setText(customer.getCUSTOMER_NAME());
		edittext_phone.setText(customer.getCUSTOMER_MOBILE());
		edittext_customercode.setText(customer.getCUSTOMER_CODE());
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case CUSTOMER_REQUEST:
			loadCustomer();
			break;
		case SAVEDATA_DREQUEST:
			if (CurrentMode == MODE_EDIT) {
				saveCustomer();
			} else {
				addCustomer();
			}
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}
	
	private void loadCustomer() {
		GsonRequest<PM_CRM_CUSTOMER> request = new GsonRequest<PM_CRM_CUSTOMER>(
				"http://203.0.113.10/FastFix/ShopService.asmx/GetCustomerByRecId",
				PM_CRM_CUSTOMER.class, new Response.Listener<PM_CRM_CUSTOMER>() {
					@Override
					public void onResponse(PM_CRM_CUSTOMER response) {
						// A null reply leaves customer null and the form empty.
						if (response != null) {
							customer = response;
							setDefault();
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
				Map<String, String> map = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				// Session parameters from getBaseParam, plus the record id taken from the
				// CUSTOMER_ID extra.
				map.put("recId", ClientId);
				return map;
			}
		};
		mQueue.add(request);
	}
	
	private void saveCustomer() {
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/ShopService.asmx/UpdateCustomer",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// The update endpoint answers with a bare string. Only exactly "Y" counts
						// as success; any other text is shown to the user as the message.
						if ("Y".equals(response)) {
							setResult(RESULT_OK);
							finish();
						} else {
							Toast.makeText(CustomerEditActivity.this, response,
									Toast.LENGTH_SHORT).show();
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
				Map<String, String> map = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				// The whole customer object is sent as JSON, so fields loaded from the server but
				// not shown in the form go back unchanged.
				map.put("transData", GsonHelper.gson.toJson(customer));
				map.put("shopId", ShopId);
				return map;
			}
		};
		mQueue.add(request);
	}
	
	private void addCustomer() {
		GsonRequest<STRING_RESULT> request = new GsonRequest<STRING_RESULT>(
				"http://203.0.113.10/FastFix/ShopService.asmx/CreateCustomer", STRING_RESULT.class,
				new Response.Listener<STRING_RESULT>() {
					@Override
					public void onResponse(STRING_RESULT response) {
						if (response != null) {
							// The create endpoint answers with a STRING_RESULT. RESULT "Y" means
							// success; otherwise DATA holds the message to show. A null reply does
							// nothing.
							if ("Y".equals(response.getRESULT())) {
								setResult(RESULT_OK);
								finish();
							} else {
								Toast.makeText(CustomerEditActivity.this,
										response.getDATA(), Toast.LENGTH_SHORT)
										.show();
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
				Map<String, String> map = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				map.put("transData", GsonHelper.gson.toJson(customer));
				map.put("shopId", ShopId);
				return map;
			}
		};
		mQueue.add(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			// Back reports RESULT_OK the same way a successful save does, with no data attached.
			setResult(RESULT_OK);
			finish();
			break;
		case R.id.button_save:
			// While an edit-mode record is still loading, customer is null and the save button
			// does nothing.
			if (customer != null) {
				customer.setCUSTOMER_NAME(edittext_customername.getText().toString().trim());
				customer.setCUSTOMER_MOBILE(edittext_phone.getText().toString().trim());
				customer.setCUSTOMER_CODE(edittext_customercode.getText().toString().trim());
				// Name and mobile must be non-empty after trimming; the customer code may be
				// blank. Example: name "Li" with mobile "  " fails, because trimming leaves the
				// mobile empty.
				if (customer != null
						&& StringUtils.isNotEmpty(customer.getCUSTOMER_NAME())
						&& StringUtils.isNotEmpty(customer.getCUSTOMER_MOBILE())) {
					getCurrentTime(SAVEDATA_DREQUEST);
				} else {
					Toast.makeText(this, "用户和手机必填", Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:
			break;
		}
	}
}
