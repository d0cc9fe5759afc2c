/*
 * Event carrying a friend id and a language string, set through setters after construction; both
 * are null until set.
 */
package com.mirevel.baiguotong.modules.im.enity;

public class NewMessageEvent {
    private  String friendId;
    private  String language;
    public  String getFriendId(){
        return friendId;
    }
    public  void  setFriendId(String id){
        this.friendId = id;
    }

    public  String getLanguage(){
        return language;
    }
    public  void  setLanguage(String language){
        this.language = language;
    }
}
