// Plain stand-in (not rebuilt) for ShareSDK: there is no share service; platforms report every share as failed.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
