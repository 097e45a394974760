/*
 * Passes the same label, "Cấp quyền", as ComposableSingletons$MainActivityKt$2, but this is a
 * separate singleton wrapped as lambda_3 with its own int, so the two wrappers are distinct
 * objects.
 */
package com.selsavel.store;

import app.gesture.m3_2;

import e0.o_2;
import e0.s_2;

import l4.f_2;

import m4.l_2;

import q.v0_2;

import y3.n_2;

final class ComposableSingletons$MainActivityKt$3 extends l_2 implements f_2 {
    public static final ComposableSingletons$MainActivityKt$3 INSTANCE = new ComposableSingletons$MainActivityKt$3();

    public ComposableSingletons$MainActivityKt$3() {
        super(3);
    }

    @Override // l4.f_2
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((v0_2) obj, (o_2) obj2, ((Number) obj3).intValue());
        return n_2.a;
    }

    public final void invoke(v0_2 scope, o_2 composer, int changed) {
        m4.b_2.j("$this$Button", scope);
        if ((changed & 81) == 16) {
            s_2 composerImpl = (s_2) composer;
            if (composerImpl.B()) {
                composerImpl.Q();
                return;
            }
        }
        // With changed 0, 0 & 81 = 0, so the skip test fails and this call always runs.
        m3_2.b("Cấp quyền", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
    }
}
