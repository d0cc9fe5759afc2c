/*
 * A no-argument callback whose invoke does nothing at all.
 */
package com.mirevel.baiguotong.modules.base

internal object BaseViewModelPostEmptyEndClosure : () -> Unit {
    override fun invoke() {
    }
}
