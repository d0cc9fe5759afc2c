/*
 * Plain holder for device status and language fields. All are public strings that start null until
 * assigned directly.
 */
package com.mirevel.baiguotong.modules.data.event;

/**
 * 设备信息上报实体
 */
public class DeviceInfoEvent {

    public String deviceNo;
    public String onStatus;
    public String power;
    public String lanFrom;
    public String lanTo;
    public String fromLanCode;
    public String toLanCode;
}
