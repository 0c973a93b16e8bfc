/*
 * Base RxJava subscriber for calls whose body is an HttpResponse envelope; it turns every outcome
 * into onSuccess, onFailure or onFinish for subclasses. onNext unwraps the data of a successful
 * envelope and reports unsuccessful ones as failures. onError maps HTTP and network exceptions to
 * user-facing messages. onFinish runs once after a completed stream and once after an error, so
 * subclasses can stop loading indicators in one place.
 */
package com.dorderia.renovation_c.retrofit;

import android.content.Intent;
import android.util.Log;

import com.dorderia.renovation_c.app.MyApplication;
import com.dorderia.renovation_c.pojo.HttpResponse;
import com.dorderia.renovation_c.ui.MainActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ApiCallback<T> extends Subscriber<HttpResponse<T>> {

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Log.v("ApiCallback", "call onError " + e);
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            int errorCode = error.code();
            String errorMsg = error.getMessage();
            // Listed HTTP codes get fixed messages that include the code. Any other code passes
            // the exception's own message; for example, a 401 reports HttpException.getMessage().
            switch (errorCode) {
                case 403:
                    onFailure(errorCode, "服务器异常，请稍后再试(403)");
                    break;
                case 404:
                    onFailure(errorCode, "服务器异常，请稍后再试(404)");
                    break;
                case 500:
                    onFailure(errorCode, "服务器异常，请稍后再试(500)");
                    break;
                case 502:
                    onFailure(errorCode, "服务器异常，请稍后再试(502)");
                    break;
                case 504:
                    onFailure(errorCode, "无法连接到服务器(504)");
                    break;
                default:
                    onFailure(errorCode, errorMsg);
                    break;
            }
        } else if (e instanceof SocketTimeoutException) {
            // Non-HTTP failures always report errorCode 0, so only the message tells them apart.
            onFailure(0, "网络请求超时,请重试");
        } else if (e instanceof ConnectException) {
            onFailure(0, "服务器连接失败,请稍后重试");
        } else if (e instanceof UnknownHostException) {
            onFailure(0, "网络连接失败,请检查网络");
        } else {
            onFailure(0, "未知错误");
        }
        // onFinish is called after onFailure, so a subclass sees the error before its finish hook
        // runs.
        onFinish();
    }

    @Override
    public void onNext(HttpResponse<T> res) {
        if (res.isStatus()) {
            onSuccess(res.getData());
        } else if (res.getErrorCode() == 1001){
            MyApplication.getContext().sendBroadcast(new Intent(MainActivity.class.getName()));
            onFailure(res.getErrorCode(), "帐号已过期,请重新登录");
        }
        else {
            onFailure(res.getErrorCode(), res.getMessage());
        }
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(int errorCode, String errorMsg);

    public abstract void onFinish();
}
