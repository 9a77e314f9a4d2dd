package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;

/**
 * Customer rows (name and mobile number) with a sort-letter header on the first row of each
 * letter. The list is expected sorted by its sort letters (PinyinComparator), so that rows of one
 * letter are adjacent.
 */
public class CustomerAdapter extends BaseAdapter {
	private Context mContext;
	private List<PM_CRM_CUSTOMER> customers;

	public CustomerAdapter(Context context, List<PM_CRM_CUSTOMER> customers) {
		this.mContext = context;
		this.customers = customers;
	}

	/**
	 * Shows another list (e.g. the filtered one); positions then refer to it.
	 */
	public void updateListView(List<PM_CRM_CUSTOMER> list) {
		this.customers = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return customers.size();
	}

	@Override
	public Object getItem(int position) {
		return customers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PM_CRM_CUSTOMER customer = customers.get(position);
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_customer, parent, false);
			holder.textview_letter = (TextView) convertView.findViewById(R.id.textview_letter);
			holder.textview_name = (TextView) convertView.findViewById(R.id.textview_name);
			holder.textview_phone = (TextView) convertView.findViewById(R.id.textview_phone);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The header is shown on the first row of its letter only, and is gone on the others.
		int section = getSectionForPosition(position);
		if (section != -1 && position == getPositionForSection(section)) {
			holder.textview_letter.setVisibility(View.VISIBLE);
			holder.textview_letter.setText(String.valueOf((char) section));
		} else {
			holder.textview_letter.setVisibility(View.GONE);
		}
		holder.textview_name.setText(StringHelper.convertNull(customer.getCUSTOMER_NAME()));
		holder.textview_phone.setText(StringHelper.convertNull(customer.getCUSTOMER_MOBILE()));
		return convertView;
	}

	/**
	 * The section of a row is the character code of its upper-cased sort letter ("Z" gives 90),
	 * or -1 when the row has no sort letter yet.
	 */
	public int getSectionForPosition(int position) {
		String sortStr = customers.get(position).getSortLetters();
		if (StringHelper.isEmpty(sortStr))
			return -1;
		return sortStr.toUpperCase(Locale.getDefault()).charAt(0);
	}

	/**
	 * Returns the first position whose sort letter is section (a character code, e.g. 'A'), or -1
	 * when no row has it.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			if (getSectionForPosition(i) == section) {
				return i;
			}
		}
		return -1;
	}

	class Holder {
		TextView textview_letter;
		TextView textview_name;
		TextView textview_phone;
	}
}
