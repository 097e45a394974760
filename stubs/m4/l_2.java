package m4;

import kotlin.jvm.internal.Lambda;

/** Stand-in for the shrunk name of kotlin.jvm.internal.Lambda. */
public abstract class l_2 extends Lambda<Object> {
    public l_2(int arity) {
        super(arity);
    }
}
