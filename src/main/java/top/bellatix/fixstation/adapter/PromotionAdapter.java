/*
 * Lists shop promotions with title, description and active period, and marks each row's background
 * by publication state. Rows are inflated once and reused through a Holder tag that caches the
 * three text views. The background is set on the row view itself, not through the holder.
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
import top.bellatix.fixstation.datamodel.RS_SHOP_PROMOTION;

public class PromotionAdapter extends BaseAdapter {
    private List<RS_SHOP_PROMOTION> promotions;
    private Context context;

    /**
     * The list comes before the context here, the reverse of the other adapters' constructors.
     */
    public PromotionAdapter(List<RS_SHOP_PROMOTION> promotions, Context context) {
        this.promotions = promotions;
        this.context = context;
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public Object getItem(int position) {
        return promotions.get(position);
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
            // The row is inflated without a parent, so it is not attached here; the list view adds
            // it once getView returns it.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_promotion, null);
            holder.textviewtitle = (TextView) convertView.findViewById(R.id.textview_title);
            holder.textviewdesc = (TextView) convertView.findViewById(R.id.textview_desc);
            holder.textviewactivetime = (TextView) convertView.findViewById(R.id.textview_activetime);
            convertView.setTag(holder);
        }
        else {
            holder = (Holder) convertView.getTag();
        }

        RS_SHOP_PROMOTION promotion = promotions.get(position);
        holder.textviewtitle.setText(promotion.getPROMOTION_TITLE());
        holder.textviewdesc.setText(promotion.getPROMOTION_DESCRIPTION());
        // The period text is the start value, a tilde, then the end value, concatenated as they
        // are, so a null date prints as the word null.
        holder.textviewactivetime.setText(promotion.getSTART_DATE() + "~" + promotion.getEND_DATE());
        // Constant-first equals keeps a null state from throwing. Only these two state strings
        // choose a background image; any other state clears the one a recycled row had.
        if ("未发布".equals(promotion.getCURRENT_STATE()))
            convertView.setBackgroundResource(R.drawable.img_promotion_unpublish);
        else if ("已发布".equals(promotion.getCURRENT_STATE()))
            convertView.setBackgroundResource(R.drawable.img_promotion_published);
        else
            convertView.setBackgroundResource(0);
        return convertView;
    }

    class Holder {
        TextView textviewtitle;
        TextView textviewdesc;
        TextView textviewactivetime;

    }

}
