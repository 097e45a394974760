package com.selsavel.store

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * App metadata deserialized from the store's JSON payload.
 */
@Keep
data class StoreAppInfo(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("package_name") val packageName: String = "",
    @SerializedName("app_name") val appName: String = "Unknown",
    @SerializedName("version_code") val versionCode: Int = 0,
    @SerializedName("version_name") val versionName: String = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("rating") val rating: Float = 0f,
    @SerializedName("downloads") val downloads: Int = 0,
    @SerializedName("icon_url") val iconUrl: String? = null,
    @SerializedName("apk_url") val apkUrl: String = "",
    @SerializedName("size") val size: Long = 0,
    @SerializedName("install_time") val uploadTime: Long = 0
)
