/*
 * Shows a title and a message in a dialog with a confirm button and an optional cancel button, and
 * reports which one was pressed, together with a request code, to the hosting activity. The
 * activity is expected to implement CustomAlertDialogDoneListener, and onAttach stores it as the
 * listener. Title, message, code and the cancel flag come from the constructors and are written to
 * the saved state. A fragment rebuilt through the no-argument constructor restores them in
 * onCreate before onCreateView fills the views.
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
import android.widget.TextView;

public class CustomAlertDialogFragment extends DialogFragment implements
        View.OnClickListener {
    private int requestCode;
    private TextView textview_title;
    private TextView textview_content;
    private Button button_commit;
    private Button button_cancel;
    private String title;
    private String message;
    private Boolean canCancel = true;
    private CustomAlertDialogDoneListener listener=null;
    /**
     * Used when the fragment is recreated; its values then come from the saved bundle in onCreate.
     */
    public CustomAlertDialogFragment(){
    }
    public CustomAlertDialogFragment(int requestCode,String title,String message){
        this.requestCode = requestCode;
        this.title = title;
        this.message = message;
    }
    /**
     * Passing false for showCancelButton hides the cancel button, leaving only confirm.
     */
    public CustomAlertDialogFragment(int requestCode,String title,String message,Boolean showCancelButton){
        this.requestCode = requestCode;
        this.title = title;
        this.message = message;
        this.canCancel = showCancelButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle exists only when the fragment is recreated; a first creation keeps the
        // constructor values.
        if(savedInstanceState!=null){
            requestCode = savedInstanceState.getInt("requestCode");
            title = savedInstanceState.getString("title");
            message = savedInstanceState.getString("message");
            canCancel = savedInstanceState.getBoolean("canCancel");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("requestCode", requestCode);
        outState.putString("title", title);
        outState.putString("message", message);
        outState.putBoolean("canCancel", canCancel);
    }

    private void initialView(){
        textview_title.setText(title);
        textview_content.setText(message);
        if(!this.canCancel){
            button_cancel.setVisibility(View.GONE);
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Removes the dialog window's own title bar; the layout shows the title in its own text
        // view.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_message, container);
        textview_title = (TextView)view.findViewById(R.id.textview_title);
        textview_content = (TextView)view.findViewById(R.id.textview_content);
        button_commit = (Button)view.findViewById(R.id.button_commit);
        button_cancel = (Button)view.findViewById(R.id.button_cancel);
        button_cancel.setOnClickListener(this);
        button_commit.setOnClickListener(this);
        // The views must be found before initialView fills them and hides the cancel button.
        initialView();
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the cast fails, only an error is logged and listener stays null.
            listener = (CustomAlertDialogDoneListener)activity;
        } catch (ClassCastException e) {
            Log.e("TitleTextDialogFragment", "This Activity does not support the DialogFragmnet,CustomAlertDialogDoneListener should be implements.");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.button_commit:
                // The listener receives the request code so one activity can tell several dialogs
                // apart. Confirm passes true and cancel passes false, and the dialog closes after
                // the call.
                listener.onAlertCloseListener(this.requestCode, true);
                this.dismiss();
                break;
            case R.id.button_cancel:
                listener.onAlertCloseListener(this.requestCode, false);
                this.dismiss();
                break;
        }

    }

    /**
     * Implemented by the host activity to receive the dialog's request code and whether the user
     * confirmed.
     */
    public interface CustomAlertDialogDoneListener{
        public void onAlertCloseListener(int requestCode,Boolean confirmed);
    }
}
