/*
 * Downloads a new APK, checks its MD5 against the expected one, logs the user out and opens the
 * system installer. onStartCommand reads the "path" URL and "MD5" extras and shows an ongoing
 * notification. It then either reuses a matching APK already in the cache, or deletes the cached
 * file and downloads again through OkGo. The download callbacks and the handler update the
 * progress field, the notification and MyApplication.versionDownloadingFlag, and broadcast
 * progress, success or failure for DownLoadBroadcastReceiver. Success and failure both end with
 * stopSelf.
 */
package com.dorderia.renovation_c.appupdate;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.jalvotor.im.core.QXIMClient;
import com.jalvotor.im.dao.entity.ProjectEntity;
import com.dorderia.renovation_c.R;
import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.ui.login.LoginActivity;
import com.dorderia.renovation_c.utils.AppManager;
import com.dorderia.renovation_c.utils.MD5;
import com.dorderia.renovation_c.utils.SharePreferencesUtils;
import com.dorderia.renovation_c.utils.Utils;
import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.FileCallback;
import com.renovation.okgo.request.BaseRequest;
import com.renovation.okgo.request.GetRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.litepal.crud.DataSupport;

public class UpdateAppService extends Service {
    private String TAG = "UpdateAppService";
    /**
     * Percent from 0 to 100, written by downloadProgress and read by the handler for the
     * notification. The number carried inside progress messages is not used.
     */
    private int progress = 0;
    private int notificationId = 1223;

    private NotificationManager notificationManager;
    private Notification notification;
    private RemoteViews notificationView;

    /**
     * The same file that downloadApk writes, since downloadDir plus the title "yyjc.apk" gives
     * this path.
     */
    private final String apkPath = Utils.getCacheDir() + File.separator + "yyjc/yyjc.apk";
    private String downloadDir;

    // Handler的事件集合
    private final int msgComplete = 2, msgProgress = 3, msgError = 4, msgInstall = 5;
    private UpdateHandler handler;

    private Intent completeIntent, progressIntent, errorIntent;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as when the system restarts the service, ends the service at once.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String md5 = null;
        final String path = intent.getStringExtra("path");
        md5 = intent.getStringExtra("MD5");

        downloadDir = Utils.getCacheDir() + File.separator + "yyjc";
        initNotification();
        showNotification();

        // The handler runs on the looper of the thread calling onStartCommand, which is the main
        // thread for a service, so all notification updates happen there.
        handler = new UpdateHandler(Looper.myLooper(), this);

        completeIntent = new Intent(UpdateConstants.DOWNLOAD_OK);
        progressIntent = new Intent(UpdateConstants.DOWNLOAD_UPDATE_PROGRESS);
        errorIntent = new Intent(UpdateConstants.DOWNLOAD_ERROR);


        // 初始进度通知
        Message msg = handler.obtainMessage(msgProgress, 0);
        handler.sendMessage(msg);
        final File file = new File(apkPath);
        // Creates the cache folder so FileCallback can write into it.
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }

        // A cached APK whose MD5 matches the expected value is installed without downloading. Any
        // other cached file is deleted first, so only a file with the expected MD5 goes to the
        // installer.
        if (file.exists() && md5.equals(MD5.getMD5(MD5.getBytes(file.getAbsolutePath())))) { // 如果有已经下载的
            Message msg1 = handler.obtainMessage(msgComplete, file);
            Message msg2 = handler.obtainMessage(msgInstall);
            // The install message goes first, so logoutAndRestart runs now and the complete
            // message that opens the installer follows 500 ms later.
            handler.sendMessage(msg2);
            handler.sendMessageDelayed(msg1, 500);
        } else { // 如果未下载应用
            if (file.exists()) {
                file.delete();
            }
            String newApkMD5 = md5;
            downloadApk(path, "yyjc.apk", newApkMD5);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void downloadApk(String url, String title, final String md5) {
        // Tags the request with this service so that onError can cancel it through cancelTag.
        GetRequest request = OkGo.get(url)
                .tag(this);

        request.execute(new FileCallback(downloadDir, title) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                handleDownloaded(file, call, response);
            }

            public void handleDownloaded(File file, Call call, Response response) {
                // A file that fails the MD5 check goes to the error path instead of being
                // installed.
                if (file != null && md5.equals(MD5.getMD5(MD5.getBytes(file.getAbsolutePath())))) { // 下载的文件校验通过
                    Message msg1 = handler.obtainMessage(msgComplete, file);
                    Message msg2 = handler.obtainMessage(msgInstall);
                    handler.sendMessage(msg2);
                    handler.sendMessageDelayed(msg1, 500);
                } else {
                    handler.sendMessage(handler.obtainMessage(msgError, getText(R.string.app_update_fail)));
                }
            }

            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                if (null == progressIntent) {
                    progressIntent = new Intent(UpdateConstants.DOWNLOAD_UPDATE_PROGRESS);
                }
                // The progress extras carry bytes so far and bytes per second, which is the form
                // DownLoadBroadcastReceiver expects.
                progressIntent.putExtra("DOWNLOAD_UPDATE_PROGRESS", currentSize);
                progressIntent.putExtra("DOWNLOAD_SPEED", networkSpeed);
                sendBroadcast(progressIntent);
                // The library reports progress as a fraction; for example, 0.425 becomes 42
                // because the cast drops the rest.
                UpdateAppService.this.progress = (int) (progress * 100);

                Message msg = handler.obtainMessage(msgProgress, progress);
                handler.sendMessage(msg);
            }

            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                Log.w(TAG, "download " + call + " failed", e);
                final File file = new File(apkPath);
                // Removes any partial file, so the next start does not find an APK that fails the
                // MD5 check.
                if (file != null && file.exists()) { // 删除已有的文件
                    file.delete();
                }

                OkGo.getInstance().cancelTag(UpdateAppService.this);

                Message msg = handler.obtainMessage(msgError, getText(R.string.app_update_fail));
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Opens the system package installer through a file URI. FLAG_ACTIVITY_NEW_TASK is required
     * because the context is a service, not an activity.
     */
    private void installApk(File file, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);//设置动作
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    class UpdateHandler extends Handler {
        private Context context;

        public UpdateHandler(Looper looper, Context context) {
            super(looper);
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            if (null == msg) return;
            switch (msg.what) {
                // Resets progress and the downloading flag, removes the notification, opens the
                // installer, tells listeners and stops the service.
                case msgComplete:
                    progress = 0;
                    MyApplication.versionDownloadingFlag = false;
                    notificationManager.cancel(notificationId);
                    File file = (File) msg.obj;
                    installApk(file, context);
                    if (null == completeIntent) {
                        completeIntent = new Intent(UpdateConstants.DOWNLOAD_OK);
                    }
                    sendBroadcast(completeIntent);
                    stopSelf();
                    break;
                case msgInstall:
                    logoutAndRestart(context);
                    break;
                // Marks a download as in progress and redraws the notification with the current
                // percent.
                case msgProgress:
                    MyApplication.versionDownloadingFlag = true;
                    notificationView.setTextViewText(R.id.tvProcess, getString(R.string.notification_download) + progress + "%");
                    notificationView.setProgressBar(R.id.pbDownload, 100, progress, false);
                    notification.contentView = notificationView;
                    notificationManager.notify(notificationId, notification);
                    break;
                // Cancels the ongoing notification, then posts it again with the failure text and
                // without the ongoing flag, so the user can dismiss it.
                case msgError:
                    MyApplication.versionDownloadingFlag = false;
                    notificationManager.cancel(notificationId);
                    notificationView.setTextViewText(R.id.tvProcess, getString(R.string.notification_download_fail));
                    notificationView.setProgressBar(R.id.pbDownload, 100, progress, false);
                    notification.contentView = notificationView;
                    notification.flags &= ~Notification.FLAG_ONGOING_EVENT;
                    notificationManager.notify(notificationId, notification);
                    if (null == errorIntent) {
                        errorIntent = new Intent(UpdateConstants.DOWNLOAD_ERROR);
                    }
                    sendBroadcast(errorIntent);
                    stopSelf();
                    break;
            }
        }
    }

    /**
     * Ends the session before installing: it unbinds the IM client, clears the tokens, other
     * preferences and stored projects, closes all activities, and opens LoginActivity with
     * "ReLogin" set.
     */
    private void logoutAndRestart(Context context) {
        QXIMClient.unbind(MyApplication.mConfig.getClientName());
        AuthManager.logOut(this);
        SharePreferencesUtils.cleanAllSP(this);
        DataSupport.deleteAll(ProjectEntity.class);
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ReLogin", true);
        AppManager.getAppManager().finishAllActivity();
        context.startActivity(intent);
    }

    /**
     * Builds the notification around the service_update layout, and setOngoing stops it from being
     * swiped away during the download.
     */
    public void initNotification() {
        notificationView = new RemoteViews(getPackageName(), R.layout.service_update);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new NotificationCompat.Builder(this)
                .setContentTitle("软件更新")
                .setContentText(getString(R.string.app_name) + getString(R.string.app_update))
                .setOngoing(true)
                .setCustomContentView(notificationView)
                .setSmallIcon(R.drawable.logo).build();
    }

    public void showNotification() {
        notificationManager.notify(notificationId, notification);
    }

}
