package com.mirevel.baiguotong.modules.im.event

/**
 *消息提示，收到新的消息，更新首页消息列表最新消息
 */
class TopicMsgEvent
