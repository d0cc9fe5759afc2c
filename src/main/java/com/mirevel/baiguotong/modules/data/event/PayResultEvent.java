/*
 * Wraps a payment status code, and isSuccessful interprets that code.
 */
package com.mirevel.baiguotong.modules.data.event;

// 支付结果
public class PayResultEvent {
    private int status;

    public PayResultEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Only status 0 counts as success. Any other value, including negatives, returns false.
     */
    public boolean isSuccessful() {
        return status == 0;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
