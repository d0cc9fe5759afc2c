/*
 * Holds a message id with sequence id, state and read flag, defaulting to "", "1" and "0".
 */
package com.mirevel.baiguotong.modules.im.event

class SupportMsgStatus(var id: String, var sequenceId: String = "", var msgState: String = "1", var isReadMsg: String = "0")
