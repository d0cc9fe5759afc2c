/*
 * Plain holder for a channel list: a list of local suppliers, a list of remote ServerInfo entries,
 * a local flag, a translator id and an HTTP URL. All are set and read through accessors without
 * checks.
 */
package com.mirevel.baiguotong.modules.translate.manager.base;

import com.mirevel.baiguotong.modules.translate.data.ServerInfo;
import java.util.List;

/**
 * @description: 通道列表
 */

public class TranslatorList {

    /**
     * The accessor names drop the Dto part of the field names. getLocalSupplierList and
     * setLocalSupplierList read and write localSupplierDtoList, and the remote pair works the same
     * way.
     */
    private List<TranslatorLocal> localSupplierDtoList;
    private List<ServerInfo> remoteSupplierDtoList;
    /**
     * Stays false until setLocal is called; nothing here checks it against which list is filled.
     */
    private boolean isLocal;
    private String translatorId;
    private String httpURL;

    public String getHttpURL() {
        return httpURL;
    }

    public List<TranslatorLocal> getLocalSupplierList() {
        return localSupplierDtoList;
    }

    public List<ServerInfo> getRemoteSupplierList() {
        return remoteSupplierDtoList;
    }

    public String getTranslatorId() {
        return translatorId;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setHttpURL(String httpURL) {
        this.httpURL = httpURL;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through
     * getLocalSupplierList. Both list getters return null until set.
     */
    public void setLocalSupplierList(List<TranslatorLocal> localSupplierList) {
        this.localSupplierDtoList = localSupplierList;
    }

    public void setRemoteSupplierList(List<ServerInfo> remoteSupplierList) {
        this.remoteSupplierDtoList = remoteSupplierList;
    }

    public void setTranslatorId(String translatorId) {
        this.translatorId = translatorId;
    }
}
