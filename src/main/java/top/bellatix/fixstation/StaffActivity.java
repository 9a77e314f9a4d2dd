/*
 * Lists the current mechanics of one shop and lets the user remove one of them. The shop id comes
 * from the SHOP_ID extra. Each network action starts by handing a request code to getCurrentTime,
 * and handleMessage maps that code to a Volley request whose parameters include bjTimeString. Two
 * lists come from the same endpoint: currentState "Y" fills the staff list, and currentState "N"
 * (pending applicants) only decides whether the new-staff button is shown. A long press stores the
 * chosen mechanic id in deleteItem, which the delete request reads and which the cancel button and
 * both delete outcomes clear.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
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

import top.bellatix.fixstation.adapter.StaffListAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RsShopMechanicView;

public class StaffActivity extends BaseActivity  implements View.OnClickListener{

    /**
     * Request codes passed to getCurrentTime and matched again in handleMessage, so they must stay
     * distinct within this activity.
     */
    private final static int STAFF_REQUEST = 1;
    private final static int DELETE_REQUEST = 2;
    /**
     * Also serves as the startActivityForResult code, which is how onActivityResult recognises the
     * return from StaffNewActivity.
     */
    private final static int NEWSTAFF_REQUEST = 3;
    private ImageButton button_back;
    private Button button_newstaff;
    private ListView list_staff;
    private String shopId;

    private StaffListAdapter adapter;

    /**
     * The list the current adapter was built from. The long-press handler indexes it by row
     * position, so it must be the same list the ListView shows. It is null until the first
     * successful load.
     */
    private List<RsShopMechanicView> shopUsers = null;
    /**
     * Only checked for null or emptiness to toggle the new-staff button; its rows are never
     * displayed here.
     */
    private List<RsShopMechanicView> newShopUser = null;

    /**
     * Mechanic id awaiting deletion, with empty meaning nothing is pending. deleteStaff's
     * getParams reads it when the request body is built.
     */
    private String deleteItem = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read once, then reused by both list queries and forwarded to StaffNewActivity.
        shopId = getIntent().getStringExtra("SHOP_ID");

        // The two loads are independent requests, so either response may arrive first.
        getCurrentTime(STAFF_REQUEST);
        getCurrentTime(NEWSTAFF_REQUEST);
    }

    @Override
    void init() {
        setContentView(R.layout.activity_shop_staff);

        button_back = (ImageButton)findViewById(R.id.button_back);
        button_newstaff = (Button)findViewById(R.id.button_newstaff);
        list_staff = (ListView)findViewById(R.id.list_staff);

        button_back.setOnClickListener(this);
        button_newstaff.setOnClickListener(this);
        list_staff.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // The id is captured now because the dialog buttons run later. Position maps
                // straight into shopUsers because that list backs the adapter.
                deleteItem = shopUsers.get(position).getMECHANIC_ID();
                AlertDialog.Builder builder = new AlertDialog.Builder(StaffActivity.this);
                builder.setMessage("是否删除该员工？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Skips the request when no id was captured, so an empty mechanicId is
                        // never sent.
                        if (StringUtils.isNotEmpty(deleteItem)) {
                            getCurrentTime(DELETE_REQUEST);
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Clears the pending id so a later confirm cannot act on this row.
                        deleteItem = "";
                    }
                });
                builder.create().show();
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.button_newstaff:
                Intent intentNewStaff = new Intent(this, StaffNewActivity.class);
                intentNewStaff.putExtra("SHOP_ID", shopId);
                // the result triggers a reload in onActivityResult
                startActivityForResult(intentNewStaff, NEWSTAFF_REQUEST);
                break;
            default:
                break;
        }
    }

    /**
     * Routes each request code to the call that issues its request, then still returns the base
     * class's result for the message.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case STAFF_REQUEST:
                loadStaffs(); //加载所有员工
                break;
            case DELETE_REQUEST:
                deleteStaff();
                break;
            case NEWSTAFF_REQUEST:
                loadNewStaffs(); //加载所有新申请员工
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新员工页也可用系统返回键离开（结果为取消），同样要重新加载
        if (requestCode == NEWSTAFF_REQUEST) {
            // Both lists are reloaded because approving moves an applicant into staff and
            // rejecting shrinks the pending list, which may hide the button.
            getCurrentTime(STAFF_REQUEST);
            getCurrentTime(NEWSTAFF_REQUEST);
        }
    }

    /**
     * Fetches current staff (currentState "Y") and rebuilds the list. If Gson yields null, for
     * example from an empty body, the list view keeps its previous contents.
     */
    private void loadStaffs() {
        WSStringRequest request = new WSStringRequest(
                "http://203.0.113.10/FastFix/ShopService.asmx/GetMechanicItemsByCurrentState",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //加载员工信息
                        shopUsers = GsonHelper.gson.fromJson(response, new TypeToken<List<RsShopMechanicView>>(){}.getType());
                        if (shopUsers != null) {
                            // A new adapter is made on every load, so shopUsers and the rows shown
                            // stay in step for the long-press lookup.
                            adapter = new StaffListAdapter(StaffActivity.this, shopUsers);
                            list_staff.setAdapter(adapter);

                            adapter.notifyDataSetChanged();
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
                // getParams runs when Volley builds the request body, so shopId and bjTimeString
                // are read at send time, not when the request object is created.
                Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
                params.put("shopId", shopId);
                params.put("currentState", "Y");
                return params;
            }
        };
        mQueue.add(request);
    }

    private void loadNewStaffs() {
        WSStringRequest request = new WSStringRequest(
                "http://203.0.113.10/FastFix/ShopService.asmx/GetMechanicItemsByCurrentState",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        newShopUser = GsonHelper.gson.fromJson(response, new TypeToken<List<RsShopMechanicView>>(){}.getType());
                        // The button shows only when at least one pending applicant came back.
                        // Both null and an empty list hide it.
                        if (newShopUser != null && newShopUser.size() > 0) {
                            button_newstaff.setVisibility(View.VISIBLE);
                        } else {
                            button_newstaff.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        // A failed query also hides the button, so it never links to a pending
                        // list that could not be confirmed.
                        button_newstaff.setVisibility(View.GONE);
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
     * Removes the mechanic in deleteItem through the RejectMechanicApply endpoint. On success it
     * calls loadStaffs directly instead of going through getCurrentTime, so the refresh reuses the
     * bjTimeString already held. A non-success reply is shown verbatim as a toast.
     */
    private void deleteStaff() {
        WSStringRequest request = new WSStringRequest(
                "http://203.0.113.10/FastFix/ShopService.asmx/RejectMechanicApply",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (StringHelper.isSuccess(response)) {
                            loadStaffs();
                        } else {
                            Toast.makeText(StaffActivity.this, response, Toast.LENGTH_SHORT).show();
                        }
                        // Cleared after either reply so a stale id is not carried into the next
                        // long press.
                        deleteItem = "";
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();
                        deleteItem = "";
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
                // deleteItem is read here when the body is built, not when deleteStaff was called.
                params.put("mechanicId", deleteItem);
                return params;
            }
        };
        mQueue.add(request);
    }
}
