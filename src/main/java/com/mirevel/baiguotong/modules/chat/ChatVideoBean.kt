package com.mirevel.baiguotong.modules.chat

/**
 * A demonstration video of the chat hub's video tab: its title and where it plays.
 */
class ChatVideoBean {
    var id: Int = 0
    var title: String? = null
    var url: String? = null
}
