/*
 * A no-op callback that takes a Boolean permission result and discards it.
 */
package com.mirevel.baiguotong.common_utils.pex

internal object PermissionRepoRequestPexClosure : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {

    }
}
