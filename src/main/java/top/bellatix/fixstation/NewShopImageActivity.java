/*
 * Lets the user attach five images (licence, ID card front and back, logo, shop photo) to the shop
 * whose id arrives in the SHOP_ID extra, then submit a claim for that shop. Tapping a slot opens
 * PhotoResDialogFragment, whose callback records the slot in currentDialog and launches the camera
 * or a gallery picker. Logo and shop pictures then go through an external crop activity, and every
 * path ends in saveImageData. Each server step first calls getCurrentTime, and handleMessage
 * resumes the flow when the matching code comes back. currentDialog, mImageCaptureUri and photo
 * carry the selection across these asynchronous steps.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.common.CropOption;
import top.bellatix.fixstation.common.CropOptionAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.ImageHelper;
import top.bellatix.fixstation.common.NoCacheBitmap;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.datahelper.PhotoUploadConnectionTask;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.Rs_Shop_Master_View;
import top.bellatix.fixstation.datamodel.USER_TOKEN;

public class NewShopImageActivity extends BaseFragmentActivity implements
		View.OnClickListener, PhotoResDialogFragment.PhotoResDialogDoneListener {

	/**
	 * Slot (dialog) codes are 1–5 and upload codes are 6–10; 12, 14 and 15 are the remaining
	 * steps. All are distinct, so handleMessage can tell them apart. The camera and gallery
	 * activities use the literal request codes 0 and 1 instead.
	 */
	private final static int CROP_FROM_CAMERA = 14;
	private static final int IMAGE_URL_REQUEST = 12;
	private static final int SUBMIT_REQUEST = 15;
	private static final int LICENCE_DIALOG = 1;
	private static final int IDFRONT_DIALOG = 2;
	private static final int IDBACK_DIALOG = 3;
	private static final int LOGO_DIALOG = 4;
	private static final int SHOP_DIALOG = 5;

	private static final int LICENCE_REQUEST = 6;
	private static final int IDFRONT_REQUEST = 7;
	private static final int IDBACK_REQUEST = 8;
	private static final int LOGO_REQUEST = 9;
	private static final int SHOP_REQUEST = 10;
	private Uri mImageCaptureUri;
	private ImageButton button_back;
	private Button button_submit;
	private RelativeLayout layout_licence, layout_idcardfront, layout_idcardback,
			layout_shop, layout_logo;
	private NetworkImageView image_licence, image_idcardfront, image_idcardback,
			image_shop, image_logo;
	private ImageLoader imageLoader;
	private String shopId = "";
	private PhotoResDialogFragment photoDialog = null;

	/**
	 * -1 means no slot has been chosen; otherwise it holds one of the *_DIALOG codes, set in
	 * onPhotoCommitListener and read by every later step.
	 */
	private int currentDialog = -1;
	/**
	 * Bitmap that saveUserImage uploads: the crop result for logo and shop, or the image loaded
	 * from mImageCaptureUri for the other slots.
	 */
	private Bitmap photo = null;
	private PhotoUploadConnectionTask uploadTask = null;

	// 创建
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// 拍照或选图期间界面被系统重建：取回拍照文件和所选的照片位置
			mImageCaptureUri = savedInstanceState.getParcelable("mImageCaptureUri");
			currentDialog = savedInstanceState.getInt("currentDialog", -1);
		}
		// Backs every setImageUrl call in getImageUrl, using the shared request queue.
		imageLoader = new ImageLoader(mQueue, NoCacheBitmap.getInstance());

		shopId = getIntent().getStringExtra("SHOP_ID");
		// Without a shop id nothing can be loaded or uploaded, so the screen cancels at once;
		// otherwise its first step is loading the shop's existing images through
		// IMAGE_URL_REQUEST.
		if (StringUtils.isNotEmpty(shopId)) {
			getCurrentTime(IMAGE_URL_REQUEST);
		} else {
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Both values must survive if the activity is recreated while the camera or picker is in
		// front; onCreate reads them back.
		outState.putParcelable("mImageCaptureUri", mImageCaptureUri);
		outState.putInt("currentDialog", currentDialog);
	}

	void init() {
		setContentView(R.layout.activity_new_shop_image);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_submit = (Button) findViewById(R.id.button_submit);

		layout_licence = (RelativeLayout) findViewById(R.id.layout_licence);
		layout_idcardfront = (RelativeLayout) findViewById(R.id.layout_idcardfront);
		layout_idcardback = (RelativeLayout) findViewById(R.id.layout_idcardback);
		layout_shop = (RelativeLayout) findViewById(R.id.layout_shop);
		layout_logo = (RelativeLayout) findViewById(R.id.layout_logo);

		image_licence = (NetworkImageView) findViewById(R.id.image_licence);
		image_idcardfront = (NetworkImageView) findViewById(R.id.image_idcardfront);
		image_idcardback = (NetworkImageView) findViewById(R.id.image_idcardback);
		image_shop = (NetworkImageView) findViewById(R.id.image_shop);
		image_logo = (NetworkImageView) findViewById(R.id.image_logo);

		image_licence.setDefaultImageResId(R.drawable.ic_camera_notload);
		image_idcardfront.setDefaultImageResId(R.drawable.ic_camera_notload);
		image_idcardback.setDefaultImageResId(R.drawable.ic_camera_notload);
		image_shop.setDefaultImageResId(R.drawable.ic_camera_notload);
		image_logo.setDefaultImageResId(R.drawable.ic_camera_notload);

		button_back.setOnClickListener(this);
		button_submit.setOnClickListener(this);

		layout_licence.setOnClickListener(this);
		layout_idcardfront.setOnClickListener(this);
		layout_idcardback.setOnClickListener(this);
		layout_shop.setOnClickListener(this);
		layout_logo.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.button_submit:
			// The claim is not sent here; submitClaim runs once the time request returns
			// SUBMIT_REQUEST to handleMessage.
			getCurrentTime(SUBMIT_REQUEST);
			break;
		case R.id.layout_idcardfront:
			// Each slot passes its own code, which comes back as requestCode in
			// onPhotoCommitListener.
			photoDialog = new PhotoResDialogFragment(IDFRONT_DIALOG);
			photoDialog.show(getSupportFragmentManager(), "idfront");
			break;
		case R.id.layout_idcardback:
			photoDialog = new PhotoResDialogFragment(IDBACK_DIALOG);
			photoDialog.show(getSupportFragmentManager(), "idback");
			break;
		case R.id.layout_licence:
			photoDialog = new PhotoResDialogFragment(LICENCE_DIALOG);
			photoDialog.show(getSupportFragmentManager(), "licence");
			break;
		case R.id.layout_shop:
			photoDialog = new PhotoResDialogFragment(SHOP_DIALOG);
			photoDialog.show(getSupportFragmentManager(), "shop");
			break;
		case R.id.layout_logo:
			photoDialog = new PhotoResDialogFragment(LOGO_DIALOG);
			photoDialog.show(getSupportFragmentManager(), "logo");
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled camera, picker or crop returns here, so no upload starts and the slot keeps
		// its old image.
		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {
		case CROP_FROM_CAMERA:
			// The crop intent asks for return-data, so the cropped bitmap comes back in the "data"
			// extra. If there are no extras, nothing is uploaded and no progress dialog has been
			// started.
			Bundle extras = data.getExtras();

			if (extras != null) {
				photo = extras.getParcelable("data");

				saveImageData();
			}

			break;
		case 1:
			// Gallery result: the picked image's uri replaces mImageCaptureUri.
			mImageCaptureUri = data.getData();
			if (currentDialog == LOGO_DIALOG || currentDialog == SHOP_DIALOG) {
				doCrop();
			} else {
				saveImageData();
			}
			break;
		case 0:
			// Camera result: the picture was written to mImageCaptureUri before launch, so data is
			// not read.
			if (currentDialog == LOGO_DIALOG || currentDialog == SHOP_DIALOG) {
				doCrop();
			} else {
				saveImageData();
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 保存数据到网上
	 */
	private void saveImageData() {
		// The dialog stays up until the upload result reaches handleMessage, or until loading
		// fails below.
		startProgressDialog("正在上传...");
		try {
			// 标志和门店图片已由裁剪结果给出，其余从所选文件读取
			if (currentDialog != LOGO_DIALOG && currentDialog != SHOP_DIALOG) {
				// The other slots read the chosen file, which is passed through ImageHelper.comp
				// before upload.
				photo = ImageHelper.comp(MediaStore.Images.Media.getBitmap(getContentResolver(),
						mImageCaptureUri));
			}
			switch (currentDialog) {
			case LICENCE_DIALOG:
				// The preview appears at once, but the upload waits until getCurrentTime's message
				// reaches handleMessage with LICENCE_REQUEST.
				getCurrentTime(LICENCE_REQUEST);
				image_licence.setImageBitmap(photo);
				break;
			case IDFRONT_DIALOG:
				getCurrentTime(IDFRONT_REQUEST);
				image_idcardfront.setImageBitmap(photo);
				break;
			case IDBACK_DIALOG:
				getCurrentTime(IDBACK_REQUEST);
				image_idcardback.setImageBitmap(photo);
				break;
			case LOGO_DIALOG:
				getCurrentTime(LOGO_REQUEST);
				image_logo.setImageBitmap(photo);
				break;
			case SHOP_DIALOG:
				getCurrentTime(SHOP_REQUEST);
				image_shop.setImageBitmap(photo);
				break;
			}

		} catch (FileNotFoundException e) {
			// If the image cannot be read, the progress dialog is closed and nothing is uploaded.
			e.printStackTrace();
			stopProgressDialog();
		} catch (IOException e) {
			e.printStackTrace();
			stopProgressDialog();
		}

	}

	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case LICENCE_REQUEST:
		case IDFRONT_REQUEST:
		case IDBACK_REQUEST:
		case LOGO_REQUEST:
		case SHOP_REQUEST:
			// The upload slot comes from currentDialog, not from msg.what; all five request codes
			// lead to the same call.
			saveUserImage();
			break;
		case LICENCE_DIALOG:
		case IDFRONT_DIALOG:
		case IDBACK_DIALOG:
		case LOGO_DIALOG:
		case SHOP_DIALOG:
			// These codes carry the upload task's result in msg.obj. "Y" means success and any
			// other value is shown as text. Either way the slots are reloaded from the server, so
			// they show the stored state.
			if (!"Y".equals(msg.obj)) {
				Toast.makeText(NewShopImageActivity.this, msg.obj.toString(),
						Toast.LENGTH_SHORT).show();
			}
			getImageUrl();
			stopProgressDialog();
			break;
		case IMAGE_URL_REQUEST:
			getImageUrl();
			break;
		case SUBMIT_REQUEST:
			submitClaim();
			break;
		}
		return super.handleMessage(msg);
	}

	/*
	 * dialog callback
	 */
	@Override
	public void onPhotoCommitListener(int requestCode, int resultCode) {
		currentDialog = requestCode;
		// 0 chooses the camera and 1 the gallery. The same numbers are used as activity request
		// codes, which onActivityResult switches on.
		if (resultCode == 0) {
			// 执行启动摄像头代码
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// 判断存储卡是否可以用，可用进行存储
			String state = Environment.getExternalStorageState();
			// The camera writes into a file on external storage, so capture is offered only when
			// that storage is mounted.
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				File file = new File(Environment.getExternalStorageDirectory(),
						"fastfix/image/");
				if (!file.exists()) {
					file.mkdirs();
				}
				// A millisecond timestamp in the name gives each capture its own file under
				// fastfix/image.
				mImageCaptureUri = Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(),
						"fastfix/image/tmp_avatar_"
								+ System.currentTimeMillis()
								+ ".jpg"));
				intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
						mImageCaptureUri);
				try {
					intent.putExtra("return-data", true);
					startActivityForResult(intent, 0);
				} catch (ActivityNotFoundException e) {
					// With no camera app, the error is only logged; no progress dialog is open
					// yet.
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "未找到SD卡", Toast.LENGTH_SHORT).show();
			}
		} else if (resultCode == 1) {
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			// The chooser's result returns with request code 1.
			startActivityForResult(
					Intent.createChooser(intent, "通过以下方式"), 1);
		}
	}

	/**
	 * 上传店铺图片数据
	 */
	private void saveUserImage() {
		// The token is the MD5 of the password, "|" and bjTimeString, e.g. "abc|T" for password
		// abc and time T. The same time string is sent as VALID_TIME, so the server can rebuild
		// the hash.
		String token = TokenGenerate.md5Generater(appContext.getLoginUser().getPASSWORD() + "|" + bjTimeString);
		USER_TOKEN ut = new USER_TOKEN();
		ut.setUSER_ID(appContext.getLoginUser().getUSER_ID());
		ut.setMOBILE_NO(appContext.getLoginUser().getMOBILE_NO());
		ut.setVALID_TOKEN(token);
		ut.setVALID_TIME(bjTimeString);

		// The task gets a Handler on this activity and the slot code, which is why upload results
		// arrive in handleMessage under the *_DIALOG cases.
		uploadTask = new PhotoUploadConnectionTask(this, new Handler(this),
				currentDialog, photo);

		String methodName;
		// The method name tells the upload handler which shop image field to fill.
		switch (currentDialog) {
		case LICENCE_DIALOG:
			methodName = "SHOP_LIC";
			break;
		case IDFRONT_DIALOG:
			methodName = "SHOP_OWNER_FRONT";
			break;
		case IDBACK_DIALOG:
			methodName = "SHOP_OWNER_BACK";
			break;
		case LOGO_DIALOG:
			methodName = "SHOP_LOGO";
			break;
		case SHOP_DIALOG:
			methodName = "SHOP_IMG";
			break;
		default:
			// With no slot chosen, the progress dialog is closed and the upload is skipped.
			stopProgressDialog();
			return;
		}

		// The arguments are the upload endpoint, the user token as JSON, the field name and the
		// shop id.
		uploadTask
				.execute(
						"http://203.0.113.10/FastFix/UploadHandle.ashx",
						GsonHelper.gson.toJson(ut), methodName, shopId);
	}

	private void doCrop() {
		final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");
		List<ResolveInfo> list = getPackageManager().queryIntentActivities(
				intent, 0);

		int size = list.size();

		// With no crop app installed, the image is neither cropped nor uploaded; no progress
		// dialog has been started yet.
		if (size == 0) {
			Toast.makeText(this, "没有找到适合的裁剪程序", Toast.LENGTH_SHORT).show();
		} else {
			intent.setData(mImageCaptureUri);
			// Logo crops to 200x200 at 1:1 and the shop photo to 800x600 at 4:3; other slots never
			// reach doCrop.
			if (currentDialog == LOGO_DIALOG) {
				
				intent.putExtra("outputX", 200);
				intent.putExtra("outputY", 200);
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
			}else if (currentDialog == SHOP_DIALOG) {
				intent.putExtra("outputX", 800);
				intent.putExtra("outputY", 600);
				intent.putExtra("aspectX", 4);
				intent.putExtra("aspectY", 3);
			}
			intent.putExtra("scale", true);
			intent.putExtra("return-data", true);
			// A single crop app is launched directly with an explicit component.
			if (size == 1) {
				Intent i = new Intent(intent);
				ResolveInfo res = list.get(0);
				i.setComponent(new ComponentName(
						res.activityInfo.packageName, res.activityInfo.name));

				startActivityForResult(i, CROP_FROM_CAMERA);
			} else {
				// With several crop apps, each becomes a CropOption carrying its label, icon and
				// an explicit copy of the crop intent, and the user picks one from a dialog.
				for (ResolveInfo res : list) {
					CropOption co = new CropOption();
					co.title = getPackageManager().getApplicationLabel(
							res.activityInfo.applicationInfo);
					co.icon = getPackageManager().getApplicationIcon(
							res.activityInfo.applicationInfo);
					co.appIntent = new Intent(intent);
					co.appIntent
							.setComponent(new ComponentName(
									res.activityInfo.packageName,
									res.activityInfo.name));
					cropOptions.add(co);
				}
				CropOptionAdapter adapter = new CropOptionAdapter(
						getApplicationContext(), cropOptions);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				
				builder.setTitle("选择切图程序");
				builder.setAdapter(adapter,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int item) {
								startActivityForResult(
										cropOptions.get(item).appIntent,
										CROP_FROM_CAMERA);
							}
						});
				// Dismissing the chooser does nothing, so no crop or upload follows.
				builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
					public void onCancel(DialogInterface dialog) {
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}

		}
	}

	/**
	 * 链接服务器获取图片url
	 */
	private void getImageUrl() {
		// Requests the shop record by shopId (wrapFlag "false") and fills each slot from it.
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/ShopService.asmx/GetShopByShopId",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						Rs_Shop_Master_View master = GsonHelper.gson.fromJson(
								response, Rs_Shop_Master_View.class);
						// Each non-empty file name is appended to the shop image path and loaded;
						// an empty field leaves that slot as it was, by default the camera
						// placeholder.
						if (master != null) {
							if (StringUtils.isNotEmpty(master
									.getSHOP_OWNER_FRONT())) {
								image_idcardfront.setImageUrl(
										"http://203.0.113.10/FastFix/images/shopImages/"
												+ master.getSHOP_OWNER_FRONT(),
										imageLoader);
							}
							if (StringUtils.isNotEmpty(master
									.getSHOP_OWNER_BACK())) {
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
							if (StringUtils.isNotEmpty(master.getSHOP_IMG())) {
								image_shop.setImageUrl(
										"http://203.0.113.10/FastFix/images/shopImages/"
												+ master.getSHOP_IMG(),
										imageLoader);
							}
							if (StringUtils.isNotEmpty(master.getSHOP_LOGO())) {
								image_logo.setImageUrl(
										"http://203.0.113.10/FastFix/images/shopImages/"
												+ master.getSHOP_LOGO(),
										imageLoader);
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// 失败的逻辑
						error.printStackTrace();
					}
				}) {
			// 提交参数
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("shopId", shopId);
				params.put("wrapFlag", "false");
				return params;
			}
		};
		mQueue.add(request);
	}

	/**
	 * 提交认领申请
	 */
	private void submitClaim() {
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/ShopService.asmx/SubmitClaimShop",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// 成功的逻辑
						if (StringHelper.isSuccess(response)) {
							setResult(RESULT_OK);
							finish();
						} else {
							Toast.makeText(NewShopImageActivity.this, response,
									Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// 失败的逻辑
						error.printStackTrace();
					}
				}) {
			// 提交参数
			protected Map<String, String> getParams() throws AuthFailureError {
				// The base parameters are built from the logged-in user and bjTimeString, which
				// the earlier time request supplies; shopId is added to them.
				Map<String, String> params = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				params.put("shopId", shopId);
				return params;
			}
		};
		mQueue.add(request);
	}
}
