/*
 * Form for creating a new query for the logged-in user. onCreate builds a PM_BIZ_QUERY with the
 * customer id and starts location. The location callback and the car chooser result pre-fill the
 * fields. Submit copies the fields into the query with getdata, then fetches the server time, and
 * saveQuery posts the query as JSON with the signed base parameters. Success returns RESULT_OK,
 * which makes the list screen reload.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;

import java.util.Map;

import top.bellatix.fixstation.app.AppContext.OnLocationListener;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datamodel.PM_BIZ_QUERY;
import top.bellatix.fixstation.datamodel.STRING_RESULT;

public class BizQueryNewActivity extends BaseActivity implements
		OnClickListener, OnLocationListener {

	private ImageButton button_back;
	private ImageButton button_cartype;
	private Button button_submit;
	private EditText edittext_cartype;
	private EditText edittext_model;
	private EditText edittext_desc;
	private EditText edittext_qty;
	private EditText edittext_location;
	/**
	 * Holds the query across the chooser round trip and submit; it is serialized whole in
	 * saveQuery.
	 */
	private PM_BIZ_QUERY query = null;

	private static final int CARTYPE_ACTIVITY = 1;
	private static final int SAVE_REQUEST = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		query = new PM_BIZ_QUERY();
		query.setCUSTOMER_ID(appContext.getLoginUser().getUSER_ID());
		// The address field is filled asynchronously when a location arrives, and the user can
		// still edit it before submitting.
		appContext.startLocation(this);
	}

	@Override
	void init() {
		setContentView(R.layout.activity_biz_query_new);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_cartype = (ImageButton) findViewById(R.id.button_cartype);
		button_submit = (Button) findViewById(R.id.button_submit);
		edittext_cartype = (EditText) findViewById(R.id.edittext_cartype);
		edittext_model = (EditText) findViewById(R.id.edittext_model);
		edittext_desc = (EditText) findViewById(R.id.edittext_desc);
		edittext_qty = (EditText) findViewById(R.id.edittext_qty);
		edittext_location = (EditText) findViewById(R.id.edittext_location);

		button_back.setOnClickListener(this);
		button_cartype.setOnClickListener(this);
		button_submit.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == CARTYPE_ACTIVITY) {
				// Writing to both the query and the text fields keeps them equal, so getdata
				// leaves the chosen names untouched unless the user edits them.
				query.setBRAND_NAME(data.getStringExtra("BRAND_NAME"));
				query.setMODEL_NAME(data.getStringExtra("MODEL_NAME"));
				edittext_cartype.setText(data.getStringExtra("BRAND_NAME"));
				edittext_model.setText(data.getStringExtra("MODEL_NAME"));
			}
		}
	}

	private void getdata() {
		// A value is copied only when the text differs, so a typed brand replaces one from the
		// chooser.
		if (!edittext_cartype.getText().toString()
				.equals(query.getBRAND_NAME())) {
			query.setBRAND_NAME(edittext_cartype.getText().toString());
		}
		if (!edittext_model.getText().toString()
				.equals(query.getMODEL_NAME())) {
			query.setMODEL_NAME(edittext_model.getText().toString());
		}
		query.setNEED_DESC(edittext_desc.getText().toString());
		query.setNEED_LOCATION(edittext_location.getText().toString());
		// Quantity is sent as raw text, with no numeric check.
		query.setNEED_QTY(edittext_qty.getText().toString());
		// Every new query is saved with CURRENT_STATE "Y".
		query.setCURRENT_STATE("Y");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			// Back also returns RESULT_OK, so the list screen reloads even when nothing was saved.
			this.setResult(RESULT_OK);
			this.finish();
			break;
		case R.id.button_submit:
			getdata();
			// Saving waits for the time fetch; saveQuery runs when SAVE_REQUEST comes back through
			// handleMessage.
			this.getCurrentTime(SAVE_REQUEST);
			break;
		case R.id.button_cartype:
			Intent carIntent = new Intent(BizQueryNewActivity.this,
					CarChooserActivity.class);
			startActivityForResult(carIntent, CARTYPE_ACTIVITY);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case SAVE_REQUEST:
			saveQuery();
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// The parts are joined without separators, for example province, city, district, street
		// and number run together.
		edittext_location.setText(location.getProvince() + location.getCity()
				+ location.getDistrict() + location.getStreet()
				+ location.getStreetNumber());
	}

	private void saveQuery() {
		GsonRequest<STRING_RESULT> request = new GsonRequest<STRING_RESULT>(
				"http://203.0.113.10/FastFix/BizService.asmx/CreateBizQuery",
				STRING_RESULT.class,
				new Response.Listener<STRING_RESULT>() {
					@Override
					public void onResponse(STRING_RESULT response) {
						if (response != null) {
							// On failure, the server's DATA text is shown to the user; on success,
							// the form closes with RESULT_OK.
							if (StringHelper.isSuccess(response.getRESULT())) {
								setResult(RESULT_OK);
								finish();
							} else {
								Toast.makeText(BizQueryNewActivity.this,
										response.getDATA(), Toast.LENGTH_SHORT)
										.show();
							}
						} else {
							Toast.makeText(BizQueryNewActivity.this, "操作返回异常",
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network errors are only logged, and the form stays open for another try.
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> param = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				// The whole query object is sent as one JSON string in transData, alongside the
				// signed base parameters.
				param.put("transData", GsonHelper.gson.toJson(query));
				return param;
			}
		};
		mQueue.add(request);
	}
}
