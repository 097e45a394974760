/*
 * Closes the sort menu first, then asks the view model to run its device optimization.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableState

internal class StoreOptimizeAction(
    private val viewModel: StoreViewModel,
    private val showSortMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSortMenu.value = false
        viewModel.optimizeDevice()
    }
}
