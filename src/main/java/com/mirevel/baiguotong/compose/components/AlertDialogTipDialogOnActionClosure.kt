/*
 * A singleton function object whose invoke does nothing, usable as () -> Unit.
 */
package com.mirevel.baiguotong.compose.components

internal object AlertDialogTipDialogOnActionClosure : () -> Unit {
    override fun invoke() {}
}
