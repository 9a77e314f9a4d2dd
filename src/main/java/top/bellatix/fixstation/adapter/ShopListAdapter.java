/*
 * Lists shops with name, address, thumbnail and one action button. The button's label depends on
 * the action kind fixed when the adapter is built: -1 or any unknown value hides it, and
 * TYPE_STAFF and TYPE_SHOPKEEPER give it one of two labels. The adapter listens to every row's
 * button and hands the pressed view to the listener from the constructor. The receiver reads the
 * shop from the button's tag, which getView renews on every bind. Thumbnails load through the
 * shared Volley ImageLoader into a NetworkImageView.
 */
package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.List;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.common.StringHelper;
import top.bellatix.fixstation.datamodel.Rs_Shop_Master_View;

public class ShopListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private List<Rs_Shop_Master_View> ShopMasters;
    private ImageLoader imageLoader;
    private onItemButtonClickListener itemButtonClickListener;

    /**
     * Assigned only in the constructor, so every row of one adapter gets the same button
     * treatment.
     */
    private int actionType = -1;

    public static final int TYPE_STAFF = 0;
    public static final int TYPE_SHOPKEEPER = 1;

    public ShopListAdapter(Context mContext, List<Rs_Shop_Master_View> shopMasters, int actionType,
            onItemButtonClickListener itemButtonClickListener) {
        this.mContext = mContext;
        this.ShopMasters = shopMasters;
        imageLoader = AppContext.getImageLoader(mContext);

        this.actionType = actionType;
        this.itemButtonClickListener = itemButtonClickListener;
    }

    public void updateData(List<Rs_Shop_Master_View> shopMasters) {
        this.ShopMasters = shopMasters;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ShopMasters.size();
    }

    @Override
    public Object getItem(int position) {
        return ShopMasters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        Rs_Shop_Master_View shop = ShopMasters.get(position);
        if (null == convertView) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_add, parent, false);
            holder.textview_shopname = (TextView) convertView.findViewById(R.id.textview_shopname);
            holder.textview_shopaddr = (TextView) convertView.findViewById(R.id.textview_shopaddr);
            holder.img_shop = (NetworkImageView) convertView.findViewById(R.id.img_shop);
            holder.button_add = (Button) convertView.findViewById(R.id.button_add);

            holder.button_add.setOnClickListener(this);

            convertView.setTag(holder);
        }
        else {
            holder = (Holder) convertView.getTag();
        }
        // recycled rows must carry the shop of the current position
        holder.button_add.setTag(shop);
        holder.textview_shopname.setText(shop.getSHOP_NAME());
        holder.textview_shopaddr.setText(shop.getSHOP_ADDR());
        // NetworkImageView shows this placeholder while a request is pending and when the URL is
        // null.
        holder.img_shop.setDefaultImageResId(R.drawable.img_shop_nophoto_small);
        // An image is requested only when the shop has a file name. The URL is the shop image
        // folder followed by that name. Otherwise the placeholder shows, not a recycled row's image.
        if (!StringHelper.isEmpty(shop.getSHOP_IMG()))
            holder.img_shop.setImageUrl("http://203.0.113.10/FastFix/images/shopImages/" + shop.getSHOP_IMG(),
                    imageLoader);
        else
            holder.img_shop.setImageUrl(null, imageLoader);

        // The two known kinds change only the text and leave the visibility as the layout set it.
        // Since actionType never changes, no recycled row needs its visibility restored.
        switch (actionType) {
            case -1:
                holder.button_add.setVisibility(View.GONE);
                break;
            case TYPE_STAFF:
                holder.button_add.setText("加入");
                break;
            case TYPE_SHOPKEEPER:
                holder.button_add.setText("认领");
                break;
            default:
                holder.button_add.setVisibility(View.GONE);
                break;
        }

        return convertView;
    }

    /**
     * Runs for any row's button. The listener is called without a null check, so it must be set
     * whenever the button is visible.
     */
    @Override
    public void onClick(View view) {
        itemButtonClickListener.itemButtonClick(view);
    }

    class Holder {
        TextView textview_shopname;
        NetworkImageView img_shop;
        TextView textview_shopaddr;
        Button button_add;
    }

    public interface onItemButtonClickListener {
        public void itemButtonClick(View view);
    }
}
