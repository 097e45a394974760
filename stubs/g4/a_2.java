package g4;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for the shrunk name of kotlin.enums.EnumEntries: a read-only list of the constants. */
public final class a_2 extends AbstractList<Object> {
    private final List<?> entries;

    public a_2(List<?> entries) {
        this.entries = entries;
    }

    @Override
    public Object get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
