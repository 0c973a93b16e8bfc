/*
 * Sets up the process-wide services when the app starts and tracks whether any activity is
 * visible. attachBaseContext starts the Sophix patch engine before onCreate runs. onCreate then
 * brings up the LitePal database, the IM client, LeakCanary, the OkGo HTTP client with its header
 * interceptor, Umeng analytics and ShareSDK, and last asks Sophix for a new patch. The patch
 * listener and the lifecycle callbacks share newPatchNeedRealunch: when a patch needs a restart,
 * the process is killed once the last started activity stops.
 */
package com.dorderia.renovation_c.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.multidex.MultiDexApplication;

import cn.sharesdk.framework.ShareSDK;

import com.jalvotor.im.core.QXConfig;
import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.utils.Log;
import com.dorderia.renovation_c.BuildConfig;
import com.dorderia.renovation_c.retrofit.HeaderInterceptor;
import com.renovation.okgo.OkGo;
import com.squareup.leakcanary.LeakCanary;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;
import com.umeng.analytics.MobclickAgent;

import org.litepal.LitePalApplication;

public class MyApplication extends MultiDexApplication {
    /**
     * Set in onCreate, so getContext returns null before onCreate has run.
     */
    private static Context appContext;
    //用于版本更新,判断是否处于下载中
    public static Boolean versionDownloadingFlag = false;
    public static QXConfig mConfig;

    //阿里百川热修复器
    public static Boolean newPatchNeedRealunch = false;
    /**
     * Counts activities between onStart and onStop. Only the lifecycle callbacks change it, and
     * they run on the main thread.
     */
    private int startedActivityCount = 0;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate and before any other initialisation in this class.
        initSophix();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // LitePal and the IM client are set up before the LeakCanary check below, so they also run
        // in the LeakCanary analyzer process; everything after the check does not.
        LitePalApplication.initialize(this);

        // The IM client connects to the websocket address from BuildConfig under the client name
        // "APP_C". UpdateAppService later reads this name back from mConfig to unbind.
        mConfig = new QXConfig(BuildConfig.APPLICATION_ID, BuildConfig.SERVER_WS_URL);
        mConfig.setClientName("APP_C");
        QXIMClient.init(this, mConfig);

        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);
        // 必须调用初始化
        OkGo.init(this);
        //以下设置的所有参数是全局参数,同样可以在请求的时候单独设置
        OkGo.getInstance()
                //全局的请求重试次数
                .setRetryCount(0)
                .addInterceptor(new HeaderInterceptor());

        registerLifecycleCallbacks();
        initUmeng(this);
        ShareSDK.initSDK(this);

        //启动补丁引擎
        SophixManager.getInstance().queryAndLoadNewPatch();

    }

    /**
     * Reads the Umeng channel and app key from the manifest meta-data, and a missing channel falls
     * back to "test_debug". If the package lookup fails, the error is logged and analytics is not
     * started.
     */
    private void initUmeng(Context context) {
        MobclickAgent.setDebugMode(true);
        // SDK在统计Fragment时，需要关闭Activity自带的页面统计，  然后在每个页面中重新集成页面统计的代码(包括调用了 onResume 和 onPause 的Activity)。
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
        // 注册在manifast.xml中设置key
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            String msg = appInfo.metaData.getString("UMENG_CHANNEL");
            String key = appInfo.metaData.getString("UMENG_APPKEY");

            if (msg == null) {
                msg = "test_debug";
            }
            MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(context, key, msg);
            MobclickAgent.startWithConfigure(config);
            MobclickAgent.setCatchUncaughtExceptions(true);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.w("MobclickAgent", "initUmeng error " + e);
        }
    }


    /**
     * The counter drives isAppOnForeground. Example: activity A starts (1), B starts (2), A stops
     * (1), B stops (0). Only on that last stop does the app count as backgrounded, and then a
     * pending patch restart kills the process.
     */
    private void registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivityCount++;
                Log.i("MyApplication", activity.getLocalClassName() + "start:" + startedActivityCount);
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivityCount--;
                Log.i("MyApplication", activity.getLocalClassName() + "stop:" + startedActivityCount);
                if (!isAppOnForeground()) {
                    if (newPatchNeedRealunch && !isAppOnForeground()) {
                        Log.i("MyApplication", "PatchStatus.CODE_LOAD_RELAUNCH-->killProcessSafely");
                        SophixManager.getInstance().killProcessSafely();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * True while at least one activity is started, and false before any activity has started.
     */
    public boolean isAppOnForeground() {
        return startedActivityCount > 0;
    }

    /**
     * Reports the installed versionName to Sophix; if reading it throws, the exception is ignored
     * and "1.0.0" is sent. The listener only sets or clears newPatchNeedRealunch and cleans
     * patches, while the restart itself happens in onActivityStopped.
     */
    public void initSophix() {
        String appVersion = "1.0.0";
        try {
            appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        SophixManager.getInstance().setContext(this)
                .setAppVersion(appVersion)
                .setAesKey(null)
                .setEnableDebug(BuildConfig.DEBUG)
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        Log.i("MyApplication", "patch onLoad code:" + code + ",info:" + info);
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i("MyApplication", "PatchStatus.CODE_LOAD_SUCCESS");
                            newPatchNeedRealunch = false;
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启. 开发者可提示用户或者强制重启;
                            // 建议: 用户可以监听进入后台事件, 然后应用自杀
                            newPatchNeedRealunch = true;

                        } else if (code == 13) {
                            // 内部引擎异常, 推荐此时清空本地补丁, 防止失败补丁重复加载
                            Log.e("MyApplication", "PatchStatus.CODE_LOAD_FAIL-->cleanPatches");
                            SophixManager.getInstance().cleanPatches();

                        }
                    }
                }).initialize();
    }

}
