package u4;

import kotlin.text.StringsKt;

/** Stand-in for the shrunk name of kotlin.text.StringsKt. */
public final class i_2 {
    private i_2() {
    }

    /** endsWith */
    public static boolean C(String text, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(text, suffix, ignoreCase);
    }

    /** startsWith */
    public static boolean Y(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
