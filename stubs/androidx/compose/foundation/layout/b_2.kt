// Stand-in for foundation-layout's Spacer and padding, with the shrunk calling convention.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import e0.s_2

/**
 * Top and bottom always stay 0.dp in j, while the real padding sets all four sides.
 */
object b_2 {
    /** Spacer(modifier), drawn with a composer that is either real or an s_2. */
    @JvmStatic
    fun b(modifier: Modifier, composer: Any) {
        s_2.draw(composer) { Spacer(modifier) }
    }

    /**
     * padding(start, top, end, bottom). A set bit i of [defaults] leaves side i at its default
     * 0.dp; the callers give the start as a Float and the end as an Int (mask 11: end only).
     */
    @JvmStatic
    fun j(modifier: Modifier, start: Float, end: Int, defaults: Int): Modifier =
        modifier.padding(
            start = if (defaults and 1 != 0) 0.dp else start.dp,
            end = if (defaults and 4 != 0) 0.dp else end.dp,
        )
}
