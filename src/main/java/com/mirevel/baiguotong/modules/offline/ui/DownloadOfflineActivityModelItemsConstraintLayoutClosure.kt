/*
 * Draws one offline model row inside a ConstraintLayout: the language pair name, the model size, a
 * progress bar with a percentage while the state is 1 or 3, a state label, and a clickable state
 * icon that hands the row to the view model. The class is itself a composable function, so the
 * layout runs it as its content and rebuilds every reference from the shared scope on each
 * recomposition.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.theme.getThemeColor
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.offline.viewmodel.DownloadOfflineViewModel

class DownloadOfflineActivityModelItemsConstraintLayoutClosure(
    private val scope: ConstraintLayoutScope,
    private val changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val item: OfflineModels,
    private val vm: DownloadOfflineViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        with(scope) {
            // reset clears the references handed out on the previous composition, so createRefs
            // below starts afresh instead of adding new ones every time the row recomposes.
            scope.reset()
            // Seven references come from one call; progress and percent get no composable while
            // the state hides them.
            val (text, size, tag,_,icon,progress,percent) = scope.createRefs()

            // 语言名称
            Text(
                text = getDisplayName(item.lan, item.toLan),
                modifier = Modifier.constrainAs(
                    text, constrainBlock = DownloadOfflineActivityModelItemsNameConstraintsClosure
                )
            )

            // 模型大小
            Text(
                text = String.format(stringResource(R.string.大小), getFileSize(item.sum)),
                modifier = Modifier.constrainAs(
                    size, constrainBlock = DownloadOfflineActivityModelItemsSizeConstraintsClosure(text)
                ),
                color = MaterialTheme.colorScheme.tertiaryContainer,
                style = MaterialTheme.typography.bodySmall
            )
            // 状态为 1 或 3 时显示下载进度
            if (item.state == 1 || item.state == 3) {
                // progress is a 0-to-1 fraction here and is multiplied by 100 for the label, e.g.
                // 0.4567 draws a bar a little under half full and the text "45.67%".
                LinearProgressIndicator(progress = item.progress, modifier = Modifier.constrainAs(
                    progress, constrainBlock = DownloadOfflineActivityModelItemsProgressConstraintsClosure(size)
                ))

                // The percent label is constrained to the progress bar's reference, so it must
                // only ever be composed alongside the bar, which this shared if block ensures.
                Text(
                    text = String.format("%.2f%%", item.progress * 100),
                    modifier = Modifier.constrainAs(
                        percent, constrainBlock = DownloadOfflineActivityModelItemsPercentConstraintsClosure(progress)
                    ),
                    color = MaterialTheme.colorScheme.tertiaryContainer,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // 离线下载、暂停、删除
           Text(
               text = getDownloadState(item),
               modifier = Modifier.constrainAs(
                   tag, constrainBlock = DownloadOfflineActivityModelItemsTagConstraintsClosure(size)
               ),
               color = MaterialTheme.colorScheme.tertiaryContainer,
               style = MaterialTheme.typography.bodySmall,
           )

            // 状态图标
            val iconRes = when (item.state) {
                // States 0, 3 and any unknown value show the download icon, 1 shows pause, and 2
                // and 4 show delete, so state 3 shows progress together with the download icon.
                0 -> R.drawable.icon_down_img_tag
                1 -> R.drawable.ic_pause
                2 -> R.drawable.icon_delete
                3 -> R.drawable.icon_down_img_tag
                4 -> R.drawable.icon_delete
                else -> R.drawable.icon_down_img_tag
            }
            // Only the icon is clickable; its click object holds the view model and this row's
            // item.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "down load",
                modifier = Modifier
                    .constrainAs(icon, constrainBlock = DownloadOfflineActivityModelItemsIconConstraintsClosure)
                    .clickable(onClick = DownloadOfflineActivityModelItemsClickDownClosure(vm, item)),
                tint = getThemeColor()
            )
        }
    }
}
