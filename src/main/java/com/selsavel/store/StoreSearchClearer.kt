/*
 * Empties the search query without leaving search mode.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableState

internal class StoreSearchClearer(
    private val searchQuery: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        searchQuery.value = ""
    }
}
