package com.mirevel.baiguotong.bind.event

/**更换了绑定的手机号 */
class UpdateBindEvent(var phone: String?)
