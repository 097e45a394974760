/*
 * Renders the text label for an ApkInfo's button: after the skip check, it picks a Vietnamese
 * label from apk.status and passes it to m3_2.b together with composer.
 */
package com.selsavel.store

import app.gesture.m3_2
import e0.o_2
import e0.s_2
import q.v0_2

internal class ApkItemButtonLabel(private val apk: ApkInfo) : (v0_2, o_2, Int) -> Unit {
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

        // NEW gives "Cài đặt" (install), UPDATE gives "Cập nhật" (update) and INSTALLED gives "Mở"
        // (open); any other status, such as NOT_DOWNLOADED, falls to the last branch with no label
        // text.
        when (apk.status) {
            ApkStatus.NEW -> {
                m3_2.b("Cài đặt", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }

            ApkStatus.UPDATE -> {
                m3_2.b("Cập nhật", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }

            ApkStatus.INSTALLED -> {
                m3_2.b("Mở", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }

            else -> {
                m3_2.b("", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            }
        }
    }
}
