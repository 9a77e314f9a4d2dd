/*
 * Dialog for picking an integer age with plus and minus buttons and reporting it to the host
 * activity. The host must implement the nested listener interface: onAttach casts the activity to
 * it, and commit or cancel calls back through it before dismissing. The age and a caller-chosen
 * request code are seeded by the two-argument constructor and survive recreation through the
 * saved-state bundle. The request code lets the host tell which field the result belongs to.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

public class AgeSelectDialogFragment extends DialogFragment implements
		View.OnClickListener {
	private Button button_commit;
	private Button button_cancel;
	private ImageButton button_minus;
	private ImageButton button_plus;
	private EditText edittext_result;
	/**
	 * Only the plus and minus buttons change this, and it has no bounds, so minus from 0 gives -1.
	 */
	private int currentAge;
	private int requestCode;

	public static final int RESULT_OK = 0;
	public static final int RESULT_CANCLE = 1;

	private AgeDoneDialogDoneListener listener = null;

	public AgeSelectDialogFragment() {
	}

	/**
	 * A default such as "25" becomes 25, while an empty or non-numeric string falls back to 0.
	 */
	public AgeSelectDialogFragment(int requestCode, String defaultAge) {
		this.requestCode = requestCode;
		try {
			this.currentAge = Integer.parseInt(defaultAge);
		} catch (NumberFormatException e) {
			this.currentAge = 0;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The framework recreates a fragment through the empty constructor, so the values come
		// back from the bundle written in onSaveInstanceState. On first creation the bundle is
		// null and the constructor's values stand.
		if (savedInstanceState != null) {
			requestCode = savedInstanceState.getInt("requestCode");
			currentAge = savedInstanceState.getInt("currentAge");
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("requestCode", requestCode);
		outState.putInt("currentAge", currentAge);
	}

	private void setView() {
		edittext_result.setText("" + currentAge);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Drops the title bar; window features have to be requested before the dialog's content is
		// set.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.layout_age_selector, container);

		button_commit = (Button) view.findViewById(R.id.button_commit);
		button_cancel = (Button) view.findViewById(R.id.button_cancel);
		button_minus = (ImageButton) view.findViewById(R.id.button_minus);
		button_plus = (ImageButton) view.findViewById(R.id.button_plus);
		edittext_result = (EditText) view.findViewById(R.id.edittext_result);

		button_commit.setOnClickListener(this);
		button_cancel.setOnClickListener(this);
		button_minus.setOnClickListener(this);
		button_plus.setOnClickListener(this);

		setView();

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			listener = (AgeDoneDialogDoneListener) activity;
		} catch (ClassCastException e) {
			// A host that does not implement the interface is only logged here, and listener stays
			// null.
			Log.e("AgeSelectDialogFragment",
					"This Activity does not support the DialogFragmnet,AgeDoneDialogDoneListener should be implements.");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_commit:
			// Reports currentAge, not the text in the field; typed edits are never read back.
			listener.AgeCommitListener(requestCode, currentAge);
			dismiss();
			break;
		case R.id.button_cancel:
			listener.AgeCancleListener();
			dismiss();
			break;
		case R.id.button_minus:
			currentAge--;
			edittext_result.setText("" + currentAge);
			break;
		case R.id.button_plus:
			currentAge++;
			edittext_result.setText("" + currentAge);
			break;
		default:
			break;
		}
	}

	public interface AgeDoneDialogDoneListener {
		public abstract void AgeCommitListener(int requestCode, int selectAge);

		public abstract void AgeCancleListener();
	}
}
