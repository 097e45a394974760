/*
 * Emits one Tab per title and marks as selected the one whose position equals the shared index;
 * tapping a tab writes its index back to that state.
 */
package com.selsavel.store

import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember

@Composable
internal fun TabsContent(tabs: List<String>, selectedTabIndex: MutableIntState) {
    tabs.forEachIndexed { index, title ->
        Tab(
            selected = selectedTabIndex.intValue == index,
            onClick = remember(index) { SelectTabAction(index, selectedTabIndex) },
            text = { TabTitleContent(title) }
        )
    }
}
