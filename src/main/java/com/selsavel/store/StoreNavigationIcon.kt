/*
 * Picks what appears in the navigation slot from three shared states. With an APK selected it
 * calls l_2.r with an action that clears the selection. With search active it calls l_2.r with an
 * action that leaves search and clears the query. Otherwise it emits only an empty group. The
 * selection check comes first, so while an APK is selected the search action is not offered even
 * if search is still active. Each action object is remembered without keys, so it keeps the state
 * holders it was first built with.
 */
package com.selsavel.store

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import o0.l_2

internal class StoreNavigationIcon(
    private val selectedApk: MutableState<ApkInfo?>,
    private val isSearchActive: MutableState<Boolean>,
    private val searchQuery: MutableState<String>,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Reuse the previous output when the change mask reports nothing new and the composer
        // permits skipping.
        if (changed and 0xb == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (selectedApk.value != null) {
            composer.startReplaceableGroup(1652622643)
            composer.startReplaceableGroup(1652622690)
            // Built only on the first composition of this group; later passes get back the same
            // StoreNavigationIconBinding.
            var rememberedValue: Any? = composer.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = StoreNavigationIconBinding(selectedApk)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            l_2.r(
                rememberedValue as Function0<Unit>,
                null,
                false,
                null,
                null,
                `ComposableSingletons$StoreScreenKt`.lambda_1,
                composer,
                196614,
                30
            )
            composer.endReplaceableGroup()
        } else if (isSearchActive.value) {
            composer.startReplaceableGroup(1652622876)
            // The same remember pattern, here building the action that exits search and empties
            // the query.
            composer.startReplaceableGroup(1652622923)
            var rememberedValue2: Any? = composer.rememberedValue()
            if (rememberedValue2 === Composer.Empty) {
                rememberedValue2 = StoreIconBackBinding(isSearchActive, searchQuery)
                composer.updateRememberedValue(rememberedValue2)
            }
            composer.endReplaceableGroup()
            l_2.r(
                rememberedValue2 as Function0<Unit>,
                null,
                false,
                null,
                null,
                `ComposableSingletons$StoreScreenKt`.lambda_2,
                composer,
                196614,
                30
            )
            composer.endReplaceableGroup()
        } else {
            // Nothing is shown in this branch, but its group is still opened and closed like the
            // other two.
            composer.startReplaceableGroup(1652623105)
            composer.endReplaceableGroup()
        }
    }

}
