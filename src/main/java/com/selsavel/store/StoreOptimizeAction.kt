package com.selsavel.store

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

/**
 * Menu item that closes the menu and starts device optimization.
 */
internal class StoreOptimizeAction(
    private val viewModel: StoreViewModel,
    private val showSortMenu: MutableState<Boolean>
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The menu is closed before the request is made.
        showSortMenu.value = false
        viewModel.optimizeDevice()
    }
}
