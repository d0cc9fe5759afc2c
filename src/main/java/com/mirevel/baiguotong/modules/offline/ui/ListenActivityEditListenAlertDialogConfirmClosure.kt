/*
 * Confirm handler for the edit dialog. It copies the typed text into the source of the item the
 * view model is editing, hands that item back through vm.editItem, and then closes the dialog.
 */
package com.mirevel.baiguotong.modules.offline.ui

import androidx.compose.runtime.MutableState

import com.mirevel.baiguotong.modules.offline.viewmodel.ListenViewModel

/**
 * 编辑监听对话框确认按钮点击回调类
 * @param vm ViewModel实例
 * @param result 用户输入的编辑内容状态
 */
internal class ListenActivityEditListenAlertDialogConfirmClosure(
    private val vm: ListenViewModel, // ViewModel实例
    private val result: MutableState<String>, // 编辑内容状态
) : Function0<Unit> {

    /**
     * 确认按钮点击事件处理
     * 如果存在当前编辑项，则将输入内容写入编辑项并提交
     */
    override fun invoke() {
        // 从ViewModel获取当前编辑项
        val currentEditListen = vm.editItem.value
        // When no item is being edited, the typed text is dropped, but the dialog is still
        // dismissed.
        if (currentEditListen != null) {
            // 更新编辑内容到监听项
            currentEditListen.source = result.value
            // 提交编辑项到ViewModel
            vm.editItem(currentEditListen)
        }
        // 关闭编辑对话框
        vm.dismissEditDialog()
    }
}
