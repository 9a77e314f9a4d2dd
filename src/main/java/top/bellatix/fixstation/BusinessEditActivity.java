/*
 * Edits an existing business record or creates a new one for a shop, then reports RESULT_OK to its
 * caller on a successful save. onCreate picks the mode: a BUSINESS_ID extra means edit and starts
 * loadRecord through getCurrentTime and handleMessage, while a SHOP_ID alone means add with a
 * fresh record. The shared record object is filled from the server by setData, updated by the
 * chooser activities and the date picker, and copied back from the text fields by getData just
 * before a save. On save, handleMessage sends the record as JSON through newRecord or saveRecord,
 * depending on currentType.
 */
package top.bellatix.fixstation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.Calendar;
import java.util.Map;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.PM_BIZ_MASTER;
import top.bellatix.fixstation.datamodel.STRING_RESULT;

public class BusinessEditActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * currentType takes one of these; it stays -1 only when onCreate finishes the activity.
	 */
	private static final int TYPE_EDIT = 0;
	private static final int TYPE_ADD = 1;
	/**
	 * LOAD_REQUEST and SAVE_REQUEST are message codes for handleMessage; the other three are
	 * request codes for child activities, checked in onActivityResult.
	 */
	private static final int LOAD_REQUEST = 1;
	private static final int SAVE_REQUEST = 2;
	private static final int CUSTOMER_ACTIVITY = 3;
	private static final int CARTYPE_ACTIVITY = 4;
	private static final int SERVICE_ACTIVITY = 5;

	private ImageButton button_back;
	private Button button_save;

	private ImageButton button_customer;
	private ImageButton button_cartype;
	private ImageButton button_time;
	private ImageButton button_description;
	
	private EditText edittext_phone;
	private EditText edittext_name;
	private EditText edittext_cartype;
	private EditText edittext_carno;
	private EditText edittext_time;
	private EditText edittext_description;
	private EditText edittext_price;

	private String recordId = "";
	/**
	 * In edit mode this stays null until loadRecord's response arrives, and until then onClick
	 * ignores every button except back.
	 */
	private PM_BIZ_MASTER record=null;
	private String shopId = "";
	private int currentType = -1;

	/**
	 * Captured once in onCreate; the date picker always opens at this date, not at the date shown
	 * in the time field.
	 */
	private Calendar cal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		cal = Calendar.getInstance();
		Intent intent = getIntent();
		recordId = intent.getStringExtra("BUSINESS_ID");
		shopId = intent.getStringExtra("SHOP_ID");
		// An edit id wins when both extras are present; with neither, the screen closes.
		if (StringUtils.isNotEmpty(recordId)) {
			currentType=TYPE_EDIT;
			getCurrentTime(LOAD_REQUEST);
		} else if (StringUtils.isNotEmpty(shopId)) {
			currentType=TYPE_ADD;
			record=new PM_BIZ_MASTER();
			record.setSHOP_ID(shopId);
		} else {
			finish();
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_business_edit);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_save = (Button) findViewById(R.id.button_save);
		button_customer = (ImageButton) findViewById(R.id.button_customer);
		button_cartype = (ImageButton) findViewById(R.id.button_cartype);
		button_time = (ImageButton) findViewById(R.id.button_time);
		button_description = (ImageButton) findViewById(R.id.button_description);
		edittext_phone = (EditText) findViewById(R.id.edittext_phone);
		edittext_name = (EditText) findViewById(R.id.edittext_name);
		edittext_cartype = (EditText) findViewById(R.id.edittext_cartype);
		edittext_carno = (EditText) findViewById(R.id.edittext_carno);
		edittext_time = (EditText) findViewById(R.id.edittext_time);
		edittext_description = (EditText) findViewById(R.id.edittext_description);
		edittext_price = (EditText) findViewById(R.id.edittext_price);
		button_back.setOnClickListener(this);
		button_save.setOnClickListener(this);
		button_customer.setOnClickListener(this);
		button_cartype.setOnClickListener(this);
		button_time.setOnClickListener(this);
		button_description.setOnClickListener(this);
	}

	private void setData() {
		edittext_name.setText(record.getCUSTOMER_NAME());
		edittext_phone.setText(record.getCUSTOMER_MOBILE());
		// Brand and model are joined with no separator for display, and getData does not split
		// them back.
		edittext_cartype.setText(record.getBRAND_NAME()+record.getMODEL_NAME());
		edittext_carno.setText(record.getPLATE_NUMBER());
		edittext_time.setText(record.getSTART_TIME());
		edittext_description.setText(record.getBIZ_DESCRIPTION());
		edittext_price.setText(record.getORDER_PRICE());
		// The shop id is taken from the loaded record, so the later chooser and save requests use
		// the record's shop.
		shopId=record.getSHOP_ID();
	}

	/**
	 * Copies the trimmed text of each field into record; it must run before a save, because the
	 * text fields, not record, hold the customer, plate, time and description edits.
	 */
	private void getData() {
		record.setCUSTOMER_NAME(edittext_name.getText().toString().trim());
		record.setCUSTOMER_MOBILE(edittext_phone.getText().toString().trim());
		// Free text in the car type field is kept as BRAND_CLASS only when no brand was picked
		// through CarChooserActivity; once a brand exists, the field's text is ignored.
		if(StringUtils.isEmpty(record.getBRAND_NAME())){
			record.setBRAND_CLASS(edittext_cartype.getText().toString().trim());
		}
		record.setPLATE_NUMBER(edittext_carno.getText().toString().trim());
		record.setSTART_TIME(edittext_time.getText().toString().trim());
		record.setBIZ_DESCRIPTION(edittext_description.getText().toString().trim());
		// The handler is set to the logged-in user only for new records; edits keep the handler
		// that came from the server.
		if(currentType==TYPE_ADD){
			record.setHANDLER_ID(appContext.getLoginUser().getUSER_ID());
			record.setHANDLER_NAME(appContext.getLoginUser().getUSER_NAME());
		}
		// Price is copied untrimmed, unlike the other fields.
		record.setORDER_PRICE(edittext_price.getText().toString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case CUSTOMER_ACTIVITY:
				// The customer choice only fills the text fields; getData moves it into record at
				// save time.
				edittext_name.setText(data.getStringExtra("CLIENT_NAME"));
				edittext_phone.setText(data.getStringExtra("PHONE"));
				break;
			case CARTYPE_ACTIVITY:
				// The brand and model go straight into record, so a result that arrives before an
				// edit load completes is dropped.
				if (record == null) {
					break;
				}
				record.setBRAND_NAME(data.getStringExtra("BRAND_NAME"));
				record.setMODEL_NAME(data.getStringExtra("MODEL_NAME"));
				edittext_cartype.setText(data.getStringExtra("BRAND_NAME")+data.getStringExtra("MODEL_NAME"));
				break;
			case SERVICE_ACTIVITY:
				edittext_description.setText(data.getStringExtra("SERVICE_NAME"));
				// Moves the cursor to the end of the inserted service name.
				edittext_description.setSelection(edittext_description.getText().length());
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// While an edit load is pending only back works, since every other branch dereferences
		// record.
		if (record == null && v.getId() != R.id.button_back) {
			return;
		}
		switch (v.getId()) {
		case R.id.button_customer:
			intent = new Intent(BusinessEditActivity.this, ClientChooserActivity.class);
			intent.putExtra("SHOP_ID", record.getSHOP_ID());
			startActivityForResult(intent, CUSTOMER_ACTIVITY);
			break;
		case R.id.button_cartype:
			intent = new Intent(BusinessEditActivity.this, CarChooserActivity.class);
			startActivityForResult(intent, CARTYPE_ACTIVITY);
			break;
		case R.id.button_description:
			intent = new Intent(BusinessEditActivity.this, ServiceChooserActivity.class);
			intent.putExtra("SHOP_ID", shopId);
			startActivityForResult(intent, SERVICE_ACTIVITY);
			break;
		case R.id.button_time:
			new DatePickerDialog(BusinessEditActivity.this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// DatePicker months are zero-based, hence the +1; the parts are not
					// zero-padded, so month index 2 and day 5 give year-3-5.
					record.setSTART_TIME(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
					edittext_time.setText(record.getSTART_TIME());
				}
			}, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.button_back:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.button_save:
			// Field text must be copied into record before the request, because getParams
			// serialises record when the queue sends it.
			getData();
			getCurrentTime(SAVE_REQUEST);
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case LOAD_REQUEST:
			loadRecord();
			break;
		case SAVE_REQUEST:
			// The mode fixed in onCreate decides between the create service and the update
			// service.
			if(currentType==TYPE_ADD){
				newRecord();
			} else if(currentType==TYPE_EDIT){
				saveRecord();
			}
			break;
		}
		return super.handleMessage(msg);
	}

	private void loadRecord() {
		GsonRequest<PM_BIZ_MASTER> request = new GsonRequest<PM_BIZ_MASTER>(
				"http://203.0.113.10/FastFix/BizService.asmx/GetBizOrderByBizId", PM_BIZ_MASTER.class,
				new Response.Listener<PM_BIZ_MASTER>() {
					@Override
					public void onResponse(PM_BIZ_MASTER response) {
						if(response!=null){
							record=response;
							setData();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						Toast.makeText(BusinessEditActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
				params.put("bizId", recordId);
				return params;
			}
		};
		mQueue.add(request);
	}

	private void newRecord() {
		GsonRequest<STRING_RESULT> request = new GsonRequest<STRING_RESULT>(
				"http://203.0.113.10/FastFix/BizService.asmx/CreateBizOrder", STRING_RESULT.class,
				new Response.Listener<STRING_RESULT>() {
					@Override
					public void onResponse(STRING_RESULT response) {
						// Creation replies with a result object: Y closes the screen with
						// RESULT_OK, which makes the list screen recount, and any other result
						// shows its DATA text.
						if ("Y".equals(response.getRESULT())) {
							setResult(RESULT_OK);
							finish();
						} else {
							Toast.makeText(BusinessEditActivity.this, response.getDATA(), Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						Toast.makeText(BusinessEditActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
				// Both create and update send the whole record as JSON under transData, with
				// shopId beside it.
				params.put("transData",GsonHelper.gson.toJson(record));
				params.put("shopId",shopId);
				return params;
			}
		};
		mQueue.add(request);
	}
	
	private void saveRecord() {
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/BizService.asmx/UpdateBizOrder",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Update replies with a plain string; anything other than Y is shown to
						// the user as it is.
						if ("Y".equals(response)) {
							setResult(RESULT_OK);
							finish();
						} else {
							Toast.makeText(BusinessEditActivity.this, response, Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						Toast.makeText(BusinessEditActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
				params.put("transData",GsonHelper.gson.toJson(record));
				params.put("shopId",shopId);
				return params;
			}
		};
		mQueue.add(request);
	}
}
