/*
 * Shows the offline-package download screen, built from one DownloadOfflineViewModel. The activity
 * hosts the Compose content and starts loading. The composables read the view model's models,
 * showDelete, stopDown and showDialog to draw the list and its dialogs. User actions go back
 * through calls such as deleteModels and clearStopDown. Helpers turn a package's state code,
 * language pair and byte count into text.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.components.SingTipDialog
import com.mirevel.baiguotong.compose.components.TipDialog
import com.mirevel.baiguotong.events.EventRetry
import com.mirevel.baiguotong.modules.offline.model.OfflineModels
import com.mirevel.baiguotong.modules.offline.viewmodel.BaseOfflineVM
import com.mirevel.baiguotong.modules.offline.viewmodel.DownloadOfflineViewModel
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class DownloadOfflineActivity : Hilt_DownloadOfflineActivity() {

    /**
     * This one instance goes to the base class through initVM and to every composable, so they
     * share its state.
     */
    val vm by viewModels<DownloadOfflineViewModel>()

    override fun initVM(): BaseOfflineVM = vm
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOfflineComposeContent(getString(R.string.下载离线包)) {
            DownloadOffline(vm)
            ShowUnzip(vm)
        }
        // Only a true value shows the toast; false or null updates are ignored.
        vm.downSuccess.observe(this) {
            if (it == true) {
                ToastUtil.showLong(this, R.string.下载完成)
            }
        }
        // Loads the package list, then gives getABI the app's private files directory, then posts
        // EventRetry(1) on the default EventBus.
        vm.getModels()
        vm.getABI(filesDir.path)
        EventBus.getDefault().post(EventRetry(1))
    }

    override fun onPause() {
        super.onPause()
        // Downloads are paused through pauseModel each time the screen leaves the foreground.
        vm.pauseModel()
    }
}

//下载离线包行
@Composable
fun ModelItems(vm: DownloadOfflineViewModel) {
    val state = rememberLazyListState()
    val offlineModel = vm.models.collectAsState().value
    // Nothing is drawn while models is null; an empty list draws no rows.
    offlineModel?.let { modeList ->
        LazyColumn(
            modifier = Modifier
                .background(
                    Color.White,
                    RoundedCornerShape(15.dp)
                ),
            state = state
        ) {
            // 按下标逐条显示，条目内容由单独的类绘制
            items(
                modeList.size,
                null,
                DownloadOfflineActivityModelItemsItemsIndexedContentTypeClosure(modeList)
            ) { index ->
                DownloadOfflineActivityModelItemsItemsIndexedItemContentClosure(modeList, modeList, vm).invoke(this, index)
            }
        }
    }
}
//获取下载状态
@Composable
fun getDownloadState(item: OfflineModels): String {
    // Code 1 means downloading, 2 downloaded and 3 paused; 0 and any other value give an empty
    // string.
    val displayText = when (item.state) {
        0 -> ""
        2 -> stringResource(id = R.string.已下载)
        3 -> stringResource(id = R.string.已暂停)
        1 -> {
            stringResource(id = R.string.正在下载中)
        }
        else -> ""
    }
    return displayText
}

//获取模型名称
@Composable
fun getDisplayName(from: String?, to: String?): String {
    // This is the fallback label; a null code prints as "null" through the string template.
    val displayName = "$from->$to"
    // 取非中文一方的语言
    val language = when {
        "$to" == "zh-CN" -> from
        "$from" == "zh-CN" -> to
        else -> to
    }

    // Example: "en" to "zh-CN" picks "en" and returns the Chinese-English name; "fr" to "de"
    // matches no case and returns "fr->de".
    return when (language) {
        "en" -> stringResource(R.string.中英离线包) // 中英离线包
        "ja" -> stringResource(R.string.中日离线包) // 中日离线包
        "ko" -> stringResource(R.string.中韩离线包) // 中韩离线包
        else -> displayName
    }
}

@Composable
fun AnnotatedStringExample() {
    val annotatedString = buildAnnotatedString {
        append(stringResource(id = R.string.下载离线包说明1)) // 正常显示部分

         withStyle(style = SpanStyle(color = Color.Blue)) {
            append(stringResource(id = R.string.普通同传))// 特殊显示部分
        }
    }
    Text(text = annotatedString)
}

//解压提示弹窗
@Composable
fun ShowUnzip(model: DownloadOfflineViewModel = DownloadOfflineViewModel()) {
    // The confirm slot is empty, so the dialog closes only through dismiss or when the view model
    // clears showDialog.
    val showDialog = model.showDialog.value
    if (showDialog)
        AlertDialog(
            onDismissRequest = { model.dismiss() }, // 点击外部关闭对话框
            text = {
                Text(stringResource(id = R.string.解压中))
            },
            confirmButton = {
            },
            shape = MaterialTheme.shapes.medium,
        )
}

@Composable
private fun DownloadOffline(model: DownloadOfflineViewModel = DownloadOfflineViewModel()) {
    //删除提示
    val showDelete by model.showDelete.collectAsState()
    // Any non-null showDelete value opens the confirmation; confirming calls deleteModels.
    showDelete?.let {
        TipDialog(tips = R.string.确定删除该离线包,
            onDismiss = {
                model.dismissShowDelete()
            }, onAction = {
                model.deleteModels()
            })
    }

    // With 15 dp spacing on each side of the 15 dp Spacer, the text and the list sit 45 dp apart.
    Column(
        modifier = Modifier
            .padding(vertical = 0.dp, horizontal = 15.dp),
        Arrangement.spacedBy(15.dp)

    ) {
        AnnotatedStringExample()

        Spacer(modifier = Modifier.height(15.dp))

        ModelItems(model)
    }
    //离线下载切换弹窗提示
    val stopDown by model.stopDown.collectAsState()
    // The notice appears only when stopDown holds exactly two entries.
    stopDown?.let { list ->
        if (list.size == 2) {
            SingTipDialog(tips = R.string.离线下载切换提示,
                onDismiss = {
                    model.clearStopDown()
                }, onAction = {
                    model.clearStopDown()
                })
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewDownloadOffline() {
}

/**
 * Divides by 1024 at most twice, moving up a unit only when the value is strictly above 1024.
 * Example: 1536 bytes gives "1.50 KB", 3145728 gives "3.00 MB", and exactly 1048576 stays "1024.00
 * KB".
 */
fun getFileSize(fileByte: Long): String {
    val fileByteV = fileByte.toDouble()
    val fileLong: Float = fileByte / 1024f
    var size = fileLong
    var readableUnit = "KB"
    if (size > 1024) {
        size /= 1024f
        readableUnit = "MB"
    }
    if (size > 1024) {
        size /= 1024f
        readableUnit = "GB"
    }
    // Zero or negative input skips formatting, so 0 returns "0.0 B".
    val fileSize: String = if (size > 0) {
        String.format("%.2f %s", size, readableUnit)
    } else {
        "$fileByteV B"
    }
    return fileSize
}
