/*
 * Mutable bean describing one chat message for display: its kind, text, media locations and sizes,
 * sender details, send state and translation. Every field is private and reached through a plain
 * getter and setter with no checks, so nulls and zeros pass through unchanged. toString prints
 * only a subset of the fields.
 */
package com.mirevel.baiguotong.modules.im.enity;

import java.util.List;

public class MessageInfo {

    /**
     * Message id; it is printed by toString but not compared here, so nothing in this class
     * enforces uniqueness.
     */
    private String msgId;

    /**
     * Message kind as a bare int with no codes defined in this class; it is 0 until set, and
     * callers decide what each value means.
     */
    private int type;
    private String content;
    private String filepath;
    /**
     * Send state as an int, 0 until set; its meaning is decided by callers.
     */
    private int sendState;
    /**
     * Time values are kept as strings, so no parsing or time-zone handling happens here.
     */
    private String time;
    private String headImage;//头像地址
    private String imageUrl;
    private String firstFrame;
    private String videoUrl;
    private String nick;//发送者昵称
    /**
     * Voice time, size and duration are longs that stay 0 until set; this class fixes no unit for
     * them.
     */
    private long voiceTime;
    private long size;
    private long duration;
    /**
     * Width and height stay 0 when no media size has been set.
     */
    private int width;
    private int height;
    /**
     * Boolean named isEmotion whose accessors are isEmotion() and setEmotion(), so bean tools that
     * derive names from accessors see the property as emotion.
     */
    private boolean isEmotion;
    private String timeStapMsg;
    private String localPath;
    private String translation;

    private String fileName;
    private String chatType;
    /**
     * Held by reference: the setter stores the caller's list and the getter returns that same
     * list, so changes on either side are shared; it is null until set.
     */
    private List<String> filePathList;
    private String picType;

    /**
     * Prints type, content, filepath, sendState, time, headImage, imageUrl, nick, voiceTime,
     * msgId, isEmotion and timeStapMsg only. Video, size, path, translation, file and chat-type
     * fields are left out, and isEmotion is printed inside quotes although it is a boolean.
     */
    @Override
    public String toString() {
        return "MessageInfo{" +
                "type=" + type +
                ", content='" + content + '\'' +
                ", filepath='" + filepath + '\'' +
                ", sendState=" + sendState +
                ", time='" + time + '\'' +
                ", headImage='" + headImage + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", nick='" + nick + '\'' +
                ", voiceTime=" + voiceTime +
                ", msgId='" + msgId + '\'' +
                ", isEmotion='" + isEmotion + '\'' +
                ", timeStapMsg='" + timeStapMsg + '\'' +
                '}';
    }

    public String getChatType() {
        return chatType;
    }

    public String getContent() {
        return content;
    }

    public long getDuration() {
        return duration;
    }

    public String getFileName() {
        return fileName;
    }

    public List<String> getFilePathList() {
        return filePathList;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public String getHeadImage() {
        return headImage;
    }

    public int getHeight() {
        return height;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getNick() {
        return nick;
    }

    public String getPicType() {
        return picType;
    }

    public int getSendState() {
        return sendState;
    }

    public long getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public String getTimeStapMsg() {
        return timeStapMsg;
    }

    public String getTranslation() {
        return translation;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public int getWidth() {
        return width;
    }

    public boolean isEmotion() {
        return isEmotion;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePathList(List<String> filePathList) {
        this.filePathList = filePathList;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeStapMsg(String timeStapMsg) {
        this.timeStapMsg = timeStapMsg;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Setter for isEmotion; it is named setEmotion to pair with the isEmotion() getter.
     */
    public void setEmotion(boolean emotion) {
        isEmotion = emotion;
    }
}
