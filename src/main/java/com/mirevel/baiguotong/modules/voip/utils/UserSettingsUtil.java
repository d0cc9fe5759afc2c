/*
 * Reads and writes the current user's UserSettings through StorageUtils, keyed by MQTTHelper.uid,
 * so each user id has its own record. Every call loads a fresh copy from storage, and nothing is
 * cached between calls. The setter overloads load the record, change one flag and save the whole
 * object back. When no record exists, the getters fall back to fixed answers: speaker, translation
 * and prologue on; reverse, English and US phone off.
 */
package com.mirevel.baiguotong.modules.voip.utils;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.utils.StorageUtils;

public class UserSettingsUtil {
	/**
	 * volatile for the double-checked lock in getInstance.
	 */
	private static volatile UserSettingsUtil mInstance;

	public static final boolean DEFAULT_TRANSLATE = false;//默认关闭中英翻译



	private UserSettingsUtil() {
	}

	public static UserSettingsUtil getInstance() {
		if (mInstance == null) {
			synchronized (UserSettingsUtil.class) {
				if (mInstance == null) {
					mInstance = new UserSettingsUtil();
				}
			}
		}
		return mInstance;
	}
	/**
	 * Creates and stores a default record on the first read, so later reads find it.
	 */
	public UserSettings getUserSettings(){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);
		if (userSettings==null){
			userSettings = new UserSettings();
			userSettings.setHandsFree(true);
			userSettings.setTranslate(true);
			userSettings.setPrologue(true);
			userSettings.setEnglishTranslate(false);
			userSettings.setReverseTranslate(false);
			// Differs from the class default of true.
			userSettings.setGender(false);
			try {
				userSettings.setPressToTalk(false);
			}catch (Exception e){
				e.printStackTrace();
			}finally {
				// In finally, so the defaults are saved even if an exception is caught above.
				getInstance().save(userSettings);
			}
		}
		return userSettings;
	}
	public void save(UserSettings userSettings){
		// The key is read at call time, so it follows whatever MQTTHelper.uid currently holds.
		new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).saveByTag(userSettings,MQTTHelper.uid);
	}
	public boolean enableSpeaker(){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);

		// A missing record reads as hands-free on, matching getUserSettings.
		return userSettings == null || userSettings.isHandsFree();
	}
	public void enableSpeaker(boolean value){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);
		// A missing record becomes a bare UserSettings with its class defaults, not the defaults
		// of getUserSettings, and is saved that way.
		if (userSettings==null){
			userSettings = new UserSettings();
		}
		userSettings.setHandsFree(value);
		save(userSettings);
	}
	public boolean enableReverse(){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);
		return userSettings != null && userSettings.isReverseTranslate();
	}
	public void enableReverse(boolean value){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);
		// Example: on a user with no record, enableReverse(true) stores handsFree false, so
		// enableSpeaker then returns false instead of the fallback true.
		if (userSettings==null){
			userSettings = new UserSettings();
		}
		userSettings.setReverseTranslate(value);
		save(userSettings);
	}
	public boolean enableEnglish(){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);
		return userSettings != null && userSettings.isEnglishTranslate();
	}
	public void enableEnglish(boolean value){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);
		if (userSettings==null){
			userSettings = new UserSettings();
		}
		userSettings.setEnglishTranslate(value);
		save(userSettings);
	}
	public boolean enableTranslate(){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);
		// A missing record reads as on, though a bare UserSettings has translate false.
		return userSettings == null || userSettings.isTranslate();
	}
	public void enableTranslate(boolean value){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);
		if (userSettings==null){
			userSettings = new UserSettings();
		}
		userSettings.setTranslate(value);
		save(userSettings);
	}
	public boolean enablePrologue(){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);

		return userSettings == null || userSettings.isPrologue();
	}
	/**
	 * No method in this class sets the flag, so it comes only from a stored record.
	 */
	public boolean isUsPhone(){
		UserSettings userSettings = new StorageUtils<>(UserSettings.class, BaiGuoTongApplication.getInstance()).getItemByTag(MQTTHelper.uid);

		return userSettings != null && userSettings.isUsPhone();
	}

}
