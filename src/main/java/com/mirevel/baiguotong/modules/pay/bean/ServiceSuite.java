/*
 * Pairs a service ID with its content list, held as one String. Each entry's shape is given by the
 * nested Content holder.
 */
package com.mirevel.baiguotong.modules.pay.bean;

public class ServiceSuite {
    public String serviceId;
    /**
     * 内容列表 {@link ServiceSuite.Content}
     */
    public String contentList;

    public static class Content {
        public String serviceId;
        /**
         * 服务时长
         */
        public String time;
        /**
         * 数量
         */
        public String amount;
    }
}
