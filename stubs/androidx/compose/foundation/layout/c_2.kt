// Stand-in for foundation-layout's size modifiers: fillMaxWidth and height.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2 {
    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(height.dp) */
    @JvmStatic
    fun d(modifier: Modifier, height: Int): Modifier = modifier.height(height.dp)

    /** height(height.dp) */
    @JvmStatic
    fun d(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
