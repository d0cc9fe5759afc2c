/*
 * Holds a distributor's amounts, each as a personal and team pair, plus contact and account
 * details.
 */
package com.mirevel.baiguotong.modules.me.distributor.bean

/**
 * Amounts default to 0.0 yet accept null; status, teamId and accountId lack defaults, so each
 * constructor call must pass them.
 */
data class DistributorBean(
    var amountDrawPersonal: Double? = 0.0,
    var amountDrawTeam: Double? = 0.0,
    var amountSumPersonal: Double? = 0.0,
    var amountSumTeam: Double? = 0.0,
    var amountTodayPersonal: Double? = 0.0,
    var amountTodayTeam: Double? = 0.0,
    var amountThisMonthPersonal: Double? = 0.0,
    var amountThisMonthTeam: Double? = 0.0,
    var amountLastMonthPersonal: Double? = 0.0,
    var amountLastMonthTeam: Double? = 0.0,
    var countryCode: String? = null,
    var phoneNumber: String? = null,
    var reason: String? = null,
    var name: String? = null,
    var status:Int?,
    var teamId: String?,
    var accountId:String?,
    var wechatNumber:String? =null
)
