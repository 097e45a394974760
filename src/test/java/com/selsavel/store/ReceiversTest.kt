/*
 * Calls InstallReceiver and PackageInstallReceiver directly with hand-built intents, and checks
 * through Robolectric's application shadow what they start, broadcast and delete. Before each
 * test, OTHER gets a launcher activity so that a launch intent for it resolves. installStatus
 * builds the install-complete intent for OTHER, and refreshBroadcasts picks out the REFRESH_APPS
 * broadcasts sent so far.
 */
package com.selsavel.store

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.net.Uri
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReceiversTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val shadowApp get() = shadowOf(app)

    @Before
    fun installLaunchableApp() {
        val component = ComponentName(OTHER, "$OTHER.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForActivity(
            component,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
        )
    }

    private fun installStatus(status: Int) = Intent("com.selsavel.store.INSTALL_COMPLETE")
        .putExtra(PackageInstaller.EXTRA_STATUS, status)
        .putExtra(PackageInstaller.EXTRA_PACKAGE_NAME, OTHER)

    private fun refreshBroadcasts() = shadowApp.broadcastIntents.filter { it.action == "com.selsavel.store.REFRESH_APPS" }

    @Test
    fun installReceiverAsksTheUserWhenTheInstallerNeedsConfirmation() {
        val confirm = Intent("android.content.pm.action.CONFIRM_INSTALL")
        InstallReceiver().onReceive(
            app,
            installStatus(PackageInstaller.STATUS_PENDING_USER_ACTION).putExtra(Intent.EXTRA_INTENT, confirm),
        )

        val started = shadowApp.nextStartedActivity
        assertEquals("android.content.pm.action.CONFIRM_INSTALL", started.action)
        // NEW_TASK is needed because the receiver starts the activity from a context that is not
        // an activity.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // A status that waits on the user sends no refresh.
        assertTrue(refreshBroadcasts().isEmpty())
    }

    @Test
    fun installReceiverReportsFailureWithoutLaunching() {
        InstallReceiver().onReceive(app, installStatus(PackageInstaller.STATUS_FAILURE))

        val refresh = refreshBroadcasts().single()
        assertEquals(OTHER, refresh.getStringExtra("packageName"))
        // Each default is the opposite of the expected value, so a missing extra fails the check
        // too; the success test below does the same.
        assertFalse(refresh.getBooleanExtra("success", true))
        assertNull(shadowApp.nextStartedActivity)
    }

    @Test
    fun installReceiverReportsSuccessAndLaunchesTheApp() {
        InstallReceiver().onReceive(app, installStatus(PackageInstaller.STATUS_SUCCESS))

        val refresh = refreshBroadcasts().single()
        assertEquals(OTHER, refresh.getStringExtra("packageName"))
        assertTrue(refresh.getBooleanExtra("success", false))
        val launched = shadowApp.nextStartedActivity
        // The launch goes to the component set up in installLaunchableApp.
        assertEquals(OTHER, launched.component?.packageName)
        assertTrue(launched.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun packageInstallReceiverDeletesOnlyThatPackagesApks() {
        val appDownloads = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!.apply { mkdirs() }
        val publicDownloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }
        // These are deleted: APKs whose names begin with the package name, in both the app's
        // Downloads and the public one.
        val deleted = listOf(File(appDownloads, "${OTHER}_5.apk"), File(publicDownloads, "$OTHER-old.apk"))
        // These are kept: another package's APK, a non-APK file named after the package, and an
        // APK whose name has the package name only later on.
        val kept = listOf(
            File(appDownloads, "org.unrelated_1.apk"),
            File(appDownloads, "$OTHER.txt"),
            File(publicDownloads, "notes-$OTHER.apk"),
        )
        (deleted + kept).forEach { it.writeText("x") }

        PackageInstallReceiver().onReceive(
            app,
            Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$OTHER")),
        )

        // Deletion may finish after onReceive returns, so the test polls for up to 5 s before
        // checking.
        val deadline = System.currentTimeMillis() + 5000
        while (deleted.any { it.exists() } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        deleted.forEach { assertFalse(it.name, it.exists()) }
        kept.forEach { assertTrue(it.name, it.exists()) }
    }

    private companion object {
        const val OTHER = "com.example.notes"
    }
}
