/*
 * A Boolean callback that ignores every value it gets, null included.
 */
package com.mirevel.baiguotong.modules.login

private object NewRegisterBooleanHandler : Function1<Boolean?, Unit> {
    override fun invoke(value: Boolean?) {}
}
