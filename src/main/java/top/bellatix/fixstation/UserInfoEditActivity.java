package top.bellatix.fixstation;

import android.view.View;
import android.widget.ImageButton;

public class UserInfoEditActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton button_back;

	@Override
	void init() {
		setContentView(R.layout.activity_user_info_edit);
		button_back = (ImageButton) findViewById(R.id.button_back);

		button_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		default:
			break;
		}
	}
}
