package com.mirevel.baiguotong.events

/**重试登录*/
class EventRetry(var type: Int = 0)
