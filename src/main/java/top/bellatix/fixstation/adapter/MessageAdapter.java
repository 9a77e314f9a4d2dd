/*
 * Binds a list of notices to list rows, one row per notice, built from the message item layout. A
 * row is inflated and its four text views are looked up only once. They are stored in a Holder
 * kept as the row's tag and reused when the list hands back a scrolled-off row. Each bind rewrites
 * every field, so no text or read marker from an earlier notice stays on a recycled row.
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
import top.bellatix.fixstation.datamodel.ICM_NOTICE_MASTER;

public class MessageAdapter extends BaseAdapter {
    private Context mContext;
    private List<ICM_NOTICE_MASTER> notices;


    /**
     * The list is kept by reference, not copied, so each bind reads whatever the caller's list
     * holds at that moment.
     */
    public MessageAdapter(Context context, List<ICM_NOTICE_MASTER> messages) {
        mContext = context;
        notices = messages;
    }
    @Override
    public int getCount() {
        return notices.size();
    }

    @Override
    public Object getItem(int position) {
        return notices.get(position);
    }

    /**
     * Every position reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (null == convertView) {
            holder = new Holder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false);
            holder.textview_title = (TextView) convertView.findViewById(R.id.textview_title);
            holder.textview_content = (TextView) convertView.findViewById(R.id.textview_content);
            holder.textview_time = (TextView) convertView.findViewById(R.id.textview_time);
            holder.textview_readfrag = (TextView) convertView.findViewById(R.id.textview_readfrag);
            
            convertView.setTag(holder);
        }
        else {
            holder = (Holder) convertView.getTag();
        }

        ICM_NOTICE_MASTER notice = notices.get(position);
        holder.textview_title.setText(notice.getNOTICE_TITLE());
        holder.textview_content.setText(notice.getNOTICE_CONTENT());
        holder.textview_time.setText(notice.getCREATION_DATE());
        
        // Unread notices show the marker and read ones hide it with GONE, which also frees its
        // space. Setting it both ways on every bind keeps a recycled row from showing the previous
        // notice's state.
        holder.textview_readfrag.setVisibility(notice.getReadFlag() ? View.GONE : View.VISIBLE);
        return convertView;
    }

    class Holder {
        TextView textview_title;
        TextView textview_content;
        TextView textview_time;
        TextView textview_readfrag;
    }

}
