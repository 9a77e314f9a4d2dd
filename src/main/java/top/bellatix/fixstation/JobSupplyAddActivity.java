/*
 * Form for creating one job posting for the shop given by the SHOP_ID extra; it closes at once if
 * the extra is missing. A fresh HR_JOB_SUPPLY in current starts with state Y. The spinner writes
 * the chosen kind into it, and getData copies the form fields into it on submit. Job kinds come
 * from the appContext cache or, when absent, from GetJobKind, whose response stores the list and
 * then fills the form through setData. A valid submit passes through getCurrentTime and
 * handleMessage to saveJob, which posts current as JSON. A success reply returns RESULT_OK, which
 * makes JobPublishActivity reload its list.
 */
package top.bellatix.fixstation;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.HR_JOB_SUPPLY;
import top.bellatix.fixstation.datamodel.STRING_RESULT;
import top.bellatix.fixstation.datamodel.SYS_DICTIONARY;

public class JobSupplyAddActivity extends BaseActivity implements View.OnClickListener {
	private static final int NEWJOB_REQUEST = 2;
	private String shopId="";
	private Spinner spinner_jobkind;
	private ImageButton button_back;
	private Button button_submit;
	private EditText edittext_name;
	private EditText edittext_phone;
	private EditText edittext_salarymin;
	private EditText edittext_salarymax;
	private EditText edittext_description;
	private EditText edittext_workplace;
	/**
	 * Backs the spinner adapter, so positions from onItemSelected index into it.
	 */
	private List<String> jobkinds;
	private ArrayAdapter<String> adapter;
	/**
	 * Posting under construction. It is created only when a shop id is present and is filled by
	 * the spinner listener and getData before saveJob serializes it.
	 */
	private HR_JOB_SUPPLY current=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		shopId = getIntent().getStringExtra("SHOP_ID");
		if(StringUtils.isEmpty(shopId)){
			finish();
		}else{
			current=new HR_JOB_SUPPLY();
			current.setSUPPLY_STATE("Y");
			if(appContext.hasJobKind()){
				// 建立数据源
				jobkinds = appContext.getJobKinds();
				setData();
			}else{
				// The dialog is closed in both the response and error paths of getJobKind.
				startProgressDialog();
				jobkinds=new ArrayList<String>();
				getJobKind();
			}
		}
	}



	@Override
	void init() {
		setContentView(R.layout.activity_job_supply_add);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_submit = (Button) findViewById(R.id.button_submit);
		edittext_name=(EditText)findViewById(R.id.edittext_name);
		edittext_phone=(EditText)findViewById(R.id.edittext_phone);
		edittext_salarymin=(EditText)findViewById(R.id.edittext_salarymin);
		edittext_salarymax=(EditText)findViewById(R.id.edittext_salarymax);
		edittext_description=(EditText)findViewById(R.id.edittext_description);
		edittext_workplace=(EditText)findViewById(R.id.edittext_workplace);
		spinner_jobkind = (Spinner) findViewById(R.id.spinner_jobkind);
		button_back.setOnClickListener(this);
		button_submit.setOnClickListener(this);
		spinner_jobkind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// The only place JOB_KIND is set. Submit refuses the form while it is empty.
				current.setJOB_KIND(jobkinds.get(position));
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
				
			}
		});
	}
	/**
	 * Prefills the contact fields from the logged-in user and the workplace from the shop's
	 * address, then binds the spinner. It is called only once jobkinds holds data, either from the
	 * cache or from a non-null load.
	 */
	private void setData() {
		edittext_name.setText(appContext.getLoginUser().getUSER_NAME());
		edittext_phone.setText(appContext.getLoginUser().getMOBILE_NO());
		// The workplace is province, city, area and street address joined with no separators, and
		// an empty area name is left out. If the shop is unknown, the field stays blank.
		if(appContext.getShopById(shopId)!=null)
			edittext_workplace.setText(appContext.getShopById(shopId).getPROVINCE_NAME()
					+appContext.getShopById(shopId).getCITY_NAME()
					+(StringUtils.isEmpty(appContext.getShopById(shopId).getAREA_NAME())?"":appContext.getShopById(shopId).getAREA_NAME())
					+appContext.getShopById(shopId).getSHOP_ADDR());
		// 建立数据源
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, jobkinds);
		// 为适配器设置下拉列表下拉时的菜单样式。
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 为spinner绑定我们定义好的数据适配器
		spinner_jobkind.setAdapter(adapter);
		spinner_jobkind.setPrompt("选择工种");
	}
	
	
	/**
	 * Returns false only when a salary field is not a whole number. The other fields are copied
	 * unchecked, and the caller validates phone and kind afterwards.
	 */
	private Boolean getData(){
		if(appContext.getShopById(shopId)!=null)
			current.setSHOP_NAME(appContext.getShopById(shopId).getSHOP_NAME());
		current.setMOBILE_NO(edittext_phone.getText().toString());
		try{
			// Both salaries must parse. An empty field throws NumberFormatException, and the form
			// is rejected with a toast.
			int maxsalary=Integer.parseInt(edittext_salarymax.getText().toString());
			int minsalary=Integer.parseInt(edittext_salarymin.getText().toString());
			// Orders the range so SALARY_FROM is the smaller value: min 5000 and max 3000 give
			// FROM 3000 and TO 5000. Equal values take the else branch and give the same pair.
			if(maxsalary>minsalary){
				current.setSALARY_FROM(edittext_salarymin.getText().toString());
				current.setSALARY_TO(edittext_salarymax.getText().toString());
			}else{
				current.setSALARY_FROM(edittext_salarymax.getText().toString());
				current.setSALARY_TO(edittext_salarymin.getText().toString());
			}
		}catch(NumberFormatException e){
			Toast.makeText(this, "工资请输入数字", Toast.LENGTH_SHORT).show();
			return false;
		}
		
		current.setSHOP_ID(shopId);
		current.setWORK_CITY(edittext_workplace.getText().toString().trim());
		current.setSUPPLY_DESC(edittext_description.getText().toString());
		
		
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			setResult(RESULT_CANCELED);
			finish();
			break;
			case R.id.button_submit:
				if(getData()){
					// These checks run after getData has copied the form, so they test current.
					// Each break leaves the switch without saving.
					if(StringUtils.isEmpty(current.getMOBILE_NO())){
						Toast.makeText(this, "请填写联系方式", Toast.LENGTH_SHORT).show();
						break;
					}
					if(StringUtils.isEmpty(current.getJOB_KIND())){
						Toast.makeText(this, "请选择工种", Toast.LENGTH_SHORT).show();
						break;
					}
					startProgressDialog("保存中...");
					// saveJob runs later from handleMessage on NEWJOB_REQUEST, and its callbacks
					// close this progress dialog.
					getCurrentTime(NEWJOB_REQUEST);
				}
			break;
		default:
			break;
		}
	}
	@Override
	public boolean handleMessage(Message msg) {
		
		switch (msg.what) {
		case NEWJOB_REQUEST:
			saveJob();
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}
	
	private void getJobKind() {
		WSStringRequest getRequest=new WSStringRequest(
				"http://203.0.113.1/FastFix/DicService.asmx/GetJobKind", new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						List<SYS_DICTIONARY> list=GsonHelper.gson.fromJson(response,
					               new TypeToken<List<SYS_DICTIONARY>>() {}.getType());
						// The list is cleared before refilling, so it holds only names from this
						// response.
						jobkinds.clear();
						// On a null parse setData is not called, so the form gets no prefills or
						// spinner entries, though the dialog still closes.
						if(list!=null){
							for(SYS_DICTIONARY s:list){
								jobkinds.add(s.getITEM_NAME());
							}
							// Stores this list in appContext for later screens before the form is
							// filled.
							appContext.setJobKinds(jobkinds);
							setData();
						}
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
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String,String> paramMap=new HashMap<String,String>();
				paramMap.put("wrapFlag", "false");
				return paramMap;
			}
			
		};
		
		mQueue.add(getRequest);
	}

	private void saveJob() {
		GsonRequest<STRING_RESULT> gsonRequest=new GsonRequest<STRING_RESULT>(
				"http://203.0.113.1/FastFix/HRService.asmx/CreateJobSupply", STRING_RESULT.class, new Response.Listener<STRING_RESULT>() {

					@Override
					public void onResponse(STRING_RESULT response) {
						if(response!=null){
							// Only success closes the form with RESULT_OK. Otherwise the server's
							// DATA text is shown and the user can edit and resubmit. A null result
							// only closes the dialog.
							if(StringHelper.isSuccess(response.getRESULT())){
								setResult(RESULT_OK);
								finish();
							}
							else{
								Toast.makeText(JobSupplyAddActivity.this, response.getDATA(), Toast.LENGTH_SHORT).show();
							}
						}
						stopProgressDialog();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						Toast.makeText(JobSupplyAddActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
						stopProgressDialog();
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String,String> paramMap=getBaseParam(appContext.getLoginUser(),bjTimeString);
				
				// current is sent whole as JSON under transData, and shopId is also sent as its
				// own parameter.
				paramMap.put("transData", GsonHelper.gson.toJson(current));
				paramMap.put("shopId", shopId);
				
				return paramMap;
			}
			
		};
		
		mQueue.add(gsonRequest);
	}

}
