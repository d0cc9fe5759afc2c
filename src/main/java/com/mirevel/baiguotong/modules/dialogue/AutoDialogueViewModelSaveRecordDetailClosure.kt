/*
 * A default result callback for saving a record detail that ignores every argument.
 */
package com.mirevel.baiguotong.modules.dialogue

internal object AutoDialogueViewModelSaveRecordDetailClosure : (String, String?, String) -> Unit {

    override fun invoke(sourceState: String, target: String?, id: String) {
        // 默认不处理结果
    }
}
