/*
 * Builds the items of a store screen's overflow dropdown menu and returns them as a ColumnScope
 * lambda for the caller to place inside a menu. The lambda reads the passed-in state holders each
 * time it composes, so the bold criterion, the order label and whether sort items appear all
 * follow the caller's current state. Every click sets showSortMenuState to false to close the
 * menu. Refresh and sort changes go to the view model, while the update-all item only raises a
 * dialog flag for the caller to act on.
 */
package com.selsavel.store

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight

/**
 * The state holders are read inside the returned lambda, not when this function runs, so a
 * recomposed menu sees their latest values.
 */
@Composable
internal fun SortDropdownContent(
    viewModel: StoreViewModel,
    showSortMenuState: MutableState<Boolean>,
    showUpdateDialogState: MutableState<Boolean>,
    selectedTabIndexState: MutableIntState,
    sortCriteriaState: State<SortCriteria>,
    sortOrderState: State<SortOrder>,
): (@Composable ColumnScope.() -> Unit) {
    return {
        DropdownMenuItem(
            text = { Text("Làm mới") },
            onClick = {
                viewModel.refresh()
                showSortMenuState.value = false
            },
        )

        // Closes the menu and sets the dialog flag without calling the view model, so the update
        // runs only if the caller observes showUpdateDialogState.
        DropdownMenuItem(
            text = { Text("Cập nhật tất cả") },
            onClick = {
                showSortMenuState.value = false
                showUpdateDialogState.value = true
            },
        )

        // Sort options are only offered outside the first tab
        if (selectedTabIndexState.intValue != 0) {
            HorizontalDivider()

            // Each criterion item passes the current order unchanged and swaps only the criterion;
            // the active criterion is drawn bold, and the others get a null weight, which keeps
            // the default.
            DropdownMenuItem(
                text = {
                    Text("Theo Tên", fontWeight = if (sortCriteriaState.value == SortCriteria.NAME) FontWeight.Bold else null)
                },
                onClick = {
                    viewModel.setSortConfig(SortCriteria.NAME, sortOrderState.value)
                    showSortMenuState.value = false
                },
            )

            DropdownMenuItem(
                text = {
                    Text("Theo Kích thước", fontWeight = if (sortCriteriaState.value == SortCriteria.SIZE) FontWeight.Bold else null)
                },
                onClick = {
                    viewModel.setSortConfig(SortCriteria.SIZE, sortOrderState.value)
                    showSortMenuState.value = false
                },
            )

            DropdownMenuItem(
                text = {
                    Text("Theo Thời gian", fontWeight = if (sortCriteriaState.value == SortCriteria.INSTALL_TIME) FontWeight.Bold else null)
                },
                onClick = {
                    viewModel.setSortConfig(SortCriteria.INSTALL_TIME, sortOrderState.value)
                    showSortMenuState.value = false
                },
            )

            DropdownMenuItem(
                text = {
                    Text("Theo Tên gói", fontWeight = if (sortCriteriaState.value == SortCriteria.PACKAGE_NAME) FontWeight.Bold else null)
                },
                onClick = {
                    viewModel.setSortConfig(SortCriteria.PACKAGE_NAME, sortOrderState.value)
                    showSortMenuState.value = false
                },
            )

            HorizontalDivider()

            // Flips the order and keeps the criterion, so NAME ascending becomes NAME descending.
            // The label and arrow show the current order, not the order a click would switch to:
            // ascending shows an up arrow.
            DropdownMenuItem(
                text = {
                    Text(if (sortOrderState.value == SortOrder.ASCENDING) "Tăng dần" else "Giảm dần")
                },
                onClick = {
                    viewModel.setSortConfig(
                        sortCriteriaState.value,
                        if (sortOrderState.value == SortOrder.ASCENDING) SortOrder.DESCENDING else SortOrder.ASCENDING,
                    )
                    showSortMenuState.value = false
                },
                trailingIcon = {
                    val isAscending = sortOrderState.value == SortOrder.ASCENDING

                    Icon(
                        imageVector = if (isAscending) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = null,
                    )
                },
            )
        }
    }
}
