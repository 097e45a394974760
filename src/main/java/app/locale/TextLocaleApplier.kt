package app.locale

import a2.d_2
import android.os.LocaleList
import android.text.style.LocaleSpan
import androidx.compose.ui.text.intl.AndroidLocale
import androidx.compose.ui.text.intl.LocaleList as TextLocaleList

object TextLocaleApplier {
    fun toLocaleSpan(localeList: TextLocaleList): Any {
        // Every locale must wrap an AndroidLocale, or the cast throws; list order is kept, so the
        // first locale stays the preferred one.
        val locales = localeList.map { (it.platformLocale as AndroidLocale).javaLocale }
        return LocaleSpan(LocaleList(*locales.toTypedArray()))
    }

    fun applyTextLocales(textPaint: d_2, localeList: TextLocaleList) {
        val locales = localeList.map { (it.platformLocale as AndroidLocale).javaLocale }
        textPaint.textLocales = LocaleList(*locales.toTypedArray())
    }
}
