package com.selsavel.store

/**
 * Single stateless instance; invoking it leaves the passed ApkInfo untouched.
 */
internal object AppDetailScreenNoOp : (ApkInfo) -> Unit {
    // Default callback that ignores the app.
    override fun invoke(apk: ApkInfo) {}
}
