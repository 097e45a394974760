package com.selsavel.store

/**
 * Single stateless instance; invoking it ignores the selected value.
 */
internal object StoreFrontTabNoOpSelect : (String) -> Unit {
    // Default callback that ignores the value.
    override fun invoke(value: String) {}
}
