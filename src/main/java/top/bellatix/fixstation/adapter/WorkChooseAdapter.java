/*
 * Shows job dictionary entries as a checklist, one checkbox per entry, and keeps the checked state
 * on each entry rather than in the view. changeSelectState flips an entry's flag and rebinds.
 * getView then copies that flag onto the checkbox, so a recycled row always matches its entry.
 */
package top.bellatix.fixstation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import java.util.List;

import top.bellatix.fixstation.R;
import top.bellatix.fixstation.datamodel.SYS_DICTIONARY;

public class WorkChooseAdapter extends BaseAdapter {
    private Context context;
    private List<SYS_DICTIONARY> allJobs = null;

    public WorkChooseAdapter(Context context, List<SYS_DICTIONARY> objects) {
        this.context = context;
        allJobs = objects;
    }

    /**
     * Mutates the entry inside the caller's list, which is held by reference, so anyone else
     * holding that list sees the change.
     */
    public void changeSelectState(int position) {
        allJobs.get(position).changeSelectedFlag();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return allJobs.size();
    }

    /**
     * Returns the entry type instead of Object, so callers need no cast.
     */
    @Override
    public SYS_DICTIONARY getItem(int position) {
        return allJobs.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_checkbox, parent, false);
            holder.cb_item = (CheckBox) convertView.findViewById(R.id.cb_item);
            convertView.setTag(holder);
        }
        else {
            holder = (Holder) convertView.getTag();
        }

        holder.cb_item.setText(allJobs.get(position).getITEM_NAME());
        holder.cb_item.setChecked(allJobs.get(position).getSelectedFlag());
        return convertView;
    }

    class Holder {
        CheckBox cb_item;

    }

}
