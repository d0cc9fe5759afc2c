package com.mirevel.baiguotong.modules.voip.event;

/**
 * 计费
 */
public class TariffStartEvent {
}
