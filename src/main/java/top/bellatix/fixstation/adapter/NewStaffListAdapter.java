/*
 * Shows staff members as rows with a name, a phone number and two buttons, and passes each button
 * press to a listener given at construction. The adapter itself is the click listener of both
 * buttons on every row, and it forwards the pressed view unchanged. The receiver finds the staff
 * member from the tag that getView puts on that button, and can tell the two buttons apart by view
 * id. Listeners are attached only when a row is first inflated, while the tags are renewed on
 * every bind.
 */
package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.datamodel.RsShopMechanicView;

public class NewStaffListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context mContext;
    private List<RsShopMechanicView> staffs;
    private onItemButtonClickListener itemButtonClickListener;

    public NewStaffListAdapter(Context mContext, List<RsShopMechanicView> staffs,
            onItemButtonClickListener itemButtonClickListener) {
        this.mContext = mContext;
        this.staffs = staffs;
        this.itemButtonClickListener = itemButtonClickListener;

    }

    /**
     * Swaps in a new list and asks the list view to rebind the visible rows; the old list is no
     * longer read.
     */
    public void updateData(List<RsShopMechanicView> staffs) {
        this.staffs = staffs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return staffs.size();
    }

    @Override
    public Object getItem(int position) {
        return staffs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        final RsShopMechanicView staff = staffs.get(position);
        if (null == convertView) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_staff_new, parent, false);
            holder.textview_name = (TextView) convertView.findViewById(R.id.textview_name);
            holder.textview_phone = (TextView) convertView.findViewById(R.id.textview_phone);
            holder.button_agree = (Button) convertView.findViewById(R.id.button_agree);
            holder.button_reject = (Button) convertView.findViewById(R.id.button_reject);

            holder.button_agree.setOnClickListener(this);
            holder.button_reject.setOnClickListener(this);

            convertView.setTag(holder);
        }
        else {
            holder = (Holder) convertView.getTag();
        }
        // recycled rows must carry the staff of the current position
        holder.button_agree.setTag(staff);
        holder.button_reject.setTag(staff);
        holder.textview_name.setText(staff.getUSER_NAME());
        holder.textview_phone.setText(staff.getMOBILE_NO());
        return convertView;
    }

    /**
     * The listener is called without a null check, so it must be non-null whenever a button can be
     * pressed.
     */
    @Override
    public void onClick(View view) {
        itemButtonClickListener.itemButtonClick(view);
    }

    class Holder {
        TextView textview_name;
        TextView textview_phone;
        Button button_agree;
        Button button_reject;
    }

    /**
     * Receives the pressed button itself, which carries its row's staff object as its tag.
     */
    public interface onItemButtonClickListener {
        public void itemButtonClick(View view);
    }

}
