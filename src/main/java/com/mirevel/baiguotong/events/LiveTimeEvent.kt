package com.mirevel.baiguotong.events

/** 更新直播剩余可用时间*/
class LiveTimeEvent(val allLiveTime: String) {
}
