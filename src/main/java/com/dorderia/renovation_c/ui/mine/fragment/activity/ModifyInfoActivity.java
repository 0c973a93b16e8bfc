/*
 * Shows a project's customer details for editing and returns the edited name and phone to the
 * caller. onCreate sets the layout and then calls fillInfo, which needs the views already bound to
 * the fields and a "projectBean" parcelable extra in the launching intent. onClick handles back,
 * which closes without setting a result, and save, which checks both fields and finishes with
 * RESULT_OK.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.renovation.negotiation.ProjectDetailsBean;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;

public class ModifyInfoActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @BindView(R.id.right_tv)
    TextView mCommit;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_project_name)
    TextView et_project_name;
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_constract)
    TextView et_constract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        fillInfo();
    }

    private void fillInfo() {
        textViewTitle.setText("修改信息");
        mCommit.setText("保存");
        mCommit.setVisibility(View.VISIBLE);


        // The launching intent must carry this extra, because every field below is read from it.
        ProjectDetailsBean projectBean = getIntent().getParcelableExtra("projectBean");

        et_name.setText(projectBean.getCustomerName());
        et_phone.setText(projectBean.getContactPhoneNumber());
        et_project_name.setText(projectBean.getProjectName());
        // The four parts are joined with no separator, so province A, city B, area C and detail D
        // show as ABCD.
        et_address.setText(projectBean.getProvinceRegionName() + projectBean.getCityRegionName() + projectBean.getAreaRegionName() + projectBean.getDetailedAddress());
        et_constract.setText(projectBean.getContractNumber());
    }

    @OnClick({R.id.back_rl, R.id.right_tv})
    void onClick(View view) {
        String name = null, phone = null;
        switch (view.getId()) {
            case R.id.back_rl:
                Utils.hideSoftInput(mActivity);
                finish();
                break;
            case R.id.right_tv:
                name = et_name.getText().toString();
                // Checks use untrimmed text, so only a zero-length field stops the save, and
                // because name is checked before phone, one toast appears at a time.
                if (TextUtils.isEmpty(name)) {
                    Toaster.showShort(mActivity, "姓名不能为空!");
                    return;
                }
                phone = et_phone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    Toaster.showShort(mActivity, "电话不能为空!");
                    return;
                }


                // Only name and phone go back in the result; the project name, address and
                // contract number shown on screen are not returned.
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);

                setResult(RESULT_OK, intent);
                Utils.hideSoftInput(mActivity);
                finish();
                break;

        }
    }

}
