package com.selsavel.store

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Search field change handler.
 */
internal class StoreTextFieldBinding(
    private val searchQuery: MutableState<String>
) : Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * Every edit goes straight into the query, with no trimming or filtering.
     */
    override fun invoke(it: String) {
        searchQuery.value = it
    }
}
