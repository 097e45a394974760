/*
 * Converts a Compose locale list into platform locales, either wrapped in a LocaleSpan for styled
 * text or set directly as a TextPaint's text locales.
 */
package app.locale

import android.text.TextPaint
import android.os.LocaleList
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList

object TextLocaleApplier {
    fun toLocaleSpan(localeList: TextLocaleList): Any {
        // List order is kept, so the first locale stays the preferred one.
        val locales = localeList.map { java.util.Locale.forLanguageTag(it.toLanguageTag()) }
        return LocaleSpan(LocaleList(*locales.toTypedArray()))
    }

    fun applyTextLocales(textPaint: TextPaint, localeList: TextLocaleList) {
        // This uses the same tag conversion as toLocaleSpan, so the span and the paint get
        // identical locale lists.
        val locales = localeList.map { java.util.Locale.forLanguageTag(it.toLanguageTag()) }
        textPaint.textLocales = LocaleList(*locales.toTypedArray())
    }
}
