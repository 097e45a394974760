// Stand-in for the shrunk name of androidx.compose.foundation.interaction.HoverInteraction.Enter: builds the real one.
package p

import androidx.compose.foundation.interaction.HoverInteraction

fun f_2(): HoverInteraction.Enter = HoverInteraction.Enter()
