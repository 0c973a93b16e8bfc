/*
 * List adapter for the project-picking dialog: one row per string, with a selector image marking
 * the single chosen row. setSelection and setData each change state and then call
 * notifyDataSetChanged, so the list redraws at once. Rows are recycled through a holder stored as
 * the view tag.
 */
package com.dorderia.renovation_c.widget.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;

import java.util.List;

public class DialogAdapter extends BaseAdapter {
    private Context context;
    private List<String> data;

    public DialogAdapter(Context context) {
        this.context = context;
    }

    /**
     * -1 means no row is selected, since list positions start at 0.
     */
    private int selectedPosition = -1;

    public void setSelection(int position)
    {
        selectedPosition = position;
        notifyDataSetChanged();
    }


    public void setData(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no data set, six rows are still reported. getView leaves their text untouched, so
        // they show the layout's defaults.
        return data == null ? 6 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder2;
        // A new row is inflated only when there is no recycled view. A reused row gets its holder
        // back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.project_select_dialog_item, parent, false);
            viewHolder2 = new ViewHolder2();
            viewHolder2.nameText = (TextView) convertView.findViewById(R.id.project_name);
            viewHolder2.selectorView = (ImageView) convertView.findViewById(R.id.selector);
            viewHolder2.lineView = convertView.findViewById(R.id.line);
            convertView.setTag(viewHolder2);
        } else {
            viewHolder2 = (ViewHolder2) convertView.getTag();
        }

        // Set on every bind, because a recycled row may carry the selected state from another
        // position.
        if (position == selectedPosition) {
            viewHolder2.selectorView.setSelected(true);
        } else {
            viewHolder2.selectorView.setSelected(false);
        }
        if (data != null && data.size()>0) {
            viewHolder2.nameText.setText(data.get(position));
        }
        return convertView;
    }

    class ViewHolder2 {
        TextView nameText;
        ImageView selectorView;
        View lineView;
    }
}
