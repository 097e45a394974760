/*
 * Supplies the callback that ComposableSingletons$StoreScreenKt holds as lambda_15, whose receiver
 * is an r.b_2 named "$this$item". It passes "Ứng dụng Mới nhất" to m3_2.b together with the g
 * field of the value read for q3_2.a. It then calls layout.b_2.b with c_2.d(q0.n_2.b, 16).
 */
package com.selsavel.store;

import app.gesture.m3_2;
import app.gesture.p3_2;
import app.gesture.q3_2;

import e0.o3_2;
import e0.o_2;
import e0.s_2;

import l4.f_2;

import m4.l_2;

import y3.n_2;

final class ComposableSingletons$StoreScreenKt$7 extends l_2 implements f_2 {
    public static final ComposableSingletons$StoreScreenKt$7 INSTANCE = new ComposableSingletons$StoreScreenKt$7();

    public ComposableSingletons$StoreScreenKt$7() {
        super(3);
    }

    @Override // l4.f_2
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((r.b_2) obj, (o_2) obj2, ((Number) obj3).intValue());
        return n_2.a;
    }

    public final void invoke(r.b_2 scope, o_2 composer, int changed) {
        m4.b_2.j("$this$item", scope);
        if ((changed & 81) == 16) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.B()) {
                composerImpl.Q();
                return;
            }
        }
        o3_2 compositionLocal = q3_2.a;
        // The value read from the composer goes in at index 16, and the last int is 65534 instead
        // of 131070, a difference of exactly bit 16.
        m3_2.b("Ứng dụng Mới nhất", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((p3_2) ((s_2) composer).m(compositionLocal)).g, composer, 6, 0, 65534);
        androidx.compose.foundation.layout.b_2.b(androidx.compose.foundation.layout.c_2.d(q0.n_2.b, 16), composer);
    }
}
