/*
 * A no-op callback that takes a Boolean result from a permission popup and discards it.
 */
package com.mirevel.baiguotong.common_utils.pex

internal object PermissionRepoShowPexPopupClosure : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {

    }
}
