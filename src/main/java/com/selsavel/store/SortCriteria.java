/*
 * Four sort keys; getEntries returns the single EnumEntries list built from values() when the
 * class loads.
 */
package com.selsavel.store;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortCriteria {
    NAME,
    SIZE,
    INSTALL_TIME,
    PACKAGE_NAME;

    private static final EnumEntries<SortCriteria> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SortCriteria> getEntries() {
        return $ENTRIES;
    }
}
