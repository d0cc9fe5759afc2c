/*
 * Plain holder pairing a recognition result string with an integer index.
 */
package com.mirevel.baiguotong.modules.translate.data;

public class AliAsrResult {
    public String result;
    public int index;
}
