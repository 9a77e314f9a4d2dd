package top.bellatix.fixstation.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import top.bellatix.fixstation.R;

/**
 * A small modal dialog with a spinning progress bar and a message.
 */
public class CustomProgressDialog extends Dialog {

	private final TextView messageView;

	public CustomProgressDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customprogressdialog);
		Window window = getWindow();
		if (window != null) {
			window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		}
		setCanceledOnTouchOutside(false);
		messageView = (TextView) findViewById(R.id.customprogressdialog_message);
	}

	public static CustomProgressDialog createDialog(Context context) {
		return new CustomProgressDialog(context);
	}

	/**
	 * Shows the text under the progress bar; an empty or null text hides the line.
	 */
	public CustomProgressDialog setMessage(String message) {
		messageView.setText(message);
		messageView.setVisibility(message == null || message.length() == 0
				? View.GONE : View.VISIBLE);
		return this;
	}
}
