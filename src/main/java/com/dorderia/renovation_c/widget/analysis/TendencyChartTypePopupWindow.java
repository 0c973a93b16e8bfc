/*
 * A dropdown popup that lists chart types and reports the picked one. The constructor inflates the
 * layout, sizes the window to 40% of the display width, and binds the given maps to a ListView
 * through SimpleAdapter. Each map must hold "typeName" for the row text and "type" for the
 * callback. A tap dismisses the popup and then, if a listener was set, passes both values from the
 * same map.
 */
package com.dorderia.renovation_c.widget.analysis;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleAdapter;

import com.dorderia.renovation_c.R;

import java.util.List;
import java.util.Map;

/**
 * 趋势图图标类型弹窗
 */
public class TendencyChartTypePopupWindow extends PopupWindow {
    public TendencyChartTypePopupWindow(Context context, final List<Map<String, String>> data) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.popup_window_tendency_chart_type, null);//设置自定义布局界面
        //设置界面
        this.setContentView(contentView);
        //设置宽度
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // For example, a display 1080 pixels wide gives a popup width of (int)(1080 * 0.4) = 432.
        this.setWidth((int) (point.x * 0.4));
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets a tap outside the popup close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new BitmapDrawable());
        //绑定类型列表的点击事件
        ListView listView = (ListView) contentView.findViewById(R.id.listView);
        String[] from = {"typeName"};
        int[] to = {R.id.tv_text};
        // Only the "typeName" key is shown, in tv_text. The adapter holds the same list the click
        // handler indexes, so position maps straight to the tapped map.
        SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.popup_window_tendency_chart_type_listview_item, from, to);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes even when no listener is set.
                dismiss();
                if (listener != null) {
                    Map<String, String> map = data.get(position);
                    listener.onTypeClick(map.get("type"), map.get("typeName"));
                }
            }
        });
    }

    private OnTypeClickListener listener;

    public void setOnTypeClickListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    public interface OnTypeClickListener {
        void onTypeClick(String type, String typeName);
    }
}
