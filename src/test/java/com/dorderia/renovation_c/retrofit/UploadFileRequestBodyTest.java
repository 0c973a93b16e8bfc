/*
 * Wraps a ten-byte text body in UploadFileRequestBody with a listener that logs each progress
 * report. It writes the body into two buffers in turn and checks that both get the full body and
 * that progress counting restarts for the second write.
 */
package com.dorderia.renovation_c.retrofit;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;

/** An upload body with progress: a second write (a retried request) sends the whole body again. */
public class UploadFileRequestBodyTest {

    @Test
    public void aRetriedWriteGoesToItsOwnSinkAndCountsFromZero() throws Exception {
        final List<String> reports = new ArrayList<>();
        UploadFileRequestBody body = new UploadFileRequestBody(RequestBody.create(MediaType.parse("text/plain"), "0123456789"),
                new ProgressListener() {
                    @Override
                    public void onProgress(long byteWritten, long contentLength, boolean done) {
                        reports.add(byteWritten + "/" + contentLength + " " + done);
                    }
                });
        Buffer first = new Buffer(), retry = new Buffer();
        body.writeTo(first);
        // The second writeTo on the same body stands for a retried request.
        body.writeTo(retry);
        assertEquals("0123456789", first.readUtf8());
        assertEquals("0123456789", retry.readUtf8());
        // Each write ends with one report of 10 of 10 bytes with done true. The second report
        // shows 10, not a running total of 20, so counting starts over with each writeTo.
        assertEquals("[10/10 true, 10/10 true]", reports.toString());
    }
}
