/*
 * Feeds a grid of picked photos, one cell per bitmap, plus a trailing cell with an add icon while
 * fewer than three photos are present. getCount, getItem and getView all apply the same
 * three-photo test. That keeps the cell count, the item at a position and the drawn image in step.
 */
package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import top.bellatix.fixstation.R;

public class PhotoGridAdapter extends BaseAdapter {
    private List<Bitmap> bitmaps = null;
    private Context mContext = null;

    public PhotoGridAdapter(Context context, List<Bitmap> bitmaps) {
        mContext = context;
        this.bitmaps = bitmaps;
    }

    /**
     * Replaces the bitmap list and redraws the grid. The cell count can change by one here, as the
     * add cell appears or disappears.
     */
    public void updataSource(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // below three photos an extra "add" cell is shown
        return bitmaps.size() >= 3 ? bitmaps.size() : bitmaps.size() + 1;
    }

    /**
     * With two photos, positions 0 and 1 return their bitmaps and position 2 returns null, which
     * marks the add cell. With three or more photos, no position returns null.
     */
    @Override
    public Object getItem(int position) {
        return bitmaps.size() >= 3 ? bitmaps.get(position) : (position < bitmaps.size() ? bitmaps.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (null == convertView) {
            holder = new Holder();

            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        }
        else {
            holder = (Holder) convertView.getTag();
        }

        if (bitmaps.size() >= 3) {
            holder.img.setImageBitmap(bitmaps.get(position));
        }
        else if (position < bitmaps.size()) {
            holder.img.setImageBitmap(bitmaps.get(position));
        }
        else {
            holder.img.setImageResource(R.drawable.ic_img_add);
        }

        return convertView;
    }

    class Holder {
        ImageView img;
    }

}
