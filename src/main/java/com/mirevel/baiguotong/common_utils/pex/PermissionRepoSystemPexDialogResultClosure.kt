/*
 * Wraps a caller's permission-result callback and records burial points for its permission type
 * whenever the result is granted, before forwarding the result.
 */
package com.mirevel.baiguotong.common_utils.pex

/**
 * 带结果的系统权限回调
 */
internal class PermissionRepoSystemPexDialogResultClosure(
    private val permissionType: PermissionType,
    private val repResult: (Boolean) -> Unit
) :
    (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            PermissionRepo.addBurialPoints(permissionType)
        }
        // Denied results are forwarded too, with nothing recorded.
        repResult(result)
    }
}
