package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import top.bellatix.fixstation.R;

/**
 * One shop name a row, in the order of the shop pages, so row i switches to page i. The list is
 * kept by reference: the caller refills it and calls notifyDataSetChanged.
 */
public class ShopNameAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> shopNames;

	public ShopNameAdapter(Context context, List<String> shopNames) {
		this.mContext = context;
		this.shopNames = shopNames;
	}

	@Override
	public int getCount() {
		return shopNames.size();
	}

	@Override
	public Object getItem(int position) {
		return shopNames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_name, parent, false);
			holder.textview_shopname = (TextView) convertView.findViewById(R.id.textview_shopname);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.textview_shopname.setText(shopNames.get(position));
		return convertView;
	}

	class Holder {
		TextView textview_shopname;
	}
}
