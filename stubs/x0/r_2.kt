// Stand-in for Color as the shrunk code passes it: a packed Color.value in a Long.
package x0

import androidx.compose.ui.graphics.Color

class r_2 {
    companion object {
        /** Color.Black */
        @JvmField
        val b: Long = Color.Black.value.toLong()

        /** color.copy(alpha = alpha) */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}
