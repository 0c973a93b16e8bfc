/*
 * Declares the callback type that delivers a compressed image file to its caller.
 */
package com.dorderia.renovation_c.utils;

import java.io.File;

/**
 * 图片压缩
 */
public class CompressUtils {

    /** 压缩完成回调 */
    public interface onCompreedSuccessListener {
        void onCompressedSuccess(File file);
    }
}
