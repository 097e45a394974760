// Stand-in for ComposableLambdaKt: composableLambda, kept at the composer's position.
package m0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object d_2 {
    /** Read by the ComposableSingletons classes only to make this class initialise first. */
    @JvmField
    val a: Any = Unit

    /** composableLambda(composer, key, tracked = true, block) */
    @JvmStatic
    fun b(composer: Composer, key: Int, block: Any): ComposableLambda = composableLambda(composer, key, true, block)
}
