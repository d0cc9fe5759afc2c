/*
 * Holds one message record as mutable properties with no behavior; every field except id is a
 * nullable String that starts as null, so readers must handle absent values.
 */
package com.mirevel.baiguotong.modules.customerservice.model

class CustomerData {
    var unionId: String? = null
    var id:Long = 0
    var content:String? = null
    var contentFormat:String? = null
    var customImg:String? = null
    var customName:String? = null
    var extra:String? = null
    var hasRead:String? = null
    var imLan:String? = null
    var messageId:String? = null
    var messageTime:String? = null
    var messageType:String? = null
    var msgState:String? = null
    var senderId:String? = null
    var toId:String? = null
    var translation:String? = null
    var localFile: String? = null

}
