package app.gesture

import app.gesture.d0_2
import o0.v_2
import p.i_2
import p.j_2

class InteractionCollector(
    private val source: i_2,
    private val interactions: v_2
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
