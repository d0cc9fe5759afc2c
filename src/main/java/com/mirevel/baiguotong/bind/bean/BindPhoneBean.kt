package com.mirevel.baiguotong.bind.bean

/**
 * Both fields stay null until set, so a missing value is distinct from an explicit false or "F".
 */
class BindPhoneBean {
    var logOffFlag: Boolean? = null // "logOffFlag": true,  // 申请注销中为true，其余为false
    var existed: String? = null // "existed": "T|F",  // 已绑定过手机号为T，其余为F
}
