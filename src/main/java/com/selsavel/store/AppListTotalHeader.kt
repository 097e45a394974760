/*
 * Draws a header showing "Tổng cộng: N ứng dụng" (total: N apps), with N taken from apps.size,
 * then makes a call sized 16.0f.
 */
package com.selsavel.store

import app.gesture.m3_2
import app.gesture.p3_2
import app.gesture.q3_2
import e0.o_2
import e0.s_2
import r.b_2

internal class AppListTotalHeader(private val apps: List<ApkInfo>) : (b_2, o_2, Int) -> Unit {
    override fun invoke(
        scope: b_2,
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
        // An empty list still draws and reads 0; the value fetched by m(q3_2.a) and cast to p3_2
        // supplies the g argument.
        m3_2.b(
            "Tổng cộng: ${apps.size} ứng dụng",
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            ((composer as s_2).m(q3_2.a) as p3_2).g,
            composer, 0, 0, 65534,
        )
        androidx.compose.foundation.layout.b_2.b(
            androidx.compose.foundation.layout.c_2.d(
                q0.n_2.b,
                16.0f,
            ),
            composer,
        )
    }
}
