/*
 * Decides what a tap on an APK does: run handleAction for an installed app, start a store
 * download, or install a local copy. It reads the current StoreUiState and uses only Success data,
 * so in any other state both storeAppInfo and downloadedApk are null.
 */
package com.selsavel.store

import android.content.Context
import androidx.compose.runtime.State

internal class ApkClickHandler(
    private val context: Context,
    private val viewModel: StoreViewModel,
    private val uiState: State<StoreUiState>
) : (ApkInfo) -> Unit {

    override fun invoke(apk: ApkInfo) {
        val storeAppInfo = (uiState.value as? StoreUiState.Success)?.storeApps
            ?.firstOrNull { it.packageName == apk.packageName }

        // A local APK of the same package that is at least as new as the store version
        val downloadedApk = (uiState.value as? StoreUiState.Success)?.apks
            ?.firstOrNull {
                // With no store entry the threshold is 0, so any local APK of the package matches;
                // with store version 5, a local version 4 is skipped and 5 or 6 matches.
                it.packageName == apk.packageName &&
                    it.versionCode >= (storeAppInfo?.versionCode ?: 0)
            }

        if (apk.status == ApkStatus.INSTALLED) {
            handleAction(context, apk, viewModel)
        } else if (apk.status != ApkStatus.NEW && apk.status != ApkStatus.UPDATE) {
            // Statuses other than INSTALLED, NEW and UPDATE act only when NOT_DOWNLOADED and a
            // store entry exists; every other status does nothing.
            if (apk.status == ApkStatus.NOT_DOWNLOADED && storeAppInfo != null) {
                viewModel.downloadApp(storeAppInfo)
            }
        } else if (storeAppInfo != null && downloadedApk == null) {
            // NEW or UPDATE with a store entry but no local APK new enough: fetch it first instead
            // of installing.
            viewModel.downloadApp(storeAppInfo)
        } else {
            // Flags the package as installing before the hand-off; with a store entry,
            // downloadedApk is non-null here because the branch above took the null case.
            viewModel.setInstalling(apk.packageName, true)
            handleAction(
                context,
                if (storeAppInfo != null) downloadedApk!! else apk,
                viewModel
            )
        }
    }
}
