/*
 * A stateless singleton () -> Unit; calling invoke has no effect.
 */
package com.mirevel.baiguotong.compose.components

/**
 * 作用:
 * SingTipDialog 的空回调
 */
internal object AlertDialogSingTipDialogClosure : () -> Unit {
    override fun invoke() {}
}
