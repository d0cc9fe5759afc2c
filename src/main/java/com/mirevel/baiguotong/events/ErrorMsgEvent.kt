package com.mirevel.baiguotong.events

/**服务端错误码 */
class ErrorMsgEvent(var msg: String?)
