// Stand-in for the shrunk name of androidx.compose.foundation.interaction.InteractionSource: the real type.
package p

import androidx.compose.foundation.interaction.InteractionSource

typealias i_2 = InteractionSource
