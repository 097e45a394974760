package com.selsavel.store

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Back action from the detail view.
 */
internal class StoreNavigationIconBinding(
    private val selectedApk: MutableState<ApkInfo?>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // Clearing the selection restores the list title or the search field.
        selectedApk.value = null
    }
}
