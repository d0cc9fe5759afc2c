/*
 * Login callback: copies sourceUser's loginType onto the received User, replaces currentUser's
 * openId only when it is already non-empty, then calls loginSuccess.
 */
package com.mirevel.baiguotong.modules.home

import com.mirevel.baiguotong.modules.data.bean.User

class NeedLoginAction(private val sourceUser: User, private val activity: NewMainHomeActivity) : (User) -> Unit {
    override fun invoke(user: User) {
        user.loginType = sourceUser.loginType
        if (!activity.currentUser.openId.isNullOrEmpty()) {
            activity?.currentUser?.openId = user.openId
        }
        activity?.loginSuccess(user)
    }
}
