/*
 * Composes a constraint layout's content: a circular progress indicator 8 dp tall, and below it a
 * small blue text from a string resource. Each invocation records the scope's helpers hash and
 * resets the scope. It then creates fresh references and applies constraints through the two
 * constraint function objects. If the hash differs afterward, it calls onHelpersChanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.mirevel.baiguotong.R

class ComposableSingletonsDownloadOfflineActivityKtConstraintLayoutContentClosure(
        private val scope: ConstraintLayoutScope,
        private val changed: Int,
        private val onHelpersChanged: (() -> Unit),
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Captured before reset, so that a change made during this pass shows up in the comparison
        // at the end.
        val previousHelpersHashCode = scope.helpersHashCode
        // Must run before createRefs, so the references made below belong to this pass and not an
        // earlier one.
        scope.reset()
        val (progress, text) = scope.createRefs()
        CircularProgressIndicator(
                modifier =
                        with(scope) {
                            // The shared start/end object sets only horizontal links with 10 dp
                            // margins, and the indicator gets no top link.
                            Modifier.height(8.dp).constrainAs(progress, DownloadOfflineConstrainStartEnd)
                        }
        )
        Text(
                text = stringResource(R.string.离线包解压提示),
                modifier =
                        with(scope) {
                            Modifier.constrainAs(
                                    text,
                                    remember(progress) {
                                        // The constraint object is keyed on progress, so it is
                                        // only rebuilt when that reference changes.
                                        DownloadOfflineConstrainTop(progress)
                                    }
                            )
                        }
                                .padding(
                                        horizontal = 1.dp,
                                        vertical = 5.dp
                                ),
                color = Color.Blue,
                fontSize = 14.sp,
                style = MaterialTheme.typography.bodySmall
        )
        // Notify the layout when helper objects changed during composition.
        if (previousHelpersHashCode != scope.helpersHashCode) {
            // The same scope is checked again on the next invocation, so the comparison always
            // uses that pass's own starting hash.
            onHelpersChanged()
        }
    }
}
