/*
 * Switches sorting to package name and keeps the current direction from sortOrder, then closes the
 * sort menu.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class StorePackageSortAction(
    private val viewModel: StoreViewModel,
    private val sortOrder: State<SortOrder>,
    private val showSortMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        viewModel.setSortConfig(SortCriteria.PACKAGE_NAME, sortOrder.value)
        showSortMenu.value = false
    }
}
