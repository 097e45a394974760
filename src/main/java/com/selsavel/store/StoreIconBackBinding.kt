package com.selsavel.store

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Back action for search mode.
 */
internal class StoreIconBackBinding(
    private val isSearchActive: MutableState<Boolean>,
    private val searchQuery: MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The query is emptied too, so reopening search starts blank.
        isSearchActive.value = false
        searchQuery.value = ""
    }
}
