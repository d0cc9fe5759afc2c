/*
 * Converts between bytes and single-line standard Base64 text.
 */
package com.mirevel.baiguotong.utils;

import android.util.Base64;

/**
 * Standard Base64 without line breaks.
 */
public class Base64Utils {

    private Base64Utils() {
    }

    public static String encode(byte[] data) {
        // Null yields an empty string.
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        // Null yields an empty array.
        return text == null ? new byte[0] : Base64.decode(text, Base64.NO_WRAP);
    }
}
