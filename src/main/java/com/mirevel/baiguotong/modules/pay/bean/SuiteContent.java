/*
 * Describes one row of a multi-type list: title, subtitle, service ID, remaining-service text and
 * a layout type.
 */
package com.mirevel.baiguotong.modules.pay.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SuiteContent implements MultiItemEntity {
    /**
     * 标题
     */
    public String title;
    /**
     * 副标题
     */
    public String subtitle;
    /**
     * item UI 类型
     */
    public int contentType;
    /**
     * 服务ID
     */
    public String service_id;
    public String serviceRemaining;

    /**
     * The adapter library's multi-item adapters call this to choose a row layout, so contentType
     * must equal a type registered there.
     */
    @Override
    public int getItemType() {
        return contentType;
    }
}
