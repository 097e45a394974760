/*
 * Supplies the callback that ComposableSingletons$StoreScreenKt holds as lambda_4. On first use it
 * builds a "Filled.Search" vector and stores it in the static a0.a_2.f, and from then on it hands
 * the cached value with "Tìm kiếm" to f1_2.b.
 */
package com.selsavel.store;

import b1.f_2;
import b1.z_2;

import app.gesture.f1_2;

import e0.o_2;
import e0.s_2;

import java.util.ArrayList;

import l4.e_2;

import m4.l_2;

import x0.i0_2;
import x0.r_2;

import y3.n_2;

final class ComposableSingletons$StoreScreenKt$12 extends l_2 implements e_2 {
    public static final ComposableSingletons$StoreScreenKt$12 INSTANCE = new ComposableSingletons$StoreScreenKt$12();

    public ComposableSingletons$StoreScreenKt$12() {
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
        f_2 icon = a0.a_2.f;
        if (icon == null) {
            b1.e_2 builder = new b1.e_2("Filled.Search");
            int fillType = z_2.a;
            i0_2 fill = new i0_2(r_2.b);
            // Two separate sequences are recorded, each begun with p() and ended with d(): the
            // first starts at 15.5, 14.0 and the second at 9.5, 14.0.
            k.b_2 path = new k.b_2(3);
            path.p(15.5f, 14.0f);
            path.m(-0.79f);
            path.o(-0.28f, -0.27f);
            path.g(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
            path.g(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
            path.s(3.0f, 5.91f, 3.0f, 9.5f);
            path.s(5.91f, 16.0f, 9.5f, 16.0f);
            path.h(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
            path.o(0.27f, 0.28f);
            path.v(0.79f);
            path.o(5.0f, 4.99f);
            path.n(20.49f, 19.0f);
            path.o(-4.99f, -5.0f);
            path.d();
            path.p(9.5f, 14.0f);
            path.g(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
            path.s(7.01f, 5.0f, 9.5f, 5.0f);
            path.s(14.0f, 7.01f, 14.0f, 9.5f);
            path.s(11.99f, 14.0f, 9.5f, 14.0f);
            path.d();
            // Both sequences sit in the one list path.a, so a single b1.e_2.a call adds them
            // together with the fill from r_2.b.
            b1.e_2.a(builder, (ArrayList) path.a, fill);
            icon = builder.b();
            // The field is written only after b() returns, so if building throws, the field stays
            // null and the next call builds again.
            a0.a_2.f = icon;
        }
        f1_2.b(icon, "Tìm kiếm", null, 0L, composer, 48, 12);
    }
}
