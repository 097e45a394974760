/*
 * Passes the same a0.a_2.r() icon as ComposableSingletons$StoreScreenKt$1 to f1_2.b, but with the
 * description "Đóng". ComposableSingletons$StoreScreenKt holds it as lambda_2.
 */
package com.selsavel.store;

import app.gesture.f1_2;

import e0.o_2;
import e0.s_2;

import l4.e_2;

import m4.l_2;

import y3.n_2;

final class ComposableSingletons$StoreScreenKt$10 extends l_2 implements e_2 {
    public static final ComposableSingletons$StoreScreenKt$10 INSTANCE = new ComposableSingletons$StoreScreenKt$10();

    public ComposableSingletons$StoreScreenKt$10() {
        super(2);
    }

    @Override // l4.e_2
    public Object invoke(Object obj, Object obj2) {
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
        // The trailing 48 and 12 are passed as given; 12 has bits 2 and 3 set, matching the
        // positions of the null and 0L arguments.
        f1_2.b(a0.a_2.r(), "Đóng", null, 0L, composer, 48, 12);
    }
}
