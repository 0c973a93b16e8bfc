// Stands in for OkGo 2.x's callback base: hooks called on the main thread around a request.
package com.renovation.okgo.callback;

import com.renovation.okgo.OkGo;
import com.renovation.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    public void onBefore(BaseRequest request) {
    }

    // Runs on the network thread and turns the response into the result.
    public abstract T convertSuccess(Response response) throws Exception;

    public abstract void onSuccess(T t, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(T t, Exception e) {
    }

    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    // Counts transferred bytes and reports progress on the main thread at most every 100 ms.
    public static final class Meter {
        private final AbsCallback<?> callback;
        private final long total;
        private final boolean upload;
        private long current, lastTime, lastBytes, speed;

        public Meter(AbsCallback<?> callback, long total, boolean upload) {
            this.callback = callback;
            this.total = total;
            this.upload = upload;
        }

        public void add(long bytes, boolean last) {
            current += bytes;
            long now = System.currentTimeMillis();
            if (!last && now - lastTime < 100) return;
            if (now > lastTime && lastTime > 0) speed = (current - lastBytes) * 1000 / (now - lastTime);
            lastTime = now;
            lastBytes = current;
            final long cur = current, size = total > 0 ? total : current, sp = speed;
            final float progress = size > 0 ? cur * 1f / size : 1f;
            OkGo.getInstance().getDelivery().post(() -> {
                if (upload) callback.upProgress(cur, size, progress, sp);
                else callback.downloadProgress(cur, size, progress, sp);
            });
        }
    }
}
