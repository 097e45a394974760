/*
 * Forwards the fallback-font line spacing flag to a StaticLayout.Builder, whose setter exists from
 * API 28.
 */
package com.selsavel.store;

import android.text.StaticLayout;

public abstract class TextLayoutCompat {
    public static void setLineSpacingFromFallbacks(StaticLayout.Builder builder, boolean useLineSpacingFromFallbacks) {
        builder.setUseLineSpacingFromFallbacks(useLineSpacingFromFallbacks);
    }
}
