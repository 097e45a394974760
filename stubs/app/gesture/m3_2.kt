// Stand-in for material3's TextKt: Text with the shrunk calling convention.
package app.gesture

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import e0.s_2
import s1.e0_2

/**
 * Unlike the real Text, which accepts any fontSize, letterSpacing, lineHeight and overflow, b
 * throws IllegalStateException from check when a caller sets one of them, and it ignores changed
 * and changed1, which the real Text reads to decide whether it may skip.
 */
object m3_2 {
    /**
     * Text(text, modifier, color, ..., style). Bit i of [defaults] set means argument i takes
     * Text's default. Colours come as packed Color values; [composer] is real or an s_2.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        text: String,
        modifier: Modifier?,
        color: Long,
        fontSize: Long,
        fontStyle: Any?,
        fontWeight: Any?,
        fontFamily: Any?,
        letterSpacing: Long,
        textDecoration: Any?,
        textAlign: Any?,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        minLines: Int,
        onTextLayout: Any?,
        style: e0_2?,
        composer: Any,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // fontSize, letterSpacing, lineHeight and overflow are packed values with no public way
        // back from their raw form; every caller leaves them at their defaults.
        check(defaults and PACKED_ARGUMENTS == PACKED_ARGUMENTS) { "Text stand-in: packed arguments must take their defaults" }
        s_2.draw(composer) {
            Text(
                text = text,
                modifier = if (defaults.takesDefault(1)) Modifier else modifier!!,
                color = if (defaults.takesDefault(2)) Color.Unspecified else Color(color.toULong()),
                fontStyle = if (defaults.takesDefault(4)) null else fontStyle as FontStyle?,
                fontWeight = if (defaults.takesDefault(5)) null else fontWeight as FontWeight?,
                fontFamily = if (defaults.takesDefault(6)) null else fontFamily as FontFamily?,
                textDecoration = if (defaults.takesDefault(8)) null else textDecoration as TextDecoration?,
                textAlign = if (defaults.takesDefault(9)) null else textAlign as TextAlign?,
                softWrap = if (defaults.takesDefault(12)) true else softWrap,
                maxLines = if (defaults.takesDefault(13)) Int.MAX_VALUE else maxLines,
                minLines = if (defaults.takesDefault(14)) 1 else minLines,
                onTextLayout = if (defaults.takesDefault(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
                style = if (defaults.takesDefault(16)) LocalTextStyle.current else style!!.textStyle,
            )
        }
    }

    /** Bits of fontSize (3), letterSpacing (7), lineHeight (10) and overflow (11). */
    private const val PACKED_ARGUMENTS = (1 shl 3) or (1 shl 7) or (1 shl 10) or (1 shl 11)

    private fun Int.takesDefault(index: Int): Boolean = this and (1 shl index) != 0
}
