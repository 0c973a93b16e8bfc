/*
 * Grid of four text labels in one row. A click listener receives the label's index in the array, 0
 * to 3: picture, camera, location, document.
 */
package com.dorderia.renovation_c.utils.chatui.userdef;

import android.content.Context;
import android.view.Gravity;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * The "+" panel of the chat input bar: 0 picture, 1 camera, 2 location, 3 document.
 */
public class SimpleUserDefAppsGridView extends GridView {

    public SimpleUserDefAppsGridView(Context context) {
        super(context);
        setNumColumns(4);
        setGravity(Gravity.CENTER);
        setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1,
                new String[]{"图片", "拍照", "位置", "文件"}));
    }

    /**
     * Only forwards to setOnItemClickListener, so calling either one replaces a listener set by
     * the other.
     */
    public void setMenuOnItemClickListener(AdapterView.OnItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
