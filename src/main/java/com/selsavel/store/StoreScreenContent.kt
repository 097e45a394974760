/*
 * Holds the store screen's state in two layers: flows from StoreViewModel collected as State, and
 * UI-only states remembered here for the search, query, selected app, sort menu, update dialog and
 * tab. Those states are passed by reference into the top bar parts and the handlers, which read
 * and write them, so a change made anywhere recomposes this screen. The body picks from uiState a
 * spinner, an error with retry, or the Success content, where a selected app replaces the lists
 * and otherwise the tab index picks the catalog or one of three local lists, each filtered by the
 * same query.
 */
package com.selsavel.store

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * The store screen: the top bar (title or search field, back icon, actions and the sort menu), the
 * tabs, and the selected tab's list filtered by the search query, or the selected app's details;
 * the update-all and clean-up dialogs. The view model sorts the lists.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
internal fun StoreScreen(viewModel: StoreViewModel) {
    // The no-argument collectAsState needs these to be StateFlows and starts from their current
    // values.
    val uiState = viewModel.uiState.collectAsState()
    val sortCriteria = viewModel.sortCriteria.collectAsState()
    val sortOrder = viewModel.sortOrder.collectAsState()
    val optimizationState = viewModel.optimizationState.collectAsState()
    // remember keeps these across recompositions but not across activity recreation, so a rotation
    // clears the search, selection, open menu and dialog and returns to tab 0.
    val isSearchActive = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    val selectedApk = remember { mutableStateOf<ApkInfo?>(null) }
    val showSortMenu = remember { mutableStateOf(false) }
    val showUpdateDialog = remember { mutableStateOf(false) }
    val selectedTabIndex = remember { mutableIntStateOf(0) }

    Scaffold(
        topBar = {
            TopAppBar(
                // Each in its own restart scope, so that it recomposes when the states it reads change.
                title = rememberComposableLambda(1011465052, true, StoreTitleOrSearch(isSearchActive, selectedApk, searchQuery))
                    as @Composable () -> Unit,
                navigationIcon = rememberComposableLambda(-2031553310, true, StoreNavigationIcon(selectedApk, isSearchActive, searchQuery))
                    as @Composable () -> Unit,
                actions = {
                    StoreScreenTopBarActions(
                        selectedApk,
                        uiState,
                        isSearchActive,
                        searchQuery,
                        showSortMenu,
                        viewModel,
                        showUpdateDialog,
                        selectedTabIndex,
                        sortCriteria,
                        sortOrder,
                    )
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            TabRow(selectedTabIndex = selectedTabIndex.intValue) {
                // The order of the titles fixes the indexes used below: 0 is the catalog, 1 the
                // APK files, 2 user apps, 3 system apps.
                TabsContent(listOf("Cửa hàng", "Tệp APK", "Ứng dụng", "Hệ thống"), selectedTabIndex)
            }

            // Binding state in the when lets each branch use the fields of its smart-cast type.
            when (val state = uiState.value) {
                is StoreUiState.Loading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }

                is StoreUiState.Error -> {
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text(state.message, color = MaterialTheme.colorScheme.error)
                        Button(
                            onClick = remember(viewModel) { RefreshAction(viewModel) },
                            content = `ComposableSingletons$StoreScreenKt`.lambda_9 as @Composable RowScope.() -> Unit,
                        )
                    }
                }

                is StoreUiState.Success -> {
                    // The last lists stay on screen under the notice.
                    if (state.networkError) {
                        Text(
                            "Không kết nối được máy chủ, đang hiện danh sách đã có",
                            color = MaterialTheme.colorScheme.error,
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        )
                    }

                    // The dialog needs Success data, so it shows only in this branch: while
                    // loading or in error it hides though showUpdateDialog stays true, and it
                    // comes back with the next Success.
                    if (showUpdateDialog.value) {
                        UpdateAllDialog(state, viewModel, showUpdateDialog)
                    }

                    val query = searchQuery.value
                    val selected = selectedApk.value
                    // A selection takes over from the tab: the tab row stays, but the list gives
                    // way to the details until selectedApk is cleared.
                    if (selected != null) {
                        val context = LocalContext.current

                        AppDetail(
                            apk = selected,
                            storeApp = state.storeApps.firstOrNull { it.packageName == selected.packageName },
                            progress = state.downloadProgress[selected.packageName],
                            isInstalling = selected.packageName in state.installingPackages,
                            onActionClick = ApkClickHandler(context, viewModel, uiState),
                            onUninstall = ApkUninstallHandler(context, selectedApk),
                            onCancelDownload = ApkCancelHandler(viewModel),
                        )
                    } else if (selectedTabIndex.intValue == 0) {
                        // Filtering runs on every recomposition, so each keystroke narrows the
                        // list at once, and filter keeps the view model's sort order.
                        StoreFrontList(
                            state.storeApps.filter { matchesQuery(it.appName, it.packageName, query) },
                            state,
                            viewModel,
                            uiState,
                            selectedApk,
                        )
                    } else {
                        // Any index but 1 and 2 falls to system apps; index 0 never gets here.
                        val apps = when (selectedTabIndex.intValue) {
                            1 -> state.apks
                            2 -> state.userApps
                            else -> state.systemApps
                        }
                        // Filtered the same way as the catalog, by name or package and ignoring
                        // case.
                        AppList(apps.filter { matchesQuery(it.appName, it.packageName, query) }, viewModel, selectedApk)
                    }
                }
            }
        }
    }

    // Placed outside the Scaffold and the state branches, so the clean-up dialog shows whatever
    // the list state is.
    OptimizationDialog(optimizationState.value, viewModel)
}

/**
 * The catalog under its header, one row per app keyed by package: the row's action downloads,
 * installs or opens it, a tap selects it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun StoreFrontList(
    apps: List<StoreAppInfo>,
    state: StoreUiState.Success,
    viewModel: StoreViewModel,
    uiState: State<StoreUiState>,
    selectedApk: MutableState<ApkInfo?>,
) {
    val context = LocalContext.current

    LazyColumn(contentPadding = PaddingValues(16.dp)) {
        item(content = `ComposableSingletons$StoreScreenKt`.lambda_15 as @Composable LazyItemScope.() -> Unit)
        // Keys let the list keep each row's state and scroll position as sorting and filtering
        // move rows; LazyColumn throws if two rows share a key, so apps must not repeat a package.
        items(
            count = apps.size,
            key = StoreFrontTabKeyForIndex(StoreFrontTabKeySelector as (Any?) -> Any?, apps) as (Int) -> Any,
            contentType = StoreFrontTabContentTypeForIndex(StoreFrontTabNoKey, apps),
            itemContent = StoreFrontItemContent(
                apps,
                state,
                onCancelDownload = CancelDownloadHandler(viewModel),
                onAppClick = ApkSelectHandler(selectedApk),
                onActionClick = ApkClickHandler(context, viewModel, uiState),
                onDownload = DownloadAppHandler(viewModel),
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}

/**
 * A local list under its total, one row per app keyed by package; the header and rows, which take
 * the short-named composer, reach Compose through the m0.c_2 bridge.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun AppList(apps: List<ApkInfo>, viewModel: StoreViewModel, selectedApk: MutableState<ApkInfo?>) {
    val context = LocalContext.current

    LazyColumn(contentPadding = PaddingValues(16.dp)) {
        // The header gets the filtered list, so its total counts only the apps the query matches.
        item(content = m0.c_2(-1364372148, AppListTotalHeader(apps), true) as @Composable LazyItemScope.() -> Unit)
        // Keyed the same way as the catalog list, so the same rule on unique keys holds.
        items(
            count = apps.size,
            key = AppListKeyForIndex(AppListPackageKey as (Any?) -> Any?, apps) as (Int) -> Any,
            contentType = AppListContentTypeForIndex(AppListNoKey, apps),
            itemContent = m0.c_2(
                -1091073711,
                AppListItemContent(apps, ApkCardSelectHandler(selectedApk), ApkCardHandleHandler(context, viewModel)),
                true,
            ) as @Composable LazyItemScope.(Int) -> Unit,
        )
    }
}

/** An empty query matches every app. */
private fun matchesQuery(appName: String, packageName: String, query: String): Boolean =
    appName.contains(query, ignoreCase = true) || packageName.contains(query, ignoreCase = true)
