/*
 * Five APK states; getEntries returns the single EnumEntries list built from values() when the
 * enum loads.
 */
package com.selsavel.store;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApkStatus {
    NEW,
    UPDATE,
    INSTALLED,
    DOWNLOADING,
    NOT_DOWNLOADED;

    private static final EnumEntries<ApkStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ApkStatus> getEntries() {
        return $ENTRIES;
    }
}
