package com.mirevel.baiguotong.socket.net;

/**
 * Kind of the active connection, NETWORK_NO without one.
 */
public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_ETHERNET,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
