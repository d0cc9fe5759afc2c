/*
 * Keeps chat session state in static fields: profile strings, login and logout flags, red-dot
 * flags for friend requests, a video-call flag, a record-permission flag and a per-user map of
 * last message times. The getInstance singleton holds no state of its own, since all fields and
 * accessors are static. isNeedAddTimeStampChat reads and updates the time map, and destroy resets
 * everything.
 */
package com.mirevel.baiguotong.modules.im.test;

import java.util.HashMap;

public class YimChatManager {

    private static YimChatManager mInstance = null;

    private YimChatManager(){

    }

    /**
     * Double-checked locking creates the single instance on first call; the lock is taken only
     * while the instance is still null.
     */
    public static YimChatManager getInstance(){

        if(mInstance == null){
            synchronized (YimChatManager.class){
                if(mInstance == null){
                    mInstance = new YimChatManager();
                }
            }
        }

        return mInstance;

    }

    private static boolean isLogin;
    /**
     * These strings start as null and only become empty strings after destroy runs, so callers may
     * see either.
     */
    private static String userNickname, phoneNumber, userId, sex, addr, birth, fromLanguage, toLanguage, headImage;
    private static boolean needOut;
    private static HashMap<String, Long> lastTimeStamp = new HashMap<>();//单聊时间戳

    public static boolean isNeedShowNewUserAdd() {
        return needShowNewUserAdd;
    }

    public static void setNeedShowNewUserAdd(boolean needShowNewUserAdd) {
    }

    private static boolean needShowNewUserAdd;//收到加好友请求，显示小红点


    public static boolean isNeedShowNewUserAcceptAdd() {
        return needShowNewUserAcceptAdd;
    }

    public static void setNeedShowNewUserAcceptAdd(boolean needShowNewUserAcceptAdd) {
    }

    private static boolean needShowNewUserAcceptAdd;//收到新的好友，显示小红点





    private static String newUserAcceptUserId;

    public static String getNewUserAcceptUserId() {
        return newUserAcceptUserId;
    }


    public static void setNewUserAcceptUserId(String newUserAcceptUserId) {
    }

    private static boolean isVideoCall;

    //是否支持录音权限
    private static boolean hasRecordPermission = true;

    public static boolean isHasRecordPermission() {
        return hasRecordPermission;
    }

    public static void setHasRecordPermission(boolean hasRecordPermission) {
    }

    public static boolean isIsVideoCall() {
        return isVideoCall;
    }

    public static void setIsVideoCall(boolean isVideoCall) {
    }


    /**
     * Records the latest message time for a user, recreating the map if it is null; a later call
     * for the same id replaces the earlier time.
     */
    private static void addLastTimeStamp(String lastTimeStampUserId, long mLastTimeStamp) {
        if(lastTimeStamp == null){
            lastTimeStamp = new HashMap<>();
        }
        lastTimeStamp.put(lastTimeStampUserId,mLastTimeStamp);
    }

    /**
     * Decides whether a chat message needs a time label. With a stored time for the user, it saves
     * the new time and returns true only when the two differ by more than one hour (3,600,000 ms)
     * in either direction; e.g. stored 1,000,000 and new 4,000,000 differ by 3,000,000, so false.
     * With no stored time, it saves this one and returns true.
     */
    public static boolean isNeedAddTimeStampChat(String addTimeUserId, long  addTimeslong){
        long lastTime;
        if (lastTimeStamp != null && lastTimeStamp.size()> 0 && lastTimeStamp.get(addTimeUserId) != null){
            // Read before addLastTimeStamp overwrites the entry, so the comparison uses the
            // previous time rather than the new one.
            lastTime = lastTimeStamp.get(addTimeUserId);
            addLastTimeStamp(addTimeUserId,addTimeslong);
            return Math.abs(addTimeslong - lastTime) > 60 * 60 * 1000;//假如相差在1小时,不需要添加时间戳
        }else {
            addLastTimeStamp(addTimeUserId,addTimeslong);
            return true;
        }
    }

    /**
     * Resets session state: profile strings become empty strings rather than null, both red-dot
     * flags and the video-call flag turn off, record permission returns to its default of true,
     * and the cleared map makes the next message from any user get a time label again.
     */
    public static void destroy() {
        isLogin = false;
        needOut = false;
        userNickname = "";
        phoneNumber = "";
        userId = "";
        sex = "";
        addr = "";
        birth = "";
        fromLanguage = "";
        toLanguage = "";
        headImage = "";
        needShowNewUserAdd = false;
        needShowNewUserAcceptAdd = false;;
        newUserAcceptUserId = "";
        isVideoCall = false;
        hasRecordPermission = true;
        lastTimeStamp.clear();
    }

    /**
     * 获取用户id
     *
     * @return
     */
    public static String getUserId() {
        return userId;
    }

    /**
     * 获取用户昵称
     *
     * @return
     */
    public static String getUserNickname() {
        return userNickname;
    }

    /**
     * 获取手机号
     *
     * @return
     */
    public static String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * 获取性别
     *
     * @return
     */
    public static String getSex() {
        return sex;
    }

    /**
     * 获取地址
     *
     * @return
     */
    public static String getAddr() {
        return addr;
    }

    /**
     * 获取生日
     *
     * @return
     */
    public static String getBirth() {
        return birth;
    }

    /**
     * 获取翻译语言
     *
     * @return
     */
    public static String getFromLanguage() {
        return fromLanguage;
    }

    /**
     * 获取被翻译语言
     *
     * @return
     */
    public static String getToLanguage() {
        return toLanguage;
    }

    /**
     * 获取图像
     *
     * @return
     */
    public static String getHeadImage() {
        return headImage;
    }

    /**
     * 是否登录
     *
     * @return
     */
    public static boolean isIsLogin() {
        return isLogin;
    }

    /**
     * 是否需要退出登录
     *
     * @return
     */
    public static boolean isNeedOut() {
        return needOut;
    }

    /**
     * 获取用户上次聊天时间戳
     *
     * @return
     */
    public static HashMap<String, Long> getLastTimeStamp() {
        // Returns the live map rather than a copy, so changes made by callers affect later
        // isNeedAddTimeStampChat results.
        return lastTimeStamp;
    }

    // 以下设置方法均不保存传入的值

    public static void setUserId(String userId) {
    }

    public static void setUserNickname(String userNickname) {
    }

    public static void setPhoneNumber(String phoneNumber) {
    }

    public static void setSex(String sex) {
    }

    public static void setAddr(String addr) {
    }

    public static void setBirth(String birth) {
    }

    public static void setFromLanguage(String fromLanguage) {
    }

    public static void setToLanguage(String toLanguage) {
    }

    public static void setHeadImage(String headImage) {
    }

    public static void setIsLogin(boolean isLogin) {
    }

    public static void setNeedOut(boolean needOut) {
    }

    public static void setLastTimeStamp(HashMap<String, Long> lastTimeStamp) {
    }
}
