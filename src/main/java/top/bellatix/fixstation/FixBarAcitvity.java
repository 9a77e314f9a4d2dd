/*
 * Hosts a two-tab pager holding a question list and a job list, and sends the search button to the
 * search screen that matches the visible tab. Search results come back through onActivityResult
 * and are handed to the matching fragment's changeQuery. The back key becomes a double-press exit:
 * the first press shows a warning, and a second press within two seconds finishes the activity and
 * ends the process.
 */
package top.bellatix.fixstation;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import top.bellatix.fixstation.adapter.FixBarPagerAdapter;
import top.bellatix.fixstation.customview.PagerSlidingTabStrip;

public class FixBarAcitvity extends BaseFragmentActivity implements View.OnClickListener {
	private ImageButton button_user;
	private ImageButton button_search;
	private ViewPager pager;
	private PagerSlidingTabStrip tabs;
	private QuestionFragment questionFragment = null;
	private JobFragment jobFragment = null;
	private FixBarPagerAdapter adapter = null;
	/**
	 * Index of the selected tab, updated by the page listener. 0 is the question tab; any other
	 * value is treated as the job tab.
	 */
	private int currentPage = 0;
	/**
	 * Time of the last back press that showed the warning; 0 means no such press yet.
	 */
	private long exitTime = 0;
	// 搜索界面返回参数定义
	private static final int QUESTION_INTENT = 1;
	private static final int JOB_INTENT = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		questionFragment = QuestionFragment.getInstance();
		jobFragment = JobFragment.getInstance();
		adapter = new FixBarPagerAdapter(getSupportFragmentManager(),
				questionFragment, jobFragment);
		// pager and tabs are looked up in init(), so they must already be bound at this point.
		pager.setAdapter(adapter);
		tabs.setViewPager(pager);
		// These colors replace the ones set in init().
		tabs.setTextColorResource(R.color.text_gray);
		tabs.setIndicatorColorResource(R.color.text_blue);
		tabs.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				currentPage = position;
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled searches are ignored. The request code tells which fragment takes the new
		// query from the returned intent.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case QUESTION_INTENT:
				if (questionFragment != null) {
					questionFragment.changeQuery(data);
				}
				break;
			case JOB_INTENT:
				if (jobFragment != null) {
					jobFragment.changeQuery(data);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	void init() {
		setContentView(R.layout.activity_fixbar);
		button_user = (ImageButton) findViewById(R.id.button_user);
		button_search = (ImageButton) findViewById(R.id.button_search);
		pager = (ViewPager) findViewById(R.id.pager);
		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		tabs.setTextColorResource(R.color.text_blue);
		tabs.setIndicatorColorResource(R.color.text_slight);
		tabs.setShouldExpand(true);
		button_user.setOnClickListener(this);
		button_search.setOnClickListener(this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		return super.handleMessage(msg);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_search:
			if (currentPage == 0) {
				Intent questionIntent = new Intent(this,
						QuestionSearchActivity.class);
				startActivityForResult(questionIntent, QUESTION_INTENT);
			} else {
				Intent jobIntent = new Intent(this, JobSearchActivity.class);
				startActivityForResult(jobIntent, JOB_INTENT);
			}
			break;
		case R.id.button_user:
			Intent myqIntent = new Intent(this, UserQuestionActivity.class);
			startActivity(myqIntent);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			exit();
			// Back presses never reach super, so exit() alone decides whether the activity closes.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	public void exit() {
		// Example: with exitTime 0, a press at 10000 ms gives 10000 > 2000, so the toast shows and
		// exitTime becomes 10000. A press at 11500 then gives 1500, which exits.
		if ((System.currentTimeMillis() - exitTime) > 2000) {
			Toast.makeText(getApplicationContext(), "再按一次退出程序",
					Toast.LENGTH_SHORT).show();
			exitTime = System.currentTimeMillis();
		} else {
			finish();
			// Ends the whole process, not only this activity.
			System.exit(0);
		}
	}
}
