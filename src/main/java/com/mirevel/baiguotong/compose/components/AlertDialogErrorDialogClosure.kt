/*
 * A singleton function object whose invoke does nothing, usable as () -> Unit.
 */
package com.mirevel.baiguotong.compose.components

/**
 * 作用:
 * ErrorDialog 的空回调
 */
internal object AlertDialogErrorDialogClosure : () -> Unit {
    override fun invoke() {}
}
