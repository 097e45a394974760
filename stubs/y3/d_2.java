package y3;

import kotlin.Lazy;

/** Stand-in for the shrunk name of kotlin.Lazy. */
public interface d_2 extends Lazy<Object> {
}
