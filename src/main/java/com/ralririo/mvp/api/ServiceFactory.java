/*
 * Builds the one ApiService for the app lazily on the first getInstance call and returns that same
 * instance on every later call; synchronized keeps two threads from building it twice. Requests go
 * through an OkHttp client with 15-second connect and read timeouts, and its logging interceptor
 * writes each request and response to LogUtil.e. Gson parses replies, and calls can return RxJava
 * 2 types.
 */
package com.ralririo.mvp.api;

import com.ralririo.mvp.utils.LogUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * ApiService 的单例。基地址为搜索服务 SERVICE_HOST（getSearchResult 的 "/"），
 * 其余接口都写的是完整地址。
 */
public class ServiceFactory {

    private static ApiService apiService;

    public static synchronized ApiService getInstance() {
        if (apiService == null) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    LogUtil.e("ServiceFactory", message);
                }
            });
            // BODY logs headers and full bodies of each call.
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(logging)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(ApiService.SERVICE_HOST)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
