/*
 * Builds the two dialogs the store screen shows over its lists. UpdateAllDialog works out on each
 * recomposition which catalog apps have a newer versionCode than the matching user or system app,
 * and reads per-app progress from the shared downloadProgress map; whether it shows lives in a
 * MutableState owned by the caller and passed to its close and dismiss actions. OptimizationDialog
 * maps each OptimizationState to no dialog, a blocking progress dialog, or a result dialog that
 * resets the state through the view model.
 */
package com.selsavel.store

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The store apps whose installed version is older, with "Cập nhật" downloading all of them. While
 * any of them downloads the dialog can't be dismissed; "Hủy" and "Đóng" always close it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun UpdateAllDialog(
    state: StoreUiState.Success,
    viewModel: StoreViewModel,
    showUpdateDialog: MutableState<Boolean>,
) {
    // User apps come first, so if a package were in both lists find would return the user entry.
    val installedApps = state.userApps + state.systemApps
    val outdatedApps = state.storeApps.mapNotNull { app ->
        val installed = installedApps.find { it.packageName == app.packageName }
        // Only a strictly lower installed versionCode counts: installed 10 against catalog 12 is
        // listed, while 12 against 12, or a catalog app not installed at all, is left out.
        if (installed != null && installed.versionCode < app.versionCode) app to installed else null
    }
    // isUpdating goes to DismissUpdateDialogAction, so the dismiss behavior follows whether any
    // listed app is downloading.
    val isUpdating = outdatedApps.any { (app, _) -> state.downloadProgress.containsKey(app.packageName) }

    AlertDialog(
        onDismissRequest = DismissUpdateDialogAction(isUpdating, showUpdateDialog),
        title = `ComposableSingletons$StoreScreenKt`.lambda_13 as @Composable () -> Unit,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // With nothing outdated the dialog holds only this message and a single close
                // button, with no dismiss button.
                if (outdatedApps.isEmpty()) {
                    Text("Tất cả ứng dụng đã là bản mới nhất")
                }

                outdatedApps.forEach { (app, installed) ->
                    Text("${app.appName}: ${installed.versionName} → ${app.versionName}")

                    val progress = state.downloadProgress[app.packageName]
                    if (progress != null) {
                        DownloadProgressIndicator(progress, Modifier.fillMaxWidth())
                    }
                }
            }
        },
        confirmButton = {
            if (outdatedApps.isEmpty()) {
                Button(
                    onClick = CloseUpdateDialogAction(showUpdateDialog),
                    content = `ComposableSingletons$StoreScreenKt`.lambda_11 as @Composable RowScope.() -> Unit,
                )
            } else {
                // One handler serves every app in the click below; it is made again on each
                // recomposition.
                val download = DownloadAppHandler(viewModel)

                Button(
                    onClick = { outdatedApps.forEach { (app, _) -> download(app) } },
                    content = `ComposableSingletons$StoreScreenKt`.lambda_10 as @Composable RowScope.() -> Unit,
                )
            }
        },
        dismissButton = {
            if (outdatedApps.isNotEmpty()) {
                TextButton(
                    onClick = CloseUpdateDialogAction(showUpdateDialog),
                    content = `ComposableSingletons$StoreScreenKt`.lambda_12 as @Composable RowScope.() -> Unit,
                )
            }
        },
    )
}

/**
 * A progress while the clean-up runs, then the space it freed and the apps it stopped; "OK" resets
 * it to Idle.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun OptimizationDialog(optimizationState: OptimizationState, viewModel: StoreViewModel) {
    val context = LocalContext.current

    when (optimizationState) {
        is OptimizationState.Running -> {
            // Empty onDismissRequest and confirmButton mean back and outside taps do nothing and
            // there is no button, so the dialog stays until the state leaves Running.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {},
                text = {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                        CircularProgressIndicator()
                        Text("Đang dọn dẹp...")
                    }
                },
            )
        }

        is OptimizationState.Success -> {
            // Dismissing and OK both reset to Idle, so closing the result by either means removes
            // it.
            AlertDialog(
                onDismissRequest = { viewModel.resetOptimizationState() },
                confirmButton = {
                    Button(
                        onClick = { viewModel.resetOptimizationState() },
                        content = `ComposableSingletons$StoreScreenKt`.lambda_14 as @Composable RowScope.() -> Unit,
                    )
                },
                title = { Text("Đã dọn dẹp xong") },
                text = {
                    Text(
                        "Đã giải phóng ${Formatter.formatShortFileSize(context, optimizationState.freedSpace)}, " +
                            "dừng ${optimizationState.killedApps} ứng dụng chạy nền",
                    )
                },
            )
        }

        // Idle shows nothing, so the dialog disappears as soon as the state returns to Idle.
        OptimizationState.Idle -> {}
    }
}
