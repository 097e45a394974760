/*
 * Keys an ApkInfo by its packageName, so equal packages give equal keys.
 */
package com.selsavel.store

internal object AppListPackageKey : (ApkInfo) -> Any {
    override fun invoke(app: ApkInfo): Any = app.packageName
}
