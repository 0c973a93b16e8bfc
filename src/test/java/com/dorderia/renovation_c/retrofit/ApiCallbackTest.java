/*
 * Drives ApiCallback, the RxJava subscriber the app's requests report through, by way of Recorder.
 * Recorder logs each success value and each failure as "code message", and counts onFinish calls.
 * answer parses a JSON body with Gson into HttpResponse and emits it, while fail emits an error
 * instead. The tests pin how the response status, errorCode and exception type map to the data or
 * message handed on.
 */
package com.dorderia.renovation_c.retrofit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.ui.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** How every Retrofit answer reaches the screens: data on success, the server's or a fixed message on failure, onFinish once. */
@RunWith(RobolectricTestRunner.class)
public class ApiCallbackTest {

    /**
     * Records results instead of showing them. data collects successes and failures holds "code
     * message" strings, so one toString compares the whole outcome. finished counts onFinish
     * calls.
     */
    private static class Recorder extends ApiCallback<List<String>> {
        final List<List<String>> data = new ArrayList<>();
        final List<String> failures = new ArrayList<>();
        int finished;

        @Override
        public void onSuccess(List<String> list) {
            data.add(list);
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            failures.add(errorCode + " " + errorMsg);
        }

        @Override
        public void onFinish() {
            finished++;
        }
    }

    /**
     * Parses with the same generic type the callback is declared for, so data becomes a
     * List<String>. just emits synchronously, so the recorder is already filled when subscribe
     * returns.
     */
    private static Recorder answer(String json) {
        HttpResponse<List<String>> response = new Gson().fromJson(json, new TypeToken<HttpResponse<List<String>>>() {
        }.getType());
        Recorder recorder = new Recorder();
        Observable.just(response).subscribe(recorder);
        return recorder;
    }

    /**
     * Checks what every error path shares: onFinish runs exactly once and onSuccess never runs.
     */
    private static Recorder fail(Throwable error) {
        Recorder recorder = new Recorder();
        Observable.<HttpResponse<List<String>>>error(error).subscribe(recorder);
        assertEquals(1, recorder.finished);
        assertTrue(recorder.data.isEmpty());
        return recorder;
    }

    private static HttpException httpError(int code) {
        // Response.error builds a failed response with the given code and an empty body, and
        // HttpException carries that code on to the callback.
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("text/plain"), "")));
    }

    @Test
    public void aTrueStatusHandsOnTheData() {
        Recorder recorder = answer("{\"status\":true,\"errorCode\":0,\"message\":\"\",\"data\":[\"a\",\"b\"]}");
        assertEquals(1, recorder.data.size());
        assertEquals("[a, b]", recorder.data.get(0).toString());
        assertTrue(recorder.failures.isEmpty());
        assertEquals(1, recorder.finished);
    }

    @Test
    public void anExpiredTokenLogsOutAndSaysSo() {
        final List<String> received = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        // Listens for broadcasts whose action is MainActivity's class name, which the callback
        // sends when the token has lapsed.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter(MainActivity.class.getName()));

        // Error code 1001 is answered with a fixed message, not the server's "token invalid".
        Recorder recorder = answer("{\"status\":false,\"errorCode\":1001,\"message\":\"token invalid\"}");
        // The broadcast is delivered through the main looper, so the looper must idle before
        // received is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[1001 帐号已过期,请重新登录]", recorder.failures.toString());
        assertEquals(1, received.size());
        assertEquals(1, recorder.finished);
    }

    @Test
    public void otherRefusalsShowTheServersMessage() {
        // Any other false status passes the errorCode and the server's message through unchanged.
        Recorder recorder = answer("{\"status\":false,\"errorCode\":2003,\"message\":\"验收已结束\"}");
        assertEquals("[2003 验收已结束]", recorder.failures.toString());
        assertTrue(recorder.data.isEmpty());
        assertEquals(1, recorder.finished);
    }

    @Test
    public void httpErrorsGetFixedMessages() {
        // 403, 404, 500 and 502 share one text with the code appended in brackets, while 504 has a
        // text of its own.
        assertEquals("[403 服务器异常，请稍后再试(403)]", fail(httpError(403)).failures.toString());
        assertEquals("[404 服务器异常，请稍后再试(404)]", fail(httpError(404)).failures.toString());
        assertEquals("[500 服务器异常，请稍后再试(500)]", fail(httpError(500)).failures.toString());
        assertEquals("[502 服务器异常，请稍后再试(502)]", fail(httpError(502)).failures.toString());
        assertEquals("[504 无法连接到服务器(504)]", fail(httpError(504)).failures.toString());
        // 401 has no fixed text, so the exception's own message is used. Retrofit's HttpException
        // message is "HTTP " + code + " " + message, and Response.error sets the message to
        // "Response.error()", which gives "HTTP 401 Response.error()".
        assertEquals("[401 HTTP 401 Response.error()]", fail(httpError(401)).failures.toString());
    }

    @Test
    public void networkErrorsGetFixedMessagesWithCodeZero() {
        // Network failures have no HTTP code, so errorCode is 0. Timeout, refused connection and
        // unknown host each get their own text, and any other IOException falls to a generic one.
        assertEquals("[0 网络请求超时,请重试]", fail(new SocketTimeoutException()).failures.toString());
        assertEquals("[0 服务器连接失败,请稍后重试]", fail(new ConnectException()).failures.toString());
        assertEquals("[0 网络连接失败,请检查网络]", fail(new UnknownHostException()).failures.toString());
        assertEquals("[0 未知错误]", fail(new IOException()).failures.toString());
    }
}
