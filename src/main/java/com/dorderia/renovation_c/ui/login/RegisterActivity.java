/*
 * First company-registration screen: it collects company name, user name, phone, SMS code and
 * password, and its code button requests a verification code for the phone. Text watchers on all
 * five fields recolor each field's underline and the next button whenever text changes. After a
 * successful code request, isSend locks the code button until a 60-second countdown finishes. Next
 * validates each field in order. When all pass, it starts RegistNextActivity for a result with the
 * values as extras, and a RESULT_OK reply finishes this screen as well.
 */
package com.dorderia.renovation_c.ui.login;

import android.content.Intent;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Function:注册
 */
public class RegisterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the RegistNextActivity launch, matched again in onActivityResult.
     */
    public static final int RESULT_CODE = 1;
    private TextView titleView,nextView,sendCodeView;
    private RelativeLayout backLayout;
    private EditText companyEdit,userEdit,phoneEdit,checkEdit,secondCheckEdit;
    private ImageView secondEyeView;
    /**
     * True means the password is masked and the next eye tap reveals it; the flag flips on every
     * tap.
     */
    private boolean isShow = true;
    private View companyLine,userLine,phoneLine,checkLine,secondCheckLine;
    /**
     * Set by a successful code request and cleared in the countdown's onFinish; while it is true,
     * code-button taps do nothing.
     */
    private boolean isSend = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initViews();
    }

    private void initViews(){
        backLayout = (RelativeLayout) findViewById(R.id.back_rl);
        titleView = (TextView) findViewById(R.id.title_tv);
        nextView = (TextView) findViewById(R.id.next_tv);
        companyEdit = (EditText) findViewById(R.id.company_et);
        userEdit = (EditText) findViewById(R.id.user_et);
        phoneEdit = (EditText) findViewById(R.id.phone_et);
        checkEdit = (EditText) findViewById(R.id.check_et);
        secondCheckEdit = (EditText) findViewById(R.id.second_check_et);
        secondEyeView = (ImageView) findViewById(R.id.second_eye_iv);
        sendCodeView = (TextView) findViewById(R.id.check_tv);
        companyLine = findViewById(R.id.view1);
        userLine = findViewById(R.id.view2);
        phoneLine = findViewById(R.id.view3);
        checkLine = findViewById(R.id.view4);
        secondCheckLine = findViewById(R.id.view5);
        titleView.setText("公司注册");
        backLayout.setOnClickListener(this);
        nextView.setOnClickListener(this);
        secondEyeView.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);

        initEditKeyEvent();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_rl:
                finish();
                break;
            case R.id.check_tv:
                // The network check runs before the isSend check, so this toast can appear even
                // during a countdown.
                if (!NetCheckHelper.isNetworkAvailable(getApplicationContext())) {
                    ToastUtils.ToastShort(this, "网络不可用,请检测网络!");
                    break;
                }
                if (!isSend) {
                    // Only emptiness is checked; the phone text is sent as typed.
                    if(!TextUtils.isEmpty(phoneEdit.getText().toString())){
                        requestPhoneCode(phoneEdit.getText().toString());
                    }else{
                        ToastUtils.ToastShort(this,"手机号码为空");
                    }
                }
                break;
            case R.id.second_eye_iv:
                if (isShow){
                    //显示密码
                    secondEyeView.setImageResource(R.drawable.view);
                    // HideReturnsTransformationMethod shows plain text, while
                    // PasswordTransformationMethod masks it.
                    secondCheckEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    //隐藏密码
                    secondEyeView.setImageResource(R.drawable.off);
                    secondCheckEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                isShow = !isShow;
                break;
            case R.id.next_tv:
                // Checks run top to bottom and only the first failure is toasted. Example: if
                // company is filled but user name and phone are empty, only the user-name toast
                // shows. Emptiness here is untrimmed, so a field holding only spaces passes, while
                // setNextButtonStatus trims and keeps the button gray for it.
                if(!TextUtils.isEmpty(companyEdit.getText().toString())){
                    if(!TextUtils.isEmpty(userEdit.getText().toString())){
                        if(!TextUtils.isEmpty(phoneEdit.getText().toString())) {
                            if (!TextUtils.isEmpty(checkEdit.getText().toString())) {
                                if (!TextUtils.isEmpty(secondCheckEdit.getText().toString()) ){
                                    // Length is inclusive on both ends: 5 characters are rejected,
                                    // while 6 and 12 are accepted.
                                    if(secondCheckEdit.getText().toString().length()>=6 && secondCheckEdit.getText().toString().length()<=12){
                                        openRegistNext();
                                    }else {
                                        ToastUtils.ToastShort(this, "密码为6-12位");
                                    }

                                } else {
                                    ToastUtils.ToastShort(this, "密码为空");
                                }
                            }else{
                                ToastUtils.ToastShort(this,"验证码为空");
                            }
                        }else{
                            ToastUtils.ToastShort(this,"手机号为空");
                        }
                    }else{
                        ToastUtils.ToastShort(this,"用户名为空");
                    }
                }else{
                    ToastUtils.ToastShort(this,"公司名为空");
                }
                break;
        }
    }

    private void requestPhoneCode(String phone){
        //获取手机验证码
        addSubscription(AppClient.getInstance().getApiStores()
                .getPhoneCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onSuccess(String model) {
                        // isSend is set only on success, so after a failure the button stays
                        // usable for a retry.
                        isSend = true;
                        sendCodeView.setTextColor(Color.parseColor("#bbbbbb"));
                        sendCodeView.setBackgroundResource(R.drawable.rect_yellow_solid);
                        // The timer is a field initializer, created at construction, so it already
                        // exists before any click can reach this.
                        countDownTimer.start();
                        ToastUtils.ToastShort(RegisterActivity.this,"验证码已发送！");
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.ToastShort(RegisterActivity.this,"获取验证码失败,稍后再试");
                    }

                    @Override
                    public void onFinish() {

                    }
                })
        );
    }

    private void openRegistNext(){
        Intent intent = new Intent();
        intent.setClass(this,RegistNextActivity.class);
        // The phone becomes "username", the user name becomes "name", the password comes from
        // secondCheckEdit, and the SMS code is sent as "code".
        intent.putExtra("username",phoneEdit.getText().toString());
        intent.putExtra("name",userEdit.getText().toString());
        intent.putExtra("companyName",companyEdit.getText().toString());
        intent.putExtra("password",secondCheckEdit.getText().toString());
        intent.putExtra("code",checkEdit.getText().toString());
        startActivityForResult(intent,RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from this request closes the screen; backing out of RegistNextActivity
        // leaves the default cancelled result, so the user returns here with fields intact.
        if(requestCode == RESULT_CODE && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super so that its pending ticks stop updating sendCodeView
        // once the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * The countdown runs 60000 ms with a tick every 1000 ms. The label uses integer seconds: 59999
     * / 1000 = 59, so it reads "59秒后重发".
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            sendCodeView.setText(millisUntilFinished / 1000 + "秒后重发");
            sendCodeView.setBackgroundResource(R.drawable.rect_black_20);
        }

        @Override
        public void onFinish() {
            // Restores the label, white text and yellow background, then clears isSend so the next
            // tap can request a new code.
            sendCodeView.setText("获取验证码");
            sendCodeView.setTextColor(Color.parseColor("#ffffff"));
            sendCodeView.setBackgroundResource(R.drawable.rect_yellow_20);
            isSend = false;
            countDownTimer.cancel();
        }
    };

    public void initEditKeyEvent(){
        // Each watcher calls changeStatusShow in onTextChanged and again in afterTextChanged;
        // setNextButtonStatus runs only after the change is applied.
        companyEdit.addTextChangedListener(new TextWatcher() {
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
                setNextButtonStatus();
            }
        });

        userEdit.addTextChangedListener(new TextWatcher() {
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
                setNextButtonStatus();
            }
        });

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
                // The phone watcher also recolors the code button: yellow when the trimmed phone
                // is non-empty, black otherwise; onTick sets black again every second during a
                // countdown.
                if(!"".equals(phoneEdit.getText().toString().trim())){
                    sendCodeView.setBackgroundResource(R.drawable.rect_yellow_20);
                }else {
                    sendCodeView.setBackgroundResource(R.drawable.rect_black_20);
                }
                changeStatusShow();
                setNextButtonStatus();
            }
        });

        checkEdit.addTextChangedListener(new TextWatcher() {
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
                setNextButtonStatus();
            }
        });

        secondCheckEdit.addTextChangedListener(new TextWatcher() {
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
                setNextButtonStatus();
            }
        });
    }

    //根据控件状态显示界面
    public void changeStatusShow(){
        //公司
        if(!TextUtils.isEmpty(companyEdit.getText().toString())){
            // Every underline follows the same rule: yellow when its field is non-empty
            // (untrimmed), gray when it is empty.
            companyLine.setBackgroundColor(0xfff5d247);
        }else{
            companyLine.setBackgroundColor(0xffd6d6d6);
        }
        //名字
        if(!TextUtils.isEmpty(userEdit.getText().toString())){
            userLine.setBackgroundColor(0xfff5d247);
        }else{
            userLine.setBackgroundColor(0xffd6d6d6);
        }
        //手机
        if(!TextUtils.isEmpty(phoneEdit.getText().toString())){
            phoneLine.setBackgroundColor(0xfff5d247);
        }else{
            phoneLine.setBackgroundColor(0xffd6d6d6);
        }
        //验证码
        if(!TextUtils.isEmpty(checkEdit.getText().toString())){
            checkLine.setBackgroundColor(0xfff5d247);
        }else{
            checkLine.setBackgroundColor(0xffd6d6d6);
        }
        //密码
        if(!TextUtils.isEmpty(secondCheckEdit.getText().toString())){
            secondCheckLine.setBackgroundColor(0xfff5d247);
        }else{
            secondCheckLine.setBackgroundColor(0xffd6d6d6);
        }
    }

    //根据控件状态设置按钮颜色
    public void setNextButtonStatus(){
        // Fields are trimmed here, so if any one is blank or whitespace-only, the button turns
        // gray; it stays clickable, and onClick does the real validation.
        if ("".equals(companyEdit.getText().toString().trim())
                || "".equals(userEdit.getText().toString().trim())
                || "".equals(phoneEdit.getText().toString().trim())
                || "".equals(checkEdit.getText().toString().trim())
                || "".equals(secondCheckEdit.getText().toString().trim())){
            nextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_gray_solid));
            nextView.setTextColor(0xff999999);
        }else{
            nextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_yellow_solid));
            nextView.setTextColor(0xff424242);
        }
    }
}
