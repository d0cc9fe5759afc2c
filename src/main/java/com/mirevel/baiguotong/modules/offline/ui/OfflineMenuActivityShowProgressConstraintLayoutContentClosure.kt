/*
 * Draws the ConstraintLayout body for the view model's progress: a linear bar, a percentage label
 * to its right and a hint string below. Each pass records the scope's helper hash, resets the
 * scope, creates three refs and places each widget with a remembered constraint lambda. If the
 * helper hash changed by the end, onHelpersChanged is called.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.offline.viewmodel.OfflineMenuViewModel

class OfflineMenuActivityShowProgressConstraintLayoutContentClosure(
    val scope: ConstraintLayoutScope,
    val changed: Int,
    val onHelpersChanged: () -> Unit,
    val vm: OfflineMenuViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This is captured before reset so the final check can detect helper changes made in this
        // pass.
        val startHelpers = scope.helpersHashCode
        // The reset must precede createRefs so refs from the previous composition are not reused.
        scope.reset()
        val (bar, pre, text) = scope.createRefs()
        val progress = vm.progress.value
        val modifier = Modifier.height(8.dp)
        // The bar spans from 10dp inside the parent start to 2dp before the label, so a wider
        // label shortens the bar.
        val barConstraints = remember(pre) {
            { constrainAs: ConstrainScope ->
                constrainAs.start.linkTo(constrainAs.parent.start, 10.dp)
                constrainAs.end.linkTo(pre.start, 2.dp)
            }
        }
        LinearProgressIndicator(
            progress,
            scope.constrainAs(
                modifier,
                bar,
                barConstraints
            )
        )
        // For example, 0.4567 becomes "45.67%". Formatting uses the default locale, so the decimal
        // separator can differ.
        val valueOf = "%.2f%%".format(vm.progress.value * 100)
        val blue = MaterialTheme.colorScheme.tertiaryContainer
        // The label fills the space from the bar end to 10dp before the parent end, and is centred
        // vertically on the bar by linking both its top and bottom.
        val preConstraints = remember(bar) {
            { constrainAs: ConstrainScope ->
                constrainAs.start.linkTo(bar.end, 2.dp)
                constrainAs.end.linkTo(constrainAs.parent.end, 10.dp)
                constrainAs.bottom.linkTo(bar.bottom)
                constrainAs.top.linkTo(bar.top)
            }
        }
        Text(
            valueOf,
            scope.constrainAs(Modifier, pre, preConstraints),
            blue,
            style = MaterialTheme.typography.bodySmall
        )
        val hintText = stringResource(id = R.string.准备离线环境)
        val blue2 = Color.Blue
        val modifier2 = Modifier
        // The hint aligns with the bar start and sits 20dp below the bar.
        val textConstraints = remember(bar) {
            { constrainAs: ConstrainScope ->
                constrainAs.start.linkTo(bar.start, 2.dp)
                constrainAs.end.linkTo(constrainAs.parent.end, 10.dp)
                constrainAs.top.linkTo(bar.bottom, 20.dp)
            }
        }
        Text(
            hintText,
            scope.constrainAs(modifier2, text, textConstraints).padding(1.dp, 5.dp),
            blue2,
            16.sp,
            style = MaterialTheme.typography.bodySmall
        )
        // Helper constraints changed during composition: ask the layout to re-measure
        if (scope.helpersHashCode != startHelpers) {
            onHelpersChanged.invoke()
        }
    }
}
