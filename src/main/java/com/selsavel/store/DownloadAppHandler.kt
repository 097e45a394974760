/*
 * Starts a download in the view model for whichever store entry is passed in.
 */
package com.selsavel.store

internal class DownloadAppHandler(private val viewModel: StoreViewModel) : (StoreAppInfo) -> Unit {

    override fun invoke(appInfo: StoreAppInfo) {
        this.viewModel.downloadApp(appInfo)
    }
}
