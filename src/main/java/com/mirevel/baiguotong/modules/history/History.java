/*
 * Holds one translation record: the same data as a collection entry, plus the TTS voice codes for
 * source and target. toHistory turns a Collection back into a record, and the Parcelable methods
 * write and rebuild records in a fixed field order of their own. showLoading and playState stay in
 * memory only; a record read from a parcel starts with false and -1.
 */
package com.mirevel.baiguotong.modules.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirevel.baiguotong.modules.data.bean.TextSingleData;
import com.mirevel.baiguotong.modules.data.bean.TextTranslateData;

import java.util.List;

public class History implements Parcelable {
    /**
     * Boxed, so it is null until set; toHistory never sets it.
     */
    Long id;
    String sourceText;
    String targetText;
    String fromCode;
    String toCode;
    String fromName;
    String toName;
    /**
     * Voice codes carried only by History; toHistory leaves them null because Collection has no
     * such fields.
     */
    String sourceTtsCode;
    String targetTtsCode;
    boolean isCollection;
    private boolean targetTTS;
    private boolean sourceTTS;
    private boolean showLoading = false;
    /**
     * Array references are stored as given; nothing here copies them.
     */
    byte[] sourceCache;
    byte[] targetCache;
    List<TextSingleData> singleDataList;
    TextTranslateData translateData;
    /**
     * Stays -1 until setPlayState changes it.
     */
    private int playState = -1;

    /**
     * Primitive overload: the value is boxed into the Long field, so this cannot clear id to null;
     * use setId(Long) for that.
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * 把collection转化为histroy
     */
    public History toHistory(Collection c) {
        // Builds a new record and does not read or change the receiver. Language codes and names,
        // texts, the collection flag, the caches and both TTS flags come from c, with the arrays
        // shared by reference. id, the voice codes, playState and showLoading keep their defaults.
        History data = new History();
        data.setFromCode(c.getFromCode());
        data.setFromName(c.getFromName());
        data.setToCode(c.getToCode());
        data.setToName(c.getToName());
        data.setTargetText(c.getTargetText());
        data.setSourceText(c.getSourceText());
        data.setIsCollection(c.getIsCollection());
        data.setTargetCache(c.getTargetCache());
        data.setSourceCache(c.getSourceCache());
        // Reads through isSourceTTS and isTargetTTS, which return the same fields as getSourceTTS
        // and getTargetTTS.
        data.setSourceTTS(c.isSourceTTS());
        data.setTargetTTS(c.isTargetTTS());
        return data;
    }


    public History() {
        showLoading = false;
    }

    /**
     * Takes every parceled field except the two audio caches, which stay null until their setters
     * run.
     */
    public History(Long id, String sourceText, String targetText, String fromCode, String toCode, String fromName, String toName, String sourceTtsCode, String targetTtsCode, boolean targetTTS, boolean sourceTTS, List<TextSingleData> singleDataList, TextTranslateData translateData, boolean isCollection) {
        this.id = id;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.fromCode = fromCode;
        this.toCode = toCode;
        this.fromName = fromName;
        this.toName = toName;
        this.sourceTtsCode = sourceTtsCode;
        this.targetTtsCode = targetTtsCode;
        this.targetTTS = targetTTS;
        this.sourceTTS = sourceTTS;
        this.singleDataList = singleDataList;
        this.translateData = translateData;
        this.isCollection = isCollection;
    }


    /**
     * Sets the parcel layout: the strings first, then the TTS flags, detail data, caches and the
     * collection flag last. The Parcel constructor must read in this exact order; Collection
     * writes the same kinds of fields in another order, so neither can read the other's parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the type, which lets a null id make the round trip.
        dest.writeValue(this.id);
        dest.writeString(this.sourceText);
        dest.writeString(this.targetText);
        dest.writeString(this.fromCode);
        dest.writeString(this.toCode);
        dest.writeString(this.fromName);
        dest.writeString(this.toName);
        dest.writeString(this.sourceTtsCode);
        dest.writeString(this.targetTtsCode);
        // Booleans go out as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.targetTTS ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sourceTTS ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.singleDataList);
        dest.writeParcelable(this.translateData, flags);
        dest.writeByteArray(this.sourceCache);
        dest.writeByteArray(this.targetCache);
        dest.writeByte(this.isCollection ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in writeToParcel's order; any mismatch shifts every later field and corrupts the
     * record. A byte other than 0 becomes true.
     */
    protected History(Parcel in) {
        this.showLoading = false;
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.sourceText = in.readString();
        this.targetText = in.readString();
        this.fromCode = in.readString();
        this.toCode = in.readString();
        this.fromName = in.readString();
        this.toName = in.readString();
        this.sourceTtsCode = in.readString();
        this.targetTtsCode = in.readString();
        this.targetTTS = in.readByte() != 0;
        this.sourceTTS = in.readByte() != 0;
        // TextSingleData.CREATOR rebuilds each list element; the class loader of TextTranslateData
        // resolves the nested parcelable.
        this.singleDataList = in.createTypedArrayList(TextSingleData.CREATOR);
        this.translateData = in.readParcelable(TextTranslateData.class.getClassLoader());
        this.sourceCache = in.createByteArray();
        this.targetCache = in.createByteArray();
        this.isCollection = in.readByte() != 0;
    }

    /**
     * Android calls this to rebuild records from parcels.
     */
    public static final Creator<History> CREATOR = new Creator<History>() {
        @Override
        public History createFromParcel(Parcel source) {
            return new History(source);
        }

        @Override
        public History[] newArray(int size) {
            // Returned slots are all null.
            return new History[size];
        }
    };

    /**
     * Reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getFromCode() {
        return this.fromCode;
    }

    public String getFromName() {
        return this.fromName;
    }

    public Long getId() {
        return this.id;
    }

    /**
     * Same field as isCollection.
     */
    public boolean getIsCollection() {
        return this.isCollection;
    }

    public int getPlayState() {
        return playState;
    }

    public List<TextSingleData> getSingleDataList() {
        return this.singleDataList;
    }

    public byte[] getSourceCache() {
        return this.sourceCache;
    }

    /**
     * Same field as isSourceTTS; getTargetTTS and isTargetTTS likewise match.
     */
    public boolean getSourceTTS() {
        return this.sourceTTS;
    }

    public String getSourceText() {
        return this.sourceText;
    }

    public String getSourceTtsCode() {
        return this.sourceTtsCode;
    }

    public byte[] getTargetCache() {
        return this.targetCache;
    }

    public boolean getTargetTTS() {
        return this.targetTTS;
    }

    public String getTargetText() {
        return this.targetText;
    }

    public String getTargetTtsCode() {
        return this.targetTtsCode;
    }

    public String getToCode() {
        return this.toCode;
    }

    public String getToName() {
        return this.toName;
    }

    public TextTranslateData getTranslateData() {
        return this.translateData;
    }

    public boolean isCollection() {
        return this.isCollection;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isSourceTTS() {
        return this.sourceTTS;
    }

    public boolean isTargetTTS() {
        return this.targetTTS;
    }

    /**
     * Writes the same field as setIsCollection.
     */
    public void setCollection(boolean collection) {
        this.isCollection = collection;
    }

    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    /**
     * Unlike setId(long), this overload accepts null.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void setSingleDataList(List<TextSingleData> singleDataList) {
        this.singleDataList = singleDataList;
    }

    public void setSourceCache(byte[] sourceCache) {
        this.sourceCache = sourceCache;
    }

    public void setSourceTTS(boolean sourceTTS) {
        this.sourceTTS = sourceTTS;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public void setSourceTtsCode(String sourceTtsCode) {
        this.sourceTtsCode = sourceTtsCode;
    }

    public void setTargetCache(byte[] targetCache) {
        this.targetCache = targetCache;
    }

    public void setTargetTTS(boolean targetTTS) {
        this.targetTTS = targetTTS;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public void setTargetTtsCode(String targetTtsCode) {
        this.targetTtsCode = targetTtsCode;
    }

    public void setToCode(String toCode) {
        this.toCode = toCode;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setTranslateData(TextTranslateData translateData) {
        this.translateData = translateData;
    }
}
