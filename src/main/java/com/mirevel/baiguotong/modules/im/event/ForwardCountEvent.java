package com.mirevel.baiguotong.modules.im.event;

/**
 * 转发数量的提示
 */
public class ForwardCountEvent {
}
