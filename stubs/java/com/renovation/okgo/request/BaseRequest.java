// Stands in for OkGo 2.x's request builder: tag, params, headers, timeout; async execute(callback) or sync execute().
package com.renovation.okgo.request;

import com.renovation.okgo.OkGo;
import com.renovation.okgo.callback.AbsCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected Object tag;
    protected long connectTimeout;
    protected final Headers.Builder headers = new Headers.Builder();
    protected final Map<String, List<String>> urlParams = new LinkedHashMap<>();
    protected AbsCallback callback;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    public R connTimeOut(long connTimeOut) {
        this.connectTimeout = connTimeOut;
        return (R) this;
    }

    public R setCallback(AbsCallback callback) {
        this.callback = callback;
        return (R) this;
    }

    public R params(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return (R) this;
        List<String> values = urlParams.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) urlParams.put(key, values = new ArrayList<>());
        values.add(value);
        return (R) this;
    }

    public R params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, long value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, double value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    public R params(String key, boolean value, boolean... isReplace) {
        return params(key, String.valueOf(value), isReplace);
    }

    protected abstract Request generateRequest();

    private Call newCall() {
        Request.Builder builder = generateRequest().newBuilder().headers(headers.build());
        if (tag != null) builder.tag(tag);
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        if (connectTimeout > 0) client = client.newBuilder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).build();
        return client.newCall(builder.build());
    }

    // Wraps the body so that a set callback hears upProgress while it is written.
    protected RequestBody withProgress(final RequestBody body) {
        final AbsCallback cb = callback;
        if (cb == null) return body;
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final AbsCallback.Meter meter = new AbsCallback.Meter(cb, contentLength(), true);
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        meter.add(byteCount, false);
                    }
                });
                body.writeTo(counting);
                counting.flush();
                meter.add(0, true);
            }
        };
    }

    public Response execute() throws IOException {
        return newCall().execute();
    }

    public <T> void execute(final AbsCallback<T> callback) {
        this.callback = callback;
        callback.onBefore(this);
        final Call first;
        try {
            first = newCall();
        } catch (RuntimeException e) {
            deliverError(callback, null, null, e);
            return;
        }
        first.enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (call.isCanceled()) return;
                // Any IOException is retried here, up to the retry count, whereas the library
                // retries only on SocketTimeoutException.
                if (retries++ < OkGo.getInstance().getRetryCount()) {
                    call.clone().enqueue(this);
                    return;
                }
                deliverError(callback, call, null, e);
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(callback, call, response, new IOException("HTTP " + response.code()));
                    return;
                }
                final T data;
                try {
                    data = callback.convertSuccess(response);
                } catch (Exception e) {
                    if (!call.isCanceled()) deliverError(callback, call, response, e);
                    return;
                }
                OkGo.getInstance().getDelivery().post(() -> {
                    callback.onSuccess(data, call, response);
                    callback.onAfter(data, null);
                });
            }
        });
    }

    private static <T> void deliverError(final AbsCallback<T> callback, final Call call, final Response response,
                                         final Exception e) {
        OkGo.getInstance().getDelivery().post(() -> {
            callback.onError(call, response, e);
            callback.onAfter(null, e);
        });
    }
}
