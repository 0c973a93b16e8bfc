/*
 * Broadcast action names for download progress, success and failure, prefixed with the application
 * id, plus the flag for asking the server for test versions, which is true in debug builds.
 */
package com.dorderia.renovation_c.appupdate;

import com.dorderia.renovation_c.BuildConfig;

/**
 * 版本更新：下载广播的action，是否取测试版本
 */
public class UpdateConstants {
    public static final String DOWNLOAD_UPDATE_PROGRESS = BuildConfig.APPLICATION_ID + ".DOWNLOAD_UPDATE_PROGRESS";
    public static final String DOWNLOAD_OK = BuildConfig.APPLICATION_ID + ".DOWNLOAD_OK";
    public static final String DOWNLOAD_ERROR = BuildConfig.APPLICATION_ID + ".DOWNLOAD_ERROR";

    /** 向服务器取测试版本还是正式版本 */
    public static final Boolean IS_TEST_VERSION = BuildConfig.DEBUG;
}
