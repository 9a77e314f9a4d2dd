/*
 * Collects search filters for job postings and hands them back to the caller as result extras
 * instead of searching itself. The job-kind spinner is filled from the list cached in appContext
 * when one exists, or from the GetJobKind service otherwise. In both cases a placeholder entry
 * goes at index 0 and is kept out of the cache. Selecting the placeholder, or nothing, leaves
 * jobKind empty, so an empty kind in the result means no kind filter.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.SYS_DICTIONARY;

public class JobSearchActivity extends BaseActivity implements
		View.OnClickListener {

	private Spinner spinner_jobkind;
	private ImageButton button_back;
	private Button button_search;
	private EditText edittext_salarymin;
	private EditText edittext_salarymax;
	private EditText edittext_desc;
	private EditText edittext_location;
	/**
	 * Spinner entries: the placeholder at index 0 followed by kind names, so spinner positions
	 * index straight into it.
	 */
	private List<String> jobkinds;
	private ArrayAdapter<String> adapter;
	private String jobKind="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		if(appContext.hasJobKind()){
			jobkinds=new ArrayList<String>();
			// The cached names are copied into a new list, so inserting the placeholder does not
			// change the cache.
			jobkinds.addAll(appContext.getJobKinds());
			jobkinds.add(0, "所有工种");
			setSource();
		}else{
			jobkinds=new ArrayList<String>();
			// The spinner has no adapter until the response arrives and calls setSource. If the
			// request fails or parses to null, it stays empty.
			getJobKind();
		}
	}

	private void setSource() {
		// 建立数据源
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, jobkinds);
		// 为适配器设置下拉列表下拉时的菜单样式。
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 为spinner绑定我们定义好的数据适配器
		spinner_jobkind.setAdapter(adapter);
		spinner_jobkind.setPrompt("选择工种");
	}

	@Override
	void init() {
		setContentView(R.layout.activity_job_search);
		spinner_jobkind = (Spinner) findViewById(R.id.spinner_jobkind);
		button_back = (ImageButton) findViewById(R.id.button_back);
		edittext_salarymin=(EditText) findViewById(R.id.edittext_salarymin);
		edittext_salarymax=(EditText) findViewById(R.id.edittext_salarymax);
		edittext_desc=(EditText) findViewById(R.id.edittext_desc);
		edittext_location=(EditText) findViewById(R.id.edittext_location);
		button_search = (Button) findViewById(R.id.button_search);
		button_back.setOnClickListener(this);
		button_search.setOnClickListener(this);
		spinner_jobkind.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes jobkinds because the adapter wraps that same list.
				jobKind=jobkinds.get(position);
				if("所有工种".equals(jobKind))
					jobKind="";
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				jobKind="";
				
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			setResult(RESULT_CANCELED);
			finish();
			break;
			// The text fields are trimmed but not checked, so empty or non-numeric salaries are
			// passed on as typed.
			case R.id.button_search:
				Intent data = new Intent();
				data.putExtra("jobKind", jobKind);
				data.putExtra("minSalary", edittext_salarymin.getText().toString().trim());
				data.putExtra("maxSalary", edittext_salarymax.getText().toString().trim());
				data.putExtra("keyWord", edittext_desc.getText().toString().trim());
				data.putExtra("location", edittext_location.getText().toString().trim());
				setResult(RESULT_OK, data);
				finish();
			break;
		default:
			break;
		}
	}
	
	private void getJobKind() {
		WSStringRequest getRequest=new WSStringRequest(
				"http://203.0.113.1/FastFix/DicService.asmx/GetJobKind", new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						List<SYS_DICTIONARY> list=GsonHelper.gson.fromJson(response,
					               new TypeToken<List<SYS_DICTIONARY>>() {}.getType());
						if(list==null)
							return ;
						for(SYS_DICTIONARY s:list){
							jobkinds.add(s.getITEM_NAME());
						}
						// The cache is filled before the placeholder is inserted, so it holds only
						// real kind names.
						appContext.getJobKinds().addAll(jobkinds);
						jobkinds.add(0, "所有工种");
						setSource();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map<String, String> getParams()
					throws AuthFailureError {
				Map<String,String> paramMap=new HashMap<String,String>();
				// Unlike the other requests in these screens, this one sends only wrapFlag and no
				// base parameters.
				paramMap.put("wrapFlag", "false");
				return paramMap;
			}
			
		};
		
		mQueue.add(getRequest);
	}

}
