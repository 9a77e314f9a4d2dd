/*
 * Shows the about screen and reacts to taps on its rows. Two rows copy a text resource to the
 * system clipboard and confirm with a short toast, one row opens the phone dialer with a number
 * from resources, and the back button closes the screen. Views are bound in init, which the base
 * class calls from its onCreate before the clipboard service is fetched here; this works because
 * clicks can only arrive after onCreate returns.
 */
package top.bellatix.fixstation;

import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton button_back;
	private ClipboardManager clipboardManager;
	private RelativeLayout layout_weixin;
	private RelativeLayout layout_qqqun;
	private RelativeLayout layout_contactor;
	private RelativeLayout layout_mobile;
	/**
	 * Holds the last clip built; each copy case replaces it before handing it to the clipboard.
	 */
	private ClipData cd = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@Override
	void init() {
		setContentView(R.layout.activity_about);
		button_back = (ImageButton) findViewById(R.id.button_back);
		layout_weixin = (RelativeLayout) findViewById(R.id.layout_weixin);
		layout_qqqun = (RelativeLayout) findViewById(R.id.layout_qqqun);
		layout_contactor = (RelativeLayout) findViewById(R.id.layout_contactor);
		layout_mobile = (RelativeLayout) findViewById(R.id.layout_mobile);

		button_back.setOnClickListener(this);
		layout_weixin.setOnClickListener(this);
		layout_qqqun.setOnClickListener(this);
		layout_contactor.setOnClickListener(this);
		layout_mobile.setOnClickListener(this);
	}

	/**
	 * ClipData and this ClipboardManager class need API level 11, which the annotation declares.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.layout_weixin:
			cd = ClipData.newPlainText("weixin", getString(R.string.weixin_code));
			clipboardManager.setPrimaryClip(cd);
			Toast.makeText(this, "已复制公众号", Toast.LENGTH_SHORT).show();
			break;
		case R.id.layout_qqqun:
			cd = ClipData.newPlainText("qq", getString(R.string.qqqun_num));
			clipboardManager.setPrimaryClip(cd);
			Toast.makeText(this, "已复制QQ", Toast.LENGTH_SHORT).show();
			break;
		case R.id.layout_mobile:
			// The dial action only opens the dialer with the number filled in; the user still has
			// to place the call.
			Intent phoneIntent = new Intent("android.intent.action.DIAL");
			Uri data = Uri.parse("tel:" + getString(R.string.ceo_mobile));
			phoneIntent.setData(data);
			startActivity(phoneIntent);
			break;
		default:
			break;
		}
	}
}
