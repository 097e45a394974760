/*
 * Shows a tab's title as plain Material 3 text, with no styling.
 */
package com.selsavel.store

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun TabTitleContent(title: String) {
    Text(title)
}
