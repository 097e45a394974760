package com.selsavel.store

import androidx.compose.runtime.MutableState

/**
 * Shows the sort menu by setting its shared visibility flag to true.
 */
internal class StoreSortMenuOpener(
    private val showSortMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSortMenu.value = true
    }
}
