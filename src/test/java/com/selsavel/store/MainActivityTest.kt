package com.selsavel.store

import android.app.Application
import android.content.pm.PackageInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import catalog.CatalogServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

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

    private fun start(shown: String = "Ứng dụng Mới nhất") {
        CatalogFixture.baseUrl
        server = CatalogFixture.start()
        setUpDevice(app)
        scenario = ActivityScenario.launch(MainActivity::class.java)
        awaitText(shown)
    }

    private fun awaitText(text: String, substring: Boolean = false) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

    private fun row(name: String, label: String) = rule.onNode(hasText(name) and hasAnyDescendant(hasText(label)))

    /** The names of the rows on screen, top to bottom. */
    private fun rowNames(vararg names: String): List<String> =
        rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text in names } == true }
            .sortedBy { it.boundsInRoot.top }
            .map { node -> node.config[SemanticsProperties.Text].first { it.text in names }.text }

    /** The top bar's unlabelled icon buttons: search (or clear, with a query), then the menu. */
    private fun iconButtons() =
        rule.onAllNodes(
            SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and
                SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription),
        )

    @Test
    fun storeTabShowsTheCatalogWithStatusesAndButtonLabels() {
        start()
        row("Ghi chú", "Cài đặt").assertExists()
        row("Trò chuyện", "Mở").assertExists()
        row("Bản đồ", "Cập nhật").assertExists()
        rule.onNodeWithText("4.0 → 5.0", substring = true).assertExists()
    }

    @Test
    fun localTabsShowTheirAppsAndTotals() {
        start()
        rule.onNodeWithText("Tệp APK").performClick()
        rule.onNodeWithText("Tổng cộng: 2 ứng dụng").assertExists()
        row("Ghi chú", "Cài đặt").assertExists()
        row("Trò chuyện", "Mở").assertExists()

        rule.onNodeWithText("Hệ thống").performClick()
        rule.onNodeWithText("Tổng cộng: 1 ứng dụng").assertExists()
        row("Đồng hồ", "Mở").assertExists()
    }

    @Test
    fun searchFiltersByNameOrPackage() {
        start()
        iconButtons()[0].performClick()
        rule.onNode(hasSetTextAction()).performTextInput("CHAT")
        assertEquals(listOf("Trò chuyện"), rowNames("Ghi chú", "Trò chuyện", "Bản đồ"))

        iconButtons()[0].performClick()
        rule.onNode(hasSetTextAction()).performTextInput("bản")
        assertEquals(listOf("Bản đồ"), rowNames("Ghi chú", "Trò chuyện", "Bản đồ"))
    }

    @Test
    fun sortChoicesReorderTheList() {
        start()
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
        server?.stop()
        iconButtons()[1].performClick()
        rule.onNodeWithText("Làm mới").performClick()
        awaitText("Không kết nối được máy chủ", substring = true)
        assertEquals(listOf("Ghi chú", "Trò chuyện", "Bản đồ"), rowNames("Ghi chú", "Trò chuyện", "Bản đồ"))
    }

    @Test
    fun anErrorShowsRetryAndRetryLoads() {
        FailingPackageManager.failing = true
        start(shown = "Thử lại")
        rule.onNodeWithText("Trình quản lý gói không phản hồi").assertExists()

        FailingPackageManager.failing = false
        rule.onNodeWithText("Thử lại").performClick()
        awaitText("Ứng dụng Mới nhất")
    }
}

/** A package manager that fails while [failing] is set, as one whose service has died. */
@Implements(className = "android.app.ApplicationPackageManager")
class FailingPackageManager : ShadowApplicationPackageManager() {
    @Implementation
    override fun getInstalledPackages(flags: Int): List<PackageInfo> =
        if (failing) throw IllegalStateException("Trình quản lý gói không phản hồi") else super.getInstalledPackages(flags)

    companion object {
        var failing = false
    }
}
