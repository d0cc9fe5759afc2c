/*
 * A parameterless Function0 singleton whose invoke does nothing.
 */
package com.mirevel.baiguotong.modules.home

object ClipboardNoOp: Function0<Unit>{
    override fun invoke() { /* no-op */ }
}
