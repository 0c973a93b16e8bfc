/*
 * RequestBody decorator that reports upload progress to a ProgressListener while OkHttp writes the
 * wrapped body. Content type and length come straight from the wrapped body. writeTo routes the
 * bytes through a counting ForwardingSink, which calls the listener after each chunk has passed to
 * the real sink.
 */
package com.dorderia.renovation_c.retrofit;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadFileRequestBody extends RequestBody {

    private RequestBody requestBody;

    private ProgressListener progressListener;

    public UploadFileRequestBody(File file, ProgressListener progressListener) {
        // A File is sent with the multipart/form-data media type, and its length is the file's
        // size.
        this.requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        this.progressListener = progressListener;
    }

    public UploadFileRequestBody(RequestBody file, ProgressListener progressListener) {
        this.requestBody = file;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // 开始读取目标文件进行读写操作
        // Each call wraps the sink it is given, so a retried request writes to its own sink and
        // bytesWritten counts from 0 again.
        BufferedSink bufferedSink = Okio.buffer(wrapSink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing pushes the buffer's remaining bytes through the counting sink. Without it,
        // those bytes would never reach the counting sink or the request, and the callback with
        // done true would not fire.
        bufferedSink.flush();
    }

    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            long bytesWritten = 0L;// write counts消耗的字节数
            long totalBytes = 0L; // total counts总字节长度，避免多次调用contentLength()方法

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // contentLength is fetched on the first write and then kept. A length of 0 is
                // fetched again on every write, and an unknown length of -1 never equals
                // bytesWritten, so done stays false.
                if (totalBytes == 0)
                    totalBytes = contentLength();
                bytesWritten += byteCount;
                // Example: a 10000-byte file written as 8192 bytes and then 1808 bytes reports
                // (8192, 10000, false) and then (10000, 10000, true).
                progressListener.onProgress(bytesWritten, totalBytes, bytesWritten == totalBytes);
            }
        };
    }
}
