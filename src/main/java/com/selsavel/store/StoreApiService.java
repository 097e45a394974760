/*
 * Retrofit endpoints under StoreApi's base URL: the full app list, and one app's details with
 * packageName filling the path segment.
 */
package com.selsavel.store;

import androidx.annotation.Keep;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

@Keep
public interface StoreApiService {
    @GET("api/apps")
    Call<List<StoreAppInfo>> getAllApps();

    @GET("api/apps/{packageName}")
    Call<StoreAppInfo> getAppDetails(@Path("packageName") String packageName);
}
