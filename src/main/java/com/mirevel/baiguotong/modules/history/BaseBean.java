/*
 * Wrapper holding a result code, a message, an id and a typed content payload.
 */
package com.mirevel.baiguotong.modules.history;

public class BaseBean<T> {
    public String resultCode;
    public String resultMsg;
    public T content;
    public String id;
}
