/*
 * Draws the rows of the app lists and the small pieces other screens share. ApkItem and
 * StoreAppItem take a composer and pass their bodies to s_2.draw; both build an AppRow from an
 * icon, name, version text, size and a trailing action slot, and differ in what goes into that
 * slot. AppIcon and DownloadProgressIndicator are also used by the detail screen and the update
 * dialog, and rowContent turns a label object into button content through m0.c_2 under the
 * caller's key.
 */
package com.selsavel.store

import android.graphics.drawable.Drawable
import android.text.format.Formatter
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import e0.o_2
import e0.s_2

/**
 * A local APK or installed app as a list row; the button label follows its status.
 */
internal fun ApkItem(apk: ApkInfo, onClick: () -> Unit, onActionClick: () -> Unit, composer: o_2, changed: Int) {
    s_2.draw(composer) {
        // The APK's own icon is shown; StoreAppItem passes null, so catalog rows always show the
        // plain square.
        AppRow(apk.icon, apk.appName, apk.versionName, apk.size, onClick) {
            Button(onClick = onActionClick, content = rowContent(-1215318422, ApkItemButtonLabel(apk)))
        }
    }
}

/**
 * A catalog entry as a list row: the download progress with its cancel icon while downloading,
 * otherwise the action button. Bit 16 of defaults leaves isInstalling at false.
 */
internal fun StoreAppItem(
    app: StoreAppInfo,
    installedVersionName: String?,
    status: ApkStatus,
    progress: Float?,
    isInstalling: Boolean,
    onClick: () -> Unit,
    onActionClick: () -> Unit,
    onCancelClick: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // With that bit set, as in defaults 16 or 17, installing is false whatever isInstalling holds;
    // with defaults 0 or 8 it follows isInstalling.
    val installing = isInstalling && (defaults and 16) == 0
    // The arrow form shows only when an installed version name exists and differs from the
    // catalog's: installed 1.2 against catalog 1.3 gives 1.2 → 1.3, while none or 1.3 gives just
    // 1.3.
    val version =
        if (installedVersionName != null && installedVersionName != app.versionName) "$installedVersionName → ${app.versionName}"
        else app.versionName
    s_2.draw(composer) {
        AppRow(null, app.appName, version, app.size, onClick) {
            if (progress != null) {
                // A fixed 72 dp bar leaves the rest of the row to the weighted name column.
                DownloadProgressIndicator(progress, Modifier.width(72.dp))
                IconButton(
                    onClick = StoreAppItemCancelAction(onCancelClick),
                    content = `ComposableSingletons$StoreScreenKt`.lambda_17 as @Composable () -> Unit,
                )
            } else {
                Button(
                    onClick = if (installing) StoreAppItemNoOpAction else onActionClick,
                    content = rowContent(1820446563, StoreAppItemButtonLabel(installing, status)),
                )
            }
        }
    }
}

@Composable
private fun AppRow(
    icon: Drawable?,
    name: String,
    version: String,
    size: Long,
    onClick: () -> Unit,
    action: @Composable () -> Unit,
) {
    // clickable sits before padding, so taps on the 8 dp margin also count as row clicks.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AppIcon(icon, 48.dp)
        Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
            Text(name, style = MaterialTheme.typography.titleMedium)
            Text(
                "$version • ${Formatter.formatShortFileSize(LocalContext.current, size)}",
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // The action slot follows the weighted column, so it keeps its own width at the end of the
        // row.
        action()
    }
}

/** The app's icon, or a plain square where it has none. */
@Composable
internal fun AppIcon(icon: Drawable?, size: Dp) {
    if (icon != null) {
        // The bitmap is sized in pixels for the current density: 48 dp at density 3 gives 144 by
        // 144, matching the space the image fills.
        val pixels = with(LocalDensity.current) { size.roundToPx() }
        Image(bitmap = icon.toBitmap(pixels, pixels).asImageBitmap(), contentDescription = null, modifier = Modifier.size(size))
    } else {
        Box(modifier = Modifier.size(size).background(MaterialTheme.colorScheme.secondaryContainer))
    }
}

/** A download's progress; -1f means started with no progress known yet. */
@Composable
internal fun DownloadProgressIndicator(progress: Float, modifier: Modifier) {
    // Any negative value, such as the -1f start marker, is drawn as 0f, an empty bar; values above
    // 1f pass through unchanged.
    LinearProgressIndicator(progress = { progress.coerceAtLeast(0f) }, modifier = modifier)
}

/** Button content from a label that takes the m0.c_2 bridge's composer. */
@Suppress("UNCHECKED_CAST")
internal fun rowContent(key: Int, label: Any): @Composable RowScope.() -> Unit =
    m0.c_2(key, label, false) as @Composable RowScope.() -> Unit
