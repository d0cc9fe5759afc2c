/*
 * Keeps the language choices used by translation features: a lazily created singleton holds a list
 * of default language entries, and per-user entries are read and written through StorageUtils. The
 * default lookups search that list by service id, direction and the current UI language type, and
 * build a fixed English or Chinese entry when nothing matches. checkInterNational copies the name
 * and language type from a reference list onto a chosen pair and saves each match under the
 * service's FROM or TO tag for the current user.
 */
package com.mirevel.baiguotong.utils;

import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;

import java.util.List;

public class LanCacheUtils {
    public static final String VoIP_ENGLISH = "VoIP_ENGLISH";
    /**
     * Default entries loaded from the shared "LAN_DEFAULT_1" tag. No user id is added to that key,
     * unlike the per-user methods below.
     */
    private List<LanguageData> defaultLanguageList;

    /**
     * Private, so the only instance comes from getInstance; it reads storage through the
     * application context.
     */
    private LanCacheUtils() {
        defaultLanguageList = new StorageUtils<>(
                LanguageData.class, BaiGuoTongApplication.getInstance())
                .getItemsByTag("LAN_DEFAULT_1");
    }

    /**
     * Volatile so the double-checked lock in getInstance never publishes a partly built instance
     * to another thread.
     */
    private volatile static LanCacheUtils mInstance;

    /**
     * The first null check avoids locking once the instance exists; the second, inside the lock,
     * stops two threads that both saw null from each building one.
     */
    public static LanCacheUtils getInstance() {
        if (mInstance == null) {
            synchronized (LanCacheUtils.class) {
                if (mInstance == null) {
                    mInstance = new LanCacheUtils();
                }
            }
        }
        return mInstance;
    }

    public LanguageData getItemByTag(String tag) {
        StorageUtils<LanguageData> storageUtils = new StorageUtils<>(
                LanguageData.class, BaiGuoTongApplication.getInstance());
        // The key is the current user id followed by the tag, so each user keeps a separate value
        // under the same tag.
        return storageUtils.getItemByTag(UserUtils.getUid() + tag);
    }


    public void saveItemByTag(LanguageData lanData, String tag) {
        StorageUtils<LanguageData> storageUtils = new StorageUtils<>(
                LanguageData.class, BaiGuoTongApplication.getInstance());
        // Uses the same uid-plus-tag key as getItemByTag, so a value saved here is read back there
        // for the same user.
        storageUtils.saveByTag(lanData, UserUtils.getUid() + tag);
    }


    /**
     * 获得默认发话language
     *
     * @param appId 业务类型
     * @return LanguageData 发话
     */
    public LanguageData getDefaultLanguageFrom(String appId) {
        // Reloads the list when setDefaultLanguageList has set it to null. The same check is
        // repeated in the other two default lookups.
        if (defaultLanguageList == null)
            defaultLanguageList = new StorageUtils<>(
                    LanguageData.class, BaiGuoTongApplication.getInstance())
                    .getItemsByTag("LAN_DEFAULT_1");
        for (LanguageData languageData : defaultLanguageList) {
            // An entry must match on all three fields. Stored entries need non-null service,
            // direction and language type, because equals is called on each of them.
            if (languageData.getLxService().equals(appId) && languageData.getDirection().equals("from") &&
                    languageData.getLanguageType().equals(AppUtil.languageType)) {
                return languageData;
            }
        }
        // Nothing matched, so this builds an English source entry. Its language type is always
        // "zh-CN", not AppUtil.languageType.
        LanguageData languageData = new LanguageData();
        languageData.setLxService(appId);
        languageData.setDirection("from");
        languageData.setCode("en");
        languageData.setSpeechCode("en-US");
        languageData.setTextCode("en");
        languageData.setName("英语");
        languageData.setPinyin("y");
        languageData.setLanguageType("zh-CN");
        return languageData;
    }


    /**
     * Same lookup as getDefaultLanguageFrom. Only the fallback differs: it sets the code to
     * "en-US" and sets no speech code.
     */
    public LanguageData getDefaultLanguageFrom2(String appId) {
        if (defaultLanguageList == null)
            defaultLanguageList = new StorageUtils<>(
                    LanguageData.class, BaiGuoTongApplication.getInstance())
                    .getItemsByTag("LAN_DEFAULT_1");
        for (LanguageData languageData : defaultLanguageList) {
            if (languageData.getLxService().equals(appId) && languageData.getDirection().equals("from") &&
                    languageData.getLanguageType().equals(AppUtil.languageType)) {
                return languageData;
            }
        }
        LanguageData languageData = new LanguageData();
        languageData.setLxService(appId);
        languageData.setDirection("from");
        languageData.setCode("en-US");
        languageData.setTextCode("en");
        languageData.setName("英语");
        languageData.setPinyin("y");
        languageData.setLanguageType("zh-CN");
        return languageData;
    }

    /**
     * 获得默认接受language
     *
     * @param appId 业务类型
     * @return LanguageData 接受
     */
    public LanguageData getDefaultLanguageTo(String appId) {
        if (defaultLanguageList == null)
            defaultLanguageList = new StorageUtils<>(
                    LanguageData.class, BaiGuoTongApplication.getInstance())
                    .getItemsByTag("LAN_DEFAULT_1");
        for (LanguageData languageData : defaultLanguageList) {
            if (languageData.getLxService().equals(appId) && languageData.getDirection().equals("to") &&
                    languageData.getLanguageType().equals(AppUtil.languageType)) {
                return languageData;
            }
        }
        // The fallback target is Chinese: code "zh-CN" and text code "zh-Hans", again with
        // language type fixed to "zh-CN".
        LanguageData languageData = new LanguageData();
        languageData.setLxService(appId);
        languageData.setDirection("to");
        languageData.setCode("zh-CN");
        languageData.setSpeechCode("zh-CN");
        languageData.setTextCode("zh-Hans");
        languageData.setName("中文");
        languageData.setPinyin("z");
        languageData.setLanguageType("zh-CN");
        return languageData;
    }


    public LanguageData getDefaultAutoDialogueFrom(String name) {
        // The list is never consulted here. The result always uses the "HEADSET_ASR" service, has
        // TTS on and takes the current AppUtil.languageType.
        LanguageData languageData = new LanguageData();
        languageData.setCode("en-US");
        languageData.setLxService("HEADSET_ASR");
        languageData.setDirection("from");
        languageData.setTextCode("en");
        languageData.setName(name);
        languageData.setPinyin("y");
        languageData.setTts("true");
        languageData.setLanguageType(AppUtil.languageType);
        return languageData;
    }

    public LanguageData getDefaultAutoDialogueTo(String name) {
        // Counterpart of getDefaultAutoDialogueFrom for the target side; this one also sets the
        // speech code to "zh-CN".
        LanguageData languageData = new LanguageData();
        languageData.setCode("zh-CN");
        languageData.setLxService("HEADSET_ASR");
        languageData.setDirection("to");
        languageData.setTextCode("zh-CN");
        languageData.setName(name);
        languageData.setTts("true");
        languageData.setPinyin("z");
        languageData.setSpeechCode("zh-CN");
        languageData.setLanguageType(AppUtil.languageType);
        return languageData;
    }


    public boolean checkInterNational(LxService service, List<LanguageData> languageDataLs, LanguageData mFromLan, LanguageData mToLan) {
        // Counts code matches across both sides and returns true once it reaches two. It returns
        // false on any null argument, or when both languages already match the UI language type.
        int index = 0;
        if (languageDataLs == null || mFromLan == null || mToLan == null)
            return false;
        if (!mFromLan.isSameUi(AppUtil.languageType) || !mToLan.isSameUi(AppUtil.languageType)) {
            for (LanguageData lanTemp : languageDataLs) {
                // Each match changes the passed object and saves it at once. A pair where only one
                // side matches still has that side saved, but the method returns false.
                if (lanTemp.getCode().equals(mFromLan.getCode())) {
                    index++;
                    mFromLan.setLanguageType(lanTemp.getLanguageType());
                    mFromLan.setName(lanTemp.getName());
                    LanCacheUtils.getInstance().saveItemByTag(mFromLan, service.id() + "FROM");
                    // Example: with list [en, zh], from "en" and to "zh", the first entry gives
                    // index 1 and the second gives 2, so the result is true.
                    if (index == 2)
                        return true;
                }
                // This is not an else branch. If from and to share a code, one entry matches both
                // and reaches 2 by itself. Two list entries with the from code also reach 2.
                if (lanTemp.getCode().equals(mToLan.getCode())) {
                    index++;
                    mToLan.setLanguageType(lanTemp.getLanguageType());
                    mToLan.setName(lanTemp.getName());
                    LanCacheUtils.getInstance().saveItemByTag(mToLan, service.id() + "TO");
                    if (index == 2)
                        return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Passing null makes the next default lookup reload the list from storage.
     */
    public void setDefaultLanguageList(List<LanguageData> defaultLanguageList) {
        this.defaultLanguageList = defaultLanguageList;
    }
}
