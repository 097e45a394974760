// Stand-in for the shrunk name of a boxed androidx.compose.ui.unit.Dp: h = its value, a = Dp equality.
package e2

import androidx.compose.ui.unit.Dp

class e_2(@JvmField val h: Float) {
    companion object {
        /** Whether x and y are the same Dp, compared as Dp compares them. */
        @JvmStatic
        fun a(x: Float, y: Float): Boolean = Dp(x) == Dp(y)
    }
}
