/*
 * Shows the services a shop offers as a selectable grid, for the shop named by the SHOP_ID intent
 * extra. Back returns to the caller. Save shows a progress dialog and calls getCurrentTime with a
 * request code, and handleMessage dispatches on the same codes to the save or load step.
 */
package top.bellatix.fixstation;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;

import com.baidu.navisdk.util.common.StringUtils;

import top.bellatix.fixstation.adapter.ServiceProvideAdapter;

/**
 * 维修店提供的服务
 *
 */
public class ShopServiceActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton button_back;
	private Button button_save;
	private GridView gridview_services;
	private ServiceProvideAdapter adapter;
	
	private String shopId="";
	
	/**
	 * Codes passed to getCurrentTime and matched against msg.what in handleMessage. They must stay
	 * distinct from each other.
	 */
	private static final int SAVESERVICE_REQUEST=1;
	private static final int SHOPSERVICE_REQUEST=2;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		shopId=getIntent().getStringExtra("SHOP_ID");
		// finish() does not end this method, so the progress dialog is still started when the id
		// is empty.
		if(StringUtils.isEmpty(shopId)){
			finish();
		}
		startProgressDialog();
	}

	@Override
	void init() {
		setContentView(R.layout.activity_shop_service);
		
		button_back=(ImageButton)findViewById(R.id.button_back);
		button_save=(Button)findViewById(R.id.button_save);
		gridview_services=(GridView)findViewById(R.id.gridview_services);
		
		button_back.setOnClickListener(this);
		button_save.setOnClickListener(this);

		gridview_services.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.SetSelectChange(position);
			}
		});
		
	}
	
	private void saveShopServices(){
	}
	
	private void getShopService(){
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			// Result code 0 is set before finishing, so the calling activity receives it as the
			// result of this screen.
			setResult(0);
			finish();
			break;
		case R.id.button_save:
			startProgressDialog("保存中...");
			getCurrentTime(SAVESERVICE_REQUEST);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case SAVESERVICE_REQUEST:
			saveShopServices();
			break;
		case SHOPSERVICE_REQUEST:
			getShopService();
			break;
		default:
			break;
		}
		// After dispatching, every message is still passed to the base class, whatever its code.
		return super.handleMessage(msg);
	}
}
