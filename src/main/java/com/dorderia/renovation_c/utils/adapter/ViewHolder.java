/*
 * Per-row cache for CommonAdapter. A holder is attached as the row view's tag when the row is
 * inflated, and found again through that tag when ListView recycles the row. It keeps each child
 * view it looks up, so findViewById runs once per id per row.
 */
package com.dorderia.renovation_c.utils.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * CommonAdapter 的行：缓存行内的控件
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;
    private int position;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        // Setting the tag here is what lets get recover this holder from a recycled convertView.
        convertView.setTag(this);
    }

    static ViewHolder get(View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder = convertView == null
                ? new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false))
                : (ViewHolder) convertView.getTag();
        // Updated on every bind, because a recycled holder still carries the position of the row
        // it showed before.
        holder.position = position;
        return holder;
    }

    View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The caller's expected type decides V, so asking for the wrong type fails with
        // ClassCastException at the call site.
        return (V) view;
    }

    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }
}
