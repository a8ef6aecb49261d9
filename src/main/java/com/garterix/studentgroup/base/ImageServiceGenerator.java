/*
 * Hands out Retrofit service proxies that parse JSON with Gson and return RxJava2 types. Requests
 * go over OkHttp with 60-second limits on connecting, on reading and on the whole call. The
 * Retrofit instance is built on the first createService call, and later calls share it.
 */
package com.garterix.studentgroup.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ImageServiceGenerator {

    private static OkHttpClient.Builder httpClientBuilder =
            new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .callTimeout(60, TimeUnit.SECONDS);

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl("https://backend.example/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    private static Retrofit retrofit;

    /**
     * Each call returns a new proxy for serviceClass, created from the shared Retrofit instance.
     */
    public static <S> S createService(Class<S> serviceClass) {
        builder.client(httpClientBuilder.build());
        if (retrofit == null) {
            retrofit = builder.build();
        }
        return retrofit.create(serviceClass);
    }
}
