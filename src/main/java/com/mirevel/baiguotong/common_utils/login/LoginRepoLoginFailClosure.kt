/*
 * Reports a login failure with code "-2" to the repo's callback, if one is set.
 */
package com.mirevel.baiguotong.common_utils.login

internal class LoginRepoLoginFailClosure(private val repo: LoginRepo):() -> Unit? {
    override fun invoke(): Unit? {
        return repo.callBack?.loginFail("-2")
    }
}
