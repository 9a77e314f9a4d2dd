/*
 * Lets the logged-in user pick or photograph three certification images (ID card front, ID card
 * back, career licence), upload each one, and then submit them for review. Each network step first
 * calls getCurrentTime with a request code. handleMessage dispatches on those same codes to run
 * loadImages, saveUserImage or submitAction, which sign their calls with bjTimeString. A photo
 * travels from the picker dialog (onPhotoCommitListener) to onActivityResult, is decoded and
 * previewed in saveImageData, and is then uploaded by saveUserImage. mImageCaptureUri,
 * currentDialog and photo carry it between these steps, and upload outcomes come back to
 * handleMessage as codes 0 to 2.
 */
package top.bellatix.fixstation;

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
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.ImageHelper;
import top.bellatix.fixstation.common.NoCacheBitmap;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.datahelper.PhotoUploadConnectionTask;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.SYS_FILE_VAULT;
import top.bellatix.fixstation.datamodel.USER_TOKEN;

public class UserCertificationActivity extends BaseFragmentActivity implements
		View.OnClickListener, PhotoResDialogFragment.PhotoResDialogDoneListener {

	/**
	 * Slot indexes for the three photos. They are passed to the picker dialog, stored in
	 * currentDialog and also used as the message codes the upload task reports with, so they must
	 * not collide with the request codes below.
	 */
	private static final int IDFRONT_DIALOG = 0;
	private static final int IDBACK_DIALOG = 1;
	private static final int VACTION_DIALOG = 2;

	/**
	 * Codes passed to getCurrentTime; handleMessage maps 4 to 6 to an upload, 8 to loading the
	 * existing images and 11 to submitting.
	 */
	private static final int IDFRONT_REQUEST = 4;
	private static final int IDBACK_REQUEST = 5;
	private static final int VACTION_REQUEST = 6;

	private static final int IMAGE_URL_REQUEST = 8;
	private static final int SUBMIT_REQUEST = 11;

	/**
	 * Where the current photo lives: either the camera output file chosen in onPhotoCommitListener
	 * or the content Uri returned by the gallery; saveImageData reads it.
	 */
	private Uri mImageCaptureUri;

	private PhotoResDialogFragment photoDialog = null;
	private ImageButton button_back;
	private Button button_submit;

	private RelativeLayout layout_idcardfront, layout_idcardback, layout_vocation;

	private NetworkImageView image_idcardfront, image_idcardback, image_vocation;

	private ImageLoader imageLoader;

	private List<SYS_FILE_VAULT> userFiles = null;

	/**
	 * Slot the user is currently filling, 0 to 2, or -1 before any choice; saveImageData picks the
	 * preview view from it and saveUserImage picks the upload label.
	 */
	private int currentDialog = -1;

	/**
	 * Compressed bitmap kept between saveImageData and saveUserImage, because the upload only
	 * starts once the time reply arrives.
	 */
	private Bitmap photo = null;
	private PhotoUploadConnectionTask uploadTask = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// 拍照或选图期间界面被系统重建：取回拍照文件和所选的照片位置
			mImageCaptureUri = savedInstanceState.getParcelable("mImageCaptureUri");
			currentDialog = savedInstanceState.getInt("currentDialog", -1);
		}
		// Existing server images are shown only after the time arrives, through the
		// IMAGE_URL_REQUEST branch of handleMessage.
		getCurrentTime(IMAGE_URL_REQUEST);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// For request code 0, onActivityResult gets no Uri from the camera result, so the output
		// Uri saved here is what lets the photo be found if the activity is recreated while the
		// camera is open.
		outState.putParcelable("mImageCaptureUri", mImageCaptureUri);
		outState.putInt("currentDialog", currentDialog);
	}

	@Override
	void init() {
		setContentView(R.layout.activity_certification);

		button_back = (ImageButton) findViewById(R.id.button_back);
		button_submit = (Button) findViewById(R.id.button_submit);
		layout_idcardfront = (RelativeLayout) findViewById(R.id.layout_idcardfront);
		layout_idcardback = (RelativeLayout) findViewById(R.id.layout_idcardback);
		layout_vocation = (RelativeLayout) findViewById(R.id.layout_vocation);

		image_idcardfront = (NetworkImageView) findViewById(R.id.image_idcardfront);
		image_idcardback = (NetworkImageView) findViewById(R.id.image_idcardback);
		image_vocation = (NetworkImageView) findViewById(R.id.image_vocation);
		imageLoader = new ImageLoader(mQueue, NoCacheBitmap.getInstance());
		image_idcardfront.setDefaultImageResId(R.drawable.ic_camera_notload);
		image_idcardback.setDefaultImageResId(R.drawable.ic_camera_notload);
		image_vocation.setDefaultImageResId(R.drawable.ic_camera_notload);
		button_back.setOnClickListener(this);
		button_submit.setOnClickListener(this);
		layout_idcardfront.setOnClickListener(this);
		layout_idcardback.setOnClickListener(this);
		layout_vocation.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_submit:
			// Submitting also waits for the time; handleMessage then calls submitAction.
			getCurrentTime(SUBMIT_REQUEST);
			break;
		case R.id.layout_idcardfront:
			photoDialog = new PhotoResDialogFragment(IDFRONT_DIALOG);
			photoDialog.show(getSupportFragmentManager(), "idfront");
			break;
		case R.id.layout_idcardback:
			photoDialog = new PhotoResDialogFragment(IDBACK_DIALOG);
			photoDialog.show(getSupportFragmentManager(), "idback");
			break;
		case R.id.layout_vocation:
			photoDialog = new PhotoResDialogFragment(VACTION_DIALOG);
			photoDialog.show(getSupportFragmentManager(), "vocation");
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed pickers are ignored, leaving mImageCaptureUri and currentDialog as
		// they were.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Camera request: the image was written to the mImageCaptureUri chosen before launch.
			case 0:
				saveImageData();
				break;
			// Gallery request: the picked image's Uri comes back in data and replaces the stored
			// one.
			case 1:
				mImageCaptureUri = data.getData();
				saveImageData();
				break;
			}
		}
	}

	private void saveImageData() {
		// The dialog stays up until handleMessage receives the upload result, or is closed below
		// if decoding fails.
		this.startProgressDialog("正在上传...");
		try {
			// Decoding happens here on the calling thread, and the result is shown at once as a
			// preview while the upload waits for the time reply.
			photo = ImageHelper.comp(MediaStore.Images.Media.getBitmap(getContentResolver(),
					mImageCaptureUri));
			switch (currentDialog) {
			case IDFRONT_DIALOG:
				getCurrentTime(IDFRONT_REQUEST);
				image_idcardfront.setImageBitmap(photo);
				break;
			case IDBACK_DIALOG:
				getCurrentTime(IDBACK_REQUEST);
				image_idcardback.setImageBitmap(photo);
				break;
			case VACTION_DIALOG:
				image_vocation.setImageBitmap(photo);
				getCurrentTime(VACTION_REQUEST);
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

	@Override
	public void onPhotoCommitListener(int requestCode, int resultCode) {
		// Remembered before any picker starts, because the result later arrives in
		// onActivityResult without any slot information.
		currentDialog = requestCode;
		if (resultCode == PhotoResDialogFragment.PHOTO_TAKE) {
			// 拍照
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File file = new File(Environment.getExternalStorageDirectory(),
						"fastfix/image/");
				if (!file.exists()) {
					file.mkdirs();
				}
				// Each capture gets a unique file name from the current millisecond under
				// fastfix/image/ on external storage, a folder created just above if absent.
				mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
						"fastfix/image/" + "tmp_avatar_"
								+ System.currentTimeMillis() + ".jpg"));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
				try {
					intent.putExtra("return-data", true);
					// If no camera app exists the exception is only logged, so no result arrives
					// and no upload starts.
					startActivityForResult(intent, 0);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "未找到SD卡", Toast.LENGTH_SHORT).show();
			}
		} else if (resultCode == PhotoResDialogFragment.PHOTO_CHOOSE) {
			// 相册里取
			Intent intent = new Intent();
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			startActivityForResult(Intent.createChooser(intent, "通过以下方式"),
					1);
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		// results posted by the upload task
		case IDFRONT_DIALOG:
		case IDBACK_DIALOG:
		case VACTION_DIALOG:
			// The upload task reports "Y" on success; any other object is shown to the user as
			// text.
			if (!"Y".equals(msg.obj)) {
				Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			this.stopProgressDialog();
			break;
		case IDFRONT_REQUEST:
		case IDBACK_REQUEST:
		case VACTION_REQUEST:
			saveUserImage();
			break;
		case IMAGE_URL_REQUEST:
			loadImages();
			break;
		case SUBMIT_REQUEST:
			submitAction();
			break;
		}
		// Every message is also handed on to the base class.
		return super.handleMessage(msg);
	}

	private void loadImages() {
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/SecurityService.asmx/GetUserFileItemsByUserId",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// The reply is a JSON array of file records; for a null or empty list the
						// views keep the default camera icon.
						userFiles = GsonHelper.gson.fromJson(response,
								new TypeToken<List<SYS_FILE_VAULT>>() {
								}.getType());
						if (userFiles != null && userFiles.size() > 0) {
							for (SYS_FILE_VAULT t : userFiles) {
								// Type labels are matched ignoring case and are the same labels
								// saveUserImage sends. Unknown types are skipped, and if several
								// records share a type the last one wins.
								if ("USER_ID_FRONT"
										.equalsIgnoreCase(t.getFILE_TYPE())) {
									image_idcardfront
											.setImageUrl(
													"http://203.0.113.10/FastFix/images/userImages/"
															+ t.getFILE_NAME(),
													imageLoader);
								} else if ("USER_ID_BACK"
										.equalsIgnoreCase(t.getFILE_TYPE())) {
									image_idcardback
											.setImageUrl(
													"http://203.0.113.10/FastFix/images/userImages/"
															+ t.getFILE_NAME(),
													imageLoader);
								} else if ("USER_CAREER_LIC"
										.equalsIgnoreCase(t.getFILE_TYPE())) {
									image_vocation
											.setImageUrl(
													"http://203.0.113.10/FastFix/images/userImages/"
															+ t.getFILE_NAME(),
													imageLoader);
								}
							}
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Flog.LogE("UserCertification.loadImage",
								error.toString());
						Toast.makeText(UserCertificationActivity.this, "网络故障",
								Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Sends the base parameters built from the logged-in user and the time string
				// fetched before this call.
				return getBaseParam(appContext.getLoginUser(), bjTimeString);
			}
		};
		mQueue.add(request);
	}

	private void submitAction() {
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/SecurityService.asmx/SubmitAuthen",
				new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// Only the exact reply "Y" counts as accepted and ends this screen with
						// RESULT_OK; otherwise the reply text is shown and the screen stays open.
						if ("Y".equals(response)) {
							setResult(RESULT_OK);
							finish();
						} else {
							Toast.makeText(UserCertificationActivity.this,
									response, Toast.LENGTH_SHORT).show();
							Flog.VLogD(response);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						Flog.LogE("UserCertification.submit", error.toString());
						Toast.makeText(UserCertificationActivity.this, "网络故障",
								Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				return getBaseParam(appContext.getLoginUser(), bjTimeString);
			}
		};
		mQueue.add(request);
	}

	private void saveUserImage() {
		// The token is the password, a "|" and bjTimeString hashed by TokenGenerate.md5Generater,
		// so it changes with every fetched time.
		String token = TokenGenerate.md5Generater(appContext.getLoginUser()
				.getPASSWORD() + "|" + bjTimeString);
		USER_TOKEN ut = new USER_TOKEN();
		ut.setUSER_ID(appContext.getLoginUser().getUSER_ID());
		ut.setMOBILE_NO(appContext.getLoginUser().getMOBILE_NO());
		ut.setVALID_TOKEN(token);
		ut.setVALID_TIME(bjTimeString);

		// The task gets a handler bound to this activity and the slot index, which is why its
		// results arrive in handleMessage as codes 0 to 2.
		uploadTask = new PhotoUploadConnectionTask(this, new Handler(this),
				currentDialog, photo);
		// Stays empty if currentDialog is outside 0 to 2, for example -1 when no slot was chosen.
		String methodName = "";
		switch (currentDialog) {
		case IDFRONT_DIALOG:
			methodName = "USER_ID_FRONT";
			break;
		case IDBACK_DIALOG:
			methodName = "USER_ID_BACK";
			break;
		case VACTION_DIALOG:
			methodName = "USER_CAREER_LIC";
			break;
		}
		// Arguments are the upload endpoint, the user token serialized as JSON, and the slot
		// label.
		uploadTask.execute("http://203.0.113.10/FastFix/UploadHandle.ashx", GsonHelper.gson.toJson(ut),
				methodName);
	}
}
