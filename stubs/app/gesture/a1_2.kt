// Stand-in for the shrunk name of material3's animateElevation, handing on to the real Animatable.animateTo.
package app.gesture

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.unit.Dp
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import m.d_2
import p.h_2

object a1_2 {
    private val OutgoingEasing = CubicBezierEasing(0.40f, 0.00f, 0.60f, 1.00f)
    private val PressOrFocusOutgoing: AnimationSpec<Dp> = tween(durationMillis = 150, easing = OutgoingEasing)
    private val HoverOutgoing: AnimationSpec<Dp> = tween(durationMillis = 120, easing = OutgoingEasing)

    /**
     * Animates animatable to target. Leaving a press or focus eases out over 150 ms and leaving a
     * hover over 120 ms; with no interaction left (from == null) spec is used.
     */
    @JvmStatic
    suspend fun a(animatable: d_2, target: Float, from: Interaction?, spec: h_2) {
        val chosenSpec = when (from) {
            is PressInteraction.Press, is FocusInteraction.Focus -> PressOrFocusOutgoing
            is HoverInteraction.Enter -> HoverOutgoing
            else -> spec
        }
        withFrameClock {
            animatable.animatable.animateTo(Dp(target), chosenSpec)
        }
    }

    /**
     * Animations wait for frames from the context's MonotonicFrameClock. Inside composition there is
     * one; elsewhere (a plain coroutine) frames come from a timer about 60 times a second.
     */
    private suspend fun withFrameClock(block: suspend () -> Unit) {
        // Animatable.animateTo throws IllegalStateException when the context has no
        // MonotonicFrameClock; this stub then supplies its own clock of 16 ms delays, which
        // material3 does not.
        if (coroutineContext[MonotonicFrameClock] != null) {
            block()
        } else {
            withContext(TimerFrameClock) { block() }
        }
    }

    private object TimerFrameClock : MonotonicFrameClock {
        override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R {
            delay(16)
            return onFrame(System.nanoTime())
        }
    }
}
