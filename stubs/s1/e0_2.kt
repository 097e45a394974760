// Stand-in for TextStyle as the shrunk code passes it around: the real style, wrapped.
package s1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

class e0_2(val textStyle: TextStyle) {
    /**
     * All arguments but color and base are ignored here, while TextStyle.copy applies each one it
     * is given.
     */
    companion object {
        /**
         * base.copy(color = color). Bit 0 of [defaults] set leaves the colour as it is; the
         * other arguments are always left at their defaults by the callers.
         */
        @JvmStatic
        fun a(
            unused: Int,
            defaults: Int,
            color: Long,
            unusedLong1: Long,
            unusedLong2: Long,
            unusedLong3: Long,
            unused1: Any?,
            base: e0_2,
            unused2: Any?,
            unused3: Any?,
            unused4: Any?,
        ): e0_2 =
            if (defaults and 1 != 0) base else e0_2(base.textStyle.copy(color = Color(color.toULong())))
    }
}
