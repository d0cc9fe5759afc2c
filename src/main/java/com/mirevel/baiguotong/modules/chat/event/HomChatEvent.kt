/*
 * Holds one mutable lastPage number for whoever receives this event.
 */
package com.mirevel.baiguotong.modules.chat.event

class HomChatEvent(
    var lastPage: Int,
) {
}
