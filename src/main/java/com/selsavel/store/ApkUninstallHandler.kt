/*
 * Starts uninstalling the given APK through uninstallApk, then clears the selection so no APK
 * stays selected.
 */
package com.selsavel.store

import android.content.Context
import androidx.compose.runtime.MutableState

internal class ApkUninstallHandler(
    private val context: Context,
    private val selectedApk: MutableState<ApkInfo?>
) : (ApkInfo) -> Unit {

    override fun invoke(apk: ApkInfo) {
        uninstallApk(context, apk)
        selectedApk.value = null
    }
}
