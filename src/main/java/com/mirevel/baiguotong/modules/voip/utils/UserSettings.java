/*
 * Plain holder of one user's VoIP call options, read and written as one object by
 * UserSettingsUtil.
 */
package com.mirevel.baiguotong.modules.voip.utils;

public class UserSettings {

	private String uid;
	/**
	 * These five start false; UserSettingsUtil.getUserSettings sets handsFree and translate to
	 * true when it creates the first stored copy.
	 */
	private boolean handsFree,translate,isUsPhone,reverseTranslate,englishTranslate;
	private boolean prologue=true;
	/**
	 * Starts true here, but getUserSettings sets it false for the first stored copy.
	 */
	private boolean gender=true;
	private boolean playTTS=true;
	private boolean pressToTalk=false;//是否开启按键翻译功能

	public String getUid() {
		return uid;
	}

	public boolean isEnglishTranslate() {
		return englishTranslate;
	}

	public boolean isGender() {
		return gender;
	}

	public boolean isHandsFree() {
		return handsFree;
	}

	public boolean isPlayTTS() {
		return playTTS;
	}

	public boolean isPressToTalk() {
		return pressToTalk;
	}

	public boolean isPrologue() {
		return prologue;
	}

	public boolean isReverseTranslate() {
		return reverseTranslate;
	}

	public boolean isTranslate() {
		return translate;
	}

	public boolean isUsPhone() {
		return isUsPhone;
	}

	public void setEnglishTranslate(boolean englishTranslate) {
		this.englishTranslate = englishTranslate;
	}

	public void setGender(boolean gender) {
		this.gender = gender;
	}

	public void setHandsFree(boolean handsFree) {
		this.handsFree = handsFree;
	}

	public void setPlayTTS(boolean playTTS) {
		this.playTTS = playTTS;
	}

	public void setPressToTalk(boolean pressToTalk) {
		this.pressToTalk = pressToTalk;
	}

	public void setPrologue(boolean prologue) {
		this.prologue = prologue;
	}

	public void setReverseTranslate(boolean reverseTranslate) {
		this.reverseTranslate = reverseTranslate;
	}

	public void setTranslate(boolean translate) {
		this.translate = translate;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUsPhone(boolean usPhone) {
		isUsPhone = usPhone;
	}
}
