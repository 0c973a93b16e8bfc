/*
 * Shows a list of locations and marks one chosen row with a check icon and selected state. setData
 * and setSelectedPosition only store values. getView reads both each time a row is drawn, so a
 * change shows only after the list is redrawn, e.g. through notifyDataSetChanged.
 */
package com.dorderia.renovation_c.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.message.bean.LocationBean;

import java.util.List;

public class MapPositionAdapter extends BaseAdapter {

    /**
     * Starts at 0, so the first location is marked until another position is set.
     */
    private int selectedPosition = 0;
    private Context context;
    private List<LocationBean> locationList;

    public MapPositionAdapter(Context context) {
        this.context = context;
    }


    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setData(List<LocationBean> data) {
        locationList = data;
    }

    @Override
    public int getCount() {
        return locationList == null ? 0 : locationList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not the LocationBean at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        PositionHolder viewHolder;
        if (view == null) {
            viewHolder = new PositionHolder();
            view = LayoutInflater.from(context).inflate(R.layout.position_item, parent, false);
            viewHolder.titleView = (TextView) view.findViewById(R.id.position_title);
            viewHolder.detailsView = (TextView) view.findViewById(R.id.position_details);
            viewHolder.chosenView = (ImageView) view.findViewById(R.id.position_chosed);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PositionHolder) view.getTag();
        }

        // Both branches set the selected, pressed and icon state, because recycled views keep the
        // state of the row they last showed. INVISIBLE rather than GONE keeps the icon's space, so
        // rows keep the same layout whether marked or not.
        if (selectedPosition == position) {
            view.setSelected(true);
            view.setPressed(true);
            viewHolder.chosenView.setVisibility(View.VISIBLE);
        } else {
            view.setSelected(false);
            view.setPressed(false);
            viewHolder.chosenView.setVisibility(View.INVISIBLE);
        }

        // An empty title or detail clears the view's current text.
        if (!"".equals(locationList.get(position).getPositionTitle())) {
            viewHolder.titleView.setText(locationList.get(position).getPositionTitle());
        } else {
            viewHolder.titleView.setText("");
        }
        if (!"".equals(locationList.get(position).getPositionDetails())) {
            viewHolder.detailsView.setText(locationList.get(position).getPositionDetails());
        } else {
            viewHolder.detailsView.setText("");
        }
        return view;
    }

    static class PositionHolder {
        TextView titleView;
        TextView detailsView;
        ImageView chosenView;
    }
}
