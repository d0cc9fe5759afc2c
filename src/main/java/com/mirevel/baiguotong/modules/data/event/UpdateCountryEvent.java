package com.mirevel.baiguotong.modules.data.event;

/**
 * 更换国家通知界面更换数据
 */

public class UpdateCountryEvent {
}
