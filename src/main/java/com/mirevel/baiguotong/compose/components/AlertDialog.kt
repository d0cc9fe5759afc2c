/*
 * Material3 AlertDialog wrappers that show a loading spinner, an error message, or a
 * string-resource tip with one or two buttons. Each one draws nothing unless its input carries
 * content: a true flag, a non-blank message or a nonzero resource id. Callers hide a dialog by
 * clearing that state, which triggers a recomposition. Button taps and back or outside dismissal
 * only call the passed callbacks, so none of these dialogs closes itself.
 */
package com.mirevel.baiguotong.compose.components

import android.util.Log
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.bean.ErrorMsg

/**
 * 加载中弹窗
 *
 * */
@Composable
fun LoadingDialog(isDisplayed: Boolean) {
    // onDismissRequest is empty, so back or outside taps do nothing, and with no buttons the
    // spinner stays until the caller passes false.
    if (isDisplayed) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {},
            dismissButton = {},
            text = {
                CircularProgressIndicator()
            }
        )
    }
}

/**
 * 错误提示窗
 * */
@Composable
fun ErrorDialog(
    error: ErrorMsg,
    onDismiss: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    // This logs on every recomposition, including when the message is blank and no dialog is
    // drawn.
    Log.d("错误提示","error==${error.msgContent}")
    // A blank message such as "" or "  " counts as no error, so nothing is drawn.
    if (error.msgContent.isNotBlank()) {
        AlertDialog(
            onDismissRequest = {
                onDismiss()
            },
            shape = MaterialTheme.shapes.medium,
            confirmButton = {
                Button(
                    onClick = onAction,
                ) {
                    Text("确定")
                }
            },
            text = {
                Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The Box centers the Column as a whole, while the Column keeps its lines
                    // aligned to the start.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = error.msgContent)
                        // The id is only appended when present. For example, content "Timeout"
                        // with id "E1" shows "Timeout" and then "(E1)" below it.
                        if (error.msgId.isNotEmpty())
                            Text("(${error.msgId})")
                    }
                }
            }
        )
    }

}

/**
 * 提示窗
 * */
@Composable
fun TipDialog(
    @StringRes tips: Int = 0,
    onDismiss: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    // A value of 0 means no tip, because Android resource ids are nonzero. Any nonzero value must
    // resolve as a string, or stringResource fails.
    if (tips != 0) {
        AlertDialog(
            onDismissRequest = {
                onDismiss()
            },
            shape = MaterialTheme.shapes.medium,
            confirmButton = {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Cancel reuses onDismiss, so it behaves like a back or outside dismissal.
                    // Both buttons have weight 1f, so they split the row width left after the 20dp
                    // spacer.
                    Button(
                        onClick = onDismiss,
                        modifier = Modifier.weight(weight = 1f),
                    ) {
                        Text("取消")
                    }
                    Spacer(modifier = Modifier.width(20.dp))
                    Button(
                        onClick = onAction,
                        modifier = Modifier.weight(weight = 1f)
                    ) {
                        Text("确定")
                    }
                }

            },
            text = {
                Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(tips),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        )
    }
}

/**
 * 唯一提示窗
 * */
@Composable
fun SingTipDialog(
    @StringRes tips: Int = 0,
    onDismiss: () -> Unit = {},
    onAction: () -> Unit = {}
) {
    // This uses the same zero gate as TipDialog but has only a confirm button, so the only exits
    // are onAction or a dismissal through onDismiss.
    if (tips != 0) {
        AlertDialog(
            onDismissRequest = {
                onDismiss()
            },
            shape = MaterialTheme.shapes.medium,
            confirmButton = {
                Button(
                    onClick = onAction,
                ) {
                    Text("确定")
                }
            },
            text = {
                Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(tips),
                        style = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        )
    }
}

/**
 * The preview passes a real resource id, so the nonzero check lets the dialog render.
 */
@Preview
@Composable
fun PreviewDialog() {
    SingTipDialog(tips = R.string.不可操作)
}
