package y3;

import kotlin.Unit;

/** Stand-in for the shrunk name of kotlin.Unit: a is Unit.INSTANCE. */
public final class n_2 {
    public static final Unit a = Unit.INSTANCE;

    private n_2() {
    }
}
