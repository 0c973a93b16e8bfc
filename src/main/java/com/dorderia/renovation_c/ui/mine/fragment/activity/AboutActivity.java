/*
 * Runs the About screen, which shows the installed version name, social-account text and a service
 * hotline loaded from the backend, plus a version row that can start an in-app update. onCreate
 * inflates the layout and wires the views. It also registers a download broadcast receiver and
 * starts two independent requests: an OkGo POST for the latest version info and an Rx call for the
 * about data. The version response fills appVersion, which a click on the version row compares
 * against the installed code to choose between a toast and UpdateAppUtil's check. That utility and
 * the receiver call back into this class to create, advance and close a progress dialog. Tapping
 * the hotline requests CALL_PHONE and dials serviceHotline once it is granted.
 */
package com.dorderia.renovation_c.ui.mine.fragment.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.appupdate.DownLoadBroadcastReceiver;
import com.dorderia.renovation_c.appupdate.UpdateAppUtil;
import com.dorderia.renovation_c.appupdate.UpdateConstants;
import com.dorderia.renovation_c.pojo.AppVersion.AppVersion;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.pojo.login.AboutUsBeean;
import com.dorderia.renovation_c.retrofit.ApiCallback;
import com.dorderia.renovation_c.retrofit.AppClient;
import com.dorderia.renovation_c.ui.BaseActivity;
import com.dorderia.renovation_c.utils.Convert;
import com.dorderia.renovation_c.utils.ToastUtils;
import com.dorderia.renovation_c.utils.Toaster;
import com.dorderia.renovation_c.utils.Utils;
import com.dorderia.renovation_c.widget.DownLoadProgressDialog;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.StringCallback;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutActivity extends BaseActivity implements View.OnClickListener, DownLoadBroadcastReceiver.OnDownLoadListener, UpdateAppUtil.OnUpdateUtilListener {
    private RelativeLayout backRl;
    private TextView titleTv;
    private TextView versionLabelTv;
    private RelativeLayout versionRl;
    private TextView versionTv;
    /**
     * These three fields are set by the generated view binder rather than findViewById, which is
     * why they are package-visible. service_hont_line_tv must already be bound when initView sets
     * its click listener.
     */
    @BindView(R.id.wechat_tv)
    TextView wechat_tv;
    @BindView(R.id.weibo_tv)
    TextView weibo_tv;
    @BindView(R.id.service_hont_line_tv)
    TextView service_hont_line_tv;


    /**
     * Latest version info from the last successful version request. While it is null, a click on
     * the version row skips the up-to-date toast and goes straight to the update check.
     */
    private AppVersion appVersion;
    /**
     * 升级提示的新版本下载进度显示的对话框
     */
    private DownLoadProgressDialog downLoadProgressDialog = null;

    /**
     * 应用更新的下载广播监听
     */
    private DownLoadBroadcastReceiver downLoadReceiver = null;

    /**
     * 版本升级工具类
     */
    private UpdateAppUtil updateAppUtil = null;

    /**
     *  客服电话
     */
    private String serviceHotline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // initView registers the receiver and fires the version request, then loadAboutInfo shows
        // the progress dialog and starts the about request.
        initView();
        loadAboutInfo();
    }


    public void initView() {
        backRl = (RelativeLayout) findViewById(R.id.back_rl);
        titleTv = (TextView) findViewById(R.id.title_tv);
        versionLabelTv = (TextView) findViewById(R.id.v_tv);

        versionRl = (RelativeLayout) findViewById(R.id.version_rl);
        versionTv = (TextView) findViewById(R.id.version_tv);
        //获取版本号
        String versionNuId = getVersionName();
        // getVersionName returns null when the package lookup fails, and the label then keeps its
        // layout text; a version name of 2.1.0 is shown as V2.1.0.
        if (versionNuId != null && !"".equals(versionNuId)) {
            versionLabelTv.setText("V" + versionNuId);
        }
        backRl.setOnClickListener(this);
        versionRl.setOnClickListener(this);
        service_hont_line_tv.setOnClickListener(this);
        titleTv.setText("关于示例公司");

        downLoadReceiver = new DownLoadBroadcastReceiver();
        if(null != downLoadReceiver) {
            downLoadReceiver.setOnDownLoadListener(this);
            // Passing this as the listener lets the receiver drive the progress dialog through
            // downLoading, downLoadOK and downLoadError; onDestroy unregisters it.
            registerReceiver(downLoadReceiver, downLoadReceiver.getIntentFilter());
        }


        // The result reaches appVersion and the version row asynchronously, possibly after the
        // user can already tap the row.
        requestVersionWithTest(getPackageName(), UpdateConstants.IS_TEST_VERSION);
    }

    private void loadAboutInfo() {
        // The dialog is dismissed only in onFinish.
        showProgressDialog();
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // so the TextViews can be updated from the callbacks.
        addSubscription(AppClient.getInstance().getApiStores().findAbountApp(AuthManager.getToken(mActivity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The cast expects ApiCallback to hand over the about data as
                        // AboutUsBeean; a null result produces the load-failure toast instead.
                        AboutUsBeean bean = (AboutUsBeean) result;
                        showAboutInfo(bean);
                    }
                    private void showAboutInfo(AboutUsBeean bean){
                        if(null != bean){
                            wechat_tv.setText(bean.getWechat());
                            weibo_tv.setText(bean.getWeibo());
                            service_hont_line_tv.setText(bean.getServiceHotline());
                            // Kept so the permission-success callback can dial it; it stays null
                            // until this request succeeds.
                            serviceHotline = bean.getServiceHotline();
                        }else{
                            Toaster.showShortLoadFail(mActivity);
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        Toaster.showShort(mActivity,msg);
                    }
                    @Override
                    public void onFinish() {
                        dismissProgressDialog();
                    }
                }));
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call made in initView.
        unregisterReceiver(downLoadReceiver);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.version_rl:
                try {
                        // With an installed code of 12 and a server code of 12, the user gets the
                        // up-to-date toast. A server code of 13, or no version info yet, falls
                        // through to the update check.
                        if (null != appVersion && UpdateAppUtil.getVersionInfo(getApplicationContext()) >= appVersion.getVersionCode()) {
                            showShortText("已是最新版本");
                        } else {
                            //判断是否正在下载
                            if(!MyApplication.versionDownloadingFlag) {
                                // While MyApplication flags a download as running, the click does
                                // nothing. Otherwise one UpdateAppUtil is created lazily and
                                // reused, and its listener is set again before each check.
                                if (updateAppUtil == null) {
                                    updateAppUtil = new UpdateAppUtil();
                                }
                                updateAppUtil.setOnUpdateUtilListener(this);
                                updateAppUtil.checkVersion(this,getPackageName(),UpdateConstants.IS_TEST_VERSION);
                            }
                        }
                }catch (Exception e){
                    // Any exception from reading the installed version or starting the check is
                    // only printed, so the click has no visible effect.
                    e.printStackTrace();
                }
                break;
            case R.id.service_hont_line_tv:
                // Request code 1001 routes the permission result to startCallActivity or
                // failStartCallActivity through their annotations.
                PermissionGen.with(this).addRequestCode(1001).permissions("android.permission.CALL_PHONE").request();
                break;

            default:
                break;
        }
    }

    /**
     * Any exception is swallowed, so callers get null when the package info cannot be read.
     */
    private String getVersionName() {
        String versionName = null;
        try {
            String pkName = getPackageName();
            versionName = getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
        }

        return versionName;
    }

    /**
     * Sends the version request without the testVersion parameter that requestVersionWithTest
     * adds.
     */
    public void checkVersion(String packageName) {
        requestVersion(packageName);

    }

    /**
     * 获取版本信息
     *
     * @param packageName
     */
    private void requestVersion(String packageName) {
        // Only an empty package name sends nothing; a null one still passes this check.
        if (!"".equals(packageName)) {
            OkGo.post("http://version.app.example/getApkInfo.do")
                    .tag(this)
                    .params("packageName", packageName)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            parseVersionResponse(s, call, response);
                        }

                        public void parseVersionResponse(String s, Call call, Response response) {
                            // The TypeToken keeps the generic type HttpResponse<AppVersion> for
                            // parsing, and appVersion is replaced only when the response reports
                            // status true.
                            HttpResponse<AppVersion> appInfoResponse = Convert.fromJson(s, new TypeToken<HttpResponse<AppVersion>>() {
                            }.getType());
                            if (null != appInfoResponse && appInfoResponse.isStatus()) {
                                appVersion = appInfoResponse.getData();
                                if (null != appVersion && !"".equals(appVersion.getVersionName())) {
                                    try {
                                            // The row text changes only when the server code is
                                            // higher than the installed one; installed 12 with
                                            // server 13 named 2.0 shows 最新版本 2.0.
                                            if (UpdateAppUtil.getVersionInfo(AboutActivity.this) < appVersion.getVersionCode()) {
                                                versionTv.setText("最新版本 " + appVersion.getVersionName());
                                            }
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Closes any progress dialog and shows the raw response description,
                            // but only when an HTTP response exists.
                            dismissProgressDialog();
                            if (response != null) {
                                ToastUtils.ToastShort(AboutActivity.this, response.toString());
                            }
                        }
                    });
        }
    }

    /**
     * 下载事件回调处理
     * @param progress
     * @param size
     * @param speed
     */
    @Override
    public void downLoading(long progress, String size, String speed) {
        // Progress reported before onClickDlgYes has created the dialog is ignored.
        if(null != downLoadProgressDialog) {
            downLoadProgressDialog.setCurrentValue(progress);
            downLoadProgressDialog.setSizeAndSpeed(size,speed);
        }
    }

    /**
     * 下载成功
     */
    @Override
    public void downLoadOK(){
        if(null != downLoadProgressDialog) {
            downLoadProgressDialog.dismiss();
        }
    }

    /**
     * 下载失败
     */
    @Override
    public void downLoadError(){
        if(null != downLoadProgressDialog) {
            downLoadProgressDialog.dismiss();
        }
    }

    /**
     * 对话框的确定按钮点击处理
     * @param size 下载新版本的文件大小
     */
    @Override
    public void onClickDlgYes(Long size){
        // A new dialog is built for each confirmed update, with its maximum set to the file size
        // so that progress values count toward it. The receiver is given the same size.
        downLoadProgressDialog = new DownLoadProgressDialog(this);
        if(null != downLoadProgressDialog){
            downLoadProgressDialog.setMaxValue(size);
            downLoadProgressDialog.show();
        }
        if(null != downLoadReceiver) {
            downLoadReceiver.setNewVersionSize(size);
        }
    }

    /**
     * Intentionally empty; the version row text is set by the version request instead.
     */
    @Override
    public void hasNewVersion(Boolean check){

    }

    /**
     * Does the same as requestVersion but also sends testVersion; the Boolean is unboxed, so it
     * must not be null.
     */
    private void requestVersionWithTest(String packageName, Boolean testVersion) {
        if (!"".equals(packageName)) {
            OkGo.post("http://version.app.example/getApkInfo.do")
                    .tag(this)
                    .params("packageName", packageName)
                    .params("testVersion", testVersion.booleanValue())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            parseVersionResponse(s, call, response);
                        }

                        // Same parsing and row update as in requestVersion.
                        public void parseVersionResponse(String s, Call call, Response response) {
                            HttpResponse<AppVersion> appInfoResponse = Convert.fromJson(s, new TypeToken<HttpResponse<AppVersion>>() {
                            }.getType());
                            if (null != appInfoResponse && appInfoResponse.isStatus()) {
                                appVersion = appInfoResponse.getData();
                                if (null != appVersion && !"".equals(appVersion.getVersionName())) {
                                    try {
                                        if (UpdateAppUtil.getVersionInfo(AboutActivity.this) < appVersion.getVersionCode()) {
                                            versionTv.setText("最新版本 " + appVersion.getVersionName());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();

                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // Unlike requestVersion, this path shows the error text through
                            // showShortText.
                            dismissProgressDialog();
                            if (response != null) {
                                showShortText(response.toString());
                            }
                        }
                    });
        }
    }
    //******************************** 权限管理回调处理    Start ******************************************//
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the system result to PermissionGen, which calls the method annotated with the
        // matching request code.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    // 调用系统拨号器来拨打电话(直接拨出)
    @PermissionSuccess(requestCode=1001)
    public void startCallActivity() {
        // Dials serviceHotline, which is still null if the about request has not succeeded.
        Utils.callPhone(mActivity,serviceHotline);
    }

    // 拨号权限被拒绝时提示
    @PermissionFail(requestCode=1001)
    public void failStartCallActivity() {
        // Shown when CALL_PHONE is denied, using the phone-permission string resource as the
        // dialog text.
        Utils.setPermissionDialog(mActivity,getString(R.string.permission_phone));
    }
    //******************************** 权限管理回调处理    End  ******************************************//
}
