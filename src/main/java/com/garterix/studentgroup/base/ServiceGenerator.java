/*
 * Keeps one Retrofit for ConstantsPath.BASE_URL, built on the first createService call from the
 * shared builders. The HTTP client has 60-second connect, read and whole-call timeouts. Each call
 * returns a new service proxy from that one Retrofit.
 */
package com.garterix.studentgroup.base;

import com.garterix.studentgroup.ConstantsPath;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services for the app's backend at ConstantsPath.BASE_URL, with Gson replies and
 * RxJava2 calls, built like ImageServiceGenerator.
 */
public class ServiceGenerator {

    private static OkHttpClient.Builder httpClientBuilder =
            new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .callTimeout(60, TimeUnit.SECONDS);

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(ConstantsPath.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

    private static Retrofit retrofit;

    /**
     * The client is fixed at the first call, so later changes to httpClientBuilder reach no
     * service.
     */
    public static <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            retrofit = builder.client(httpClientBuilder.build()).build();
        }
        return retrofit.create(serviceClass);
    }
}
