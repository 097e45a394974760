// Stand-in for the shrunk name of androidx.compose.foundation.interaction.PressInteraction.Press: builds the real one.
package p

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset

fun l_2(pressPosition: Offset): PressInteraction.Press = PressInteraction.Press(pressPosition)
