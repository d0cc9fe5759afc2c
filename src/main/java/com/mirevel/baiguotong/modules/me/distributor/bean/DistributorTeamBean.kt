/*
 * Holds a team member's profile as nullable strings, none defaulted, so all must be passed.
 */
package com.mirevel.baiguotong.modules.me.distributor.bean

data class DistributorTeamBean(
    var accountId: String?,
    var name: String?,
    var phoneNumber: String?,
    var email: String?,
    var bankCard: String?,
    var avatar: String?,
    var createTime: String?
)
