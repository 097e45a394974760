// Stand-in for the shrunk name of androidx.compose.runtime.snapshots.SnapshotStateList of interactions: the real type.
package o0

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.runtime.snapshots.SnapshotStateList

typealias v_2 = SnapshotStateList<Interaction>
