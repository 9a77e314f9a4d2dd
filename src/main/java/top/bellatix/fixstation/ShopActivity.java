/*
 * Shows the signed-in user's shops as pages in a ViewPager, with a drop-down popup of shop names
 * for jumping between pages. On create, resume and restart it calls
 * getCurrentTime(CURRENT_REQUEST), and handleMessage answers that code by fetching the user's
 * shops from the web service, storing them in appContext and rebuilding the pages. Each shop whose
 * CURRENT_STATE is "Y" gets a management page, and any other shop becomes the pending request and
 * gets an unsign page. An add-shop page is appended last only when no request is pending.
 * fragments and shopNames are shared with the adapters, so they are edited in place and the
 * adapters are then notified.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.ShopFragmentAdapter;
import top.bellatix.fixstation.adapter.ShopNameAdapter;
import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;

public class ShopActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Code passed to getCurrentTime and matched in handleMessage to trigger a reload of the shop
     * list.
     */
    public static final int CURRENT_REQUEST = 1;
    private ImageButton button_switchshop;
    private TextView textview_title;

    private List<Fragment> fragments = null;
    private List<String> shopNames = null;
    private ShopFragmentAdapter fragmentAdapter = null;
    private ViewPager viewPager = null;

    private PopupWindow mPop;
    private LayoutInflater mLayoutInflater = null;
    private ListView listview_shops;
    private Button button_addshop;

    /**
     * Last shop not in state "Y" seen while building pages; null means no request is pending,
     * which is what enables the add-shop page and button.
     */
    private RS_USER_SHOP_VIEW currentRequestMaster = null;
    private ShopNameAdapter shopNameAdapter = null;

    /**
     * Time in milliseconds of the last Back press that showed the exit hint; starting at 0 means
     * the first press only shows the hint.
     */
    private long exitTime=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popview = mLayoutInflater.inflate(R.layout.pop_shop_switch,null);
        listview_shops = popview.findViewById(R.id.listview_shops);
        button_addshop = popview.findViewById(R.id.button_addshop);


        // The popup is built once and reused; outside-touchable plus a background drawable lets a
        // tap outside dismiss it, and focusable lets it take key input such as Back.
        mPop = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mPop.setOutsideTouchable(true);
        mPop.setFocusable(true);
        mPop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        fragments = new ArrayList<>();
        shopNames = new ArrayList<>();
        currentRequestMaster = null;

        // Fragment index matches the shop index in appContext.getUserShops(), and onPageSelected
        // relies on this when it reads titles by position.
        for (RS_USER_SHOP_VIEW shop:appContext.getUserShops()) {

            shopNames.add(shop.getSHOP_NAME());

            if ("Y".equals(shop.getCURRENT_STATE())) {
                ShopManageFragment fragment = new ShopManageFragment(shop);
                fragments.add(fragment);
            }
            else {
                currentRequestMaster = shop;
                ShopUnsignFragment unsignFragment = ShopUnsignFragment.getInstace(currentRequestMaster);
                fragments.add(unsignFragment);
                // Revoking the pending request runs the same reload as onResume, so the pages are
                // rebuilt from the server list.
                unsignFragment.setOnShopRevokeListener(new ShopUnsignFragment.OnShopRevokeListener() {
                    @Override
                    public void shopRevoke() {
                        getCurrentTime(CURRENT_REQUEST);
                    }
                });

            }
        }

        // Example: two shops both in state "Y" give fragments [manage, manage, add], so the add
        // page sits at index 2.
        if(currentRequestMaster == null){
            button_addshop.setText("添加店铺");
            fragments.add(ShopAddFragment.getInstance());
        }else{
            button_addshop.setVisibility(View.GONE);
        }

        fragmentAdapter = new ShopFragmentAdapter(getSupportFragmentManager(),fragments);

        // viewPager is assigned only in init(), so init() must have run before this line.
        viewPager.setAdapter(fragmentAdapter);

        shopNameAdapter = new ShopNameAdapter(this,shopNames);
        listview_shops.setAdapter(shopNameAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only when no request is pending is the last page the add page, whose title is
                // fixed text rather than a shop name.
                if(currentRequestMaster == null){
                    if(position == fragments.size() - 1){
                        textview_title.setText("添加店铺");
                    }else{
                        textview_title.setText(appContext.getUserShops().get(position).getSHOP_NAME());
                    }
                }else{
                    textview_title.setText(appContext.getUserShops().get(position).getSHOP_NAME());
                }
                // The page index is stored as the current shop, including when it is the add
                // page's index.
                appContext.setCurrentShop(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        listview_shops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A list row maps straight to a page index because shopNames and fragments are
                // filled in the same shop order.
                viewPager.setCurrentItem(position);
                mPop.dismiss();
            }
        });

        button_addshop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Whenever this button is visible, the add page is the last fragment.
                    viewPager.setCurrentItem(fragments.size() - 1);
                }catch (Exception e){
                    Flog.LogE("SwitchShopToLast",e.toString());
                }

                mPop.dismiss();
            }
        });

        getCurrentTime(CURRENT_REQUEST);

    }

    @Override
    void init() {
        setContentView(R.layout.activity_shop);
        button_switchshop = (ImageButton) findViewById(R.id.button_switchshop);
        textview_title = (TextView) findViewById(R.id.textview_title);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        button_switchshop.setOnClickListener(this);
    }

    /**
     * Rebuilds the pages with the same rules as onCreate, but clears and refills the existing
     * lists so the adapters created in onCreate see the new content after notifyDataSetChanged.
     */
    private void refreshFragmnet(){

        fragments.clear();
        shopNames.clear();
        currentRequestMaster = null;

        for (RS_USER_SHOP_VIEW shop:appContext.getUserShops()) {

            shopNames.add(shop.getSHOP_NAME());

            if ("Y".equals(shop.getCURRENT_STATE())) {
                ShopManageFragment fragment = new ShopManageFragment(shop);
                fragments.add(fragment);
            }
            else {
                currentRequestMaster = shop;
                ShopUnsignFragment unsignFragment = ShopUnsignFragment.getInstace(currentRequestMaster);
                fragments.add(unsignFragment);
                unsignFragment.setOnShopRevokeListener(new ShopUnsignFragment.OnShopRevokeListener() {
                    @Override
                    public void shopRevoke() {
                        getCurrentTime(CURRENT_REQUEST);
                    }
                });

            }
        }

        if(currentRequestMaster == null){
            button_addshop.setText("添加店铺");
            // Made visible again because an earlier build may have hidden it while a request was
            // pending.
            button_addshop.setVisibility(View.VISIBLE);
            fragments.add(ShopAddFragment.getInstance());
        }else{
            button_addshop.setVisibility(View.GONE);
        }

        fragmentAdapter.notifyDataSetChanged();
        shopNameAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_switchshop:
                int location[] = new int[2];
                button_switchshop.getLocationOnScreen(location);
                // The popup drops down anchored below the switch button, and update() re-applies
                // its current settings.
                mPop.showAsDropDown(button_switchshop);
                mPop.update();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getCurrentTime(CURRENT_REQUEST);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getCurrentTime(CURRENT_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only CURRENT_REQUEST is acted on here; every message is still passed on to the base class.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case CURRENT_REQUEST:
                loadUserShops();
                break;

        }
        return super.handleMessage(msg);
    }

    /**
     * Posts the parameters built by getBaseParam from the login user and bjTimeString through the
     * shared request queue; the reply is read as a JSON array of shops.
     */
    private void loadUserShops(){
        WSStringRequest request = new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/GetShopItemsByUserId", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Gson returns null for an empty body, and then the stored shops and pages stay
                // unchanged; on a network error only the stack trace is printed.
                List<RS_USER_SHOP_VIEW> masters = GsonHelper.gson.fromJson(response,new TypeToken<List<RS_USER_SHOP_VIEW>>(){}.getType());
                if(masters != null){
                    appContext.setUserShops(masters);
                    refreshFragmnet();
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
                return getBaseParam(appContext.getLoginUser(),bjTimeString);
            }
        };

        mQueue.add(request);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super is not called for Back, so the default finish does not run; exit() decides what
        // happens instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Example: a press at t=10000 ms shows the hint and records the time; a second press at
     * t=11500 ms is within 2000 ms and closes the app, while one at t=12500 ms only shows the hint
     * again.
     */
    public void exit(){
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

}
