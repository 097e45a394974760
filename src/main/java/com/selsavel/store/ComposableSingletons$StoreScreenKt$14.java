/*
 * Supplies the callback that ComposableSingletons$StoreScreenKt holds as lambda_6. It lazily
 * builds a "Filled.Menu" vector, caches it in the static a0.a_2.e, and passes it with "Menu" to
 * f1_2.b.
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

final class ComposableSingletons$StoreScreenKt$14 extends l_2 implements e_2 {
    public static final ComposableSingletons$StoreScreenKt$14 INSTANCE = new ComposableSingletons$StoreScreenKt$14();

    public ComposableSingletons$StoreScreenKt$14() {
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
        // The build runs only while a0.a_2.e is null; once the field is assigned below, later
        // calls go straight to f1_2.b.
        f_2 icon = a0.a_2.e;
        if (icon == null) {
            b1.e_2 builder = new b1.e_2("Filled.Menu");
            int fillType = z_2.a;
            i0_2 fill = new i0_2(r_2.b);
            // Three sequences are recorded, starting at y values 18.0, 13.0 and 6.0, and each is
            // closed by d() before the next p().
            k.b_2 path = new k.b_2(3);
            path.p(3.0f, 18.0f);
            path.m(18.0f);
            path.v(-2.0f);
            path.n(3.0f, 16.0f);
            path.v(2.0f);
            path.d();
            path.p(3.0f, 13.0f);
            path.m(18.0f);
            path.v(-2.0f);
            path.n(3.0f, 11.0f);
            path.v(2.0f);
            path.d();
            path.p(3.0f, 6.0f);
            path.v(2.0f);
            path.m(18.0f);
            path.n(21.0f, 6.0f);
            path.n(3.0f, 6.0f);
            path.d();
            b1.e_2.a(builder, (ArrayList) path.a, fill);
            icon = builder.b();
            a0.a_2.e = icon;
        }
        f1_2.b(icon, "Menu", null, 0L, composer, 48, 12);
    }
}
