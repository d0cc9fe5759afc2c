/*
 * A stateless singleton () -> Unit; calling invoke has no effect.
 */
package com.mirevel.baiguotong.compose.components

/**
 * 作用:
 * TipDialog 的空回调
 */
internal object AlertDialogTipDialogClosure : () -> Unit {
    override fun invoke() {}
}
