/*
 * Shows a shop the user is linked to that is still awaiting approval. The view shows its logo, its
 * name with a status suffix, its customer and staff counts, and buttons to withdraw or to submit
 * and complete it. The shop lives in the master field, which getInstace and setMaster swap and
 * setData renders into the views. Withdrawing runs from onClick through getCurrentTime to
 * handleMessage. handleMessage picks the admin or staff cancel call by user type, and that call
 * then notifies the registered OnShopRevokeListener.
 */
package top.bellatix.fixstation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.Map;

import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.customview.CircularImage;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;

public class ShopUnsignFragment extends BaseNetFragment implements View.OnClickListener {

	private static final int REVOKE_REQUEST=1;

	/**
	 * When non-null, getInstace hands back this object with the new shop instead of creating a
	 * fragment.
	 */
	private static ShopUnsignFragment instance=null;
	private RS_USER_SHOP_VIEW master=null;
	private View view;
	
	private CircularImage image_shophead;
	private TextView textview_shopname,textview_customer,textview_staff;
	private RelativeLayout layout_staff,layout_customer;
	private Button button_revoke,button_complete;
	/**
	 * Stays null when the host activity is not a BaseFragmentActivity. The revoke callbacks then
	 * show the server response as a toast even on success.
	 */
	private BaseFragmentActivity hostShopActivity=null;
	private OnShopRevokeListener listener=null;
	
	public interface OnShopRevokeListener{
		/**
		 * 撤销申请或退合后调用 
		 */
		public void shopRevoke();
	}
	
	
	public ShopUnsignFragment() {
	}

	
	private ShopUnsignFragment(RS_USER_SHOP_VIEW master) {
		this.master=master;
	}
	
	/**
	 * Returns either a new fragment holding the given shop or the existing instance after
	 * setMaster has refreshed it.
	 */
	public static ShopUnsignFragment getInstace(RS_USER_SHOP_VIEW master){
		ShopUnsignFragment fragment;
		if(instance==null){
			fragment=new ShopUnsignFragment(master);
		}else{
			instance.setMaster(master);
			fragment=instance;
		}
		
		return fragment;
	}
	
	/**
	 * Refreshes the views immediately, so iniView must already have bound them.
	 */
	public void setMaster(RS_USER_SHOP_VIEW master){
		this.master=master;
		
		setData();
	}
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.activity_shop_unsigned, container,
				false);
		
		iniView();
		
		return view;
	}	
	
	private void iniView(){
		// With no shop the inflated layout is returned unbound and with no click handlers.
		if(master==null){
			return;
		}
		
		image_shophead=(CircularImage)view.findViewById(R.id.image_shophead);
		textview_shopname=(TextView)view.findViewById(R.id.textview_shopname);
		textview_customer=(TextView)view.findViewById(R.id.textview_customer);
		textview_staff=(TextView)view.findViewById(R.id.textview_staff);
		layout_staff=(RelativeLayout)view.findViewById(R.id.layout_staff);
		layout_customer=(RelativeLayout)view.findViewById(R.id.layout_customer);
		button_revoke=(Button)view.findViewById(R.id.button_revoke);
		button_complete=(Button)view.findViewById(R.id.button_complete);
		
		setData();
		
		button_revoke.setOnClickListener(this);
		button_complete.setOnClickListener(this);
		// The staff and customer rows are shown but ignore taps while the shop awaits approval.
		layout_staff.setEnabled(false);
		layout_customer.setEnabled(false);

	}

	private void setData(){
		// The default suffix marks the shop as under review. It is replaced for an administrator
		// whose state is not "P". Example: ADMIN with state "P" keeps the under-review text and
		// the button is hidden. ADMIN with any other state, null included, gets the not-submitted
		// text and a visible button. Non-ADMIN users always have the button hidden.
		textview_shopname.setText(master.getSHOP_NAME()+"(审核中)");
		//加载店标
		loadShopImage();
		textview_customer.setText(master.getCUSTOMER_QTY());
		textview_staff.setText(master.getSTAFF_QTY());
		if("ADMIN".equals(master.getUSER_TYPE())&&!"P".equals(master.getCURRENT_STATE())){
			textview_shopname.setText(master.getSHOP_NAME()+"(未提交审核)");
			button_complete.setVisibility(View.VISIBLE);//管理员提交
		}else{
			button_complete.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try{
			hostShopActivity = (BaseFragmentActivity)activity;
		}catch(ClassCastException e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
	}

	public String getShopTitle(){
		if(master!=null){
			return master.getSHOP_NAME();
		}else{
			return "";
		}
	}

	@Override
	void init() {

	}
	
	/**
	 * 加载店铺店标
	 */
	private void loadShopImage() {
		//获取店标
		if(!StringUtils.isEmpty(master.getSHOP_LOGO())){
			String shopimageString="http://203.0.113.10/FastFix/images/shopImages/"+master.getSHOP_LOGO();
			ImageRequest shopimageRequset=new ImageRequest(shopimageString, new Response.Listener<Bitmap>() {
				public void onResponse(Bitmap response) {
					image_shophead.setImageBitmap(response);
				}
				}, 80, 80,Bitmap.Config.ARGB_8888 , new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						image_shophead.setImageResource(R.drawable.ic_launcher_144);
					}
				});
			mQueue.add(shopimageRequset);
		}		
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_revoke:
			//撤销申请或退合
			button_complete.setEnabled(false);
			button_revoke.setEnabled(false);
			getCurrentTime(REVOKE_REQUEST);
			break;
		case R.id.button_complete:
			//提交或去完善
			if(appContext.getLoginUser().getUSER_ID().equals(master.getCREATED_BY())){
				//前往编辑店铺信息
				Intent shopEditIntent=new Intent(getActivity(),ShopInfoActivity.class);
				shopEditIntent.putExtra("SHOP_ID", master.getSHOP_ID());
				startActivity(shopEditIntent);
			}else{
				//加入店
				Intent licenceIntent=new Intent(getActivity(),NewLicenceActivity.class);
				licenceIntent.putExtra("SHOP_ID", master.getSHOP_ID());
				startActivity(licenceIntent);
			}
			break;
		default:
			break;
		}
	}


	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case REVOKE_REQUEST:
			// Only ADMIN and MECHANIC send a request. For any other user type nothing is sent and
			// both buttons stay disabled.
			if("ADMIN".equals(master.getUSER_TYPE())){
				revokeAdminShop();
			}else if("MECHANIC".equals(master.getUSER_TYPE())){
				revokeStaffShop();
			}
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	/**
	 * 撤销申请
	 */
	private void revokeAdminShop(){
		// Volley calls getParams to build the form body: the base parameters for the logged-in
		// user and the time string from the base class, plus shopId. The listener is notified on
		// both the success and error paths, so the host hears back whatever the outcome. A failure
		// response is shown raw as a toast.
		WSStringRequest request=new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/CancelShop"
			, new Response.Listener<String>() {
			public void onResponse(String response) {
				if(!StringHelper.isSuccess(response)||hostShopActivity==null){
					Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
				}
				if(listener!=null){
					listener.shopRevoke();		
				}
			}
		}, new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				if(listener!=null){
					listener.shopRevoke();		
				}
			}
		}){
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params=getBaseParam(appContext.getLoginUser(),bjTimeString);
				params.put("shopId", master.getSHOP_ID());
				return params;
			}			
		};
		mQueue.add(request);
	}
	
	/**
	 * Has the same request shape and callbacks as revokeAdminShop, but is sent to the
	 * CancelJoinShop method for a user who asked to join the shop.
	 */
	private void revokeStaffShop(){
		WSStringRequest request=new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/CancelJoinShop"
			, new Response.Listener<String>() {
			public void onResponse(String response) {
				if(!StringHelper.isSuccess(response)||hostShopActivity==null){
					Toast.makeText(getActivity(), response, Toast.LENGTH_SHORT).show();
				}

				if(listener!=null){
					listener.shopRevoke();		
				}
			}
		}, new Response.ErrorListener() {
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				if(listener!=null){
					listener.shopRevoke();		
				}
			}
		}){
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String, String> params=getBaseParam(appContext.getLoginUser(),bjTimeString);
				params.put("shopId", master.getSHOP_ID());
				return params;
			}			
		};
		mQueue.add(request);
	}
	
	/**
	 * 监听店铺撤销申请
	 */
	public void setOnShopRevokeListener(OnShopRevokeListener listener){
		// Only one listener is kept. A later call replaces it, and passing null stops the
		// notifications.
		this.listener=listener;
	}

}
