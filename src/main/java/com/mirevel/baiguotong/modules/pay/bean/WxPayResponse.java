package com.mirevel.baiguotong.modules.pay.bean;

/**
 * A WeChat order response: payParams holds the fields of the PayReq, under the keys wxPay(String)
 * reads from the JSON form.
 */
public class WxPayResponse {
    public PayParams payParams;

    public static class PayParams {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
