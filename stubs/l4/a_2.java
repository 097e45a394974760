package l4;

import kotlin.jvm.functions.Function0;

/** Stand-in for the shrunk name of kotlin.jvm.functions.Function0. */
public interface a_2 extends Function0<Object> {
}
