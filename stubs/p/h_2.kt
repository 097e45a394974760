// Stand-in for the shrunk name of androidx.compose.animation.core.AnimationSpec<Dp>: wraps a real spec and is one.
package p

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Dp

class h_2(spec: AnimationSpec<Dp> = spring()) : AnimationSpec<Dp> by spec
