/*
 * Lets a user search claimed shops by name and apply to join one of them. A search starts on the
 * keyboard's search action. If no location is cached yet, it first asks appContext for one and
 * runs the search when the fix arrives. Searching and joining both pass a request code to
 * getCurrentTime, which handleMessage maps to a Volley call. A successful join sets RESULT_OK and
 * closes the screen. The clear button is visible only while the search box holds text.
 */
package top.bellatix.fixstation;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.ShopListAdapter;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.Rs_Shop_Master_View;

public class StaffSearchActivity extends BaseActivity implements View.OnClickListener{

    private ImageButton button_back;
    private ImageButton button_clear;
    private EditText txtSearch;
    private ListView listview_searchresult;

    /**
     * Last parsed search result; the adapter is built from it.
     */
    private List<Rs_Shop_Master_View> masters;

    private ShopListAdapter adapter;

    private static final int SEARCH_REQUEST = 1;
    private static final int JOIN_REQUEST = 2;

    /**
     * Shop chosen by the last join button press. It is copied into a local when the join request
     * is made and cleared once the body is built.
     */
    private String currentActionShopId = "";

    /**
     * Cached after the first fix, so later searches skip the location step and query straight
     * away.
     */
    private BDLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void init() {
        setContentView(R.layout.activity_search);

        button_back = (ImageButton)findViewById(R.id.button_back);
        button_clear = (ImageButton)findViewById(R.id.button_clear);
        txtSearch = (EditText)findViewById(R.id.txtSearch);
        listview_searchresult = (ListView)findViewById(R.id.listview_searchresult);

        button_back.setOnClickListener(this);
        button_clear.setOnClickListener(this);

        txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action triggers a query. Returning false lets the editor's
                // default handling of the action still run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    if (location == null) {
                        startProgressDialog("查找您的位置中...");
                        // The search is queued inside the location callback, so it waits until a
                        // fix has arrived.
                        appContext.startLocation(new AppContext.OnLocationListener() {
                            @Override
                            public void onReceiveLocation(BDLocation loc) {

                                location = loc;
                                startProgressDialog("查询数据...");

                                getCurrentTime(SEARCH_REQUEST);
                            }
                        });
                    } else {
                        startProgressDialog("查询数据...");
                        getCurrentTime(SEARCH_REQUEST);
                    }
                }

                return false;
            }
        });
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including the setText("") from the clear button, runs this check, so
                // clearing also hides the button.
                if (txtSearch.getText().toString().length() > 0) {
                    button_clear.setVisibility(View.VISIBLE);
                }
                else {
                    button_clear.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.button_clear:
                txtSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case SEARCH_REQUEST:
                searchResult();
                break;
            case JOIN_REQUEST:
                joinNewShop();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    private void searchResult() {


        WSStringRequest searchRequest =  new WSStringRequest(
                "http://203.0.113.10/FastFix/ShopService.asmx/GetClaimedShopItemsByShopName",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            // When parsing throws, masters keeps its previous value and the early
                            // return leaves the list unchanged.
                            masters = GsonHelper.gson.fromJson(response, new TypeToken<List<Rs_Shop_Master_View>>() {
                            }.getType());
                        } catch (JsonSyntaxException e) {
                            // 服务器回的是状态或错误文字，不是店铺列表
                            Toast.makeText(StaffSearchActivity.this, response, Toast.LENGTH_SHORT).show();
                            stopProgressDialog();
                            return;
                        }
                        // Null comes from an empty reply and shows the "no suitable results"
                        // toast. An empty JSON list "[]" is not null, so it shows an empty list
                        // with no toast.
                        if (masters != null) {

                            // TYPE_STAFF selects the adapter's mode for this screen. Its button
                            // callback gets the pressed view, whose tag holds that row's shop.
                            adapter = new ShopListAdapter(StaffSearchActivity.this, masters, ShopListAdapter.TYPE_STAFF, new ShopListAdapter.onItemButtonClickListener() {
                                @Override
                                public void itemButtonClick(View v) {

                                    Rs_Shop_Master_View master = (Rs_Shop_Master_View)v.getTag();
                                    if (master != null) {
                                        // The shop id is stored before the join is queued because
                                        // joinNewShop reads it from this field.
                                        currentActionShopId = master.getSHOP_ID();

                                        getCurrentTime(JOIN_REQUEST);
                                    }
                                }
                            });
                            listview_searchresult.setAdapter(adapter);

                            stopProgressDialog();
                        } else {

                            Toast.makeText(StaffSearchActivity.this, "没有找到合适的结果", Toast.LENGTH_SHORT).show();
                            stopProgressDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Network failures show a generic toast, close the dialog, and are logged through
                // Flog as well as printed.
                Toast.makeText(StaffSearchActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
                stopProgressDialog();
                Flog.LogE("StaffSearch.Search", error.toString());
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);

                // The search text is read and trimmed when the body is built, so it reflects the
                // box at send time.
                params.put("shopName", txtSearch.getText().toString().trim());
                return params;
            }
        };

        mQueue.add(searchRequest);
    }

    private void joinNewShop() {
        // 请求重发时再取参数，仍要带同一个店铺
        final String shopId = currentActionShopId;
        // Applies to join through ApplyJoinShop. Success closes the screen with RESULT_OK. A
        // non-success reply is shown as a toast and the screen stays open. A network error is only
        // printed.
        WSStringRequest request = new WSStringRequest(
                "http://203.0.113.10/FastFix/ShopService.asmx/ApplyJoinShop",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (StringHelper.isSuccess(response)) {
                            currentActionShopId = "";
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(StaffSearchActivity.this, response, Toast.LENGTH_SHORT).show();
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
                // Clearing the field here means a new tap must pick a shop again, while the
                // captured local shopId keeps supplying the same shop whenever this method runs
                // again.
                currentActionShopId = "";
                return params;
            }
        };
        mQueue.add(request);
    }
}
