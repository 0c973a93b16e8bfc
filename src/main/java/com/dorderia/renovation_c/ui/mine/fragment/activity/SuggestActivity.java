/*
 * Screen for typing and sending a feedback text. onCreate sets the layout and fills the title bar.
 * A tap on submit sends the text only when it is not blank, and the back view closes the screen.
 * Sending shows a progress dialog and posts the text with the user's token on an IO thread. The
 * reply is handled on the main thread, where success closes the screen with a toast and failure
 * keeps it open.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.job.Suggest;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.ToastUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈
 */
public class SuggestActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.suggest_et)//意见
            EditText suggest_et;
    @BindView(R.id.title_tv)//标题
            TextView title_tv;
    @BindView(R.id.right_tv)//提交
            TextView commit_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        initView();
    }

    public void initView() {
        title_tv.setText("意见反馈");
        // right_tv doubles as the submit button on this screen, so it is made visible and labelled
        // here.
        commit_tv.setVisibility(View.VISIBLE);
        commit_tv.setText("提交");

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.back_rl, R.id.right_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_tv:
                // Only the trimmed text is tested, so input of spaces alone counts as empty and
                // shows a toast. The text sent is untrimmed, so " ok " goes out with its spaces.
                if (!"".equals(suggest_et.getText().toString().trim())) {
                    // The terminal and platform values are fixed strings passed to the request as
                    // they are.
                    submitSuggest("B_TERMINAL", "PLAFORM", suggest_et.getText().toString());
                } else {
                    ToastUtils.ToastShort(this, "请填写内容");

                }

                break;
            case R.id.back_rl:
                finish();
                break;
        }

    }

    /**
     * 提交用户意见
     *
     *
     * @param advice
     */
    private void submitSuggest(String terminal, String platform, String advice) {
        // The dialog is closed in onSuccess and onFailure, not in onFinish, which does nothing
        // here.
        showProgressDialog();
        // The token is read when the request is built, so the current login goes with it.
        Observable<HttpResponse<Suggest>> responseObservable = AppClient.getInstance().getApiStores().commitSuggest(terminal,
                platform, advice, AuthManager.getToken(mActivity));
        // subscribeOn keeps the network call off the main thread, and observeOn brings the
        // callbacks back to it, which the toasts and finish need.
        addSubscription(responseObservable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiCallback<Suggest>() {
                    @Override
                    public void onSuccess(Suggest model) {
                        handleSubmitSuccess(model);
                    }

                    private void handleSubmitSuccess(Suggest sugges) {
                        dismissProgressDialog();
                        ToastUtils.ToastShort(SuggestActivity.this, "上传意见成功!");
                        // Closing the screen on success discards the sent text.
                        finish();
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg) {
                        // A failed submit keeps the screen open so the typed text can be sent
                        // again.
                        dismissProgressDialog();
                        // When the server gives no message, a fixed failure text is shown instead
                        // of an empty toast.
                        ToastUtils.ToastShort(SuggestActivity.this, errorMsg != null ? errorMsg : "上传意见失败");
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }
}
