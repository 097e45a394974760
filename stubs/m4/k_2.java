// Stand-in for foundation's BasicTextField(String), taking the shrunk composer and text style.
package m4;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.text.input.VisualTransformation;

import e0.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import s1.e0_2;

public final class k_2 {
    private k_2() {
    }

    /**
     * BasicTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout,
     * interactionSource, cursorBrush, decorationBox). Called directly, so BasicTextField itself
     * applies the defaults mask (bit i set: argument i takes its default).
     */
    @SuppressWarnings("unchecked")
    public static void b(String value, Function1<? super String, Unit> onValueChange, Modifier modifier,
            boolean enabled, boolean readOnly, e0_2 textStyle, Object keyboardOptions, Object keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object visualTransformation, Object onTextLayout,
            Object interactionSource, Object cursorBrush, Object decorationBox, Object composer, int changed,
            int changed1, int defaults) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, readOnly,
                textStyle == null ? null : textStyle.getTextStyle(),
                (KeyboardOptions) keyboardOptions, (KeyboardActions) keyboardActions, singleLine, maxLines, minLines,
                (VisualTransformation) visualTransformation,
                (Function1<? super TextLayoutResult, Unit>) onTextLayout,
                (MutableInteractionSource) interactionSource, (Brush) cursorBrush,
                (Function3<? super Function2<? super Composer, ? super Integer, Unit>, ? super Composer, ? super Integer, Unit>) decorationBox,
                s_2.unwrap(composer), changed, changed1, defaults);
    }
}
