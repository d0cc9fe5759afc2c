/*
 * Copies the text currently held in the string state to the system clipboard as plain text, then
 * shows a short toast; since the value is read inside invoke, each click copies whatever the state
 * holds at that moment.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.mirevel.baiguotong.R

internal class OcrModifyActivityOcrModifyScreenCopySourceClosure(
    private val context: Context,
    private val s: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        //获取剪贴板管理器：
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建一个剪贴板数据
        val clip = ClipData.newPlainText("Label", s.value)
        // 将剪贴板数据设置到剪贴板管理器中
        clipboard.setPrimaryClip(clip)

        Toast.makeText(context,context.getString(R.string.已复制),Toast.LENGTH_SHORT).show()
    }
}
