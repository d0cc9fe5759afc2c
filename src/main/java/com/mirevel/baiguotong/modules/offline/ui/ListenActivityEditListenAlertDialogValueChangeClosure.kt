package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState

/**
 * 编辑监听内容变化处理类
 * @param result 用户输入的编辑内容状态
 */
internal class ListenActivityEditListenAlertDialogValueChangeClosure(
    private val result: MutableState<String>, // 编辑内容状态
) : Function1<String, Unit> {

    /**
     * 编辑内容变化时的回调处理
     * 更新编辑内容状态
     * @param newValue 新的编辑内容字符串
     */
    override fun invoke(newValue: String) {
        // 更新编辑内容状态
        result.value = newValue
    }
}
