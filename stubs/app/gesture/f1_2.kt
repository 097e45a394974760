// Stand-in for material3's IconKt: Icon(imageVector, ...) with the shrunk calling convention.
package app.gesture

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import b1.f_2
import e0.s_2

object f1_2 {
    /**
     * Icon(imageVector, contentDescription, modifier, tint). Bit i of [defaults] set means
     * argument i takes Icon's default; [tint] is a packed Color; [composer] is real or an s_2.
     */
    @JvmStatic
    fun b(
        imageVector: f_2,
        contentDescription: String?,
        modifier: Modifier?,
        tint: Long,
        composer: Any,
        changed: Int,
        defaults: Int,
    ) {
        // changed is ignored; the real Icon reads its caller's changed flags to decide whether it
        // may skip.
        s_2.draw(composer) {
            Icon(
                imageVector = imageVector.imageVector,
                contentDescription = contentDescription,
                modifier = if (defaults and 4 != 0) Modifier else modifier!!,
                tint = if (defaults and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }
    }
}
