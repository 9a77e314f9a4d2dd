/*
 * Shows one shop's pending mechanic applications and lets the user approve or reject each one.
 * Without a non-empty SHOP_ID extra the screen closes at once. Loading, approving and rejecting
 * all pass a request code to getCurrentTime, and handleMessage maps that code to the matching
 * Volley call. The pressed row button's tag identifies the applicant, which is kept in
 * currentAction for the approve or reject parameters. After an action gets a reply the pending
 * list is reloaded whether the server reported success or not, and a progress dialog stays up
 * until that reply or an error arrives.
 */
package top.bellatix.fixstation;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.NewStaffListAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RsShopMechanicView;

public class StaffNewActivity extends BaseActivity implements View.OnClickListener{

    private ImageButton button_back;
    private ListView list_custom;

    /**
     * These codes only need to be distinct within this activity's handleMessage; StaffActivity
     * uses the same numbers for other meanings.
     */
    private final static int NEWSTAFF_REQUEST = 1;
    private final static int AGREE_REQUEST = 2;
    private final static int REJECT_REQUEST = 3;

    private String shopId = "";
    private List<RsShopMechanicView> newShopUser = null;
    private NewStaffListAdapter adapter = null;

    /**
     * Applicant chosen by the last row-button press. The approve and reject requests read it when
     * their bodies are built.
     */
    private RsShopMechanicView currentAction = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        shopId = getIntent().getStringExtra("SHOP_ID");
        // With no shop id there is nothing to query, so the activity finishes instead of sending a
        // request.
        if (StringUtils.isNotEmpty(shopId)) {
            getCurrentTime(NEWSTAFF_REQUEST);
        } else {
            finish();
        }
    }

    @Override
    void init() {
        setContentView(R.layout.activity_new_staff);

        button_back = (ImageButton)findViewById(R.id.button_back);
        list_custom = (ListView)findViewById(R.id.list_custom);

        button_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                // Reports RESULT_OK before closing, telling the caller to refresh.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case NEWSTAFF_REQUEST:
                loadNewStaffs(); //加载所有新申请员工
                break;
            case AGREE_REQUEST:
                agreeReq();
                break;
            case REJECT_REQUEST:
                rejectReq();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    private void loadNewStaffs() {
        WSStringRequest request = new WSStringRequest(
                "http://203.0.113.10/FastFix/ShopService.asmx/GetMechanicItemsByCurrentState",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A null parse result, for example from an empty body, skips the list and
                        // shows the raw server text instead.
                        newShopUser = GsonHelper.gson.fromJson(response, new TypeToken<List<RsShopMechanicView>>() {
                        }.getType());
                        if (newShopUser != null) {
                            // A fresh adapter and callback are built on every load, so after an
                            // approve or reject the rows reflect the reloaded pending list.
                            adapter = new NewStaffListAdapter(StaffNewActivity.this, newShopUser, new NewStaffListAdapter.onItemButtonClickListener() {
                                @Override
                                public void itemButtonClick(View v) {
                                    //进行通过申请或拒绝申请的操作
                                    currentAction = (RsShopMechanicView) v.getTag();
                                    // A button without an applicant tag is ignored, so no request
                                    // is sent with a missing mechanic id.
                                    if (currentAction != null) {
                                        switch (v.getId()) {
                                            case R.id.button_agree:
                                                // The dialog opens before the request is queued and
                                                // is closed only by the response or error listener
                                                // of agreeReq or rejectReq.
                                                startProgressDialog("处理中...");
                                                getCurrentTime(AGREE_REQUEST);
                                                break;
                                            case R.id.button_reject:
                                                startProgressDialog("处理中...");
                                                getCurrentTime(REJECT_REQUEST);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                            });
                            list_custom.setAdapter(adapter);
                        } else {
                            Toast.makeText(StaffNewActivity.this, response, Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
                params.put("shopId", shopId);
                params.put("currentState", "N");
                return params;
            }
        };
        mQueue.add(request);
    }

    /**
     * Approves currentAction through ApproveMechanicApply. Only failures produce a toast, showing
     * the server's text.
     */
    private void agreeReq() {
        WSStringRequest agreeeRequest = new WSStringRequest(
                "http://203.0.113.10/FastFix/ShopService.asmx/ApproveMechanicApply",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!StringHelper.isSuccess(response)) {
                            Toast.makeText(StaffNewActivity.this, response, Toast.LENGTH_SHORT).show();
                        }
                        // The reload goes through getCurrentTime with NEWSTAFF_REQUEST, the same
                        // path as the first load.
                        getCurrentTime(NEWSTAFF_REQUEST);
                        stopProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // On a network error only the dialog is closed; the list is not reloaded.
                stopProgressDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
                // Reads currentAction at body-build time, so the applicant sent is whichever row
                // button was pressed last.
                params.put("mechanicId", currentAction.getMECHANIC_ID());
                return params;
            }
        };
        mQueue.add(agreeeRequest);
    }

    /**
     * Mirrors agreeReq but calls RejectMechanicApply, with the same toast, reload and dialog
     * handling.
     */
    private void rejectReq() {
        WSStringRequest rejectRequest = new WSStringRequest(
                "http://203.0.113.10/FastFix/ShopService.asmx/RejectMechanicApply",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!StringHelper.isSuccess(response)) {
                            Toast.makeText(StaffNewActivity.this, response, Toast.LENGTH_SHORT).show();
                        }
                        getCurrentTime(NEWSTAFF_REQUEST);
                        stopProgressDialog();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                stopProgressDialog();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
                params.put("mechanicId", currentAction.getMECHANIC_ID());
                return params;
            }
        };
        mQueue.add(rejectRequest);
    }
}
