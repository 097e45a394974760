// Stand-in for ComposerImpl as the shrunk code sees it: a wrapper around the real Composer.
package e0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Wraps the real [composer] (Composer is sealed, so it can't be implemented) and answers the
 * shrunk calls with it.
 */
class s_2(val composer: Composer) : o_2() {

    /** skipping */
    fun B(): Boolean = composer.skipping

    /** skipToGroupEnd */
    fun Q() {
        composer.skipToGroupEnd()
    }

    /** startReplaceableGroup */
    fun V(key: Int) {
        composer.startReplaceableGroup(key)
    }

    /** endReplaceableGroup; the flag the callers pass is not needed. */
    fun s(unused: Boolean) {
        composer.endReplaceableGroup()
    }

    /** The current value of a composition local. */
    fun m(local: o3_2): Any = local.current(composer)

    /** changed(obj) */
    fun g(value: Any?): Boolean = composer.changed(value)

    /** changed(int) */
    fun e(value: Int): Boolean = composer.changed(value)

    companion object {
        /** The real Composer behind a composer that is either real or an s_2. */
        @JvmStatic
        fun unwrap(composer: Any): Composer = if (composer is s_2) composer.composer else composer as Composer

        /** Draws composable content with a composer handed in by a plain (non-@Composable) caller. */
        @Suppress("UNCHECKED_CAST")
        fun draw(composer: Any, content: @Composable () -> Unit) {
            (content as (Composer, Int) -> Unit).invoke(unwrap(composer), 0)
        }
    }
}
