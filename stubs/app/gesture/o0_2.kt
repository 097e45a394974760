// Stand-in for material3's LocalColorScheme: its value, as an m0_2, is MaterialTheme.colorScheme.
package app.gesture

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import e0.o3_2

object o0_2 {
    @JvmField
    val a: o3_2 =
        object : o3_2() {
            override fun current(composer: Composer): Any = m0_2(read(composer) { MaterialTheme.colorScheme })
        }
}
