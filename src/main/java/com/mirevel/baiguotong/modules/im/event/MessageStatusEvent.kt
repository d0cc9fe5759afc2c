/*
 * Pairs a message id with a status string; the one-argument constructor sets the status to "3".
 */
package com.mirevel.baiguotong.modules.im.event

class MessageStatusEvent(var id: String, var status: String) {
    constructor(id: String) : this(id, "3")
}
