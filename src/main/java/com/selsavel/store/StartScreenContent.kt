/*
 * Decides the first screen from three remembered states: the crash log text, read from the file
 * once, and two permission flags, read once at start and refreshed by a lifecycle observer. The
 * observer is added while the composable is shown and removed through the effect's result when it
 * leaves. Continuing from the crash screen deletes the file and clears its state; the permission
 * screen only opens settings pages, so the flags change when the user comes back and the activity
 * resumes. Once all three gates pass, StoreScreen takes over.
 */
package com.selsavel.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import java.io.File

/**
 * Shows, in order: the crash log while one is left, the permission screen while a permission is
 * missing, then the store screen. Permissions are checked again each time the activity resumes.
 */
@Composable
internal fun StartScreen(crashLog: File, viewModel: StoreViewModel) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps the text for this composition, so a log written later in the same run only
    // shows after the activity is created again.
    val crashText = remember { mutableStateOf(if (crashLog.exists()) crashLog.readText() else null) }
    val canInstallApps = remember { mutableStateOf(canInstallApps(context)) }
    val hasAllFilesAccess = remember { mutableStateOf(hasAllFilesAccess()) }

    // Keyed on lifecycleOwner, so a different owner disposes the old observer and registers a new
    // one.
    DisposableEffect(lifecycleOwner) {
        // addObserver brings a new observer up to the current state, so when the activity is
        // already resumed it gets ON_RESUME at once and the flags are read again.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Returning from a settings page resumes the activity, so a permission granted
                // there is picked up without a restart.
                canInstallApps.value = canInstallApps(context)
                hasAllFilesAccess.value = hasAllFilesAccess()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The block must end with a DisposableEffectResult; LifecycleObserverRemover is returned
        // as that result, and its dispose runs when the composable leaves or lifecycleOwner
        // changes.
        LifecycleObserverRemover(lifecycleOwner, observer)
    }

    Surface(modifier = Modifier.fillMaxSize()) {
        val log = crashText.value
        if (log != null) {
            // Deleting the file keeps the next start from showing this log again; clearing the
            // state moves straight on to the permission check.
            CrashLogScreen(log, onContinue = {
                crashLog.delete()
                crashText.value = null
            })
        } else if (!canInstallApps.value || !hasAllFilesAccess.value) {
            // Either flag false keeps this screen; it lists only the missing permissions, and each
            // grant is seen on the next resume.
            PermissionScreen(canInstallApps, hasAllFilesAccess)
        } else {
            StoreScreen(viewModel)
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun CrashLogScreen(log: String, onContinue: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Lần chạy trước đã gặp lỗi", style = MaterialTheme.typography.titleLarge)
        Button(
            onClick = onContinue,
            content = `ComposableSingletons$MainActivityKt`.lambda_1 as @Composable RowScope.() -> Unit,
        )
        // weight(1f) gives the log the height left under the title and button, and the log scrolls
        // within it, so the button stays on screen however long the log is.
        Text(
            log,
            style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.weight(1f).verticalScroll(rememberScrollState()),
        )
    }
}

/** One line and one button for each missing permission; each button opens its settings page. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun PermissionScreen(canInstallApps: MutableState<Boolean>, hasAllFilesAccess: MutableState<Boolean>) {
    val context = LocalContext.current
    // The package: URI opens each settings page at this app's own entry.
    val settingsUri = Uri.parse("package:${context.packageName}")

    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Cần cấp quyền", style = MaterialTheme.typography.titleLarge)

        if (!canInstallApps.value) {
            Text("Cho phép cài đặt ứng dụng không rõ nguồn để cài các ứng dụng đã tải.")
            Button(
                onClick = { context.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settingsUri)) },
                content = `ComposableSingletons$MainActivityKt`.lambda_2 as @Composable RowScope.() -> Unit,
            )
        }

        if (!hasAllFilesAccess.value) {
            Text("Cho phép truy cập tất cả tệp để tìm các tệp APK trong thư mục Tải xuống.")
            Button(
                onClick = { context.startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settingsUri)) },
                content = `ComposableSingletons$MainActivityKt`.lambda_3 as @Composable RowScope.() -> Unit,
            )
        }
    }
}

/**
 * True only once the user has let this app install unknown apps.
 */
private fun canInstallApps(context: Context): Boolean = context.packageManager.canRequestPackageInstalls()

/** All-files access exists from Android 11; before it the manifest's storage permissions serve. */
private fun hasAllFilesAccess(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager()
