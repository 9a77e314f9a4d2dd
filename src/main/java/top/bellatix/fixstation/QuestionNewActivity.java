/*
 * Lets the signed-in user write a new question, choose a car brand and model, attach up to three
 * photos and submit. Submitting first calls getCurrentTime, whose SAVEQUESTION_REQUEST message
 * reaches handleMessage, which posts the question with parameters built from bjTimeString. If the
 * service accepts it and photos exist, the returned id is kept and the photos upload one at a
 * time. Each upload reports back through a PHOTOUPLOAD_REQUEST message that starts the next one.
 * After the last photo, or at once when there are no photos, the screen closes with RESULT_OK.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.PhotoGridAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.customview.MyGridView;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.PhotoUploadConnectionTask;
import top.bellatix.fixstation.datamodel.KDD_QUESTION_LIST;
import top.bellatix.fixstation.datamodel.STRING_RESULT;
import top.bellatix.fixstation.datamodel.USER_TOKEN;

public class QuestionNewActivity extends BaseFragmentActivity implements
		View.OnClickListener, PhotoResDialogFragment.PhotoResDialogDoneListener {
	/**
	 * Request code passed to the add-photo dialog.
	 */
	private static final int PHOTOADD_DIALOG = 1;
	private static final int PHOTOUPLOAD_REQUEST = 3;
	private static final int SAVEQUESTION_REQUEST = 2;
	/**
	 * Request code for the car chooser; camera and gallery results use codes 0 and 1.
	 */
	private static final int CAR_ACTIVITY = 4;

	private ImageButton button_back;
	private Button button_submit;
	private Button button_car;
	private EditText edittext_desc;
	private MyGridView grid_img;

	private List<Bitmap> bitmaps = null;
	private PhotoGridAdapter adapter = null;

	/**
	 * Question being built: creator, user name and state Y are set in onCreate, brand and model by
	 * the car chooser, and the description on submit.
	 */
	private KDD_QUESTION_LIST question = null;

	private Bitmap photo = null;
	private Bitmap selectedBitmap = null;
	private PhotoUploadConnectionTask uploadTask = null;
	private String questionId = "";

	// 当前上传
	private int currentUpLoad = -1;

	/**
	 * 用来标识请求照片时返回的值
	 */
	private Uri mImageCaptureUri;

	@Override
	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// 拍照期间界面被系统重建：取回拍照文件
			mImageCaptureUri = savedInstanceState.getParcelable("mImageCaptureUri");
		}
		bitmaps = new ArrayList<Bitmap>();
		adapter = new PhotoGridAdapter(this, bitmaps);

		question = new KDD_QUESTION_LIST();
		question.setCREATED_BY(appContext.getLoginUser().getUSER_ID());
		question.setRS_CHAR1(appContext.getLoginUser().getUSER_NAME());
		question.setCURRENT_STATE("Y");

		// grid_img must already be bound by init() at this point.
		grid_img.setAdapter(adapter);
		grid_img.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// With fewer than three photos, the cell after the last photo acts as the add
				// cell, so with two photos position 2 opens the add dialog; any other cell offers
				// to delete its photo.
				if (bitmaps.size() < 3 && position >= bitmaps.size()) {
					PhotoResDialogFragment addPhotoDialog = new PhotoResDialogFragment(
							PHOTOADD_DIALOG);
					addPhotoDialog.show(getSupportFragmentManager(), "add");
				} else {
					selectedBitmap = bitmaps.get(position);
					new AlertDialog.Builder(QuestionNewActivity.this)
							.setTitle("删除这张图?")
							.setPositiveButton("删除",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Removes the bitmap picked when the dialog opened,
											// held in selectedBitmap rather than by position.
											bitmaps.remove(selectedBitmap);
											adapter.notifyDataSetChanged();
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											return;
										}
									}).show();
				}
			}
		});
	}

	@Override
	void init() {
		setContentView(R.layout.activity_question_new);
		// 将控件与内存对象关联起来
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_submit = (Button) findViewById(R.id.button_submit);
		button_car = (Button) findViewById(R.id.button_car);
		edittext_desc = (EditText) findViewById(R.id.edittext_desc);
		grid_img = (MyGridView) findViewById(R.id.grid_img);
		// 登记按钮点击事件
		button_back.setOnClickListener(this);
		button_submit.setOnClickListener(this);
		button_car.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent carTypeIntent;
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_submit:
			question.setQUESTION_DESC(edittext_desc.getText().toString()
					.trim());
			// A description that is empty after trimming stops the submission before any request
			// is made.
			if (StringUtils.isEmpty(question.getQUESTION_DESC())) {
				Toast.makeText(this, "描述不能留空", Toast.LENGTH_SHORT).show();
				return;
			}
			// Fetches the current time first; the save itself starts in handleMessage.
			getCurrentTime(SAVEQUESTION_REQUEST);
			break;
		case R.id.button_car:
			carTypeIntent = new Intent(this, CarChooserActivity.class);
			startActivityForResult(carTypeIntent, CAR_ACTIVITY);
			break;
		default:

			break;
		}
	}

	/**
	 * 重载onActivityResult方法，通过用户反馈取得图片的uri bitmap等对象
	 * 
	 * @param requestCode
	 *            照相或本地图片，分别为0和1
	 * @param resultCode
	 *            -1为成功获得uri
	 * @param data
	 *            包含Uri对象
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 0:// 相机获取获得 mImageCaptureUri
			case 1:// local pictures
				// The camera writes into the file already held in mImageCaptureUri, so only a
				// gallery result supplies a new URI in the intent.
				if (requestCode == 1) {
					mImageCaptureUri = data.getData();
				}
				showPhoto();
				break;
			case CAR_ACTIVITY:
				question.setBRAND_NAME(data.getStringExtra("BRAND_NAME"));
				question.setMODEL_NAME(data.getStringExtra("MODEL_NAME"));
				// The label is the brand alone, or brand - model when a model was chosen.
				button_car.setText(data.getStringExtra("BRAND_NAME")
						+ (StringUtils.isEmpty(data
								.getStringExtra("MODEL_NAME")) ? "" : " - "
								+ data.getStringExtra("MODEL_NAME")));
				break;
			}
		}
	}

	/**
	 * 从获取的PhotoUri文件中得到bitmap并添加至bitmaps中
	 */
	private void showPhoto() {
		try {
			// Loads the full bitmap from mImageCaptureUri; on failure a message is shown and
			// nothing is added.
			photo = MediaStore.Images.Media.getBitmap(getContentResolver(),
					mImageCaptureUri);
			bitmaps.add(photo);
			adapter.notifyDataSetChanged();
		} catch (FileNotFoundException e) {
			Toast.makeText(this, "没有找到该图片", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		} catch (IOException e) {
			Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * 从浮层Dilog对话框中获得相机或本地图片选择的反馈，并利用相关intent来获得图片uri
	 */
	@Override
	public void onPhotoCommitListener(int requestCode, int resultCode) {
		if (resultCode == PhotoResDialogFragment.PHOTO_TAKE) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// Camera photos need mounted external storage to hold the output file.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File dir = new File(
						Environment.getExternalStorageDirectory(),
						"fastfix/image/");
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// A file name stamped with the current milliseconds keeps each capture in its own
				// file under fastfix/image.
				mImageCaptureUri = Uri
						.fromFile(new File(Environment
								.getExternalStorageDirectory(),
								"fastfix/image/tmp_avatar_"
										+ System.currentTimeMillis() + ".jpg"));
				intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
				try {
					intent.putExtra("return-data", true);
					startActivityForResult(intent, 0);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
			} else {
				Toast.makeText(this, "未找到SD卡", Toast.LENGTH_SHORT).show();
			}
		} else if (resultCode == PhotoResDialogFragment.PHOTO_CHOOSE) {
			Intent intent = new Intent();
			/* 开启Pictures画面Type设定为image */
			intent.setType("image/*");
			/* 使用Intent.ACTION_GET_CONTENT这个Action */
			intent.setAction(Intent.ACTION_GET_CONTENT);
			/* 取得相片后返回本画面 */
			startActivityForResult(Intent.createChooser(intent, "通过以下方式"),
					1);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so onCreate can restore the capture target if the activity is recreated while the
		// camera runs.
		outState.putParcelable("mImageCaptureUri", mImageCaptureUri);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case SAVEQUESTION_REQUEST:
			startProgressDialog("提交中...");
			saveQuestion();
			break;
		case PHOTOUPLOAD_REQUEST:
			// Y reports a successful upload; any other obj is error text, which closes the
			// progress dialog and is shown to the user.
			if ("Y".equals(msg.obj)) {
				// currentUpLoad is the index just uploaded: with three photos index 2 is the last,
				// so the bitmaps are recycled and the screen closes; otherwise the next index is
				// uploaded.
				if (currentUpLoad >= bitmaps.size() - 1) {
					for (Bitmap bm : bitmaps) {
						if (!bm.isRecycled())
							bm.recycle();
						setResult(RESULT_OK);
						finish();
					}
				} else {
					currentUpLoad++;
					doUpLoad();
					startProgressDialog("上传第" + currentUpLoad + "张图片");
				}
			} else {
				stopProgressDialog();
				Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}
		return super.handleMessage(msg);
	}

	/**
	 * 上传图片
	 */
	private void doUpLoad() {
		// The token joins the password and bjTimeString with a bar and passes them through
		// TokenGenerate.md5Generater; the same time string is sent with it as VALID_TIME.
		String token = TokenGenerate.md5Generater(appContext.getLoginUser()
				.getPASSWORD() + "|" + bjTimeString);
		USER_TOKEN ut = new USER_TOKEN();
		ut.setUSER_ID(appContext.getLoginUser().getUSER_ID());
		ut.setMOBILE_NO(appContext.getLoginUser().getMOBILE_NO());
		ut.setVALID_TOKEN(token);
		ut.setVALID_TIME(bjTimeString);

		// The task reports through a Handler bound to this activity, so its result arrives in
		// handleMessage as PHOTOUPLOAD_REQUEST.
		uploadTask = new PhotoUploadConnectionTask(this, new Handler(this),
				PHOTOUPLOAD_REQUEST, bitmaps.get(currentUpLoad));
		// Index 0 uploads as QUESTION_THUMB1 and index 2 as QUESTION_THUMB3.
		String methodName = "QUESTION_THUMB" + (currentUpLoad + 1);
		uploadTask
				.execute("http://203.0.113.10/FastFix/UploadHandle.ashx", GsonHelper.gson.toJson(ut), methodName, "", questionId);
	}

	/**
	 * 新问题保存到网络中心
	 */
	private void saveQuestion() {
		GsonRequest<STRING_RESULT> request = new GsonRequest<STRING_RESULT>(
				"http://203.0.113.10/FastFix/KddService.asmx/CreateQuestion", STRING_RESULT.class,
				new Response.Listener<STRING_RESULT>() {
					@Override
					public void onResponse(STRING_RESULT response) {
						// On success DATA carries the new question id used by every photo upload;
						// on failure DATA is shown as the message.
						if (response != null
								&& StringHelper.isSuccess(response.getRESULT())) {
							if (bitmaps.size() > 0) {
								currentUpLoad = 0;
								questionId = response.getDATA();
								doUpLoad();
								startProgressDialog("上传图片中...");
							} else {
								setResult(RESULT_OK);
								finish();
							}
						} else {
							stopProgressDialog();
							if (response != null)
								Toast.makeText(QuestionNewActivity.this,
										response.getDATA(), Toast.LENGTH_SHORT)
										.show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// A network failure only closes the progress dialog and leaves the form as
						// it was, so it can be submitted again.
						stopProgressDialog();
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Base parameters come from the logged-in user and bjTimeString, and the question
				// itself is added as JSON under transData.
				Map<String, String> params = getBaseParam(
						appContext.getLoginUser(), bjTimeString);
				params.put("transData", GsonHelper.gson.toJson(question));
				return params;
			}
		};
		mQueue.add(request);
	}
}
