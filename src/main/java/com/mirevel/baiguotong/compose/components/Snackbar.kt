/*
 * Shows a padded Material 3 snackbar with action and dismiss buttons for a non-blank error
 * message; the buttons only invoke the supplied callbacks.
 */
package com.mirevel.baiguotong.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ErrorSnackbar(
    errorMessage: String,
    onDismiss: () -> Unit = {},
    actionLabel: String = "Retry",
    onAction: () -> Unit = {}
) {
    // A blank or whitespace-only message such as "  " emits nothing, so an empty string hides the
    // snackbar.
    if (errorMessage.isNotBlank()) {
        Snackbar(
            modifier = Modifier.padding(8.dp),
            action = {
                TextButton(onClick = onAction) {
                    Text(actionLabel)
                }
            },
            dismissAction = {
                TextButton(onClick = onDismiss) {
                    // Unlike actionLabel, callers cannot change this label.
                    Text("关闭")
                }
            }
        ) {
            Text(errorMessage)
        }
    }
}
