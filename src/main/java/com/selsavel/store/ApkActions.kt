/*
 * Turns taps on an app into system intents: handleAction opens an installed app or hands its local
 * APK to the package installer, uninstallApk starts the system's delete flow, and ApkLaunchAction
 * wraps the launch as a plain callback. Each intent carries FLAG_ACTIVITY_NEW_TASK, which
 * startActivity needs when the Context is not an activity.
 */
package com.selsavel.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider

/**
 * Opens an installed app; otherwise installs the APK file through this app's FileProvider, marking
 * the package so that it opens once installed.
 */
internal fun handleAction(context: Context, apk: ApkInfo, viewModel: StoreViewModel) {
    if (apk.status == ApkStatus.INSTALLED) {
        launchApp(context, apk.packageName)
        return
    }
    // With no file there is nothing to install, so this returns before requestInstall marks the
    // package.
    val file = apk.file ?: return
    viewModel.requestInstall(apk.packageName)
    // The authority has to match a FileProvider declared under this package name plus .provider,
    // or getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
    val installIntent = Intent(Intent.ACTION_VIEW)
    installIntent.setDataAndType(uri, "application/vnd.android.package-archive")
    installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
    context.startActivity(installIntent)
}

/**
 * Asks the system to delete the package.
 */
internal fun uninstallApk(context: Context, apk: ApkInfo) {
    val uninstallIntent = Intent(Intent.ACTION_DELETE, Uri.parse("package:${apk.packageName}"))
    uninstallIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    context.startActivity(uninstallIntent)
}

private fun launchApp(context: Context, packageName: String) {
    // getLaunchIntentForPackage is null when the package has no launcher activity or isn't
    // installed, and then nothing starts.
    val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
    launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(launchIntent)
}

/**
 * Top-bar button that launches the selected store app.
 */
internal class ApkLaunchAction(
    private val context: Context,
    private val storeAppInfo: StoreAppInfo
) : () -> Unit {

    override fun invoke() {
        launchApp(context, storeAppInfo.packageName)
    }
}
