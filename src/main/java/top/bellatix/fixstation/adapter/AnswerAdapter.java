/*
 * Binds a list of answers to rows showing the replier's avatar, name, time, text and a mark
 * button. The mark button's state depends on two flags. While marking is closed, only an answer
 * with HIT_FLAG "Y" shows the done icon. While marking is open, only a questioner gets a clickable
 * button, whose clicks go through onClick to the OnMarkAnswerListener. After a mark succeeds, the
 * caller invokes setShutdown so every row redraws in the closed state.
 */
package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.List;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.customview.CircularImage;
import top.bellatix.fixstation.datamodel.KDD_ANSWER_LIST;

public class AnswerAdapter extends BaseAdapter implements View.OnClickListener{
	private Context mContext = null;
	private List<KDD_ANSWER_LIST> answers = null;
	/**
	 * True means marking is closed; the constructor overwrites this default.
	 */
	private Boolean isShutdown = true;
	/**
	 * Whether the viewer may mark answers; it is read only while marking is open.
	 */
	private Boolean isQuestener = false;
	/**
	 * Receives the mark-button clicks; AddMarkAnswerListener can replace it after construction.
	 */
	private OnMarkAnswerListener listener;
	private ImageLoader imageLoader;
	
	public AnswerAdapter(Context context,List<KDD_ANSWER_LIST> answers,Boolean isShutdown,Boolean isQuestener,OnMarkAnswerListener listener){
		this.mContext = context;
		this.answers = answers;
		this.isShutdown = isShutdown;
		this.listener = listener;
		this.isQuestener = isQuestener;
		// A single loader from AppContext serves the avatar request of every row.
		this.imageLoader = AppContext.getImageLoader(mContext);
	}
	
	/**
	 * Closes marking for every row and sets MARK_FLAG and HIT_FLAG "Y" on the answer at postion.
	 * An out-of-range index is only logged, and the list still refreshes.
	 */
	public void setShutdown(int postion){
		isShutdown = true;
		try {
			answers.get(postion).setMARK_FLAG("Y");
			answers.get(postion).setHIT_FLAG("Y");
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
		}
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return answers.size();
	}

	@Override
	public Object getItem(int position) {
		return answers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no stable ids; every position reports 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Views are looked up once per inflated row and kept in its Holder tag, so recycled rows
		// skip findViewById.
		if(convertView == null){
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_response, parent, false);
			holder.image_head = (CircularImage)convertView.findViewById(R.id.image_head);
			holder.button_mark = (ImageButton) convertView.findViewById(R.id.button_mark);
			holder.textview_name = (TextView) convertView.findViewById(R.id.textview_name);
			holder.textview_showtime = (TextView) convertView.findViewById(R.id.textview_showtime);
			holder.textview_answer = (TextView) convertView.findViewById(R.id.textview_answer);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		KDD_ANSWER_LIST ans = answers.get(position);
		// The default head drawable is shown while the avatar loads and again if the request
		// fails.
		ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(holder.image_head,
                R.drawable.ic_user_head_default, R.drawable.ic_user_head_default);
		// The avatar is requested by REPLYER_ID and scaled to at most 200 by 200 pixels.
		imageLoader.get("http://203.0.113.10/FastFix/images/userImages/"+ans.getREPLYER_ID()+".jpg", imageListener, 200, 200);
		holder.textview_name.setText(ans.getREPLYER_NAME());
		// Visibility is set in both branches because a recycled row may carry the state of another
		// answer.
		if (StringUtils.isEmpty(ans.getCREATION_DATE())) {
			holder.textview_showtime.setVisibility(View.GONE);
		} else {
			holder.textview_showtime.setVisibility(View.VISIBLE);
		}
		holder.textview_showtime.setText(ans.getCREATION_DATE());
		holder.textview_answer.setText(ans.getANSWER_CONTENT());
		// The tag carries this row's answer, so the listener can read it back from the clicked
		// button view.
		holder.button_mark.setTag(ans);
		if(isShutdown){
			if("Y".equals(ans.getHIT_FLAG())){
				holder.button_mark.setVisibility(View.VISIBLE);
				holder.button_mark.setImageResource(R.drawable.ic_mark_done);
				// The done icon is display only: it neither takes focus nor accepts clicks.
				holder.button_mark.setFocusable(false);
				holder.button_mark.setClickable(false);
			}else{
				holder.button_mark.setVisibility(View.GONE);
			}
		}else{
			// With marking open, a viewer who is not the questioner sees no button at all.
			if(isQuestener){
				holder.button_mark.setFocusable(true);
				holder.button_mark.setClickable(true);
				holder.button_mark.setVisibility(View.VISIBLE);
				// The adapter itself handles the click and passes it on through onClick.
				holder.button_mark.setOnClickListener(this);
			}else{
				holder.button_mark.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
	class Holder{
		CircularImage image_head;
		ImageButton button_mark;
		TextView textview_name;
		TextView textview_showtime;
		TextView textview_answer;
	}



	@Override
	public void onClick(View v) {
		// Passes the clicked button view on; the listener gets the answer from its tag.
		listener.onMarkAnswer(v);
	}
	
	
	/******************* Interface ***********************/
	public interface OnMarkAnswerListener{
		void onMarkAnswer(View v);
	}
	
	/**
	 * Replaces the current listener rather than adding a second one.
	 */
	public void AddMarkAnswerListener(OnMarkAnswerListener listener){
		this.listener = listener;
	}
}
