/*
 * Lets the user pick repair services from a grid and returns their names to the caller. The
 * catalog comes from the application context when it holds items, and from the server otherwise. A
 * non-empty server list is stored back in the context for later openings. Taps toggle items
 * through the adapter, and submit joins the selected names into the SERVICE_NAME extra.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.ShopServiceChooseAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_SERVICE_CATALOG;

public class ServiceChooserActivity extends BaseActivity implements View.OnClickListener{
	   private ShopServiceChooseAdapter adapter;
	   private List<RS_SERVICE_CATALOG> allServices;
	   private GridView listview_allservices;
	   private ImageButton button_back;
	   private Button button_submit;
	   private static final int SHOPSERVICE_REQUEST=1;
	   @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A null cached catalog and an empty one both lead to a server fetch behind the progress
		// dialog; a cached list with items is shown straight away in the grid bound by init.
		if(null!=appContext.getServiceCatalog())
		{
			if(appContext.getServiceCatalog().size()>0)
			{
				allServices=appContext.getServiceCatalog();
				adapter=new ShopServiceChooseAdapter(this, allServices);
			    listview_allservices.setAdapter(adapter);
			}
			else {
				startProgressDialog();
				getShopService();
			}
		}
		else
		{
			startProgressDialog();
			getShopService();
		}
	}
   @Override
	void init() {
	    setContentView(R.layout.activity_service_chooser);
	    listview_allservices=(GridView)findViewById(R.id.listview_allservices);
	    button_back=(ImageButton)findViewById(R.id.button_back);
	    button_submit=(Button)findViewById(R.id.button_submit);
	    button_back.setOnClickListener(this);
	    button_submit.setOnClickListener(this);
	    listview_allservices.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		    @Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		    	// Selection state lives in the adapter's items, and submit reads it back from
		    	// there.
		    	adapter.SetSelectChange(position);
		  }
	    });
	}
   
   //处理网络请求的返回信息
   @Override
	public boolean handleMessage(Message msg) {
	   switch(msg.what)
	   {
	       // SHOPSERVICE_REQUEST starts another fetch; any other message code just closes the
	       // progress dialog.
	       case SHOPSERVICE_REQUEST:
	    	   getShopService();
	    	   break;
	       default:
	    	   stopProgressDialog();
	    	   break;
	   }
	   return super.handleMessage(msg);
	    }
	
	//响应点击事件
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		    case R.id.button_back:
		    	setResult(RESULT_CANCELED);
		    	finish();
		    	
		    	break;
		    case R.id.button_submit:		    	
		    	// adapter is still null while the first fetch is pending or after it failed, so
		    	// submit then does nothing and the activity stays open.
		    	if(adapter==null)
		    	{
		    		break;
		    	}
			    // Each selected name is followed by a semicolon. For example, selecting Wash and
			    // Tyre gives "Wash;Tyre;", and selecting nothing gives an empty string.
			    StringBuffer sb=new StringBuffer("");
		    	for(RS_SERVICE_CATALOG rss:adapter.getServices())
		    	{
		    		if(rss.getSELECTED_FLAG())
		    		{
		    		   sb.append(rss.getSERVICE_NAME());
		    		   sb.append(";");
		    		}
		    	}
		    	Intent intent=new Intent();
		    	intent.putExtra("SERVICE_NAME", sb.toString());
		    	setResult(RESULT_OK, intent);
		    	finish();
		    	break;
		    default:
		    	break;
		}
	}
	//获取shopService的约定数据
    private void getShopService()
    {
    	WSStringRequest servicesRequest=new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/GetAllServiceItems",
    			new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// A null parse becomes an empty list so the adapter receives a list in
						// this path. An empty list is not cached, so the next opening fetches
						// again.
						allServices=GsonHelper.gson.fromJson(response, new TypeToken<List<RS_SERVICE_CATALOG>>(){}.getType());
						if(null==allServices)
						{
							allServices=new ArrayList<>();
						}
						else if(allServices.size()>0)
						{
							appContext.setServiceCatalog(allServices);
						}
						adapter=new ShopServiceChooseAdapter(ServiceChooserActivity.this, allServices);
					    listview_allservices.setAdapter(adapter);
					    stopProgressDialog();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						stopProgressDialog();
					}
				})
		{
			@Override
	        protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
                params.put("wrapFlag","false");
				return params;
	        }
		};
		mQueue.add(servicesRequest);
	}
	
}
