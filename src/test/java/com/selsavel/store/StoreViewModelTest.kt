/*
 * Tests StoreViewModel under Robolectric: loading the catalog from the fixture server and keeping
 * it when a refresh fails, matching APK files in the public Downloads folder against installed
 * packages, and downloads through DownloadService, which Robolectric does not run by itself, so
 * the tests build it from the started intent, drive its commands and read its broadcasts from the
 * shadow application.
 */
package com.selsavel.store

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Environment
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import catalog.CatalogServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class StoreViewModelTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val shadowApp get() = shadowOf(app)
    private var server: CatalogServer? = null

    @Before
    fun pointStoreApiAtThisMachine() {
        CatalogFixture.baseUrl
    }

    @After
    fun stopServer() {
        server?.stop()
    }

    /**
     * Broadcasts sent so far, in send order, so last() is the newest.
     */
    private fun broadcasts(action: String) = shadowApp.broadcastIntents.filter { it.action == action }

    @Test
    fun catalogLoadsAndAFailedRefreshKeepsTheList() {
        server = CatalogFixture.start()
        // refresh is not called before the first wait, so the load the view model starts by itself
        // must find the server already up.
        val viewModel = StoreViewModel(app)

        val loaded = viewModel.awaitSuccess { it.storeApps.isNotEmpty() }
        assertEquals(listOf("Ghi chú", "Trò chuyện", "Bản đồ"), loaded.storeApps.map { it.appName })
        assertEquals("${CatalogFixture.baseUrl}apks/notes-2.apk", loaded.storeApps[0].apkUrl)
        assertFalse(loaded.networkError)

        // With the server gone the refresh fails; the last good list must stay in the state, now
        // with networkError set.
        server?.stop()
        viewModel.refresh()
        val offline = viewModel.awaitSuccess { it.networkError }
        assertEquals(loaded.storeApps, offline.storeApps)
    }

    @Test
    fun withoutAServerTheStoreListIsEmptyWithANetworkError() {
        val state = StoreViewModel(app).awaitSuccess { it.networkError }
        assertTrue(state.storeApps.isEmpty())
    }

    @Test
    fun scanGivesOneEntryPerPackageWithItsStatusAndSplitsInstalledApps() {
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Copies go to the folder root and to nested a and a/b/c, so the scan must descend into
        // subfolders; broken.apk, not an archive, must not break it.
        for ((apk, folder) in listOf("notes-1.apk" to "", "notes-2.apk" to "", "chat-1.apk" to "a", "maps-5.apk" to "a/b/c")) {
            File(CatalogFixture.folder, apk).copyTo(File(downloads, "$folder/$apk"))
        }
        File(downloads, "broken.apk").writeText("not an archive")
        installApp(app, "org.example.chat", "Trò chuyện", 3, 0)
        installApp(app, "org.example.maps", "Bản đồ", 4, 0)
        installApp(app, "org.example.system", "Hệ thống", 1, ApplicationInfo.FLAG_SYSTEM)

        val state = StoreViewModel(app).awaitSuccess { true }

        // One entry per package at its highest version, so notes-1 and notes-2 give 2; against the
        // installs above, chat's 1 is INSTALLED, maps' 5 UPDATE, and uninstalled notes NEW.
        assertEquals(
            mapOf(
                "org.example.notes" to (2L to ApkStatus.NEW),
                "org.example.chat" to (1L to ApkStatus.INSTALLED),
                "org.example.maps" to (5L to ApkStatus.UPDATE),
            ),
            state.apks.associate { it.packageName to (it.versionCode to it.status) },
        )
        assertEquals(setOf("org.example.chat", "org.example.maps"), state.userApps.map { it.packageName }.toSet())
        assertTrue(state.systemApps.any { it.packageName == "org.example.system" })
        assertFalse(state.systemApps.any { it.packageName == "org.example.chat" })
    }

    @Test
    fun downloadReportsProgressAndCommitsAnInstallSessionWhoseStatusReachesInstallReceiver() {
        server = CatalogFixture.start()
        val viewModel = StoreViewModel(app)
        val notes = viewModel.awaitSuccess { it.storeApps.isNotEmpty() }.storeApps[0]

        viewModel.downloadApp(notes)
        val service = Robolectric.buildService(DownloadService::class.java, shadowApp.nextStartedService)
            .create().startCommand(0, 1).get()
        // Polls every 10 ms, up to 1000 times (about 10 s), until the service stops itself; if it
        // never does, the loop just ends and the asserts below fail.
        repeat(1000) { if (!shadowOf(service).isStoppedBySelf) Thread.sleep(10) }
        assertFalse(broadcasts(COMPLETE).single().getBooleanExtra("cancelled", false))
        assertEquals(1f, broadcasts(PROGRESS).last().getFloatExtra("progress", 0f))
        // Runs the main looper up to the progress broadcast, before the completion that follows it.
        val progress = { (viewModel.uiState.value as StoreUiState.Success).downloadProgress }
        // -1f is the entry before any progress arrives, as the cancel test checks.
        while (progress()[notes.packageName] == -1f) shadowOf(Looper.getMainLooper()).runOneTask()
        assertEquals(mapOf(notes.packageName to 1f), progress())
        viewModel.awaitSuccess { it.downloadProgress.isEmpty() }

        // Saved in the app's own external Downloads folder, named from package and version, byte
        // for byte as served.
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "org.example.notes_2.apk")
        assertArrayEquals(File(CatalogFixture.folder, "notes-2.apk").readBytes(), apk.readBytes())
        assertEquals(1, broadcasts("com.selsavel.store.REFRESH_APPS").size)
        assertNull(shadowApp.nextStartedActivity)
    }

    @Test
    fun cancelEndsADownloadWithCancelled() {
        // ServerSocket(0) binds a free port but never accepts or answers, so the download waits
        // there until it is cancelled; use closes the socket afterwards.
        ServerSocket(0).use { silent ->
            val slow = StoreAppInfo(packageName = "org.example.slow", apkUrl = "http://localhost:${silent.localPort}/slow.apk")
            val viewModel = StoreViewModel(app)
            viewModel.awaitSuccess { true }
            viewModel.downloadApp(slow)
            val service = Robolectric.buildService(DownloadService::class.java, shadowApp.nextStartedService)
                .create().startCommand(0, 1)
            assertEquals(mapOf(slow.packageName to -1f), viewModel.awaitSuccess { true }.downloadProgress)

            viewModel.cancelDownload(slow.packageName)
            // cancelDownload starts the service again; that intent goes to the same instance as
            // start id 2, and idling the main looper delivers the completion to the view model.
            service.withIntent(shadowApp.nextStartedService).startCommand(0, 2)
            shadowOf(Looper.getMainLooper()).idle()

            assertTrue(broadcasts(COMPLETE).single().getBooleanExtra("cancelled", false))
            assertTrue(shadowOf(service.get()).isStoppedBySelf)
            assertTrue(viewModel.awaitSuccess { true }.downloadProgress.isEmpty())
        }
    }

    private companion object {
        const val PROGRESS = "com.selsavel.store.DOWNLOAD_PROGRESS"
        const val COMPLETE = "com.selsavel.store.DOWNLOAD_COMPLETE"
    }
}
