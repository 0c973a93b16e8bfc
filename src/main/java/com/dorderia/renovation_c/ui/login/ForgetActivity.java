/*
 * Password-reset screen: the user enters a phone number, requests a verification code for it, then
 * enters a new password twice and submits. A successful requestCode sets codeSent and starts a
 * 60-second countdown that blocks further requests until onFinish clears the flag. onClick runs a
 * chain of checks before calling resetPassword, which closes the screen on success. Listeners
 * installed by initEditKeyEvent keep each cursor at the end, colour each field's separator by
 * whether it has text, and restyle the submit button. initViews must run first because those
 * listeners use the views it finds.
 */
package com.dorderia.renovation_c.ui.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.NetCheckHelper;
import com.dorderia.renovation_c.utils.ToastUtils;
import com.dorderia.renovation_c.widget.PasswordTextWatcher;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 找回密码界面
 */
public class ForgetActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout backLayout;
    private TextView titleView;

    /**手机*/
    private EditText phoneEdit;
    /**验证码*/
    private EditText checkCodeEdit;
    /**新密码*/
    private EditText firstPasswordEdit;
    /**再次输入新密码*/
    private EditText secondPasswordEdit;
    /**第一个密码可见与不可见图片*/
    private ImageView firstEyeView;
    /**第二个密码可见与不可见图片*/
    private ImageView secondEyeView;
    /**验证码发送*/
    private TextView checkCodeView;
    /**提交*/
    private TextView submitView;

    /**
     * Underlines for the phone, code, first-password and second-password fields, in that order,
     * recoloured by changeStatusShow.
     */
    private View separator1,separator2,separator3,separator4;

    /**
     * Shared by both eye icons: while true the next tap shows both passwords as plain text, while
     * false it masks them, and each tap flips it.
     */
    private boolean passwordVisible = true;

    /** 验证码已发送 */
    private boolean codeSent = false;

    /**
     * Runs for 60 s with a tick each second; it is started only from requestCode's success and
     * cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so 45500 ms shows as 45 seconds.
            checkCodeView.setText((millisUntilFinished / 1000) + "秒后重发");
            checkCodeView.setBackgroundResource(R.drawable.rect_black_20);
        }

        @Override
        public void onFinish() {
            // Restores the button's idle label, text colour and background.
            checkCodeView.setText("获取验证码");
            checkCodeView.setTextColor(Color.parseColor("#888888"));
            checkCodeView.setBackgroundResource(R.drawable.rect_yellow_20);
            // Clearing codeSent is what lets the code button send a request again.
            codeSent = false;
            countDownTimer.cancel();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        initViews();
        initEditKeyEvent();
    }

    @Override
    protected void onDestroy() {
        // Cancelled before the views go away, since the timer's callbacks write to checkCodeView.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.back_rl);
        titleView = (TextView) findViewById(R.id.title_tv);
        phoneEdit = (EditText)findViewById(R.id.phone_et);
        checkCodeEdit = (EditText)findViewById(R.id.check_et);
        firstPasswordEdit = (EditText)findViewById(R.id.first_check_et);
        secondPasswordEdit = (EditText)findViewById(R.id.second_check_et);
        firstEyeView = (ImageView)findViewById(R.id.first_eye_iv);
        secondEyeView = (ImageView)findViewById(R.id.second_eye_iv);
        checkCodeView = (TextView)findViewById(R.id.check_tv);
        submitView=(TextView)findViewById(R.id.yes_tv);

        phoneEdit = (EditText)findViewById(R.id.phone_et);
        checkCodeEdit = (EditText)findViewById(R.id.check_et);

        //分割线
        separator1 = findViewById(R.id.view2);
        separator2 = findViewById(R.id.view3);
        separator3 = findViewById(R.id.view4);
        separator4 = findViewById(R.id.view5);

        titleView.setText("找回密码");

        backLayout.setOnClickListener(this);
        firstEyeView.setOnClickListener(this);
        secondEyeView.setOnClickListener(this);
        checkCodeView.setOnClickListener(this);
        submitView.setOnClickListener(this);
    }

    /**
     * 功能:点击事件处理
     */
    @Override
    public void onClick(View view) {
        // All five clickable views registered in initViews are routed here by id.
        switch (view.getId()){
            case R.id.back_rl:
                finish();
                break;
            case R.id.check_tv:
                // The network check comes first, so with no connection a toast appears even while
                // a countdown is running.
                if (!NetCheckHelper.isNetworkAvailable(getApplicationContext())) {
                    ToastUtils.ToastShort(ForgetActivity.this, "网络不可用,请检测网络!");
                } else if (!codeSent) {
                    // Only emptiness is checked; the number is sent as typed, without trimming.
                    if (!TextUtils.isEmpty(phoneEdit.getText().toString())) {
                        requestCode(phoneEdit.getText().toString());
                    } else {
                        ToastUtils.ToastShort(ForgetActivity.this, "手机号码为空");
                    }
                }
                break;
            case R.id.first_eye_iv:
            case R.id.second_eye_iv:
                // Whichever eye is tapped, both icons and both fields switch together.
                if(passwordVisible){
                    firstEyeView.setImageResource(R.drawable.view);
                    secondEyeView.setImageResource(R.drawable.view);
                    firstPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    secondPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    firstEyeView.setImageResource(R.drawable.off);
                    secondEyeView.setImageResource(R.drawable.off);
                    firstPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    secondPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                passwordVisible = !passwordVisible;
                break;
            case R.id.yes_tv:
                // Checks run in order and stop at the first failure with a single toast: phone,
                // code, both passwords present, passwords equal, then length. Values are not
                // trimmed, so spaces count as characters.
                if(!TextUtils.isEmpty(phoneEdit.getText().toString())){
                    if(!TextUtils.isEmpty(checkCodeEdit.getText().toString())){
                        if(!TextUtils.isEmpty(firstPasswordEdit.getText().toString())&&!TextUtils.isEmpty(secondPasswordEdit.getText().toString())){
                            if(firstPasswordEdit.getText().toString().equals(secondPasswordEdit.getText().toString())){
                                // Length must be 6 to 12 inclusive: "abcde" (5) fails, "abcdef"
                                // (6) passes, and 13 characters fail.
                                if(firstPasswordEdit.getText().toString().length()<6||firstPasswordEdit.getText().toString().length()>12){
                                    ToastUtils.ToastShort(ForgetActivity.this,"密码为6-12位");
                                }else{
                                    // Both password strings are sent; at this point they are
                                    // equal.
                                    resetPassword(phoneEdit.getText().toString(),checkCodeEdit.getText().toString(),firstPasswordEdit.getText().toString(),secondPasswordEdit.getText().toString());
                                }
                            }else{
                                ToastUtils.ToastShort(ForgetActivity.this,"密码不一致");
                            }
                        }else{
                            ToastUtils.ToastShort(ForgetActivity.this,"密码为空");
                        }
                    }else{
                        ToastUtils.ToastShort(ForgetActivity.this,"验证码为空");
                    }
                }else{
                    ToastUtils.ToastShort(ForgetActivity.this, "手机号码为空");
                }
                break;
        }
    }
    public void initEditKeyEvent(){
        // Each focus listener moves the cursor to the end of its field whenever focus changes,
        // whether gained or lost.
        phoneEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                phoneEdit.setSelection(phoneEdit.getText().toString().length());
            }
        });
        checkCodeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                checkCodeEdit.setSelection(checkCodeEdit.getText().toString().length());
            }
        });
        firstPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                firstPasswordEdit.setSelection(firstPasswordEdit.getText().toString().length());
            }
        });
        secondPasswordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                secondPasswordEdit.setSelection(secondPasswordEdit.getText().toString().length());
            }
        });
        // The phone watcher refreshes the separators both during and after a change; the button
        // and code-button styling wait for afterTextChanged, when the text is final.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStatusShow();
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The code button's background follows whether the phone field has non-blank text;
                // during a countdown the next tick sets it back to the black style.
                if(!"".equals(phoneEdit.getText().toString().trim())){
                    checkCodeView.setBackgroundResource(R.drawable.rect_yellow_20);
                }else{
                    checkCodeView.setBackgroundResource(R.drawable.rect_black_20);
                }
                changeStatusShow();
                setButtonStatus();
                phoneEdit.setSelection(phoneEdit.getText().toString().length());
            }
        });
        // Same pattern as the phone watcher, without touching the code button.
        checkCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeStatusShow();
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeStatusShow();
                setButtonStatus();
                checkCodeEdit.setSelection(checkCodeEdit.getText().toString().length());
            }
        });
        // PasswordTextWatcher's own handling runs first through super, and the overrides then
        // refresh the separators and the submit button. The refresh in beforeTextChanged still
        // sees the old text, so the one in afterTextChanged is the one that reflects the edit.
        firstPasswordEdit.addTextChangedListener(new PasswordTextWatcher(firstPasswordEdit) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                firstPasswordEdit.setSelection(firstPasswordEdit.getText().toString().length());
                changeStatusShow();
                setButtonStatus();
            }
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                firstPasswordEdit.setSelection(firstPasswordEdit.getText().toString().length());
                changeStatusShow();
                setButtonStatus();
            }
        });
        secondPasswordEdit.addTextChangedListener(new PasswordTextWatcher(secondPasswordEdit) {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                secondPasswordEdit.setSelection(secondPasswordEdit.getText().toString().length());
                changeStatusShow();
                setButtonStatus();
            }
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                secondPasswordEdit.setSelection(secondPasswordEdit.getText().toString().length());
                changeStatusShow();
                setButtonStatus();
            }
        });
    }

    /**功能:分割线改变
     * */
    public void changeStatusShow(){
        // Each separator takes the first colour when its field has any text, spaces included, and
        // the second when the field is empty.
        if(!TextUtils.isEmpty(phoneEdit.getText().toString())){
            separator1.setBackgroundColor(0xFFf5d247);
        }else{
            separator1.setBackgroundColor(0xFFd6d6d6);
        }
        if(!TextUtils.isEmpty(checkCodeEdit.getText().toString())){
            separator2.setBackgroundColor(0xFFf5d247);
        }else{
            separator2.setBackgroundColor(0xFFd6d6d6);
        }
        if(!TextUtils.isEmpty(firstPasswordEdit.getText().toString())){
            separator3.setBackgroundColor(0xFFf5d247);
        }else{
            separator3.setBackgroundColor(0xFFd6d6d6);
        }
        if(!TextUtils.isEmpty(secondPasswordEdit.getText().toString())){
            separator4.setBackgroundColor(0xFFf5d247);
        }else{
            separator4.setBackgroundColor(0xFFd6d6d6);
        }
    }

    /**功能:验证码发送
     * */
    private void requestCode(final String tel) {
        // The request runs on the io scheduler and its callbacks on the main thread, where the
        // view updates below must happen; the subscription is handed to addSubscription.
        addSubscription(AppClient.getInstance().getApiStores()
                .getPhoneCode( tel).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        // codeSent is set only on success, so after a failure the user can request
                        // again at once.
                        codeSent = true;
                        // The code button's text dims and its background fills while the countdown
                        // runs.
                        checkCodeView.setTextColor(Color.parseColor("#bbbbbb"));
                        checkCodeView.setBackgroundResource(R.drawable.rect_yellow_solid);
                        // The countdown starts only after the server accepts the request, so the
                        // 60 s lock is measured from the successful send.
                        countDownTimer.start();
                        ToastUtils.ToastShort(ForgetActivity.this,"验证码已发送！");
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.ToastShort(ForgetActivity.this, msg);
                    }
                    @Override
                    public void onFinish() {}
                }));
    }


    /**
     * 功能:修改新密码
     */

    private void resetPassword(String phone,String verifyCode,String pwd,String repwd) {
        // All four values go to findPsw in the order phone, code, password, repeated password.
        addSubscription(AppClient.getInstance().getApiStores()
                .findPsw(phone,verifyCode,pwd,repwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        // Success closes this screen, so the previous screen in the task comes
                        // back.
                        dismissProgressDialog();
                        finish();
                        ToastUtils.ToastShort(ForgetActivity.this, "密码重置成功!");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Failure keeps the screen open with the entered values, so the user can
                        // correct them and submit again.
                        dismissProgressDialog();
                        ToastUtils.ToastShort(ForgetActivity.this, "密码重置失败:" + msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                }));
    }

    /**
     * 功能： 根据输入切换提交按钮的状态
     * */
    public void setButtonStatus(){
        // Only restyles the button: it stays clickable either way, and onClick repeats the checks.
        // Fields holding only spaces count as empty here because of trim, unlike in onClick's
        // checks.
        if(!"".equals(phoneEdit.getText().toString().trim())&&!"".equals(checkCodeEdit.getText().toString().trim())
                &&!"".equals(firstPasswordEdit.getText().toString().trim())&&!"".equals(secondPasswordEdit.getText().toString().trim())){
            // The filled style with dark text marks all four fields as filled; the gray style with
            // light text marks at least one as blank.
            submitView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_yellow_solid_radius999));
            submitView.setTextColor(0xFF424242);
        }else{
            submitView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_gray_solid_radius999));
            submitView.setTextColor(0xFF999999);
        }
    }
}
