// Plain stand-in (not rebuilt) for Sophix's PatchLoadStatusListener: told how a patch query ended.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
