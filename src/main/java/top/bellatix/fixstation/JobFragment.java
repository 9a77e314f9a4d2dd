/*
 * Shows a paged list of job supply records fetched from a web service, filtered by job kind,
 * salary range, keyword and location. The flow has two steps: getJobSize asks for the total count,
 * and if it is positive it resets the list and getJobSupplyPageData fetches page 0. Bottom taps
 * fetch further pages while fewer rows are loaded than the count. A location fix from AppContext,
 * pull-down refresh and changeQuery all restart at getJobSize. Both requests read the shared j_
 * filter fields when Volley builds their body.
 */
package top.bellatix.fixstation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baidu.location.BDLocation;
import com.baidu.navisdk.util.common.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.bellatix.fixstation.adapter.JobViewAdapter;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.Flog;
import top.bellatix.fixstation.common.GsonHelper;
import top.bellatix.fixstation.customview.DropDownListView;
import top.bellatix.fixstation.datahelper.WSStringRequest;
import top.bellatix.fixstation.datamodel.HR_JOB_SUPPLY;

public class JobFragment extends BaseNetFragment implements
		AppContext.OnLocationListener {

	/**
	 * Created lazily by getInstance on first call and returned on every later call.
	 */
	private static JobFragment instance = null;
	private List<HR_JOB_SUPPLY> jobs = null;
	private JobViewAdapter adapter = null;
	private DropDownListView list_jobs;
	private BDLocation location;
	/**
	 * While true, a zero count triggers the location fallback in getJobSize; changeQuery sets it
	 * to false and nothing here sets it back.
	 */
	private Boolean isAutoLocation = true;
	private String j_jobKind = "";
	/**
	 * Sent as-is until changeQuery supplies a non-empty value; empty or missing extras leave the
	 * previous bound.
	 */
	private String j_minSalary = "-1";
	private String j_maxSalary = "-1";
	private String j_keyWord = "";
	private String j_location = "";

	/**
	 * Total matching rows from the count request; jobHasNextPage compares the loaded rows against
	 * it.
	 */
	private int jobSize = 0;
	private final int pageSize = 5;// 每页显示数量

	/**
	 * Zero-based page index: -1 until the first positive count, reset to 0 on each positive count.
	 * Values below 1 mark the first page for completion handling.
	 */
	private int jobPage = -1;// 当前页数

	/**
	 * 获取单例
	 * 
	 * @return {@link JobFragment}
	 */
	public static JobFragment getInstance() {
		if (instance == null) {
			instance = new JobFragment();
		}
		return instance;
	}

	private Boolean jobHasNextPage() {
		// Example: jobSize 12 with 10 rows loaded (two pages of 5) gives true; once the third page
		// adds 2 rows, 12 is not less than 12, so false.
		if (jobs.size() < jobSize)
			return true;
		else
			return false;
	}

	private String jobStartIndex() {
		// Indices are 1-based and inclusive, together with jobEndIndex: page 0 gives 1 to 5, page
		// 2 gives 11 to 15.
		return String.valueOf(jobPage * pageSize + 1);
	}

	private String jobEndIndex() {
		return String.valueOf((jobPage + 1) * pageSize);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_jobs, container, false);

		// 初始化布局
		list_jobs = (DropDownListView) v.findViewById(R.id.list_jobs);
		// Hidden until the first count or page response, or an error, makes it visible.
		list_jobs.setVisibility(View.GONE);

		// 初始化适配器
		jobs = new ArrayList<HR_JOB_SUPPLY>();
		// jobs is handed to the adapter and later changed in place with clear and addAll, each
		// followed by notifyDataSetChanged.
		adapter = new JobViewAdapter(getActivity(), jobs);
		list_jobs.setAdapter(adapter);
		list_jobs.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});
		// 添加下拉刷新监听
		list_jobs.setOnDropDownListener(new DropDownListView.OnDropDownListener() {
			@Override
			public void onDropDown() {
				getJobSize();
			}
		});
		// 添加底部刷新监听
		list_jobs.setOnBottomListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no rows left the tap does nothing and jobPage stays unchanged.
				if (jobHasNextPage()) {
					// 如果还有更多
					jobPage++;
					getJobSupplyPageData();
				}
			}
		});
		// 开启定位服务
		appContext.startLocation(this);
		return v;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		this.location = location;
		// Drops the last character of the city name before using it as the location filter, e.g. a
		// five-character name becomes its first four; each fix that reaches this callback restarts
		// the count.
		j_location = location.getCity().substring(0,
				location.getCity().length() - 1);
		getJobSize();
	}

	public void changeQuery(Intent data) {
		// Explicit queries turn off the city-to-province fallback for zero counts.
		isAutoLocation = false;
		j_jobKind = data.getStringExtra("jobKind");
		if (StringUtils.isNotEmpty(data.getStringExtra("minSalary")))
			j_minSalary = data.getStringExtra("minSalary");
		if (StringUtils.isNotEmpty(data.getStringExtra("maxSalary")))
			j_maxSalary = data.getStringExtra("maxSalary");
		j_keyWord = data.getStringExtra("keyWord");
		// Without a location extra, the last fix's province minus its final character is used;
		// with neither, the previous j_location stays.
		if (StringUtils.isNotEmpty(data.getStringExtra("location")))
			j_location = data.getStringExtra("location");
		else if (location != null)
			j_location = location.getProvince().substring(0,
					location.getProvince().length() - 1);

		getJobSize();
	}

	/**
	 * 获取职位总条数
	 */
	private void getJobSize() {
		// Before onCreateView has run there is no list or adapter, so nothing is requested.
		if (list_jobs == null || adapter == null) {
			return;
		}
		// 声明请求
		String url = "http://203.0.113.10/FastFix/HRService.asmx/GetJobSupplyCountByLocation";
		WSStringRequest stringRequest = new WSStringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						try {
							// A non-numeric body throws NumberFormatException, which is caught
							// before jobSize changes, leaving the list and counters as they were.
							jobSize = Integer.parseInt(response);
							if (jobSize > 0) {
								// 获取第一页内容
								jobPage = 0;
								jobs.clear();
								getJobSupplyPageData();
							} else if (isAutoLocation && location != null
									&& j_location.length() > 0) {
								// 获取失败先以省级搜索，再不限地区搜索
								if (location.getProvince().indexOf(j_location) >= 0) {
									j_location = "";
									getJobSize();
								} else if (location.getCity().indexOf(j_location) >= 0) {
									j_location = location.getProvince()
											.substring(
													0,
													location.getProvince()
															.length() - 1);
									getJobSize();
								}
							} else {
								// Empty result: clears old rows, turns off load-more, ends the
								// pull-down state and tells the user nothing matched.
								jobs.clear();
								adapter.notifyDataSetChanged();
								list_jobs.setHasMore(false);
								list_jobs.onDropDownComplete();
								if (list_jobs.getVisibility() == View.GONE)
									list_jobs.setVisibility(View.VISIBLE);
								Toast.makeText(getActivity(),
										"没有符合要求的内容", Toast.LENGTH_SHORT)
										.show();
							}
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						Flog.VLogD(response);
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						error.printStackTrace();
						// A failed count request shows the list and ends the pull-down, but keeps
						// any rows already loaded.
						if (list_jobs.getVisibility() == View.GONE)
							list_jobs.setVisibility(View.VISIBLE);
						list_jobs.onDropDownComplete();
						Toast.makeText(getActivity(), "网络访问故障",
								Toast.LENGTH_SHORT).show();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// 添加查询参数
				Map<String, String> map = new HashMap<String, String>();
				// Same filter set as the page request, without the index range.
				map.put("minSalary", j_minSalary);
				map.put("maxSalary", j_maxSalary);
				map.put("jobKind", j_jobKind);
				map.put("supplyDesc", j_keyWord);
				map.put("locationName", j_location);
				map.put("wrapFlag", "false");
				return map;
			}
		};
		// 执行异步请求
		mQueue.add(stringRequest);
	}

	/**
	 * 获取当前分页数据
	 */
	@SuppressLint("SimpleDateFormat")
	private void getJobSupplyPageData() {
		// 声明请求
		String url = "http://203.0.113.10/FastFix/HRService.asmx/GetJobSupplyPagedByLocation";
		WSStringRequest stringRequest = new WSStringRequest(url,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						if (list_jobs.getVisibility() == View.GONE)
							list_jobs.setVisibility(View.VISIBLE);

						// 解析返回数据
						List<HR_JOB_SUPPLY> pageJob = GsonHelper.gson
								.fromJson(
										response,
										new TypeToken<List<HR_JOB_SUPPLY>>() {
										}.getType());
						// Rows are appended to those already loaded; a null page, as Gson returns
						// for an empty body, or an empty one turns off load-more.
						if (pageJob != null && pageJob.size() > 0) {
							jobs.addAll(pageJob);
							adapter.notifyDataSetChanged();
							list_jobs.setHasMore(jobHasNextPage());
							// jobPage below 1 means the request followed a count reset, so the
							// pull-down header is completed with the current time in MM-dd
							// HH:mm:ss form; later pages complete the footer instead.
							if (jobPage < 1) {
								SimpleDateFormat df = new SimpleDateFormat(
										"MM-dd HH:mm:ss");
								list_jobs.onDropDownComplete("更新于 "
										+ df.format(new Date()));
							} else
								list_jobs.onBottomComplete();
						} else {
							list_jobs.setHasMore(false);
							adapter.notifyDataSetChanged();
							if (jobPage < 1)
								list_jobs.onDropDownComplete();
							else
								list_jobs.onBottomComplete();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (list_jobs.getVisibility() == View.GONE)
							list_jobs.setVisibility(View.VISIBLE);
						// On error load-more is turned off and whichever loading indicator was
						// active is completed, keeping the rows loaded so far.
						list_jobs.setHasMore(false);
						if (jobPage < 1)
							list_jobs.onDropDownComplete();
						else
							list_jobs.onBottomComplete();
						error.printStackTrace();
					}
				}) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// 添加查询参数
				Map<String, String> map = new HashMap<String, String>();
				map.put("minSalary", j_minSalary);
				map.put("maxSalary", j_maxSalary);
				map.put("jobKind", j_jobKind);
				map.put("supplyDesc", j_keyWord);
				map.put("locationName", j_location);
				// The range comes from jobPage when the body is built, so callers set jobPage
				// before queuing the request.
				map.put("startIndex", jobStartIndex());
				map.put("endIndex", jobEndIndex());
				map.put("wrapFlag", "false");
				return map;
			}
		};
		// 执行异步请求
		mQueue.add(stringRequest);
	}

	@Override
	void init() {
	}
}
