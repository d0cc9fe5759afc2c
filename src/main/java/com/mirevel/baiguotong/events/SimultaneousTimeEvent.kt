package com.mirevel.baiguotong.events

/**同声传译剩余或套餐剩余时间 */
class SimultaneousTimeEvent(var availableTime: Int = 0, var suiteTime: Int = 0)
