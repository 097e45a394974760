package app.gesture

import app.gesture.a1_2
import app.gesture.g0_2
import m.d_2
import e2.e_2
import p.h_2
import w0.c_2

class FlingSnapRunner(
    private val animatable: d_2,
    private val targetOffset: Float,
    private val reverse: Boolean,
    private val bounds: g0_2,
    private val animationSpec: h_2
) {
    suspend fun run() {
        val currentPosition = (animatable.e.value as e_2).h
        // Does nothing when already at targetOffset.
        if (!e_2.a(currentPosition, targetOffset)) {
            if (!reverse) {
                // Without reverse, the target is handed straight to e; only reverse goes through
                // a1_2.a with animationSpec.
                animatable.e(e_2(targetOffset))
            } else {
                val currentOffset = (animatable.e.value as e_2).h
                // The bound the offset rests on picks lastInteraction; off every bound it is null.
                val lastInteraction = when {
                    e_2.a(currentOffset, bounds.b) -> p.l_2(c_2.b)
                    e_2.a(currentOffset, bounds.d) -> p.f_2()
                    e_2.a(currentOffset, bounds.c) -> p.d_2()
                    else -> null
                }
                a1_2.a(animatable, targetOffset, lastInteraction, animationSpec)
            }
        }
    }
}
