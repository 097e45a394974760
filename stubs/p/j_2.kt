// Stand-in for the shrunk name of MutableInteractionSource's implementation: a = its interactions flow, l = collect.
package p

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A real MutableInteractionSource, whose interactions flow is also reachable as `a`. */
class j_2(
    private val source: MutableInteractionSource = MutableInteractionSource()
) : MutableInteractionSource by source {
    @JvmField
    val a = Interactions(source.interactions)

    /** The source's interactions; `l` collects them. */
    class Interactions(private val flow: Flow<Interaction>) : Flow<Interaction> by flow {
        suspend fun l(collector: FlowCollector<Interaction>) {
            flow.collect(collector)
        }
    }
}
