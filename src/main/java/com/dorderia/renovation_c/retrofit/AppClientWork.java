/*
 * Builds one shared Retrofit on first use and returns the same instance on later calls. Its OkHttp
 * client adds HeaderInterceptor's headers to every request and waits up to 30 seconds to connect
 * or read. Its Gson routes WorkBaseBean fields through WorkObjectParse, and the RxJava call
 * adapter lets API methods return Observables.
 */
package com.dorderia.renovation_c.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class AppClientWork {

    private static Retrofit retrofitInstance;

    public static Retrofit retrofit() {
        if (retrofitInstance == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new HeaderInterceptor());
            builder.readTimeout(30, TimeUnit.SECONDS);//设置读取超时时间
            builder.connectTimeout(30, TimeUnit.SECONDS);//设置连接超时时间
            OkHttpClient client = builder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            // The adapter is registered for the exact WorkBaseBean type, so a response field
            // declared as WorkBaseBean becomes whichever Task, Notice or other bean
            // WorkObjectParse picks.
            gsonBuilder.registerTypeAdapter(WorkBaseBean.class, new WorkObjectParse());
            Gson gson = gsonBuilder.create();
            retrofitInstance = new Retrofit.Builder()
                    .baseUrl("https://api.renovation.example/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofitInstance;
    }
}
