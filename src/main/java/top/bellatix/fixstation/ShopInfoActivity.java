/*
 * Shows one shop record, fetched by the id in the launching intent, and lets the user edit it and
 * upload its logo and shop photo. Text fields are changed through title-and-text dialogs, and the
 * area is changed through a location fix; each change updates shopMaster and then posts the whole
 * record back, and a "Y" reply reloads it. A photo goes from a source dialog to the camera or
 * gallery, then a crop activity, then an upload task. The codes passed to getCurrentTime match the
 * cases that handleMessage dispatches on. The shared state is shopMaster, currentDialog,
 * mImageCaptureUri and photo.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.NetworkImageView;
import com.baidu.location.BDLocation;
import com.baidu.navisdk.util.common.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.CropOption;
import top.bellatix.fixstation.common.CropOptionAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.NoCacheBitmap;
import top.bellatix.fixstation.common.TokenGenerate;
import top.bellatix.fixstation.customview.CircularImage;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.PhotoUploadConnectionTask;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;
import top.bellatix.fixstation.datamodel.USER_TOKEN;

public class ShopInfoActivity extends BaseFragmentActivity implements PhotoResDialogFragment.PhotoResDialogDoneListener,
        TitleTextDialogFragment.TitleTextDialogDoneListener,
        AppContext.OnLocationListener, View.OnClickListener {
    private ImageLoader imageLoader;

    /**
     * Request codes for the text dialogs, which come back in onTextCommitListener to pick the
     * field that changed.
     */
    private static final int SHOPNAME_DIALOG = 1;
    private static final int DETIALADDR_DIALOG = 2;
    private static final int MOBILE_DIALOG = 3;
    private static final int DESCRIPTION_DIALOG = 4;

    /**
     * Request code for the licence screen; its OK result closes this screen with OK as well.
     */
    private static final int LICENCE_ACTIVITY = 19;

    /**
     * Photo targets: each one is stored in currentDialog, sets the crop size, picks the upload
     * method name and is the what of the upload task's result message.
     */
    private static final int LOGO_DIALOG = 20;
    private static final int SHOPIMG_DIALOG = 21;

    /**
     * Codes passed to getCurrentTime; handleMessage dispatches on these same values to start the
     * upload.
     */
    private static final int LOGO_REQUEST = 11;
    private static final int SHOPIMG_REQUEST = 12;

    /**
     * CROP_FROM_CAMERA is the crop request code for both camera and gallery images, and
     * SAVESHOP_REQUEST is the getCurrentTime code that leads to saveShop.
     */
    private static final int CROP_FROM_CAMERA = 14;
    private static final int SAVESHOP_REQUEST = 13;

    /**
     * Holds the most recently shown photo source dialog.
     */
    private PhotoResDialogFragment photoDialog = null;

    /**
     * Photo target chosen in the source dialog, or -1 before any choice; it is saved across
     * recreation so that doCrop and saveUserImage still know the target.
     */
    private int currentDialog = -1;
    /**
     * Image that doCrop sends to the crop activity: the camera output file, or the gallery item's
     * Uri.
     */
    private Uri mImageCaptureUri;
    /**
     * Cropped bitmap from the crop result; saveImageData shows it and saveUserImage uploads it.
     */
    private Bitmap photo = null;
    private PhotoUploadConnectionTask uploadTask = null;

    private ImageButton button_back;
    private Button button_submit;

    private RelativeLayout layout_shopname;
    private RelativeLayout layout_headimg;
    private RelativeLayout layout_shopimage;
    private RelativeLayout layout_area;
    private RelativeLayout layout_detialaddr;
    private RelativeLayout layout_mobile;
    private RelativeLayout layout_description;

    private TextView textview_shopname;
    private CircularImage image_head;
    private NetworkImageView image_shop;
    private TextView textview_area;
    private TextView textview_detialaddr;
    private TextView textview_mobile;
    private TextView textview_description;
    private ProgressBar progressbar_addr;

    /**
     * Null until the first successful load, so every editing click checks it first.
     */
    private RS_USER_SHOP_VIEW shopMaster=null;
    private String shopId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera and crop activities can outlast this activity, so the pending target and file
        // Uri are read back here.
        if (savedInstanceState != null) {
            // 拍照或选图期间界面被系统重建：取回拍照文件和所选的照片位置
            mImageCaptureUri = savedInstanceState.getParcelable("mImageCaptureUri");
            currentDialog = savedInstanceState.getInt("currentDialog", -1);
        }
        Intent intent = getIntent();
        // Volley loader for the shop image view, built on the shared request queue.
        imageLoader = new ImageLoader(mQueue, NoCacheBitmap.getInstance());
        shopId = intent.getStringExtra("SHOP_ID");
        if (StringUtils.isEmpty(shopId)) {
            finish();
        }
        // The record is fetched before any field can be edited; setbuttons runs only when the
        // reply arrives.
        loadShop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the state that onCreate reads back; without it a camera result after recreation
        // would have no file to crop.
        outState.putParcelable("mImageCaptureUri", mImageCaptureUri);
        outState.putInt("currentDialog", currentDialog);
    }

    /**
     * Copies the loaded record into the views; it needs a non-null shopMaster and is only called
     * from the loadShop success path.
     */
    private void setbuttons() {
        textview_shopname.setText(shopMaster.getSHOP_NAME());
        textview_description.setText(shopMaster.getSHOP_DESCRIPTION());
        textview_detialaddr.setText(shopMaster.getSHOP_ADDR());
        textview_area.setText(shopMaster.getAdminString());
        textview_mobile.setText(shopMaster.getMOBILE_NO());

        // The submit button is only made visible when the app's cached shop with this id has state
        // "N", compared without regard to case; otherwise it keeps its layout visibility.
        if ("N".equalsIgnoreCase(appContext.getShopById(shopId).getCURRENT_STATE())) {
            button_submit.setVisibility(View.VISIBLE);
        }
        loadShopHead();

        // An empty image name requests nothing, so the camera placeholder set in init stays.
        if(StringUtils.isNotEmpty(shopMaster.getSHOP_IMG())){
            image_shop.setImageUrl("http://203.0.113.10/FastFix/images/shopImages/" + shopMaster.getSHOP_IMG(), imageLoader);
        }
    }

    @Override
    void init() {
        setContentView(R.layout.activity_shop_info);

        button_back = (ImageButton) findViewById(R.id.button_back);
        layout_shopname = (RelativeLayout) findViewById(R.id.layout_shopname);
        layout_headimg = (RelativeLayout) findViewById(R.id.layout_headimg);
        layout_shopimage = (RelativeLayout) findViewById(R.id.layout_shopimage);

        layout_area = (RelativeLayout) findViewById(R.id.layout_area);
        layout_detialaddr = (RelativeLayout) findViewById(R.id.layout_detialaddr);
        layout_mobile = (RelativeLayout) findViewById(R.id.layout_mobile);
        layout_description = (RelativeLayout) findViewById(R.id.layout_description);

        button_submit = (Button) findViewById(R.id.button_submit);

        textview_shopname = (TextView) findViewById(R.id.textview_shopname);
        image_shop = (NetworkImageView) findViewById(R.id.image_shop);
        textview_area = (TextView) findViewById(R.id.textview_area);
        textview_detialaddr = (TextView) findViewById(R.id.textview_detialaddr);
        textview_mobile = (TextView) findViewById(R.id.textview_mobile);
        textview_description = (TextView) findViewById(R.id.textview_description);

        progressbar_addr = (ProgressBar) findViewById(R.id.progressbar_addr);
        image_head = (CircularImage) findViewById(R.id.image_head);

        image_shop.setDefaultImageResId(R.drawable.ic_camera_notload);

        button_back.setOnClickListener(this);
        layout_shopname.setOnClickListener(this);
        layout_headimg.setOnClickListener(this);
        layout_shopimage.setOnClickListener(this);

        layout_area.setOnClickListener(this);
        layout_detialaddr.setOnClickListener(this);
        layout_mobile.setOnClickListener(this);
        layout_description.setOnClickListener(this);

        button_submit.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK, such as a cancelled camera, gallery or crop, is ignored and
        // all pending state is kept.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            // photo taken with the camera
            case 0:
                // The camera wrote into the file named by mImageCaptureUri, so the crop can start
                // right away.
                doCrop();
                break;
            // photo picked from the library
            case 1:
                // The picked item's Uri replaces the camera file so the crop uses the gallery
                // image.
                mImageCaptureUri = data.getData();
                doCrop();
                break;
            case CROP_FROM_CAMERA:
                // Because the crop was asked for return-data, the cropped bitmap comes back in the
                // "data" extra; if there are no extras nothing is shown or uploaded.
                Bundle extras = data.getExtras();
                if (extras != null) {
                    photo = extras.getParcelable("data");
                    saveImageData();
                }
                break;
            case LICENCE_ACTIVITY:
                setResult(RESULT_OK);
                finish();
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Each editing branch does nothing until the record has loaded.
        switch (v.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.layout_mobile:
                if (shopMaster != null) {
                    // The phone dialog starts with the shop's number, or with the logged-in user's
                    // number when the shop has none.
                    TitleTextDialogFragment phoneDialog = new TitleTextDialogFragment(MOBILE_DIALOG, "电话",
                            "店铺电话", StringUtils.isEmpty(shopMaster.getMOBILE_NO()) ?
                            appContext.getLoginUser().getMOBILE_NO() : shopMaster.getMOBILE_NO()
                            , true, false, 15);
                    phoneDialog.setTextPhone();
                    phoneDialog.show(getSupportFragmentManager(), "phone");
                }
                break;
            case R.id.button_submit:
                if (shopMaster != null) {
                    Intent intent = new Intent(this, NewLicenceActivity.class);
                    intent.putExtra("SHOP_ID", shopId);
                    startActivityForResult(intent, LICENCE_ACTIVITY);
                }
                break;
            case R.id.layout_shopname:
                if (shopMaster != null) {
                    TitleTextDialogFragment shopNameDialog = new TitleTextDialogFragment(SHOPNAME_DIALOG, "店名",
                            "店的全称", shopMaster.getSHOP_NAME(), true, false, 20);
                    shopNameDialog.show(getSupportFragmentManager(), "ShopName");
                }
                break;
            case R.id.layout_area:
                if (shopMaster != null) {
                    // The area shows a progress bar and a placeholder until onReceiveLocation
                    // fills it in.
                    progressbar_addr.setVisibility(View.VISIBLE);
                    textview_area.setText("定位中...");
                    appContext.startLocation(this);
                }
                break;
            case R.id.layout_detialaddr:
                if (shopMaster != null) {
                    TitleTextDialogFragment addrDialog = new TitleTextDialogFragment(DETIALADDR_DIALOG, "详细地址",
                            "除去省市区的地址", shopMaster.getSHOP_ADDR(), false, 36);
                    addrDialog.show(getSupportFragmentManager(), "address");
                }
                break;
            case R.id.layout_description:
                if (shopMaster != null) {
                    TitleTextDialogFragment descriptionDialog = new TitleTextDialogFragment(DESCRIPTION_DIALOG, "店铺描述",
                            "描述一下店铺和特点", shopMaster.getSHOP_DESCRIPTION(), false, 50);
                    descriptionDialog.show(getSupportFragmentManager(), "description");
                }
                break;
            case R.id.layout_headimg:
                if (shopMaster != null) {
                    photoDialog = new PhotoResDialogFragment(LOGO_DIALOG);
                    photoDialog.show(getSupportFragmentManager(), "licence");
                }
                break;
            case R.id.layout_shopimage:
                if (shopMaster != null) {
                    photoDialog = new PhotoResDialogFragment(SHOPIMG_DIALOG);
                    photoDialog.show(getSupportFragmentManager(), "licence");
                }
                break;
        }
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        progressbar_addr.setVisibility(View.GONE);
        shopMaster.setSHOP_ADDR_GPS_LAT(String.valueOf(location.getLatitude()));
        shopMaster.setSHOP_ADDR_GPS_LNG(String.valueOf(location.getLongitude()));
        shopMaster.setPROVINCE_NAME(location.getProvince());
        shopMaster.setCITY_NAME(location.getCity());
        shopMaster.setAREA_NAME(location.getDistrict());
        if (StringUtils.isEmpty(shopMaster.getSHOP_ADDR())) {
            shopMaster.setSHOP_ADDR(location.getStreet() + location.getStreetNumber());
            textview_detialaddr.setText(shopMaster.getSHOP_ADDR());
        }
        textview_area.setText(shopMaster.getAdminString());
        getCurrentTime(SAVESHOP_REQUEST);
    }

    @Override
    public void onTextCommitListener(int requestCode, String content) {
        switch (requestCode) {
            case SHOPNAME_DIALOG:
                shopMaster.setSHOP_NAME(content);
                textview_shopname.setText(content);
                break;
            case DETIALADDR_DIALOG:
                shopMaster.setSHOP_ADDR(content);
                textview_detialaddr.setText(content);
                break;
            case MOBILE_DIALOG:
                shopMaster.setMOBILE_NO(content);
                textview_mobile.setText(content);
                break;
            case DESCRIPTION_DIALOG:
                shopMaster.setSHOP_DESCRIPTION(content);
                textview_description.setText(content);
                break;
        }
        getCurrentTime(SAVESHOP_REQUEST);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case LOGO_REQUEST:
            case SHOPIMG_REQUEST:
                saveUserImage();
                break;
            case SAVESHOP_REQUEST:
                saveShop();
                break;
            case LOGO_DIALOG:
            case SHOPIMG_DIALOG:
                // An upload result of "Y" is taken as success; any other object is shown as a
                // toast. In both cases the progress dialog from saveImageData is closed.
                if (!"Y".equals(msg.obj)) {
                    Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                }
                stopProgressDialog();
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onCancelListener(int requestCode) {

    }

    @Override
    public void onPhotoCommitListener(int requestCode, int resultCode) {
        currentDialog = requestCode;
        if (resultCode == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            String storageState = Environment.getExternalStorageState();
            // The camera needs mounted external storage to hold its output file; without it a
            // toast is shown and no camera is started.
            if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                File savedir = new File(Environment.getExternalStorageDirectory(),
                        "fastfix/image/");
                if (!savedir.exists()) {
                    savedir.mkdirs();
                }

                // The file name carries the current milliseconds, so each capture gets its own
                // file under fastfix/image.
                mImageCaptureUri = Uri.fromFile(new File(
                        Environment.getExternalStorageDirectory(),
                        "fastfix/image/tmp_avatar_"
                                + System.currentTimeMillis()
                                + ".jpg"));
            } else {
                Toast.makeText(this, "未找到SD卡", Toast.LENGTH_SHORT).show();
                return;
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            try {
                intent.putExtra("return-data", true);

                startActivityForResult(intent, 0);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else if (resultCode == 1) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // Request code 1 matches the gallery branch in onActivityResult.
            startActivityForResult(
                    Intent.createChooser(intent, "通过以下方式"), 1);
        }
    }

    /**
     * Posts the whole record as JSON under "transData", along with base parameters built from the
     * login user and bjTimeString. A reply of "Y" reloads the record so the views show the stored
     * values; any other reply is shown as text.
     */
    private void saveShop() {
        WSStringRequest request = new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/UpdateShop"
                , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (!"Y".equals(response)) {
                    Toast.makeText(ShopInfoActivity.this, response, Toast.LENGTH_SHORT).show();
                } else {
                    loadShop();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // A network failure only shows a toast, so the local edits stay in shopMaster and
                // the views.
                Toast.makeText(ShopInfoActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
                params.put("transData", GsonHelper.gson.toJson(shopMaster));
                return params;
            }
        };
        mQueue.add(request);
    }

    /**
     * Fetches the record by shopId with wrapFlag "false". A null parsed reply shows a toast and
     * closes the screen; a network error is only printed, and the screen stays empty with
     * shopMaster null.
     */
    private void loadShop() {
        GsonRequest<RS_USER_SHOP_VIEW> request = new GsonRequest<RS_USER_SHOP_VIEW>("http://203.0.113.10/FastFix/ShopService.asmx/GetShopByShopId"
                , RS_USER_SHOP_VIEW.class
                , new Response.Listener<RS_USER_SHOP_VIEW>() {
            @Override
            public void onResponse(RS_USER_SHOP_VIEW response) {
                if (response != null) {
                    // The reply replaces the whole record, which drops any unsaved local edits.
                    shopMaster = response;
                    setbuttons();
                } else {
                    Toast.makeText(ShopInfoActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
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

    /**
     * Loads the logo into the round image view, decoded to at most 80 by 80 pixels; on error it
     * shows the launcher icon, and if there is no logo name it requests nothing.
     */
    private void loadShopHead() {
        if (!StringUtils.isEmpty(shopMaster.getSHOP_LOGO())) {
            ImageRequest shopimageRequset = new ImageRequest("http://203.0.113.10/FastFix/images/shopImages/" + shopMaster.getSHOP_LOGO(),
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            image_head.setImageBitmap(response);
                        }
                    }, 80, 80, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    image_head.setImageResource(R.drawable.ic_launcher_144);
                }
            });
            mQueue.add(shopimageRequset);
        }
    }

    private void saveUserImage() {
        // The token is the MD5 of the login password, a "|" and bjTimeString, and the same time
        // string goes in VALID_TIME.
        String tokenString = appContext.getLoginUser().getPASSWORD() + "|" + bjTimeString;
        String token = TokenGenerate.md5Generater(tokenString);

        USER_TOKEN ut = new USER_TOKEN();
        ut.setUSER_ID(appContext.getLoginUser().getUSER_ID());
        ut.setMOBILE_NO(appContext.getLoginUser().getMOBILE_NO());
        ut.setVALID_TOKEN(token);
        ut.setVALID_TIME(bjTimeString);
        // The task gets a handler on this activity and the target code, so its result comes back
        // to handleMessage under LOGO_DIALOG or SHOPIMG_DIALOG.
        uploadTask = new PhotoUploadConnectionTask(this, new Handler(this), currentDialog, photo);
        String methodName = "";
        switch (currentDialog) {
            case LOGO_DIALOG:
                methodName = "SHOP_LOGO";
                break;
            case SHOPIMG_DIALOG:
                methodName = "SHOP_IMG";
                break;
            // A target other than logo or shop image cannot be uploaded, so the progress dialog
            // opened by saveImageData is closed here.
            default:
                stopProgressDialog();
                return;
        }
        // Parameter order is the upload URL, the token JSON, the field name (SHOP_LOGO or
        // SHOP_IMG), and then the shop id.
        uploadTask.execute(new String[]{"http://203.0.113.10/FastFix/UploadHandle.ashx"
                , GsonHelper.gson.toJson(ut), methodName, shopMaster.getSHOP_ID()});
    }

    /**
     * Opens the progress dialog and shows the cropped bitmap right away, then asks for the time
     * under the target's code; handleMessage calls saveUserImage when that code arrives.
     */
    private void saveImageData() {
        startProgressDialog("正在上传...");

        switch (currentDialog) {
            case LOGO_DIALOG:
                getCurrentTime(LOGO_REQUEST);
                image_head.setImageBitmap(photo);
                break;
            case SHOPIMG_DIALOG:
                image_shop.setImageBitmap(photo);
                getCurrentTime(SHOPIMG_REQUEST);
                break;
        }
    }

    /**
     * Finds activities for the crop action and sends mImageCaptureUri to one of them with request
     * code CROP_FROM_CAMERA. If there are none, a toast is shown and nothing happens; if there is
     * one, it is started directly; if there are several, the user picks one from a list.
     */
    private void doCrop() {
        final ArrayList<CropOption> cropOptions = new ArrayList<CropOption>();

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setType("image/*");

        List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);

        int size = list.size();

        if (size == 0) {
            Toast.makeText(this, "没有找到适合的裁剪程序", Toast.LENGTH_SHORT).show();
            return;
        } else {
            intent.setData(mImageCaptureUri);
            // The logo is cropped square to 100 by 100, and the shop image to 800 by 600, which
            // matches its 4:3 aspect, since 800 / 600 = 4 / 3.
            if (currentDialog == LOGO_DIALOG) {
                intent.putExtra("outputX", 100);
                intent.putExtra("outputY", 100);
                intent.putExtra("aspectX", 1);
                intent.putExtra("aspectY", 1);
            } else if (currentDialog == SHOPIMG_DIALOG) {
                intent.putExtra("outputX", 800);
                intent.putExtra("outputY", 600);
                intent.putExtra("aspectX", 4);
                intent.putExtra("aspectY", 3);
            }

            intent.putExtra("scale", true);
            // return-data asks for the bitmap in the result, which the CROP_FROM_CAMERA case reads
            // from the "data" extra.
            intent.putExtra("return-data", true);

            if (size == 1) {
                Intent i = new Intent(intent);
                ResolveInfo res = list.get(0);

                // Setting the component makes the intent explicit, so the one crop app found opens
                // without a chooser.
                i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                startActivityForResult(i, CROP_FROM_CAMERA);
            } else {
                for (ResolveInfo res : list) {
                    final CropOption co = new CropOption();

                    // Each list entry keeps its own explicit copy of the crop intent, along with
                    // the app's label and icon for the adapter.
                    co.title = getPackageManager().getApplicationLabel(res.activityInfo.applicationInfo);
                    co.icon = getPackageManager().getApplicationIcon(res.activityInfo.applicationInfo);
                    co.appIntent = new Intent(intent);
                    co.appIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));

                    cropOptions.add(co);
                }

                CropOptionAdapter adapter = new CropOptionAdapter(getApplicationContext(), cropOptions);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("选择切图程序");
                builder.setAdapter(adapter,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int item) {
                                startActivityForResult(cropOptions.get(item).appIntent, CROP_FROM_CAMERA);
                            }
                        });

                // Cancelling the list starts no crop, so no photo is uploaded and the progress
                // dialog is never opened.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }
}
