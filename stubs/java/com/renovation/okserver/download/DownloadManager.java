// Stands in for OkServer 1.x's download manager: one download per task tag into the target folder.
package com.renovation.okserver.download;

import com.renovation.okgo.callback.AbsCallback;
import com.renovation.okgo.callback.FileCallback;
import com.renovation.okgo.request.BaseRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DownloadManager {
    private String targetFolder;
    /**
     * Tasks are kept only in this in-memory map, so they are lost with the process, whereas
     * OkServer's manager also records its downloads in a database.
     */
    private final Map<String, BaseRequest> tasks = new HashMap<>();

    public void setTargetFolder(String targetFolder) {
        this.targetFolder = targetFolder;
    }

    // A tag already downloading or downloaded is not fetched again; a failed one may be added again.
    public synchronized void addTask(final String taskTag, BaseRequest request, final AbsCallback<File> listener) {
        if (tasks.containsKey(taskTag)) return;
        tasks.put(taskTag, request);
        request.execute(new FileCallback(targetFolder, null) {
            @Override
            public void onSuccess(File file, Call call, Response response) {
                if (listener != null) listener.onSuccess(file, call, response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                synchronized (DownloadManager.this) {
                    tasks.remove(taskTag);
                }
                if (listener != null) listener.onError(call, response, e);
            }

            @Override
            public void onAfter(File file, Exception e) {
                if (listener != null) listener.onAfter(file, e);
            }

            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                if (listener != null) listener.downloadProgress(currentSize, totalSize, progress, networkSpeed);
            }
        });
    }
}
