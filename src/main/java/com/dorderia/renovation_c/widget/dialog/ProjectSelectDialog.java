/*
 * A centred list dialog for picking one string, configured through a chained Builder. The Builder
 * holds defaults (title text, color, size and visibility, outside-touch cancelling, and width and
 * height as fractions of the screen) and owns the list adapter. build() calls the constructor,
 * which inflates the layout, sizes the window from those fractions and then applies the Builder to
 * the views. A row tap marks that row in the adapter and forwards the dialog, view and position to
 * the Builder's listener.
 */
package com.dorderia.renovation_c.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.utils.Utils;

import java.util.List;

public class ProjectSelectDialog {
    private Dialog dialog;

    private Builder builder;

    private View dividerView;
    private View contentView;
    private TextView titleView;
    private ListView listView;

    /**
     * Window size is a fraction of the screen. With the default width 0.65 on a 1080-pixel-wide
     * screen, the dialog gets 702 pixels.
     */
    public ProjectSelectDialog(Builder builder) {
        this.builder = builder;
        dialog = new Dialog(this.builder.getContext(), R.style.NormalDialogStyle);
        contentView = View.inflate(this.builder.getContext(), R.layout.project_select_dialog, null);
        titleView = (TextView) contentView.findViewById(R.id.title);
        listView = (ListView) contentView.findViewById(R.id.listview);
        dividerView = contentView.findViewById(R.id.line);
        // The minimum height matches the window height below, so the content fills the window even
        // with few rows.
        contentView.setMinimumHeight((int) (Utils.getScreenHeight(this.builder.getContext()) * builder.getHeight()));
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (Utils.getScreenWidth(this.builder.getContext()) * builder.getWidth());
        params.height = (int) (Utils.getScreenHeight(this.builder.getContext()) * builder.getHeight());
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        // Runs last, because it needs the views found above and the dialog built.
        applyBuilder(builder);
    }

    private void applyBuilder(Builder builder) {
        dialog.setCanceledOnTouchOutside(builder.isTouchOutside()); // 设置点击Dialog外部任意区域关闭Dialog
        // Hiding the title also hides the divider under it, while showing it leaves the divider as
        // laid out.
        if (builder.getTitleVisible()) {
            titleView.setVisibility(View.VISIBLE);
        } else {
            dividerView.setVisibility(View.GONE);
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(builder.getTitleText());
        titleView.setTextColor(builder.getTitleTextColor());
        // TextView.setTextSize(float) reads the value in scaled pixels.
        titleView.setTextSize(builder.getTitleTextSize());


        listView.setAdapter(this.builder.getmAdapter());
        // The adapter is the Builder's own instance. Dialogs built from the same Builder share it,
        // and with it the data and the selected row.
        this.builder.getmAdapter().setData(this.builder.getDatas());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() { // ItemClick事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a listener, a tap neither marks the row nor does anything else.
                if (ProjectSelectDialog.this.builder.getOnItemClickListener() != null) {
                    ProjectSelectDialog.this.builder.getmAdapter().setSelection(position);
                    ProjectSelectDialog.this.builder.getOnItemClickListener().onItemClick(ProjectSelectDialog.this, view, position);
                }
            }
        });
    }

    /**
     * 显示
     */
    public void show() {
        dialog.show();
    }

    /**
     * 隐藏
     */
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * 获取Dialog
     */
    public Dialog getDialog() {
        return dialog;
    }

    public static class Builder {
        private Context context;
        private String titleText;
        private int titleTextColor;
        private boolean titleVisible;
        private int titleTextSize;

        /**
         * Created once in the Builder's constructor; the getter and the dialog hand out this same
         * instance.
         */
        private DialogAdapter adapter;
        private DialogInterface.OnItemClickListener<ProjectSelectDialog> onItemClickListener;

        private boolean touchOutside;

        private List<String> datas;

        /**
         * Fractions of the screen's height and width, not pixels.
         */
        private float height;
        private float width;

        /**
         * Sets every default. The context must be usable for resolving resources, since the title
         * color is looked up here.
         */
        public Builder(Context context) {
            this.context = context;
            this.adapter = new DialogAdapter(this.context);
            this.titleText = "选择项目";
            this.titleTextColor = ContextCompat.getColor(this.context, R.color.black_light);
            this.titleVisible = true;
            this.touchOutside = true;
            this.height = 0.23f;
            this.width = 0.65f;
            this.titleTextSize = 15;
        }

        public Context getContext() {
            return context;
        }

        public List<String> getDatas() {
            return datas;
        }

        public Builder setDatas(List<String> datas) {
            this.datas = datas;
            return this;
        }

        public DialogAdapter getmAdapter() {
            return adapter;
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

        /**
         * Takes a color resource id and resolves it at once, so getTitleTextColor returns a color
         * value, not the id.
         */
        public Builder setTitleTextColor(@ColorRes int titleTextColor) {
            this.titleTextColor = ContextCompat.getColor(context, titleTextColor);
            return this;
        }

        public boolean getTitleVisible() {
            return titleVisible;
        }

        public Builder setTitleVisible(boolean visible) {
            this.titleVisible = visible;
            return this;
        }

        public boolean isTouchOutside() {
            return touchOutside;
        }

        public Builder setCanceledOnTouchOutside(boolean flag) {
            this.touchOutside = flag;
            return this;
        }

        public DialogInterface.OnItemClickListener<ProjectSelectDialog> getOnItemClickListener() {
            return onItemClickListener;
        }

        public Builder setOnclickListener(DialogInterface.OnItemClickListener<ProjectSelectDialog> onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
            return this;
        }

        public int getTitleTextSize() {
            return titleTextSize;
        }

        public Builder setTitleTextSize(int titleTextSize) {
            this.titleTextSize = titleTextSize;
            return this;
        }

        public float getHeight() {
            return height;
        }

        public Builder setHeight(float height) {
            this.height = height;
            return this;
        }

        public float getWidth() {
            return width;
        }

        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        /**
         * Each call creates a new dialog and window from the Builder's current settings.
         */
        public ProjectSelectDialog build() {
            return new ProjectSelectDialog(this);
        }
    }
}
