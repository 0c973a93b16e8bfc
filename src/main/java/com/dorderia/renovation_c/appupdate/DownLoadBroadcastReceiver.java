/*
 * Receives the update broadcasts from UpdateAppService and passes them to one listener as progress
 * text, completion or error. Register it with getIntentFilter and call setNewVersionSize before
 * progress arrives, otherwise the total shows as 0.0MB.
 */
package com.dorderia.renovation_c.appupdate;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.text.DecimalFormat;

/**
 * 监听App更新下载广播, 包括更新界面进度+更新ok
 */
public class DownLoadBroadcastReceiver extends BroadcastReceiver {
    private long downloadedBytes = 0;
    private long newVersionSize = 0;
    private long downloadSpeed = 0;
    private OnDownLoadListener listener;


    public void setOnDownLoadListener(OnDownLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Must not be null, because the value is unboxed into a long field.
     */
    public void setNewVersionSize(Long newVersionSize) {
        this.newVersionSize = newVersionSize;
    }

    public IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(UpdateConstants.DOWNLOAD_UPDATE_PROGRESS);
        intentFilter.addAction(UpdateConstants.DOWNLOAD_OK);
        intentFilter.addAction(UpdateConstants.DOWNLOAD_ERROR);

        return intentFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) return;
        if (UpdateConstants.DOWNLOAD_UPDATE_PROGRESS.equals(intent.getAction())) {
            downloadedBytes = intent.getLongExtra("DOWNLOAD_UPDATE_PROGRESS", 0);
            downloadSpeed = intent.getLongExtra("DOWNLOAD_SPEED", 0);

            DecimalFormat df = new DecimalFormat("#0.0");

            float alreadyDown = downloadedBytes;
            float needDown = newVersionSize;

            // Bytes are shown in megabytes with one decimal, and speed in whole kilobytes per
            // second. Example: 5,242,880 of 10,485,760 bytes at 204,800 bytes per second gives
            // "5.0MB/10.0MB" and "200KB/s".
            String progress = df.format(alreadyDown / 1024.0F / 1024.0F) + "MB" + "/" + df.format(needDown / 1024.0F / 1024.0F) + "MB";
            String speed = (downloadSpeed / 1024L) + "KB/s";

            // With no listener set, the progress is still parsed but then dropped.
            if (null != listener)
                listener.downLoading(downloadedBytes, progress, speed);
        } else if (UpdateConstants.DOWNLOAD_ERROR.equals(intent.getAction())) {
            if (null != listener)
                listener.downLoadError();
        } else if (UpdateConstants.DOWNLOAD_OK.equals(intent.getAction())) {
            if (null != listener)
                listener.downLoadOK();
        }
    }

    public interface OnDownLoadListener {
        void downLoading(long progress, String progressFormat, String speed);

        void downLoadOK();

        void downLoadError();
    }

}
