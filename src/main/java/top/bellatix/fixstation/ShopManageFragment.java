/*
 * Builds the shop management screen for one shop row: the shop logo, name, customer and staff
 * counts, and a grid menu of shop functions. onCreateView inflates and binds the views, picks the
 * keeper or staff menu by user type, and wires every click. Grid taps are routed by position and
 * header taps by view id, and each opens another screen, usually with the shop id as an extra. The
 * whole screen depends on the master field. When master is null the fragment returns no view and
 * nothing is wired.
 */
package top.bellatix.fixstation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.customview.CircularImage;
import top.bellatix.fixstation.customview.MyGridView;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;

public class ShopManageFragment extends BaseNetFragment implements View.OnClickListener {

	/**
	 * Shop row the screen is built from. It is only set through the one-argument constructor. The
	 * no-argument constructor leaves it null, which yields an empty fragment.
	 */
	private RS_USER_SHOP_VIEW master=null;
	private LinearLayout layout_head;
	private CircularImage image_shophead;
	private TextView textview_shopname,textview_customer,textview_staff;
	private RelativeLayout layout_staff,layout_customer;
	private MyGridView gridview_menu;
	
	public ShopManageFragment() {
	}

	public ShopManageFragment(RS_USER_SHOP_VIEW master) {
		this.master=master;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		// With no shop, null is returned, so nothing is inflated and no listeners, menu or image
		// loading are set up.
		if(master==null){
			return view;
		}
		
		view = inflater.inflate(R.layout.fragment_shop_manage, container,
				false);
		
		layout_head=(LinearLayout)view.findViewById(R.id.layout_head);
		image_shophead=(CircularImage)view.findViewById(R.id.image_shophead);
		textview_shopname=(TextView)view.findViewById(R.id.textview_shopname);
		textview_customer=(TextView)view.findViewById(R.id.textview_customer);
		textview_staff=(TextView)view.findViewById(R.id.textview_staff);
		layout_staff=(RelativeLayout)view.findViewById(R.id.layout_staff);
		layout_customer=(RelativeLayout)view.findViewById(R.id.layout_customer);
		gridview_menu=(MyGridView)view.findViewById(R.id.gridview_menu);
		
				
		//设置Grid相关属性
		textview_shopname.setText(master.getSHOP_NAME());
		// Only USER_TYPE "ADMIN" gets the eight-item keeper menu. Any other value, including null,
		// gets the five-item staff menu. The string keys must match the keys used in the menu
		// maps; each key's value is placed into the view id at the same array index.
		if("ADMIN".equals(master.getUSER_TYPE())){
			gridview_menu.setAdapter(new SimpleAdapter(getActivity()
					, getKeeperMenu()
					,R.layout.item_menu
					, new String[]{"imageview_icon","textview_cont"}
					, new int[]{R.id.image_icon,R.id.textview_cont}));
		}else{
			gridview_menu.setAdapter(new SimpleAdapter(getActivity()
					, getStaffMenu()
					,R.layout.item_menu
					, new String[]{"imageview_icon","textview_cont"}
					, new int[]{R.id.image_icon,R.id.textview_cont}));
		}
		
		//设置菜单项点击事件
		gridview_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions follow the list order in getKeeperMenu and getStaffMenu, which share
				// their first five entries, so cases 0 to 4 mean the same in both menus. Cases 5
				// to 7 can only come from the keeper menu. Example: a staff user tapping the fifth
				// cell gets position 4 and the external store page.
				switch (position) {
				case 0:
					Intent bizManagementIntent = new Intent(getActivity(),BusinessActivity.class);
					bizManagementIntent.putExtra("SHOP_ID", master.getSHOP_ID());
					// The business screen is the only one here that also receives the user type;
					// the others get just the shop id or no extra at all.
					bizManagementIntent.putExtra("USER_TYPE", master.getUSER_TYPE());
					startActivity(bizManagementIntent);
					break;
				case 1:
					//newOrder
					Intent bizNewIntent = new Intent(getActivity(),BusinessEditActivity.class);
					bizNewIntent.putExtra("SHOP_ID", master.getSHOP_ID());
					startActivity(bizNewIntent);
					break;
				case 2:
					//查询配件
					Intent queryIntent = new Intent(getActivity(),BizQueryActivity.class);
					startActivity(queryIntent);
					break;
				case 3:
					//查看报价
					Intent quoteIntent = new Intent(getActivity(),BizQueryViewActivity.class);
					startActivity(quoteIntent);
					break;
				case 4:
					//快修商城
					Uri uri = Uri.parse("http://kdt.im/K6oEfrYX0"); 
		            // ACTION_VIEW hands the link to whatever installed app handles web addresses,
		            // so this leaves the app rather than opening one of its own screens.
		            Intent intent = new Intent(Intent.ACTION_VIEW, uri); 
		            startActivity(intent); 
					break;
				case 5:
					//发布任务
					Intent jobIntent = new Intent(getActivity(),JobPublishActivity.class);
					jobIntent.putExtra("SHOP_ID", master.getSHOP_ID());
					startActivity(jobIntent);
					break;
				case 6:
					//促销活动
					Intent promotionIntent = new Intent(getActivity(),PromotionActivity.class);
					promotionIntent.putExtra("SHOP_ID", master.getSHOP_ID());
					startActivity(promotionIntent);
					break;
				case 7:
					//救援信息
					Intent assistanceIntent = new Intent(getActivity(),AssistanceActivity.class);
					assistanceIntent.putExtra("SHOP_ID", master.getSHOP_ID());
					startActivity(assistanceIntent);
					break;
				default:
					break;
				}
			}
		});
		
		// All five views share this fragment's onClick, which tells them apart by view id.
		image_shophead.setOnClickListener(this);
		textview_shopname.setOnClickListener(this);
		layout_staff.setOnClickListener(this);
		layout_customer.setOnClickListener(this);
		layout_head.setOnClickListener(this);
		
		if(master!=null){
			//加载店标
			loadShopImage();
			textview_shopname.setText(master.getSHOP_NAME());
			textview_customer.setText(master.getCUSTOMER_QTY());
			textview_staff.setText(master.getSTAFF_QTY());		
		}

		return view;
	}
		
	
	
	/**
	 * Builds the eight grid entries in the order the click switch expects. Reordering or inserting
	 * an entry here shifts every position handled there.
	 */
	private List<Map<String, Object>> getKeeperMenu(){
		List<Map<String, Object>> list=new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		
		map=new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_menu_order);
		map.put("textview_cont", "客户订单");
		list.add(map);
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_order_add);
		map.put("textview_cont", "录入订单");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_menu_part);
		map.put("textview_cont", "我找配件");
		list.add(map);
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_part_sell);
		map.put("textview_cont", "我有配件");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_menu_sale);
		map.put("textview_cont", "快修商城");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_menu_job);
		map.put("textview_cont", "寻找技师");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_menu_promotion);
		map.put("textview_cont", "促销活动");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_menu_assistance);
		map.put("textview_cont", "救援信息");
		list.add(map);
		
		return list;
	}
	
	/**
	 * Uses the same first five entries as getKeeperMenu, in the same order, so the shared click
	 * positions 0 to 4 stay valid.
	 */
	private List<Map<String, Object>> getStaffMenu(){
		List<Map<String, Object>> list=new ArrayList<Map<String, Object>>();
		Map<String, Object> map;
		
		map=new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_menu_order);
		map.put("textview_cont", "客户订单");
		list.add(map);
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_order_add);
		map.put("textview_cont", "录入订单");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_menu_part);
		map.put("textview_cont", "我找配件");
		list.add(map);
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_part_sell);
		map.put("textview_cont", "我有配件");
		list.add(map);
		
		map = new HashMap<String, Object>();
		map.put("imageview_icon", R.drawable.ic_menu_sale);
		map.put("textview_cont", "快修商城");
		list.add(map);
		
		return list;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * Returns an empty string rather than null when no shop was given, so callers can use the
	 * result directly as a title.
	 */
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
			// Requests the bitmap decoded to fit within 80 by 80 pixels on the queue from
			// BaseNetFragment. On any network or decoding error the launcher icon is shown
			// instead.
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
		// master is read without a check because these listeners are only registered after
		// onCreateView has passed its null check. Shop editing and staff management open only for
		// ADMIN, and other users' taps there do nothing. The customer list opens for everyone.
		switch (v.getId()) {
		case R.id.image_shophead:
		case R.id.textview_shopname:
		case R.id.layout_head:
			//编辑店铺信息
			if("ADMIN".equals(master.getUSER_TYPE())){
				Intent shopInfoIntent = new Intent(getActivity(),ShopInfoActivity.class);
				shopInfoIntent.putExtra("SHOP_ID", master.getSHOP_ID());
				getActivity().startActivity(shopInfoIntent);
			}
			break;
		case R.id.layout_staff:
			if("ADMIN".equals(master.getUSER_TYPE())){
				Intent staffIntent = new Intent(getActivity(),StaffActivity.class);
				staffIntent.putExtra("SHOP_ID", master.getSHOP_ID());
				getActivity().startActivity(staffIntent);
			}
			break;
		case R.id.layout_customer:
			Intent customIntent = new Intent(getActivity(),CustomActivity.class);
			customIntent.putExtra("SHOP_ID", master.getSHOP_ID());
			getActivity().startActivity(customIntent);
			break;

		default:
			break;
		}
	}
}
