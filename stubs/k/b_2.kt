// Stand-in for the vector path builder: collects real PathNodes in the list a.
package k

import androidx.compose.ui.graphics.vector.PathNode

/**
 * The int the shrunk code builds it with is not needed here.
 */
class b_2(unused: Int) {
    /**
     * Each method here adds its node and returns nothing, unlike Compose's PathBuilder, whose
     * methods return the builder so calls can chain.
     */
    @JvmField
    val a: ArrayList<PathNode> = ArrayList()

    /** moveTo */
    fun p(x: Float, y: Float) {
        a.add(PathNode.MoveTo(x, y))
    }

    /** lineTo */
    fun n(x: Float, y: Float) {
        a.add(PathNode.LineTo(x, y))
    }

    /** lineToRelative */
    fun o(dx: Float, dy: Float) {
        a.add(PathNode.RelativeLineTo(dx, dy))
    }

    /** horizontalLineToRelative */
    fun m(dx: Float) {
        a.add(PathNode.RelativeHorizontalTo(dx))
    }

    /** verticalLineToRelative */
    fun v(dy: Float) {
        a.add(PathNode.RelativeVerticalTo(dy))
    }

    /** curveTo */
    fun g(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        a.add(PathNode.CurveTo(x1, y1, x2, y2, x3, y3))
    }

    /** curveToRelative */
    fun h(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) {
        a.add(PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3))
    }

    /** reflectiveCurveTo */
    fun s(x1: Float, y1: Float, x2: Float, y2: Float) {
        a.add(PathNode.ReflectiveCurveTo(x1, y1, x2, y2))
    }

    /** reflectiveCurveToRelative */
    fun t(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
        a.add(PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2))
    }

    /** close */
    fun d() {
        a.add(PathNode.Close)
    }
}
