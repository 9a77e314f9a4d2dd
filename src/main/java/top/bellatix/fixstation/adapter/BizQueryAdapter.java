/*
 * Shows purchase requests as rows with the request text, requested quantity, vehicle, price floor
 * and ceiling, number of quotes received and delivery address. changeData swaps the list and
 * redraws. All of a row's text is built in getView from one PM_BIZ_QUERY, using labels prefixed or
 * appended to the raw values.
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
import top.bellatix.fixstation.datamodel.PM_BIZ_QUERY;

public class BizQueryAdapter extends BaseAdapter{
	private List<PM_BIZ_QUERY> queries = null;
	private Context mContext;
	
	public BizQueryAdapter(Context context,List<PM_BIZ_QUERY> queries){
		this.mContext = context;
		this.queries = queries;
	}
	
	/**
	 * Replaces the list reference and redraws all rows.
	 */
	public void changeData(List<PM_BIZ_QUERY> queries){
		this.queries = queries;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return queries.size();
	}

	@Override
	public Object getItem(int position) {
		return queries.get(position);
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
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bizquery, parent,false);
			holder.textview_desc = (TextView) convertView.findViewById(R.id.textview_desc);
			holder.textview_qty = (TextView) convertView.findViewById(R.id.textview_qty);
			holder.textview_car = (TextView) convertView.findViewById(R.id.textview_car);
			holder.textview_floor = (TextView) convertView.findViewById(R.id.textview_floor);
			holder.textview_ceiling = (TextView) convertView.findViewById(R.id.textview_ceiling);
			holder.textview_resqty = (TextView) convertView.findViewById(R.id.textview_resqty);
			holder.textview_addr = (TextView) convertView.findViewById(R.id.textview_addr);
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		// The item is fetched once and reused for every field below.
		PM_BIZ_QUERY current = queries.get(position);
		holder.textview_desc.setText(current.getNEED_DESC());
		// Prefixed with the label "需求数量：" (requested quantity); string concatenation turns a null
		// value into the text "null".
		holder.textview_qty.setText("需求数量："+current.getNEED_QTY());
		// The series part is added only when non-empty: brand "A", model "B", no series gives
		// "A-B"; with series "C" it gives "A-B-C".
		holder.textview_car.setText(current.getBRAND_NAME()+"-"+current.getMODEL_NAME()+(StringUtils.isNotEmpty(current.getSERIES_NAME())?"-"+current.getSERIES_NAME():""));
		holder.textview_floor.setText(current.getFLOOR_PRICE());
		holder.textview_ceiling.setText(current.getCEILING_PRICE());
		// Appends "家已报价" (suppliers have quoted), so 3 shows as "3家已报价".
		holder.textview_resqty.setText(current.getRESPONSE_QTY()+"家已报价");
		// Prefixed with the label "送货地址：" (delivery address).
		holder.textview_addr.setText("送货地址："+current.getNEED_LOCATION());
		return convertView;
	}
	
	class Holder{
		TextView textview_desc;
		TextView textview_qty;
		TextView textview_car;
		TextView textview_floor;
		TextView textview_ceiling;
		TextView textview_resqty;
		TextView textview_addr;
	}

}
