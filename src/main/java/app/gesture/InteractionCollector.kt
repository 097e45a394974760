/*
 * Wraps the shared interactions list in a d0_2, with 0, and passes it to l on source's a after
 * casting source to j_2; the list stays owned by whoever built the collector.
 */
package app.gesture

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.gesture.d0_2
import p.j_2

class InteractionCollector(
    private val source: InteractionSource,
    private val interactions: SnapshotStateList<Interaction>
) {
    /**
     * source must be a j_2 at runtime, or this throws.
     */
    suspend fun collect() {
        (source as j_2).a.l(
            d0_2(0, interactions)
        )
    }
}
