/*
 * Clears the selected APK so the top bar leaves its detail state.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableState

internal class StoreNavigationIconBinding(
    private val selectedApk: MutableState<ApkInfo?>
) : () -> Unit {
    override fun invoke() {
        selectedApk.value = null
    }
}
