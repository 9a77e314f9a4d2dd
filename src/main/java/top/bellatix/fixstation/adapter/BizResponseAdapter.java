/*
 * Shows the quotes given for a request as rows with the contact person, mobile number and price.
 * The list is fixed at construction; the adapter offers no swap method, so refreshing means
 * changing the same list and notifying, or building a new adapter.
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
import top.bellatix.fixstation.datamodel.PM_BIZ_RESPONSE;

public class BizResponseAdapter extends BaseAdapter {
	private List<PM_BIZ_RESPONSE> responses = null;
	private Context mContext;

	public BizResponseAdapter(Context context, List<PM_BIZ_RESPONSE> responses) {
		this.mContext = context;
		// The caller's list reference is kept as is, not copied.
		this.responses = responses;
	}

	@Override
	public int getCount() {
		return responses.size();
	}

	@Override
	public Object getItem(int position) {
		return responses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_bizresponse, parent, false);
			holder.textview_name = (TextView) convertView
					.findViewById(R.id.textview_name);
			holder.textview_price = (TextView) convertView
					.findViewById(R.id.textview_price);
			holder.textview_phone = (TextView) convertView
					.findViewById(R.id.textview_phone);
			holder.button_dial = (ImageView)convertView.findViewById(R.id.button_dial);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The item is fetched once per bind and reused for each field.
		PM_BIZ_RESPONSE current = responses.get(position);
		holder.textview_name.setText(current.getCONTACT_PERSON());
		holder.textview_phone.setText(current.getCONTACT_MOBILE());
		// The price gets the full-width currency sign, so 120 shows as "￥120".
		holder.textview_price.setText("￥"+current.getPAY_PRICE());
		return convertView;
	}

	class Holder {
		TextView textview_name;
		TextView textview_price;
		TextView textview_phone;
		ImageView button_dial;
	}
}
