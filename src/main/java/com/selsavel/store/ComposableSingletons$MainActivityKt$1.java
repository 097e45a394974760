/*
 * Builds the "Clear Log & Continue" button-label callback. ComposableSingletons$MainActivityKt
 * wraps its shared INSTANCE once as lambda_1, and every call that is not skipped forwards the text
 * to m3_2.b.
 */
package com.selsavel.store;

import app.gesture.m3_2;

import e0.o_2;
import e0.s_2;

import l4.f_2;

import m4.l_2;

import q.v0_2;

import y3.n_2;

final class ComposableSingletons$MainActivityKt$1 extends l_2 implements f_2 {
    public static final ComposableSingletons$MainActivityKt$1 INSTANCE = new ComposableSingletons$MainActivityKt$1();

    public ComposableSingletons$MainActivityKt$1() {
        super(3);
    }

    @Override // l4.f_2
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((v0_2) obj, (o_2) obj2, ((Number) obj3).intValue());
        return n_2.a;
    }

    public final void invoke(v0_2 scope, o_2 composer, int changed) {
        m4.b_2.j("$this$Button", scope);
        // Skips only when the masked bits equal 16 and B() is true: changed 16 gives 16 & 81 = 16,
        // but 17 gives 17 and always reaches m3_2.b.
        if ((changed & 81) == 16) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.B()) {
                composerImpl.Q();
                return;
            }
        }
        m3_2.b("Clear Log & Continue", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
