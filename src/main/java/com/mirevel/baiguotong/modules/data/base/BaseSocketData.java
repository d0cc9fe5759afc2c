package com.mirevel.baiguotong.modules.data.base;

/**
 * Text frame of the speech socket: resultCode "0" means content holds a recognition result.
 */
public class BaseSocketData<T> {
    public String resultCode;
    public T content;
}
