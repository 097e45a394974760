package androidx.lifecycle;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;

/** Stand-in for two shrunk Kotlin runtime entry points: enumEntries and lazy. */
public final class p0_2 {
    private p0_2() {
    }

    /** enumEntries(values) */
    public static <E extends Enum<E>> g4.a_2 p(E[] values) {
        return new g4.a_2(EnumEntriesKt.enumEntries(values));
    }

    /** lazy(initializer) */
    public static y3.d_2 y(Function0<?> initializer) {
        Lazy<?> lazy = LazyKt.lazy(initializer);
        return new y3.d_2() {
            @Override
            public Object getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
