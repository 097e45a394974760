// Stand-in for ImageVector: the real vector, wrapped.
package b1

import androidx.compose.ui.graphics.vector.ImageVector

class f_2(val imageVector: ImageVector)
