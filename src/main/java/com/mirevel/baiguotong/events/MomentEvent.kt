package com.mirevel.baiguotong.events

/**动态状态事件*/
class MomentEvent(var status: Int = 1)
