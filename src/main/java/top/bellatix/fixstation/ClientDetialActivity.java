/*
 * Shows one customer's name, phone and head image, loaded from the shop web service by the record
 * id passed in the intent, and lets the user dial the number or open the edit screen. Loading goes
 * through getCurrentTime with CUSTOMER_REQUEST. handleMessage dispatches that code to
 * loadCustomer, whose response fills currentClient and then the views through setData, which also
 * starts the image request. Coming back from the editor with RESULT_OK repeats the same load.
 * Leaving with the back button reports RESULT_OK, so the list screen reloads too.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.Map;

import top.bellatix.fixstation.customview.CircularImage;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;

/**
 * 客户详情页功能： 可进行修改操作
 */
public class ClientDetialActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Code that the message switch dispatches on and that is also used as the editor's request
     * code; onActivityResult does not check it, so any RESULT_OK triggers a reload.
     */
    private static final int CUSTOMER_REQUEST = 1;
    /**
     * Record id and shop id come from the CUSTOMER_ID and SHOP_ID extras; ClientId is sent as
     * recId and both are passed on to the editor.
     */
    private String ClientId = "";
    private String ShopId = "";

    private ImageButton button_back;
    private ImageButton button_edit;
    private TextView textview_name;
    private CircularImage image_head;
    private TextView textview_phone;
    private ImageButton image_call;
    private RelativeLayout layout_phone;
    /**
     * Stays null until the first non-null response arrives, so the phone click handlers check it
     * before dialing.
     */
    private PM_CRM_CUSTOMER currentClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = this.getIntent();
        this.ClientId = intent.getStringExtra("CUSTOMER_ID");
        this.ShopId = intent.getStringExtra("SHOP_ID");
        // The dialog is closed by both the success and the error callback of loadCustomer.
        startProgressDialog();
        getCurrentTime(CUSTOMER_REQUEST);
    }

    @Override
    void init() {
        setContentView(R.layout.activity_custom_view);
        button_back = (ImageButton)findViewById(R.id.button_back);
        image_head = (CircularImage)findViewById(R.id.image_head);
        textview_name = (TextView)findViewById(R.id.textview_name);
        textview_phone = (TextView)findViewById(R.id.textview_phone);
        image_call = (ImageButton)findViewById(R.id.image_call);
        button_edit = (ImageButton)findViewById(R.id.button_edit);
        layout_phone = (RelativeLayout)findViewById(R.id.layout_phone);
        textview_phone.setOnClickListener(this);
        image_call.setOnClickListener(this);
        layout_phone.setOnClickListener(this);
        button_edit.setOnClickListener(this);
        button_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_back:
                // Returning RESULT_OK makes the calling list screen reload its customers, because
                // its onActivityResult refreshes on that result.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.button_edit:
                Intent editIntent = new Intent(this,CustomerEditActivity.class);
                editIntent.putExtra("SHOP_ID",this.ShopId);
                editIntent.putExtra("CUSTOMER_ID",this.ClientId);
                startActivityForResult(editIntent,CUSTOMER_REQUEST);
                break;
            case R.id.textview_phone:
            case R.id.layout_phone:
            case R.id.image_call:
                // Three views share this action. ACTION_DIAL only opens the dialer with the number
                // filled in. Nothing happens until the client is loaded and has a non-empty mobile
                // number.
                if(currentClient!= null && StringUtils.isNotEmpty(currentClient.getCUSTOMER_MOBILE())){
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + currentClient.getCUSTOMER_MOBILE());
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            getCurrentTime(CUSTOMER_REQUEST);
        }
    }

    /**
     * Requires currentClient to be set; it is called only from the success callback after the null
     * check.
     */
    private void setData(){
        loadImage();
        textview_name.setText(currentClient.getCUSTOMER_NAME());
        textview_phone.setText(currentClient.getCUSTOMER_MOBILE());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case CUSTOMER_REQUEST:
                loadCustomer();
                break;
            default:
                break;

        }
        return false;
    }

    private void loadCustomer(){
        GsonRequest<PM_CRM_CUSTOMER> request = new GsonRequest<PM_CRM_CUSTOMER>("http://203.0.113.10/FastFix/ShopService.asmx/GetCustomerByRecId", PM_CRM_CUSTOMER.class,
                new Response.Listener<PM_CRM_CUSTOMER>() {
                    @Override
                    public void onResponse(PM_CRM_CUSTOMER response) {
                        // A null response keeps whatever customer was shown before, but the
                        // progress dialog is still closed.
                        if(response!=null){
                            currentClient = response;
                            setData();
                        }
                        stopProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError errors) {
                stopProgressDialog();
            }
        })
        {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Base parameters come from the logged-in user and the time string; recId selects
                // the customer.
                Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
                params.put("recId", ClientDetialActivity.this.ClientId);
                return params;
            }
        };
        mQueue.add(request);
    }

    private void loadImage() {
        if(!StringUtils.isEmpty(currentClient.getUSER_ID()) && currentClient!=null){
            // The image URL is the user id plus ".jpg". A width and height of 0 make Volley decode
            // the bitmap at full size. The error listener does nothing, so on failure the head
            // view keeps its current image.
            ImageRequest imageRequest = new ImageRequest("http://203.0.113.10/FastFix/images/userImages/" + currentClient.getUSER_ID() + ".jpg",
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            image_head.setImageBitmap(response);
                        }
                    }, 0, 0, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
            mQueue.add(imageRequest);
        }
    }
}
