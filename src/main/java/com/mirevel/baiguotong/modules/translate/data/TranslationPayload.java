/*
 * Carries the settings for one translation session: the language pair as both speech codes and
 * plain language codes, the scene and service identifiers, the connection endpoint (protocol,
 * host, port, uri), the synthesis type and sample-rate choice, and flags for auto mode, dialogue
 * mode and the basic engine. It is a mutable bean with no behaviour; values are only stored and
 * returned. Pairs that describe the same thing, such as fromLanSpeechCode and lanFrom, stay in
 * step only if whoever fills the object keeps them so.
 */
package com.mirevel.baiguotong.modules.translate.data;

public class TranslationPayload {
    //翻译后的语种
    private String toLanSpeechCode;
    //翻译前的语种
    private String fromLanSpeechCode;
    /**
     * Read and written through getmSceneId and setmSceneId, whose names keep the m prefix of the
     * field.
     */
    private String mSceneId;
    //接入服务
    private String lxService;
    /**
     * The boolean flags default to false, so a payload built without calling their setters runs
     * with auto, dialogue and basic modes off.
     */
    private boolean isApplyAuto = false;
    //是否是对话
    private boolean isTalkSts = false;
    //是对方作为原语种
    private int direction;
    //合成的类型
    private String type;
    //开通方
    private String translatorId;
    //接入服务ID
    private String serviceContextId;
    private boolean isBasic = false;
    /**
     * Set by reference: the payload keeps whatever Channel instance is passed, so later changes to
     * that object are seen through getChannel.
     */
    private Channel channel;
    private String lanFrom;
    private String lanTo;
    /**
     * The endpoint fields are independent. Nothing here builds an address from protocol, host,
     * port and uri, and port stays 0 until set.
     */
    private String uri;
    private String protocol;
    private String host;
    private int port;
    private String abilityId;
    private String metaData;
    private String userId;
    /**
     * The default 0 is neither of the two codes named in the trailing note, so a caller that never
     * calls setTtsAudioSample passes 0 on.
     */
    private int ttsAudioSample = 0;//1 8KHz/ 2 16KHz

    public String getAbilityId() {
        return abilityId;
    }

    public Channel getChannel() {
        return channel;
    }

    public int getDirection() {
        return direction;
    }

    public String getFromLanSpeechCode() {
        return fromLanSpeechCode;
    }

    public String getHost() {
        return host;
    }

    public String getLanFrom() {
        return lanFrom;
    }

    public String getLanTo() {
        return lanTo;
    }

    public String getLxService() {
        return lxService;
    }

    public String getMetaData() {
        return metaData;
    }

    public int getPort() {
        return port;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getServiceContextId() {
        return serviceContextId;
    }

    public String getToLanSpeechCode() {
        return toLanSpeechCode;
    }

    public String getTranslatorId() {
        return translatorId;
    }

    public int getTtsAudioSample() {
        return ttsAudioSample;
    }

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public String getUserId() {
        return userId;
    }

    public String getmSceneId() {
        return mSceneId;
    }

    public boolean isApplyAuto() {
        return isApplyAuto;
    }

    public boolean isBasic() {
        return isBasic;
    }

    public boolean isTalkSts() {
        return isTalkSts;
    }

    public void setAbilityId(String abilityId) {
        this.abilityId = abilityId;
    }

    public void setApplyAuto(boolean applyAuto) {
        isApplyAuto = applyAuto;
    }

    public void setBasic(boolean basic) {
        isBasic = basic;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    /**
     * Any int is accepted; no range check is made against the meaning given in the field note.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setFromLanSpeechCode(String fromLanSpeechCode) {
        this.fromLanSpeechCode = fromLanSpeechCode;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setLanFrom(String lanFrom) {
        this.lanFrom = lanFrom;
    }

    public void setLanTo(String lanTo) {
        this.lanTo = lanTo;
    }

    public void setLxService(String lxService) {
        this.lxService = lxService;
    }

    public void setMetaData(String metaData) {
        this.metaData = metaData;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setServiceContextId(String serviceContextId) {
        this.serviceContextId = serviceContextId;
    }

    public void setTalkSts(boolean talkSts) {
        isTalkSts = talkSts;
    }

    public void setToLanSpeechCode(String toLanSpeechCode) {
        this.toLanSpeechCode = toLanSpeechCode;
    }

    public void setTranslatorId(String translatorId) {
        this.translatorId = translatorId;
    }

    public void setTtsAudioSample(int ttsAudioSample) {
        this.ttsAudioSample = ttsAudioSample;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setmSceneId(String mSceneId) {
        this.mSceneId = mSceneId;
    }
}
