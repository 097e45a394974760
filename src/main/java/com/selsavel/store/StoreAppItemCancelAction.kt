/*
 * Action that forwards to onCancelClick each time it is invoked.
 */
package com.selsavel.store

internal class StoreAppItemCancelAction(private val onCancelClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCancelClick()
    }
}
