/*
 * Binds each car catalog entry to a row that shows its model name. Recycled rows are reused
 * through a Holder stored in the view's tag. Rows are addressed by position in the list passed in,
 * which is kept by reference.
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
import top.bellatix.fixstation.datamodel.RS_CAR_CATALOG;

/**
 * Car model rows of one brand, one MODEL_NAME a row, in list order.
 */
public class CarTypeAdapter extends BaseAdapter {
	private Context mContext;
	private List<RS_CAR_CATALOG> catalogs;

	public CarTypeAdapter(Context context, List<RS_CAR_CATALOG> catalogs) {
		this.mContext = context;
		this.catalogs = catalogs;
	}

	@Override
	public int getCount() {
		return catalogs.size();
	}

	@Override
	public Object getItem(int position) {
		return catalogs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Entries have no stable id, so every position reports 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// Only a new row is inflated and looked up, because a recycled row carries its Holder.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_car_type, parent, false);
			holder.textview_model = (TextView) convertView.findViewById(R.id.textview_model);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// The text is set on every bind, so a recycled row shows its own model rather than the
		// previous one.
		holder.textview_model.setText(catalogs.get(position).getMODEL_NAME());
		return convertView;
	}

	class Holder {
		TextView textview_model;
	}
}
