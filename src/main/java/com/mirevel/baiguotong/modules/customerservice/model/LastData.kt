/*
 * Mutable message record with no behavior; it adds an integer unreadCount starting at 0, and it
 * has no contentFormat or localFile.
 */
package com.mirevel.baiguotong.modules.customerservice.model

class LastData {
    /**
     * Defaults to -1, not 0.
     */
    var id:Long = -1
    var content:String? = null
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
    var unreadCount:Int = 0
    var unionId: String? = null

}
