/*
 * Holds this screen's three label callbacks as static fields. The static initializer builds each
 * one once by wrapping a shared INSTANCE in m0.c_2 with a distinct int and false, and plain
 * getters return them.
 */
package com.selsavel.store;

import l4.f_2;

import m0.d_2;

public final class ComposableSingletons$MainActivityKt {
    public static final ComposableSingletons$MainActivityKt INSTANCE = new ComposableSingletons$MainActivityKt();
    public static f_2 lambda_1;
    public static f_2 lambda_2;
    public static f_2 lambda_3;

    static {
        ComposableSingletons$MainActivityKt$1 composableSingletons$MainActivityKt$1 = ComposableSingletons$MainActivityKt$1.INSTANCE;
        Object unused = d_2.a;
        // lambda_1, lambda_2 and lambda_3 wrap classes $1, $2 and $3 in that order.
        lambda_1 = new m0.c_2(1967750297, composableSingletons$MainActivityKt$1, false);
        lambda_2 = new m0.c_2(90562095, ComposableSingletons$MainActivityKt$2.INSTANCE, false);
        lambda_3 = new m0.c_2(-982868986, ComposableSingletons$MainActivityKt$3.INSTANCE, false);
    }

    public final f_2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final f_2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final f_2 getLambda_3$app_release() {
        return lambda_3;
    }
}
