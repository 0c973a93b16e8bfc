/*
 * Lets the user edit their display name and save it to the server. onCreate loads the layout, then
 * fillName prefills the field from the "name" intent extra and shows the save button. Save calls
 * submitName, which sends the field text to updateName off the main thread and, on success,
 * broadcasts the returned User, returns the name to the caller and closes. Back closes without a
 * result.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.pojo.job.User;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Toaster;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyNameActivity extends BaseActivity {


    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView mRightTv;
    @BindView(R.id.et_modify_name)
    EditText mEtModifyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_name);
        fillName();
    }

    private void fillName() {
        mTitleTv.setText(R.string.str_modify_name);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setText(R.string.save);

        String name = getIntent().getStringExtra("name");
        mEtModifyName.setText(name);
    }


    @OnClick({R.id.back_rl, R.id.right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.right_tv:
                submitName();
                break;
        }
    }

    private void submitName() {
        showProgressDialog();
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // touch the dialog and views; the field text is sent as typed, and the subscription is
        // handed to the base class through addSubscription.
        addSubscription(AppClient.getInstance().getApiStores().updateName(mEtModifyName.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<User>() {
                    @Override
                    public void onSuccess(User user) {
                        dismissProgressDialog();
                        // A null user still dismisses the dialog but leaves the screen open, with
                        // no toast and no result.
                        if (null != user) {
                            // Subscribers registered under the "update_avatar" tag receive the
                            // updated User.
                            EventBus.getDefault().post(user, "update_avatar");
                            Toaster.showShort(ModifyNameActivity.this, "修改成功");
                            Intent intent = new Intent();
                            // The caller gets result code 1001 rather than RESULT_OK, with the
                            // name read again from the field and not from the response.
                            intent.putExtra("name", ModifyNameActivity.this.mEtModifyName.getText().toString());
                            setResult(1001, intent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure shows a fixed toast and keeps the screen open with the typed
                        // name intact.
                        dismissProgressDialog();
                        Toaster.showShort(ModifyNameActivity.this, "修改失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }
}
