/*
 * Menu screen with a fixed title, a back button and two rows, each opening another screen for the
 * same site project.
 */
package com.dorderia.renovation_c.ui.renovation.mysite;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.CreateComplaintsActivity;
import com.dorderia.renovation_c.ui.renovation.projectprogress.CustomerInforDetailsActivity;

public class MyHouseKeeperActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView textViewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_housekeeper);
        textViewTitle.setText("我的管家");
    }

    @OnClick({R.id.back_rl, R.id.rl_my_document, R.id.rl_complaint_opinion})
    void onClick(View v) {
        Intent intent;
        // Read on every click. It is -1 when the launching intent lacks the extra, and -1 is then
        // forwarded unchanged to both target screens.
        int SITE_PROJECT_ID_KEY = getIntent().getIntExtra("SITE_PROJECT_ID_KEY", -1);
        switch (v.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.rl_my_document:
                // The document row opens customer details through that activity's static helper,
                // passing the project id.
                CustomerInforDetailsActivity.toActivity(mActivity, SITE_PROJECT_ID_KEY);
                break;
            case R.id.rl_complaint_opinion:
                intent = new Intent(mActivity, CreateComplaintsActivity.class);
                // The id is passed under the same extra key this screen reads, so the complaint
                // screen gets the value this screen received.
                intent.putExtra("SITE_PROJECT_ID_KEY", SITE_PROJECT_ID_KEY);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
