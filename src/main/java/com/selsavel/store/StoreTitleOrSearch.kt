/*
 * Fills the top bar's title slot from the same three states the navigation icon reads. With search
 * active and no APK selected, it hands the query, a remembered setter and a
 * StoreSearchDecorationBox to k_2.b. Otherwise it passes a plain title string to m3_2.b: the
 * selected app's name when an APK is selected, else the app_name resource. Selection is checked
 * before search here as well, so both slots switch to the detail state together. Every branch
 * opens and closes balanced groups around its content.
 */
package com.selsavel.store

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

import app.gesture.m0_2
import app.gesture.m3_2
import app.gesture.o0_2
import app.gesture.p3_2
import app.gesture.q3_2

import e0.consume

import m0.d_2

import m4.k_2

import s1.e0_2

internal class StoreTitleOrSearch(
    private val isSearchActive: MutableState<Boolean>,
    private val selectedApk: MutableState<ApkInfo?>,
    private val searchQuery: MutableState<String>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (isSearchActive.value && selectedApk.value == null) {
            // Search mode: the title is replaced by a text field bound to the query.
            composer.startReplaceableGroup(1652621527)
            // The query is both what is displayed and where edits land through onValueChange, so
            // searchQuery is the only holder of the text.
            val value: String = searchQuery.value
            val modifier: Modifier =
                b_2.j(
                    c_2.c(Modifier, 1.0f),
                    0.0f,
                    8,
                    11
                )
            // Both values come from composition locals, so the field's text style follows whatever
            // q3_2.a and o0_2.a provide at this point in the tree.
            val baseStyle: e0_2 = (composer.consume(q3_2.a) as p3_2).j
            val colors: m0_2 = composer.consume(o0_2.a) as m0_2
            val textStyle: e0_2 =
                e0_2.a(
                    0,
                    16777214,
                    colors.d,
                    0L,
                    0L,
                    0L,
                    null,
                    baseStyle,
                    null,
                    null,
                    null
                )
            composer.startReplaceableGroup(1652621695)
            // Remembered without keys, so the setter keeps the searchQuery holder from the first
            // composition and is reused afterwards.
            var onValueChange: Any? = composer.rememberedValue()
            if (onValueChange === Composer.Empty) {
                onValueChange = StoreTextFieldBinding(searchQuery)
                composer.updateRememberedValue(onValueChange)
            }
            composer.endReplaceableGroup()
            // The decoration is passed through d_2.b under a fixed key, and a new
            // StoreSearchDecorationBox is built on every pass through this branch.
            k_2.b(
                value,
                onValueChange as (String) -> Unit,
                modifier,
                false,
                false,
                textStyle,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                null,
                d_2.b(composer, 1988350475, StoreSearchDecorationBox(searchQuery)),
                composer,
                100663728,
                196608,
                32472
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(1652622403)
            composer.startReplaceableGroup(1652622434)
            val title: String
            if (selectedApk.value != null) {
                val app: ApkInfo = selectedApk.value!!
                title = app.appName
            } else {
                // The configuration is read and discarded before fetching resources, so this
                // branch also runs again when the configuration changes and the string follows a
                // locale change.
                composer.consume(LocalConfiguration)
                val resources: Resources =
                    (composer.consume(
                        LocalContext
                    ) as Context).getResources()
                // With no APK selected and no search, the title falls back to the app's own name
                // from resources.
                title = resources.getString(R.string.app_name)
            }
            composer.endReplaceableGroup()
            m3_2.b(
                title,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            composer.endReplaceableGroup()
        }
    }

}
