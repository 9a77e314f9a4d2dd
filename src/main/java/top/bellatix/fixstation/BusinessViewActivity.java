/*
 * Shows one repair order, fetched by the id passed in the BUSINESS_ID extra, and lets the user
 * open the editor for it. onCreate reads the id and either closes at once when it is empty or
 * issues a Volley request; the listener stores the parsed PM_BIZ_MASTER and copies its fields into
 * the views. The edit button starts BusinessEditActivity for a result. A RESULT_OK return sets
 * isEdited and, through getCurrentTime and the LOAD_REQUEST message, triggers a fresh load.
 * isEdited later decides whether the back button reports RESULT_OK or RESULT_CANCELED to the
 * caller.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datamodel.PM_BIZ_MASTER;

/**
 * 业务单详情查看
 */
public class BusinessViewActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Serves both as the request code for the editor and as the message code that handleMessage
	 * turns into a reload.
	 */
	private static final int LOAD_REQUEST = 1;
	private TextView textview_custom;
	private TextView textview_phone;
	private TextView textview_cartype;
	private TextView textview_carno;
	private TextView textview_time;
	private TextView textview_mec;
	private TextView textview_detial;
	private TextView textview_price;
	private TextView textview_evaluate;
	private RatingBar ratingbar_ecaluate;
	private ImageButton button_back;
	private ImageButton button_edit;

	/**
	 * Last record returned by the server; it is null until the first successful response, and
	 * setData relies on it being set.
	 */
	private PM_BIZ_MASTER mBusinessRecord;

	/**
	 * Id of the shown order; sent as bizId when loading and handed on to the editor.
	 */
	private String recordId = "";
	/**
	 * Becomes true after any successful edit and is never reset, so the caller is told to refresh
	 * even if later edits are cancelled.
	 */
	private Boolean isEdited = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		recordId = getIntent().getStringExtra("BUSINESS_ID");
		// With no id there is nothing to load, so the activity closes without setting a result and
		// the caller sees Android's default canceled result.
		if (StringUtils.isEmpty(recordId))
		{
			finish();
		}
		else
		{
			loadRecord();
		}
	}

	@Override
	void init()
	{
		setContentView(R.layout.activity_business_detial);
		textview_custom = (TextView) findViewById(R.id.textview_custom);
		textview_phone = (TextView) findViewById(R.id.textview_phone);
		textview_cartype = (TextView) findViewById(R.id.textview_cartype);
		textview_carno = (TextView) findViewById(R.id.textview_carno);
		textview_time = (TextView) findViewById(R.id.textview_time);
		textview_mec = (TextView) findViewById(R.id.textview_mec);
		textview_detial = (TextView) findViewById(R.id.textview_detial);
		textview_price = (TextView) findViewById(R.id.textview_price);
		textview_evaluate = (TextView) findViewById(R.id.textview_evaluate);
		ratingbar_ecaluate = (RatingBar) findViewById(R.id.ratingbar_ecaluate);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_edit = (ImageButton) findViewById(R.id.button_edit);

		button_back.setOnClickListener(this);
		button_edit.setOnClickListener(this);
	}

	/**
	 * Copies the loaded record into the views; it is called only from the response listener, after
	 * mBusinessRecord has been assigned.
	 */
	private void setData()
	{
		textview_custom.setText(mBusinessRecord.getCUSTOMER_NAME());
		textview_phone.setText(mBusinessRecord.getCUSTOMER_MOBILE());
		// Joins brand and model with a dash, so brand "X" and model "Y" show as "X - Y".
		textview_cartype.setText(mBusinessRecord.getBRAND_NAME() + " - " + mBusinessRecord.getMODEL_NAME());
		textview_carno.setText(mBusinessRecord.getPLATE_NUMBER());
		textview_time.setText(mBusinessRecord.getSTART_TIME());
		textview_mec.setText(mBusinessRecord.getHANDLER_NAME());
		textview_detial.setText(mBusinessRecord.getBIZ_DESCRIPTION());
		textview_evaluate.setText(mBusinessRecord.getFIRST_COMMENT());
		textview_price.setText(mBusinessRecord.getORDER_PRICE());
		// The rating is stored as text and parsed only when non-empty, so "4.5" shows four and a
		// half stars while an empty value leaves the bar as it was; Float.parseFloat throws on
		// non-numeric text.
		if (StringUtils.isNotEmpty(mBusinessRecord.getBIZ_EVAL()))
		{
			ratingbar_ecaluate.setRating(Float.parseFloat(mBusinessRecord.getBIZ_EVAL()));
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.button_back:
			// Reports whether anything changed during this visit so the caller can decide whether
			// to refresh.
			if (isEdited)
			{
				setResult(RESULT_OK);
			}
			else
			{
				setResult(RESULT_CANCELED);
			}
			finish();
			break;
		case R.id.button_edit:
			// 使用startActivityForResult获取编辑结果
			Intent eIntent = new Intent(BusinessViewActivity.this, BusinessEditActivity.class);
			eIntent.putExtra("BUSINESS_ID", recordId);
			// onActivityResult checks only the result code, not this request code.
			startActivityForResult(eIntent, LOAD_REQUEST);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// 编辑成功后标记为已修改，并重新加载
		if (resultCode == RESULT_OK)
		{
			// A successful edit marks the record as changed and asks for the current time with
			// LOAD_REQUEST; the resulting message reaches handleMessage, which reloads the record
			// so the view shows the edited values.
			isEdited = true;
			getCurrentTime(LOAD_REQUEST);
		}
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case LOAD_REQUEST:
			loadRecord();
			break;

		default:
			break;
		}
		// The message is still passed to the base handler after the reload is started.
		return super.handleMessage(msg);
	}

	private void loadRecord()
	{
		// Posts bizId and wrapFlag to the order service; GsonRequest parses the reply straight
		// into a PM_BIZ_MASTER.
		GsonRequest<PM_BIZ_MASTER> hRequest = new GsonRequest<PM_BIZ_MASTER>(
				"http://203.0.113.10/FastFix/BizService.asmx/GetBizOrderByBizId", PM_BIZ_MASTER.class,
				new Response.Listener<PM_BIZ_MASTER>()
				{

					@Override
					public void onResponse(PM_BIZ_MASTER response)
					{
						// A null response leaves the previous record and the views unchanged.
						if (response != null)
						{
							mBusinessRecord = response;
							setData();
						}
					}
				}, new Response.ErrorListener()
				{

					@Override
					public void onErrorResponse(VolleyError error)
					{
						error.printStackTrace();
						// A failed request only shows a toast; the views keep whatever they showed
						// before.
						Toast.makeText(BusinessViewActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
					}
				})
				{
					@Override
					protected Map<String, String> getParams() throws AuthFailureError
					{
						Map<String, String> params = new HashMap<String, String>();

						params.put("bizId", recordId);
						params.put("wrapFlag", "false");

						return params;
					}
				};
		// The request runs asynchronously on the shared queue, so the listeners fire after
		// loadRecord has returned.
		mQueue.add(hRequest);
	}

}
