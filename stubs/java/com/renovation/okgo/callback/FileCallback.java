// Stands in for OkGo 2.x's FileCallback: saves the response body as destFileDir/destFileName with progress.
package com.renovation.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        String name = destFileName;
        if (name == null || name.isEmpty()) {
            // The file name comes only from the last URL path segment here, whereas the library
            // first looks for a file name in the Content-Disposition header.
            List<String> segments = response.request().url().pathSegments();
            name = segments.isEmpty() ? "" : segments.get(segments.size() - 1);
            if (name.isEmpty()) name = "download_" + System.currentTimeMillis();
        }
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) throw new IOException("cannot create " + dir);
        File file = new File(dir, name);
        ResponseBody body = response.body();
        Meter meter = new Meter(this, body.contentLength(), false);
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                meter.add(n, false);
            }
            meter.add(0, true);
        } finally {
            response.close();
        }
        return file;
    }
}
