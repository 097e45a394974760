/*
 * Writes each edited text straight into the shared search query, with no trimming.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableState

internal class StoreTextFieldBinding(
    private val searchQuery: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        searchQuery.value = it
    }
}
