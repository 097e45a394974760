/*
 * Prepares Robolectric tests to run against a local catalog server and a seeded device. The
 * catalog address is fixed once per JVM through a system property, and a test starts the server on
 * that address. setUpDevice fills storage, permissions and installed packages before the activity
 * or view model is made, and awaitSuccess then pumps the main looper until the view model's state
 * matches.
 */
package com.selsavel.store

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.os.Looper
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import catalog.CatalogServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.ServerSocket
import java.net.URL

/** The sample catalog, served at the address that StoreApi reads from store.baseUrl. */
object CatalogFixture {
    val folder = File("stubs/catalog/sample")
    /**
     * An existing store.baseUrl wins; otherwise a socket on port 0 takes a free port and is
     * closed, and the URL with that port is stored, so every later read sees the same address.
     */
    val baseUrl: String = System.getProperty("store.baseUrl")
        ?: "http://localhost:${ServerSocket(0).use { it.localPort }}/".also { System.setProperty("store.baseUrl", it) }

    fun start(): CatalogServer = CatalogServer.start(folder, URL(baseUrl).port)
}

/** Runs the main looper until the view model shows a Success that passes check. */
fun StoreViewModel.awaitSuccess(check: (StoreUiState.Success) -> Boolean): StoreUiState.Success {
    // At most 1000 rounds of idling plus a 10 ms sleep, so roughly ten seconds pass before the
    // last state is reported.
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        (uiState.value as? StoreUiState.Success)?.takeIf(check)?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("Still ${uiState.value}")
}

/**
 * A device with this catalog's world: two APK files in Downloads, two user apps and a system app;
 * the app may install apps and, with a storage volume that holds Downloads, reach all files.
 */
fun setUpDevice(app: Application) {
    val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    ShadowEnvironment.setExternalStorageDirectory(downloads.parentFile!!.toPath())
    ShadowEnvironment.addExternalDir("emulated/0")
    shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
    // AndroidViewModelFactory keeps the first Application it was given, a past test's one here.
    AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)
    // Overwrite is on, so a copy left by an earlier test does not make copyTo throw.
    for (apk in listOf("notes-1.apk", "chat-1.apk")) File(CatalogFixture.folder, apk).copyTo(File(downloads, apk), true)
    installApp(app, "org.example.chat", "Trò chuyện", 1, 0)
    installApp(app, "org.example.maps", "Bản đồ", 4, 0)
    installApp(app, "org.example.clock", "Đồng hồ", 1, ApplicationInfo.FLAG_SYSTEM)
}

fun installApp(app: Application, packageName: String, label: String, versionCode: Long, flags: Int) {
    shadowOf(app.packageManager).installPackage(PackageInfo().also {
        it.packageName = packageName
        // Version code 4 gives the version name "4.0", the form the screens show, as in "4.0 →
        // 5.0".
        it.versionName = "$versionCode.0"
        it.longVersionCode = versionCode
        it.applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label; this.flags = flags }
    })
}
