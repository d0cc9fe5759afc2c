/*
 * Pairs a text content value with a service context id; both are strings that start null and pass
 * through their getters and setters unchanged.
 */
package com.mirevel.baiguotong.modules.data.bean;

public class ServiceLog {

    private String content;
    private String serviceContextId;

    public String getContent() {
        return content;
    }

    public String getServiceContextId() {
        return serviceContextId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setServiceContextId(String serviceContextId) {
        this.serviceContextId = serviceContextId;
    }
}
