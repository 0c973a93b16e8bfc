/*
 * Lists personnel roles. Row count and titles come from the personal_list string array, and names
 * come from a list of Person set through setData and matched by position. Rows with a non-empty
 * name can be tapped and report their position to the details listener, while other rows show
 * "--". A divider is visible only on rows 3 and 6.
 */
package com.dorderia.renovation_c.ui.renovation.mysite.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.renovation.mysite.PersonnelArrangementActivity;

import java.util.List;

public class PersonnelArrangementAdapter extends BaseAdapter {
    private Context context;
    private List<PersonnelArrangementActivity.Person> persons;
    private String[] titles;
    private onDetailsClickListener detailsClickListener;

    public PersonnelArrangementAdapter(Context context) {
        this.context = context;
        // Titles are loaded once here, so the row count stays fixed at the title count whatever
        // persons holds.
        titles = context.getResources().getStringArray(R.array.personal_list);
    }

    public void setOnDetailsClickListener(onDetailsClickListener clickListener) {
        this.detailsClickListener = clickListener;
    }

    /**
     * When the list is non-empty it needs an entry, which may be null, for every title position,
     * because getView calls persons.get(position) for each row.
     */
    public void setData(List<PersonnelArrangementActivity.Person> persons) {
        this.persons = persons;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId both return the position itself.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        PersonnelViewHolder holder;
        if (view == null) {
            holder = new PersonnelViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.activity_personnel_arrangement_item, parent, false);
            holder.titleView = (TextView) view.findViewById(R.id.title);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            holder.layoutView = view.findViewById(R.id.layout);
            holder.lineView = view.findViewById(R.id.v_line);
            view.setTag(holder);
        } else {
            holder = (PersonnelViewHolder) view.getTag();
        }
        // Only the fourth and seventh rows (positions 3 and 6) show the divider, and every other
        // row hides it explicitly because rows are recycled.
        if (position == 3 || position == 6) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
        holder.titleView.setText(titles[position]);
        // The listener is cleared first so a recycled row that last showed a named person does not
        // stay tappable when it now shows "--".
        holder.layoutView.setOnClickListener(null);
        // A null list, an empty list or a null entry all show "--" without a tap action.
        if (persons != null && persons.size() > 0 && persons.get(position) != null) {
            if (!TextUtils.isEmpty(persons.get(position).getName())) {
                holder.nameView.setText(persons.get(position).getName());
                holder.layoutView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (detailsClickListener != null) {
                            detailsClickListener.onDetailsClick(position);
                        }
                    }
                });
            } else {
                holder.nameView.setText("--");
            }
        } else {
            holder.nameView.setText("--");
        }
        return view;
    }

    class PersonnelViewHolder {
        TextView titleView;
        TextView nameView;
        View layoutView;
        View lineView;
    }

    public interface onDetailsClickListener {
        void onDetailsClick(int position);
    }
}
