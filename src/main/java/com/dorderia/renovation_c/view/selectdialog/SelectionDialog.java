/*
 * Builds a dialog pinned to the bottom of the screen, with an optional title, a vertical stack of
 * option buttons and a cancel button. Builder holds the settings and their defaults, and build()
 * passes it to the constructor, which inflates the layout, stretches the window to screen width
 * and makes the cancel button dismiss. Option buttons exist only after setDataList, which clears
 * earlier ones and calls buildViews to style the title and cancel button and to pick each button's
 * rounded-corner background by its position. Clicking an option records its index and forwards the
 * button and index to the Builder's listener.
 */
package com.dorderia.renovation_c.view.selectdialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.Utils;

import java.util.ArrayList;

public class SelectionDialog {
    /**
     * Kept rather than copied, so buildViews and the click handlers read the Builder's current
     * values each time they run.
     */
    private Builder builder;
    /**
     * show, dismiss and isShowing all delegate to this Dialog.
     */
    private Dialog dialog;//对话框
    /**
     * Taken from the Builder this dialog was built with.
     */
    private Context appContext;
    private View contentView;//获取Dialog布局
    private TextView titleView;
    /**
     * setDataList removes every child after the first one, so the first child of this container
     * survives each rebuild.
     */
    private LinearLayout itemContainer;// 中间选项Linearlayout
    private Button cancelButton;//取消按钮
    /**
     * Null until setDataList runs; setDataList replaces null with an empty list before buildViews
     * reads it.
     */
    private ArrayList<String> itemTexts;//动作名列表
    /**
     * Updated only when a listener is set, at the moment an option is clicked.
     */
    private int selectedIndex;//选中的动作索引

    public SelectionDialog(Builder mBuilder) {
        builder = mBuilder;
        appContext = mBuilder.context;
        //创建Dialog并设置样式主题
        dialog = new Dialog(appContext, R.style.bottomDialogStyle);
        //获取自定义Dialog布局
        contentView = View.inflate(appContext, R.layout.widget_bottom_dialog, null);
        dialog.setContentView(contentView);

        //调整dialog背景大小
        Window dialogWindow = dialog.getWindow();
        // Width is the screen width in pixels and gravity is bottom, so the dialog spans the full
        // width along the bottom edge.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = Utils.getScreenWidth(appContext);// 宽度为屏幕宽
        lp.gravity = Gravity.BOTTOM;// 设置对话框置底部显示
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The attributes are written back here so the width, gravity and height take effect on the
        // window.
        dialogWindow.setAttributes(lp);

        titleView = (TextView) contentView.findViewById(R.id.action_dialog_title);
        itemContainer = (LinearLayout) contentView.findViewById(R.id.action_dialog_linearlayout);
        cancelButton = (Button) contentView.findViewById(R.id.action_dialog_botbtn);
        // The cancel text is read once here, so changing it on the Builder after build() does not
        // affect this dialog.
        cancelButton.setText(builder.getCancleButtonText());
        //取消按钮点击事件
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 是否点击dialog外面可以dismiss
        dialog.setCanceledOnTouchOutside(builder.isTouchOutside());
    }

    /**
     * 安照config设置种种效果,渲染动作框
     */
    private void buildViews() {
        //动作框标题头，显示与否&style设置
        if (builder.getTitleVisible() == true) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(builder.getTitleText());
            titleView.setTextColor(builder.getTitleTextColor());
            titleView.setTextSize(builder.getTitleTextSize());
            // The cast requires the title's parent in the inflated layout to be a LinearLayout.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            // titleHeight is kept in dp (default 65) and converted to pixels only here.
            param.height = Utils.dipToPixels(appContext, builder.getTitleHeight());
            titleView.setLayoutParams(param);
            //如果指定了动作按钮们，那标题显示在顶上，圆角取上圆角
            if (itemTexts.size() != 0)
                titleView.setBackgroundResource(R.drawable.selector_widget_actiondialog_top);
                //如果没指定动作按钮们，那标题只有它自己，圆角随它一起爱咋咋
            else
                titleView.setBackgroundResource(R.drawable.selector_widget_actiondialog_single);
        } else {
            titleView.setVisibility(View.GONE);
        }

        //“取消”动作按钮显示与否
        if (builder.getCancleButtonVisible() == true) {
            // The cancel button uses the option text color, size and height, so it matches the
            // option buttons.
            cancelButton.setTextColor(builder.getItemTextColor());
            cancelButton.setTextSize(builder.getItemTextSize());
            // itemHeight is already in pixels because the Builder converts it on set, so it is
            // used without conversion.
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, builder.getItemHeight());
            // This 15 is passed as pixels, not converted from dp.
            param.topMargin = 15;
            cancelButton.setLayoutParams(param);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        //中间动作按钮根据动作名列表
        //只有一个按钮
        if (itemTexts.size() == 1) {
            // A single option gets index 0, and its background depends only on whether the title
            // is shown.
            final Button button = createItemButton(itemTexts.get(0), 0);
            //如果显示标题，那这个按钮在标题下面，取下圆角
            if (builder.getTitleVisible() == true)
                button.setBackgroundResource(R.drawable.selector_widget_actiondialog_bottom);
                //如果没显示标题，那这个按钮就是单独的它了
            else
                button.setBackgroundResource(R.drawable.selector_widget_actiondialog_single);
            itemContainer.addView(button);

        }
        //有两个或多个按钮，那最顶上的得是上圆角，最下面的得是下圆角，中间都是直角
        else if (itemTexts.size() > 1) {
            for (int index = 0; index < itemTexts.size(); index++) {
                final Button button = createItemButton(itemTexts.get(index), index);
                // Worked case: with the title hidden and three options, index 0 gets top, 1 gets
                // middle and 2 gets bottom; with the title shown, 0 and 1 get middle and 2 gets
                // bottom, because the title above already carries the top corners.
                if (builder.getTitleVisible() == false && index == 0)
                    button.setBackgroundResource(R.drawable.selector_widget_actiondialog_top);
                    //中间的取直角，最后一个取下圆角
                else if (index != (itemTexts.size() - 1)) {
                    button.setBackgroundResource(R.drawable.selector_widget_actiondialog_middle);
                } else
                    button.setBackgroundResource(R.drawable.selector_widget_actiondialog_bottom);
                // Buttons are appended after the first child of the container, in list order.
                itemContainer.addView(button);
            }
        }
    }

    /**
     * 创建一个动作按钮，返回Button
     */
    private Button createItemButton(final String text, final int index) {
        final Button button = new Button(appContext);
        button.setText(text);
        // The index travels on the button as its tag and is parsed back from the tag's text when
        // clicked.
        button.setTag(index);
        button.setTextColor(builder.getItemTextColor());
        button.setTextSize(builder.getItemTextSize());
        button.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, builder.getItemHeight()));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回调记录哪一个动作被点击了
                if (builder.getOnItemListener() != null) {
                    // With no listener the click does nothing and selectedIndex keeps its previous
                    // value.
                    selectedIndex = Integer.parseInt(button.getTag().toString());
                    builder.getOnItemListener().onItemClick(button, selectedIndex);
                }
            }
        });
        return button;
    }

    /**
     * 设置动作列表
     *
     * @param list ArrayList<String>
     */
    public void setDataList(ArrayList<String> list) {
        //清除所有在itemContainer的动作按钮
        int childCount = itemContainer.getChildCount();
        // Example: with 4 children, the 3 starting at position 1 are removed and only the first
        // stays; with 0 or 1 children nothing is removed.
        if (childCount > 1) {
            itemContainer.removeViewsInLayout(1, childCount - 1);
        }
        // The caller's list is kept by reference, and null becomes an empty list, which leaves
        // only the title (with the single background if shown) and no options.
        itemTexts = (list == null) ? new ArrayList<String>() : list;
        // Title and cancel button styling happen here too, so they only reflect the Builder after
        // a setDataList call.
        buildViews();
    }

    /**
     * 对话框于显示中？
     *
     * @return boolean
     */
    public boolean isShowing() {
        return dialog.isShowing();
    }

    /**
     * 显示对话框
     */
    public void show() {
        // If setDataList was never called, the dialog shows no option buttons and the title keeps
        // its layout defaults.
        dialog.show();
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 销毁对象
     */
    public void destoryDialog() {
        // After this, do not call setDataList on this dialog, because building the views uses
        // appContext.
        if (appContext != null)
            appContext = null;
    }

    /**
     * 动作对话框配置参数
     */
    public static class Builder {
        private boolean cancelButtonVisible;// 取消按钮显示与否
        private boolean titleVisible;// 标题显示与否
        /**
         * Stored in dp and converted when the views are built.
         */
        private int titleHeight;//标题栏高
        private String titleText;//标题栏提示文字
        /**
         * Holds a resolved color value, not a resource id.
         */
        private int titleTextColor;//标题文字颜色
        private float titleTextSize;//标题字号
        private DialogOnItemClickListener onItemListener;// 动作点击事件监听
        /**
         * Stored in pixels, because both the constructor and setItemHeight convert from dp.
         */
        private int itemHeight;// 动作高度
        private float itemWidth;// 动作宽度 0-1之间
        private int itemTextColor;// 动作文本颜色
        private float itemTextSize;// 动作字体大小
        private String cancelButtonText;//取消按钮文本
        private boolean touchOutside;//对话框失去焦点关闭对话框
        private Context context;

        /**
         * Keeps the context for the dialogs built from this Builder.
         */
        public Builder(Context context) {
            // The context must be non-null here, because the default colors and item height are
            // resolved from it at once.
            this.context = context;
            this.titleVisible = false;// 默认隐藏标题
            this.titleHeight = 65;// 标题高度
            this.titleText = "请选择";// 标题提示语
            this.titleTextColor = ContextCompat.getColor(context, R.color.black_light); //标题文本颜色
            this.titleTextSize = 13f;// 标题文字大小
            this.onItemListener = null;// 动作button监听事件
            // The default 45 dp is converted to pixels immediately, matching what setItemHeight
            // stores.
            this.itemHeight = Utils.dipToPixels(context, 45);// 动作高度
            this.itemWidth = 0.92f;// 动作宽度
            this.itemTextColor = ContextCompat.getColor(context, R.color.black_light); // 动作字体颜色
            this.itemTextSize = 14f;// 动作字体大小
            this.cancelButtonVisible = true;// 显示取消按钮
            this.cancelButtonText = "取消";
            this.touchOutside = true;
        }

        public boolean getCancleButtonVisible() {
            return cancelButtonVisible;
        }

        /**
         * 设置取消按钮可见性
         */
        public Builder setCancleButtonVisible(boolean cancelButtonVisible) {
            this.cancelButtonVisible = cancelButtonVisible;
            return this;
        }

        public boolean getTitleVisible() {
            return titleVisible;
        }

        public Builder setlTitleVisible(boolean titleVisible) {
            this.titleVisible = titleVisible;
            return this;
        }

        public int getTitleHeight() {
            return titleHeight;
        }

        /**
         * Takes dp, unlike setItemHeight's stored value; conversion to pixels happens in
         * buildViews.
         */
        public Builder setTitleHeight(int titleHeight) {
            this.titleHeight = titleHeight;
            return this;
        }

        public String getTitleText() {
            return titleText;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public int getTitleTextColor() {
            return titleTextColor;
        }

        public Builder setTitleTextColor(@ColorRes int titleTextColor) {
            // This takes a color resource id and resolves it at once against the Builder's context.
            this.titleTextColor = ContextCompat.getColor(context, titleTextColor);
            return this;
        }

        public float getTitleTextSize() {
            return titleTextSize;
        }

        /**
         * The int is stored as a float and later passed to TextView.setTextSize, which treats it
         * as scaled pixels.
         */
        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public DialogOnItemClickListener getOnItemListener() {
            return onItemListener;
        }

        public Builder setOnItemListener(DialogOnItemClickListener onItemListener) {
            this.onItemListener = onItemListener;
            return this;
        }

        public int getItemHeight() {
            return itemHeight;
        }

        /**
         * Converts dp to pixels at once, so getItemHeight returns pixels.
         */
        public Builder setItemHeight(int itemHeight) {
            this.itemHeight = Utils.dipToPixels(context, itemHeight);
            return this;
        }

        public float getItemWidth() {
            return itemWidth;
        }

        public Builder setItemWidth(float itemWidth) {
            this.itemWidth = itemWidth;
            return this;
        }

        public int getItemTextColor() {
            return itemTextColor;
        }

        /**
         * Resolves the color resource against the Builder's context at once, as setTitleTextColor
         * does.
         */
        public Builder setItemTextColor(@ColorRes int itemTextColor) {
            this.itemTextColor = ContextCompat.getColor(context, itemTextColor);
            return this;
        }

        public float getItemTextSize() {
            return itemTextSize;
        }

        public Builder setItemTextSize(int itemTextSize) {
            this.itemTextSize = itemTextSize;
            return this;
        }

        public String getCancleButtonText() {
            return cancelButtonText;
        }

        public Builder setCancleButtonText(String cancelButtonText) {
            this.cancelButtonText = cancelButtonText;
            return this;
        }

        public boolean isTouchOutside() {
            return touchOutside;
        }

        public Builder setCanceledOnTouchOutside(boolean touchOutside) {
            this.touchOutside = touchOutside;
            return this;
        }

        /**
         * 根据配置参数构造动作对话框
         *
         * @return SelectionDialog  动作对话框
         */
        public SelectionDialog build() {
            // Each call creates a new dialog that shares this Builder, so setters called later
            // still change what those dialogs' next setDataList draws.
            return new SelectionDialog(this);
        }
    }


}
