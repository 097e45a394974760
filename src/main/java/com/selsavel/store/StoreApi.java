package com.selsavel.store;

import androidx.lifecycle.p0_2;

import e5.d0_2;
import e5.e0_2;
import e5.g0_2;
import e5.h0_2;
import e5.n0_2;
import e5.v_2;
import e5.w_2;
import e5.x_2;
import e5.y_2;

import j5.f_2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import y3.d_2;

public final class StoreApi {
    /**
     * Must end with a slash, because Retrofit rejects a base URL whose path lacks one.
     */
    private static final String BASE_URL = "https://api.catalog.example/";
    public static final int $stable;
    public static final StoreApi INSTANCE = new StoreApi();
    private static final e0_2 okHttpClient;
    static final Retrofit retrofit;
    private static final d_2 serviceDelegate;

    private StoreApi() {
    }

    /**
     * Reads serviceDelegate, whose producer creates the service from retrofit.
     */
    public final StoreApiService getService() {
        Object value = serviceDelegate.getValue();
        m4.b_2.i("getValue(...)", value);
        return (StoreApiService) value;
    }

    static {
        d0_2 clientBuilder = new d0_2();
        // Adds a timestamp query parameter and no-cache headers to every request
        y_2 interceptor = new y_2() {
            @Override
            public final n0_2 intercept(x_2 chain) {
                m4.b_2.j("chain", chain);
                f_2 realChain = (f_2) chain;
                h0_2 request = realChain.e;
                v_2 urlBuilder = request.a.f();
                // Adds the current time in ms as parameter t, so no two request URLs repeat and
                // cached responses are not matched.
                urlBuilder.a("t", String.valueOf(System.currentTimeMillis()));
                w_2 url = urlBuilder.b();
                g0_2 requestBuilder = request.b();
                requestBuilder.a = url;
                requestBuilder.c("User-Agent", "Mozilla/5.0 (Linux; Android 14; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36");
                requestBuilder.c("Cache-Control", "no-cache, no-store, must-revalidate");
                requestBuilder.c("Pragma", "no-cache");
                requestBuilder.c("Expires", "0");
                requestBuilder.d(request.b, request.d);
                return realChain.b(requestBuilder.a());
            }
        };
        // The interceptor must be added before the client is built from this builder.
        clientBuilder.c.add(interceptor);
        e0_2 client = new e0_2(clientBuilder);
        okHttpClient = client;
        // retrofit is assigned before serviceDelegate because the delegate's producer reads
        // StoreApi.retrofit.
        retrofit = new Retrofit.Builder().baseUrl(BASE_URL).client(client).addConverterFactory(GsonConverterFactory.create()).build();
        serviceDelegate = p0_2.y(StoreApi$service$2.INSTANCE);
        $stable = 8;
    }
}
