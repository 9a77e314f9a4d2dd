/*
 * Shows repair orders as list rows with send time, repair type, detailed description and position
 * description. UpdateData swaps in a new list and redraws.
 */
package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.datamodel.PM_REPAIR_ORDER;

public class AssistanceAdapter extends BaseAdapter{
	private Context mContext;
	/**
	 * Stored as given; getCount and getView read it directly.
	 */
	private List<PM_REPAIR_ORDER> seeks;
	
	public AssistanceAdapter(Context context,List<PM_REPAIR_ORDER> seeks){
		this.mContext=context;
		this.seeks=seeks;
	}
	
	/**
	 * Replaces the whole list reference and asks the list to redraw every row.
	 */
	public void UpdateData(List<PM_REPAIR_ORDER> seeks){
		this.seeks=seeks;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return seeks.size();
	}

	@Override
	public Object getItem(int position) {
		return seeks.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder=null;
		if(convertView==null){
			holder=new Holder();
			// Inflated without a parent view, unlike the other adapters in this package.
			convertView=LayoutInflater.from(mContext).inflate(R.layout.item_assistance,null);
			holder.textview_time=(TextView)convertView.findViewById(R.id.textview_time);
			holder.textview_distance=(TextView)convertView.findViewById(R.id.textview_distance);
			holder.textview_content=(TextView)convertView.findViewById(R.id.textview_content);
			holder.textview_place=(TextView)convertView.findViewById(R.id.textview_place);
			convertView.setTag(holder);
		}else{
			holder=(Holder)convertView.getTag();
		}
		
		holder.textview_time.setText(seeks.get(position).getSEND_TIME());
		// The view named textview_distance is filled with REPAIR_TYPE.
		holder.textview_distance.setText(seeks.get(position).getREPAIR_TYPE());
		holder.textview_content.setText(seeks.get(position).getDETAIL_DESC());
		holder.textview_place.setText(seeks.get(position).getPOS_DESC());
		return convertView;
	}

	class Holder{
		TextView textview_time,textview_distance,textview_content,textview_place;
	}
}
