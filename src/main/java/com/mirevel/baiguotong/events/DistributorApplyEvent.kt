package com.mirevel.baiguotong.events

/**分销审核结果*/
data class DistributorApplyEvent(
                                 var result :String?=null,
    /**是否展示通知 */
    var isShow :Boolean=false,
    /**消息ID */
    var messageId :String?=null,
    /**是否更新分销用户信息 */
    var isUpData :Boolean=false,
)
