/*
 * Lets a shop owner attach a business licence photo and the front and back of an ID card to an
 * existing shop, upload each one, and submit the shop for review. A shop id from the launching
 * intent is required; without it the screen closes with RESULT_CANCELED. Work runs as a chain: a
 * click or photo result calls getCurrentTime with a request code, handleMessage dispatches on that
 * same code, and the upload, URL-fetch and submit steps then use bjTimeString and the login user.
 * The fields currentDialog, mImageCaptureUri and photo carry the chosen slot and image from the
 * picker through onActivityResult to the upload.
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
import com.baidu.navisdk.util.common.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.ImageHelper;
import top.bellatix.fixstation.common.NoCacheBitmap;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.datahelper.PhotoUploadConnectionTask;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.Rs_Shop_Master_View;
import top.bellatix.fixstation.datamodel.USER_TOKEN;

/**
 * 注册店铺时提交的营业执照和身份证正反面照片
 *
 */
public class NewLicenceActivity extends BaseFragmentActivity implements View.OnClickListener, PhotoResDialogFragment.PhotoResDialogDoneListener {
	
	/**
	 * Codes 1 to 3 name the three photo slots. They are passed to the source dialog, kept in
	 * currentDialog, and also arrive in handleMessage as upload result messages.
	 */
	private static final int LICENCE_DIALOG = 1;
	private static final int IDFRONT_DIALOG = 2;
	private static final int IDBACK_DIALOG = 3;
	/**
	 * Codes 4 to 9 are passed to getCurrentTime and handled under the same values in
	 * handleMessage.
	 */
	private static final int LICENCE_REQUEST = 4;
	private static final int IDFRONT_REQUEST = 5;
	private static final int IDBACK_REQUEST = 6;
	private static final int IMAGE_URL_REQUEST = 8;
	private static final int SUBMIT_REQUEST = 9;
	
	private ImageButton button_back;
	private Button button_submit;
	private RelativeLayout layout_licence,layout_idcardfront,layout_idcardback;
	
	private NetworkImageView image_licence,image_idcardfront,image_idcardback;
	
	private ImageLoader imageLoader;
	
	/**
	 * Shop id from the SHOP_ID extra, sent with every upload, URL fetch and submit.
	 */
	private String shopId = "";
	
	/**
	 * Target file for a camera shot, or the content URI returned by the gallery; saveImageData
	 * reads the image from it.
	 */
	private Uri mImageCaptureUri;
	
	private Rs_Shop_Master_View master = null;
	
	private PhotoResDialogFragment photoDialog = null;
	
	/**
	 * Slot the current photo belongs to; -1 until the user picks a source in the dialog.
	 */
	private int currentDialog = -1;
	
	/**
	 * Last picked image after ImageHelper.comp, handed to the upload task in saveUserImage.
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
		
		Intent intent = getIntent();
		// NetworkImageView loads in getImageUrl go through this loader, backed by NoCacheBitmap.
		imageLoader = new ImageLoader(mQueue, NoCacheBitmap.getInstance());
		shopId = intent.getStringExtra("SHOP_ID");
		
		// The image lookup and uploads need the id, so a null or empty id ends the screen before
		// any request is made.
		if(StringUtils.isNotEmpty(shopId)){
			getCurrentTime(IMAGE_URL_REQUEST);
		}else{
			setResult(RESULT_CANCELED);
            finish();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The camera returns later, possibly to a recreated activity; saving the URI and slot lets
		// saveImageData still find the file and the target view.
		outState.putParcelable("mImageCaptureUri", mImageCaptureUri);
		outState.putInt("currentDialog", currentDialog);
	}

	@Override
	void init() {
		setContentView(R.layout.activity_new_licence);
		
		button_back = (ImageButton)findViewById(R.id.button_back);
		button_submit = (Button)findViewById(R.id.button_submit);
		layout_licence = (RelativeLayout)findViewById(R.id.layout_licence);
		layout_idcardfront = (RelativeLayout)findViewById(R.id.layout_idcardfront);
		layout_idcardback = (RelativeLayout)findViewById(R.id.layout_idcardback);
		image_licence = (NetworkImageView)findViewById(R.id.image_licence);
		image_idcardfront = (NetworkImageView)findViewById(R.id.image_idcardfront);
		image_idcardback = (NetworkImageView)findViewById(R.id.image_idcardback);
		
		image_licence.setDefaultImageResId(R.drawable.ic_camera_notload);
		image_idcardfront.setDefaultImageResId(R.drawable.ic_camera_notload);
		image_idcardback.setDefaultImageResId(R.drawable.ic_camera_notload);
		
		button_back.setOnClickListener(this);
		button_submit.setOnClickListener(this);
		layout_licence.setOnClickListener(this);
		layout_idcardfront.setOnClickListener(this);
		layout_idcardback.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.button_back:
			setResult(RESULT_CANCELED);
            finish();
			break;
		case R.id.button_submit:
			getCurrentTime(SUBMIT_REQUEST);
			break;
		case R.id.layout_licence:
			// Each slot opens the same source dialog tagged with its slot code, which comes back
			// as requestCode in onPhotoCommitListener.
			photoDialog = new PhotoResDialogFragment(LICENCE_DIALOG);
			photoDialog.show(getSupportFragmentManager(),"licence");
			break;
		case R.id.layout_idcardfront:
			photoDialog = new PhotoResDialogFragment(IDFRONT_DIALOG);
			photoDialog.show(getSupportFragmentManager(),"idfront");
			break;
		case R.id.layout_idcardback:
			photoDialog = new PhotoResDialogFragment(IDBACK_DIALOG);
			photoDialog.show(getSupportFragmentManager(),"idback");
			break;
		default:
			break;
		}
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only successful results are handled; request code 0 is the camera launch and 1 the
		// gallery chooser, both started in onPhotoCommitListener.
		if(resultCode == RESULT_OK){
			switch (requestCode){
			//照相
			case 0:
				// The camera has already written to mImageCaptureUri, so nothing is read from
				// data.
				saveImageData();
				break;
			//相册
			case 1:
				// The gallery result replaces the URI with the chosen image's content URI.
				mImageCaptureUri = data.getData();
				saveImageData();
				break;
			default:
				break;
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private void saveImageData(){
		// The progress dialog stays up until handleMessage gets the upload result; it is closed
		// here only if the bitmap can't be read.
		startProgressDialog("正在上传...");
		try {
			// Decodes the image behind whichever URI was set and passes it through
			// ImageHelper.comp; the result in photo is what saveUserImage uploads.
			photo = ImageHelper.comp(MediaStore.Images.Media.getBitmap(getContentResolver(), mImageCaptureUri));
			switch(currentDialog){
			case LICENCE_DIALOG:
				// Upload is started through getCurrentTime; the preview is set at once, before the
				// server confirms.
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
			default:
				break;
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			stopProgressDialog();
		} catch (IOException e) {
			e.printStackTrace();
			stopProgressDialog();
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what){
		case LICENCE_REQUEST:
		case IDFRONT_REQUEST:
		case IDBACK_REQUEST:
			saveUserImage();
			break;
			
		case IMAGE_URL_REQUEST:
			getImageUrl();
			break;
			
		// Upload finished: msg.obj "Y" is success, any other value is shown as a toast. Either way
		// the URLs are reloaded so the three views show what the server now stores.
		case LICENCE_DIALOG:
		case IDFRONT_DIALOG:
		case IDBACK_DIALOG:
			if(!"Y".equals(msg.obj))
				Toast.makeText(NewLicenceActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			getCurrentTime(IMAGE_URL_REQUEST);
			stopProgressDialog();
			break;
		case SUBMIT_REQUEST:
			submitClaim();
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	@Override
	public void onPhotoCommitListener(int requestCode, int resultCode) {
		currentDialog = requestCode;
		if(resultCode == 0){
			
			// The capture intent writes the full image to EXTRA_OUTPUT under fastfix/image/ on
			// external storage; at 12345 ms the file is tmp_avatar_12345.jpg.
			Intent imageCaptureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
			
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				File savedir = new File(Environment.getExternalStorageDirectory(),
						"fastfix/image/");
				// The folder is created first so the camera has a path to write to.
				if (!savedir.exists())
					savedir.mkdirs();

				mImageCaptureUri = Uri.fromFile(new File(
						Environment.getExternalStorageDirectory(),
						"fastfix/image/tmp_avatar_"
								+ System.currentTimeMillis()
								+ ".jpg"));
				imageCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
	            try {
	                imageCaptureIntent.putExtra("return-data", true);
	                startActivityForResult(imageCaptureIntent,0);
	            } catch (ActivityNotFoundException e) {
	                e.printStackTrace();
	            }
			} else {
				// Without mounted external storage no camera is launched.
				Toast.makeText(this, "未找到SD卡", Toast.LENGTH_SHORT).show();
			}
		}else if(resultCode == 1){
			// Gallery path: any image type through a chooser; the result arrives as request code 1
			// in onActivityResult.
			Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent,"通过以下方式"), 1);
		}
		
	}
	
	/*
	 * 上传图片到服务器
	 */
	private void saveUserImage(){
		// Token is TokenGenerate.md5Generater over password, "|" and bjTimeString; password "abc"
		// and time "T" give input "abc|T". The same time string is sent as VALID_TIME.
		String token = TokenGenerate.md5Generater(appContext.getLoginUser().getPASSWORD()+"|"+bjTimeString);
		USER_TOKEN ut = new USER_TOKEN();
		ut.setUSER_ID(appContext.getLoginUser().getUSER_ID());
		ut.setMOBILE_NO(appContext.getLoginUser().getMOBILE_NO());
		ut.setVALID_TOKEN(token);
		ut.setVALID_TIME(bjTimeString);
		// The task gets currentDialog and a Handler on this activity; handleMessage treats the
		// slot codes as the upload result.
		uploadTask = new PhotoUploadConnectionTask(this, new Handler(this), currentDialog, photo);
		String methodName;
		// methodName names the shop field the photo fills, the same names read back in
		// getImageUrl. For an unknown slot the progress dialog closes and nothing is sent.
		switch(currentDialog){
		case LICENCE_DIALOG:
			methodName = "SHOP_LIC";
			break;
		case IDFRONT_DIALOG:
			methodName = "SHOP_OWNER_FRONT";
			break;
		case IDBACK_DIALOG:
			methodName = "SHOP_OWNER_BACK";
			break;
		default:
			stopProgressDialog();
			return;
		}
		// Arguments are the handler URL, the JSON user token, the field name and the shop id.
		uploadTask.execute("http://203.0.113.10/FastFix/UploadHandle.ashx",GsonHelper.gson.toJson(ut),methodName,shopId);
	}
	
	/*
	 * 获得图片的链接地址
	 */
	private void getImageUrl(){
		
		WSStringRequest request = new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/GetShopByShopId",
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Gson returns null for an empty response, which the null check covers.
				master = GsonHelper.gson.fromJson(response, Rs_Shop_Master_View.class);
				if(master != null){
					// Each stored file name is appended to the shopImages path; an empty name
					// leaves the default camera drawable.
					if(StringUtils.isNotEmpty(master.getSHOP_OWNER_FRONT()))
						image_idcardfront.setImageUrl("http://203.0.113.10/FastFix/images/shopImages/"+master.getSHOP_OWNER_FRONT(), imageLoader);
					if(StringUtils.isNotEmpty(master.getSHOP_OWNER_BACK()))
						image_idcardback.setImageUrl("http://203.0.113.10/FastFix/images/shopImages/"+master.getSHOP_OWNER_BACK(), imageLoader);
					if(StringUtils.isNotEmpty(master.getSHOP_LIC()))
						image_licence.setImageUrl("http://203.0.113.10/FastFix/images/shopImages/"+master.getSHOP_LIC(), imageLoader);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Failures are only printed; the views keep what they show.
				error.printStackTrace();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String,String> params = new HashMap<String,String>();
				params.put("shopId", shopId);
				params.put("wrapFlag", "false");
				return params;
			}
		};
		mQueue.add(request);
	}
	
	/*
	 * 提交资料申请
	 */
	private void submitClaim(){
		WSStringRequest request = new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/SubmitClaimShop",
				new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// StringHelper.isSuccess decides: success returns RESULT_OK to the caller,
				// otherwise the raw response is shown.
				if(StringHelper.isSuccess(response)){
					setResult(RESULT_OK);
					finish();
				}else{
					Toast.makeText(NewLicenceActivity.this, response, Toast.LENGTH_SHORT).show();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Login-user parameters built with bjTimeString, plus the shop id.
				Map<String,String> params = getBaseParam(appContext.getLoginUser(),bjTimeString);
				params.put("shopId", shopId);
				return params;
			}
		};
		mQueue.add(request);
	}
}
