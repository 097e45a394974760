package m4;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for the shrunk name of kotlin.jvm.internal.Intrinsics (and one coroutines check); hands on to it. */
public final class b_2 {
    private b_2() {
    }

    /** checkNotNullParameter */
    public static void j(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** checkNotNullExpressionValue */
    public static void i(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** areEqual */
    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /** checkNotNull */
    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** A dispatcher's parallelism must be at least 1. */
    public static void k(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
