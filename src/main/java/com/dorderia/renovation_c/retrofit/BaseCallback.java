/*
 * Generic RxJava subscriber that passes each emitted item straight to onSuccess with no envelope
 * check, and reduces every error to onFailure followed by onFinish.
 */
package com.dorderia.renovation_c.retrofit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class BaseCallback<M> extends Subscriber<M> {

    public BaseCallback(){

    }

    @Override
    public void onCompleted() {
        onFinish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException error = (HttpException) e;
            int errorCode = error.code();
            String errorMsg = error.getMessage();
            // Only 502, 404 and 504 get replacement messages; every other HTTP code keeps
            // HttpException.getMessage().
            switch (errorCode) {
                case 502:
                    errorMsg = "服务器异常，请稍后再试";
                    break;
                case 404:
                    errorMsg = "服务器异常，请稍后再试";
                    break;
                case 504:
                    errorMsg = "网络不给力";
                    break;
            }
            onFailure(errorCode, errorMsg);
        } else {
            // Non-HTTP errors report code 0 with the throwable's own message, which may be null.
            onFailure(0, e.getMessage());
        }
        onFinish();
    }

    @Override
    public void onNext(M m) {
        onSuccess(m);
    }

    public abstract void onSuccess(M m);

    public abstract void onFailure(int errorCode, String errorMsg);

    public abstract void onFinish();
}
