/*
 * A String callback that ignores its argument and does nothing.
 */
package com.mirevel.baiguotong.modules.base

internal object BaseViewModelPostClosure : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
