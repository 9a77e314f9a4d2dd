/*
 * Shows the start page with login and register buttons, and after either screen returns a
 * logged-in user, loads that user's data before switching to HostActivity. The load is a chain:
 * onActivityResult hides the buttons and calls getCurrentTime(0), handleMessage starts
 * loadUserShops, and its success handler starts loadUserJobs. Each request posts the parameters
 * built from the login user and bjTimeString, and stores its parsed list on appContext. Every
 * success or error path ends in gotoHost, which closes the progress dialog and finishes this
 * activity.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.app.ActivityCollector;
import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.RS_MECHANIC_KIND;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;

public class StartPageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to know
     * which screen returned.
     */
    public static final int REGISTER_ACTION = 0;
    public static final int LOGIN_ACTION = 1;
    private Button button_login,button_register;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //启动页precreate，其他页面finish
        ActivityCollector.finishAll();
        // Base-class setup runs only after the activities tracked by ActivityCollector have been
        // finished by the call above.
        super.onCreate(savedInstanceState);
    }

    @Override
    void init() {
        // Binds both buttons to this activity's onClick; setButtonsUnable dereferences these
        // fields, so it needs them to be assigned here first.
        setContentView(R.layout.activity_start_page);

        button_login = (Button) findViewById(R.id.button_login);
        button_register = (Button) findViewById(R.id.button_register);
        button_login.setOnClickListener(this);
        button_register.setOnClickListener(this);
    }

    /**
     * Hiding the buttons rather than leaving them visible keeps the user from opening another
     * login or register screen while the load chain runs.
     */
    private void setButtonsUnable(){
        button_login.setVisibility(View.INVISIBLE);
        button_register.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes take the same path; only an OK result with a logged-in user starts
        // loading, and any other result leaves the buttons visible.
        switch (requestCode){
            case REGISTER_ACTION:
                if(resultCode==RESULT_OK &&appContext.getLoginUser()!=null){
                    setButtonsUnable();
                    startProgressDialog("加载个人信息...");
                    // The 0 passed here is the same what value that handleMessage turns into
                    // loadUserShops.
                    getCurrentTime(0);
                }
                break;
            case LOGIN_ACTION:
                if(resultCode==RESULT_OK &&appContext.getLoginUser()!=null){
                    setButtonsUnable();
                    startProgressDialog("加载个人信息...");
                    getCurrentTime(0);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_register:
                Intent RegisterIntent=new Intent(this,RegisterActivity.class);
                startActivityForResult(RegisterIntent,REGISTER_ACTION);
                break;
            case R.id.button_login:
                Intent LoginIntent=new Intent(this,LoginActivity.class);
                startActivityForResult(LoginIntent,LOGIN_ACTION);
                break;
        }
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                loadUserShops();
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * First request of the chain; a failure skips the job load and goes straight to HostActivity.
     */
    private void loadUserShops(){
        WSStringRequest request = new WSStringRequest("http://203.0.113.1/FastFix/ShopService.asmx/GetShopItemsByUserId",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<RS_USER_SHOP_VIEW> masters = GsonHelper.gson.fromJson(response,  new TypeToken<List<RS_USER_SHOP_VIEW>>(){}.getType());
                        // A null parse result, as Gson gives for an empty body, keeps the
                        // previously stored shops, but the chain still continues to the job load.
                        if (masters != null) {
                            StartPageActivity.this.appContext.setUserShops(masters);
                        }
                        loadUserJobs();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Flog.LogE("StartPage.getUserShops",error.toString());
                gotoHost();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                // Volley calls getParams when it sends the request, so the login user and
                // bjTimeString are read at that moment, not when the request is built.
                return getBaseParam(StartPageActivity.this.appContext.getLoginUser(),StartPageActivity.this.bjTimeString);
            }
        };
        this.mQueue.add(request);
    }


    private void loadUserJobs(){
        WSStringRequest request = new WSStringRequest("http://203.0.113.1/FastFix/ShopService.asmx/GetUserJobKindItems",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        List<RS_MECHANIC_KIND> masters= GsonHelper.gson.fromJson(response,  new TypeToken<List<RS_MECHANIC_KIND>>(){}.getType());
                        // Unlike the shop step, the parsed list is stored even when it is null.
                        StartPageActivity.this.appContext.setMechKinds(masters);
                        gotoHost();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Flog.LogE("StartPage.getUserJobs",error.toString());
                gotoHost();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return getBaseParam(StartPageActivity.this.appContext.getLoginUser(),StartPageActivity.this.bjTimeString);
            }
        };
        this.mQueue.add(request);
    }

    /**
     * Reached from every end of the load chain, so the progress dialog started in onActivityResult
     * is always stopped before the start page is replaced and finished.
     */
    private void gotoHost(){
        stopProgressDialog();
        Intent hostIntent=new Intent(this,HostActivity.class);
        startActivity(hostIntent);
        this.finish();
    }
}
