/*
 * Integer error code constants; ERROR_021 is 0x11, which is 17 in decimal, not 21.
 */
package com.mirevel.baiguotong.modules.translate;

public class ErrorCode {
    public final static int ERROR_01 = 0x1;
    public final static int ERROR_02 = 0x2;
    public final static int ERROR_021 = 0x11;

    public final static int ERROR_03 = 0x3;
    public final static int ERROR_04 = 0x4;
    public final static int ERROR_05 = 0x5;
}
