package com.dorderia.renovation_c.pojo.AppVersion;

/**
 * The newest app version as the version service reports it: its package's address, MD5 and size for the download.
 */
public class AppVersion {

    private int versionCode;
    private String versionName;
    private String description;
    private String url;
    private String md5;
    private Long size;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public Long getSize() {
        return size;
    }
}
