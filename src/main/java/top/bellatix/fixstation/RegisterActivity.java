/*
 * Runs phone-number registration. Typing an 11-character number asks the server whether that
 * number may register. The send-code button requests an SMS code and starts a resend countdown.
 * Sign-in posts the user together with that code. After a successful registration, the message
 * carrying LOGIN_REQUEST sends a login with the same credentials, stores the user in the
 * application context and finishes with RESULT_OK. The countdown lives in secondLeft, which the
 * timer, the click handlers and the server replies read or write. onStop saves the countdown, the
 * phone number and the time to the REGISTER preferences, and onCreate resumes the countdown from
 * them.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.STRING_RESULT;
import top.bellatix.fixstation.datamodel.SYS_USER;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
	private EditText edit_phone;
	private EditText edit_validate;
	private EditText edit_password;
	private Button button_valid;
	/**
	 * Filled from the login response and handed to the application context once it carries a
	 * USER_ID.
	 */
	private SYS_USER user;
	/**
	 * Gathers the typed number and password. It is serialised for registration and also passed to
	 * getBaseParam for the follow-up login.
	 */
	private SYS_USER registeUser;
	private Button signin_button;
	private ImageButton button_back;//返回事件
	
	private CheckBox checkbox_license;
	private TextView textview_war;
	private TextView textview_valid;
	private ProgressBar progress_phone;
	
	private TextView textview_license;
	
	private SharedPreferences preferences;
	/**
	 * Seconds left before another code may be requested; zero or less means no countdown is
	 * running.
	 */
	private int secondLeft=0;

	private CountDownTimer cdt=null;
	/**
	 * Message code that routes handleMessage into the login request after a successful
	 * registration.
	 */
	private static final int LOGIN_REQUEST=0;
	@Override
	void init() {
		setContentView(R.layout.activity_register);
		
		edit_phone=(EditText)findViewById(R.id.edit_phone);
		edit_validate=(EditText)findViewById(R.id.edit_validate);
		edit_password=(EditText)findViewById(R.id.edit_password);
		button_valid=(Button)findViewById(R.id.button_valid);
		signin_button=(Button)findViewById(R.id.signin_button);
		textview_war=(TextView)findViewById(R.id.textview_war);
		textview_valid=(TextView)findViewById(R.id.textview_valid);
		textview_license=(TextView)findViewById(R.id.textview_license);
		button_back=(ImageButton)findViewById(R.id.button_back);
		checkbox_license=(CheckBox)findViewById(R.id.checkbox_license);
		progress_phone=(ProgressBar)findViewById(R.id.progress_phone);
		
		button_back.setOnClickListener(this);
		button_valid.setOnClickListener(this);
		signin_button.setOnClickListener(this);
		textview_license.setOnClickListener(this);
		checkbox_license.setOnClickListener(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Restores a countdown saved by saveState. Example: SECOND_LEFT 40 saved 10 seconds ago
		// gives timePass 10, so secondLeft becomes 30 and the timer resumes. If 40 or more seconds
		// have passed, or timePass is not positive, or no time was saved, the number is checked
		// again instead so the send-code button can come back.
		preferences = getSharedPreferences("REGISTER", MODE_PRIVATE);
		registeUser=new SYS_USER();
		if(null!=preferences)
		{
			int lastSencondLeft=preferences.getInt("SECOND_LEFT", 0);
			if(lastSencondLeft>0)
			{
				String phoneNo=preferences.getString("PHONE", "");
				if(StringUtils.isNotEmpty(phoneNo)&&phoneNo.length()==11)
				{
					// The text is set before the TextWatcher below is attached, so restoring it
					// does not start a second registration check.
					edit_phone.setText(phoneNo);
					registeUser.setMOBILE_NO(phoneNo);
					long lastCloseTime=preferences.getLong("TIME", 0);
					long currentTime=System.currentTimeMillis();
					if(lastCloseTime!=0)
					{
						int timePass=(int)((currentTime-lastCloseTime)/1000);
						if(timePass>0&&timePass<lastSencondLeft)
						{
							secondLeft=lastSencondLeft-timePass;
							countingDown();
						}
						else {
							checkPhoneRegister();
						}
					}
					else {
						checkPhoneRegister();
					}
				}
			}
		}
		
		//license checkbox check
		checkbox_license.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Sign-in follows the licence box: ticking it enables the button and unticking
				// disables it.
				signin_button.setEnabled(isChecked);
			}
		});
		
		edit_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});
		edit_phone.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Any edit hides the old warning. Reaching 11 characters asks the server about the
				// number; any other length disables the send-code button, so no code can be
				// requested for an incomplete number.
				textview_war.setVisibility(View.INVISIBLE);
				if(edit_phone.getText().toString().length()==11)
				{
					checkPhoneRegister();
				}
				else if(button_valid.isEnabled())
				{
					button_valid.setEnabled(false);
				}
			}
		});
	}
    @Override
    public void onClick(View v) {
    	switch(v.getId())
    	{
    	    case R.id.button_back:
    	    	setResult(RESULT_CANCELED);
    	    	finish();
    	    	break;
    	    case R.id.signin_button: 
    	    	// The checks run in this order: phone length, password length, then the code. The
    	    	// first failure shows a toast and leaves the switch. All of them compare trimmed
    	    	// text.
    	    	if(edit_phone.getText().toString().trim().length()!=11)
    			{
    				Toast.makeText(this, "手机号不正确", Toast.LENGTH_SHORT).show();
    				break;
    			}
    			else if(edit_password.getText().toString().trim().length()<6)
    			{
    				Toast.makeText(this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
    				break;
    			}
    			else if(StringUtils.isEmpty(edit_validate.getText().toString().trim()))
    			{
    				Toast.makeText(this, "请输入短信验证码", Toast.LENGTH_SHORT).show();
    				break;
    			}
    			else
    			{
    				// The number and password are copied into registeUser only after every check
    				// passes; registration and the later login both read them from there.
    				registeUser.setMOBILE_NO(edit_phone.getText().toString().trim());
    				registeUser.setPASSWORD(edit_password.getText().toString().trim());
    				startProgressDialog("注册中...");
    				registerUser();
    			}
    			break;
    	    case R.id.button_valid: 
    	    	// The 65-second lock starts before the request is sent, so the button stays
    	    	// disabled even if sending fails. This check uses the untrimmed length, while
    	    	// sign-in trims first.
    	    	if(edit_phone.getText().toString().length()==11)
    	    	{
    	    		registeUser.setMOBILE_NO(edit_phone.getText().toString().trim());
    	    		secondLeft=65;
					countingDown();
					sendValidMessage();
    	    	}
    	    	break;
    	    default:
    	    	break;
    	}
    }
	
	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what)
		{
		   // registerUser's success path passes LOGIN_REQUEST to getCurrentTime; when a message
		   // with that code arrives here, the login request is sent.
		   case LOGIN_REQUEST:
			   getLoginUser();
			   break;
		   default:
			   break;
		}
		return super.handleMessage(msg);
	}
	private void countingDown()
	{
		// The button is disabled first, then a one-second timer runs. Example: secondLeft 65 gives
		// a 65000 ms timer. Each tick lowers secondLeft by one and shows it, and onFinish zeroes
		// it and restores the button text, so secondLeft holds the current remaining time whenever
		// saveState runs.
		button_valid.setEnabled(false);
		if(secondLeft>0&&secondLeft<=70)
		{
		    cdt=new CountDownTimer(secondLeft*1000, 1000) {
				
				@Override
				public void onTick(long millisUntilFinished) {
				    secondLeft=secondLeft-1;
				    button_valid.setText(secondLeft+"秒");
				}
				
				@Override
				public void onFinish() {
					secondLeft=0;
					button_valid.setEnabled(true);
					button_valid.setText("发送验证码");
				}
			};
		}
		cdt.start();
	}

	private void checkPhoneRegister()
	{
		// The spinner stays visible until either the reply or an error arrives; both paths hide
		// it.
		progress_phone.setVisibility(View.VISIBLE);
		GsonRequest<STRING_RESULT> request=new GsonRequest<STRING_RESULT>("http://203.0.113.10/FastFix/SecurityService.asmx/CheckRegMobileNo",
                STRING_RESULT.class, 
                new Response.Listener<STRING_RESULT>() {

					@Override
					public void onResponse(STRING_RESULT result) {
						if(result!=null)
						{
							// Send-code is enabled only when the server accepts the number, the
							// field still holds 11 characters when the reply arrives, and no
							// countdown is running. Any other outcome shows the server's DATA text
							// as the warning.
							if(StringHelper.isSuccess(result.getRESULT())&&edit_phone.getText().toString().trim().length()==11)
							{
								button_valid.setEnabled(secondLeft<=0);
							}
							else
							{
								textview_war.setVisibility(View.VISIBLE);
								textview_war.setText(result.getDATA());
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
				})
		{
			@Override
		    protected Map<String, String> getParams() throws AuthFailureError {
		        Map<String, String> params = new HashMap<String, String>();
		        // The number is read when the request body is built, so it reflects the field at
		        // that moment.
		        params.put("mobileNo", edit_phone.getText().toString().trim());
		        params.put("wrapFlag", "false");
		        return params;
		    }
		};
		mQueue.add(request);
		
	}
	private void registerUser()
	{
		// Posts registeUser as JSON together with the typed SMS code.
		GsonRequest<STRING_RESULT> registReq=new GsonRequest<STRING_RESULT>("http://203.0.113.10/FastFix/SecurityService.asmx/RegisterUser",
				               STRING_RESULT.class, 
				               new Response.Listener<STRING_RESULT>() {

										@Override
										public void onResponse(STRING_RESULT result) {
											if(result!=null)
											{
												// On success, the progress dialog switches to the
												// login text and getCurrentTime is asked to raise
												// LOGIN_REQUEST. Every failure path shows a message
												// under the code field and closes the dialog.
												if(StringHelper.isSuccess(result.getRESULT()))
												{
													Toast.makeText(RegisterActivity.this, "注册成功！", Toast.LENGTH_SHORT).show();
													startProgressDialog("登录中...");
													getCurrentTime(LOGIN_REQUEST);
												}
												else {
													textview_valid.setVisibility(View.VISIBLE);
													textview_valid.setText(result.getDATA());
													stopProgressDialog();
												}
											}
											else
											{
												stopProgressDialog();
												textview_valid.setVisibility(View.VISIBLE);
												textview_valid.setText("网络异常");
											}
										}
								}, new Response.ErrorListener() {

									@Override
									public void onErrorResponse(VolleyError error) {
										error.printStackTrace();
										textview_valid.setVisibility(View.VISIBLE);
										textview_valid.setText("注册异常");
										stopProgressDialog();
									}
								})
				{
					@Override
				    protected Map<String, String> getParams() throws AuthFailureError {
				        Map<String, String> params = new HashMap<String, String>();
				        params.put("transData", GsonHelper.gson.toJson(registeUser));
				        params.put("msgCode", edit_validate.getText().toString().trim());
				        params.put("wrapFlag", "false");
				        return params;
				    }
				};
				mQueue.add(registReq);
	}
	private void getLoginUser()
	{
		// The login parameters come from getBaseParam with registeUser and the inherited
		// bjTimeString.
		WSStringRequest loginRequest=new WSStringRequest("http://203.0.113.10/FastFix/SecurityService.asmx/LoginUser",
	                new Response.Listener<String>() {

						@Override
						public void onResponse(String response) {
							// A non-empty USER_ID marks a successful login. The typed password is
							// put back on the user before it is stored in the application context,
							// and the activity returns RESULT_OK.
							user=GsonHelper.gson.fromJson(response, SYS_USER.class);
							if(null!=user)
							{
								if(!StringHelper.isEmpty(user.getUSER_ID()))
								{
									user.setPASSWORD(edit_password.getText().toString().trim());
									
									stopProgressDialog();
									appContext.setLoginUser(user);
									appContext.setIsLogined(true);	
									setResult(RESULT_OK);
									finish();
								}
								else {
									// Without a USER_ID, the server's REMARK is shown and the
									// activity stays open.
									Toast.makeText(RegisterActivity.this, user.getREMARK(), Toast.LENGTH_SHORT).show();
								}
							}
							else
							{
								Toast.makeText(RegisterActivity.this, "登录异常，请尝试从登录界面登录", Toast.LENGTH_SHORT).show();
							}
							stopProgressDialog();
						}
	                }, 
	                new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							stopProgressDialog();
							Toast.makeText(RegisterActivity.this, "登录异常，请尝试从登录界面登录", Toast.LENGTH_SHORT).show();
						}
					}){
						@Override
		                protected Map<String, String> getParams() throws AuthFailureError {
		                    return getBaseParam(registeUser,bjTimeString);
		                }
	                };
	        mQueue.add(loginRequest);
	}
	/**
	 * 发送验证码到手机
	 */
	private void sendValidMessage()
	{
		WSStringRequest validCodeRequest=new WSStringRequest("http://203.0.113.10/FastFix/MsgService.asmx/QueryMsgValidCode",
                new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// The reply text decides between the sent toast and the cooldown toast. A
						// network error is only logged, and the countdown started in onClick keeps
						// running in every case.
						if(StringHelper.isSuccess(response))
						{
							Toast.makeText(RegisterActivity.this, "短信息已经发送", Toast.LENGTH_SHORT).show();
						}
						else
						{
							Toast.makeText(RegisterActivity.this, "短信冷却中，稍后再试", Toast.LENGTH_SHORT).show();
						}
					}
                }, 
                new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}}){
					@Override
	                protected Map<String, String> getParams() throws AuthFailureError {
	                    Map<String, String> params = new HashMap<String, String>();
	                    params.put("mobileNo",edit_phone.getText().toString().trim());
	                    params.put("wrapFlag","false");
	                    return params;
	                }
                };
        mQueue.add(validCodeRequest);
	}
	private void saveState()
	{
		// Records the remaining seconds, the number and the current time so onCreate can subtract
		// the time spent away; commit writes synchronously before onStop continues.
		SharedPreferences.Editor editor=preferences.edit();
		editor.putInt("SECOND_LEFT", secondLeft);
		editor.putString("PHONE", registeUser.getMOBILE_NO());
		editor.putLong("TIME", System.currentTimeMillis());
		editor.commit();
	}
	@Override
	protected void onStop() {
		saveState();
		super.onStop();
	}
	
}
