/*
 * Changes the user's password through three fields: current, new and confirmation. initView looks
 * up the views by id and registers this activity as their click listener. initEditKeyEvent then
 * adds watchers that keep each field's underline color and the submit button's look in step with
 * the text, so it must run after initView. onClick toggles masking, closes on back, and on submit
 * validates the fields before modifyPassword sends them with the stored auth token; the progress
 * dialog opened in onClick is closed by the request callbacks.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.ToastUtils;
import com.dorderia.renovation_c.widget.PasswordTextWatcher;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ModifyPswActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout backLayout;
    private TextView titleView;
    private TextView commitView;

    private EditText pswOneEdit;
    private EditText pswTwoEdit;
    private EditText pswThreeEdit;
    private ImageView eyeOneView;
    private ImageView eyeTwoView;
    private ImageView eyeThreeView;
    private View lineOne, lineTwo, lineThree;
    /**
     * Both flags start true, meaning the next eye tap reveals the text; visibleTwo is shared by
     * the new and confirmation fields.
     */
    private boolean visibleOne = true;
    private boolean visibleTwo = true;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_psw);
        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);//获得本地信息
        initView();
        initEditKeyEvent();
    }


    public void initView() {
        backLayout = (RelativeLayout) findViewById(R.id.back_rl);
        titleView = (TextView) findViewById(R.id.title_tv);
        // commit_tv is the submit button; it stays clickable, because setButtonStatus only changes
        // its colors.
        commitView = (TextView) findViewById(R.id.commit_tv);

        pswOneEdit = (EditText) findViewById(R.id.psw_et_one);
        pswTwoEdit = (EditText) findViewById(R.id.psw_et_two);
        pswThreeEdit = (EditText) findViewById(R.id.psw_et_three);
        eyeOneView = (ImageView) findViewById(R.id.eye_iv_one);
        eyeTwoView = (ImageView) findViewById(R.id.eye_iv_two);
        eyeThreeView = (ImageView) findViewById(R.id.eye_iv_three);
        lineOne = findViewById(R.id.view2);
        lineTwo = findViewById(R.id.view3);
        lineThree = findViewById(R.id.view4);

        backLayout.setOnClickListener(this);
        titleView.setText("修改密码");

        eyeOneView.setOnClickListener(this);
        eyeTwoView.setOnClickListener(this);
        eyeThreeView.setOnClickListener(this);
        commitView.setOnClickListener(this);
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_rl://返回
                finish();
                break;
            case R.id.eye_iv_one://小眼睛状态切换
                // With visibleOne true, HideReturnsTransformationMethod shows plain text and the
                // view icon is set; the next tap restores masking with the off icon.
                if (visibleOne) {
                    eyeOneView.setImageResource(R.drawable.view);
                    pswOneEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    eyeOneView.setImageResource(R.drawable.off);
                    pswOneEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // The flag flips after the branch, so it records what the next tap will do.
                visibleOne = !visibleOne;

                break;
            // Either eye icon of the new-password pair toggles both fields together, so the new
            // and confirmation entries stay masked or shown in step.
            case R.id.eye_iv_two:
            case R.id.eye_iv_three:
                if (visibleTwo) {
                    eyeTwoView.setImageResource(R.drawable.view);
                    pswTwoEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                    eyeThreeView.setImageResource(R.drawable.view);
                    pswThreeEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    eyeTwoView.setImageResource(R.drawable.off);
                    pswTwoEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

                    eyeThreeView.setImageResource(R.drawable.off);
                    pswThreeEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                visibleTwo = !visibleTwo;

                break;
            case R.id.commit_tv://提交按钮
                // The order of checks decides which message appears: old empty, new empty,
                // mismatch, then length. The old-password and length checks use trimmed text,
                // matching the trimmed values the request sends.
                if (!TextUtils.isEmpty(pswOneEdit.getText().toString().trim())) {
                    // This check uses untrimmed text, so a new password made only of spaces passes
                    // here but then fails the length check, where its trimmed length is zero.
                    if (!TextUtils.isEmpty(pswTwoEdit.getText().toString())) {
                        // The comparison is on raw text, so "abc123 " and "abc123" differ here
                        // even though both would be sent as abc123.
                        if (pswTwoEdit.getText().toString().equals(pswThreeEdit.getText().toString())) {//新密码两次输入一致
                            // Bounds are inclusive: a trimmed length of 6 or 12 passes, while 5 or
                            // 13 shows the length message.
                            if (pswTwoEdit.getText().toString().trim().length() >= 6 && pswTwoEdit.getText().toString().trim().length() <= 12) {
                                showProgressDialog();
                                // The dialog opened just before is dismissed in either request
                                // callback.
                                modifyPassword(pswOneEdit.getText().toString().trim(), pswTwoEdit.getText().toString().trim(), pswThreeEdit.getText().toString().trim());
                            } else {
                                ToastUtils.ToastShort(ModifyPswActivity.this, "密码为6~12位");
                            }
                        } else {
                            ToastUtils.ToastShort(ModifyPswActivity.this, "新密码不一致");
                        }
                    } else {
                        ToastUtils.ToastShort(ModifyPswActivity.this, "新密码为空");
                    }
                } else {
                    ToastUtils.ToastShort(ModifyPswActivity.this, "原始密码为空");
                }
                break;
            default:
                break;
        }
    }


    private void modifyPassword(String oldPassword, String newPassword, String confirmNewPassword) {
        // The token is read from AuthManager at send time; the request runs on the io scheduler
        // and reports on the main thread.
        addSubscription(AppClient.getInstance().getApiStores().modifyPsw(oldPassword, newPassword, confirmNewPassword, AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        dismissProgressDialog();
                        ToastUtils.ToastShort(ModifyPswActivity.this, "修改密码成功!");
                        // Success closes the screen without setting a result.
                        finish();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgressDialog();
                        // The server's message is shown as it is, and the fields keep their text
                        // for another try.
                        ToastUtils.ToastShort(ModifyPswActivity.this, msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    /**
     * Each field gets the same pair of callbacks. beforeTextChanged sees the text from before the
     * edit, so afterTextChanged is the call that leaves the underline and button matching the
     * final text.
     */
    public void initEditKeyEvent() {
        pswOneEdit.addTextChangedListener(new PasswordTextWatcher(pswOneEdit) {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                // Moves the cursor to the end of the current text before each change.
                pswOneEdit
                        .setSelection(pswOneEdit.getText().toString().length());
                changeStatusShow();
                setButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable e) {
                super.afterTextChanged(e);
                // Keeps the cursor at the end after each edit, so typing continues from the end of
                // the field.
                pswOneEdit.setSelection(pswOneEdit.getText().toString().length());
                changeStatusShow();
                setButtonStatus();
            }
        });

        pswTwoEdit.addTextChangedListener(new PasswordTextWatcher(pswTwoEdit) {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                pswTwoEdit
                        .setSelection(pswTwoEdit.getText().toString().length());
                changeStatusShow();
                setButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable e) {
                super.afterTextChanged(e);
                pswTwoEdit.setSelection(pswTwoEdit.getText().toString().length());
                changeStatusShow();
                setButtonStatus();
            }
        });

        pswThreeEdit.addTextChangedListener(new PasswordTextWatcher(pswThreeEdit) {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                pswThreeEdit
                        .setSelection(pswThreeEdit.getText().toString().length());
                changeStatusShow();
                setButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable e) {
                super.afterTextChanged(e);
                pswThreeEdit.setSelection(pswThreeEdit.getText().toString().length());
                changeStatusShow();
                setButtonStatus();
            }
        });

    }

    /**
     * Emptiness here uses untrimmed text, so any character, even a space, switches a field's
     * underline to the filled color.
     */
    public void changeStatusShow() {
        if (!TextUtils.isEmpty(pswOneEdit.getText().toString())) {
            lineOne.setBackgroundColor(0xFFF5D247);
        } else {
            lineOne.setBackgroundColor(0xFFD6D6D6);
        }

        if (!TextUtils.isEmpty(pswTwoEdit.getText().toString())) {
            lineTwo.setBackgroundColor(0xFFF5D247);
        } else {
            lineTwo.setBackgroundColor(0xFFD6D6D6);
        }

        if (!TextUtils.isEmpty(pswThreeEdit.getText().toString())) {
            lineThree.setBackgroundColor(0xFFF5D247);
        } else {
            lineThree.setBackgroundColor(0xFFD6D6D6);
        }
    }


    public void setButtonStatus() {//改变提交按钮状态
        // Unlike changeStatusShow, this uses trimmed text, so a field holding only spaces gets a
        // filled underline but still leaves the button in the rect_gray_solid style; all three
        // fields must be non-blank for rect_yellow_solid.
        if ("".equals(pswOneEdit.getText().toString().trim()) || "".equals(pswTwoEdit.getText().toString().trim()) || "".equals(pswThreeEdit.getText().toString().trim())) {
            commitView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_gray_solid));
            commitView.setTextColor(0xFF999999);
        } else {
            commitView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_yellow_solid));
            commitView.setTextColor(0xFF424242);
        }
    }

}
