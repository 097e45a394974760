/*
 * Keys a StoreAppInfo by its packageName, so equal packages give equal keys.
 */
package com.selsavel.store

internal object StoreFrontTabKeySelector : (StoreAppInfo) -> Any {
    override fun invoke(app: StoreAppInfo): Any = app.packageName
}
