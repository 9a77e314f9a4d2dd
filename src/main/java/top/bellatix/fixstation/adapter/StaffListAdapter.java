/*
 * Binds each RsShopMechanicView to a row with the staff member's name and mobile number. New rows
 * are inflated once, and their text views are cached in a Holder on the view's tag, which recycled
 * rows reuse. The list is held by reference, so changes to it appear after notifyDataSetChanged.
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
import top.bellatix.fixstation.datamodel.RsShopMechanicView;

/**
 * Rows of a shop's current staff: name and mobile number, in list order.
 */
public class StaffListAdapter extends BaseAdapter {
	private Context mContext;
	private List<RsShopMechanicView> staffs;

	public StaffListAdapter(Context context, List<RsShopMechanicView> staffs) {
		this.mContext = context;
		this.staffs = staffs;
	}

	@Override
	public int getCount() {
		return staffs.size();
	}

	@Override
	public Object getItem(int position) {
		return staffs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Staff rows have no stable id, so every position reports 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		RsShopMechanicView staff = staffs.get(position);
		// Inflation and view lookup happen only when the list view offers no recycled row.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_staff, parent, false);
			holder.textview_name = (TextView) convertView.findViewById(R.id.textview_name);
			holder.textview_phone = (TextView) convertView.findViewById(R.id.textview_phone);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Both texts are set on every bind and overwrite a recycled row's values. They are shown
		// as returned, without convertNull.
		holder.textview_name.setText(staff.getUSER_NAME());
		holder.textview_phone.setText(staff.getMOBILE_NO());
		return convertView;
	}

	class Holder {
		TextView textview_name;
		TextView textview_phone;
	}
}
