/*
 * Turns a store listing into an ApkInfo and passes it to onAppClick when invoked.
 */
package com.selsavel.store

internal class StoreFrontTabAppClickAction(private val downloadedApk: ApkInfo?, private val appInfo: StoreAppInfo, private val installedApp: ApkInfo?, private val status: ApkStatus, private val onAppClick: (ApkInfo) -> Unit) : () -> Unit {
    override fun invoke() {
        // file is null unless the app is downloaded, and icon prefers installedApp over
        // downloadedApk. installTime is 0 when the app is not installed, and versionCode is
        // widened to Long.
        onAppClick(
            ApkInfo(
                downloadedApk?.file,
                appInfo.packageName,
                appInfo.appName,
                appInfo.versionName,
                appInfo.versionCode.toLong(),
                installedApp?.icon ?: downloadedApk?.icon,
                status,
                appInfo.size,
                installedApp?.installTime ?: 0L,
                appInfo.iconUrl,
                appInfo.description,
                appInfo.rating,
            ),
        )
    }
}
