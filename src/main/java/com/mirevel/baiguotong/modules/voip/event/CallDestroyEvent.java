package com.mirevel.baiguotong.modules.voip.event;

/**
 * 通话销毁界面
 */
public class CallDestroyEvent {
}
