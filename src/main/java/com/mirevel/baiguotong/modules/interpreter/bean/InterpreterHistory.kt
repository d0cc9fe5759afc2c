/*
 * Holds one interpreter call history entry, filled from InterpreterHistoryResp.result and read by
 * the adapter.
 */
package com.mirevel.baiguotong.modules.interpreter.bean

class InterpreterHistory {
    var agentId: String? = null
    var avatar: String? = null
    var countryFlag: String? = null
    var online = false
    var type: Int? = 0
    var description: String? = null
    var nickname: String? = null
    var userId: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var lanFrom: String? = null
    var lanTo: String? = null
    var score: String? = null
    /**
     * This is initialised once from type's initial value of 0; later assignments to type do not
     * change it.
     */
    var number: Int? = type

}
