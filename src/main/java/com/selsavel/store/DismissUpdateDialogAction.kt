/*
 * Hides the update dialog on dismiss unless an update was in progress when this action was built,
 * since isUpdating is fixed then.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableState

internal class DismissUpdateDialogAction(
    private val isUpdating: Boolean,
    private val showUpdateDialog: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        if (!this.isUpdating) {
            showUpdateDialog.value = false
        }
    }
}
