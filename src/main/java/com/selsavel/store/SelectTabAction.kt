/*
 * Switches the selected tab to the index fixed at construction by writing it into shared state.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableIntState

internal class SelectTabAction(
    private val index: Int,
    private val selectedTabIndex: MutableIntState
) : () -> Unit {

    override fun invoke() {
        selectedTabIndex.intValue = this.index
    }
}
