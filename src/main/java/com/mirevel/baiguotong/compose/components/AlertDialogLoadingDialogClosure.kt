/*
 * A singleton function object whose invoke does nothing, usable as () -> Unit.
 */
package com.mirevel.baiguotong.compose.components

/**
 * 作用:
 * LoadingDialog 的空回调
 */
internal object AlertDialogLoadingDialogClosure : () -> Unit {
    override fun invoke() {}
}
