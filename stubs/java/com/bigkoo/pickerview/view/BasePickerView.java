// Stand-in for Android-PickerView's BasePickerView: a bottom panel with wheels laid over the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public abstract class BasePickerView {
    protected final Context context;
    protected final LinearLayout wheels;
    private final FrameLayout root;
    private boolean cancelable = true;

    protected BasePickerView(Context context) {
        this.context = context;
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) dismiss();
            }
        });
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submit = new Button(context);
        submit.setText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });
        View gap = new View(context);
        bar.addView(cancel);
        bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        panel.addView(bar, new LinearLayout.LayoutParams(-1, -2));
        panel.addView(wheels, new LinearLayout.LayoutParams(-1, -2));
        root.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    protected abstract void onSubmit();

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void show() {
        if (isShowing()) return;
        ViewGroup content = (ViewGroup) ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
        // The panel appears and, in dismiss, disappears at once here, whereas the library slides
        // it in from the bottom and out again with animations.
        content.addView(root, new ViewGroup.LayoutParams(-1, -1));
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        if (isShowing()) ((ViewGroup) root.getParent()).removeView(root);
    }
}
