// Stand-in for LazyItemScope as the shrunk lambdas see it: the real scope of a list item, wrapped.
package r

import androidx.compose.foundation.lazy.LazyItemScope

/**
 * Equal when the wrapped scopes are, so composer.changed sees the same scope as unchanged.
 */
class b_2(val scope: LazyItemScope) {
    override fun equals(other: Any?): Boolean = other is b_2 && other.scope == scope

    override fun hashCode(): Int = scope.hashCode()
}
