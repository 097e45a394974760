/*
 * Holds all seventeen callbacks of the store screen as public static fields. The static
 * initializer creates each one once by wrapping a shared INSTANCE in m0.c_2 with a distinct int
 * and false. Two-argument callbacks are typed e_2 and three-argument ones f_2. Each getter simply
 * returns its field, so callers get the same wrapper every time unless the non-final field is
 * reassigned.
 */
package com.selsavel.store;

import l4.e_2;
import l4.f_2;

import m0.d_2;

public final class ComposableSingletons$StoreScreenKt {
    public static final ComposableSingletons$StoreScreenKt INSTANCE = new ComposableSingletons$StoreScreenKt();
    public static e_2 lambda_1;
    public static f_2 lambda_10;
    public static f_2 lambda_11;
    public static f_2 lambda_12;
    public static e_2 lambda_13;
    public static f_2 lambda_14;
    public static f_2 lambda_15;
    public static f_2 lambda_16;
    public static e_2 lambda_17;
    public static e_2 lambda_2;
    public static e_2 lambda_3;
    public static e_2 lambda_4;
    public static e_2 lambda_5;
    public static e_2 lambda_6;
    public static e_2 lambda_7;
    public static e_2 lambda_8;
    public static f_2 lambda_9;

    static {
        // Fields are numbered in the text order of the class names, not by their numeric suffix:
        // $1, then $10 to $17, then $2 to $9.
        ComposableSingletons$StoreScreenKt$1 composableSingletons$StoreScreenKt$1 = ComposableSingletons$StoreScreenKt$1.INSTANCE;
        Object unused = d_2.a;
        lambda_1 = new m0.c_2(1255664470, composableSingletons$StoreScreenKt$1, false);
        // For example, lambda_2 wraps $10 (the "Đóng" icon), lambda_7 wraps $15 ("Dọn dẹp & Tối
        // ưu") and lambda_10 wraps $2 ("Cập nhật").
        lambda_2 = new m0.c_2(1597859533, ComposableSingletons$StoreScreenKt$10.INSTANCE, false);
        lambda_3 = new m0.c_2(310286616, ComposableSingletons$StoreScreenKt$11.INSTANCE, false);
        lambda_4 = new m0.c_2(424857569, ComposableSingletons$StoreScreenKt$12.INSTANCE, false);
        lambda_5 = new m0.c_2(-451855739, ComposableSingletons$StoreScreenKt$13.INSTANCE, false);
        lambda_6 = new m0.c_2(-7897786, ComposableSingletons$StoreScreenKt$14.INSTANCE, false);
        lambda_7 = new m0.c_2(-1524369748, ComposableSingletons$StoreScreenKt$15.INSTANCE, false);
        lambda_8 = new m0.c_2(1381588131, ComposableSingletons$StoreScreenKt$16.INSTANCE, false);
        // lambda_1 to lambda_8 are e_2; from lambda_9 onward all are f_2 except lambda_13 and
        // lambda_17, which wrap the two-argument classes $5 and $9.
        lambda_9 = new m0.c_2(1620390990, ComposableSingletons$StoreScreenKt$17.INSTANCE, false);
        lambda_10 = new m0.c_2(279231648, ComposableSingletons$StoreScreenKt$2.INSTANCE, false);
        lambda_11 = new m0.c_2(-665747520, ComposableSingletons$StoreScreenKt$3.INSTANCE, false);
        lambda_12 = new m0.c_2(336360710, ComposableSingletons$StoreScreenKt$4.INSTANCE, false);
        lambda_13 = new m0.c_2(1467921968, ComposableSingletons$StoreScreenKt$5.INSTANCE, false);
        lambda_14 = new m0.c_2(-41629920, ComposableSingletons$StoreScreenKt$6.INSTANCE, false);
        lambda_15 = new m0.c_2(-1005859530, ComposableSingletons$StoreScreenKt$7.INSTANCE, false);
        lambda_16 = new m0.c_2(1538713368, ComposableSingletons$StoreScreenKt$8.INSTANCE, false);
        lambda_17 = new m0.c_2(637791436, ComposableSingletons$StoreScreenKt$9.INSTANCE, false);
    }

    /**
     * Getters return the current field value; because the fields are public and assignable, a
     * write elsewhere changes what these return.
     */
    public final e_2 getLambda_1$app_release() {
        return lambda_1;
    }

    public final f_2 getLambda_10$app_release() {
        return lambda_10;
    }

    public final f_2 getLambda_11$app_release() {
        return lambda_11;
    }

    public final f_2 getLambda_12$app_release() {
        return lambda_12;
    }

    public final e_2 getLambda_13$app_release() {
        return lambda_13;
    }

    public final f_2 getLambda_14$app_release() {
        return lambda_14;
    }

    public final f_2 getLambda_15$app_release() {
        return lambda_15;
    }

    public final f_2 getLambda_16$app_release() {
        return lambda_16;
    }

    public final e_2 getLambda_17$app_release() {
        return lambda_17;
    }

    public final e_2 getLambda_2$app_release() {
        return lambda_2;
    }

    public final e_2 getLambda_3$app_release() {
        return lambda_3;
    }

    public final e_2 getLambda_4$app_release() {
        return lambda_4;
    }

    public final e_2 getLambda_5$app_release() {
        return lambda_5;
    }

    public final e_2 getLambda_6$app_release() {
        return lambda_6;
    }

    public final e_2 getLambda_7$app_release() {
        return lambda_7;
    }

    public final e_2 getLambda_8$app_release() {
        return lambda_8;
    }

    /**
     * Getter return types mirror the field types, so moving a field between e_2 and f_2 means
     * changing its getter as well.
     */
    public final f_2 getLambda_9$app_release() {
        return lambda_9;
    }
}
