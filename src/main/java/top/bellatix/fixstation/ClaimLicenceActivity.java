/*
 * Lets a shop owner attach three photos to a shop claim (a business licence, the ID card front and
 * the ID card back) and then submit the claim for the shop whose SHOP_ID came in the starting
 * intent. A tap on a photo slot opens PhotoResDialogFragment, whose choice starts the camera or a
 * gallery chooser. The returned image is processed, previewed and uploaded by
 * PhotoUploadConnectionTask under the field chosen by currentDialog. Each server step first calls
 * getCurrentTime with a request code, and handleMessage routes that same code to the step that
 * uses bjTimeString, so upload, image reload and submit run as chained messages.
 */
package top.bellatix.fixstation;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.baidu.navisdk.util.common.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.ImageHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.datahelper.PhotoUploadConnectionTask;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.Rs_Shop_Master_View;
import top.bellatix.fixstation.datamodel.USER_TOKEN;

public class ClaimLicenceActivity extends BaseFragmentActivity implements
		View.OnClickListener, PhotoResDialogFragment.PhotoResDialogDoneListener {
	/**
	 * Message codes for handleMessage. The *_DIALOG values name a photo slot and also come back as
	 * upload results, while the *_REQUEST values and SUBMIT_REQUEST mark which step a time reply
	 * should continue, so all of these values must stay distinct.
	 */
	private static final int SUBMIT_REQUEST = 11;
	private static final int LICENCE_DIALOG = 1;
	private static final int IDFRONT_DIALOG = 2;
	private static final int IDBACK_DIALOG = 3;

	/**
	 * Each slot has its own request code so that its time reply leads to the upload step.
	 * IMAGE_URL_REQUEST follows a finished upload and reloads the stored photos.
	 */
	private static final int LICENCE_REQUEST = 4;
	private static final int IDFRONT_REQUEST = 5;
	private static final int IDBACK_REQUEST = 6;
	private static final int IMAGE_URL_REQUEST = 8;

	private ImageButton button_back;
	private Button button_submit;
	private RelativeLayout layout_licence, layout_idcardfront,
			layout_idcardback;
	private NetworkImageView image_licence, image_idcardfront;

	private NetworkImageView image_idcardback;
	private ImageLoader imageLoader;
	private PhotoResDialogFragment photoDialog = null;
	/**
	 * Taken from the SHOP_ID extra and sent with each upload, the shop lookup and the claim.
	 */
	private String shopId = "";
	/**
	 * Slot 1 to 3 picked in the photo dialog, or -1 before any pick. It selects the preview view,
	 * the upload field name and the slot code the upload is created with.
	 */
	private int currentDialog = -1;
	/**
	 * Bitmap kept between saveImageData and the later upload in saveUserImage, which runs only
	 * after the time reply.
	 */
	private Bitmap photo = null;
	/**
	 * Holds the camera output file, or the gallery content URI once a picked image returns.
	 */
	private Uri mImageCaptureUri;
	private PhotoUploadConnectionTask uploadTask = null;
	private Rs_Shop_Master_View master = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// 拍照或选图期间界面被系统重建：取回拍照文件和所选的照片位置
			mImageCaptureUri = savedInstanceState.getParcelable("mImageCaptureUri");
			// With the default of -1, a restored result that has no saved slot matches no case in
			// saveImageData, so it is neither shown nor uploaded.
			currentDialog = savedInstanceState.getInt("currentDialog", -1);
		}
		Intent intent = this.getIntent();
		imageLoader = AppContext.getImageLoader(appContext);
		this.shopId = intent.getStringExtra("SHOP_ID");
		// A missing or empty shop id ends the screen as cancelled, because every request here
		// sends it.
		if (!StringUtils.isNotEmpty(shopId)) {
			this.setResult(Activity.RESULT_CANCELED);
			this.finish();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// These are saved so that a camera result delivered after recreation still finds its file
		// and its slot. The bitmap itself is not saved.
		outState.putParcelable("mImageCaptureUri", mImageCaptureUri);
		outState.putInt("currentDialog", currentDialog);
	}

	@Override
	void init() {
		this.setContentView(R.layout.activity_new_licence);

		// 界面元素初始化
		this.button_back = (ImageButton) this.findViewById(R.id.button_back);
		this.button_submit = (Button) this.findViewById(R.id.button_submit);
		this.layout_licence = (RelativeLayout) this
				.findViewById(R.id.layout_licence);
		this.layout_idcardfront = (RelativeLayout) this
				.findViewById(R.id.layout_idcardfront);
		this.layout_idcardback = (RelativeLayout) this
				.findViewById(R.id.layout_idcardback);

		image_licence = (NetworkImageView) this
				.findViewById(R.id.image_licence);
		image_idcardfront = (NetworkImageView) this
				.findViewById(R.id.image_idcardfront);
		image_idcardback = (NetworkImageView) this
				.findViewById(R.id.image_idcardback);
		
		// This placeholder shows until a photo is picked or a stored URL loads.
		image_licence.setDefaultImageResId(R.drawable.ic_camera_notload);
		image_idcardfront.setDefaultImageResId(R.drawable.ic_camera_notload);
		image_idcardback.setDefaultImageResId(R.drawable.ic_camera_notload);

		// click 事件绑定
		this.button_back.setOnClickListener(this);
		this.button_submit.setOnClickListener(this);
		this.layout_licence.setOnClickListener(this);
		this.layout_idcardfront.setOnClickListener(this);
		this.layout_idcardback.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			this.setResult(Activity.RESULT_CANCELED);
			this.finish();
			break;
		case R.id.button_submit:
			// 提交认证之前，先获取时间戳
			getCurrentTime(SUBMIT_REQUEST);

			break;
		case R.id.layout_idcardfront:
			// The dialog receives the slot code and hands it back through onPhotoCommitListener as
			// requestCode.
			photoDialog = new PhotoResDialogFragment(IDFRONT_DIALOG);
			photoDialog.show(this.getSupportFragmentManager(), "idfront");
			break;
		case R.id.layout_idcardback:
			photoDialog = new PhotoResDialogFragment(IDBACK_DIALOG);
			photoDialog.show(this.getSupportFragmentManager(), "idback");
			break;
		case R.id.layout_licence:
			photoDialog = new PhotoResDialogFragment(LICENCE_DIALOG);
			photoDialog.show(this.getSupportFragmentManager(), "licence");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled, so a cancelled camera or chooser leaves the slot
		// unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// 拍照获取
			case 0:
				saveImageData();
				break;
			// 相册获取图片
			case 1:
				// On the gallery path the image is read from the returned content URI. The camera
				// path reads the file set in onPhotoCommitListener.
				mImageCaptureUri = data.getData();
				saveImageData();

				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 获取image数据流，显示并上传
	 */
	private void saveImageData() {
		this.startProgressDialog("\u6b63\u5728\u4e0a\u4f20...");
		try {
			// The bitmap read from the URI goes through ImageHelper.comp, and that result is both
			// previewed and uploaded.
			photo = ImageHelper.comp(MediaStore.Images.Media.getBitmap(
					this.getContentResolver(), mImageCaptureUri));

			switch (currentDialog) {
			case LICENCE_DIALOG: // 执照
				// The preview is set at once, but the upload waits until handleMessage receives
				// LICENCE_REQUEST.
				getCurrentTime(LICENCE_REQUEST);
				image_licence.setImageBitmap(photo);
				break;
			case IDFRONT_DIALOG: // 身份证正面
				this.getCurrentTime(IDFRONT_REQUEST); // 互报时间
				image_idcardfront.setImageBitmap(photo);
				break;
			case IDBACK_DIALOG: // 身份证背面
				this.getCurrentTime(IDBACK_REQUEST);
				image_idcardback.setImageBitmap(photo);
				break;
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			this.stopProgressDialog();
		} catch (IOException e) {
			e.printStackTrace();
			this.stopProgressDialog();
		}
	}

	/**
	 * 消息接受处理中心
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// 图片上传结果
		case LICENCE_DIALOG:
		case IDFRONT_DIALOG:
		case IDBACK_DIALOG:
			if (!"Y".equals(msg.obj))
				Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT)
						.show();

			getCurrentTime(IMAGE_URL_REQUEST);
			this.stopProgressDialog();
			break;
		// saveUserImage reads currentDialog again, so currentDialog decides the upload field, not
		// which of these three codes arrived.
		case LICENCE_REQUEST:
		case IDFRONT_REQUEST:
		case IDBACK_REQUEST:
			// 上传图片到服务器
			saveUserImage();
			break;
		case IMAGE_URL_REQUEST:
			getImageUrl();
			break;
		// The time reply for the submit button leads to the claim request.
		case SUBMIT_REQUEST:
			submitAction();
			break;
		}

		return super.handleMessage(msg);
	}

	/**
	 * Posts the claim using getBaseParam's login fields for bjTimeString plus shopId. A response
	 * that StringHelper.isSuccess accepts closes the screen with RESULT_OK; any other body is
	 * shown as a toast and the screen stays open.
	 */
	private void submitAction() {
		WSStringRequest request = new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/ClaimShop",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (StringHelper.isSuccess(response)) {
							ClaimLicenceActivity.this
									.setResult(Activity.RESULT_OK);
							ClaimLicenceActivity.this.finish();
						} else {
							Toast.makeText(ClaimLicenceActivity.this,
									response, Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// On a network failure the error is logged and a toast is shown. Pressing
						// submit again fetches a fresh time first.
						Flog.LogE("UserCertification.submit", error.toString());
						Toast.makeText(ClaimLicenceActivity.this, "\u7f51\u7edc\u6545\u969c",
								Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				params.put("shopId", shopId);
				return params;
			}
		};

		mQueue.add(request);
	}

	/**
	 * 选定照片来源后回调：拍照或从相册中挑选
	 */
	@Override
	public void onPhotoCommitListener(int requestCode, int resultCode) {
		// The slot is stored before leaving for the camera or gallery, so the returned image lands
		// in the right slot.
		this.currentDialog = requestCode;
		// resultCode 0 means camera and 1 means gallery. They start activities with request codes
		// 0 and 1, which are the cases handled in onActivityResult.
		if (resultCode == 0) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The camera writes into a file under external storage, so without mounted storage
			// only a toast appears.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File file = new File(Environment.getExternalStorageDirectory(),
						"fastfix/image/");
				if (!file.exists()) {
					file.mkdirs();
				}
				// The millisecond timestamp gives each capture its own file; for example, time
				// 1000 gives tmp_avatar_1000.jpg.
				mImageCaptureUri = Uri
						.fromFile(new File(
								Environment.getExternalStorageDirectory(),
								"fastfix/image/tmp_avatar_"
										+ System
												.currentTimeMillis() + ".jpg"));

				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
				try {
					intent.putExtra("return-data", true);
					startActivityForResult(intent, 0);
				} catch (ActivityNotFoundException e) {
					// If no camera app is found, the exception is only printed and the user sees
					// nothing.
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "\u672a\u627e\u5230SD\u5361", Toast.LENGTH_SHORT).show();
			}
		} else if (resultCode == 1) {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(
					Intent.createChooser(intent, "\u901a\u8fc7\u4ee5\u4e0b\u65b9\u5f0f"), 1);
		}
	}

	private void saveUserImage() {
		// The token is md5Generater applied to the login password, a pipe and bjTimeString. With
		// time string T it hashes PASSWORD|T, so this must run after the time reply has set
		// bjTimeString.
		String token = TokenGenerate.md5Generater(appContext.getLoginUser()
				.getPASSWORD()
				+ "|" + bjTimeString);
		USER_TOKEN ut = new USER_TOKEN();
		ut.setUSER_ID(appContext.getLoginUser().getUSER_ID());
		ut.setMOBILE_NO(appContext.getLoginUser().getMOBILE_NO());
		ut.setVALID_TOKEN(token);
		ut.setVALID_TIME(bjTimeString);

		// The task gets a Handler bound to this activity's handleMessage, along with the slot and
		// the bitmap.
		uploadTask = new PhotoUploadConnectionTask(this, new Handler(this),
				this.currentDialog, photo);

		String methodName = "";
		// These field names match the ones getImageUrl reads back: SHOP_LIC, SHOP_OWNER_FRONT and
		// SHOP_OWNER_BACK.
		switch (currentDialog) {
		case LICENCE_DIALOG: // 执照
			methodName = "SHOP_LIC";
			break;
		case IDFRONT_DIALOG: // 身份证正面
			methodName = "SHOP_OWNER_FRONT";
			break;
		case IDBACK_DIALOG: // 身份证背面
			methodName = "SHOP_OWNER_BACK";
			break;
		// With no slot chosen, the progress dialog is closed and the upload is skipped.
		default:
			this.stopProgressDialog();
			return;
		}

		// The arguments are the upload endpoint, the token as JSON, the field name and the shop
		// id.
		uploadTask.execute("http://203.0.113.10/FastFix/UploadHandle.ashx", GsonHelper.gson.toJson(ut), methodName, shopId);
	}

	/**
	 * 发送请求获取图片url
	 */
	private void getImageUrl() {
		// Fetches the shop record with only shopId and wrapFlag, and no login fields. Each preview
		// whose stored file name is non-empty is pointed at that stored image; empty fields keep
		// their current preview.
		WSStringRequest request = new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/GetShopByShopId",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						master = GsonHelper.gson.fromJson(response, Rs_Shop_Master_View.class);
						// A null parse result leaves all previews as they are.
						if (master != null) {
							if (StringUtils.isNotEmpty(master.getSHOP_OWNER_FRONT())) {
								image_idcardfront.setImageUrl(
										"http://203.0.113.10/FastFix/images/shopImages/"
												+ master.getSHOP_OWNER_FRONT(),
										imageLoader);
							}
							if (StringUtils.isNotEmpty(master.getSHOP_OWNER_BACK())) {
								image_idcardback.setImageUrl(
										"http://203.0.113.10/FastFix/images/shopImages/"
												+ master.getSHOP_OWNER_BACK(),
										imageLoader);
							}
							if (StringUtils.isNotEmpty(master.getSHOP_LIC())) {
								image_licence.setImageUrl(
										"http://203.0.113.10/FastFix/images/shopImages/"
												+ master.getSHOP_LIC(),
										imageLoader);
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Failures are only printed, and the local previews stay.
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("shopId", shopId);
				params.put("wrapFlag", "false");
				return params;
			}
		};
		mQueue.add(request);
	}

}
