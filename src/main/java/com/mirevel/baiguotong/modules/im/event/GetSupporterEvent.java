/*
 * Event carrying a supporter's id and name plus an IM language string, all null until their
 * setters run.
 */
package com.mirevel.baiguotong.modules.im.event;

public class GetSupporterEvent {
    /**
     * The underscored field names carry into the accessors, getSupporter_id and getSupporter_name.
     */
    private String supporter_id;
    private String supporter_name;
    private String imLan;

    public String getImLan() {
        return imLan;
    }

    public String getSupporter_id() {
        return supporter_id;
    }

    public String getSupporter_name() {
        return supporter_name;
    }

    public void setImLan(String imLan) {
        this.imLan = imLan;
    }

    public void setSupporter_id(String supporter_id) {
        this.supporter_id = supporter_id;
    }

    public void setSupporter_name(String supporter_name) {
        this.supporter_name = supporter_name;
    }
}
