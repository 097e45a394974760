package com.selsavel.store

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Sort menu button handler.
 */
internal class StoreSortMenuOpener(
    private val showSortMenu: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Only shows the menu; each menu action closes it again.
        showSortMenu.value = true
    }
}
