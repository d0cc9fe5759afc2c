package com.mirevel.baiguotong.modules.data.event;

/**
 * 获取token失败事件
 */
public class GetTokenErrorEvent {
}
