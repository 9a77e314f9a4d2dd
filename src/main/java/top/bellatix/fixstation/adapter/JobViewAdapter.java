/*
 * Shows job postings with the job kind, work city, salary range, shop name, creation date and
 * mobile number, using the item_job_view layout. It also shows a description line, but only when
 * the posting has one. changeDataset swaps the list and redraws. It binds the same HR_JOB_SUPPLY
 * data as JobSupplyAdapter and adds the shop name and description.
 */
package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.navisdk.util.common.StringUtils;

import java.util.List;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.datamodel.HR_JOB_SUPPLY;

public class JobViewAdapter extends BaseAdapter {
	private List<HR_JOB_SUPPLY> supplies = null;
	private Context mContext = null;

	public JobViewAdapter(Context context, List<HR_JOB_SUPPLY> supplies) {
		this.mContext = context;
		this.supplies = supplies;
	}
	
	/**
	 * Replaces the list reference and asks the list to redraw every row.
	 */
	public void changeDataset(List<HR_JOB_SUPPLY> supplies){
		this.supplies = supplies;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return supplies.size();
	}

	@Override
	public Object getItem(int position) {
		return supplies.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if(convertView == null){
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_job_view, parent, false);
			holder.textview_job = (TextView) convertView.findViewById(R.id.textview_job);
			holder.textview_salary = (TextView) convertView.findViewById(R.id.textview_salary);
			holder.textview_shopname = (TextView) convertView.findViewById(R.id.textview_shopname);
			holder.textview_addr = (TextView) convertView.findViewById(R.id.textview_addr);
			holder.textview_time = (TextView) convertView.findViewById(R.id.textview_time);
			holder.textview_phone = (TextView) convertView.findViewById(R.id.textview_phone);
			holder.textview_desc = (TextView) convertView.findViewById(R.id.textview_desc);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		// The item is fetched once per bind and reused for each field.
		HR_JOB_SUPPLY current = supplies.get(position);
		holder.textview_job.setText(current.getJOB_KIND());
		holder.textview_addr.setText(current.getWORK_CITY());
		// Formatted as FROM~TO per month, so 3000 and 5000 show as "3000~5000/月".
		holder.textview_salary.setText(current.getSALARY_FROM()+"~"+current.getSALARY_TO()+"/月");
		holder.textview_shopname.setText(current.getSHOP_NAME());
		holder.textview_time.setText(current.getCREATION_DATE());
		holder.textview_phone.setText(current.getMOBILE_NO());
		// Visibility is set in both branches because a recycled row may still show another
		// posting's description.
		if (StringUtils.isNotEmpty(current.getSUPPLY_DESC())) {
			holder.textview_desc.setVisibility(View.VISIBLE);
			holder.textview_desc.setText(current.getSUPPLY_DESC());
		}else{
			// The description is hidden with GONE, so the row gives up its space; its old text is
			// left in place but not shown.
			holder.textview_desc.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	class Holder{
		TextView textview_job;
		TextView textview_salary;
		TextView textview_shopname;
		TextView textview_addr;
		TextView textview_time;
		TextView textview_phone;
		TextView textview_desc;
	}
}
