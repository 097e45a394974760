/*
 * Supplies the callback that ComposableSingletons$StoreScreenKt holds as lambda_5, which gives
 * f1_2.b the icon from a0.a_2.s() with the description "Xóa". ComposableSingletons$StoreScreenKt$9
 * reads the same icon source.
 */
package com.selsavel.store;

import app.gesture.f1_2;

import e0.o_2;
import e0.s_2;

import l4.e_2;

import m4.l_2;

import y3.n_2;

final class ComposableSingletons$StoreScreenKt$13 extends l_2 implements e_2 {
    public static final ComposableSingletons$StoreScreenKt$13 INSTANCE = new ComposableSingletons$StoreScreenKt$13();

    public ComposableSingletons$StoreScreenKt$13() {
        super(2);
    }

    @Override // l4.e_2
    public Object invoke(Object obj, Object obj2) {
        invoke((o_2) obj, ((Number) obj2).intValue());
        return n_2.a;
    }

    public final void invoke(o_2 composer, int changed) {
        // As in the other two-argument callbacks, B() is consulted only when changed & 11 equals
        // 2, for example when changed is 2.
        if ((changed & 11) == 2) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.B()) {
                composerImpl.Q();
                return;
            }
        }
        f1_2.b(a0.a_2.s(), "Xóa", null, 0L, composer, 48, 12);
    }
}
