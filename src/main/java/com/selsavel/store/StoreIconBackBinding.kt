/*
 * Leaves search mode and wipes the query together, so the next search starts empty.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableState

internal class StoreIconBackBinding(
    private val isSearchActive: MutableState<Boolean>,
    private val searchQuery: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        isSearchActive.value = false
        searchQuery.value = ""
    }
}
