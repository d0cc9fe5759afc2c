package com.mirevel.baiguotong.events

/**message中ChatGPT 回复时间 */
class ChatGptTimeEvent(var msg :Long)
