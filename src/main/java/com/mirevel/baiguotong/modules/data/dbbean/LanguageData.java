/*
 * Describes one language entry: its codes, its display names, a pinyin sort key and a UI selection
 * flag. Lists of entries can be sorted, Java-serialized, or passed between Android components as a
 * Parcel. Instances sort by pinyin through compareTo. writeToParcel and the Parcel constructor
 * must handle the fields in the same order. The selected flag is not parcelled, so an unparcelled
 * copy is never selected. The static speech2text converts a speech locale code into a text
 * language code.
 */
package com.mirevel.baiguotong.modules.data.dbbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mirevel.baiguotong.utils.PinyinUtil;

import java.io.Serializable;

public class LanguageData implements Serializable, Comparable<LanguageData>, Parcelable {

    /**
     * Changing this value makes instances serialized with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 13929525123148L;
    private Long id;
    private String uid;
    private String languageType;
    private String lxService;
    private String direction;
    /**
     * Sort key for compareTo. Only the one-argument constructor derives it from the name; the
     * other constructors leave it null or take it as passed.
     */
    private String pinyin;
    private String code; // 语言编码  zh-CN
    private String name; // 语言名称  中文普通话
    private String nativeName; // 英文翻译名称
    private String textCode;
    private String speechCode;
    private String tts;
    /**
     * Not written to the Parcel, so it reads back as false after unparcelling. It is not
     * transient, so Java serialization does keep it.
     */
    private boolean selected;


    /**
     * 语音语言编码转文本语言编码：
     * zh-CN转为zh-Hans，zh-TW/zh-HK转为zh-Hant，其余只保留语言部分
     */
    public static String speech2text(String lan) {
        // TextUtils.isEmpty is true for null as well as "", so both come back unchanged.
        if (TextUtils.isEmpty(lan)) {
            return lan;
        }
        // Exact match only: "zh-CN-x" fails here and falls to the last branch, becoming "zh".
        if (lan.equals("zh-CN")) {
            lan = "zh-Hans";
        } else if (lan.startsWith("zh-TW") || lan.startsWith("zh-HK")) {
            lan = "zh-Hant";
        } else {
            // For example, "en-US" gives "en", "zh-SG" gives "zh", and a code without a hyphen,
            // such as "fr", is returned whole.
            lan = lan.split("-")[0]; // 自动去掉language-country的country部分
        }
        return lan;
    }

    /**
     * Null-safe equality on languageType: two nulls count as the same, and null against a value
     * does not.
     */
    public boolean isSameUi(String languageType) {
        return TextUtils.equals(this.languageType, languageType);
    }

    public LanguageData() {
    }

    /**
     * The only constructor that fills pinyin, so entries built this way are ready for sorting.
     */
    public LanguageData(String name) {
        this.name = name;
        this.pinyin = PinyinUtil.getPinyin(name);
    }

    /**
     * Leaves pinyin null, so such an entry cannot be used with compareTo, on either side, without
     * first calling setPinyin.
     */
    public LanguageData(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Full constructor with every persisted field; selected stays false.
     */
    public LanguageData(Long id, String uid, String languageType, String lxService,
                        String direction, String pinyin, String code, String name, String nativeName,
                        String textCode, String speechCode, String tts) {
        this.id = id;
        this.uid = uid;
        this.languageType = languageType;
        this.lxService = lxService;
        this.direction = direction;
        this.pinyin = pinyin;
        this.code = code;
        this.name = name;
        this.nativeName = nativeName;
        this.textCode = textCode;
        this.speechCode = speechCode;
        this.tts = tts;
    }

    @Override
    public int compareTo(LanguageData o) {
        // Plain String.compareTo, which orders by UTF-16 code units and is case-sensitive. It
        // throws NullPointerException if either pinyin is null.
        return this.pinyin.compareTo(o.getPinyin());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue rather than writeLong, so a null id survives the round trip. The write order
        // below must match the read order in the Parcel constructor.
        dest.writeValue(this.id);
        dest.writeString(this.uid);
        dest.writeString(this.languageType);
        dest.writeString(this.lxService);
        dest.writeString(this.direction);
        dest.writeString(this.pinyin);
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.nativeName);
        dest.writeString(this.textCode);
        dest.writeString(this.speechCode);
        dest.writeString(this.tts);
    }

    protected LanguageData(Parcel in) {
        // readValue gives back null when null was written, which a primitive read could not do.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.uid = in.readString();
        this.languageType = in.readString();
        this.lxService = in.readString();
        this.direction = in.readString();
        this.pinyin = in.readString();
        this.code = in.readString();
        this.name = in.readString();
        this.nativeName = in.readString();
        this.textCode = in.readString();
        this.speechCode = in.readString();
        this.tts = in.readString();
    }

    /**
     * Android uses this creator to rebuild single instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<LanguageData> CREATOR = new Parcelable.Creator<LanguageData>() {
        @Override
        public LanguageData createFromParcel(Parcel source) {
            return new LanguageData(source);
        }

        @Override
        public LanguageData[] newArray(int size) {
            return new LanguageData[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getDirection() {
        return direction;
    }

    public Long getId() {
        return id;
    }

    public String getLanguageType() {
        return languageType;
    }

    public String getLxService() {
        return lxService;
    }

    public String getName() {
        return name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getSpeechCode() {
        return speechCode;
    }

    public String getTextCode() {
        return textCode;
    }

    public String getTts() {
        return tts;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public void setLxService(String lxService) {
        this.lxService = lxService;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSpeechCode(String speechCode) {
        this.speechCode = speechCode;
    }

    public void setTextCode(String textCode) {
        this.textCode = textCode;
    }

    public void setTts(String tts) {
        this.tts = tts;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
