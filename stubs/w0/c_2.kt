// Stand-in for the shrunk name of androidx.compose.ui.geometry.Offset's companion: b = Offset.Zero.
package w0

import androidx.compose.ui.geometry.Offset

object c_2 {
    val b: Offset = Offset.Zero
}
