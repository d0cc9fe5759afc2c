/*
 * Wraps a server reply as a numeric code, a message and a Data payload. Data carries an endpoint
 * record plus call-related numbers: remaining time, prices, and record and region ids. Every
 * payload number is a boxed type, so any of them may be null when absent and must be checked
 * before unboxing. code is a primitive int, so it reads 0 when it was never set.
 */
package com.mirevel.baiguotong.modules.voip.bean;

public class EndpointResponse {

    private Data data;
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of the reply; each field is null until set.
     */
    public static class Data {

        /**
         * Inside this file the name Endpoint resolves to the nested EndpointResponse.Endpoint
         * below, not to the separate Endpoint class in this package, and the two have different
         * fields.
         */
        private Endpoint endpoint;
        /**
         * Boxed Long; assigning a null value to a primitive long throws NullPointerException.
         */
        private Long remainingTime;
        private Integer servicePrice;
        private Integer recordId;
        private Integer regionId;
        /**
         * price and incomingPrice are Double while servicePrice is Integer, so mixing them in
         * arithmetic widens to double.
         */
        private Double price;
        private Double incomingPrice;

        public Endpoint getEndpoint() {
            return endpoint;
        }

        public Double getIncomingPrice() {
            return incomingPrice;
        }

        public Double getPrice() {
            return price;
        }

        public Integer getRecordId() {
            return recordId;
        }

        public Integer getRegionId() {
            return regionId;
        }

        public Long getRemainingTime() {
            return remainingTime;
        }

        public Integer getServicePrice() {
            return servicePrice;
        }

        public void setEndpoint(Endpoint endpoint) {
            this.endpoint = endpoint;
        }

        public void setIncomingPrice(Double incomingPrice) {
            this.incomingPrice = incomingPrice;
        }

        public void setPrice(Double price) {
            this.price = price;
        }

        public void setRecordId(Integer recordId) {
            this.recordId = recordId;
        }

        public void setRegionId(Integer regionId) {
            this.regionId = regionId;
        }

        public void setRemainingTime(Long remainingTime) {
            this.remainingTime = remainingTime;
        }

        public void setServicePrice(Integer servicePrice) {
            this.servicePrice = servicePrice;
        }
    }

    /**
     * A server-side endpoint record: user name, password, server address, channel id, creation
     * time, and busy and delete status stored as Integer codes, not booleans.
     */
    public static class Endpoint {

        private Integer channelId;
        private String createTime;
        private Integer id;
        /**
         * An Integer, so a check for busy must compare against a value and handle null rather than
         * read a boolean.
         */
        private Integer isBusy;
        private Integer isDelete;
        private String password;
        private String server;
        private String userName;

        public Integer getChannelId() {
            return channelId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getId() {
            return id;
        }

        public Integer getIsBusy() {
            return isBusy;
        }

        public Integer getIsDelete() {
            return isDelete;
        }

        public String getPassword() {
            return password;
        }

        public String getServer() {
            return server;
        }

        public String getUserName() {
            return userName;
        }

        public void setChannelId(Integer channelId) {
            this.channelId = channelId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setIsBusy(Integer isBusy) {
            this.isBusy = isBusy;
        }

        public void setIsDelete(Integer isDelete) {
            this.isDelete = isDelete;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setServer(String server) {
            this.server = server;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
