/*
 * Draws the shared loading, error and tip dialogs for any BaseComposeVM, turning its state into
 * dialog inputs and sending dismiss and action clicks back to it.
 */
package com.mirevel.baiguotong.compose.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState

import com.mirevel.baiguotong.compose.components.ErrorDialog
import com.mirevel.baiguotong.compose.components.LoadingDialog
import com.mirevel.baiguotong.compose.components.TipDialog

@Composable
fun DialogAndSnackbar(
    vm : BaseComposeVM,
) {

    // Loading comes from LiveData and starts as false until it emits, while error and tip are
    // collected from flows.
    val isLoading by vm.isLoading.observeAsState(initial = false)
    val error by vm.error.collectAsState()
    val tip by vm.tip.collectAsState()
    LoadingDialog(isDisplayed = isLoading)
    ErrorDialog(
        error = error,
        onDismiss = { vm.dismissError() },
        onAction = { vm.retry() }
    )
    TipDialog(tips = tip, onDismiss = { vm.onDismissTip() }, onAction = { vm.onActionTip() })
}
