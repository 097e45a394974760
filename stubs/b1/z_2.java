// Stand-in for PathFillType as the shrunk code holds it: the raw int of a fill type.
package b1;

public final class z_2 {
    /** PathFillType.NonZero, the default fill type. */
    public static final int a = 0;

    private z_2() {
    }
}
