// Stand-in for SolidColor: a brush of one packed colour.
package x0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class i0_2(color: Long) {
    val brush: SolidColor = SolidColor(Color(color.toULong()))
}
