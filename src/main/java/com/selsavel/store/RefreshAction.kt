/*
 * Asks the view model to refresh when invoked, with no arguments or checks.
 */
package com.selsavel.store

internal class RefreshAction(private val viewModel: StoreViewModel) : () -> Unit {

    override fun invoke() {
        this.viewModel.refresh()
    }
}
