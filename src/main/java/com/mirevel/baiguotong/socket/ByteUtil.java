package com.mirevel.baiguotong.socket;

/**
 * Numbers as bytes in network order (highest byte first), as the socket frames carry them.
 */
public class ByteUtil {

    private ByteUtil() {
    }

    public static byte[] shortToByteArray(short value) {
        return new byte[]{(byte) (value >> 8), (byte) value};
    }

    public static byte[] intToByteArray(int value) {
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }
}
