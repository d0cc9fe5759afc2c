package com.mirevel.baiguotong.events

/**官方消息已删除 */
class OfficialDeleteEvent
