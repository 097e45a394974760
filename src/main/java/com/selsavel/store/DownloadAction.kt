/*
 * Starts a download for the captured store entry, which must be non-null when invoked or the !!
 * throws.
 */
package com.selsavel.store

internal class DownloadAction(
    private val viewModel: StoreViewModel,
    private val storeAppInfo: StoreAppInfo?
) : () -> Unit {

    override fun invoke() {
        this.viewModel.downloadApp(this.storeAppInfo!!)
    }
}
