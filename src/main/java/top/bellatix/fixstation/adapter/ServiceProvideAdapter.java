package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.List;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.datamodel.RS_SHOP_SERVICE;

/**
 * Grid cells of the services a shop provides, each a checkbox with the service name. The
 * selection lives in each RS_SHOP_SERVICE's selectedFlag.
 */
public class ServiceProvideAdapter extends BaseAdapter {
	private Context mContext;
	private List<RS_SHOP_SERVICE> services;

	public ServiceProvideAdapter(Context context, List<RS_SHOP_SERVICE> services) {
		this.mContext = context;
		this.services = services;
	}

	/**
	 * Toggles the selectedFlag of the service at position and redraws. A null flag counts as not
	 * selected.
	 */
	public void SetSelectChange(int position) {
		RS_SHOP_SERVICE service = services.get(position);
		if (service.getSelectedFlag() == null) {
			service.setSelectedFlag(false);
		}
		service.switchSelectedFlag();
		notifyDataSetChanged();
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_service_provide, parent, false);
			holder.cb_service = (CheckBox) convertView.findViewById(R.id.cb_service);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		RS_SHOP_SERVICE service = services.get(position);
		holder.cb_service.setText(service.getSERVICE_NAME());
		holder.cb_service.setChecked(Boolean.TRUE.equals(service.getSelectedFlag()));
		return convertView;
	}

	class Holder {
		CheckBox cb_service;
	}
}
