package com.selsavel.store

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Clear button handler.
 */
internal class StoreSearchClearer(
    private val searchQuery: MutableState<String>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Empties the query but keeps search mode open, unlike the back action.
        searchQuery.value = ""
    }
}
