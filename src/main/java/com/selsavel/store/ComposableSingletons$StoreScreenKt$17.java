/*
 * Supplies the three-argument "Thử lại" label callback that ComposableSingletons$StoreScreenKt
 * holds as lambda_9. Its receiver is handed to m4.b_2.j under the name "$this$Button" before the
 * skip test.
 */
package com.selsavel.store;

import app.gesture.m3_2;

import e0.o_2;
import e0.s_2;

import l4.f_2;

import m4.l_2;

import q.v0_2;

import y3.n_2;

final class ComposableSingletons$StoreScreenKt$17 extends l_2 implements f_2 {
    public static final ComposableSingletons$StoreScreenKt$17 INSTANCE = new ComposableSingletons$StoreScreenKt$17();

    public ComposableSingletons$StoreScreenKt$17() {
        super(3);
    }

    @Override // l4.f_2
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((v0_2) obj, (o_2) obj2, ((Number) obj3).intValue());
        return n_2.a;
    }

    public final void invoke(v0_2 scope, o_2 composer, int changed) {
        m4.b_2.j("$this$Button", scope);
        // Three-argument callbacks use mask 81 and target 16: changed 80 gives 80 & 81 = 80 and
        // reaches the label call, while changed 16 may skip.
        if ((changed & 81) == 16) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.B()) {
                composerImpl.Q();
                return;
            }
        }
        m3_2.b("Thử lại", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
