// Stand-in for material3's Typography as the shrunk code reads it: styles by field.
package app.gesture

import androidx.compose.material3.Typography
import s1.e0_2

class p3_2(typography: Typography) {
    /** titleLarge */
    @JvmField
    val g: e0_2 = e0_2(typography.titleLarge)

    /** bodyLarge */
    @JvmField
    val j: e0_2 = e0_2(typography.bodyLarge)
}
