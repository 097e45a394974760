package com.selsavel.store

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Search button handler.
 */
internal class StoreSearchOpener(
    private val isSearchActive: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Leaves the query untouched; the back action is what empties it.
        isSearchActive.value = true
    }
}
