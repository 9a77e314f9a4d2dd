/*
 * Lets a signed-in user move their account to a new mobile number, verified by an SMS code. Typing
 * an 11-character number starts a server check that the number is not already registered, and that
 * check decides whether the send-code button is enabled. Sending a code starts a 65-second
 * countdown that keeps the button disabled. Submitting passes PHONE_REQUEST to getCurrentTime, and
 * handleMessage routes that same code to changePhone, whose parameters include bjTimeString. The
 * countdown is saved to the "PHONE" preferences in onStop and read back in onCreate, so a reopened
 * screen resumes the remaining wait.
 */
package top.bellatix.fixstation;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.HashMap;
import java.util.Map;

import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.STRING_RESULT;

public class PhoneChangeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Shared by the getCurrentTime call in onClick and the switch in handleMessage, so the two
	 * must stay equal.
	 */
	private static final int PHONE_REQUEST = 1;
	
	/**
	 * Seconds left before another code may be requested; 0 means no countdown is running, and
	 * checkPhoneRegister reads this to decide whether to enable the send button.
	 */
	private int secondLeft = 0;
	private CountDownTimer cdt = null;
	
	private SharedPreferences preferences;

	private ImageButton button_back;
	private EditText edit_phone;
	private EditText edit_validate;
	private TextView textview_warn;
	private TextView textview_valid;
	private Button button_getvalid;
	private Button button_signin;
	private ProgressBar progress_phone;
	
	/**
	 * Number the code was sent to or is being changed to; it is taken from the edit box on each
	 * button press, and it is also restored from preferences.
	 */
	private String phoneNo = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Restores a countdown cut off by onStop. Example: SECOND_LEFT 40 saved with TIME 15 s ago
		// gives timePass 15 and a resumed secondLeft of 25. If 40 or more seconds have passed, or
		// the saved number is not 11 characters, nothing is restored.
		preferences = getSharedPreferences("PHONE", MODE_PRIVATE);
        if(preferences != null){
        	int lastSencondLeft = preferences.getInt("SECOND_LEFT", 0);
        	if(lastSencondLeft > 0){
        		phoneNo = preferences.getString("PHONE", "");
        		
        		if(StringUtils.isNotEmpty(phoneNo)&&phoneNo.length() == 11){
        			long lastCloseTime = preferences.getLong("TIME", 0);
    				long currentTime = System.currentTimeMillis();
    				
    				if(lastCloseTime != 0){
    					// Integer division drops partial seconds, so reopening within the first
    					// second gives timePass 0 and nothing is restored.
    					int timePass = (int)((currentTime-lastCloseTime)/1000);
    					if(timePass > 0 && timePass < lastSencondLeft){
    						secondLeft = lastSencondLeft - timePass;
    						countingDown();
    						
    						// The text watcher is attached only below, so setting the restored
    						// number here does not start a registration check.
    						edit_phone.setText(phoneNo);
    					}
    				}
        		}
        	}
        }
		
		edit_phone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				textview_warn.setVisibility(View.INVISIBLE);
				if(edit_phone.getText().toString().length() == 11){
					checkPhoneRegister();
				}else{
					if(button_getvalid.isEnabled()){
						button_getvalid.setEnabled(false);
					}
				}
			}
		});
	}
	
	@Override
	void init() {
		setContentView(R.layout.activity_phone_change);
		
		button_back = (ImageButton) this.findViewById(R.id.button_back);
		edit_phone = (EditText) this.findViewById(R.id.edit_phone);
		edit_validate = (EditText) this.findViewById(R.id.edit_validate);
		textview_warn = (TextView) this.findViewById(R.id.textview_warn);
		textview_valid = (TextView) this.findViewById(R.id.textview_valid);
		button_getvalid = (Button) this.findViewById(R.id.button_getvalid);
		button_signin = (Button) this.findViewById(R.id.button_signin);
		progress_phone = (ProgressBar) this.findViewById(R.id.progress_phone);
		
		button_back.setOnClickListener(this);
		button_getvalid.setOnClickListener(this);
		button_signin.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_getvalid:
			phoneNo = edit_phone.getText().toString().trim();
			// 65 lies within the 1 to 70 range that countingDown accepts. The countdown starts
			// before the request is queued, so the button is disabled at once even if the send
			// later fails.
			secondLeft = 65;
			countingDown();
			sendValidMessage();
			break;
		case R.id.button_signin:
			phoneNo = edit_phone.getText().toString().trim();
			// Submitting is allowed only for an 11-character number and a 6-character code;
			// otherwise the hint under the code box asks for correct input.
			if(phoneNo.length() == 11 && edit_validate.getText().toString().trim().length() == 6){
				getCurrentTime(PHONE_REQUEST);
			}else{
				textview_valid.setText("请输入正确的信息");
				textview_valid.setVisibility(View.VISIBLE);
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case PHONE_REQUEST:
			changePhone();
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}
	
	private void countingDown() {
        // The button is disabled first. A timer is built only when secondLeft is 1 to 70, and each
        // tick decrements the field itself, so the field and the label count down together.
        // Example: 65 gives a 65000 ms timer with 1000 ms ticks.
        button_getvalid.setEnabled(false);
        if (secondLeft > 0 && secondLeft <= 70) {

            cdt = new CountDownTimer(secondLeft * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    secondLeft -= 1;
                    button_getvalid.setText(secondLeft + "秒");
                }

                @Override
                public void onFinish() {
                    // Resetting to 0 lets later registration checks enable the button again.
                    secondLeft = 0;
                    button_getvalid.setEnabled(true);
                    button_getvalid.setText("发送验证码");
                }
            };
        }
        cdt.start();
    }
	
	private void checkPhoneRegister(){
		progress_phone.setVisibility(View.VISIBLE);
		GsonRequest<STRING_RESULT> request = new GsonRequest<STRING_RESULT>("http://203.0.113.1/FastFix/SecurityService.asmx/CheckRegMobileNo",STRING_RESULT.class,
				new Response.Listener<STRING_RESULT>() {

					@Override
					public void onResponse(STRING_RESULT response) {
						// A non-success RESULT is read as the number already being registered,
						// which blocks the send button. On success the button is enabled only if
						// no countdown is running. A null response leaves the button as it was,
						// and the progress bar is hidden in every case.
						if(response!=null){
							if(!StringHelper.isSuccess(response.getRESULT())){
								textview_warn.setVisibility(View.VISIBLE);
								textview_warn.setText("新手机号已注册，不能更改");
								if(edit_phone.getText().toString().trim().length() == 11){
									button_getvalid.setEnabled(false);
								}
							}else{
								button_getvalid.setEnabled(secondLeft <= 0);
							}
						}
						progress_phone.setVisibility(View.GONE);
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						progress_phone.setVisibility(View.GONE);
					}
				}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				// Reads the edit box directly, because phoneNo is only set when a button is
				// pressed.
				map.put("mobileNo", edit_phone.getText().toString().trim());
		    	map.put("wrapFlag", "false");
				return map;
			}
		};
		
		mQueue.add(request);
	}
	
	private void sendValidMessage(){
		WSStringRequest request = new WSStringRequest("http://203.0.113.1/FastFix/MsgService.asmx/QueryMsgValidCode", new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// A success result means the SMS went out; any other reply is shown as a cooldown
				// message. The error handler only prints the stack trace, so the countdown that
				// has already started keeps running.
				if(StringHelper.isSuccess(response)){
					Toast.makeText(PhoneChangeActivity.this, "短信息已经发送", Toast.LENGTH_SHORT).show();
				}else{
					Toast.makeText(PhoneChangeActivity.this, "短信冷却中，稍后再试", Toast.LENGTH_SHORT).show();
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
	    		Map<String, String> map = new HashMap<String, String>();
	    		map.put("mobileNo",phoneNo);
	    		map.put("wrapFlag", "false");
	    		return map;
			}
		};
		
		mQueue.add(request);
	}
	
	private void changePhone(){
		WSStringRequest request = new WSStringRequest("http://203.0.113.1/FastFix/SecurityService.asmx/ChangeMobile", new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				if(StringHelper.isSuccess(response)){
					Toast.makeText(PhoneChangeActivity.this, 
							"您的手机号已更改，记得用新手机登录"
			    			,Toast.LENGTH_SHORT).show();
					// On success the stored login user gets the new number before
					// appContext.changePhone() runs, and RESULT_OK tells the caller the change
					// happened. On failure the server's reply text is shown as the warning.
					appContext.getLoginUser().setMOBILE_NO(phoneNo);
					
					appContext.changePhone();
					setResult(RESULT_OK);
					finish();
				}else{
					textview_warn.setVisibility(View.VISIBLE);
					textview_warn.setText(response);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
				
				textview_valid.setText("网络故障");
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Base parameters built from the login user and bjTimeString, plus the new number
				// and the typed SMS code.
				Map<String, String> params = getBaseParam(appContext.getLoginUser(), bjTimeString);
				params.put("mobileNo", phoneNo);
				params.put("msgCode", edit_validate.getText().toString().trim());
				return params;
			}
		};
		
		mQueue.add(request);
	}
	
	 /**
     * 保存触发验证码临界状态的时间状态
     */
    private void saveState() {
        // commit writes synchronously. TIME records the moment of stopping, which onCreate
        // subtracts from the current time.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("SECOND_LEFT",secondLeft);
        editor.putString("PHONE", phoneNo);
        editor.putLong("TIME", System.currentTimeMillis());
        editor.commit();
    }
    
    @Override
    protected void onStop() {
    	// State is saved on every stop, including when secondLeft is 0; onCreate ignores that
    	// case.
    	saveState();
    	super.onStop();
    }
}
