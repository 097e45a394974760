/*
 * Supplies the "$this$OutlinedButton" callback that ComposableSingletons$StoreScreenKt holds as
 * lambda_16. It reads the m0_2 value for o0_2.a from the composer and passes "Gỡ cài đặt" to
 * m3_2.b with that value's w field at index 2.
 */
package com.selsavel.store;

import app.gesture.m0_2;
import app.gesture.m3_2;
import app.gesture.o0_2;

import e0.o3_2;
import e0.o_2;
import e0.s_2;

import l4.f_2;

import m4.l_2;

import q.v0_2;

import y3.n_2;

final class ComposableSingletons$StoreScreenKt$8 extends l_2 implements f_2 {
    public static final ComposableSingletons$StoreScreenKt$8 INSTANCE = new ComposableSingletons$StoreScreenKt$8();

    public ComposableSingletons$StoreScreenKt$8() {
        super(3);
    }

    @Override // l4.f_2
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((v0_2) obj, (o_2) obj2, ((Number) obj3).intValue());
        return n_2.a;
    }

    public final void invoke(v0_2 scope, o_2 composer, int changed) {
        m4.b_2.j("$this$OutlinedButton", scope);
        if ((changed & 81) == 16) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.B()) {
                composerImpl.Q();
                return;
            }
        }
        o3_2 compositionLocal = o0_2.a;
        m0_2 colors = (m0_2) ((s_2) composer).m(compositionLocal);
        // The last int is 131066, exactly 4 less than the 131070 used elsewhere, so bit 2 is clear
        // where index 2 carries colors.w instead of 0L.
        m3_2.b("Gỡ cài đặt", null, colors.w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
    }
}
