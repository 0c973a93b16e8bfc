/*
 * Asks the version service whether a newer build of this app exists and offers it to the user.
 * checkVersion posts the package name and test flag through OkGo and parses the reply into
 * HttpResponse<AppVersion>. It compares the installed versionCode with the server's, and if the
 * server's is higher and the activity is still alive, it shows a dialog. Confirming the dialog
 * starts UpdateAppService with the package url and MD5. The optional listener hears the check
 * result and the confirmed download size, so set it before the reply can arrive.
 */
package com.dorderia.renovation_c.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;

import com.google.gson.reflect.TypeToken;
import com.dorderia.renovation_c.pojo.AppVersion.AppVersion;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.retrofit.ApiStores;
import com.dorderia.renovation_c.utils.Convert;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 版本更新：向服务器查询最新版本，有新版本时提示，确定后启动 UpdateAppService 下载
 */
public class UpdateAppUtil {
    /**
     * Optional and may stay null; each callback checks it before use.
     */
    private OnUpdateUtilListener listener;

    public void setOnUpdateUtilListener(OnUpdateUtilListener listener) {
        this.listener = listener;
    }

    /**
     * Reads the versionCode of the running package itself, so a NameNotFoundException here means
     * the app could not look up its own package.
     */
    public static int getVersionInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /**
     * testVersion is unboxed when the request is built, so passing null throws
     * NullPointerException before anything is sent.
     */
    public void checkVersion(final Activity activity, String packageName, Boolean testVersion) {
        OkGo.post(ApiStores.API_APP_UPDATE)
                .tag(activity)
                .params("packageName", packageName)
                .params("testVersion", testVersion.booleanValue())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        HttpResponse<AppVersion> appInfoResponse = Convert.fromJson(s, new TypeToken<HttpResponse<AppVersion>>() {
                        }.getType());
                        // A reply that fails to parse, reports a false status or carries no data
                        // ends the check silently: no dialog and no listener call.
                        if (null == appInfoResponse || !appInfoResponse.isStatus() || null == appInfoResponse.getData()) {
                            return;
                        }
                        AppVersion appVersion = appInfoResponse.getData();
                        boolean has;
                        try {
                            // Strictly lower only: installed 12 against server 13 gives true,
                            // while 13 against 13 gives false.
                            has = getVersionInfo(activity) < appVersion.getVersionCode();
                        } catch (PackageManager.NameNotFoundException e) {
                            return;
                        }
                        // A finishing activity gets no dialog, but the listener below is still
                        // told the result.
                        if (has && !activity.isFinishing()) {
                            showUpdateDialog(activity, appVersion);
                        }
                        // Called after the dialog is shown, with false as well as true, so a
                        // listener can react to "already up to date".
                        if (null != listener) {
                            listener.hasNewVersion(has);
                        }
                    }
                });
    }

    private void showUpdateDialog(final Activity activity, final AppVersion appVersion) {
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + appVersion.getVersionName())
                .setMessage(appVersion.getDescription())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The url and checksum travel as intent extras named "path" and "MD5";
                        // renaming them changes what the started service receives.
                        Intent intent = new Intent(activity, UpdateAppService.class);
                        intent.putExtra("path", appVersion.getUrl());
                        intent.putExtra("MD5", appVersion.getMd5());
                        activity.startService(intent);
                        if (null != listener) {
                            // The size comes from the server as a Long and may be null if the
                            // reply omitted it.
                            listener.onClickDlgYes(appVersion.getSize());
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }

    public interface OnUpdateUtilListener {
        void onClickDlgYes(Long size);

        void hasNewVersion(Boolean has);
    }
}
