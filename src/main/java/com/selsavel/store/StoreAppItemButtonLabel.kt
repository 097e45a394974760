/*
 * Draws a store item's button label. While isInstalling it shows "Đang cài..." (installing);
 * otherwise it shows a label chosen from status. Each branch is wrapped in V with its own number
 * and ends with s(false).
 */
package com.selsavel.store

import app.gesture.m3_2
import e0.o_2
import e0.s_2
import q.v0_2

internal class StoreAppItemButtonLabel(private val isInstalling: Boolean, private val status: ApkStatus) : (v0_2, o_2, Int) -> Unit {
    override fun invoke(
        scope: v0_2,
        composer: o_2,
        changed: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 0x10) {
            val active = composer as s_2
            if (active.B()) {
                active.Q()
                return
            }
        }
        // isInstalling wins over status, and each V call must stay paired with s(false) before its
        // branch ends.
        if (isInstalling) {
            (composer as s_2).V(581154602)
            m3_2.b("Đang cài...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
            composer.s(false)
        } else {
            val active = composer as s_2
            active.V(581154675)
            m3_2.b(
                when (status) {
                    ApkStatus.INSTALLED -> "Mở"
                    ApkStatus.UPDATE -> "Cập nhật"
                    else -> "Cài đặt"
                },
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, active, 0, 0, 131070,
            )
            active.s(false)
        }
    }
}
