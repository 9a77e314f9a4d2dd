/*
 * Shows a two-option dialog, preselects one option from a default value, and reports the tapped
 * option to the host activity together with the caller's request code. The host is cast to
 * StateSelectDialogDoneListener in onAttach. The request code and default are saved and restored
 * through the instance-state bundle, so they survive recreation. A tap on either a radio button or
 * its surrounding row reports at once and dismisses the dialog.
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

public class StateSelectDialogFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Values reported to the listener: INWORK for the left option, HUNTING for the right.
     */
    public static final int INWORK=0;
    public static final int HUNTING=1;

    private RadioButton radio_left,radio_right;
    private LinearLayout layout_left,layout_right;
    /**
     * Only the exact string "Y" preselects the left option; any other value, including null,
     * preselects the right.
     */
    private String defaultVal;
    private int requestCode;

    private StateSelectDialogDoneListener listener=null;

    /**
     * Empty constructor used when the framework recreates the fragment; the fields are then
     * restored from the saved bundle in onCreate.
     */
    public StateSelectDialogFragment() {
    }

    public StateSelectDialogFragment(int requestCode,String defaultVal) {
        this.requestCode=requestCode;
        this.defaultVal = defaultVal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            requestCode = savedInstanceState.getInt("requestCode");
            defaultVal = savedInstanceState.getString("defaultVal");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the two constructor arguments so that a recreated dialog shows the same
        // preselection and reports with the same request code.
        outState.putInt("requestCode", requestCode);
        outState.putString("defaultVal", defaultVal);
    }

    public interface StateSelectDialogDoneListener{
        public void onStateSelectCommitListener(int requestCode,int state);
    }
    private void setView() {
        if ("Y".equals(this.defaultVal)) {
            radio_left.setChecked(true);
            radio_right.setChecked(false);
        } else {
            radio_left.setChecked(false);
            radio_right.setChecked(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view=inflater.inflate(R.layout.dialog_state_selector, container);
        radio_left=(RadioButton)view.findViewById(R.id.radio_left);
        radio_right=(RadioButton)view.findViewById(R.id.radio_right);
        layout_left=(LinearLayout)view.findViewById(R.id.layout_left);
        layout_right=(LinearLayout)view.findViewById(R.id.layout_right);
        radio_left.setOnClickListener(this);
        radio_right.setOnClickListener(this);
        layout_left.setOnClickListener(this);
        layout_right.setOnClickListener(this);
        // Runs after the radio fields are assigned above, because setView dereferences them.
        setView();
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement StateSelectDialogDoneListener; if it does not, the
            // cast failure is only logged and listener stays null.
            listener = (StateSelectDialogDoneListener) activity;
        }catch (ClassCastException e){
            Log.e("StateSelectDialogFragment","This Activity does not support the DialogFragmnet,StateSelectDialogDoneListener should be implements.");
        }
    }

    @Override
    public void onClick(View view) {
        // A row and its radio button count as the same choice, and the choice is sent at once,
        // with no separate confirm step.
        switch (view.getId()){
            case R.id.layout_left:
            case R.id.radio_left:
                radio_left.setSelected(true);
                radio_right.setSelected(false);
                listener.onStateSelectCommitListener(this.requestCode,INWORK);
                dismiss();
                break;
            case R.id.layout_right:
            case R.id.radio_right:
                radio_left.setSelected(false);
                radio_right.setSelected(true);
                listener.onStateSelectCommitListener(this.requestCode,HUNTING);
                dismiss();
                break;
            default:
                break;
        }
        dismiss();
    }

}
