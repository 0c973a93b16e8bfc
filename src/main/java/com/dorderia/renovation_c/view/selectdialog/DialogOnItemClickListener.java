/*
 * Callback that receives the clicked option Button and its position index.
 */
package com.dorderia.renovation_c.view.selectdialog;

import android.widget.Button;

/**
 * 动作点击事件监听
 */
public interface DialogOnItemClickListener {
    void onItemClick(Button button, int index);
}
