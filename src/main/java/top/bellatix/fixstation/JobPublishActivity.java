/*
 * Lists the job postings of one shop and lets the user add or delete them. The shop id arrives as
 * the SHOP_ID extra, and without it the screen closes at once. Loading, reloading and deleting
 * each start with getCurrentTime and a request code. handleMessage then turns LOAD_REQUEST into
 * getJobSupply and DELETE_REQUEST into deleteItem, and each of these posts a Volley request built
 * from the base parameters plus its own key. A successful delete, or a RESULT_OK from the add
 * screen, triggers a fresh load that replaces supplies and the list adapter.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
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

import top.bellatix.fixstation.adapter.JobSupplyAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.HR_JOB_SUPPLY;

public class JobPublishActivity extends BaseFragmentActivity implements View.OnClickListener {
	/**
	 * Request code for JobSupplyAddActivity. onActivityResult does not check it, so any RESULT_OK
	 * reply triggers a reload.
	 */
	private static final int ADD_ACTIVITY = 3;
	private String shopId;
	private ImageButton button_back;
	private ImageButton button_add;
	private ListView listview_jobs;
	
	/**
	 * Postings from the last successful load, in list order, and null until then. Long-click
	 * positions index into it, and the add button reads its size.
	 */
	private List<HR_JOB_SUPPLY> supplies=null;
	private JobSupplyAdapter adapter=null;
	
	private static final int LOAD_REQUEST = 1;
	private static final int DELETE_REQUEST = 2;
	
	/**
	 * SUPPLY_ID picked by the last long-click, which the delete request's getParams reads later.
	 * Cancelling the dialog resets it to empty, and the confirm handler only deletes when it is
	 * not empty.
	 */
	private String deleteItem="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		shopId = getIntent().getStringExtra("SHOP_ID");
		// The else branch uses listview_jobs right away, so init must have bound the views before
		// this point or the listener calls would fail.
		if(StringUtils.isEmpty(shopId)){
			finish();
		}else{
			getCurrentTime(LOAD_REQUEST);
			listview_jobs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
				}
			});
			listview_jobs.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
	
				@Override
				public boolean onItemLongClick(AdapterView<?> parent, View view,
						int position, long id) {
					// The id is captured before the dialog opens because the dialog callbacks run
					// later and only see the field.
					deleteItem=supplies.get(position).getSUPPLY_ID();
					new AlertDialog.Builder(JobPublishActivity.this)
					.setTitle("删除此项记录?").setPositiveButton(
							"删除", new DialogInterface.OnClickListener()
							{
							     public void onClick(DialogInterface dialog,
							    		 int which)
							     {
							    	 if(StringUtils.isNotEmpty(deleteItem)){
							    		 startProgressDialog("正在删除...");
							    		 getCurrentTime(DELETE_REQUEST);
							    	 }
							     }
							}).setNegativeButton("取消", new DialogInterface.OnClickListener()
							{
							     public void onClick(DialogInterface dialog,
							    		 int which)
							     {
							    	 deleteItem="";
							     }
							}).show();
					return false;
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode==RESULT_OK)
			getCurrentTime(LOAD_REQUEST);
	}
	@Override
	void init() {
		setContentView(R.layout.activity_job_publish);
		button_back=(ImageButton)findViewById(R.id.button_back);
		button_add=(ImageButton)findViewById(R.id.button_add);
		listview_jobs=(ListView)findViewById(R.id.listview_jobs);
		button_add.setOnClickListener(this);
		button_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
			case R.id.button_add:
				// Caps postings at 10: with ten loaded, the toast shows and the add screen is not
				// opened. Before the first load, supplies is null and adding is allowed.
				if(supplies!=null && supplies.size()>=10)
					Toast.makeText(this, "已达到发布的最大数量", Toast.LENGTH_SHORT).show();
				else{
					Intent jobnewIntent=new Intent(this,JobSupplyAddActivity.class);
					jobnewIntent.putExtra("SHOP_ID", shopId);
					startActivityForResult(jobnewIntent, ADD_ACTIVITY);
				}
			break;
		default:
			break;
		}
	}
	@Override
	public boolean handleMessage(Message msg) {
		
		// The cases match the codes passed to getCurrentTime in this class. The work runs before
		// super.handleMessage, whose result is returned.
		switch (msg.what) {
		case LOAD_REQUEST:
			getJobSupply();
			break;
		case DELETE_REQUEST:
			deleteItem();
			break;
		default:
			break;
		}
		return super.handleMessage(msg);
	}
	
	private void getJobSupply() {
		WSStringRequest getRequest=new WSStringRequest(
				"http://203.0.113.1/FastFix/HRService.asmx/GetHrJobSupplyByShopId", new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						
						supplies=GsonHelper.gson.fromJson(response,
					               new TypeToken<List<HR_JOB_SUPPLY>>() {}.getType());
						// A null parse keeps the previous adapter on screen. Otherwise the whole
						// list is rebuilt instead of being updated in place.
						if(supplies==null)
							return;
						adapter=new JobSupplyAdapter(JobPublishActivity.this,supplies);
						listview_jobs.setAdapter(adapter);
						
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
				
				// shopId is added to the shared base parameters built from the logged-in user and
				// bjTimeString.
				Map<String,String> paramMap=getBaseParam(appContext.getLoginUser(),bjTimeString);
				paramMap.put("shopId", shopId);
				return paramMap;
			}
			
		};
		
		mQueue.add(getRequest);
	}

	private void deleteItem() {
		WSStringRequest deleteRequest=new WSStringRequest(
				"http://203.0.113.1/FastFix/HRService.asmx/DeleteJobSupply", new Response.Listener<String>() {

					@Override
					public void onResponse(String response) {
						// Only a success reply starts a reload. The progress dialog opened by the
						// delete confirmation is closed on every reply and on error.
						if(StringHelper.isSuccess(response)){
							getCurrentTime(LOAD_REQUEST);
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
				Map<String,String> paramMap=getBaseParam(appContext.getLoginUser(),bjTimeString);
				// Sends the id held in the deleteItem field at the moment Volley builds the body.
				paramMap.put("Id", deleteItem);
				
				return paramMap;
			}
			
		};
		
		mQueue.add(deleteRequest);
	}

}
