/*
 * Generic item-click callback; the dialog passes itself, the clicked view and the position.
 */
package com.dorderia.renovation_c.widget.dialog;

import android.view.View;

public interface DialogInterface {

    /**
     * 用来响应弹出框的item点击事件,暂时不能完全脱离Dialog独立使用
     */
    public interface OnItemClickListener<T> {
        public void onItemClick(T dialog, View view, int position);
    }
}
