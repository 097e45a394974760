/*
 * Builds the top bar's trailing buttons and picks one of two modes by whether an APK is selected.
 * With a selection, at most a launch button appears; without one, it shows a search opener or
 * clear button, a menu button and the sort dropdown. The dropdown's open state lives in
 * showSortMenu, which is shared by the opener, the dismiss handler and the menu items given it.
 * Each handler is wrapped in remember, so one instance is kept across recompositions.
 */
package com.selsavel.store

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Suppress("UNCHECKED_CAST")
@Composable
internal fun RowScope.StoreScreenTopBarActions(
    selectedApk: MutableState<ApkInfo?>,
    uiState: State<StoreUiState>,
    isSearchActive: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    showSortMenu: MutableState<Boolean>,
    viewModel: StoreViewModel,
    showUpdateDialog: MutableState<Boolean>,
    selectedTabIndex: MutableIntState,
    sortCriteria: State<SortCriteria>,
    sortOrder: State<SortOrder>
) {
    // Selected mode: the search, sort and menu controls are not shown at all.
    if (selectedApk.value != null) {
        // Store entry of the selected APK; the launch button is shown only when it has a download URL
        val storeAppInfo = (uiState.value as? StoreUiState.Success)?.storeApps
            ?.firstOrNull { it.packageName == selectedApk.value!!.packageName }

        if (storeAppInfo?.apkUrl != null) {
            // LocalContext is read only in this branch, when the launch button is actually
            // emitted.
            val context = LocalContext.current
            IconButton(onClick = ApkLaunchAction(context, storeAppInfo)) {
                Icon(Icons.Default.PlayArrow, contentDescription = null)
            }
        }
    } else {
        // Closed search shows the opener; open search shows a clear button only when the query has
        // text, so an open but empty query shows no button here.
        if (!isSearchActive.value) {
            IconButton(onClick = remember { StoreSearchOpener(isSearchActive) }) {
                Icon(Icons.Default.Search, contentDescription = null)
            }
        } else {
            if (searchQuery.value.length > 0) {
                IconButton(onClick = remember { StoreSearchClearer(searchQuery) }) {
                    Icon(Icons.Default.Clear, contentDescription = null)
                }
            }
        }

        IconButton(onClick = remember { StoreSortMenuOpener(showSortMenu) }) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
        }

        // expanded follows showSortMenu, so the opener and the dismiss handler drive the menu
        // through that one state.
        DropdownMenu(
            expanded = showSortMenu.value,
            onDismissRequest = remember { StoreSortMenuCloser(showSortMenu) }
        ) {
            // SortDropdownContent returns a composable lambda that is invoked at once so its items
            // join this menu; it receives the same menu, dialog, tab and sort state.
            SortDropdownContent(
                viewModel,
                showSortMenu,
                showUpdateDialog,
                selectedTabIndex,
                sortCriteria,
                sortOrder
            )()
            // One extra item after the sort entries, acting through StoreOptimizeAction with the
            // view model and menu state.
            DropdownMenuItem(
                text = `ComposableSingletons$StoreScreenKt`.lambda_7 as @Composable () -> Unit,
                onClick = remember { StoreOptimizeAction(viewModel, showSortMenu) }
            )
        }
    }
}
