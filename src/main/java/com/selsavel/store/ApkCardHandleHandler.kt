/*
 * Passes a chosen APK, with the held context and view model, on to the shared handleAction
 * routine.
 */
package com.selsavel.store

import android.content.Context

internal class ApkCardHandleHandler(
    private val context: Context,
    private val viewModel: StoreViewModel
) : (ApkInfo) -> Unit {

    override fun invoke(apk: ApkInfo) {
        handleAction(this.context, apk, this.viewModel)
    }
}
