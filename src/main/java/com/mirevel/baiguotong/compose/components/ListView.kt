/*
 * Shows an item list in a dialog once it has loaded asynchronously, with each row focusable and
 * clickable. The list starts empty and is filled when the given Deferred completes. The caller's
 * showDialog state is shared: an empty result, a dismiss request or a row click sets it to false.
 * Each row's look comes from the caller's content lambda, with a highlight while it has focus.
 */
package com.mirevel.baiguotong.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.mirevel.baiguotong.compose.theme.focusedColor
import kotlinx.coroutines.Deferred

@Composable
fun <T> ListViewDialog(
    fetchParams: Deferred<List<T>>,
    showDialog: MutableState<Boolean>,
    onClick: (T) -> Unit,
    content: @Composable BoxScope.(T) -> Unit,
) {
    // Kept across recompositions; it stays empty until the await below returns.
    val list = remember {
        mutableStateOf<List<T>>(listOf())
    }
    // The key is the Deferred itself, so the effect restarts and awaits each new fetchParams
    // that is passed.
    LaunchedEffect(fetchParams) {
        list.value = fetchParams.await()
        // An empty result also clears the caller's flag, so the dialog counts as closed even
        // though it never appeared.
        if (list.value.isEmpty()) showDialog.value = false
    }
    // While the fetch is pending the list is empty, so nothing is drawn even when showDialog is
    // already true.
    if (showDialog.value && list.value.isNotEmpty()) {
        // The confirm and dismiss buttons are empty, so only a dismiss request or a row click
        // closes the dialog.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = { },
            dismissButton = { },
            text = {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    items(items = list.value) {
                        // This flag is per row and only drives that row's background highlight.
                        val focusState = androidx.compose.runtime.remember { mutableStateOf(false) }

                        // clip comes before background so the highlight gets rounded corners, and
                        // onFocusChanged sits before focusable so it sees this box's focus.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(16.dp))
                                .background(if (focusState.value) focusedColor else Color.Transparent)
                                .onFocusChanged { focusState.value = it.isFocused }
                                .focusable()
                                .clickable(
                                    role = Role.Tab,
                                    onClick = {
                                        onClick.invoke(it)
                                        showDialog.value = false
                                    }
                                ),
                        ) {
                            // Here it is the row's item, the same value passed to onClick.
                            content(it)
                        }
                    }
                }
            }
        )
    }
}
