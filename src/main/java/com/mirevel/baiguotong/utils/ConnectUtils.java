package com.mirevel.baiguotong.utils;

public class ConnectUtils {
    public static final String HOST = "203.0.113.20"; // VoIP IP 测试服务器
    /**
     * Port for the VoIP host above.
     */
    public static final int POST = 8181; // VoIP PORT
    /**
     * Idle time setting for the VoIP connection.
     */
    public static final int IDLE_TIME = 20; // IDLETIME 设置
}
