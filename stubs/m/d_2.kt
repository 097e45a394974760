// Stand-in for the shrunk name of androidx.compose.animation.core.Animatable<Dp, AnimationVector1D>.
package m

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import e2.e_2

/**
 * Wraps a real Animatable. `e` is its target value as a state holding a boxed Dp; `e(value)` snaps
 * the Animatable to a value.
 */
class d_2(val animatable: Animatable<Dp, AnimationVector1D>) {
    constructor(initialValue: e_2) : this(Animatable(Dp(initialValue.h), Dp.VectorConverter))

    /** Reads the Animatable's own target state each time, so snapshot readers see it change. */
    val e: State<e_2> = object : State<e_2> {
        override val value: e_2
            get() = e_2(animatable.targetValue.value)
    }

    /** snapTo */
    suspend fun e(value: e_2) {
        animatable.snapTo(Dp(value.h))
    }
}
