/*
 * Shows the logged-in user's notices as one list, with unread ones first and read ones after.
 * Tapping a notice opens it in a dialog and marks it read. Long-pressing asks for confirmation and
 * then deletes it. Each action does not call the service directly: it calls getCurrentTime with a
 * request code, and handleMessage turns that code back into the matching request method. The id or
 * position to act on is parked in fields (readId, deleteItem, deletePosition) so the request's
 * getParams and response listener can read it later.
 */
package top.bellatix.fixstation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.MessageAdapter;
import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.ICM_NOTICE_MASTER;

public class UserMessageActivity extends BaseFragmentActivity implements View.OnClickListener,CustomAlertDialogFragment.CustomAlertDialogDoneListener {

	/**
	 * Request codes passed to getCurrentTime; handleMessage switches on the same values, so they
	 * must stay distinct.
	 */
	private static final int MESSAGE_REQUEST=1;
	private static final int MARKREAD_REQUEST=2;
	private static final int DELETE_REQUEST=3;


	private ListView listview_message;
	private ImageButton button_back;
	private List<ICM_NOTICE_MASTER> messages;
	private MessageAdapter adapter=null;
	private ProgressBar pb_loading;
	/**
	 * Id of the notice being marked read; markRead's getParams reads it when the request is built,
	 * and it is reset only after a successful response.
	 */
	private String readId="";
	private String deleteItem="";
	/**
	 * -1 means no delete is pending; deleteItem's response removes the row at this index.
	 */
	private int deletePosition=-1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts the load chain: unread notices, then read ones.
		getCurrentTime(MESSAGE_REQUEST);
	}

	@Override
	void init() {
		setContentView(R.layout.activity_user_message);
		button_back=(ImageButton)findViewById(R.id.button_back);
		listview_message=(ListView)findViewById(R.id.listview_message);
		pb_loading=(ProgressBar)findViewById(R.id.pb_loading);
		button_back.setOnClickListener(this);

		listview_message.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The dialog opens whether or not the notice was already read.
				CustomAlertDialogFragment messageDialog=
						new CustomAlertDialogFragment(1,messages.get(position).getNOTICE_TITLE(), messages.get(position).getNOTICE_CONTENT(),false);
				messageDialog.show(getSupportFragmentManager(),"message");
				// Only unread notices trigger a server call. The row is flagged read locally right
				// away and is not reverted if markRead fails.
				if(!messages.get(position).getReadFlag()){
					readId=messages.get(position).getNOTICE_ID();
					getCurrentTime(MARKREAD_REQUEST);
					messages.get(position).setReadFlag(true);
					adapter.notifyDataSetChanged();
				}
			}
		});

		listview_message.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
										   long id) {
				// Id and position are stored now because the confirm button and the later response
				// run after this handler has returned.
				deleteItem=messages.get(position).getNOTICE_ID();
				deletePosition=position;
				new AlertDialog.Builder(UserMessageActivity.this).
						setTitle("删除此项记录?").setPositiveButton("删除", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						getCurrentTime(DELETE_REQUEST);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
				return true;
			}
		});

		// The adapter holds this same list object, so the load and delete code mutate it and call
		// notifyDataSetChanged rather than replacing it.
		messages=new ArrayList<ICM_NOTICE_MASTER>();
		adapter=new MessageAdapter(UserMessageActivity.this,messages);
		listview_message.setAdapter(adapter);
		pb_loading.setVisibility(View.GONE);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what){
			case MESSAGE_REQUEST:
				getUnreadMessages();
				break;
			case MARKREAD_REQUEST:
				markRead();
				break;
			case DELETE_REQUEST:
				deleteItem();
				break;
		}
		// Every code, handled or not, is also passed to the base handler.
		return super.handleMessage(msg);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.button_back:
				finish();
				break;
		}

	}


	/**
	 * Second step of the load: asks for notices with readFlag "Y", flags each one read, and
	 * appends them after the unread ones. The spinner is hidden even when Gson returns null for an
	 * empty body.
	 */
	private void getReadedMessages() {
		WSStringRequest messageRequest = new WSStringRequest("http://203.0.113.10/FastFix/ICMService.asmx/GetUserNoticeItems",new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				List<ICM_NOTICE_MASTER> readedMessages = GsonHelper.gson.fromJson(response, new TypeToken<List<ICM_NOTICE_MASTER>>() {}.getType());
				if(!(readedMessages==null)){
					for(ICM_NOTICE_MASTER notice:readedMessages){
						notice.setReadFlag(true);
					}
					messages.addAll(readedMessages);
					adapter.notifyDataSetChanged();
				}
				pb_loading.setVisibility(View.GONE);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Flog.LogE("UserMessage.getMessages", error.toString());
				error.printStackTrace();
				pb_loading.setVisibility(View.GONE);
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(appContext.getLoginUser(),bjTimeString);
				params.put("readFlag", "Y");
				return params;
			}
		};
		mQueue.add(messageRequest);
	}

	// loads the unread notices first, then appends the read ones
	private void getUnreadMessages(){
		WSStringRequest messageRequest = new WSStringRequest("http://203.0.113.10/FastFix/ICMService.asmx/GetUserNoticeItems",new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// Clearing first makes a reload replace the list instead of doubling it. The list
				// is cleared even if the body parses to null.
				messages.clear();
				List<ICM_NOTICE_MASTER> unreadMessages = GsonHelper.gson.fromJson(response, new TypeToken<List<ICM_NOTICE_MASTER>>() {}.getType());
				if(!(unreadMessages==null)){
					for(ICM_NOTICE_MASTER notice:unreadMessages){
						// Sets the flag from which query returned the notice, not from any value
						// in the response.
						notice.setReadFlag(false);
					}
					messages.addAll(unreadMessages);
					adapter.notifyDataSetChanged();
					pb_loading.setVisibility(View.GONE);
				}
				// Runs after both a null and a non-null result, so read notices always follow the
				// unread ones. On a network error this step never runs.
				getReadedMessages();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Flog.LogE("UserMessage.getMessages", error.toString());
				error.printStackTrace();
				pb_loading.setVisibility(View.GONE);
			}
		}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(appContext.getLoginUser(),bjTimeString);
				params.put("readFlag", "N");
				return params;
			}
		};
		mQueue.add(messageRequest);
	}

	/**
	 * Sends the stored readId to the read endpoint; the response body is not inspected.
	 */
	private void markRead(){
		WSStringRequest request=new WSStringRequest("http://203.0.113.10/FastFix/ICMService.asmx/ReadNotice"
				,new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				readId="";
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}
		})
		{
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(appContext.getLoginUser(),bjTimeString);
				params.put("noticeId",readId);
				return params;
			}
		};
		mQueue.add(request);
	}

	/**
	 * Deletes by stored id. On success it removes the row by the stored index, so a long press on
	 * position 2 followed by a confirm removes messages[2], then resets both fields.
	 */
	private void deleteItem(){
		WSStringRequest request=new WSStringRequest("http://203.0.113.10/FastFix/ICMService.asmx/DeleteUserNotice"
				,new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				messages.remove(deletePosition);
				adapter.notifyDataSetChanged();
				deleteItem="";
				deletePosition=-1;
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}
		})
		{
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = getBaseParam(appContext.getLoginUser(),bjTimeString);
				params.put("noticeId",deleteItem);
				return params;
			}
		};
		mQueue.add(request);
	}

	/**
	 * Dialog-close callback required by the interface; it does nothing here.
	 */
	@Override
	public void onAlertCloseListener(int requestCode, Boolean b) {

	}
}
