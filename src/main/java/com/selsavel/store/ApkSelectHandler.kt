/*
 * Stores the given APK in shared Compose state as the current selection, recomposing its readers.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableState

internal class ApkSelectHandler(private val selectedApk: MutableState<ApkInfo?>) : (ApkInfo) -> Unit {

    override fun invoke(apk: ApkInfo) {
        selectedApk.value = apk
    }
}
