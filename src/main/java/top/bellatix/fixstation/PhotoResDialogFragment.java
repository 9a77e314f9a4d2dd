/*
 * A two-button dialog asks whether to take a photo or pick an existing picture. It reports the
 * choice to its host activity through PhotoResDialogDoneListener, together with the requestCode it
 * was created with, so one host can tell several callers apart. The code is carried through
 * recreation in the saved-instance bundle.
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

public class PhotoResDialogFragment extends DialogFragment implements View.OnClickListener {

	public static final int PHOTO_TAKE = 0;
	public static final int PHOTO_CHOOSE = 1;
	
	private int requestCode;
	
	private Button button_takephoto;
	private Button button_choosepicture;
	
	private PhotoResDialogDoneListener listener = null;
	
	public PhotoResDialogFragment(){
	}
	
	/**
	 * requestCode is kept in a field and saved in onSaveInstanceState because the framework
	 * recreates fragments through the no-argument constructor, which leaves it 0.
	 */
	public PhotoResDialogFragment(int requestCode){
		super();
		
		this.requestCode = requestCode;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only a recreated fragment has a saved bundle; a fresh one keeps the constructor's value.
		if (savedInstanceState != null) {
			requestCode = savedInstanceState.getInt("requestCode");
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("requestCode", requestCode);
	}
	
	public interface PhotoResDialogDoneListener {
        void onPhotoCommitListener(int requestCode,int res);
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		View view = inflater.inflate(R.layout.dialog_photo_res, container);
		
		button_takephoto = (Button) view.findViewById(R.id.button_takephoto);
		button_choosepicture = (Button) view.findViewById(R.id.button_choosepicture);
		
		button_choosepicture.setOnClickListener(this);
		button_takephoto.setOnClickListener(this);
		
		return view;
	}
	
	@Override
	public void onAttach(Activity activity) {
	    super.onAttach(activity);
	    // The host activity must implement the listener. If it does not, the cast fails, a log
	    // line is written and listener stays null.
	    try {
	        listener = (PhotoResDialogDoneListener) activity;
	    } catch (ClassCastException e) {
	        Log.e("PhotoResDialogDoneListener",
	                "This Activity does not support the DialogFragmnet,PhotoResDialogDoneListener should be implements.");
	    }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_takephoto:
			// The choice is reported before the dialog is dismissed; res is PHOTO_TAKE (0) or
			// PHOTO_CHOOSE (1).
			listener.onPhotoCommitListener(requestCode,PHOTO_TAKE);
			this.dismiss();
			break;
		case R.id.button_choosepicture:
			listener.onPhotoCommitListener(requestCode,PHOTO_CHOOSE);
			this.dismiss();
			break;
		default:
			break;
		}
	}
}
