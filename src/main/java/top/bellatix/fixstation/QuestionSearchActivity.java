/*
 * Collects a car brand, a model and a keyword, and returns them to the calling screen as result
 * extras. The car button opens CarChooserActivity for a result whose brand and model fill the two
 * boxes. Search packs all three texts into the result and closes, while back closes with
 * RESULT_CANCELED.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

public class QuestionSearchActivity extends BaseActivity
	implements View.OnClickListener{

	/**
	 * Request code for the car chooser.
	 */
	private static final int CARTYPE_ACTIVITY = 1;
	
	private ImageButton button_back;
	private ImageButton button_cartype;
	private EditText edittext_cartype;
	private EditText edittext_model;
	private EditText edittext_desc;
	private Button button_search;
	
	private String brandName = "";
	private String modelName = "";
	private String keyWord = "";
	
	@Override
	void init() {
		setContentView(R.layout.activity_question_search);
		button_back = (ImageButton) this.findViewById(R.id.button_back);
		button_cartype = (ImageButton) this.findViewById(R.id.button_cartype);
		
		edittext_cartype = (EditText) this.findViewById(R.id.edittext_cartype);
		edittext_model = (EditText) this.findViewById(R.id.edittext_model);
		edittext_desc = (EditText) this.findViewById(R.id.edittext_desc);
		
		button_search = (Button) this.findViewById(R.id.button_search);
		
		button_back.setOnClickListener(this);
		button_cartype.setOnClickListener(this);
		button_search.setOnClickListener(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any OK result fills the boxes, since requestCode is not checked; a cancelled chooser
		// leaves the boxes as they were.
		if(resultCode==RESULT_OK){
			edittext_cartype.setText(data.getStringExtra("BRAND_NAME"));
			edittext_model.setText(data.getStringExtra("MODEL_NAME"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			setResult(RESULT_CANCELED);
			finish();
			break;
		case R.id.button_cartype:
			Intent carIntent=new Intent(
					QuestionSearchActivity.this, 
					CarChooserActivity.class);
			startActivityForResult(carIntent, CARTYPE_ACTIVITY);
			break;
		case R.id.button_search:
			// The texts are sent untrimmed and may be empty; the caller reads them as the
			// brandName, modelName and keyWord extras.
			brandName = edittext_cartype.getText().toString();
			modelName = edittext_model.getText().toString();
			keyWord = edittext_desc.getText().toString();
			Intent intent = new Intent();
			intent.putExtra("brandName", brandName);
			intent.putExtra("modelName", modelName);
			intent.putExtra("keyWord", keyWord);
			setResult(RESULT_OK, intent);
			finish();
			break;
		default:
			break;
		}
	}

}
