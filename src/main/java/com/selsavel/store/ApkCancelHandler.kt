/*
 * Cancels the download of a clicked APK, keyed by its package name.
 */
package com.selsavel.store

internal class ApkCancelHandler(private val viewModel: StoreViewModel) : (ApkInfo) -> Unit {

    override fun invoke(apk: ApkInfo) {
        this.viewModel.cancelDownload(apk.packageName)
    }
}
