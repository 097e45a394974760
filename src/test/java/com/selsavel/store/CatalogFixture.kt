package com.selsavel.store

import android.os.Looper
import catalog.CatalogServer
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket
import java.net.URL

/** The sample catalog, served at the address that StoreApi reads from store.baseUrl. */
object CatalogFixture {
    val folder = File("stubs/catalog/sample")
    val baseUrl: String = System.getProperty("store.baseUrl")
        ?: "http://localhost:${ServerSocket(0).use { it.localPort }}/".also { System.setProperty("store.baseUrl", it) }

    fun start(): CatalogServer = CatalogServer.start(folder, URL(baseUrl).port)
}

/** Runs the main looper until the view model shows a Success that passes check. */
fun StoreViewModel.awaitSuccess(check: (StoreUiState.Success) -> Boolean): StoreUiState.Success {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        (uiState.value as? StoreUiState.Success)?.takeIf(check)?.let { return it }
        Thread.sleep(10)
    }
    throw AssertionError("Still ${uiState.value}")
}
