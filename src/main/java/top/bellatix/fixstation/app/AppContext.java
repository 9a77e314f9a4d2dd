/*
 * Holds process-wide session state for the logged-in user, their shops, kinds and catalogs, and
 * per-shop customer lists. Login-related setters mirror values into a private preferences file
 * named US_STAMP, which is opened lazily on first write unless setAppPreferences supplies one.
 * onCreate starts a location client that reports back to this object. startLocation attaches one
 * OnLocationListener, and onReceiveLocation stops the client after an accepted fix and forwards it
 * there. Static getters share one Volley request queue and ImageLoader across the process.
 */
package top.bellatix.fixstation.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import top.bellatix.fixstation.common.BitmapCache;
import top.bellatix.fixstation.common.DateHelper;
import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;
import top.bellatix.fixstation.datamodel.RS_CAR_BRAND;
import top.bellatix.fixstation.datamodel.RS_MECHANIC_KIND;
import top.bellatix.fixstation.datamodel.RS_SERVICE_CATALOG;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;
import top.bellatix.fixstation.datamodel.SYS_USER;

public class AppContext extends Application implements BDLocationListener {
	
	/**
	 * Single callback slot: startLocation replaces any earlier listener, and the listener stays
	 * attached after a fix is delivered.
	 */
	public interface OnLocationListener {
		public void onReceiveLocation(BDLocation location);
	}
	
	/**
	 * Zero until a caller stores a measured size; nothing here reads the display.
	 */
	private int screenWidth = 0;
	private int screenHeight = 0;

	
	
	public int getScreenWidth() {
		return screenWidth;
	}



	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}



	public double getScreenHeight() {
		return screenHeight;
	}



	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}


	public LocationClient mLocationClient = null;
	/**
	 * Built in onCreate and later edited in place by startLocation, which then reapplies it.
	 */
	private LocationClientOption option = null;
	
	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler crashHandler = CrashHandler.getInstance();  
        // 注册crashHandler  
        crashHandler.init(getApplicationContext());
		
		mLocationClient = new LocationClient(this);
		
		option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		// 3000 ms is the interval after start-up; startLocation shortens it to 1000 ms while a
		// caller waits for a fix.
		option.setScanSpan(3000);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(false);
		
		mLocationClient.setLocOption(option);
		// Results arrive in onReceiveLocation below; because the client starts at once, an early
		// accepted fix can stop it before any listener is attached.
		mLocationClient.registerLocationListener(this);
		mLocationClient.start();
		//非空判断,前面的mLocationClient为空,后面的表达式不会再执行  
        if(mLocationClient != null && mLocationClient.isStarted())  
            mLocationClient.requestLocation();
	}
	
	/**
	 * 是否已经登陆
	 */
	private Boolean isLogined;

	public Boolean getIsLogined() {
		return isLogined;
	}

	/**
	 * A null argument is stored as false, so the persisted "islogined" value is always a real
	 * boolean; commit writes synchronously.
	 */
	public void setIsLogined(Boolean isLogined) {
		if (isLogined == null) {
			isLogined = false;
		}
		this.isLogined = isLogined;
		
		// Opens the file named by US_STAMP only when setAppPreferences has not already supplied
		// one.
		if(usPreferences==null){
			this.usPreferences = getSharedPreferences("US_STAMP", MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = usPreferences.edit();
		editor.putBoolean("islogined", this.isLogined);
		editor.commit();
	}
	
	/**
	 * 当前登陆用户
	 */
	
	private SYS_USER loginUser;

	public SYS_USER getLoginUser() {
		return loginUser;
	}

	/**
	 * Stores the user's id, password and mobile under the LOGIN_USER_* keys.
	 */
	public void setLoginUser(SYS_USER loginUser) {
		this.loginUser = loginUser;
		
		if(usPreferences==null){
			this.usPreferences = getSharedPreferences("US_STAMP", MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = usPreferences.edit();
		// Logging out writes empty strings rather than removing the keys, and leaves
		// LAST_LOGIN_TIME at the previous login.
		if (loginUser == null) {
			editor.putString(LOGIN_USER_ID_STRING, "");
			editor.putString(LOGIN_USER_PWD_STRING, "");
			editor.putString(LOGIN_USER_PHONE_STRING, "");
		} else {
			editor.putString(LOGIN_USER_ID_STRING, loginUser.getUSER_ID());
			editor.putString(LOGIN_USER_PWD_STRING, loginUser.getPASSWORD());
			editor.putString(LOGIN_USER_PHONE_STRING, loginUser.getMOBILE_NO());
			// Only a non-null user stamps the current time, formatted by DateHelper.
			editor.putString(LAST_LOGIN_TIME, DateHelper.toDateTimeString(Calendar.getInstance()));
		}
		editor.commit();
	}
	
	/**
	 * 修改了电话并保存
	 */
	public void changePhone() {
		if(usPreferences==null){
			this.usPreferences = getSharedPreferences("US_STAMP", MODE_PRIVATE);
		}
		SharedPreferences.Editor editor = usPreferences.edit();
		
		// Requires loginUser to be set; only the phone key is rewritten, so call this after the
		// user's mobile number changes.
		editor.putString(LOGIN_USER_PHONE_STRING, loginUser.getMOBILE_NO());
		
		editor.commit();
	}
	
	/**
	 * 当前用户的所有店铺关系
	 */
	private List<RS_USER_SHOP_VIEW> userShops;

	/**
	 * Never returns null: an unset list is replaced by an empty one that is kept, so items added
	 * through it persist.
	 */
	public List<RS_USER_SHOP_VIEW> getUserShops() {
		if(userShops==null){
			userShops = new ArrayList<RS_USER_SHOP_VIEW>();
		}
		return userShops;
	}

	public void setUserShops(List<RS_USER_SHOP_VIEW> userShops) {
		this.userShops = userShops;
	}
	
	/**
	 * 当前的店
	 */
	private int currentShop=0;
	
	/**
	 * Any failure is swallowed and yields null, such as an unset list or an index past the end;
	 * index 0 with an empty list also returns null.
	 */
	public RS_USER_SHOP_VIEW getCurrentShop() {
		RS_USER_SHOP_VIEW cs = null;
		try {
			cs = this.userShops.get(this.currentShop);
		} catch (Exception e) {
		}
		return cs;
	}
	
	/**
	 * Scans the whole list without stopping, so if two views share a SHOP_ID the last one wins,
	 * and no match gives null. Expects userShops to be set and id to be non-null.
	 */
	public RS_USER_SHOP_VIEW getShopById(String id) {
		RS_USER_SHOP_VIEW shop = null;
		for (RS_USER_SHOP_VIEW shopView : this.userShops) {
			if(id.equals(shopView.getSHOP_ID())){
				shop = shopView;
			}
		}
		return shop;
	}
	
	/**
	 * Only stores the index; it is not checked against userShops until getCurrentShop is called.
	 */
	public void setCurrentShop(int currentShop) {
		this.currentShop = currentShop;
	}

	/**
	 * No shops gives the fixed text and one shop gives its name; three shops give "3家".
	 */
	public String getShopString() {
		String number="";
		if(this.userShops==null||this.userShops.size()==0){
			return "未加入任何店铺";
		}
		if(this.userShops.size()==1){
			number = this.userShops.get(0).getSHOP_NAME();
		}else{
			number = String.valueOf(this.userShops.size());
			number +="家";
		}
		
		return number;
	}

	/** 是否接受到新消息 */
	private Boolean showNewMessage = false;
	
	private List<RS_MECHANIC_KIND> mechKinds = null;

	public Boolean getShowNewMessage() {
		return showNewMessage;
	}

	public void setShowNewMessage(Boolean showNewMessage) {
		this.showNewMessage = showNewMessage;
	}

	public List<RS_MECHANIC_KIND> getMechKinds() {
		return mechKinds;
	}

	public void setMechKinds(List<RS_MECHANIC_KIND> mechKinds) {
		this.mechKinds = mechKinds;
	}
	
	/**
	 * Appends a space after each JOB_KIND, so kinds A and B give "A B "; a null list gives "".
	 */
	public String getMechKindsString(){
		StringBuilder builder = new StringBuilder();
		if (mechKinds != null) {
			for (RS_MECHANIC_KIND k : mechKinds) {
				builder.append(k.getJOB_KIND());
				builder.append(" ");
			}
			return builder.toString();
		}
		return "";
	}
	
	/** 维修枚举*/
	private List<String> jobKinds = new ArrayList<String>();
	
	/**
	 * Recreates an empty list if setJobKinds stored null, so callers never get null.
	 */
	public List<String> getJobKinds() {
		if (jobKinds == null) {
			jobKinds = new ArrayList<String>();
		}
		return jobKinds;
	}

	public void setJobKinds(List<String> jobKinds) {
		this.jobKinds = jobKinds;
	}
	
	/**
	 * True only for a non-null, non-empty list; it reads the field directly, so a null stored by
	 * setJobKinds counts as none.
	 */
	public Boolean hasJobKind(){
		return (jobKinds != null && jobKinds.size() > 0) ? true : false;
	}
	/** 图片缓存*/
	private static RequestQueue mQueue = null;
	/**
	 * Static, so one queue and one loader serve the whole process; only the Context passed on the
	 * first call is used.
	 */
	private static ImageLoader imageLoader = null;
	
	public static RequestQueue getImageQueue(Context mContext) {
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(mContext);
		}
		return mQueue;
	}
	
	/**
	 * Builds the queue itself if getImageQueue has not run, so either getter may be called first;
	 * bitmaps are cached through BitmapCache.getInstance().
	 */
	public static ImageLoader getImageLoader(Context mContext) {
		if (mQueue == null) {
			mQueue = Volley.newRequestQueue(mContext);
		}
		
		if (imageLoader == null) {
			imageLoader = new ImageLoader(mQueue, BitmapCache.getInstance());
		}
		
		return imageLoader;
	}
	
	/***SharedPreference*********/
	 public static final String LOGIN_USER_ID_STRING = "LOGIN_USER_ID_STRING";
	 public static final String LOGIN_USER_PWD_STRING = "LOGIN_USER_PWD_STRING";
	 public static final String LOGIN_USER_PHONE_STRING = "LOGIN_USER_PHONE_STRING";
	 public static final String US_STAMP = "US_STAMP";
	 public static final String LAST_LOGIN_TIME = "LAST_LOGIN_TIME";
	 /**
	  * Null until a login setter or setAppPreferences runs; getUsPreferences returns it as is.
	  */
	 private SharedPreferences usPreferences;
	
	public SharedPreferences getUsPreferences() {
		return usPreferences;
	}

	/**
	 * Replaces the file the login setters write to, so they no longer open US_STAMP themselves.
	 */
	public void setAppPreferences(SharedPreferences preferences) {
		this.usPreferences = preferences;
	}
	
	/**
	 * Relies on the option and client built in onCreate. It tightens updates to every 1000 ms and
	 * restarts the client if an earlier fix stopped it.
	 */
	public void startLocation(OnLocationListener listener) {
		this.listener = listener;
		
		option.setScanSpan(1000);
		mLocationClient.setLocOption(option);
		
		if(!mLocationClient.isStarted()){
			mLocationClient.start();
		}
	}
	
	private OnLocationListener listener = null;

	@Override
	public void onReceiveLocation(BDLocation location) {
		if(location==null){
			return;
		}
		
		// 只处理定位成功的结果
		if(location.getLocType()==61||location.getLocType()==161){
			// Stopping here makes the listener get a fix per start rather than a stream; the 1000
			// ms span stays on the option for the next start.
			if(mLocationClient.isStarted()){
				mLocationClient.stop();
			}
			
			// With no listener attached, the fix is dropped, but the client has still been
			// stopped.
			if(listener!=null){
				listener.onReceiveLocation(location);
			}
		}
	}
	
	/**
	 * 汽车品牌数据
	 */
	private List<RS_CAR_BRAND> carBrands=null;

	public List<RS_CAR_BRAND> getCarBrands() {
		return carBrands;
	}

	public void setCarBrands(List<RS_CAR_BRAND> carBrands) {
		this.carBrands = carBrands;
	}
	
	/**
	 * 服务目录
	 */
	private List<RS_SERVICE_CATALOG> serviceCatalog = null;

	public List<RS_SERVICE_CATALOG> getServiceCatalog() {
		return serviceCatalog;
	}

	public void setServiceCatalog(List<RS_SERVICE_CATALOG> serviceCatalog) {
		this.serviceCatalog = serviceCatalog;
	}
	
	/**
	 * 店铺列表对应的客户列表
	 */
	private HashMap<String, List<PM_CRM_CUSTOMER>> shopCustomers = new HashMap<String, List<PM_CRM_CUSTOMER>>();

	public HashMap<String, List<PM_CRM_CUSTOMER>> getShopCustomers() {
		return shopCustomers;
	}

	public void setShopCustomers(
			HashMap<String, List<PM_CRM_CUSTOMER>> shopCustomers) {
		this.shopCustomers = shopCustomers;
	}
	
	/**
	 * Replaces any list already held for shopId.
	 */
	public void addShopCustomers(String shopId, List<PM_CRM_CUSTOMER> customers) {
		this.shopCustomers.put(shopId, customers);
	}
	
	/**
	 * Returns null for a shop id that was never added.
	 */
	public List<PM_CRM_CUSTOMER> getShopCustomersById(String shopId) {
		return this.shopCustomers.get(shopId);
	}

}
