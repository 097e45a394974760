// Stand-in for material3's IconButton, taking the shrunk composer.
package o0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import e0.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class l_2 {
    private l_2() {
    }

    /**
     * IconButton(onClick, modifier, enabled, colors, interactionSource, content). Called directly,
     * so IconButton itself applies the defaults mask (bit i set: argument i takes its default).
     */
    @SuppressWarnings("unchecked")
    public static void r(Function0<Unit> onClick, Modifier modifier, boolean enabled, Object colors,
            Object interactionSource, Object content, Object composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, (IconButtonColors) colors,
                (MutableInteractionSource) interactionSource,
                (Function2<? super Composer, ? super Integer, Unit>) content, s_2.unwrap(composer), changed, defaults);
    }
}
