/*
 * Collects search criteria and hands them back to the calling activity. Brand and model can be
 * typed, or filled in by CarChooserActivity, whose BRAND_NAME and MODEL_NAME extras land in the
 * two fields. Searching returns the untrimmed text of all four fields as extras with RESULT_OK and
 * finishes.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

public class SearchQueryActivity extends BaseActivity implements View.OnClickListener{
	private ImageButton button_back;
	private ImageButton button_cartype;
	private EditText edittext_cartype;
	private EditText edittext_model;
	private EditText edittext_desc;
	private EditText edittext_location;
	private Button button_search;
	
	private String brandName="";
	private String modelName="";
	private String needDesc="";
	private String locationName="";
	private static final int CARTYPE_ACTIVITY=1;//启动选车activity的请求
	@Override
	void init() {
		setContentView(R.layout.activity_biz_request_search);
		button_back=(ImageButton)findViewById(R.id.button_back);
		button_cartype=(ImageButton)findViewById(R.id.button_cartype);
		edittext_cartype=(EditText)findViewById(R.id.edittext_cartype);
		edittext_model=(EditText)findViewById(R.id.edittext_model);
		edittext_desc=(EditText)findViewById(R.id.edittext_desc);
		edittext_location=(EditText)findViewById(R.id.edittext_location);
		button_search=(Button)findViewById(R.id.button_search);
		
		button_back.setOnClickListener(this);
		button_cartype.setOnClickListener(this);
		button_search.setOnClickListener(this);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch looks only at resultCode, so any RESULT_OK reply fills the brand and model
		// fields. A cancelled chooser leaves them unchanged.
		switch(resultCode)
		{
		   case RESULT_OK:  
			   edittext_cartype.setText(data.getStringExtra("BRAND_NAME"));
			   edittext_model.setText(data.getStringExtra("MODEL_NAME"));
		}
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
			case R.id.button_back:
				// Back returns RESULT_CANCELED with no extras.
				setResult(RESULT_CANCELED);
				finish();
				break;
			case R.id.button_cartype:
				 Intent carIntent=new Intent(this, CarChooserActivity.class);
				 startActivityForResult(carIntent, CARTYPE_ACTIVITY);
				 break;
			case R.id.button_search:
				 // Empty fields come back as empty strings, so the caller receives all four extras
				 // on every search.
				 brandName=edittext_cartype.getText().toString();
				 modelName=edittext_model.getText().toString();
				 needDesc=edittext_desc.getText().toString();
				 locationName=edittext_location.getText().toString();
				 Intent intent=new Intent();
				 intent.putExtra("brandName", brandName);
				 intent.putExtra("modelName", modelName);
				 intent.putExtra("needDesc", needDesc);
				 intent.putExtra("locationName", locationName);
				 setResult(RESULT_OK, intent);
				 finish();
				 break;
		}
	}
	

}
