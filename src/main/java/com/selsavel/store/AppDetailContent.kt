/*
 * Lays out one app's details in a single scrolling column of three parts: a header row with the
 * icon, text and share button, an action row, and the description. It reads only its parameters
 * and reports every choice through the callbacks, so the caller owns the selection, the download
 * and install state, and what each action does.
 */
package com.selsavel.store

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The selected app in place of the lists: icon, name, version, size, rating and description (the
 * store entry's when the app has none), then its action, or the progress and cancel while it
 * downloads; uninstall for an installed app and share for a store app.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun AppDetail(
    apk: ApkInfo,
    storeApp: StoreAppInfo?,
    progress: Float?,
    isInstalling: Boolean,
    onActionClick: (ApkInfo) -> Unit,
    onUninstall: (ApkInfo) -> Unit,
    onCancelDownload: (ApkInfo) -> Unit = AppDetailScreenNoOp,
) {
    val context = LocalContext.current
    // Rating and description each prefer the app's own value and fall back to the store entry's,
    // and their line is hidden when both are null; for example an app with no rating and a store
    // entry rated 4.5 shows 4.5.
    val rating = apk.rating ?: storeApp?.rating
    val description = apk.description ?: storeApp?.description

    // Padding is applied before verticalScroll, so the 16 dp margin stays fixed around the
    // scrolling content.
    Column(
        modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AppIcon(apk.icon, 64.dp)

            // weight(1f) gives the text column whatever width the icon and share button leave.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
                Text(apk.appName, style = MaterialTheme.typography.titleLarge)
                Text("Phiên bản ${apk.versionName}")
                Text(Formatter.formatShortFileSize(context, apk.size))
                if (rating != null) {
                    Text("Đánh giá: $rating ★")
                }
            }

            if (storeApp != null) {
                IconButton(
                    onClick = StoreShareAction(context, storeApp),
                    content = `ComposableSingletons$StoreScreenKt`.lambda_3 as @Composable () -> Unit,
                )
            }
        }

        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // While progress is non-null the bar and a cancel icon replace the action button; the
            // uninstall button beside them still shows.
            if (progress != null) {
                DownloadProgressIndicator(progress, Modifier.weight(1f))
                IconButton(
                    onClick = { onCancelDownload(apk) },
                    content = `ComposableSingletons$StoreScreenKt`.lambda_17 as @Composable () -> Unit,
                )
            } else {
                // While installing, the click goes to StoreAppItemNoOpAction instead of
                // onActionClick; the label is chosen from the same flag and the status.
                Button(
                    onClick = if (isInstalling) StoreAppItemNoOpAction else ({ onActionClick(apk) }),
                    content = rowContent(-1738011237, StoreAppItemButtonLabel(isInstalling, apk.status)),
                )
            }

            // Only INSTALLED and UPDATE get an uninstall button; any other status shows none.
            if (apk.status == ApkStatus.INSTALLED || apk.status == ApkStatus.UPDATE) {
                OutlinedButton(
                    onClick = { onUninstall(apk) },
                    content = `ComposableSingletons$StoreScreenKt`.lambda_16 as @Composable RowScope.() -> Unit,
                )
            }
        }

        if (description != null) {
            Text(description)
        }
    }
}
