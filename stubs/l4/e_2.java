package l4;

import kotlin.jvm.functions.Function2;

/** Stand-in for the shrunk name of kotlin.jvm.functions.Function2. */
public interface e_2 extends Function2<Object, Object, Object> {
}
