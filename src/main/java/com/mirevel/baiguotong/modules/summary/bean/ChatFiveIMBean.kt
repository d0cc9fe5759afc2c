/*
 * Pairs a session id with content; the data class gives value equality.
 */
package com.mirevel.baiguotong.modules.summary.bean

data class ChatFiveIMBean(var sessionId: String,var content: String)
