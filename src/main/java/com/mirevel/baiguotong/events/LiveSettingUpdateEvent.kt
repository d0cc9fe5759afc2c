package com.mirevel.baiguotong.events

/**直播设置更新 */
class LiveSettingUpdateEvent(var type: Int = 0)
