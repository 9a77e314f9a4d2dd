/*
 * Shows a two-choice gender dialog with the option given by defaultVal pre-selected, and reports
 * the chosen option to the host activity. The host must implement GenderDialogDoneListener, which
 * onAttach takes as the listener. A click on either radio button or its surrounding row sends the
 * request code with CHOOSE_MALE or CHOOSE_FEMALE, then closes the dialog. requestCode and
 * defaultVal survive recreation through the saved instance state.
 */
package top.bellatix.fixstation;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;

public class GenderSelectDialogFragment extends DialogFragment implements
		View.OnClickListener {
	public static final int CHOOSE_MALE = 0;
	public static final int CHOOSE_FEMALE = 1;
	private RadioButton radio_left;
	private RadioButton radio_right;
	private LinearLayout layout_left;
	private LinearLayout layout_right;
	private GenderDialogDoneListener listener = null;
	/**
	 * Passed back to the listener, so one host can tell several of these dialogs apart.
	 */
	private int requestCode;
	private int defaultVal;
	/**
	 * Used when the framework recreates the fragment. Both fields start at 0 here and are restored
	 * in onCreate from the saved state.
	 */
	public GenderSelectDialogFragment() {
	}

	public GenderSelectDialogFragment(int requestCode, int defaultVal) {
		this.requestCode = requestCode;
		this.defaultVal = defaultVal;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			requestCode = savedInstanceState.getInt("requestCode");
			defaultVal = savedInstanceState.getInt("defaultVal");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("requestCode", requestCode);
		outState.putInt("defaultVal", defaultVal);
	}

	private void setView() {
		// Values other than the two constants leave both buttons unchecked.
		switch (defaultVal) {
		case CHOOSE_MALE:
			radio_left.setChecked(true);
			radio_right.setChecked(false);
			break;
		case CHOOSE_FEMALE:
			radio_left.setChecked(false);
			radio_right.setChecked(true);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Removes the dialog's title bar, so only the inflated layout is shown.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.fragment_gender_select,
				container, false);
		radio_left = (RadioButton) view.findViewById(R.id.radio_left);
		radio_right = (RadioButton) view.findViewById(R.id.radio_right);
		layout_left = (LinearLayout) view.findViewById(R.id.layout_left);
		layout_right = (LinearLayout) view.findViewById(R.id.layout_right);
		radio_left.setOnClickListener(this);
		radio_right.setOnClickListener(this);
		layout_left.setOnClickListener(this);
		layout_right.setOnClickListener(this);
		setView();
		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (GenderDialogDoneListener) activity;
		} catch (ClassCastException e) {
			// A host that does not implement the interface only gets this log entry, and listener
			// stays null.
			Log.e("TitleTextDialogFragment",
					"This Activity does not support the DialogFragmnet,"
							+ "StateSelectDialogDoneListener should be implements.");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_left:
		case R.id.radio_left:
			radio_left.setChecked(true);
			radio_right.setChecked(false);
			listener.onGenderCommitListener(requestCode, CHOOSE_MALE);
			break;
		case R.id.layout_right:
		case R.id.radio_right:
			radio_left.setChecked(false);
			radio_right.setChecked(true);
			listener.onGenderCommitListener(requestCode, CHOOSE_FEMALE);
			break;
		default:
			break;
		}
		// Any click, including ids not matched above, closes the dialog.
		dismiss();
	}

	public interface GenderDialogDoneListener {
		public void onGenderCommitListener(int requestCode, int gender);
	}
}
