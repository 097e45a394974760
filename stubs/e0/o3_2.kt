// Stand-in for a ProvidableCompositionLocal as the shrunk code sees it (here Material's internal locals).
package e0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * A composition local whose current value is read through a real Composer: by [s_2.m] for the
 * shrunk callers, by [consume] for Kotlin ones.
 */
abstract class o3_2 {

    /** The value in effect at the composer's current position. */
    abstract fun current(composer: Composer): Any

    /** Evaluates a @Composable read, such as MaterialTheme.colorScheme, with [composer]. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> read(composer: Composer, value: @Composable () -> T): T =
        (value as (Composer, Int) -> T).invoke(composer, 0)
}

/** Composer.consume for an [o3_2], so Kotlin callers read it as they read a real local. */
fun Composer.consume(local: o3_2): Any = local.current(this)
