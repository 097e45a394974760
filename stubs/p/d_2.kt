// Stand-in for the shrunk name of androidx.compose.foundation.interaction.FocusInteraction.Focus: builds the real one.
package p

import androidx.compose.foundation.interaction.FocusInteraction

fun d_2(): FocusInteraction.Focus = FocusInteraction.Focus()
