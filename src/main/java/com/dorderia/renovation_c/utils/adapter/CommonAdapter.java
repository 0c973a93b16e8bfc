/*
 * Base for ListView adapters with a single row layout. It owns the item list and gets each row,
 * new or recycled, from ViewHolder.get. The subclass's convert then fills that row with its item.
 * Every change through setDatas, addDatas or clearDatas calls notifyDataSetChanged, so the list
 * redraws.
 */
package com.dorderia.renovation_c.utils.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一行布局的列表适配器：子类只需在 convert 中填充一行
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Owned by the adapter: addAll copies the elements of callers' lists in, so later changes to
     * those lists don't reach it.
     */
    protected List<T> mDatas = new ArrayList<>();
    private final int layoutId;

    public CommonAdapter(Context context, int layoutId) {
        this.mContext = context;
        this.layoutId = layoutId;
    }

    public abstract void convert(ViewHolder holder, T item);

    public void setDatas(List<T> datas) {
        mDatas.clear();
        // Clearing first and then reusing addDatas means a replace triggers only one notify.
        addDatas(datas);
    }

    public void addDatas(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearDatas() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids don't stay with an item when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(convertView, parent, layoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }
}
