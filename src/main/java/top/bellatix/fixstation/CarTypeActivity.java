/*
 * Lists the car models of the brand named in the BRAND_NAME extra and returns the tapped model as
 * MODEL_NAME. onCreate closes with RESULT_CANCELED when the extra is empty; otherwise it requests
 * the model names from the car service and shows them. A brand with no models ends the activity at
 * once with RESULT_OK and no data, which CarChooserActivity treats as a brand-only choice.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.CarTypeAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_CAR_CATALOG;

public class CarTypeActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Message code that handleMessage turns into a reload of the catalog.
	 */
	private final static int LOAD_REQUEST = 1;
	private ImageButton button_back;
	private ListView list_car;
	private CarTypeAdapter adapter;
	private String brandName = "";
	/**
	 * Filled from the server reply; the click listener indexes it by list position.
	 */
	private List<RS_CAR_CATALOG> catalogs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		brandName = getIntent().getStringExtra("BRAND_NAME");
		if (StringUtils.isEmpty(brandName))
		{
			setResult(RESULT_CANCELED);
			finish();
		}
		else
		{
			getCatalog();
		}
	}

	@Override
	void init()
	{
		setContentView(R.layout.activity_car_type);
		button_back = (ImageButton) findViewById(R.id.button_back);
		list_car = (ListView) findViewById(R.id.list_car);

		button_back.setOnClickListener(this);
		list_car.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The position indexes catalogs, the same list the adapter was built from.
				RS_CAR_CATALOG cat = catalogs.get(position);
				Intent data = new Intent();
				data.putExtra("MODEL_NAME", cat.getMODEL_NAME());
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case LOAD_REQUEST:
			getCatalog();
			break;

		default:
			break;
		}
		return super.handleMessage(msg);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.button_back:
			setResult(RESULT_CANCELED);
			finish();
			break;
		default:
			break;
		}
	}

	private void getCatalog()
	{
		WSStringRequest cRequest = new WSStringRequest("http://203.0.113.10/FastFix/CarService.asmx/GetCarModelNamesByBrand",
				new Response.Listener<String>()
				{

					@Override
					public void onResponse(String response)
					{
						catalogs = GsonHelper.gson.fromJson(response,
								new TypeToken<List<RS_CAR_CATALOG>>()
								{
								}.getType());
						// A null parse result leaves the list without an adapter and the activity
						// open.
						if (catalogs != null)
						{
							adapter = new CarTypeAdapter(CarTypeActivity.this, catalogs);
							list_car.setAdapter(adapter);

							// 该品牌下没有车型时直接返回
							if (catalogs.size() == 0)
							{
								// Returns RESULT_OK with no data, so the caller ends up with the
								// brand and no model.
								setResult(RESULT_OK);
								finish();
							}
						}
					}
				}, new Response.ErrorListener()
				{

					@Override
					public void onErrorResponse(VolleyError error)
					{
						// Failures are only logged; the list stays empty and the user can leave
						// with the back button.
						error.printStackTrace();
					}
				})
				{
					@Override
					protected Map<String, String> getParams() throws AuthFailureError
					{
						Map<String, String> params = new HashMap<String, String>();

						params.put("wrapFlag", "false");
						// The brand name from the extra selects which models the service returns.
						params.put("brandName", brandName);

						return params;
					}
				};
		mQueue.add(cRequest);
	}

}
