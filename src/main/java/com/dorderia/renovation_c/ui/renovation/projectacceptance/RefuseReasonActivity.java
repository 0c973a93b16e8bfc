/*
 * Collects a reason for refusing an acceptance invitation and submits it to the server. onCreate
 * reads the acceptance detail id from the launching intent. Tapping the submit text checks that
 * the trimmed reason is not empty and calls submitRefusal. On a non-null response the activity
 * posts a RenovationEvent over RxBus, returns the response to its caller as a RESULT_OK result,
 * and finishes.
 */
package com.dorderia.renovation_c.ui.renovation.projectacceptance;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.renovation.AcceptInvitationBean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.rxbus.RxBus;
import com.dorderia.renovation_c.rxbus.event.RenovationEvent;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Toaster;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拒绝理由--Activity
 */
public class RefuseReasonActivity extends BaseActivity {
    @BindView(R.id.title_tv)
    TextView textViewTitle;
    @BindView(R.id.right_tv)
    TextView textViewRight;
    @BindView(R.id.et_refuse_reason)
    EditText mRefuseReason;
    private int acceptanceDetailId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_reason);
        textViewTitle.setText("拒绝理由");
        textViewRight.setVisibility(View.VISIBLE);
        textViewRight.setText("提交");
        textViewRight.setTextColor(Color.parseColor("#323232"));
        Intent intent = getIntent();
        // Defaults to 0 when the launching intent carries no id; the value is sent as it is with
        // the refusal.
        acceptanceDetailId = intent.getIntExtra("ACCEPTANCE_DETAIL_ID_KEY", 0);
        //注册RxBus
        RxBus.get().register(this);
    }

    @OnClick({R.id.back_rl, R.id.right_tv})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                this.finish();
                break;
            case R.id.right_tv:
                //获取输入框的拒绝理由
                String refuseReason = mRefuseReason.getText().toString().trim();
                // TextUtils.isEmpty treats both null and "" as empty, and trimming first means a
                // reason made only of spaces is rejected as well.
                if (!TextUtils.isEmpty(refuseReason)) {
                    submitRefusal(refuseReason);
                } else {
                    Toaster.showShort(mActivity, "拒绝理由不能为空!");
                }
                break;
            default:
                break;
        }
    }

    private void submitRefusal(String refuseReason) {
        // The dialog stays up until onFinish, which runs on both success and failure.
        showProgressDialog();
        addSubscription(AppClient.getInstance().getApiStores()
                .refusedAcceptanceInvitation(acceptanceDetailId, refuseReason, AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object model) {
                        handleRefuseResult((AcceptInvitationBean) model);
                    }

                    public void handleRefuseResult(AcceptInvitationBean acceptanceBean) {
                        if (acceptanceBean != null) {//访问成功
                            // Posted before finishing so subscribers for the NODE_ACCEPTANCE event
                            // can update while this screen closes.
                            RxBus.get().post(new RenovationEvent("NODE_ACCEPTANCE"));
                            Intent intent = new Intent();
                            // The response bean goes back to the caller under this key, which
                            // requires AcceptInvitationBean to be Parcelable or Serializable.
                            intent.putExtra("PARCELABLE_BEAN_KEY", acceptanceBean);
                            setResult(RESULT_OK, intent);
                            finish();
                        } else {
                            // A null body keeps the screen open with the typed reason so the user
                            // can submit again.
                            Toaster.showShortCommitFail(mActivity);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // On failure the screen also stays open, showing the server's message.
                        Toaster.showShort(mActivity, msg);
                    }

                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
