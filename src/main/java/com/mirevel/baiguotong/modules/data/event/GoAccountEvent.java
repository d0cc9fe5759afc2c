package com.mirevel.baiguotong.modules.data.event;

/**
 * 进入"我的"进行登录操作的事件
 */
public class GoAccountEvent {
}
