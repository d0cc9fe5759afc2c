/*
 * Mutable bag of request parameters for backend calls: language, text and speech codes, scene and
 * subtype, token, direction, location, user identifiers, an LxService reference and several mode
 * flags. Every member is a field with a getter and setter and no validation, so callers must set
 * whatever a given request needs, and unset strings stay null. GetTranslatorPayload extends it and
 * overrides the modelType and serviceContextId accessors with its own fields.
 */
package com.mirevel.baiguotong.modules.translate.data;

import com.mirevel.baiguotong.modules.translate.manager.base.LxService;

/**
 * 后台接口 请求参数
 */
public class RequestParams {
    private String  serviceContextId;
    /**
     * Starts at 0 explicitly, and GetTranslatorPayload keeps a separate copy of this value.
     */
    private int modelType = 0;
    /**
     * Source and target languages come as three separately settable pairs: these lan codes, the
     * textCode pair and the speech-code pair, with nothing here keeping them consistent.
     */
    private String lanFrom;
    private String textCodeFrom;
    private String lanTo;
    private String textCodeTo;
    private String sceneId;
    private String subType;
    private String token;
    /**
     * Plain int with no range defined here, so whatever the caller sets is passed through.
     */
    private int direction;
    private String country;
    private String friendId;
    private String username;
    private String compound;
    /**
     * Coordinates are stored as strings, so no numeric parsing or range check happens in this
     * class.
     */
    private String longitude;
    private String latitude;
    private String fromLanSpeechCode;
    private String toLanSpeechCode;

    private String openType;
    /**
     * Held by reference, and the setter stores whatever instance it receives, including null.
     */
    private LxService lxService;
    /** 翻译服务 当前是否启用的自动语言 */
    private boolean isApplyAuto = false;
    /** TTS 输出的采样率 */
    private int ttsAudioSample = 0;
    /**
     * Defaults to false and changes only through setTalkSts.
     */
    private boolean isTalkSts = false;

    /**
     * Defaults to false and changes only through setDouBaoDoubleAsr.
     */
    private boolean isDouBaoDoubleAsr = false;


    public String getCompound() {
        return compound;
    }

    public String getCountry() {
        return country;
    }

    public int getDirection() {
        return direction;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getFromLanSpeechCode() {
        return fromLanSpeechCode;
    }

    public String getLanFrom() {
        return lanFrom;
    }

    public String getLanTo() {
        return lanTo;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public LxService getLxService() {
        return lxService;
    }

    /**
     * GetTranslatorPayload overrides this getter, so a call on a payload returns the subclass
     * field rather than this one.
     */
    public int getModelType() {
        return modelType;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getServiceContextId() {
        return serviceContextId;
    }

    public String getSubType() {
        return subType;
    }

    public String getTextCodeFrom() {
        return textCodeFrom;
    }

    public String getTextCodeTo() {
        return textCodeTo;
    }

    public String getToLanSpeechCode() {
        return toLanSpeechCode;
    }

    public String getToken() {
        return token;
    }

    public int getTtsAudioSample() {
        return ttsAudioSample;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Boolean getters keep the is prefix of the field, while the matching setters drop it; for
     * example setApplyAuto writes isApplyAuto.
     */
    public boolean isApplyAuto() {
        return isApplyAuto;
    }

    public boolean isDouBaoDoubleAsr() {
        return isDouBaoDoubleAsr;
    }

    public boolean isTalkSts() {
        return isTalkSts;
    }

    /**
     * The parameter name lacks the is prefix, so it does not clash with the field and the
     * assignment needs no this qualifier.
     */
    public void setApplyAuto(boolean applyAuto) {
        isApplyAuto = applyAuto;
    }

    public void setCompound(String compound) {
        this.compound = compound;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setDouBaoDoubleAsr(boolean douBaoDoubleAsr) {
        isDouBaoDoubleAsr = douBaoDoubleAsr;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setFromLanSpeechCode(String fromLanSpeechCode) {
        this.fromLanSpeechCode = fromLanSpeechCode;
    }

    public void setLanFrom(String lanFrom) {
        this.lanFrom = lanFrom;
    }

    public void setLanTo(String lanTo) {
        this.lanTo = lanTo;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLxService(LxService lxService) {
        this.lxService = lxService;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setServiceContextId(String serviceContextId) {
        this.serviceContextId = serviceContextId;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setTalkSts(boolean talkSts) {
        isTalkSts = talkSts;
    }

    public void setTextCodeFrom(String textCodeFrom) {
        this.textCodeFrom = textCodeFrom;
    }

    public void setTextCodeTo(String textCodeTo) {
        this.textCodeTo = textCodeTo;
    }

    public void setToLanSpeechCode(String toLanSpeechCode) {
        this.toLanSpeechCode = toLanSpeechCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTtsAudioSample(int ttsAudioSample) {
        this.ttsAudioSample = ttsAudioSample;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
