/*
 * Draws one row of the app list by filling in any change bits the caller left unset, then possibly
 * skipping. Otherwise it takes the ApkInfo at index and calls ApkItem with click lambdas bound to
 * that item, followed by a call sized 8.0f.
 */
package com.selsavel.store

import e0.o_2
import e0.s_2
import r.b_2

class AppListItemContent(private val items: List<Any?>, private val onAppClick: (ApkInfo) -> Unit, private val onActionClick: (ApkInfo) -> Unit) : (b_2, Int, o_2, Int) -> Unit {
    override fun invoke(
        scope: b_2,
        index: Int,
        composer: o_2,
        changed: Int,
    ) {
        // The scope bits (0x6) come from g(scope), as 0x4 or 0x2, only when the caller left them
        // zero.
        var effectiveChanged = if ((changed and 0x6) == 0) {
            if ((composer as s_2).g(scope)) {
                0x4
            } else {
                0x2
            } or changed
        } else {
            changed
        }
        // The index bits (0x30) likewise come from e(index), as 0x20 or 0x10.
        if ((changed and 0x30) == 0) {
            effectiveChanged = effectiveChanged or if ((composer as s_2).e(index)) {
                0x20
            } else {
                0x10
            }
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((effectiveChanged and 0x93) == 0x92) {
            val active = composer as s_2
            if (active.B()) {
                active.Q()
                return
            }
        }
        // Every element of items must be an ApkInfo and index must be in range, or this throws.
        val apk = items[index] as ApkInfo
        // (x and 0xe) is at most 14, so shr 3 then and 0xe yields 0.
        ApkItem(apk, { onAppClick(apk) }, { onActionClick(apk) }, composer, (effectiveChanged and 0xe) shr 3 and 0xe)
        androidx.compose.foundation.layout.b_2.b(
            androidx.compose.foundation.layout.c_2.d(
                q0.n_2.b,
                8.0f,
            ),
            composer,
        )
    }
}
