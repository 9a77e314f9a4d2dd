package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.List;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.datamodel.RS_SERVICE_CATALOG;

/**
 * Grid cells of the service catalog, each a checkbox with the service name. The selection lives in
 * each RS_SERVICE_CATALOG's SELECTED_FLAG, not in the views.
 */
public class ShopServiceChooseAdapter extends BaseAdapter {
	private Context mContext;
	private List<RS_SERVICE_CATALOG> services;

	public ShopServiceChooseAdapter(Context context, List<RS_SERVICE_CATALOG> services) {
		this.mContext = context;
		this.services = services;
	}

	/**
	 * Toggles the SELECTED_FLAG of the service at position and redraws. A null flag counts as not
	 * selected.
	 */
	public void SetSelectChange(int position) {
		RS_SERVICE_CATALOG service = services.get(position);
		if (service.getSELECTED_FLAG() == null) {
			service.setSELECTED_FLAG(false);
		}
		service.switchSELECTED_FLAG();
		notifyDataSetChanged();
	}

	/**
	 * The adapter's list itself, with the flags as the user left them.
	 */
	public List<RS_SERVICE_CATALOG> getServices() {
		return services;
	}

	@Override
	public int getCount() {
		return services.size();
	}

	@Override
	public Object getItem(int position) {
		return services.get(position);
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_choose, parent, false);
			holder.cb_service = (CheckBox) convertView.findViewById(R.id.cb_service);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		RS_SERVICE_CATALOG service = services.get(position);
		holder.cb_service.setText(service.getSERVICE_NAME());
		// Reapplied on every bind, so a recycled cell shows its own service's state.
		holder.cb_service.setChecked(Boolean.TRUE.equals(service.getSELECTED_FLAG()));
		return convertView;
	}

	class Holder {
		CheckBox cb_service;
	}
}
