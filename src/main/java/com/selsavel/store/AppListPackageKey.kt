package com.selsavel.store

@Suppress("FunctionName")
internal object AppListPackageKey : (ApkInfo) -> Any {
    override fun invoke(app: ApkInfo): Any = app.packageName
}
