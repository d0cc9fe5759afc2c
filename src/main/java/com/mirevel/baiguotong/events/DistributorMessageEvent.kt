package com.mirevel.baiguotong.events

/**更新分销消息已读未读*/
class DistributorMessageEvent {
}
