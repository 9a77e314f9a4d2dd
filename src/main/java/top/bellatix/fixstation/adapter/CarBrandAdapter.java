/*
 * Shows car brands as rows with a logo and name, grouped under letter headers. getView shows a
 * row's initial only when that row is the first one whose upper-cased initial matches its own. The
 * grouping is correct only if the list is already sorted by initial. Logos load through a shared
 * Volley ImageLoader into NetworkImageView, which handles the request for each row.
 */
package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.baidu.navisdk.util.common.StringUtils;

import java.util.List;
import java.util.Locale;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datamodel.RS_CAR_BRAND;

public class CarBrandAdapter extends BaseAdapter {
	private Context mContext = null;
	private List<RS_CAR_BRAND> brands = null;
	/**
	 * A single loader from AppContext serves the logo request of every row.
	 */
	private ImageLoader imageLoader;

	public CarBrandAdapter(Context context, List<RS_CAR_BRAND> brands) {
		this.mContext = context;
		this.brands = brands;
		this.imageLoader = AppContext.getImageLoader(mContext);
	}

	@Override
	public int getCount() {
		return brands.size();
	}

	@Override
	public Object getItem(int position) {
		return brands.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RS_CAR_BRAND brand = brands.get(position);
		Holder viewHolder = null;
		if (convertView == null) {
			viewHolder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_carbrand, parent, false);
			viewHolder.textview_init = (TextView) convertView
					.findViewById(R.id.textview_init);
			viewHolder.image_brand = (NetworkImageView) convertView
					.findViewById(R.id.image_brand);
			viewHolder.textview_brand = (TextView) convertView
					.findViewById(R.id.textview_brand);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (Holder) convertView.getTag();
		}
		// With initials A, A, B, rows 0 and 2 show a header and row 1 does not, because the first
		// A is at index 0.
		int section = getSectionForPosition(position);
		if (position == getPositionForSection(section)) {
			viewHolder.textview_init.setVisibility(View.VISIBLE);
			viewHolder.textview_init.setText(brand.getBRAND_INITIAL());
		} else {
			// INVISIBLE rather than GONE keeps the header's space, so rows with and without a
			// header stay aligned.
			viewHolder.textview_init.setVisibility(View.INVISIBLE);
		}
		viewHolder.textview_brand.setText(brand.getBRAND_NAME());
		// An empty logo makes no image request and clears the logo a recycled row showed.
		if (StringHelper.isEmpty(brand.getBRAND_LOGO()))
			viewHolder.image_brand.setImageUrl(null, imageLoader);
		else {
			viewHolder.image_brand.setImageUrl(brand.getBRAND_LOGO(), imageLoader);
		}
		return convertView;
	}

	/**
	 * The section is the character code of the upper-cased initial, so "B" and "b" give 66. The
	 * initial must be non-empty, or charAt throws.
	 */
	public int getSectionForPosition(int position) {
		return brands.get(position).getBRAND_INITIAL().toUpperCase(Locale.getDefault()).charAt(0);
	}

	/**
	 * Linear scan from the top that returns the first index whose upper-cased initial equals
	 * section. Each getView call runs it once, so binding a row costs time in proportion to the
	 * list size.
	 */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			String sortStr = brands.get(i).getBRAND_INITIAL();
			// An empty initial stops the scan at once with -1, so rows after it never match; -1
			// never equals a position, so no header shows.
			if (StringUtils.isEmpty(sortStr))
				return -1;
			char firstChar = sortStr.toUpperCase(Locale.getDefault()).charAt(0);
			if (firstChar == section) {
				return i;
			}
		}
		// No brand has this initial.
		return -1;

	}

	class Holder {
		TextView textview_init;
		NetworkImageView image_brand;
		TextView textview_brand;
	}

}
