/*
 * Lets a shop keeper search unclaimed shops by name and pick one to claim, or start registering a
 * new shop. Pressing the keyboard's search action first makes sure a location is held, fetching it
 * once through the app context when missing. It then asks for the current time with
 * SEARCH_REQUEST, and handleMessage turns that code into searchResult, which posts the name query
 * and fills the list. A row's button opens the claim screen, and any child screen that returns
 * RESULT_OK makes this screen finish with RESULT_OK too.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.Rs_Shop_Master_View;

public class KeeperSearchActivity extends BaseActivity implements
		View.OnClickListener {
	private ImageButton button_back, button_clear;
	private Button button_newshop;
	private LinearLayout layout_newshop;
	private EditText txtSearch;
	private ListView listview_searchresult;
	/**
	 * Cached after the first location fix so later searches skip the locating step; it stays null
	 * until the location listener fires.
	 */
	private BDLocation location;
	private ShopListAdapter adapter;
    /**
     * Message code handed to getCurrentTime and matched in handleMessage to run the search.
     */
    private static final int SEARCH_REQUEST=1;
    /**
     * Request codes for the claim and new-shop screens; onActivityResult does not tell them apart
     * and only checks the result code.
     */
    private static final int LICENCE_INTENT=3;
    private static final int NEWSHOP_INTENT=4;
    /**
     * Shop id of the row whose button was pressed last, passed to the claim screen as the SHOP_ID
     * extra.
     */
    private String currentActionShopId="";
	private List<Rs_Shop_Master_View> masters;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	void init() {
		setContentView(R.layout.activity_search);
		button_back = (ImageButton) findViewById(R.id.button_back);
		button_clear = (ImageButton) findViewById(R.id.button_clear);
		txtSearch = (EditText) findViewById(R.id.txtSearch);
		layout_newshop = (LinearLayout) findViewById(R.id.layout_newshop);
		listview_searchresult = (ListView) findViewById(R.id.listview_searchresult);
		button_newshop = (Button) findViewById(R.id.button_newshop);

		layout_newshop.setVisibility(View.VISIBLE);
		
		button_back.setOnClickListener(this);
		button_clear.setOnClickListener(this);
		button_newshop.setOnClickListener(this);

		txtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the search action starts a query; returning false still lets the editor's
				// default handling run.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// With no fix yet, the same dialog first shows the locating text and is
					// switched to the querying text once the location arrives.
					if (location == null) {
						startProgressDialog("查找您的位置中...");
						appContext.startLocation(new AppContext.OnLocationListener() {
							
							@Override
							public void onReceiveLocation(BDLocation location) {
								KeeperSearchActivity.this.location = location;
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
				// The clear button is shown only while the box holds text, so emptying it by
				// typing or by the clear button hides it again.
				if (txtSearch.getText().toString().length()>0) {
					button_clear.setVisibility(View.VISIBLE);
				} else {
					button_clear.setVisibility(View.GONE);
				}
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
		case R.id.button_clear:
			txtSearch.setText("");
			break;
		case R.id.button_newshop:
			Intent newShopIntent=new Intent(this,NewShopActivity.class);
			startActivityForResult(newShopIntent, NEWSHOP_INTENT);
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
		default:
			break;
		}
		return super.handleMessage(msg);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A RESULT_OK from either child, a claim or a new shop, ends this search with RESULT_OK
		// for the caller; any other result leaves the screen open.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void searchResult() {
		WSStringRequest searchRequest=new WSStringRequest("http://203.0.113.10/FastFix/ShopService.asmx/GetUnClaimShopItemsByShopName", new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// A reply that is not a JSON shop list is shown as raw text in a toast, and the
				// dialog is closed before returning.
				try {
					masters=GsonHelper.gson.fromJson(response, new TypeToken<List<Rs_Shop_Master_View>>(){}.getType());
				} catch (JsonSyntaxException e) {
					// 服务器回的是状态或错误文字，不是店铺列表
					Toast.makeText(KeeperSearchActivity.this, response, Toast.LENGTH_SHORT).show();
					stopProgressDialog();
					return;
				}
				// Gson gives null for an empty body, which counts as no results; an empty JSON
				// array still builds an empty list.
				if (masters != null) {
					// A fresh adapter is built for each search, replacing the previous results in
					// the list view.
					adapter=new ShopListAdapter(KeeperSearchActivity.this, masters, ShopListAdapter.TYPE_SHOPKEEPER, new ShopListAdapter.onItemButtonClickListener() {
						
						@Override
						public void itemButtonClick(View v) {
							// Each row's button carries its shop in the view tag; a button without
							// one does nothing.
							Rs_Shop_Master_View master=(Rs_Shop_Master_View)v.getTag();
							if (master != null) {
								currentActionShopId=master.getSHOP_ID();
								Intent claimIntent=new Intent(KeeperSearchActivity.this, ClaimLicenceActivity.class);
								claimIntent.putExtra("SHOP_ID", currentActionShopId);
								startActivityForResult(claimIntent, LICENCE_INTENT);
							}
						}
					});
				    listview_searchresult.setAdapter(adapter);
				} else {
					Toast.makeText(KeeperSearchActivity.this, "没有找到合适的结果", Toast.LENGTH_SHORT).show();
				}
				stopProgressDialog();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				Toast.makeText(KeeperSearchActivity.this, "网络故障", Toast.LENGTH_SHORT).show();
				Flog.LogE("KeeperSearch.Search", error.toString());
				stopProgressDialog();
			}
		}){
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Parameters are the shared base set built from the login user and the time string
				// fetched by getCurrentTime, plus the trimmed search text read when Volley builds
				// the body.
				Map<String, String> parameters=getBaseParam(appContext.getLoginUser(), bjTimeString);
				parameters.put("shopName", txtSearch.getText().toString().trim());
				return parameters;
			}
		};
		mQueue.add(searchRequest);
	}
}
