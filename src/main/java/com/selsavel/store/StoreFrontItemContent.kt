/*
 * Draws one row of the store's lazy list. It looks up the app at the given index, works out its
 * download or install status from the shared success state, and passes that status to StoreAppItem
 * along with click and cancel callbacks, then calls b_2.b. The status checks run in order:
 * downloading first, then the installed version, then a matching downloaded APK. The cancel
 * callback is cached in the composer and is rebuilt only when the cancel handler or the app
 * changes.
 */
package com.selsavel.store

import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class StoreFrontItemContent(
    private val items: List<StoreAppInfo>,
    private val state: StoreUiState.Success,
    private val onCancelDownload: (String) -> Unit,
    private val onAppClick: (ApkInfo) -> Unit,
    private val onActionClick: (ApkInfo) -> Unit,
    private val onDownload: (StoreAppInfo) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // If the caller left the scope's change bits unset, ask the composer and record 0x4 when
        // the scope differs or 0x2 when it is the same.
        if (changed and 0x6 == 0) {
            changed =
                changed or if (composer.changed(item)) 0x4 else 0x2
        }
        // The same check for the index, with 0x20 for changed and 0x10 for unchanged.
        if (changed and 0x30 == 0) {
            changed =
                changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // Skip when neither the scope nor the index changed.
        if (changed and 0x93 == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val app: StoreAppInfo = items.get(index)
            // A progress entry for the package is what marks the row as downloading, and the value
            // is also passed on for display.
            val progress: Float? = state.downloadProgress.get(app.packageName)
            val isDownloading: Boolean = progress != null
            // The installed copy is looked up among user apps first, then among system apps.
            val installedInfo: ApkInfo? =
                state.userApps.find { it.packageName == app.packageName }
                    ?: state.systemApps.find { it.packageName == app.packageName }
            // Only a downloaded APK whose versionCode is at least the store's version counts, so
            // an older file on disk cannot make the row NEW.
            val apkInfo: ApkInfo? =
                state.apks.find { it.packageName == app.packageName && it.versionCode >= app.versionCode }
            // Downloading wins over everything else. Example: installed 5 with store 6 gives
            // UPDATE; installed 6 with store 6 gives INSTALLED; not installed but an APK of
            // version 6 present gives NEW; nothing found gives NOT_DOWNLOADED.
            val status: ApkStatus =
                if (isDownloading) ApkStatus.DOWNLOADING
                else if (installedInfo != null && installedInfo.versionCode >= app.versionCode) ApkStatus.INSTALLED
                else if (installedInfo != null && installedInfo.versionCode < app.versionCode) ApkStatus.UPDATE
                else if (apkInfo != null) ApkStatus.NEW
                else ApkStatus.NOT_DOWNLOADED
            val installedVersionName: String? =
                if (installedInfo != null) installedInfo.versionName else null
            // Both click handlers capture the derived status and lookups, so they are built fresh
            // on every recomposition of this row rather than remembered.
            val handleAppClick = StoreFrontTabAppClickAction(apkInfo, app, installedInfo, status, onAppClick)
            val handleActionClick = StoreFrontTabActionClick(status, apkInfo, onActionClick, installedInfo, onDownload, app)
            composer.startReplaceableGroup(601102138)
            // The cancel action captures both the handler and the app, so it is recreated when
            // either changes; otherwise a row that now shows a different app would keep the old
            // package.
            val cancelChanged: Boolean = composer.changedInstance(onCancelDownload) or composer.changed(app)
            var onCancel: Any? = composer.rememberedValue()
            if (cancelChanged || onCancel === Composer.Empty) {
                onCancel = StoreFrontTabCancelDownload(onCancelDownload, app)
                composer.updateRememberedValue(onCancel)
            }
            composer.endReplaceableGroup()
            StoreAppItem(
                app,
                installedVersionName,
                status,
                progress,
                false,
                handleAppClick,
                handleActionClick,
                onCancel as () -> Unit,
                composer,
                ((changed and 0xe) shr 3) and 0xe,
                16
            )
            b_2.b(c_2.d(Modifier, 8), composer)
        }
    }
}
