/*
 * Shows one question with its thumbnails and answers, and lets the signed-in user reply or, as the
 * asker, mark an answer as accepted. onCreate reads the question id from the intent, prepares a
 * blank answer and fetches the question. That response sets the asker and closed flags, requests
 * the answer list and fills the header views. Replies and marks are started through getCurrentTime
 * with a request code, and handleMessage turns that code into answerQuestion or markAnswer.
 * currentAnswer holds the reply being written; after a successful post it goes to the head of the
 * list and beginAnswer starts a fresh one.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.AnswerAdapter;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.customview.CircularImage;
import top.bellatix.fixstation.customview.MyListView;
import top.bellatix.fixstation.datahelper.GsonRequest;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.KDD_ANSWER_LIST;
import top.bellatix.fixstation.datamodel.KDD_QUESTION_LIST;
import top.bellatix.fixstation.datamodel.STRING_RESULT;

public class QuestionResponseActivity extends BaseActivity 
	implements View.OnClickListener{
	
	/**
	 * Request codes passed to getCurrentTime and matched again in handleMessage.
	 */
	private static final int MARK_REQUEST = 2;		//标记采纳请求
	private static final int ANSWER_REQUEST = 3;	//回复问题请求
	private static final int DELETE_REQUEST = 4;	//删除回复请求
	
	private CircularImage image_head;
	private ImageButton button_back;
	private ImageButton button_reply;
	
	private TextView textview_name;
	private TextView textview_showtime;
	private TextView textview_content;
	private TextView textview_anscount;
	
	private NetworkImageView image1;
	private NetworkImageView image2;
	private NetworkImageView image3;
	private LinearLayout layout_img;

	private MyListView list_answers;
	
	private LinearLayout layout_answer;
	private EditText edittext_response;
	
	/**
	 * Set when the question response arrives; setView and the two flags below depend on it, so
	 * they are meaningful only after getQuestion succeeds.
	 */
	private KDD_QUESTION_LIST question = null;
	/**
	 * Backing list shared with the adapter; new replies are inserted at index 0 so the newest
	 * shows first.
	 */
	private List<KDD_ANSWER_LIST> answers = null;
	private AnswerAdapter adapter = null;
	
	private String questionId = "";
	/**
	 * Id of the answer picked for marking. markAnswer's parameters read it when the request builds
	 * its body, so it holds the last answer tapped.
	 */
	private String AnswerId = "";
	
	private ImageLoader imageLoader;
	/**
	 * Non-empty thumbnail names in display order; onClick indexes it by 0, 1 and 2 for image1 to
	 * image3.
	 */
	List<String> imageUrls = null;
	
	/**
	 * True when the login user's id equals the question's CREATED_BY; marking goes ahead only
	 * then.
	 */
	private Boolean isQuestioner = false;//判断当前用户是提问者
	
	/**
	 * True when CURRENT_STATE is "S"; it hides the reply bar and blocks marking.
	 */
	private Boolean isShutdown = false;//判断当前问题是否结案
	
	/**
	 * The reply being composed, prefilled with the replier and question ids by beginAnswer.
	 */
	private KDD_ANSWER_LIST currentAnswer = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		questionId = getIntent().getStringExtra("QUESTION_ID");
		// Without a question id nothing can be loaded, so the screen closes at once.
		if(StringUtils.isEmpty(questionId)){
			finish();
		}else{
			imageLoader = AppContext.getImageLoader(getApplicationContext());
			// The blank answer is built before the fetch, so currentAnswer is already set when the
			// reply button is first used.
			beginAnswer();
			getQuestion();			
		}
	}

	/** A new answer of the login user to this question, for the next reply. */
	private void beginAnswer() {
		// A new object each time, so the answer just added to the list is not changed by the next
		// reply.
		currentAnswer = new KDD_ANSWER_LIST();
		currentAnswer.setREPLYER_ID(appContext.getLoginUser().getUSER_ID());
		currentAnswer.setREPLYER_NAME(appContext.getLoginUser().getUSER_NAME());
		currentAnswer.setQUESTION_ID(questionId);
	}
	
	private void setView() {
		
		// The default head drawable shows while loading and on error; the picture is requested by
		// the asker's id at 200x200.
		ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(image_head,
                R.drawable.ic_user_head_default, R.drawable.ic_user_head_default);
		
		imageLoader.get("http://203.0.113.10/FastFix/images/userImages/"+question.getCREATED_BY()+".jpg", 
				imageListener,200,200);
		
		// The displayed name comes from RS_CHAR1, not from CREATED_BY.
		textview_name.setText(question.getRS_CHAR1());
		
		textview_showtime.setText(question.getELAPSE_TIME());
		
		textview_content.setText(question.getQUESTION_DESC());
		
		textview_anscount.setText(question.getANSWER_QTY() + "个回答");
		
		imageUrls = new ArrayList<String>();//图片的路径列表
		
		// Empty thumbnail fields are skipped, so the list is packed: if only THUMB3 is set, it
		// becomes index 0 and is shown in image1.
		if(StringUtils.isNotEmpty(question.getTHUMB1()))
		imageUrls.add(question.getTHUMB1());
		if(StringUtils.isNotEmpty(question.getTHUMB2()))
		imageUrls.add(question.getTHUMB2());
		if(StringUtils.isNotEmpty(question.getTHUMB3()))
		imageUrls.add(question.getTHUMB3());
		
		if(imageUrls.size()>0){
			layout_img.setVisibility(View.VISIBLE);
			for (int i = 0; i < imageUrls.size(); i++) {
				// Each index maps to one image view, and only views that receive a URL get this
				// click listener.
				switch (i) {
				case 0:
					image1.setImageUrl("http://203.0.113.10/FastFix"+
							  "/images/questionImages/"+imageUrls.get(0),
							  imageLoader);
					image1.setOnClickListener(this);
					break;
				case 1:
					image2.setImageUrl("http://203.0.113.10/FastFix"+
							  "/images/questionImages/"+imageUrls.get(1),
							  imageLoader);
					image2.setOnClickListener(this);
					break;
				case 2:
					image3.setImageUrl("http://203.0.113.10/FastFix"+
							  "/images/questionImages/"+imageUrls.get(2),
							  imageLoader);
					image3.setOnClickListener(this);
					break;
				default:
					break;
				}
			}
		}else{
			layout_img.setVisibility(View.GONE);
		}
		
		// Closed questions take no new replies, so the reply bar is hidden.
		if(isShutdown){
			layout_answer.setVisibility(View.GONE);
		}else{
			layout_answer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	void init() {
		// Only binds views and click listeners; the question data fills them later in setView.
		setContentView(R.layout.activity_question_response);
		image_head = (CircularImage) this.findViewById(R.id.image_head);
		button_back = (ImageButton) this.findViewById(R.id.button_back);
		button_reply = (ImageButton) this.findViewById(R.id.button_reply);
		
		textview_content = (TextView) this.findViewById(R.id.textview_content);
		textview_anscount = (TextView) this.findViewById(R.id.textview_anscount);
		image1 = (NetworkImageView) this.findViewById(R.id.image1);
		image2 = (NetworkImageView) this.findViewById(R.id.image2);
		image3 = (NetworkImageView) this.findViewById(R.id.image3);
		list_answers = (MyListView) this.findViewById(R.id.list_answers);
		layout_answer = (LinearLayout) this.findViewById(R.id.layout_answer);
		edittext_response = (EditText) this.findViewById(R.id.edittext_response);
		layout_img = (LinearLayout) this.findViewById(R.id.layout_img);
		textview_name = (TextView) this.findViewById(R.id.textview_name);
		textview_showtime = (TextView) this.findViewById(R.id.textview_showtime);
		
		// Returning false leaves the long press unconsumed.
		list_answers.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				return false;
			}
		});
		
		button_back.setOnClickListener(this);
		button_reply.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_back:
			finish();
			break;
		// Opens the full image in ImageViewActivity with the same URL setView built for slot 0.
		case R.id.image1:
			Intent imageIntent = new Intent(
					QuestionResponseActivity.this, 
					ImageViewActivity.class);
			imageIntent.putExtra("IMAGE_URL", "http://203.0.113.10/FastFix"+
					  "/images/questionImages/"+imageUrls.get(0));
			startActivity(imageIntent);
			break;
		case R.id.image2:
			Intent image2Intent = new Intent(
					QuestionResponseActivity.this, 
					ImageViewActivity.class);
			image2Intent.putExtra("IMAGE_URL", "http://203.0.113.10/FastFix"+
					  "/images/questionImages/"+imageUrls.get(1));
			startActivity(image2Intent);
			break;
		case R.id.image3:
			Intent image3Intent = new Intent(
					QuestionResponseActivity.this, 
					ImageViewActivity.class);
			image3Intent.putExtra("IMAGE_URL", "http://203.0.113.10/FastFix"+
					  "/images/questionImages/"+imageUrls.get(2));
			startActivity(image3Intent);
			break;
		case R.id.button_reply:
			// The text is trimmed before the empty check and before it is stored, so input of only
			// spaces gets the toast instead.
			if(StringUtils.isNotEmpty(edittext_response.getText().toString().trim())){
				currentAnswer.setANSWER_CONTENT(edittext_response.getText().toString().trim());
				// The box is cleared before the post; the error listener puts the text back if the
				// post fails.
				edittext_response.setText("");
				// The post is not sent here; handleMessage maps ANSWER_REQUEST to answerQuestion.
				getCurrentTime(ANSWER_REQUEST);
			}else{
				Toast.makeText(this, "不能发送空消息", Toast.LENGTH_SHORT).show();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		// Maps the request codes given to getCurrentTime onto network calls. Every message is
		// still passed to the base class afterwards.
		switch (msg.what) {
		case MARK_REQUEST:
			markAnswer();
			break;
		case ANSWER_REQUEST:
			answerQuestion();
			break;

		default:
			break;
		}
		return super.handleMessage(msg);
	}

	private void getQuestion() {
		// Fetches the question by id, sending Id and wrapFlag "false" as parameters; a failure
		// only prints the stack trace and leaves the views unfilled.
		GsonRequest<KDD_QUESTION_LIST> request = 
				new GsonRequest<KDD_QUESTION_LIST>("http://203.0.113.10/FastFix/KddService.asmx/GetQuestionById",
				KDD_QUESTION_LIST.class, new Response.Listener<KDD_QUESTION_LIST>() {
					@Override
					public void onResponse(KDD_QUESTION_LIST response) {
						if(response!=null){
							question = response;
							// Both flags are set before getAnswerList and setView because both
							// read them: the adapter takes them as constructor arguments, and
							// setView uses isShutdown for the reply bar.
							isQuestioner = appContext.getLoginUser().getUSER_ID()
									.equals(question.getCREATED_BY());
							isShutdown = "S".equals(question.getCURRENT_STATE());
							getAnswerList();
							setView();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}
				}){
					@Override
					protected Map<String, String> getParams()
							throws AuthFailureError {
						Map<String, String> params = new HashMap<String, String>();
						params.put("Id", questionId);
						params.put("wrapFlag", "false");
						return params;
					}
				};
				mQueue.add(request);
	}
	
	private void getAnswerList() {
		WSStringRequest request = 
				new WSStringRequest("http://203.0.113.10/FastFix/KddService.asmx/GetAnswerItemsByQuestionId",
						new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// The body is parsed as a JSON array of answers; an empty body gives null,
						// and the list then gets no adapter here.
						answers = GsonHelper.gson.fromJson(response, 
								new TypeToken<List<KDD_ANSWER_LIST>>(){}.getType());
						if(answers!=null){
							adapter = new AnswerAdapter(QuestionResponseActivity.this
									, answers, isShutdown, isQuestioner
									, new AnswerAdapter.OnMarkAnswerListener() {
								
								@Override
								public void onMarkAnswer(View v) {
									// The tapped view's tag holds the answer. The asker and
									// open-question checks are repeated here, so taps by other
									// users or on closed questions do nothing.
									KDD_ANSWER_LIST answer = (KDD_ANSWER_LIST) v.getTag();
									if(answer!=null
										&&isQuestioner
										&&!isShutdown){
										// The row index is found in the adapter's own list and
										// passed to setShutdown before the server call is made.
										int index = answers.indexOf(answer);
										adapter.setShutdown(index);
										AnswerId = answer.getANSWER_ID();
										// The mark is sent to the server only when the answer has
										// an id.
										if(StringUtils.isNotEmpty(AnswerId)){
											getCurrentTime(MARK_REQUEST);
										}
									}
								}

							});
							list_answers.setAdapter(adapter);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
					}
				}){
					@Override
					protected Map<String, String> getParams()
							throws AuthFailureError {
						Map<String, String> params = new HashMap<String, String>();
						params.put("questionId", questionId);
						params.put("wrapFlag", "false");
						return params;
					}
				};
				mQueue.add(request);
	}
	
	private void markAnswer() {
		WSStringRequest request = 
				new WSStringRequest("http://203.0.113.10/FastFix/KddService.asmx/MarkAsAnswer",
						new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// Only a failed result is shown, as the raw response text; success gives
						// no message.
						if(!StringHelper.isSuccess(response)){
							Toast.makeText(QuestionResponseActivity.this, 
									response, Toast.LENGTH_SHORT).show();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						
					}
				}){
					@Override
					protected Map<String, String> getParams()
							throws AuthFailureError {
						// Base params come from the login user and bjTimeString, and answerId is
						// added to them.
						Map<String, String> params = getBaseParam(
								appContext.getLoginUser(), bjTimeString);
						params.put("answerId", AnswerId);
						return params;
					}
				};
				mQueue.add(request);
	}
	
	private void answerQuestion() {
		GsonRequest<STRING_RESULT> request = 
				new GsonRequest<STRING_RESULT>("http://203.0.113.10/FastFix/KddService.asmx/CreateAnswer",
				STRING_RESULT.class, new Response.Listener<STRING_RESULT>() {
					@Override
					public void onResponse(STRING_RESULT response) {
						// On success the server's DATA becomes the new answer's id, which lets the
						// asker mark it later.
						if(response!=null
							&&StringHelper.isSuccess(response.getRESULT())){
							currentAnswer.setANSWER_ID(response.getDATA());
							// If the answer list never loaded, a new list and adapter with the
							// same mark listener are built here, so the first reply can still
							// appear.
							if(answers!=null&&adapter!=null){
								answers.add(0, currentAnswer);
								adapter.notifyDataSetChanged();
							}else{
								answers = new ArrayList<KDD_ANSWER_LIST>();
								answers.add(0, currentAnswer);
								adapter = new AnswerAdapter(
										QuestionResponseActivity.this
										, answers, isShutdown, isQuestioner
										, new AnswerAdapter.OnMarkAnswerListener() {
									
									@Override
									public void onMarkAnswer(View v) {
										KDD_ANSWER_LIST answer = (KDD_ANSWER_LIST) v.getTag();
										if(answer!=null
											&&isQuestioner
											&&!isShutdown){
											int index = answers.indexOf(answer);
											adapter.setShutdown(index);
											AnswerId = answer.getANSWER_ID();
											if(StringUtils.isNotEmpty(AnswerId)){
												getCurrentTime(MARK_REQUEST);
											}
										}
									}

								});
								list_answers.setAdapter(adapter);
							}
							// A new blank answer is started only after success; on failure
							// currentAnswer keeps its text for another try.
							beginAnswer();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						//回复失败后，将信息重新填充在输入框内
						edittext_response.setText(currentAnswer.getANSWER_CONTENT());
						error.printStackTrace();
					}
				}){
					@Override
					protected Map<String, String> getParams()
							throws AuthFailureError {
						Map<String, String> params = getBaseParam(
								appContext.getLoginUser(), bjTimeString);
						// The whole answer is sent as JSON in transData: replier id and name,
						// question id, and content.
						params.put("transData", 
								GsonHelper.gson.toJson(currentAnswer));
						return params;
					}
				};
				mQueue.add(request);
	}

}
