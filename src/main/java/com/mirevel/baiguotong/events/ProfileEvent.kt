package com.mirevel.baiguotong.events

/**云智能登录账户 */
class ProfileEvent(var type: Int = 0)
