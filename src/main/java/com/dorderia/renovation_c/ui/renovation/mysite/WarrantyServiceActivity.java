/*
 * Warranty service screen. It sets a fixed title, and on a tap the back area closes the screen,
 * while the my-document and complaint rows only show a "stay tuned" toast.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Toaster;

/***
 * 保修服务页面
 */
public class WarrantyServiceActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warranty_service);
        // initData writes to textViewTitle, so it must run after the layout is set.
        initData();
    }

    private void initData() {
        textViewTitle.setText("保修服务");
    }

    @OnClick({R.id.back_rl, R.id.rl_my_document, R.id.rl_complaint_opinion})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.rl_my_document:
                Toaster.showShort(mActivity,"敬请期待");
                break;
            case R.id.rl_complaint_opinion:

                Toaster.showShort(mActivity,"敬请期待");
                break;
        }
    }
}
