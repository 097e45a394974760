/*
 * Supplies the callback that ComposableSingletons$StoreScreenKt holds as lambda_17. It passes the
 * a0.a_2.s() icon with the description "Cancel" to f1_2.b, placing at index 3 the w field of the
 * m0_2 value read for o0_2.a.
 */
package com.selsavel.store;

import b1.f_2;

import app.gesture.f1_2;
import app.gesture.m0_2;
import app.gesture.o0_2;

import e0.o3_2;
import e0.o_2;
import e0.s_2;

import l4.e_2;

import m4.l_2;

import y3.n_2;

final class ComposableSingletons$StoreScreenKt$9 extends l_2 implements e_2 {
    public static final ComposableSingletons$StoreScreenKt$9 INSTANCE = new ComposableSingletons$StoreScreenKt$9();

    public ComposableSingletons$StoreScreenKt$9() {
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
        f_2 icon = a0.a_2.s();
        o3_2 compositionLocal = o0_2.a;
        // Ends with 4 rather than the 12 of the other icon calls; 12 - 4 = 8 is bit 3, the slot
        // that now holds w instead of 0L.
        f1_2.b(icon, "Cancel", null, ((m0_2) ((s_2) composer).m(compositionLocal)).w, composer, 48, 4);
    }
}
