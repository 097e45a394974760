// Stand-in for the shrunk name of material3's ButtonElevation, as seen here: its pressed, focused and hovered Dp values.
package app.gesture

/**
 * The real ButtonElevation also holds default and disabled elevations.
 */
class g0_2(
    @JvmField val b: Float,
    @JvmField val c: Float,
    @JvmField val d: Float,
)
