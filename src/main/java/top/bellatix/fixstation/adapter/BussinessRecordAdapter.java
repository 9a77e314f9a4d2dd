/*
 * Binds each business record to a row view, and reuses recycled rows through a Holder kept in the
 * view's tag. Every field passes through StringHelper.convertNull before it is shown, and the car
 * type and price texts are built from parts.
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
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datamodel.PM_BIZ_MASTER;

/**
 * Business record rows: customer, plate number, car, service, start time and price. Row i is
 * records.get(i); the list is kept by reference.
 */
public class BussinessRecordAdapter extends BaseAdapter {
	private Context mContext;
	private List<PM_BIZ_MASTER> records;

	public BussinessRecordAdapter(Context context, List<PM_BIZ_MASTER> records) {
		this.mContext = context;
		this.records = records;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Rows have no stable id, so every position reports 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		PM_BIZ_MASTER record = records.get(position);
		// A row is inflated only when none is recycled, and its six views are looked up once and
		// stored in the tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_business_record, parent, false);
			holder.textview_custom = (TextView) convertView.findViewById(R.id.textview_custom);
			holder.textview_carno = (TextView) convertView.findViewById(R.id.textview_carno);
			holder.textview_cartype = (TextView) convertView.findViewById(R.id.textview_cartype);
			holder.textview_service = (TextView) convertView.findViewById(R.id.textview_service);
			holder.textview_time = (TextView) convertView.findViewById(R.id.textview_time);
			holder.textview_price = (TextView) convertView.findViewById(R.id.textview_price);
			convertView.setTag(holder);
		} else {
			// A recycled row brings its Holder back. All six texts are set below, which overwrites
			// the values of the row it last showed.
			holder = (Holder) convertView.getTag();
		}
		holder.textview_custom.setText(StringHelper.convertNull(record.getCUSTOMER_NAME()));
		holder.textview_carno.setText(StringHelper.convertNull(record.getPLATE_NUMBER()));
		// Brand and model joined; a missing part is left out rather than shown as "null".
		String brand = StringHelper.convertNull(record.getBRAND_NAME());
		String model = StringHelper.convertNull(record.getMODEL_NAME());
		// Example: "Audi" and "A4" give "Audi - A4", "Audi" and "" give "Audi", and two empty
		// parts give "".
		holder.textview_cartype.setText(brand.length() > 0 && model.length() > 0 ? brand + " - " + model : brand + model);
		holder.textview_service.setText(StringHelper.convertNull(record.getBIZ_DESCRIPTION()));
		holder.textview_time.setText(StringHelper.convertNull(record.getSTART_TIME()));
		// An empty price shows nothing; otherwise it gets the yuan sign.
		String price = StringHelper.convertNull(record.getORDER_PRICE());
		// Example: a price of "350" is shown as "￥350".
		holder.textview_price.setText(price.length() > 0 ? "￥" + price : "");
		return convertView;
	}

	/**
	 * Caches the row's text views so that getView does not repeat findViewById.
	 */
	class Holder {
		TextView textview_custom;
		TextView textview_carno;
		TextView textview_cartype;
		TextView textview_service;
		TextView textview_time;
		TextView textview_price;
	}
}
