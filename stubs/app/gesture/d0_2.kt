// Stand-in for the shrunk name of the collector that keeps a list of the press, hover and focus interactions in progress.
package app.gesture

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds each Press, hover Enter and Focus to interactions, and removes it again when its Release or
 * Cancel, Exit or Unfocus arrives. Other interactions are ignored. `variant` is the shrunk build's
 * index for this collector (0).
 */
class d0_2(
    val variant: Int,
    private val interactions: SnapshotStateList<Interaction>,
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        when (value) {
            is PressInteraction.Press -> interactions.add(value)
            is PressInteraction.Release -> interactions.remove(value.press)
            is PressInteraction.Cancel -> interactions.remove(value.press)
            is HoverInteraction.Enter -> interactions.add(value)
            is HoverInteraction.Exit -> interactions.remove(value.enter)
            is FocusInteraction.Focus -> interactions.add(value)
            is FocusInteraction.Unfocus -> interactions.remove(value.focus)
        }
    }
}
