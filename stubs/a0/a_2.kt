// Stand-in for Icons.Filled: the vectors the shrunk code takes from it, and its cache of the ones it builds.
package a0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import b1.f_2

object a_2 {
    /** Menu, once built by the caller. */
    @JvmField
    var e: f_2? = null

    /** Search, once built by the caller. */
    @JvmField
    var f: f_2? = null

    /** Share, once built by the caller. */
    @JvmField
    var g: f_2? = null

    /** Icons.Filled.ArrowBack */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun r(): f_2 = f_2(Icons.Filled.ArrowBack)

    /** Icons.Filled.Close */
    @JvmStatic
    fun s(): f_2 = f_2(Icons.Filled.Close)
}
