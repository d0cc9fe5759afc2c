package com.mirevel.baiguotong.modules.data.event;

/**
 * 开启登录页
 */
public class StartLoginActivityEvent {
}
