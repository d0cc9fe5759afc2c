/*
 * Describes one translation provider offering: its provider and server lists, whether it runs
 * locally, its scene, translator and type identifiers, and its remaining and package minutes. Both
 * lists start empty rather than null. The two minute counts start at -1, the value the field notes
 * give for not shown, so a supplier built without setters reports no time figures.
 */
package com.mirevel.baiguotong.modules.translate.data;

import java.util.ArrayList;
import java.util.List;

public class TranslatorSupplier {
    /**
     * Getters return the live list, so adding to the result of getProviderList changes this
     * supplier. setProviderList replaces the list outright, and passing null makes later getters
     * return null instead of an empty list.
     */
    private List<Provider> providerList = new ArrayList<>();
    //已开通服务提供方列表
    private List<ServerInfo> serverInfoList = new ArrayList<>();
    //是否是本地
    private boolean local;
    //对应的服务ID（离线）
    private String sceneId;
    //开通方ID
    private String translatorId;
    //服务Basic | NMT. 默认NMT NMT：神经翻译 Basic：统计翻译
    private String type;

    private boolean isBasic = false;
    //此服务可使用的分钟数。 提供具体分钟数的服务并非一定以具体分钟数为准度，可能四舍五入到统一的分钟数。 如果没有显示，则返回 -1 或不返回此字段。
    private int availableTime = -1;
    //此服务中套餐所能提供的总时间。 提供具体分钟数的服务并非一定以具体分钟数为准度。 如果没有显示，则返回 -1 或不返回此字段。
    private int suiteTime = -1;

    /**
     * Only the lists, the local flag, translatorId and sceneId appear in the text; type, isBasic
     * and both minute counts are left out.
     */
    @Override
    public String toString() {
        return "TranslatorSupplier{" +
                "providerList=" + providerList +
                ", serverInfoList=" + serverInfoList +
                ", isLocal=" + local +
                ", translatorId='" + translatorId + '\'' +
                ", sceneId='" + sceneId + '\'' +
                '}';
    }

    public int getAvailableTime() {
        return availableTime;
    }

    public List<Provider> getProviderList() {
        return providerList;
    }

    public String getSceneId() {
        return sceneId;
    }

    public List<ServerInfo> getServerInfoList() {
        return serverInfoList;
    }

    public int getSuiteTime() {
        return suiteTime;
    }

    public String getTranslatorId() {
        return translatorId;
    }

    public String getType() {
        return type;
    }

    public boolean isBasic() {
        return isBasic;
    }

    public boolean isLocal() {
        return local;
    }

    public void setAvailableTime(int availableTime) {
        this.availableTime = availableTime;
    }

    public void setBasic(boolean basic) {
        isBasic = basic;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setProviderList(List<Provider> providerList) {
        this.providerList = providerList;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setServerInfoList(List<ServerInfo> serverInfoList) {
        this.serverInfoList = serverInfoList;
    }

    public void setSuiteTime(int suiteTime) {
        this.suiteTime = suiteTime;
    }

    public void setTranslatorId(String translatorId) {
        this.translatorId = translatorId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
