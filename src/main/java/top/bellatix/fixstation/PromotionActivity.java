/*
 * Lists a shop's promotions and lets the user add, edit or delete them. The shop id comes from the
 * SHOP_ID extra. Loading and deleting each go through getCurrentTime with a request code, and
 * handleMessage turns PROMOTIONS_REQUEST into loadPromotions and DELETE_REQUEST into
 * deletePromotions; both send base parameters built with bjTimeString. Adding and editing open
 * PromotionNewActivity, and the list reloads when that returns RESULT_OK; a successful delete also
 * triggers a reload. The progress dialog started before each request is stopped by the handler
 * that ends the chain.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.PromotionAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_SHOP_PROMOTION;

public class PromotionActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Used both as the message code for getCurrentTime and as the startActivityForResult request
	 * code checked in onActivityResult.
	 */
	private static final int PROMOTIONS_REQUEST = 1;
	private static final int DELETE_REQUEST = 2;
	
	private ImageButton button_back;
	private ImageButton button_add;
	
	private ListView listview_allpromotion;
	
	private PromotionAdapter adapter;
	
	/**
	 * Null until the first load succeeds. List view positions index straight into it, so it must
	 * be the same list the adapter was built from.
	 */
	private List<RS_SHOP_PROMOTION> promotions = null;
	
	/**
	 * Id of the promotion picked for deletion. It is set on long press and cleared if the dialog
	 * is cancelled, and deletePromotions sends it as "Id".
	 */
	private String deleteItem = "";
	
	private String shopId = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		shopId = this.getIntent().getStringExtra("SHOP_ID");
		// With no shop id nothing can be loaded, so the screen closes at once.
		if(StringUtils.isEmpty(shopId)){
			finish();
		}else{
			startProgressDialog();
			getCurrentTime(PROMOTIONS_REQUEST);
			
			listview_allpromotion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					RS_SHOP_PROMOTION promotion = promotions.get(position);
					// Only promotions in the "未发布" (unpublished) state open for editing; any other
					// state shows a not-editable toast.
					if(promotion.getCURRENT_STATE().equals("未发布")){
						Intent intent = new Intent(PromotionActivity.this,PromotionNewActivity.class);
						intent.putExtra("PROMOTION_ID", promotion.getPROMOTION_ID());
						intent.putExtra("SHOP_ID", shopId);
						startActivityForResult(intent, PROMOTIONS_REQUEST);
					}else{
						Toast.makeText(PromotionActivity.this, "不可编辑", Toast.LENGTH_SHORT).show();
					}
				}
				
			});
			
			listview_allpromotion.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Returning true below consumes the long press, so the item click handler does
					// not also fire.
					deleteItem = promotions.get(position).getPROMOTION_ID();
					
					new AlertDialog.Builder(PromotionActivity.this)
					.setTitle("删除此项记录?")
					.setPositiveButton("删除", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startProgressDialog();
							if(StringUtils.isNotEmpty(deleteItem)){
								getCurrentTime(DELETE_REQUEST);
							}
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteItem = "";
						}
					}).show();
					
					return true;
				}
			});
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_promotion);
		
		button_back = (ImageButton) this.findViewById(R.id.button_back);
		button_add = (ImageButton) this.findViewById(R.id.button_add);
		
		listview_allpromotion = (ListView) this.findViewById(R.id.listview_allpromotion);
		
		button_back.setOnClickListener(this);
		button_add.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case PROMOTIONS_REQUEST:
			switch (resultCode) {
			// Only RESULT_OK reloads; cancelling the editor leaves the list as it is.
			case RESULT_OK:
				startProgressDialog();
				getCurrentTime(PROMOTIONS_REQUEST);
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_add:
			// At most 10 promotions are allowed, and the limit is not checked while promotions is
			// still null. Adding sends an empty PROMOTION_ID, while an item click sends an
			// existing one.
			if(promotions!=null && promotions.size()>=10){
				Toast.makeText(PromotionActivity.this, "促销数量已达到最大限额", Toast.LENGTH_SHORT).show();
			}else{
				Intent intent = new Intent(PromotionActivity.this,PromotionNewActivity.class);
				intent.putExtra("SHOP_ID", shopId);
				intent.putExtra("PROMOTION_ID", "");
				
				startActivityForResult(intent, PROMOTIONS_REQUEST);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case PROMOTIONS_REQUEST:
			loadPromotions();
			break;
		case DELETE_REQUEST:
			deletePromotions();
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}
	
	private void loadPromotions(){

		WSStringRequest request = new WSStringRequest("http://203.0.113.1/FastFix/ShopService.asmx/"+
				"GetShopPromotionItemsByShopId", new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// The reply is parsed as a JSON array of RS_SHOP_PROMOTION. If parsing
						// yields null the previous adapter stays, and the progress dialog is
						// stopped either way.
						promotions = GsonHelper.gson.fromJson(response, 
				    			new TypeToken<List<RS_SHOP_PROMOTION>>(){}.getType());
						if(promotions!=null){
							adapter = new PromotionAdapter(promotions, PromotionActivity.this);
							listview_allpromotion.setAdapter(adapter);
						}
						stopProgressDialog();
					}
				}, new Response.ErrorListener() {
					
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						stopProgressDialog();
						Toast.makeText(PromotionActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
					}
				}) {
	
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = getBaseParam(appContext.getLoginUser(), bjTimeString);
				map.put("shopId", shopId);
				// keyCode is always sent empty.
				map.put("keyCode", "");
				return map;
			}
		};
		
		mQueue.add(request);
	}
	
	private void deletePromotions(){
		// Does nothing when no item has been picked.
		if(!StringUtils.isEmpty(deleteItem)){
			WSStringRequest request = new WSStringRequest("http://203.0.113.1/FastFix/ShopService.asmx/"+
					"DeleteShopPromotion", new Response.Listener<String>() {

						@Override
						public void onResponse(String response) {
							// A reply of exactly "Y" means the item was deleted. The progress
							// dialog stays up through the reload that follows, and loadPromotions
							// stops it. Any other reply is shown to the user unchanged.
							if("Y".equals(response)){
								getCurrentTime(PROMOTIONS_REQUEST);
							}else{
								stopProgressDialog();
								Toast.makeText(PromotionActivity.this, response, Toast.LENGTH_SHORT).show();
							}
						}
					}, new Response.ErrorListener() {
						
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							stopProgressDialog();
							Toast.makeText(PromotionActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
						}
					}) {

				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					Map<String, String> map = getBaseParam(appContext.getLoginUser(), bjTimeString);
					map.put("Id", deleteItem);
					return map;
				}
			};
			
			mQueue.add(request);
		}
	}
}
