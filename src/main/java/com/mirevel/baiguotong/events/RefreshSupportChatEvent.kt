package com.mirevel.baiguotong.events

/**客服聊天定位到某条消息并刷新 */
class RefreshSupportChatEvent(var messageId: String?)
