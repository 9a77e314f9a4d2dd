/*
 * Lets a shop user create or edit a promotion with a title, description and start and end dates,
 * then save it as a draft or publish it through a web service. onCreate picks the mode from the
 * intent: a promotion id means edit mode and starts a load, a shop id alone means add mode with an
 * empty promotion, and neither closes the screen. Title and description come back through
 * onTextCommitListener and dates through date picker callbacks, all written into currentPromotion,
 * the one object later serialized as JSON. Save and publish both set a state string and call
 * getCurrentTime with SAVE_REQUEST, and handleMessage then sends an update in edit mode or a
 * create in add mode.
 */
package top.bellatix.fixstation;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.Calendar;
import java.util.Map;

import top.bellatix.fixstation.common.DateHelper;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_SHOP_PROMOTION;

public class PromotionNewActivity extends BaseFragmentActivity implements
		CustomAlertDialogFragment.CustomAlertDialogDoneListener,
		TitleTextDialogFragment.TitleTextDialogDoneListener, View.OnClickListener {

	private static final int MODE_ADD = 0;
	private static final int MODE_EDIT = 1;

	/**
	 * Stays -1 until onCreate picks a mode; if the activity finishes for lack of extras it remains
	 * -1, and handleMessage then sends neither an update nor a create.
	 */
	private int currentMode = -1;

	private ImageButton button_back;
	private RelativeLayout layout_title;
	private RelativeLayout layout_detial;
	private RelativeLayout layout_starttime;
	private RelativeLayout layout_endtime;
	private TextView textview_title;
	private TextView textview_detial;
	private TextView textview_starttime;
	private TextView textview_endtime;
	private Button button_publish;
	private Button button_save;

	/**
	 * Both come from intent extras; promotionId is sent only with the load, while shopId goes with
	 * every update or create.
	 */
	private String promotionId = "";
	private String shopId = "";

	/**
	 * LOAD_REQUEST and SAVE_REQUEST are handed to getCurrentTime and come back as msg.what in
	 * handleMessage; the dialog codes tell which dialog fragment answered.
	 */
	private static final int LOAD_REQUEST = 1;
	private static final int TITLE_DIALOG = 2;
	private static final int DETIAL_DIALOG = 3;
	private static final int SAVE_DIALOG = 4;

	private static final int SAVE_REQUEST = 5;

	/**
	 * Holds every edited field; in edit mode it is null until the load response arrives, which
	 * handleMessage uses to tell a failed load from a later failure.
	 */
	private RS_SHOP_PROMOTION currentPromotion;

	/**
	 * Mirror the chosen dates for validation and to seed the pickers; they start at the current
	 * instant and are replaced from the loaded dates in setData.
	 */
	private Calendar endCalendar;
	private Calendar startCalendar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		this.promotionId = intent.getStringExtra("PROMOTION_ID");
		this.shopId = intent.getStringExtra("SHOP_ID");

		startCalendar = Calendar.getInstance();
		endCalendar = Calendar.getInstance();

		// Edit mode wins when both extras are present.
		if (StringUtils.isNotEmpty(promotionId)) {
			currentMode = MODE_EDIT;
			startProgressDialog();
			// Loading waits until handleMessage receives LOAD_REQUEST and calls loadPromotion.
			getCurrentTime(LOAD_REQUEST);
		} else if (StringUtils.isNotEmpty(shopId)) {
			currentPromotion = new RS_SHOP_PROMOTION();
			currentMode = MODE_ADD;
		} else {
			this.finish();
		}
	}

	@Override
	void init() {
		// Every field row and both action buttons route their clicks to onClick below.
		setContentView(R.layout.activity_promotion_edit);

		button_back = (ImageButton) findViewById(R.id.button_back);
		layout_title = (RelativeLayout) findViewById(R.id.layout_title);
		layout_detial = (RelativeLayout) findViewById(R.id.layout_detial);
		layout_starttime = (RelativeLayout) findViewById(R.id.layout_starttime);
		layout_endtime = (RelativeLayout) findViewById(R.id.layout_endtime);

		textview_title = (TextView) findViewById(R.id.textview_title);
		textview_detial = (TextView) findViewById(R.id.textview_detial);
		textview_starttime = (TextView) findViewById(R.id.textview_starttime);
		textview_endtime = (TextView) findViewById(R.id.textview_endtime);

		button_publish = (Button) findViewById(R.id.button_publish);
		button_save = (Button) findViewById(R.id.button_save);

		button_back.setOnClickListener(this);
		layout_title.setOnClickListener(this);
		layout_detial.setOnClickListener(this);
		layout_starttime.setOnClickListener(this);
		layout_endtime.setOnClickListener(this);
		button_publish.setOnClickListener(this);
		button_save.setOnClickListener(this);
	}

	private void setData() {
		// The date labels show the server's date strings unchanged, while a later pick rewrites
		// them in the picker's own format.
		startCalendar = DateHelper.toCalendar(currentPromotion.getSTART_DATE());
		endCalendar = DateHelper.toCalendar(currentPromotion.getEND_DATE());
		textview_detial.setText(currentPromotion.getPROMOTION_DESCRIPTION());
		textview_starttime.setText(currentPromotion.getSTART_DATE());
		textview_endtime.setText(currentPromotion.getEND_DATE());
		textview_title.setText(currentPromotion.getPROMOTION_TITLE());
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			this.setResult(RESULT_CANCELED);
			this.finish();
			break;
		case R.id.button_save:
			// A draft needs only a title; the unpublished state is set before the request so it is
			// part of the serialized JSON.
			if (StringUtils.isNotEmpty(currentPromotion.getPROMOTION_TITLE())) {
				startProgressDialog();
				currentPromotion.setCURRENT_STATE("未发布");
				getCurrentTime(SAVE_REQUEST);
			} else {
				Toast.makeText(this, "请填写标题", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.layout_title:
			// The current title seeds the dialog, and the edited text returns through
			// onTextCommitListener under TITLE_DIALOG.
			TitleTextDialogFragment titleDialog = new TitleTextDialogFragment(
					TITLE_DIALOG, "标题", "",
					currentPromotion.getPROMOTION_TITLE(), true, false, 20);
			titleDialog.show(getSupportFragmentManager(), "TITLE");
			break;
		case R.id.layout_detial:
			TitleTextDialogFragment detialDialog = new TitleTextDialogFragment(
					DETIAL_DIALOG, "详情", "活动详情",
					currentPromotion.getPROMOTION_DESCRIPTION(), true, true, 80);
			detialDialog.show(getSupportFragmentManager(), "DETIAL");
			break;
		case R.id.layout_starttime:
			DatePickerDialog startDPD = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// Picker months are zero-based, so 1 is added: monthOfYear 0 and day 5
							// store year-1-5 with no zero padding, while the label shows the same
							// numbers with Chinese date units.
							currentPromotion.setSTART_DATE(year + "-"
									+ (monthOfYear + 1) + "-" + dayOfMonth);
							textview_starttime.setText(year + "年" + (monthOfYear + 1)
									+ "月" + dayOfMonth + "日");

							// set changes only the date fields, keeping the time of day the
							// calendar already had.
							startCalendar.set(year, monthOfYear, dayOfMonth);
						}
					}, startCalendar.get(Calendar.YEAR),
					startCalendar.get(Calendar.MONTH),
					startCalendar.get(Calendar.DAY_OF_MONTH));
			startDPD.show();
			break;
		case R.id.layout_endtime:
			DatePickerDialog endDPD = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {

						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							currentPromotion.setEND_DATE(year + "-"
									+ (monthOfYear + 1) + "-" + dayOfMonth);
							textview_endtime.setText(year + "年" + (monthOfYear + 1)
									+ "月" + dayOfMonth + "日");

							endCalendar.set(year, monthOfYear, dayOfMonth);
						}
					}, endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
					endCalendar.get(Calendar.DAY_OF_MONTH));
			endDPD.show();
			break;
		case R.id.button_publish:
			// Publishing needs all four fields filled; otherwise one toast reports the form as
			// incomplete.
			if (StringUtils.isNotEmpty(currentPromotion.getPROMOTION_TITLE())
					&& StringUtils.isNotEmpty(currentPromotion
							.getPROMOTION_DESCRIPTION())
					&& StringUtils.isNotEmpty(currentPromotion.getSTART_DATE())
					&& StringUtils.isNotEmpty(currentPromotion.getEND_DATE())) {
				// Calendar.compareTo gives 1 when the start lies after the end, so equal dates
				// pass; the end is then compared with the current instant, where -1 means it is
				// already past.
				int result = startCalendar.compareTo(endCalendar);
				if (result == 1) {
					Toast.makeText(this, "结束时间不能比开始时间早",
							Toast.LENGTH_SHORT).show();
				} else if (endCalendar
						.compareTo(Calendar.getInstance()) == -1) {
					Toast.makeText(this, "结束时间不能早于现在", Toast.LENGTH_SHORT).show();
				} else {
					// Nothing is sent here; publishing continues in onAlertCloseListener once this
					// SAVE_DIALOG is confirmed.
					CustomAlertDialogFragment alertDialog = new CustomAlertDialogFragment(
							SAVE_DIALOG, "发布该活动", "活动发布后将不能再修改，确定要发布吗？");
					alertDialog.show(getSupportFragmentManager(),
							"promotionPublish");
				}
			} else {
				Toast.makeText(this, "内容填写不完整", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onTextCommitListener(int requestCode, String content) {
		switch (requestCode) {
		case TITLE_DIALOG:
			currentPromotion.setPROMOTION_TITLE(content);
			textview_title.setText(content);
			break;
		case DETIAL_DIALOG:
			currentPromotion.setPROMOTION_DESCRIPTION(content);
			textview_detial.setText(content);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCancelListener(int requestCode) {

	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case LOAD_REQUEST:
			loadPromotion();
			break;
		case SAVE_REQUEST:
			if (currentMode == MODE_EDIT) {
				savePromotion();
			} else if (currentMode == MODE_ADD) {
				newPromotion();
			}
			break;
		// A network failure while loading leaves currentPromotion null and closes the screen;
		// after a successful load, failures keep the screen open.
		case NET_FAILED_FLAG:
			if (currentPromotion == null) {
				this.finish();
			}
			break;
		default:
			break;
		}
		// The message is always passed on to the base handler too.
		return super.handleMessage(msg);
	}

	private void loadPromotion() {
		// Fetches the promotion by id and parses it into RS_SHOP_PROMOTION; a null result closes
		// the screen with RESULT_CANCELED, and a network error closes it as well.
		GsonRequest<RS_SHOP_PROMOTION> request = new GsonRequest<RS_SHOP_PROMOTION>(
				"http://203.0.113.10/FastFix/ShopService.asmx/GetShopPromotionItemById",
				RS_SHOP_PROMOTION.class,
				new Response.Listener<RS_SHOP_PROMOTION>() {

					@Override
					public void onResponse(RS_SHOP_PROMOTION response) {
						stopProgressDialog();
						if (response != null) {
							currentPromotion = response;
							setData();
						} else {
							Toast.makeText(PromotionNewActivity.this, "加载失败",
									Toast.LENGTH_SHORT).show();
							PromotionNewActivity.this.setResult(RESULT_CANCELED);
							PromotionNewActivity.this.finish();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						stopProgressDialog();
						Toast.makeText(PromotionNewActivity.this, "网络故障",
								Toast.LENGTH_SHORT).show();
						PromotionNewActivity.this.finish();
					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Base parameters are built from the logged-in user and bjTimeString before the
				// promotion id is added.
				Map<String, String> params = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				params.put("promotionId", promotionId);
				return params;
			}
		};
		mQueue.add(request);
	}

	private void savePromotion() {

		// Sends the whole edited promotion as JSON to the update service; a reply of exactly Y
		// returns RESULT_OK and closes, and any other reply is shown as a toast with the screen
		// left open.
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/ShopService.asmx/UpdateShopPromotion",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						stopProgressDialog();
						if ("Y".equals(response)) {
							PromotionNewActivity.this.setResult(RESULT_OK);
							PromotionNewActivity.this.finish();
						} else {
							Toast.makeText(PromotionNewActivity.this,
									response, Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						stopProgressDialog();
						Toast.makeText(PromotionNewActivity.this, "网络故障",
								Toast.LENGTH_SHORT).show();
					}
				}) {

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				params.put("transData",
						GsonHelper.gson.toJson(currentPromotion));
				params.put("shopId", shopId);
				return params;
			}
		};
		mQueue.add(request);
	}

	private void newPromotion() {
		// Same request shape and reply handling as savePromotion, but sent to the create service,
		// which handleMessage uses in add mode.
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/ShopService.asmx/CreateShopPromotion",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						stopProgressDialog();
						if ("Y".equals(response)) {
							PromotionNewActivity.this.setResult(RESULT_OK);
							PromotionNewActivity.this.finish();
						} else {
							Toast.makeText(PromotionNewActivity.this,
									response, Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						stopProgressDialog();
						Toast.makeText(PromotionNewActivity.this, "网络故障",
								Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				params.put("transData",
						GsonHelper.gson.toJson(currentPromotion));
				params.put("shopId", shopId);
				return params;
			}
		};
		mQueue.add(request);
	}

	@Override
	public void onAlertCloseListener(int requestCode, Boolean confirmed) {
		// Only a confirmed publish dialog proceeds: it sets the published state and takes the same
		// save path as a draft, so handleMessage still chooses update or create by mode.
		if (requestCode == SAVE_DIALOG) {
			if (confirmed) {
				startProgressDialog();
				currentPromotion.setCURRENT_STATE("已发布");
				getCurrentTime(SAVE_REQUEST);
			}
		}
	}
}
