/*
 * An ArrayAdapter over CropOption entries that inflates its own row layout and fills an icon and a
 * title. Recycled rows are reused through a Holder in the view's tag.
 */
package top.bellatix.fixstation.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import top.bellatix.fixstation.R;

/**
 * Rows of the crop apps to choose from: the app's icon and its title. Row i is options.get(i).
 */
public class CropOptionAdapter extends ArrayAdapter<CropOption> {
	/**
	 * This is the same list handed to super, so positions here match the ArrayAdapter's count.
	 */
	private ArrayList<CropOption> mOptions;
	private LayoutInflater mInflater;

	public CropOptionAdapter(Context context, ArrayList<CropOption> options) {
		super(context, R.layout.item_crop_option, options);
		mOptions = options;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.item_crop_option, parent, false);
			holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			// The Holder is stored so that a recycled row skips both findViewById calls.
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		// Icon and title are reset on every bind, so a recycled row never keeps the previous
		// option's values.
		CropOption item = mOptions.get(position);
		holder.iv_icon.setImageDrawable(item.icon);
		holder.tv_name.setText(item.title);
		return convertView;
	}

	class Holder {
		ImageView iv_icon;
		TextView tv_name;
	}
}
