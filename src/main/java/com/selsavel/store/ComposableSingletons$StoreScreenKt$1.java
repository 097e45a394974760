/*
 * Supplies the two-argument callback that hands f1_2.b the icon from a0.a_2.r() and the
 * description "Back". ComposableSingletons$StoreScreenKt stores it as lambda_1.
 */
package com.selsavel.store;

import app.gesture.f1_2;

import e0.o_2;
import e0.s_2;

import l4.e_2;

import m4.l_2;

import y3.n_2;

final class ComposableSingletons$StoreScreenKt$1 extends l_2 implements e_2 {
    public static final ComposableSingletons$StoreScreenKt$1 INSTANCE = new ComposableSingletons$StoreScreenKt$1();

    public ComposableSingletons$StoreScreenKt$1() {
        super(2);
    }

    @Override // l4.e_2
    public Object invoke(Object obj, Object obj2) {
        invoke((o_2) obj, ((Number) obj2).intValue());
        return n_2.a;
    }

    public final void invoke(o_2 composer, int changed) {
        // Two-argument callbacks test mask 11 against 2: changed 6 gives 6 & 11 = 2 and may skip,
        // while 3 gives 3 and never does.
        if ((changed & 11) == 2) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.B()) {
                composerImpl.Q();
                return;
            }
        }
        f1_2.b(a0.a_2.r(), "Back", null, 0L, composer, 48, 12);
    }
}
