/*
 * Supplies the two-argument callback that ComposableSingletons$StoreScreenKt holds as lambda_13.
 * It passes "Kiểm tra cập nhật" to m3_2.b, the same text as ComposableSingletons$StoreScreenKt$16.
 */
package com.selsavel.store;

import app.gesture.m3_2;

import e0.o_2;
import e0.s_2;

import l4.e_2;

import m4.l_2;

import y3.n_2;

final class ComposableSingletons$StoreScreenKt$5 extends l_2 implements e_2 {
    public static final ComposableSingletons$StoreScreenKt$5 INSTANCE = new ComposableSingletons$StoreScreenKt$5();

    public ComposableSingletons$StoreScreenKt$5() {
        super(2);
    }

    @Override // l4.e_2
    public Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed from Number, so any Number subtype is accepted and
        // reduced by intValue.
        invoke((o_2) obj, ((Number) obj2).intValue());
        return n_2.a;
    }

    public final void invoke(o_2 composer, int changed) {
        if ((changed & 11) == 2) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.B()) {
                composerImpl.Q();
                return;
            }
        }
        m3_2.b("Kiểm tra cập nhật", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
