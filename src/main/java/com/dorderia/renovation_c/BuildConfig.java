package com.dorderia.renovation_c;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final boolean LOG_DEBUG = true;
  public static final String APPLICATION_ID = "com.dorderia.renovation_c";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yingyongbao";
  public static final int VERSION_CODE = 200;
  public static final String VERSION_NAME = "2.0.0";
  // Fields from build type: release
  public static final String SERVER_DOMAIN = "http://api.appserver.example/";
  public static final String SERVER_URL_WEB = "https://web.appserver.example/AppPage/";
  public static final String SERVER_WS_URL = "ws://ws.appserver.example:30402/im";
  public static final String SERVER_IMAGE_URL = "http://uploads.appserver.example/";
  public static final String SERVER_IMAGE_DISPLAY_URL = "http://uploads.appserver.example/";
  public static final String SERVER_DOWNLOAD_URL = "http://uploads.appserver.example/";
}
