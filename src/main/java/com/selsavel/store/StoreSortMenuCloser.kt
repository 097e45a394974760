package com.selsavel.store

import androidx.compose.runtime.MutableState

/**
 * Hides the sort menu by setting its shared visibility flag to false.
 */
internal class StoreSortMenuCloser(
    private val showSortMenu: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showSortMenu.value = false
    }
}
