/*
 * Chooses what a store item's action does from its status and from which APKs exist locally.
 */
package com.selsavel.store

internal class StoreFrontTabActionClick(
    private val status: ApkStatus,
    private val downloadedApk: ApkInfo?,
    private val onActionClick: (ApkInfo) -> Unit,
    private val installedApp: ApkInfo?,
    private val onDownload: (StoreAppInfo) -> Unit,
    private val appInfo: StoreAppInfo,
) : () -> Unit {
    override fun invoke() {
        // The checks run in order. A downloaded NEW or UPDATE acts on downloadedApk, INSTALLED
        // acts on installedApp, and NOT_DOWNLOADED or an undownloaded UPDATE calls onDownload. NEW
        // without a download does nothing.
        if ((status == ApkStatus.NEW || status == ApkStatus.UPDATE) && downloadedApk != null) {
            onActionClick(downloadedApk)
        } else if (status == ApkStatus.INSTALLED && installedApp != null) {
            onActionClick(installedApp)
        } else if (status == ApkStatus.NOT_DOWNLOADED || (status == ApkStatus.UPDATE && downloadedApk == null)) {
            onDownload(appInfo)
        }
    }
}
