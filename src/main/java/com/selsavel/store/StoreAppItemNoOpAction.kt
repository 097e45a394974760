/*
 * Parameterless action whose invoke does nothing, usable as a default callback.
 */
package com.selsavel.store

internal object StoreAppItemNoOpAction : () -> Unit {
    override fun invoke() {}
}
