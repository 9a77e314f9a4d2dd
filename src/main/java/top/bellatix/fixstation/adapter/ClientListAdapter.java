/*
 * Shows customers as rows with the name in the large text and the mobile number in the small text.
 * resetResource swaps in a new list and redraws.
 */
package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;

public class ClientListAdapter extends BaseAdapter {
	private List<PM_CRM_CUSTOMER> listAllClient;
	private Context context;

	/**
	 * The list comes first and the context second, the reverse of the other adapters here.
	 */
	public ClientListAdapter(List<PM_CRM_CUSTOMER> additemlist, Context context) {
		listAllClient = additemlist;
		this.context = context;
	}

	// 客户改变数据时，重置全部资源
	public void resetResource(List<PM_CRM_CUSTOMER> additemlist) {
		// The new list replaces the old reference outright; the old list is not changed.
		listAllClient = additemlist;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listAllClient.size();
	}

	@Override
	public Object getItem(int position) {
		return listAllClient.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_left_image,
					parent, false);
			holder.imageview = (ImageView) convertView.findViewById(R.id.img_left);
			holder.textView_large = (TextView) convertView.findViewById(R.id.textview_large);
			holder.textView_small = (TextView) convertView
					.findViewById(R.id.textview_small);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The item is looked up twice by position, once for each field.
		holder.textView_large.setText(listAllClient.get(position).getCUSTOMER_NAME());
		holder.textView_small.setText(listAllClient.get(position).getCUSTOMER_MOBILE());
		return convertView;
	}

	class Holder {
		ImageView imageview;
		TextView textView_large;
		TextView textView_small;
	}
}
