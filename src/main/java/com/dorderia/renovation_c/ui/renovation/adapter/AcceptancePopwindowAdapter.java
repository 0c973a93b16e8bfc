/*
 * Fills the rows of a popup list with plain strings, writing each one into the row's text view
 * through CommonAdapter's convert callback.
 */
package com.dorderia.renovation_c.ui.renovation.adapter;

import android.content.Context;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.adapter.CommonAdapter;
import com.dorderia.renovation_c.utils.adapter.ViewHolder;

/**
 * 填充阶段节点适配器
 */

public class AcceptancePopwindowAdapter extends CommonAdapter<String> {

    public AcceptancePopwindowAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder helper, String item) {
        // A null string leaves the row's text unchanged.
        if (item != null) {
            helper.setText(R.id.tv_popwindow_text, item);
        }
    }

}
