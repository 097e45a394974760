/*
 * Cancels the download for a package name passed in directly, via the view model.
 */
package com.selsavel.store

internal class CancelDownloadHandler(private val viewModel: StoreViewModel) : (String) -> Unit {

    override fun invoke(packageName: String) {
        this.viewModel.cancelDownload(packageName)
    }
}
