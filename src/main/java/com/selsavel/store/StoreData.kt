/*
 * Groups store listings with three ApkInfo lists and a network-error flag that defaults to false.
 */
package com.selsavel.store

data class StoreData(
    val storeApps: List<StoreAppInfo>,
    val apkList: List<ApkInfo>,
    val userApps: List<ApkInfo>,
    val systemApps: List<ApkInfo>,
    val networkError: Boolean = false
)
