/*
 * Hides the update dialog unconditionally by setting its shared visibility state to false.
 */
package com.selsavel.store

import androidx.compose.runtime.MutableState

internal class CloseUpdateDialogAction(private val showUpdateDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        showUpdateDialog.value = false
    }
}
