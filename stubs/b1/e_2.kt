// Stand-in for ImageVector.Builder as Material icons use it: 24dp, on a 24x24 viewport.
package b1

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp
import x0.i0_2

class e_2(name: String) {
    private val builder =
        ImageVector.Builder(
            name = name,
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        )

    /** build */
    fun b(): f_2 = f_2(builder.build())

    companion object {
        /** addPath(nodes, fill), with the default (NonZero) fill type. */
        @JvmStatic
        fun a(builder: e_2, nodes: ArrayList<PathNode>, fill: i0_2) {
            builder.builder.addPath(nodes, fill = fill.brush)
        }
    }
}
