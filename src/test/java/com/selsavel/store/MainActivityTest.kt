/*
 * Drives MainActivity end to end under Robolectric, against the local catalog and the seeded
 * device from CatalogFixture. Each test calls start, may change the device before launch, and
 * waits for a screen text. It then works the Compose tree through text, semantics and the finders
 * below, and checks through Robolectric shadows the intents, services, broadcasts and files the
 * app produces. The After method closes the activity and stops the server. FailingPackageManager
 * is installed for every test but throws only while its static flag is set.
 */
package com.selsavel.store

import android.app.AppOpsManager
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.text.format.Formatter
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import catalog.CatalogServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import java.io.File
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FailingPackageManager::class])
class MainActivityTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application = ApplicationProvider.getApplicationContext()
    private var server: CatalogServer? = null
    private var scenario: ActivityScenario<MainActivity>? = null

    @After
    fun stop() {
        scenario?.close()
        server?.stop()
    }

    /**
     * shown is the text that must appear before the test goes on; the error and permission tests
     * pass the texts of their own screens.
     */
    private fun start(shown: String = "Ứng dụng Mới nhất", beforeLaunch: () -> Unit = {}) {
        CatalogFixture.baseUrl
        server = CatalogFixture.start()
        setUpDevice(app)
        // beforeLaunch runs after setUpDevice and before the activity exists, so it can override
        // the seeded device or add files the app finds at startup.
        beforeLaunch()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        awaitText(shown)
    }

    /**
     * Polls for up to 10 s until at least one node carries the text, matched whole unless
     * substring is set.
     */
    private fun awaitText(text: String, substring: Boolean = false) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Matches a row by its own text and a descendant's, for example the "Ghi chú" row whose button
     * reads "Cài đặt".
     */
    private fun row(name: String, label: String) = rule.onNode(hasText(name) and hasAnyDescendant(hasText(label)))

    /** The names of the rows on screen, top to bottom. */
    private fun rowNames(vararg names: String): List<String> =
        rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text in names } == true }
            .sortedBy { it.boundsInRoot.top }
            .map { node -> node.config[SemanticsProperties.Text].first { it.text in names }.text }

    /** Gives the package a launcher activity, so that it can be opened. */
    private fun addLauncher(packageName: String): ComponentName =
        ComponentName(packageName, "$packageName.Main").also {
            // The MAIN/LAUNCHER filter added next lets the package's launch intent resolve to this
            // component, which the tests compare with the started activity.
            shadowOf(app.packageManager).addActivityIfNotPresent(it)
            shadowOf(app.packageManager).addIntentFilterForActivity(
                it,
                IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) },
            )
        }

    /**
     * The top bar's unlabelled icon buttons: search (or clear, with a query), then the menu; with an
     * app selected, its launch button.
     */
    private fun iconButtons() =
        rule.onAllNodes(
            SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription),
        )

    @Test
    fun storeTabShowsTheCatalogWithStatusesAndButtonLabels() {
        start()
        // setUpDevice installs chat at 1 and maps at 4 but leaves notes uninstalled, so the three
        // rows show different actions, and maps also shows its installed and catalog versions.
        row("Ghi chú", "Cài đặt").assertExists()
        row("Trò chuyện", "Mở").assertExists()
        row("Bản đồ", "Cập nhật").assertExists()
        rule.onNodeWithText("4.0 → 5.0", substring = true).assertExists()
    }

    @Test
    fun localTabsShowTheirAppsAndTotals() {
        start()
        // The APK tab lists the two files setUpDevice copies to Downloads, each labelled by
        // whether its package is installed.
        rule.onNodeWithText("Tệp APK").performClick()
        rule.onNodeWithText("Tổng cộng: 2 ứng dụng").assertExists()
        row("Ghi chú", "Cài đặt").assertExists()
        row("Trò chuyện", "Mở").assertExists()

        // Only clock carries FLAG_SYSTEM, so the system tab totals one.
        rule.onNodeWithText("Hệ thống").performClick()
        rule.onNodeWithText("Tổng cộng: 1 ứng dụng").assertExists()
        row("Đồng hồ", "Mở").assertExists()
    }

    @Test
    fun searchFiltersByNameOrPackage() {
        start()
        iconButtons()[0].performClick()
        // Neither app name contains "chat", so this match comes from the package org.example.chat,
        // with case ignored.
        rule.onNode(hasSetTextAction()).performTextInput("CHAT")
        assertEquals(listOf("Trò chuyện"), rowNames("Ghi chú", "Trò chuyện", "Bản đồ"))

        // With a query set, the first icon button is the clear button, so "bản" goes into an empty
        // field; it matches the name "Bản đồ" despite the different case.
        iconButtons()[0].performClick()
        rule.onNode(hasSetTextAction()).performTextInput("bản")
        assertEquals(listOf("Bản đồ"), rowNames("Ghi chú", "Trò chuyện", "Bản đồ"))
    }

    @Test
    fun sortChoicesReorderTheList() {
        start()
        // Only chat and maps are compared, since they are the two seeded user apps.
        rule.onNodeWithText("Ứng dụng").performClick()
        iconButtons()[1].performClick()
        rule.onNodeWithText("Theo Tên gói").performClick()
        assertEquals(listOf("Bản đồ", "Trò chuyện"), rowNames("Trò chuyện", "Bản đồ"))

        iconButtons()[1].performClick()
        rule.onNodeWithText("Giảm dần").performClick()
        assertEquals(listOf("Trò chuyện", "Bản đồ"), rowNames("Trò chuyện", "Bản đồ"))
    }

    @Test
    fun aFailedRefreshShowsTheNoticeAndKeepsTheList() {
        start()
        // With the server stopped after the first load, the refresh fails, and the rows loaded
        // before must stay in order beside the notice.
        server?.stop()
        iconButtons()[1].performClick()
        rule.onNodeWithText("Làm mới").performClick()
        awaitText("Không kết nối được máy chủ", substring = true)
        assertEquals(listOf("Ghi chú", "Trò chuyện", "Bản đồ"), rowNames("Ghi chú", "Trò chuyện", "Bản đồ"))
    }

    @Test
    fun anErrorShowsRetryAndRetryLoads() {
        // Set before launch so the first package query throws; the flag is cleared again below,
        // which also keeps it off for later tests.
        FailingPackageManager.failing = true
        start(shown = "Thử lại")
        // The error screen shows the exception's message from FailingPackageManager.
        rule.onNodeWithText("Trình quản lý gói không phản hồi").assertExists()

        FailingPackageManager.failing = false
        rule.onNodeWithText("Thử lại").performClick()
        awaitText("Ứng dụng Mới nhất")
    }

    @Test
    fun detailsShowTheAppAndOpenUninstallAndShareStartTheirIntents() {
        start()
        val launcher = addLauncher("org.example.maps")
        row("Bản đồ", "Cập nhật").performClick()
        awaitText("Tìm đường.")
        rule.onNodeWithText("Phiên bản 5.0").assertExists()
        rule.onNodeWithText("Đánh giá: 3.5 ★").assertExists()
        iconButtons()[0].performClick()
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
        rule.onNodeWithText("Gỡ cài đặt").performClick()
        val uninstall = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE to "package:org.example.maps", uninstall.action to uninstall.dataString)
        // After the uninstall intent, the screen returns to the store list.
        awaitText("Ứng dụng Mới nhất")

        row("Ghi chú", "Cài đặt").performClick()
        awaitText("Ghi chép nhanh.")
        // Notes is not installed, so its details offer no uninstall.
        rule.onNodeWithText("Gỡ cài đặt").assertDoesNotExist()
        rule.onNodeWithContentDescription("Chia sẻ").performClick()
        // The started intent wraps the share intent in EXTRA_INTENT; the Class overload of
        // getParcelableExtra needs API 33 or later.
        val share = shadowOf(app).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Tải ứng dụng Ghi chú"))
        rule.onNodeWithContentDescription("Back").performClick()
        awaitText("Ứng dụng Mới nhất")
    }

    @Test
    fun aRowDownloadShowsProgressUntilDoneAndCancelStopsIt() {
        start()
        val notesButton = rule.onNode(hasText("Cài đặt") and hasParent(hasText("Ghi chú")))
        // A progress bar at 0 within the range 0 to 1, which is the row's state right after a
        // download is asked for.
        val progress = rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo(0f, 0f..1f)))
        notesButton.performClick()
        progress.assertExists()
        // Robolectric only records started services, so the test builds DownloadService from the
        // recorded intent and runs onStartCommand itself, with flags 0 and start id 1.
        Robolectric.buildService(DownloadService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        rule.waitUntil(10_000) { notesButton.isDisplayed() }
        // The download lands in the app's own Downloads folder, named with the package name, an
        // underscore and a number.
        assertTrue(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "org.example.notes_2.apk").exists())

        notesButton.performClick()
        // Takes the second download's start intent off the queue, so the next intent read is the
        // cancel request.
        shadowOf(app).nextStartedService
        rule.onNodeWithContentDescription("Cancel").performClick()
        notesButton.assertExists()
        // Cancel removes the progress bar before any service has handled the cancel.
        progress.assertDoesNotExist()
        val cancel = shadowOf(app).nextStartedService
        assertEquals("ACTION_CANCEL_DOWNLOAD" to "org.example.notes", cancel.action to cancel.getStringExtra("packageName"))
    }

    @Test
    fun anInstallShowsInstallingUntilRefreshAppsAndTheAddedPackageOpens() {
        val apk = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "maps-5.apk")
        // The lambda runs before launch, so the update APK is already in the public Downloads when
        // the activity starts.
        start { File(CatalogFixture.folder, "maps-5.apk").copyTo(apk, true) }
        val launcher = addLauncher("org.example.maps")
        row("Bản đồ", "Cập nhật").performClick()
        // hasClickAction picks the button over other nodes with the same text.
        rule.onNode(hasText("Cập nhật") and hasClickAction()).performClick()
        awaitText("Đang cài...")
        // The install is handed to an activity through the APK MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).nextStartedActivity.type)

        // A REFRESH_APPS broadcast naming the package ends its installing state and brings back
        // the update button.
        app.sendBroadcast(Intent("com.selsavel.store.REFRESH_APPS").putExtra("packageName", "org.example.maps"))
        awaitText("Cập nhật")
        rule.onNodeWithText("Đang cài...").assertDoesNotExist()

        // PACKAGE_ADDED for maps launches it and removes the APK copied before launch.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.maps")))
        rule.waitForIdle()
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)
        assertFalse(apk.exists())
    }

    @Test
    fun updateAllDownloadsExactlyTheOutdatedApps() {
        start()
        iconButtons()[1].performClick()
        rule.onNodeWithText("Cập nhật tất cả").performClick()
        // Only maps is older than the catalog, so the dialog lists it with both versions and never
        // names chat.
        rule.onNodeWithText("Bản đồ: 4.0 → 5.0").assertExists()
        rule.onNode(hasText("Trò chuyện", substring = true) and hasAnyAncestor(isDialog())).assertDoesNotExist()
        rule.onNode(hasText("Cập nhật") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        val download = shadowOf(app).nextStartedService
        assertEquals("org.example.maps", download.getStringExtra("packageName"))
        // There is exactly one download service start; null means nothing else was queued.
        assertNull(shadowOf(app).nextStartedService)

        rule.waitForIdle()
        // Back leaves the "Kiểm tra cập nhật" dialog open; only "Hủy" closes it.
        Espresso.pressBack()
        rule.onNodeWithText("Kiểm tra cập nhật").assertExists()
        rule.onNodeWithText("Hủy").performClick()
        rule.onNodeWithText("Kiểm tra cập nhật").assertDoesNotExist()

        // Reinstalling maps at 5 and refreshing leaves nothing outdated, so update all reports
        // that instead of listing apps.
        installApp(app, "org.example.maps", "Bản đồ", 5, 0)
        iconButtons()[1].performClick()
        rule.onNodeWithText("Làm mới").performClick()
        iconButtons()[1].performClick()
        rule.onNodeWithText("Cập nhật tất cả").performClick()
        awaitText("Tất cả ứng dụng đã là bản mới nhất")
        rule.onNodeWithText("Đóng").performClick()
        rule.onNodeWithText("Kiểm tra cập nhật").assertDoesNotExist()
    }

    @Test
    fun cleanUpReportsTheSpaceItFreedAndTheAppsItStopped() {
        start {
            File(app.cacheDir, "images").mkdirs()
            // 1500 bytes of cache plus a 2500-byte APK in the app's Downloads make up the 4000
            // bytes the report must show.
            File(app.cacheDir, "images/a.png").writeBytes(ByteArray(1500))
            File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "old.apk").writeBytes(ByteArray(2500))
        }
        iconButtons()[1].performClick()
        rule.onNodeWithText("Dọn dẹp & Tối ưu").performClick()
        rule.onNodeWithText("Đang dọn dẹp...").assertExists()
        // Formatted with the same platform call, so the expected text follows the test locale's
        // units and separators.
        val report = "Đã giải phóng ${Formatter.formatShortFileSize(app, 4000)}, dừng 2 ứng dụng chạy nền"
        awaitText(report)
        assertFalse(File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "old.apk").exists())

        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText(report).assertDoesNotExist()
    }

    @Test
    fun aCrashLogShowsOnTheNextStartUntilCleared() {
        // Clears any default handler left by an earlier test before start runs.
        Thread.setDefaultUncaughtExceptionHandler(null)
        start()
        // join returns only after the dying thread has passed its exception to the default
        // handler, so the log is written before the screen closes.
        thread { throw IllegalStateException("Hỏng giữa chừng") }.join()
        scenario?.close()

        scenario = ActivityScenario.launch(MainActivity::class.java)
        awaitText("Hỏng giữa chừng", substring = true)
        rule.onNodeWithText("Clear Log & Continue").performClick()
        awaitText("Ứng dụng Mới nhất")
        // Clearing deletes the log, so the next start goes straight to the store.
        assertFalse(File(app.filesDir, CRASH_LOG_FILE).exists())
    }

    @Test
    fun closingTheScreenUnregistersTheDownloadReceiver() {
        val downloadReceivers = {
            shadowOf(app).registeredReceivers.count { it.intentFilter.hasAction("com.selsavel.store.DOWNLOAD_PROGRESS") }
        }
        start()
        assertEquals(1, downloadReceivers())
        scenario!!.close()
        assertEquals(0, downloadReceivers())
    }

    @Test
    fun permissionButtonsOpenTheirSettingsAndGrantingShowsTheStore() {
        val appOps = shadowOf(app.getSystemService(AppOpsManager::class.java))
        start(shown = "Cần cấp quyền") {
            // Both permissions are withdrawn before launch, so the permission screen shows two
            // "Cấp quyền" buttons: install sources first, all-files access second.
            shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
            appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ERRORED)
        }
        val buttons = rule.onAllNodesWithText("Cấp quyền")
        buttons[0].performClick()
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(app).nextStartedActivity.action)
        buttons[1].performClick()
        val allFiles = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION to "package:com.selsavel.store", allFiles.action to allFiles.dataString)

        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // Stepping down to STARTED and back to RESUMED pauses and resumes the activity; the store
        // then appears without a new launch, so the grants are picked up on resume.
        scenario!!.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        awaitText("Ứng dụng Mới nhất")
    }
}

/** A package manager that fails while [failing] is set, as one whose service has died. */
@Implements(className = "android.app.ApplicationPackageManager")
class FailingPackageManager : ShadowApplicationPackageManager() {
    /**
     * Only this query is overridden; other package lookups keep the shadow's normal behaviour.
     */
    @Implementation
    override fun getInstalledPackages(flags: Int): List<PackageInfo> =
        if (failing) throw IllegalStateException("Trình quản lý gói không phản hồi") else super.getInstalledPackages(flags)

    companion object {
        // The flag is static through the companion, so it outlives a test and must be set back to
        // false by any test that sets it.
        var failing = false
    }
}
