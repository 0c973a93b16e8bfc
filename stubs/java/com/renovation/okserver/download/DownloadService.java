// Stands in for OkServer 1.x's DownloadService: holds the one DownloadManager.
package com.renovation.okserver.download;

public class DownloadService {
    private static DownloadManager manager;

    public static synchronized DownloadManager getDownloadManager() {
        if (manager == null) manager = new DownloadManager();
        return manager;
    }
}
