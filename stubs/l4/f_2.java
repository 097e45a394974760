package l4;

import kotlin.jvm.functions.Function3;

/** Stand-in for the shrunk name of kotlin.jvm.functions.Function3. */
public interface f_2 extends Function3<Object, Object, Object, Object> {
}
