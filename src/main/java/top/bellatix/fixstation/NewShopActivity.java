/*
 * Collects a new shop's name, address, phone and description from text dialogs, and its province,
 * city, district and coordinates from a location fix, into one RS_SHOP_MASTER, then creates the
 * shop on the server. Submitting requires a shop name; it calls getCurrentTime with
 * NEWSHOP_REQUEST, and handleMessage then runs saveNewShop, which posts the whole master as JSON
 * with the base login parameters. On success the returned id opens NewShopImageActivity as SHOP_ID
 * and this screen finishes with RESULT_OK.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.Map;

import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datamodel.RS_SHOP_MASTER;
import top.bellatix.fixstation.datamodel.STRING_RESULT;

public class NewShopActivity extends BaseFragmentActivity implements View.OnClickListener, AppContext.OnLocationListener, TitleTextDialogFragment.TitleTextDialogDoneListener {

	/**
	 * Dialog codes come back as requestCode in onTextCommitListener and pick which master field to
	 * set.
	 */
	private static final int SHOPNAME_DIALOG = 1;
	private static final int DETIALADDR_DIALOG = 2;
	private static final int PHONE_DIALOG = 3;
	private static final int DESCRIPTION_DIALOG = 4;
	
	private static final int NEWSHOP_REQUEST = 10;
	
	private ImageButton button_back;
	private Button button_submit;
	private RelativeLayout layout_shopname,layout_area,layout_detialaddr,layout_phone,layout_description;
	
	private TextView textview_shopname,textview_area,textview_detialaddr,textview_phone,textview_description;
	
	private ProgressBar progressbar_addr;
	
	/**
	 * Holds every entered value; created in onCreate so dialogs and the location callback can
	 * write to it before submit.
	 */
	private RS_SHOP_MASTER master = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		master = new RS_SHOP_MASTER();
	}

	@Override
	void init() {
		setContentView(R.layout.activity_new_shop);
		
		button_back = (ImageButton)findViewById(R.id.button_back);
		button_submit = (Button)findViewById(R.id.button_submit);
		layout_shopname = (RelativeLayout)findViewById(R.id.layout_shopname);
		layout_area = (RelativeLayout)findViewById(R.id.layout_area);
		layout_detialaddr = (RelativeLayout)findViewById(R.id.layout_detialaddr);
		layout_phone = (RelativeLayout)findViewById(R.id.layout_phone);
		layout_description = (RelativeLayout)findViewById(R.id.layout_description);
		
		textview_shopname = (TextView)findViewById(R.id.textview_shopname);
		textview_area = (TextView)findViewById(R.id.textview_area);
		textview_detialaddr = (TextView)findViewById(R.id.textview_detialaddr);
		textview_phone = (TextView)findViewById(R.id.textview_phone);
		textview_description = (TextView)findViewById(R.id.textview_description);
		
		progressbar_addr = (ProgressBar)findViewById(R.id.progressbar_addr);
		
		button_back.setOnClickListener(this);
		button_submit.setOnClickListener(this);
		layout_shopname.setOnClickListener(this);
		layout_area.setOnClickListener(this);
		layout_detialaddr.setOnClickListener(this);
		layout_phone.setOnClickListener(this);
		layout_description.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.button_back:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.button_submit:
			// Only the shop name is checked; other fields may still be empty when sent.
			if(StringUtils.isEmpty(master.getSHOP_NAME()))
				Toast.makeText(this, "店名不能为空", Toast.LENGTH_SHORT).show();
			else
				getCurrentTime(NEWSHOP_REQUEST);
			break;
		case R.id.layout_phone:
			// Prefills with the number already entered, or the logged-in user's mobile when none
			// is set yet.
			TitleTextDialogFragment phoneDialog = new TitleTextDialogFragment(PHONE_DIALOG, "电话", "店铺电话", (StringUtils.isEmpty(master.getMOBILE_NO()) ? appContext.getLoginUser().getMOBILE_NO() : master.getMOBILE_NO()), false, 11);
			phoneDialog.setTextPhone();
			phoneDialog.show(getSupportFragmentManager(),"phone");
			break;
		case R.id.layout_shopname:
			TitleTextDialogFragment shopNameDialog = new TitleTextDialogFragment(SHOPNAME_DIALOG, "店名", "店的全称", master.getSHOP_NAME(), false,20);
			shopNameDialog.show(getSupportFragmentManager(),"ShopName");
			break;
		case R.id.layout_area:
			// The progress bar stays visible until onReceiveLocation hides it.
			progressbar_addr.setVisibility(View.VISIBLE);
			appContext.startLocation(this);
			break;
		case R.id.layout_detialaddr:
			TitleTextDialogFragment addrDialog = new TitleTextDialogFragment(DETIALADDR_DIALOG, "详细地址", "除去省市区的地址", master.getSHOP_ADDR(), false,36);
			addrDialog.show(getSupportFragmentManager(),"address");
			break;
		case R.id.layout_description:
			TitleTextDialogFragment descriptionDialog = new TitleTextDialogFragment(DESCRIPTION_DIALOG, "店铺描述", "描述一下店铺和特点", master.getSHOP_DESCRIPTION(), false, 50);
			descriptionDialog.show(getSupportFragmentManager(),"description");
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onReceiveLocation(BDLocation location) {
		progressbar_addr.setVisibility(View.GONE);
		master.setSHOP_ADDR_GPS_LAT(String.valueOf(location.getLatitude()));
		master.setSHOP_ADDR_GPS_LNG(String.valueOf(location.getLongitude()));
		master.setPROVINCE_NAME(location.getProvince());
		master.setCITY_NAME(location.getCity());
		master.setAREA_NAME(location.getDistrict());
		// Street and number fill the detail address only when it is empty, so a typed address is
		// kept; street "Main St" and number "8" give "Main St8", with no separator.
		if(StringUtils.isEmpty(master.getSHOP_ADDR())){
			master.setSHOP_ADDR(location.getStreet()+location.getStreetNumber());
			textview_detialaddr.setText(master.getSHOP_ADDR());
		}
		
		// Area label is built by getAdminString after province, city and district are set.
		textview_area.setText(master.getAdminString());
		
	}

	@Override
	public boolean handleMessage(Message msg) {
		
		switch (msg.what){
		case NEWSHOP_REQUEST:
			saveNewShop();
			break;
		default:
			break;
		}
		
		return super.handleMessage(msg);
	}

	@Override
	public void onTextCommitListener(int requestCode, String content) {
		
		switch (requestCode){
		case SHOPNAME_DIALOG:
			// Each case writes both the model and its label, so the label shows what will be sent.
			master.setSHOP_NAME(content);
			textview_shopname.setText(content);
			break;
		case DETIALADDR_DIALOG:
			master.setSHOP_ADDR(content);
			textview_detialaddr.setText(content);
			break;
		case PHONE_DIALOG:
			master.setMOBILE_NO(content);
			textview_phone.setText(content);
			break;
		case DESCRIPTION_DIALOG:
			master.setSHOP_DESCRIPTION(content);
			textview_description.setText(content);
			break;
		default:break;
		
		}
	}

	@Override
	public void onCancelListener(int requestCode) {
		
	}

	
	private void saveNewShop(){
		GsonRequest<STRING_RESULT> request = new GsonRequest<STRING_RESULT>("http://203.0.113.10/FastFix/ShopService.asmx/CreateShop", STRING_RESULT.class, new Response.Listener<STRING_RESULT>() {
			@Override
			public void onResponse(STRING_RESULT response) {
				if(response != null){
					// "N" marks failure with DATA as the message; any other RESULT counts as
					// success with DATA as the new shop id.
					if("N".equals(response.getRESULT())){
						Toast.makeText(NewShopActivity.this, response.getDATA(), Toast.LENGTH_SHORT).show();
					}else{
						Intent imageIntent = new Intent(NewShopActivity.this,NewShopImageActivity.class);
						imageIntent.putExtra("SHOP_ID", response.getDATA());
						startActivity(imageIntent);
						setResult(RESULT_OK);
						finish();
					}
					
				}else{
					// A null parsed response is treated as a failed create.
					Toast.makeText(NewShopActivity.this, "创建失败，请重试", Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Network errors are shown as a toast and logged.
				Toast.makeText(NewShopActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
				Flog.LogE("saveNewShop", error.toString());
				
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String,String> params = getBaseParam(appContext.getLoginUser(),bjTimeString);
				// The whole master goes as JSON under transData.
				params.put("transData", GsonHelper.gson.toJson(master));
				return params;
			}
		};
		mQueue.add(request);
		
	}
}
