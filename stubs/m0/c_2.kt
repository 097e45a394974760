// Stand-in for ComposableLambdaImpl: the bridge that lets the real Compose runtime call shrunk-style lambdas as content.
package m0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import e0.s_2
import kotlin.jvm.internal.FunctionBase
import l4.e_2
import l4.f_2
import q.v0_2
import r.b_2

/**
 * Composable content built around [block], a lambda written against the shrunk types: it takes
 * an s_2 composer and, for content with a receiver, a v0_2 (RowScope) or b_2 (LazyItemScope)
 * scope. The runtime calls this with the real Composer and scope; a real ComposableLambda (restart
 * group, recomposition, skipping) then calls [ShrunkBlock], which wraps them for [block].
 *
 * It reports the arity of [block], so a Kotlin cast to the matching @Composable function type
 * succeeds: 2 for plain content, 3 with a scope, 4 with a scope and an item index.
 */
class c_2(key: Int, block: Any, tracked: Boolean) :
    e_2, f_2, Function4<Any?, Any?, Any?, Any?, Any?>, FunctionBase<Any?> {

    override val arity: Int = arityOf(block)

    private val lambda: ComposableLambda = composableLambdaInstance(key, tracked, ShrunkBlock(block, arity))

    override fun invoke(composer: Any?, changed: Any?): Any? =
        lambda.invoke(s_2.unwrap(composer!!), changed as Int)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? =
        lambda.invoke(realScope(scope), s_2.unwrap(composer!!), changed as Int)

    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? =
        lambda.invoke(realScope(scope), index, s_2.unwrap(composer!!), changed as Int)
}

/**
 * Called by the real ComposableLambda with the real Composer: hands [block] the composer as an
 * s_2 and the scope as its wrapper.
 */
@Suppress("UNCHECKED_CAST")
private class ShrunkBlock(private val block: Any, override val arity: Int) :
    Function2<Composer, Int, Any?>,
    Function3<Any?, Composer, Int, Any?>,
    Function4<Any?, Any?, Composer, Int, Any?>,
    FunctionBase<Any?> {

    override fun invoke(composer: Composer, changed: Int): Any? =
        (block as (Any?, Any?) -> Any?).invoke(s_2(composer), changed)

    override fun invoke(scope: Any?, composer: Composer, changed: Int): Any? =
        (block as (Any?, Any?, Any?) -> Any?).invoke(shrunkScope(scope), s_2(composer), changed)

    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int): Any? =
        (block as (Any?, Any?, Any?, Any?) -> Any?).invoke(shrunkScope(scope), index, s_2(composer), changed)
}

/**
 * Only blocks taking two to four arguments are accepted and anything else throws
 * IllegalArgumentException, whereas Compose's ComposableLambdaImpl also serves content lambdas
 * with many more parameters.
 */
private fun arityOf(block: Any): Int =
    when (block) {
        is Function2<*, *, *> -> 2
        is Function3<*, *, *, *> -> 3
        is Function4<*, *, *, *, *> -> 4
        else -> throw IllegalArgumentException("Not composable content: $block")
    }

/** The scope as the shrunk lambdas take it. */
private fun shrunkScope(scope: Any?): Any? =
    when (scope) {
        is RowScope -> v0_2(scope)
        is LazyItemScope -> b_2(scope)
        else -> scope
    }

/** The scope as the real runtime gave it. */
private fun realScope(scope: Any?): Any? =
    when (scope) {
        is v0_2 -> scope.scope
        is b_2 -> scope.scope
        else -> scope
    }
