/*
 * Shows a dialog with a title, a hint and an optional prefilled value, and reports either the
 * entered text or a cancel to the host activity, tagged with the caller's request code. The
 * constructors choose whether empty text is refused and whether a character counter with a maximum
 * length is shown. The phone input type can be set beforehand. All options go into the
 * instance-state bundle and are read back in onCreate, so a recreated dialog keeps them.
 * onCreateView builds the view, attaches the text watcher and fills the fields through
 * initialView. The host activity receives results through TitleTextDialogDoneListener, which
 * onAttach obtains by casting.
 */
package top.bellatix.fixstation;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.navisdk.util.common.StringUtils;

public class TitleTextDialogFragment extends DialogFragment implements View.OnClickListener{
    private String title;
    private String hint;
    private String valueOld;
    /**
     * When true, input that is blank or only whitespace cannot be committed.
     */
    private Boolean textRequest=false;
    /**
     * The default makes the length filter effectively unlimited; the counter row is shown only
     * when isShownTextCount is set.
     */
    private int maxLength=Integer.MAX_VALUE;
    private Boolean isShownTextCount=false;
    /**
     * Applied to the EditText in onCreateView, so setTextPhone takes effect only if it is called
     * before the view is created.
     */
    private int inputType=InputType.TYPE_CLASS_TEXT;

    private TextView textview_title,textview_maxlength,textview_count;
    private EditText edittext_content;
    private Button button_commit,button_cancel;
    private RelativeLayout layout_textcount;
    private int requestCode;

    private TitleTextDialogDoneListener listener=null;

    public TitleTextDialogFragment() {
    }
    /**
     * Each constructor sets a subset of the options; the others keep their field defaults of no
     * required text, no counter and no length limit.
     */
    public TitleTextDialogFragment(int requestCode,String title,String hint,String valueOld) {
        this.requestCode=requestCode;
        this.title = title;
        this.hint=hint;
        this.valueOld=valueOld;
    }
    public TitleTextDialogFragment(int requestCode,String title,String hint,String valueOld,Boolean isTextRequest) {
        this.requestCode=requestCode;
        this.title = title;
        this.hint=hint;
        this.valueOld=valueOld;
        textRequest=isTextRequest;
    }
    public TitleTextDialogFragment(int requestCode,String title,String hint,String valueOld,Boolean isShownTextCount,int maxLength) {
        this.requestCode=requestCode;
        this.title = title;
        this.hint=hint;
        this.valueOld=valueOld;
        this.isShownTextCount=isShownTextCount;
        this.maxLength=maxLength;
    }

    public TitleTextDialogFragment(int requestCode,String title,String hint,String valueOld,Boolean isTextRequest,Boolean isShownTextCount,int maxLength) {
        this.requestCode=requestCode;
        this.title = title;
        this.hint=hint;
        this.valueOld=valueOld;
        this.textRequest=isTextRequest;
        this.isShownTextCount=isShownTextCount;
        this.maxLength=maxLength;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every option, inputType included, is read back here because recreation goes through the
        // empty constructor.
        if(savedInstanceState!=null){
            requestCode=savedInstanceState.getInt("requestCode");
            title=savedInstanceState.getString("title");
            hint=savedInstanceState.getString("hint");
            valueOld=savedInstanceState.getString("valueOld");
            textRequest=savedInstanceState.getBoolean("textRequest");
            isShownTextCount=savedInstanceState.getBoolean("isShownTextCount");
            maxLength=savedInstanceState.getInt("maxLength");
            inputType=savedInstanceState.getInt("inputType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("requestCode",requestCode);
        outState.putString("title",title);
        outState.putString("hint",hint);
        outState.putString("valueOld",valueOld);
        outState.putBoolean("textRequest",textRequest);
        outState.putBoolean("isShownTextCount",isShownTextCount);
        outState.putInt("maxLength",maxLength);
        outState.putInt("inputType",inputType);
    }
    public void setIsSingleLine(Boolean isSingleLine){
        // Works only after onCreateView has assigned edittext_content; before that the field is
        // null.
        edittext_content.setSingleLine(isSingleLine);
    }

    private void initialView(){
        textview_title.setText(this.title);
        edittext_content.setHint(this.hint);
        if(StringUtils.isNotEmpty(this.valueOld)){
            edittext_content.setText(this.valueOld);
            // Puts the cursor after the prefilled text; for example, a valueOld of "abc" gives
            // selection 3.
            edittext_content.setSelection(this.valueOld.length());
        }
        // The filter limits the raw character count, while the counter shows the trimmed length;
        // with maxLength 10, ten characters ending in two spaces display as 8.
        edittext_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        if(isShownTextCount){
            layout_textcount.setVisibility(View.VISIBLE);
            textview_maxlength.setText(String.valueOf(maxLength));
        }
    }
    public void setTextPhone(){
        inputType=InputType.TYPE_CLASS_PHONE;
    }
    public interface TitleTextDialogDoneListener{
        public void onTextCommitListener(int requestCode,String text);
        public void onCancelListener(int requestCode);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view=inflater.inflate(R.layout.dialog_title_text, container);
        textview_title=(TextView)view.findViewById(R.id.textview_title);
        edittext_content=(EditText)view.findViewById(R.id.edittext_content);
        button_commit=(Button)view.findViewById(R.id.button_commit);
        button_cancel=(Button)view.findViewById(R.id.button_cancel);
        layout_textcount=(RelativeLayout)view.findViewById(R.id.layout_textcount);
        textview_maxlength=(TextView)view.findViewById(R.id.textview_maxlength);
        textview_count=(TextView)view.findViewById(R.id.textview_count);
        edittext_content.setInputType(inputType);
        edittext_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The commit button starts enabled, and this check first runs on the first edit,
                // so onClick repeats the emptiness check for text that was never changed.
                if(textRequest) {
                    if(edittext_content.getText().toString().trim().length()==0){
                        button_commit.setEnabled(false);
                    }else{
                        button_commit.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates on every change even when the counter row is hidden; it counts trimmed
                // characters.
                textview_count.setText(String.valueOf(edittext_content.getText().toString().trim().length()));
            }
        });
        button_cancel.setOnClickListener(this);
        button_commit.setOnClickListener(this);
        initialView();
        return view;
    }
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement TitleTextDialogDoneListener; if it does not, the
            // failure is only logged and both callbacks are skipped because listener stays null.
            listener = (TitleTextDialogDoneListener) activity;
        }catch (ClassCastException e){
            Log.e("TitleTextDialogFragment","This Activity does not support the DialogFragmnet,TextCompleteListener should be implements.");
        }
	}

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button_commit:
                // Covers a commit button that is still enabled because the text was never edited;
                // the dialog stays open after the toast.
                if(textRequest && edittext_content.getText().toString().trim().length()==0){
                    Toast.makeText(getActivity(),"请输入内容",Toast.LENGTH_SHORT).show();
                    break;
                }
                if(listener!=null) {
                    // The reported text is the raw content, not trimmed, even though emptiness is
                    // judged on the trimmed form.
                    listener.onTextCommitListener(this.requestCode, edittext_content.getText().toString());
                }
                dismiss();
                break;
            case R.id.button_cancel:
                // Cancel is reported even when text was typed, and the typed text is discarded.
                if(listener!=null) {
                    listener.onCancelListener(this.requestCode);
                }
                dismiss();
                break;
        }
    }

}
