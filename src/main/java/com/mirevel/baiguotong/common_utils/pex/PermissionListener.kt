package com.mirevel.baiguotong.common_utils.pex

/**
 * Single-method callback reporting whether a permission request was granted.
 */
interface PermissionListener {

    /**
     * 权限申请结果回调
     * @param isSuccess 是否申请通过
     */
    fun permissionResult(isSuccess: Boolean)
}
