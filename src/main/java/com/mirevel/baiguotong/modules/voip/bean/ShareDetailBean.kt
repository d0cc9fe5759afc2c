package com.mirevel.baiguotong.modules.voip.bean

/**
 * type：类型
 * point：分销奖励积分
 * nickname：好友昵称
 * mobile：手机号
 * code：奖励类型
 * people：奖励人数
 * createTime：奖励时间
 * updateTime：领取时间
 */

data  class ShareDetailBean(
    val type: String?,
    val point: Double?,
    val nickname: String?,
    val mobile: String?,
    val code: String?,
    val people: String?,
    val createTime: String?,
    val updateTime: String?
   )
