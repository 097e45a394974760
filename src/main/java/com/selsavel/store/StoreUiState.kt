/*
 * Holds the three shapes the store screen's state can take; tests cast the view model's uiState
 * value to Success and read its lists and flags.
 */
package com.selsavel.store

/**
 * Loading until the first data arrives; Error carries its message; Success holds the sorted lists
 * and the live download and install state.
 */
sealed class StoreUiState {
    object Loading : StoreUiState()
    data class Error(val message: String) : StoreUiState()
    data class Success(
        val storeApps: List<StoreAppInfo>,
        val apks: List<ApkInfo>,
        val userApps: List<ApkInfo>,
        val systemApps: List<ApkInfo>,
        val downloadProgress: Map<String, Float>,
        val installingPackages: Set<String>,
        val networkError: Boolean
    ) : StoreUiState()
}
