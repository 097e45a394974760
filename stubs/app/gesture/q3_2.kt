// Stand-in for material3's LocalTypography: its value, as a p3_2, is MaterialTheme.typography.
package app.gesture

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import e0.o3_2

object q3_2 {
    @JvmField
    val a: o3_2 =
        object : o3_2() {
            override fun current(composer: Composer): Any = p3_2(read(composer) { MaterialTheme.typography })
        }
}
