package com.selsavel.store

@Suppress("FunctionName")
internal object StoreAppItemNoOpAction : () -> Unit {
    /**
     * Does nothing when invoked, for places that require a callback.
     */
    override fun invoke() {}
}
