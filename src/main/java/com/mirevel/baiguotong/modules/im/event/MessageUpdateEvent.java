/*
 * Event carrying an update to one friend's message: its type, content, translation, an extra JSON
 * string and an audio translation id. All six fields are strings with plain setters and stay null
 * until set.
 */
package com.mirevel.baiguotong.modules.im.event;

public class MessageUpdateEvent {
    private String friendId;
    private String msgType;
    /**
     * Extra data travels as raw JSON text; this class neither parses nor validates it.
     */
    private String jsonExtra;
    private String content;
    private String translate;
    /**
     * Kept apart from content and translate; it stays null until setAudioTranslateId runs.
     */
    private String audioTranslateId;

    public String getAudioTranslateId() {
        return audioTranslateId;
    }

    public String getContent() {
        return content;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getJsonExtra() {
        return jsonExtra;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTranslate() {
        return translate;
    }

    public void setAudioTranslateId(String audioTranslateId) {
        this.audioTranslateId = audioTranslateId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFriendId(String friendId) {
        this.friendId = friendId;
    }

    public void setJsonExtra(String jsonExtra) {
        this.jsonExtra = jsonExtra;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
