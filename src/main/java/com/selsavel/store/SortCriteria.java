package com.selsavel.store;

import androidx.lifecycle.p0_2;

public enum SortCriteria {
    NAME,
    SIZE,
    INSTALL_TIME,
    PACKAGE_NAME;

    /**
     * Built once from values(). getEntries always hands out this same object.
     */
    private static final g4.a_2 $ENTRIES = p0_2.p(values());

    public static g4.a_2 getEntries() {
        return $ENTRIES;
    }
}
