/*
 * Hosts the app's main screen as a three-tab container whose tabs each run a separate activity
 * (shop, fix bar, user info), switched by a custom bottom bar rather than the stock tab
 * indicators. onCreate registers the activity with ActivityCollector, stores the screen size on
 * the AppContext application object, binds the bottom-bar views, builds the tabs, selects the shop
 * tab and starts an update check. onClick keeps the selected tab and the bar highlighting in step.
 * The back key runs a two-press exit guard.
 */
package top.bellatix.fixstation;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import top.bellatix.fixstation.app.ActivityCollector;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.UpdateManager;

public class HostActivity extends TabActivity implements
		View.OnClickListener {

	private TabHost host;
	private ImageView img_shopcenter, img_fixbar, img_myinfo;
	private TextView text_shopcenter, text_fixbar, text_myinfo;
	private LinearLayout linearlayout_shopcenter, linearlayout_fixbar,
			linearlayout_myinfo;
	/**
	 * Tags identify each tab, and the same string is also set as the indicator label; onClick
	 * selects tabs by these tags, so each must stay unique.
	 */
	private static final String SHOPCENTER_STRING = "SHOPCENTER_STRING";
	private static final String FIXBAR_STRING = "FIXBAR_STRING";
	private static final String MYINFO_STRING = "MYINFO_STRING";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView and getTabHost, since both look up views inside
		// it.
		setContentView(R.layout.activity_main);

		// 添加到活动列表
		ActivityCollector.addActivity(this);
		
		// 获取系统分辨率
		getScreenDisplay();
		// 初始化界面
		initView();

		host = getTabHost();
		// setup runs before any addTab; tabs are then added in the order shop, fix bar, user info.
		host.setup();

		setShopcenterTab();
		setFixbarTab();
		setMyinfoTab();

		//设置起始页
		host.setCurrentTabByTag(SHOPCENTER_STRING);
		
		//自动检测更新
		UpdateManager updateManager = new UpdateManager(this);
		// The update check starts only after the tabs exist, with this activity passed to
		// UpdateManager.
		updateManager.checkUpdate();
		
		}

	/**
	 * Both the icon and its surrounding LinearLayout get this activity as click listener, so a tap
	 * on either part of a bar item reaches onClick.
	 */
	public void initView() {
		img_shopcenter = (ImageView) this.findViewById(R.id.img_shopcenter);
		img_fixbar = (ImageView) this.findViewById(R.id.img_fixbar);
		img_myinfo = (ImageView) this.findViewById(R.id.img_myinfo);
		img_shopcenter.setOnClickListener(this);
		img_fixbar.setOnClickListener(this);
		img_myinfo.setOnClickListener(this);
		text_shopcenter = (TextView) this.findViewById(R.id.text_shopcenter);
		text_fixbar = (TextView) this.findViewById(R.id.text_fixbar);
		text_myinfo = (TextView) this.findViewById(R.id.text_myinfo);

		linearlayout_shopcenter = (LinearLayout) this
				.findViewById(R.id.linearlayout_shopcenter);
		linearlayout_fixbar = (LinearLayout) this
				.findViewById(R.id.linearlayout_fixbar);
		linearlayout_myinfo = (LinearLayout) this
				.findViewById(R.id.linearlayout_myinfo);
		linearlayout_shopcenter.setOnClickListener(this);
		linearlayout_fixbar.setOnClickListener(this);
		linearlayout_myinfo.setOnClickListener(this);
	}

	private void setShopcenterTab() {

		TabHost.TabSpec tabSpec = host.newTabSpec(SHOPCENTER_STRING);
		tabSpec.setIndicator(SHOPCENTER_STRING);

		Intent intent = new Intent(this, ShopActivity.class);
		tabSpec.setContent(intent);

		host.addTab(tabSpec);
	}

	private void setFixbarTab() {
		TabHost.TabSpec tabSpec = host.newTabSpec(FIXBAR_STRING);
		tabSpec.setIndicator(FIXBAR_STRING);

		Intent intent = new Intent(this, FixBarAcitvity.class);
		tabSpec.setContent(intent);

		host.addTab(tabSpec);
	}

	private void setMyinfoTab() {
		TabHost.TabSpec tabSpec = host.newTabSpec(MYINFO_STRING);
		tabSpec.setIndicator(MYINFO_STRING);

		Intent intent = new Intent(this, UserInfoViewActivity.class);
		tabSpec.setContent(intent);

		host.addTab(tabSpec);
	}

	@Override
	public void onClick(View v) {
		// Each bar item has two ids, icon and layout, that fall through to one case. The case
		// selects the tab by tag, then paints the chosen icon blue with blue text and the other
		// two dark with gray text. Clicks from any other view are ignored.
		switch (v.getId()) {
		case R.id.img_shopcenter:
		case R.id.linearlayout_shopcenter:
			host.setCurrentTabByTag(SHOPCENTER_STRING);
			img_shopcenter.setBackgroundResource(R.drawable.ic_shop_blue);
			text_shopcenter.setTextColor(this.getResources().getColor(R.color.text_blue));
			img_fixbar.setBackgroundResource(R.drawable.ic_fixbar_dark);
			text_fixbar.setTextColor(this.getResources().getColor(R.color.text_gray));
			img_myinfo.setBackgroundResource(R.drawable.ic_user_dark);
			text_myinfo.setTextColor(this.getResources().getColor(R.color.text_gray));
			break;
		case R.id.img_fixbar:
		case R.id.linearlayout_fixbar:
			host.setCurrentTabByTag(FIXBAR_STRING);
			img_shopcenter.setBackgroundResource(R.drawable.ic_shop_dark);
			text_shopcenter.setTextColor(this.getResources().getColor(R.color.text_gray));
			img_fixbar.setBackgroundResource(R.drawable.ic_fixbar_blue);
			text_fixbar.setTextColor(this.getResources().getColor(R.color.text_blue));
			img_myinfo.setBackgroundResource(R.drawable.ic_user_dark);
			text_myinfo.setTextColor(this.getResources().getColor(R.color.text_gray));
			break;
		case R.id.img_myinfo:
		case R.id.linearlayout_myinfo:
			host.setCurrentTabByTag(MYINFO_STRING);
			img_shopcenter.setBackgroundResource(R.drawable.ic_shop_dark);
			text_shopcenter.setTextColor(this.getResources().getColor(R.color.text_gray));
			img_fixbar.setBackgroundResource(R.drawable.ic_fixbar_dark);
			text_fixbar.setTextColor(this.getResources().getColor(R.color.text_gray));
			img_myinfo.setBackgroundResource(R.drawable.ic_user_blue);
			text_myinfo.setTextColor(this.getResources().getColor(R.color.text_blue));
			break;
		default:
			break;
		}
	}
	
	/**
	 * Set in getScreenDisplay; the cast needs the application object to be an AppContext,
	 * otherwise it throws ClassCastException.
	 */
	AppContext appContext = null;
	
	/** 获取系统分辨率 */
	private void getScreenDisplay() {
		Display display = getWindowManager().getDefaultDisplay();
		// Width and height are read in pixels from the default display and saved on the
		// application object for later reads.
		int screenWidth = display.getWidth();
		int screenHeight = display.getHeight();
		appContext = (AppContext) getApplicationContext();
		appContext.setScreenWidth(screenWidth);
		appContext.setScreenHeight(screenHeight);
	}
	
	@Override
	protected void onDestroy() {
		// Undoes the registration made in onCreate before the superclass tears the activity down.
		ActivityCollector.removeActivity(this);
		super.onDestroy();
	}
	
	// 用于记录退出时间
	private long exitTime = 0;

	// 监控/拦截/屏蔽系统消息事件
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// flag stays true for every key except back, and those keys go to the superclass; back is
		// handled by exit and reports false.
		boolean flag = true;
		switch (keyCode) {
		// 监控/拦截/屏蔽返回键
		case KeyEvent.KEYCODE_BACK:
			// 退出操作
			exit();
			flag = false;
			break;
		}
		if (flag) {
			return super.onKeyDown(keyCode, event);
		} else {
			return false;
		}
	}
	
	public void exit() {
		// exitTime starts at 0, so the first back press always shows the prompt. Example: a press
		// at time t sets exitTime to t; another press at t+1500 ms exits, while one at t+2500 ms
		// shows the prompt again and resets the timer.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			// finish closes this activity, then System.exit ends the whole process.
			finish();
			System.exit(0);
		}
	}
}
