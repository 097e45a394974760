// Stand-in for the shrunk name of kotlinx.coroutines' DebugStrings: w = an object's hex identity address.
package v4;

public final class z_2 {
    private z_2() {
    }

    /** The identity hash of {@code value} in hex, as printed after '@'. */
    public static String w(Object value) {
        return Integer.toHexString(System.identityHashCode(value));
    }
}
