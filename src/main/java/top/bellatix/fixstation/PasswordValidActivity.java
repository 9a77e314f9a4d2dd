/*
 * Re-checks the logged-in user's password before letting the caller go on: a match finishes with
 * RESULT_OK, and the back button finishes with RESULT_CANCELED. Each wrong entry uses up one of
 * five attempts; when none remain, the stored login is cleared and the start page is opened.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import top.bellatix.fixstation.app.AppContext;

public class PasswordValidActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText edit_password;
	private Button button_check;
	private ImageButton button_back;
	private TextView textview_warn;

	/**
	 * Attempts left, lowered by one on every mismatch.
	 */
	private int times = 5;

	@Override
	void init() {
		setContentView(R.layout.activity_password_valid);
		button_back = (ImageButton) findViewById(R.id.button_back);
		edit_password = (EditText) findViewById(R.id.edit_password);
		button_check = (Button) findViewById(R.id.button_check);
		textview_warn = (TextView) findViewById(R.id.textview_warn);

		button_back.setOnClickListener(this);
		button_check.setOnClickListener(this);
		edit_password.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Any edit hides the warning shown after a failed attempt.
				textview_warn.setVisibility(View.INVISIBLE);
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
		case R.id.button_check:
			// 验证密码
			if (appContext.getLoginUser() != null
					&& appContext.getLoginUser().getPASSWORD()
							.equals(edit_password.getText().toString().trim())) {
				setResult(RESULT_OK);
				finish();
			} else {
				times--;
				textview_warn.setVisibility(View.VISIBLE);

				// On the fifth failure the login is cleared and StartPageActivity is started; this
				// activity is not finished here.
				if (times == 0) {
					// 清除登陆信息
					AppContext app = ((AppContext) getApplicationContext());
					app.setLoginUser(null);
					app.setIsLogined(false);

					Intent loginIntent = new Intent(this,
							StartPageActivity.class);
					startActivity(loginIntent);
				}

				// Shows the count after the decrement, e.g. "还能尝试4次" after the first wrong entry.
				Toast.makeText(this, "还能尝试" + times + "次", Toast.LENGTH_SHORT)
						.show();
			}
			break;
		}

	}

}
