/*
 * Lets the user pick a car brand and then, through CarTypeActivity, a model, returning both to the
 * caller. The brand list comes from the app-wide cache in appContext when that is non-empty;
 * otherwise getCurrentTime with BRAND_REQUEST leads to handleMessage, which fetches the list from
 * the car service, shows it and stores it in the cache. Tapping a brand remembers its name in
 * brandName and starts CarTypeActivity. When that returns RESULT_OK, the brand name is added to
 * its result and passed back, so the caller receives BRAND_NAME together with any MODEL_NAME.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.CarBrandAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_CAR_BRAND;

/**
 * 车辆品牌选择
 */
public class CarChooserActivity extends BaseActivity implements View.OnClickListener
{

	/**
	 * Used both as the message code for loading brands and as the request code for
	 * CarTypeActivity.
	 */
	private static final int BRAND_REQUEST = 1;
	private ImageButton button_back;
	private ListView list_car;
	private CarBrandAdapter adapter = null;
	/**
	 * Shared by the adapter and the click listener; list positions index into this list, so it is
	 * always replaced together with the adapter.
	 */
	private List<RS_CAR_BRAND> brands = null;
	/**
	 * Name of the last tapped brand, kept so it can be added to the model picker's result.
	 */
	private String brandName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 检查本地如果存在则直接调出
		if (appContext.getCarBrands() != null && appContext.getCarBrands().size() > 0)
		{
			// Reuses the cached list instead of asking the server again; an empty cache counts as
			// missing.
			brands = appContext.getCarBrands();
			// 设置适配器
			adapter = new CarBrandAdapter(CarChooserActivity.this, brands);
			list_car.setAdapter(adapter);
		}
		else
		{
			getCurrentTime(BRAND_REQUEST);
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code is checked. When CarTypeActivity finds no models it returns
		// RESULT_OK with no data, so a new Intent is made and only BRAND_NAME goes back.
		if (resultCode == RESULT_OK)
		{
			if (data == null)
				data = new Intent();
			data.putExtra("BRAND_NAME", brandName);
			setResult(RESULT_OK, data);
			finish();
		}
	}

	@Override
	void init()
	{
		setContentView(R.layout.activity_car_chooser);
		button_back = (ImageButton) findViewById(R.id.button_back);
		list_car = (ListView) findViewById(R.id.list_car);

		button_back.setOnClickListener(this);
		list_car.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The position matches brands because the adapter was built from this same list.
				RS_CAR_BRAND brand = brands.get(position);
				Intent intent = new Intent(CarChooserActivity.this, CarTypeActivity.class);
				intent.putExtra("BRAND_NAME", brand.getBRAND_NAME());
				brandName = brand.getBRAND_NAME();
				startActivityForResult(intent, BRAND_REQUEST);
			}
		});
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

	@Override
	public boolean handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case BRAND_REQUEST:
			getBrands();
			break;

		default:
			break;
		}
		return super.handleMessage(msg);
	}

	/**
	 * Requests the brand list as a JSON string and parses it with Gson into a list of
	 * RS_CAR_BRAND.
	 */
	private void getBrands()
	{
		WSStringRequest bRequest = new WSStringRequest("http://203.0.113.10/FastFix/CarService.asmx/GetCarBrands",
				new Response.Listener<String>()
				{

					@Override
					public void onResponse(String response)
					{
						brands = GsonHelper.gson.fromJson(response,
								new TypeToken<List<RS_CAR_BRAND>>()
								{
								}.getType());
						// A null or empty reply keeps the previous list and adapter and is not
						// cached, so the next visit asks the server again.
						if (brands != null && brands.size() > 0)
						{
							// 设置适配器
							adapter = new CarBrandAdapter(CarChooserActivity.this, brands);
							list_car.setAdapter(adapter);
							// 缓存数据
							appContext.setCarBrands(brands);
						}
					}
				}, new Response.ErrorListener()
				{

					@Override
					public void onErrorResponse(VolleyError error)
					{
						error.printStackTrace();
						Toast.makeText(CarChooserActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
					}
				})
				{
					@Override
					protected Map<String, String> getParams() throws AuthFailureError
					{
						// The parameters come from getBaseParam with the logged-in user and
						// bjTimeString, neither of which is set in this class.
						return getBaseParam(appContext.getLoginUser(), bjTimeString);
					}
				};
		mQueue.add(bRequest);
	}
}
