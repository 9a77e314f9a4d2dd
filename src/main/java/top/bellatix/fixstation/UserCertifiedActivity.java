/*
 * Shows the logged-in user's certification state, read once in onCreate from CHECK_STATE. "P"
 * shows only the message view; "Y" fills in name, ID, mechanic level and code and shows only the
 * details; any other value hides both. The recertify button opens UserCertificationActivity, and
 * back closes the screen.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

public class UserCertifiedActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton button_back;
	private Button button_recertify;
	private TextView textview_truename, textview_id, textview_vocation, textview_vocationid;
	private ScrollView sc_content;
	private TextView textview_message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The views used here must already be bound by init once super.onCreate returns, otherwise
		// these calls throw a NullPointerException.
		if ("P".equals(appContext.getLoginUser().getCHECK_STATE())) {
			sc_content.setVisibility(View.GONE);
			textview_message.setVisibility(View.VISIBLE);
		} else if ("Y".equals(appContext.getLoginUser().getCHECK_STATE())) {
			textview_truename.setText(appContext.getLoginUser().getIDENTIFY_NAME());
			textview_id.setText(appContext.getLoginUser().getIDENTIFY_ID());
			textview_vocation.setText(appContext.getLoginUser().getMECHANIC_LEVEL());
			textview_vocationid.setText(appContext.getLoginUser().getMECHANIC_CODE());
			sc_content.setVisibility(View.VISIBLE);
			textview_message.setVisibility(View.GONE);
		} else {
			sc_content.setVisibility(View.GONE);
			textview_message.setVisibility(View.GONE);
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_certificated);

		button_back = (ImageButton) findViewById(R.id.button_back);
		button_recertify = (Button) findViewById(R.id.button_recertify);
		textview_truename = (TextView) findViewById(R.id.textview_truename);
		textview_id = (TextView) findViewById(R.id.textview_id);
		textview_vocation = (TextView) findViewById(R.id.textview_vocation);
		textview_vocationid = (TextView) findViewById(R.id.textview_vocationid);
		sc_content = (ScrollView) findViewById(R.id.sc_content);
		textview_message = (TextView) findViewById(R.id.textview_message);

		button_back.setOnClickListener(this);
		button_recertify.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		case R.id.button_recertify:
			Intent certifyIntent = new Intent(this,
					UserCertificationActivity.class);
			// Started without a result, so this screen's contents are not refreshed when the form
			// finishes.
			startActivity(certifyIntent);
			break;
		default:
			appContext.getLoginUser().getCHECK_STATE();
			break;
		}

	}
}
