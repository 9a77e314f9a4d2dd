/*
 * Lists the customers of one shop, sorted by pinyin, with an alphabet side bar for jumping, a
 * search box that filters the list, and actions to open, add or delete a customer. Network work is
 * started through getCurrentTime with a request code and run in handleMessage. CUSTOMER_REQUEST
 * calls loadCustomers. DELETE_REQUEST removes the chosen customer locally and then calls
 * deleteCustomer, whose response starts another load. Each load or removal ends in filterData,
 * which rebuilds the shown list from the full customers list and the current search text, so the
 * adapter holds a filtered, sorted view while customers keeps all rows.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.CustomerAdapter;
import top.bellatix.fixstation.common.CharacterParser;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.PinyinComparator;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.customview.SideBar;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;

public class CustomActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These are the codes handleMessage switches on; they are also reused as activity request
     * codes, which onActivityResult ignores.
     */
    private static final int CUSTOMER_REQUEST = 1;
    private static final int DELETE_REQUEST = 2;
    private ImageButton button_back;
    private ImageButton button_newcustom;
    private ListView list_custom;
    /**
     * Full list from the last load. Each response replaces it with a new list, while the adapter
     * is handed only the filtered subset.
     */
    private List<PM_CRM_CUSTOMER> customers = null;
    private EditText txtSearch;
    private SideBar sidebar;
    private TextView dialog;
    private CustomerAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private ImageButton button_clear;
    private String shopId = "";
    /**
     * deleteItem holds the record id sent to the delete service and deleteCustomer the row removed
     * locally. Both are set by a long press and read later, when the confirm button posts
     * DELETE_REQUEST.
     */
    private String deleteItem = "";
    private PM_CRM_CUSTOMER deleteCustomer = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopId = getIntent().getStringExtra("SHOP_ID");
        // Without a shop id there is nothing to load, so the screen closes at once.
        if (StringUtils.isEmpty(shopId)) {
            // 没有获取到当前门店id，结束
            this.finish();
        } else {
            // 初始化 客户列表
            customers = new ArrayList<PM_CRM_CUSTOMER>();
            // 加载客户数据
            getCurrentTime(CUSTOMER_REQUEST);
            // 初始化 adapter
            adapter = new CustomerAdapter(this, customers);

            // list_custom must already be assigned by init() at this point. The adapter starts on
            // the empty list that the first load later replaces.
            list_custom.setAdapter(adapter);
            characterParser = CharacterParser.getInstance();
            pinyinComparator = new PinyinComparator();
        }

    }

    void init() {
        setContentView(R.layout.activity_custom);
        button_back = (ImageButton) findViewById(R.id.button_back);
        button_newcustom = (ImageButton) findViewById(R.id.button_newcustom);
        list_custom = (ListView) findViewById(R.id.list_custom);
        txtSearch = (EditText) findViewById(R.id.txtSearch);
        button_clear = (ImageButton) findViewById(R.id.button_clear);
        dialog = (TextView) findViewById(R.id.dialog);// 悬浮显示字母提示
        sidebar = (SideBar) findViewById(R.id.sidebar);
        sidebar.setTextView(dialog);

        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                // -1 means no row is found for the touched letter, so the list stays where it is.
                if (position != -1) {
                    list_custom.setSelection(position);
                }

            }
        });

        list_custom.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent customerView = new Intent(
                        CustomActivity.this, ClientDetialActivity.class);
                customerView.putExtra("SHOP_ID", shopId);
                // 位置对应当前显示（可能已过滤）的列表
                customerView.putExtra("CUSTOMER_ID", ((PM_CRM_CUSTOMER) adapter.getItem(position))
                        .getREC_ID());
                // The detail screen returns RESULT_OK from its back button, so coming back from it
                // reloads the list through onActivityResult.
                startActivityForResult(customerView,CUSTOMER_REQUEST);

            }
        });

        list_custom.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // The row comes from the adapter, so while a search is active it is the customer
                // shown at that position in the filtered list, not the one at that index in
                // customers.
                deleteCustomer = (PM_CRM_CUSTOMER) adapter.getItem(position);
                if (deleteCustomer != null) {
                    deleteItem = deleteCustomer.getREC_ID();
                    new AlertDialog.Builder(CustomActivity.this)
                            .setTitle("\u5220\u9664\u6b64\u9879\u8bb0\u5f55?")
                            .setPositiveButton("\u5220\u9664",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // The confirm button only posts DELETE_REQUEST; the
                                            // local removal and the service call happen in
                                            // handleMessage once that message arrives.
                                            if (StringUtils
                                                    .isNotEmpty(deleteItem)) {
                                                getCurrentTime(DELETE_REQUEST);
                                            }
                                        }
                                    })
                            .setNegativeButton("\u53d6\u6d88",
                                    new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            // Cancel clears only the id, so a later DELETE_REQUEST
                                            // without a new long press is blocked by the
                                            // isNotEmpty check above.
                                            deleteItem = "";
                                        }
                                    }).show();
                }
                // Returning true consumes the long press, so the item click that opens the detail
                // screen does not also fire.
                return true;
            }
        });

        button_back.setOnClickListener(this);
        button_newcustom.setOnClickListener(this);
        button_clear.setOnClickListener(this);

        txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Only the search key hides the keyboard. Returning false lets the editor keep its
                // default handling. Filtering itself already runs on every text change.
                if (actionId==EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(txtSearch.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });

        txtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is visible only while the box has text. Pressing it sets the
                // text to empty, which goes through onTextChanged and restores the full list.
                if (txtSearch.getText().toString().length() > 0) {
                    button_clear.setVisibility(View.VISIBLE);
                } else {
                    button_clear.setVisibility(View.GONE);
                }
            }
        });
    }

    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a RESULT_OK from either the detail screen or the
        // editor reloads the list.
        if (resultCode == RESULT_OK) {
            getCurrentTime(CUSTOMER_REQUEST);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_back:
                this.finish();
                break;
            case R.id.button_clear:
                txtSearch.setText("");
                break;
            case R.id.button_newcustom:
                Intent newCustomer = new Intent(
                        CustomActivity.this, CustomerEditActivity.class);
                newCustomer.putExtra("SHOP_ID", shopId);
                newCustomer.putExtra("CUSTOMER_ID", "");
                // The editor gets an empty CUSTOMER_ID here, while the detail screen passes a real
                // one. DELETE_REQUEST only serves as the request code and has no effect when the
                // result comes back.
                this.startActivityForResult(newCustomer, DELETE_REQUEST);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case CUSTOMER_REQUEST:
                loadCustomers();
                break;
            case DELETE_REQUEST:
                // The row is removed from the local list and the view is refreshed before the
                // service call, so it disappears at once. The reload started by the delete
                // response then replaces the list with the server's copy.
                customers.remove(deleteCustomer);
                filterData(txtSearch.getText().toString());
                deleteCustomer();
                break;
            default:
                break;

        }
        return super.handleMessage(msg);
    }

    /**
     * 根据输入框中的值来过滤数据并更新listwView
     *
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // Empty search text reuses customers itself rather than a copy, so the sort below reorders
        // the full list in place. Otherwise a row matches if its name contains the text, the
        // pinyin of its name starts with it, or its phone or code contains it; null fields count
        // as empty strings. For example, "138" keeps every customer whose mobile contains "138",
        // even if the name does not match.
        List<PM_CRM_CUSTOMER> filterDateList = new ArrayList<PM_CRM_CUSTOMER>();

        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = customers;
        } else {
            filterDateList.clear();
            for (PM_CRM_CUSTOMER sortModel : customers) {
                String name = StringHelper.convertNull(sortModel.getCUSTOMER_NAME());
                String phone = StringHelper.convertNull(sortModel.getCUSTOMER_MOBILE());
                String code = StringHelper.convertNull(sortModel.getCUSTOMER_CODE());
                if (name.indexOf(filterStr.toString()) != -1
                        || characterParser.getSelling(name).startsWith(
                        filterStr.toString()) || phone.indexOf(filterStr.toString())!=-1 || code.indexOf(filterStr.toString())!=-1) {
                    filterDateList.add(sortModel);
                }
            }
        }
        // An empty result skips the sort, and the adapter is given the empty list, which clears
        // the view.
        if(filterDateList.size()>0){
            Collections.sort(filterDateList, pinyinComparator);
        }

        adapter.updateListView(filterDateList);
    }

    /**
     * 加载客户列表
     */
    private void loadCustomers() {
        WSStringRequest getDataRequest = new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/GetCustomerItemsByShopId",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Gson builds a new list from the JSON array, so customers no longer
                        // refers to the list the adapter was created with.
                        customers = GsonHelper.gson.fromJson(response, new TypeToken<List<PM_CRM_CUSTOMER>>() {
                        }.getType());
                        // 设置首个首字母
                        for (PM_CRM_CUSTOMER c : customers) {
                            c.setSortLetters();
                        }

                        // The current search text, trimmed, is applied again, so a reload keeps
                        // the user's filter.
                        filterData(txtSearch.getText().toString().trim());
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError errors) {
                // Errors are only logged; the shown list keeps its previous contents.
                errors.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
                params.put("shopId", shopId);
                return params;
            }
        };
        mQueue.add(getDataRequest);
    }

    /**
     * 删除选中的客户，异步传输 传递：客户标识 返回：返回操作的成功状态
     */
    private void deleteCustomer() {
        WSStringRequest request = new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/DeleteCustomer",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // A response that StringHelper.isSuccess rejects is shown as a toast. In
                        // both cases the list is reloaded from the service, which also brings back
                        // a row that was removed locally but not on the server.
                        if (!StringHelper.isSuccess(response)) {
                            Toast.makeText(CustomActivity.this, response,
                                    Toast.LENGTH_SHORT).show();
                        }
                        getCurrentTime(CUSTOMER_REQUEST);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError errors) {
                errors.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
                // The params are built when Volley sends the request, so recId takes whatever
                // deleteItem holds at that moment.
                params.put("recId", deleteItem);
                return params;
            }
        };
        mQueue.add(request);

    }

}
