// Stand-in for RowScope as the shrunk lambdas see it: the real scope of a Button's content, wrapped.
package q

import androidx.compose.foundation.layout.RowScope

/**
 * Equal when the wrapped scopes are, so composer.changed sees the same scope as unchanged.
 */
class v0_2(val scope: RowScope) {
    override fun equals(other: Any?): Boolean = other is v0_2 && other.scope == scope

    override fun hashCode(): Int = scope.hashCode()
}
