package com.mirevel.baiguotong.common_utils.pex

/**
 * 系统弹框结果回调
 */
internal object PermissionRepoSystemPexDialogClosure : (Boolean) -> Unit {
    /**
     * Callback that ignores the system dialog result; use PermissionRepoSystemPexDialogResultClosure
     * when the caller needs it.
     */
    override fun invoke(result: Boolean) {

    }
}
