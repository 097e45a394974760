/*
 * Supplies the three-argument callback that ComposableSingletons$StoreScreenKt holds as lambda_14.
 * It hands its receiver to m4.b_2.j as "$this$Button" and then passes the label "OK" to m3_2.b.
 */
package com.selsavel.store;

import app.gesture.m3_2;

import e0.o_2;
import e0.s_2;

import l4.f_2;

import m4.l_2;

import q.v0_2;

import y3.n_2;

final class ComposableSingletons$StoreScreenKt$6 extends l_2 implements f_2 {
    public static final ComposableSingletons$StoreScreenKt$6 INSTANCE = new ComposableSingletons$StoreScreenKt$6();

    public ComposableSingletons$StoreScreenKt$6() {
        super(3);
    }

    @Override // l4.f_2
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((v0_2) obj, (o_2) obj2, ((Number) obj3).intValue());
        return n_2.a;
    }

    public final void invoke(v0_2 scope, o_2 composer, int changed) {
        m4.b_2.j("$this$Button", scope);
        // Only the bits of 81 count, so changed 16 and changed 48 both give 16 and may skip
        // through B() and Q().
        if ((changed & 81) == 16) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.B()) {
                composerImpl.Q();
                return;
            }
        }
        m3_2.b("OK", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
