// Stand-in for Modifier's companion: b is the empty Modifier.
package q0

import androidx.compose.ui.Modifier

object n_2 {
    @JvmField
    val b: Modifier = Modifier
}
