/*
 * OkHttp interceptor that stamps every outgoing request with an app version header, an app name
 * header and the current token, then continues the chain.
 */
package com.dorderia.renovation_c.retrofit;

import com.dorderia.renovation_c.app.AuthManager;
import com.dorderia.renovation_c.app.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    public static final String VERSION_KEY = "YYJ-APP-VERSION";
    public static final String VERSION_VALUE = "20171204";


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // The token is read on each request, so a new login or a logout takes effect without
        // rebuilding the client. A null token is sent as an empty header, because OkHttp rejects
        // null header values.
        String token = AuthManager.getToken(MyApplication.getContext());
        Request newRequest = originalRequest.newBuilder()
                .header(VERSION_KEY, VERSION_VALUE)
                .header("TOKEN", token == null ? "" : token)
                .header("YYJ-APP-NAME","YYJ_C")
                .build();


        return chain.proceed(newRequest);
    }

}
