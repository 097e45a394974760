/*
 * Brings animatable to target in one suspending call: it reads the value animatable now holds and
 * stops if that already equals target. Otherwise it sets target straight on animatable when
 * disabled, or hands target to a1_2.a together with animationSpec and the interaction that matches
 * the elevation the value sits at.
 */
package app.gesture

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import app.gesture.a1_2
import app.gesture.g0_2
import m.d_2
import e2.e_2
import p.h_2

class ElevationAnimator(
    private val animatable: d_2,
    private val target: Float,
    private val enabled: Boolean,
    private val elevation: g0_2,
    private val animationSpec: h_2
) {
    suspend fun run() {
        // The cast throws ClassCastException if animatable.e.value holds anything but an e_2,
        // before any comparison is made.
        val currentTarget = (animatable.e.value as e_2).h
        // Does nothing when already at target.
        if (!e_2.a(currentTarget, target)) {
            if (!enabled) {
                // When disabled, the target is handed straight to e; only enabled goes through
                // a1_2.a with animationSpec.
                animatable.e(e_2(target))
            } else {
                // The elevation the target rests on picks lastInteraction; off every one it is null.
                val lastInteraction = when {
                    // The branches are tried in order b, d, c, so where two of them are equal the
                    // first wins: if b and d match, a value at that point yields a Press, never an
                    // Enter.
                    e_2.a(currentTarget, elevation.b) -> PressInteraction.Press(Offset.Zero)
                    e_2.a(currentTarget, elevation.d) -> HoverInteraction.Enter()
                    e_2.a(currentTarget, elevation.c) -> FocusInteraction.Focus()
                    else -> null
                }
                a1_2.a(animatable, target, lastInteraction, animationSpec)
            }
        }
    }
}
