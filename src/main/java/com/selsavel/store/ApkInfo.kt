/*
 * Holds one app entry, taken either from an APK file on storage or from an installed package; the
 * scanner leaves file null for installed packages.
 */
package com.selsavel.store

import android.graphics.drawable.Drawable
import java.io.File

data class ApkInfo(
    val file: File?,
    val packageName: String,
    val appName: String,
    val versionName: String,
    val versionCode: Long,
    val icon: Drawable?,
    val status: ApkStatus,
    val size: Long = 0,
    val installTime: Long = 0,
    val iconUrl: String? = null,
    val description: String? = null,
    val rating: Float? = null
)
