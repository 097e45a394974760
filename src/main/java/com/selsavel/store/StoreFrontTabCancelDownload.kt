/*
 * Passes appInfo.packageName to onCancelDownload each time it is invoked.
 */
package com.selsavel.store

internal class StoreFrontTabCancelDownload(private val onCancelDownload: (String) -> Unit, private val appInfo: StoreAppInfo) : () -> Unit {
    override fun invoke() {
        onCancelDownload(appInfo.packageName)
    }
}
