/*
 * Holds the reply to a pay request: the order ID, a signature, two code fields, a message, and the
 * payment parameters as raw text.
 */
package com.mirevel.baiguotong.modules.pay.bean;

public class PayResponse {
    public String payOrderId;
    public String sign;
    public String resCode;
    /**
     * payParams is kept as raw text, the same form the JSON-parsing wxPay overload in PayOrder
     * accepts.
     */
    public String payParams;
    public String retCode;
    public String retMsg;

    @Override
    public String toString() {
        // Includes every field, sign and payParams too, so the output carries the full payment
        // parameters wherever it is printed.
        return "PayResponse{" +
                "payOrderId='" + payOrderId + '\'' +
                ", sign='" + sign + '\'' +
                ", resCode='" + resCode + '\'' +
                ", payParams='" + payParams + '\'' +
                ", retCode='" + retCode + '\'' +
                ", retMsg='" + retMsg + '\'' +
                '}';
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public String getPayParams() {
        return payParams;
    }

    public String getResCode() {
        return resCode;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getSign() {
        return sign;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public void setPayParams(String payParams) {
        this.payParams = payParams;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
