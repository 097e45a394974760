/*
 * Starts the app in onCreate in a set order: it installs the crash-log handler first, so a failure
 * later in startup is already written, then registers one receiver for two broadcasts, then
 * composes StartScreen. The receiver and the Compose tree use the same StoreViewModel, so what a
 * broadcast changes there shows on screen; the receiver is registered in onCreate and removed in
 * onDestroy.
 */
package com.selsavel.store

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material3.MaterialTheme
import androidx.core.content.ContextCompat
import java.io.File

/**
 * The app's start: a crash-log screen when the last run left a crash log, a permission screen while
 * one is missing, then the store screen, in a Material 3 theme, with the view model that outlives
 * the activity. Install results and added packages reach the view model while it shows.
 */
class MainActivity : ComponentActivity() {
    private val viewModel: StoreViewModel by viewModels()

    private val packageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // InstallReceiver's REFRESH_APPS names the package in an extra, PACKAGE_ADDED in its data.
            val packageName = intent.getStringExtra("packageName") ?: intent.data?.schemeSpecificPart ?: return
            // Only a real PACKAGE_ADDED reaches onPackageInstalled; both broadcasts clear the
            // installing flag for the package and then refresh the lists.
            if (intent.action == Intent.ACTION_PACKAGE_ADDED) viewModel.onPackageInstalled(context, packageName)
            viewModel.setInstalling(packageName, false)
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val crashLog = File(filesDir, CRASH_LOG_FILE)
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // A recreated activity finds its own writer already installed and keeps it, rather than
        // wrapping it again and writing each crash once per layer.
        if (previousHandler !is CrashLogWriter) {
            Thread.setDefaultUncaughtExceptionHandler(CrashLogWriter(crashLog, previousHandler))
        }

        val refreshFilter = IntentFilter("com.selsavel.store.REFRESH_APPS")
        // PACKAGE_ADDED carries a package: data URI, and a filter without that scheme would not
        // match it.
        val addedFilter = IntentFilter(Intent.ACTION_PACKAGE_ADDED).apply { addDataScheme("package") }
        // RECEIVER_NOT_EXPORTED stops other apps from sending to this receiver; system broadcasts
        // such as PACKAGE_ADDED still arrive.
        ContextCompat.registerReceiver(this, packageReceiver, refreshFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        ContextCompat.registerReceiver(this, packageReceiver, addedFilter, ContextCompat.RECEIVER_NOT_EXPORTED)

        setContent {
            MaterialTheme {
                StartScreen(crashLog, viewModel)
            }
        }
    }

    override fun onDestroy() {
        unregisterReceiver(packageReceiver)
        super.onDestroy()
    }
}

internal const val CRASH_LOG_FILE = "crash_log.txt"

/**
 * Writes the stack trace of an uncaught exception to the crash log, then hands the exception on to
 * the handler it replaced, which ends the process.
 */
internal class CrashLogWriter(
    private val crashLog: File,
    private val previousHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, error: Throwable) {
        // writeText replaces the file, so only the latest crash is kept, led by the thread's name.
        crashLog.writeText("${thread.name}: ${error.stackTraceToString()}")
        previousHandler?.uncaughtException(thread, error)
    }
}
