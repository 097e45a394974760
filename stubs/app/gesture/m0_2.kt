// Stand-in for material3's ColorScheme as the shrunk code reads it: packed colours by field.
package app.gesture

import androidx.compose.material3.ColorScheme

class m0_2(colorScheme: ColorScheme) {
    /** onPrimaryContainer */
    @JvmField
    val d: Long = colorScheme.onPrimaryContainer.value.toLong()

    /** error */
    @JvmField
    val w: Long = colorScheme.error.value.toLong()
}
