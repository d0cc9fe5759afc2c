package com.mirevel.baiguotong.modules.data.event;

/**
 * 获取token事件
 */
public class GetTokenEvent {
}
