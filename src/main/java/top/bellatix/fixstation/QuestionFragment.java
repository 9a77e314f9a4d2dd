/*
 * Shows a paged, filterable list of repair questions. Each refresh first asks the service how many
 * questions match. If that count is positive, paging resets to page 0 and pages of 20 are fetched.
 * Scrolling to the bottom fetches the next page while fewer rows are loaded than that count. Both
 * requests share the brand, model and keyword filters, and questionPage tells the page callbacks
 * whether to close the pull-down refresh or the bottom loader. Tapping a row opens its responses,
 * and the add button opens the new-question screen.
 */
package top.bellatix.fixstation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.QuestionAdapter;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.customview.DropDownListView;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.KDD_QUESTION_LIST;

public class QuestionFragment extends BaseNetFragment implements View.OnClickListener {

	/**
	 * Single shared instance handed out by getInstance, so the filter and paging fields outlive
	 * any one view.
	 */
	private static QuestionFragment instance = null;

	private ImageButton button_add;
	private DropDownListView list_questions;
	private QuestionAdapter adapter;
	/**
	 * Backs the adapter; it is created in onCreateView and appended to page by page, so it is null
	 * until the view exists.
	 */
	private List<KDD_QUESTION_LIST> questions = null;

	/*
	 * 问题列表参数
	 */
	private int questionSize = 0;
	private final int pageSize = 20;
	/**
	 * Zero-based page last requested, -1 until the first count arrives; values below 1 mark a
	 * refresh and larger ones a bottom load.
	 */
	private int questionPage = -1;

	// 查询参数
	private String q_brandName = "";
	private String q_modelName = "";
	private String q_keyWord = "";

	/**
	 * True while fewer rows are loaded than the server count, e.g. 40 loaded of 45 means one more
	 * page is fetched.
	 */
	private Boolean questionHasNextPage() {
		return (questions.size() < questionSize) ? true : false;
	}

	/**
	 * One-based first row of the current page: page 0 gives 1, page 1 gives 21.
	 */
	private String questionStartIndex() {
		return String.valueOf(questionPage * pageSize + 1);
	}

	/**
	 * One-based last row of the current page: page 0 gives 20, page 1 gives 40.
	 */
	private String questionEndIndex() {
		return String.valueOf((questionPage + 1) * pageSize);
	}

	public static QuestionFragment getInstance() {
		if (instance == null) {
			instance = new QuestionFragment();
		}
		return instance;
	}

	/**
	 * Takes the filters from the intent extras and reloads; before the view exists the reload is
	 * skipped, and the count query in onCreateView then uses the stored filters.
	 */
	public void changeQuery(Intent data) {
		q_brandName = data.getStringExtra("brandName");
		q_modelName = data.getStringExtra("modelName");
		q_keyWord = data.getStringExtra("keyWord");
		queryQuestionSize();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_question, container, false);
		list_questions = (DropDownListView) view.findViewById(R.id.list_questions);
		// Kept hidden until the first count or page response, or a failure, arrives.
		list_questions.setVisibility(View.GONE);

		button_add = (ImageButton) view.findViewById(R.id.button_add);
		button_add.setOnClickListener(this);

		questions = new ArrayList<KDD_QUESTION_LIST>();
		adapter = new QuestionAdapter(getActivity(), questions);
		list_questions.setAdapter(adapter);

		list_questions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), QuestionResponseActivity.class);
				// The position is reduced by one before indexing questions, so row 1 maps to the
				// first question.
				intent.putExtra("QUESTION_ID", questions.get(position - 1).getQUESTION_ID());
				startActivity(intent);
			}
		});
		list_questions.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
			@Override
			public void onDropDown() {
				queryQuestionSize();
			}
		});
		list_questions.setOnBottomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ignored once all counted rows are loaded, so the page number never passes the
				// last page.
				if (questionHasNextPage()) {
					questionPage++;
					getQuestionPageData();
				}
			}
		});
		queryQuestionSize();
		return view;
	}

	@Override
	void init() {
		// NO-OP
	}

	@Override
	public void onClick(View v) {
		Intent addIntent;
		switch (v.getId()) {
		case R.id.button_add:
			addIntent = new Intent(getActivity(), QuestionNewActivity.class);
			startActivity(addIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * 查询用户满足条件的问题列表的记录数
	 */
	private void queryQuestionSize() {
		// Skips the request until onCreateView has built the list and adapter.
		if (list_questions != null && adapter != null) {
			WSStringRequest request = new WSStringRequest("http://203.0.113.10/FastFix/KddService.asmx/GetKddQuestionListCount",
					new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							try {
								questionSize = Integer.parseInt(response);
								if (questionSize > 0) {
									// A new count restarts paging at page 0 with an emptied list,
									// which the first page request then fills.
									questionPage = 0;
									questions.clear();
									getQuestionPageData();
								} else {
									// Zero matches: the empty list is shown, further bottom loads
									// are disabled and the refresh indicator is closed.
									questions.clear();
									adapter.notifyDataSetChanged();
									list_questions.setHasMore(false);
									list_questions.onDropDownComplete();
									if (list_questions.getVisibility() == View.GONE)
										list_questions.setVisibility(View.VISIBLE);
									Toast.makeText(getActivity(), "没有符合要求的内容", Toast.LENGTH_SHORT).show();
								}
							} catch (NumberFormatException ex) {
								// A non-numeric body leaves the count and rows unchanged and only
								// reveals the list.
								ex.printStackTrace();
								if (list_questions.getVisibility() == View.GONE)
									list_questions.setVisibility(View.VISIBLE);
							}
						}
					}, new Response.ErrorListener() {
						@Override
						public void onErrorResponse(VolleyError error) {
							error.printStackTrace();
							if (list_questions.getVisibility() == View.GONE)
								list_questions.setVisibility(View.VISIBLE);
							list_questions.onDropDownComplete();
							Toast.makeText(getActivity(), "网络访问故障", Toast.LENGTH_SHORT).show();
						}
					}) {
				@Override
				protected Map<String, String> getParams() throws AuthFailureError {
					Map<String, String> params = new HashMap<String, String>();
					params.put("brandName", q_brandName);
					params.put("modelName", q_modelName);
					// The keyword filter is sent to the service under the key keyCode.
					params.put("keyCode", q_keyWord);
					params.put("questionFlag", "");
					params.put("answerFlag", "");
					params.put("wrapFlag", "false");
					return params;
				}
			};
			mQueue.add(request);
		}
	}

	/**
	 * 取得符合要求的问题列表的一页数据
	 */
	@SuppressLint("SimpleDateFormat")
	private void getQuestionPageData() {
		WSStringRequest request = new WSStringRequest(
				"http://203.0.113.10/FastFix/KddService.asmx/GetKddQuestionListPaged",
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (list_questions.getVisibility() == View.GONE)
							list_questions.setVisibility(View.VISIBLE);
						/*
						 * 从Json字符串恢复对象
						 */
						List<KDD_QUESTION_LIST> pageQuestion = GsonHelper.gson.fromJson(response,
								new TypeToken<List<KDD_QUESTION_LIST>>() {
								}.getType());
						if (pageQuestion != null && pageQuestion.size() > 0) {
							questions.addAll(pageQuestion);
							adapter.notifyDataSetChanged();
							list_questions.setHasMore(questionHasNextPage());
							// A page below 1 came from a refresh, so the refresh header closes
							// with a month-day time stamp; later pages close the bottom loader
							// instead.
							if (questionPage < 1) {
								SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm:ss");
								list_questions.onDropDownComplete("更新于 " + dateFormat.format(new Date()));
							} else {
								list_questions.onBottomComplete();
							}
						} else {
							// An empty or null page disables further loading even if the count
							// promised more rows.
							list_questions.setHasMore(false);
							adapter.notifyDataSetChanged();
							if (questionPage < 1) {
								list_questions.onDropDownComplete();
							} else {
								list_questions.onBottomComplete();
							}
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (list_questions.getVisibility() == View.GONE)
							list_questions.setVisibility(View.VISIBLE);
						// After a failed page the bottom loader stays disabled until the next
						// refresh.
						list_questions.setHasMore(false);
						if (questionPage < 1) {
							list_questions.onDropDownComplete();
						} else {
							list_questions.onBottomComplete();
						}
						error.printStackTrace();

					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> params = new HashMap<String, String>();
				params.put("brandName", q_brandName);
				params.put("modelName", q_modelName);
				params.put("keyCode", q_keyWord);
				params.put("questionFlag", "");
				params.put("answerFlag", "");
				// Row range of the current page, taken from questionStartIndex and
				// questionEndIndex.
				params.put("startIndex", questionStartIndex());
				params.put("endIndex", questionEndIndex());
				params.put("wrapFlag", "false");
				return params;
			}
		};
		mQueue.add(request);
	}
}
