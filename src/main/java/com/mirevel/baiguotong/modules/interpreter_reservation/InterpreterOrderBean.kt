/*
 * Holds one interpreter order. id defaults to "0", mediaType, duration and timeStamp to 0, status
 * to 1, and the remaining fields to null.
 */
package com.mirevel.baiguotong.modules.interpreter_reservation

class InterpreterOrderBean {

    var id:String = "0"
    var amount: Int?=null
    var lanFrom: String?=null
    var lanTo: String?=null
    var reason: String?=null
    var remarks: String?=null
    var mediaType:Int? = 0
    var duration:Int? = 0
    var timeStamp:Long? = 0
    var timeZone:String? = null
    var startTime:String? = null
    var status:Int? = 1
    var meetingLink:String? = null
    var phoneNumber:String? = null
}
