package com.mirevel.baiguotong.bind.event

/**绑定了手机号 */
class BindPhoneEvent(var phone: String?)
