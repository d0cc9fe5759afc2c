package com.mirevel.baiguotong.modules.data.base;

/**
 * Envelope of the gateway's older endpoints: a string code, a message and the typed payload.
 * Success is the code "0"; any other code, including none, is a failure whose code callers pass
 * to ErrorCodesUtil.
 */
public class BaseData<T> {
    public String code;
    public String msg;
    public T data;
    /** The request's id (a timestamp) echoed back, so a late answer can be told from the current one. */
    public String id;

    public boolean ok() {
        return "0".equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BaseData{code='" + code + "', msg='" + msg + "', data=" + data + '}';
    }
}
