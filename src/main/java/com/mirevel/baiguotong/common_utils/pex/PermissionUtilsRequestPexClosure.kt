/*
 * A no-op callback that takes a Boolean permission request result and discards it.
 */
package com.mirevel.baiguotong.common_utils.pex

internal object PermissionUtilsRequestPexClosure : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
    }
}
