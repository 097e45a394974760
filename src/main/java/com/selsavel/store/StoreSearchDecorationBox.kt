/*
 * Decorates the search field. When the query is empty, it passes the placeholder text to m3_2.b
 * with a color that r_2.b computes from the d field of the current m0_2 value and 0.5f. It then
 * always invokes the caller's innerTextField, so the field is present whether or not the
 * placeholder shows. The query is read on each pass, so the placeholder appears and disappears as
 * the text empties or fills.
 */
package com.selsavel.store

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import app.gesture.m0_2
import app.gesture.m3_2
import app.gesture.o0_2

import e0.consume

import x0.r_2

internal class StoreSearchDecorationBox(
    private val searchQuery: MutableState<String>
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {

    override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var changed = changed
        // When the caller left these bits open, record whether innerTextField changed: 0x4 if it
        // did, 0x2 if not.
        if (changed and 0xe == 0) {
            changed =
                changed or if (composer.changedInstance(innerTextField)) 0x4 else 0x2
        }
        // Skip only when innerTextField is unchanged and the composer allows skipping.
        if (changed and 0x5b == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composer.startReplaceableGroup(-870109920)
        // Placeholder shown while the query is empty.
        if (searchQuery.value.length == 0) {
            m3_2.b(
                "Tìm kiếm...",
                null,
                r_2.b((composer.consume(o0_2.a) as m0_2).d, 0.5f),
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
                6,
                0,
                131066
            )
        }
        composer.endReplaceableGroup()
        // Only the bits that describe innerTextField (0xe) are passed on as its change mask.
        innerTextField.invoke(composer, changed and 0xe)
    }

}
