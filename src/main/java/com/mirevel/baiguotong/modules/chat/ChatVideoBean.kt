package com.mirevel.baiguotong.modules.chat

/**
 * A guide video of the chat screen: its title and the link opened in a browser.
 */
data class ChatVideoBean(
    val title: String?,
    val url: String?
)
