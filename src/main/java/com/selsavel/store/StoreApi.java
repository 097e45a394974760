/*
 * The static block builds one process-wide OkHttpClient with a request-rewriting interceptor, and
 * one Retrofit with a Gson converter on top of that client. getService hands out the
 * StoreApiService that the Lazy delegate creates on the first call and reuses afterwards. Every
 * request leaves with a fresh query value, no-cache headers and a fixed browser-style User-Agent.
 */
package com.selsavel.store;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class StoreApi {
    /**
     * Retrofit requires a base URL ending in "/", which lets relative endpoint paths such as
     * "api/apps" resolve beneath it.
     */
    private static final String BASE_URL = "https://api.catalog.example/";
    public static final StoreApi INSTANCE = new StoreApi();
    private static final OkHttpClient okHttpClient;
    static final Retrofit retrofit;
    private static final Lazy<Object> serviceDelegate;

    private StoreApi() {
    }

    /**
     * Kotlin's lazy defaults to synchronized mode, so concurrent first calls still share one
     * service instance.
     */
    public final StoreApiService getService() {
        return (StoreApiService) serviceDelegate.getValue();
    }

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Adds a timestamp query parameter and no-cache headers to every request
        Interceptor interceptor = new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                m4.b_2.j("chain", chain);
                Request request = chain.request();
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                // "api/apps" becomes "api/apps?t=" plus the current milliseconds, making each URL
                // distinct so no cache can answer from an earlier response.
                urlBuilder.addQueryParameter("t", String.valueOf(System.currentTimeMillis()));
                HttpUrl url = urlBuilder.build();
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.url(url);
                // header replaces any value of the same name instead of adding a second one.
                requestBuilder.header("User-Agent", "Mozilla/5.0 (Linux; Android 14; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36");
                requestBuilder.header("Cache-Control", "no-cache, no-store, must-revalidate");
                requestBuilder.header("Pragma", "no-cache");
                requestBuilder.header("Expires", "0");
                requestBuilder.method(request.method(), request.body());
                return chain.proceed(requestBuilder.build());
            }
        };
        // As an application interceptor it runs once per call, before OkHttp's own retry and
        // redirect handling.
        clientBuilder.interceptors().add(interceptor);
        okHttpClient = clientBuilder.build();
        // retrofit is assigned before serviceDelegate because the delegate's producer reads
        // StoreApi.retrofit. The system property store.baseUrl points it at another server.
        retrofit = new Retrofit.Builder().baseUrl(System.getProperty("store.baseUrl", BASE_URL)).client(okHttpClient).addConverterFactory(GsonConverterFactory.create()).build();
        serviceDelegate = LazyKt.lazy(StoreApi$service$2.INSTANCE);
    }
}
