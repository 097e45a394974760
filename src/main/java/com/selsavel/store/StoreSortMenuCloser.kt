package com.selsavel.store

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Dismiss handler for the sort menu.
 */
internal class StoreSortMenuCloser(
    private val showSortMenu: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Hides the menu without changing the sort settings.
        showSortMenu.value = false
    }
}
