/*
 * Supplies the icon-and-description callback that ComposableSingletons$StoreScreenKt holds as
 * lambda_3; on first use it builds a vector named "Filled.Share". The built object is cached in
 * the static a0.a_2.g, so the path steps run only while that field is null. Every later call, from
 * here or from any other reader of the field, reuses the cached icon before handing it with "Chia
 * sẻ" to f1_2.b.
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

final class ComposableSingletons$StoreScreenKt$11 extends l_2 implements e_2 {
    public static final ComposableSingletons$StoreScreenKt$11 INSTANCE = new ComposableSingletons$StoreScreenKt$11();

    public ComposableSingletons$StoreScreenKt$11() {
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
        f_2 icon = a0.a_2.g;
        if (icon == null) {
            b1.e_2 builder = new b1.e_2("Filled.Share");
            int fillType = z_2.a;
            i0_2 fill = new i0_2(r_2.b);
            // Path steps are recorded on k.b_2 in call order and closed with d(); their order
            // defines the outline, so moving or dropping one changes the resulting icon.
            k.b_2 path = new k.b_2(3);
            path.p(18.0f, 16.08f);
            path.h(-0.76f, 0.0f, -1.44f, 0.3f, -1.96f, 0.77f);
            path.n(8.91f, 12.7f);
            path.h(0.05f, -0.23f, 0.09f, -0.46f, 0.09f, -0.7f);
            path.t(-0.04f, -0.47f, -0.09f, -0.7f);
            path.o(7.05f, -4.11f);
            path.h(0.54f, 0.5f, 1.25f, 0.81f, 2.04f, 0.81f);
            path.h(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f);
            path.t(-1.34f, -3.0f, -3.0f, -3.0f);
            path.t(-3.0f, 1.34f, -3.0f, 3.0f);
            path.h(0.0f, 0.24f, 0.04f, 0.47f, 0.09f, 0.7f);
            path.n(8.04f, 9.81f);
            path.g(7.5f, 9.31f, 6.79f, 9.0f, 6.0f, 9.0f);
            path.h(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f);
            path.t(1.34f, 3.0f, 3.0f, 3.0f);
            path.h(0.79f, 0.0f, 1.5f, -0.31f, 2.04f, -0.81f);
            path.o(7.12f, 4.16f);
            path.h(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f);
            path.h(0.0f, 1.61f, 1.31f, 2.92f, 2.92f, 2.92f);
            path.h(1.61f, 0.0f, 2.92f, -1.31f, 2.92f, -2.92f);
            path.t(-1.31f, -2.92f, -2.92f, -2.92f);
            path.d();
            // The recorded list path.a is cast to ArrayList and added together with the fill from
            // r_2.b; only after that does b() produce the icon stored below.
            b1.e_2.a(builder, (ArrayList) path.a, fill);
            icon = builder.b();
            a0.a_2.g = icon;
        }
        f1_2.b(icon, "Chia sẻ", null, 0L, composer, 48, 12);
    }
}
