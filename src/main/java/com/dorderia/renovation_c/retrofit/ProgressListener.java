package com.dorderia.renovation_c.retrofit;

/**
 * Called after each chunk is written, on the thread writing the request body.
 */
public interface ProgressListener {

    /**
     *
     * @param byteWritten  counts,已上传的字节数
     * @param contentLength total counts,本次上传文件的总大小,固定值
     * @param done done, 上传是否完成 布尔值
     */
    void onProgress(long byteWritten, long contentLength, boolean done);
}
