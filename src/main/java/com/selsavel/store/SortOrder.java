/*
 * Two sort directions; getEntries returns one EnumEntries list built from values() when the class
 * loads.
 */
package com.selsavel.store;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SortOrder {
    ASCENDING,
    DESCENDING;

    private static final EnumEntries<SortOrder> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SortOrder> getEntries() {
        return $ENTRIES;
    }
}
