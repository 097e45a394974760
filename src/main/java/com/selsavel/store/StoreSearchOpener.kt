/*
 * Turns search mode on and leaves the query as it was.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableState

internal class StoreSearchOpener(
    private val isSearchActive: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isSearchActive.value = true
    }
}
