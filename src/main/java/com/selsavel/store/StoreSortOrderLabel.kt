/*
 * Produces the label for the current sort direction. It reads sortOrder on every composition and
 * passes one of two fixed strings to m3_2.b, so the label follows any change to the order.
 */
package com.selsavel.store

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import app.gesture.m3_2

internal class StoreSortOrderLabel(
    private val sortOrder: State<SortOrder>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the change mask shows no new input and the composer permits it.
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Any value other than ASCENDING gets the descending label, so a further SortOrder
            // value would also read as descending.
            val text: String =
                if (sortOrder.value == SortOrder.ASCENDING) "Đang xếp Tăng dần" else "Đang xếp Giảm dần"
            m3_2.b(
                text,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }

}
