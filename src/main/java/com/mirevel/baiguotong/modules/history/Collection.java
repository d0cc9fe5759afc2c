/*
 * Holds one saved translation entry: the source and target texts, the language codes and names on
 * each side, cached audio bytes, TTS flags and detail data for the result. toCollection and
 * coverList build entries from History records, and the Parcelable methods let an entry travel
 * between Android components. showLoading and playState are held only in memory: they are not
 * written to the parcel, and an entry read back from one starts with false and -1.
 */
package com.mirevel.baiguotong.modules.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirevel.baiguotong.modules.data.bean.TextSingleData;
import com.mirevel.baiguotong.modules.data.bean.TextTranslateData;

import java.util.ArrayList;
import java.util.List;

public class Collection implements Parcelable {
    /**
     * Boxed so it can be null, for instance on entries made by toCollection, which never sets it.
     */
    Long id;
    String sourceText;
    String targetText;
    String fromCode;
    String toCode;
    String fromName;
    String toName;
    boolean isCollection;
    private boolean showLoading = false;
    private boolean targetTTS;
    private boolean sourceTTS;
    /**
     * Audio byte caches; the setters and getters pass the array reference itself, so callers share
     * one array with this entry.
     */
    byte[] sourceCache;
    byte[] targetCache;
    List<TextSingleData> singleDataList;
    TextTranslateData translateData;
    /**
     * Starts at -1 and changes only through setPlayState.
     */
    private int playState = -1;

    /**
     * Overload taking a primitive; the value is boxed into the Long field, so this one can never
     * set id to null, unlike setId(Long).
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Copies a History into a new entry field by field; id, playState and showLoading keep their
     * defaults. The instance it is called on is not read, so any Collection can serve. Lists,
     * arrays and translateData are shared by reference with the History, not copied.
     */
    public Collection toCollection(History data) {
        Collection collection = new Collection();
        collection.setFromCode(data.getFromCode());
        collection.setFromName(data.getFromName());
        collection.setToCode(data.getToCode());
        collection.setToName(data.getToName());
        collection.setTargetText(data.getTargetText());
        collection.setSourceText(data.getSourceText());
        collection.setIsCollection(data.getIsCollection());
        collection.setTargetCache(data.getTargetCache());
        collection.setSourceCache(data.getSourceCache());
        collection.setTargetTTS(data.getTargetTTS());
        collection.setSourceTTS(data.getSourceTTS());
        collection.setTranslateData(data.getTranslateData());
        collection.setSingleDataList(data.getSingleDataList());
        return collection;
    }

    /**
     * Converts each History with toCollection and keeps the order; an empty list gives an empty
     * result, and a null list throws NullPointerException when the loop starts.
     */
    public List<Collection> coverList(List<History> list) {
        List<Collection> lists = new ArrayList<>();
        for (History h : list) {
            lists.add(toCollection(h));
        }
        return lists;
    }


    public Collection() {
        showLoading = false;
    }

    /**
     * Leaves both audio caches null; they can be set afterwards through their setters.
     */
    public Collection(Long id, String sourceText, String targetText, String fromCode, String toCode, String fromName, String toName, boolean isCollection, boolean targetTTS, boolean sourceTTS, List<TextSingleData> singleDataList, TextTranslateData translateData) {
        this.id = id;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.fromCode = fromCode;
        this.toCode = toCode;
        this.fromName = fromName;
        this.toName = toName;
        this.isCollection = isCollection;
        this.targetTTS = targetTTS;
        this.sourceTTS = sourceTTS;
        this.singleDataList = singleDataList;
        this.translateData = translateData;
    }


    /**
     * Field order here is the wire format: the Parcel constructor must read the same fields in
     * exactly this sequence, and History uses a different order, so the two parcels are not
     * interchangeable. Each boolean takes one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records the type as well as the value, so a null id survives the round trip.
        dest.writeValue(this.id);
        dest.writeString(this.sourceText);
        dest.writeString(this.targetText);
        dest.writeString(this.fromCode);
        dest.writeString(this.toCode);
        dest.writeString(this.fromName);
        dest.writeString(this.toName);
        dest.writeByteArray(this.sourceCache);
        dest.writeByteArray(this.targetCache);
        dest.writeByte(this.isCollection ? (byte) 1 : (byte) 0);
        dest.writeByte(this.targetTTS ? (byte) 1 : (byte) 0);
        dest.writeByte(this.sourceTTS ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.singleDataList);
        dest.writeParcelable(this.translateData, flags);
    }

    /**
     * Mirrors writeToParcel step for step; reordering any read shifts every later field. Any
     * nonzero byte reads back as true.
     */
    protected Collection(Parcel in) {
        this.showLoading = false;
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.sourceText = in.readString();
        this.targetText = in.readString();
        this.fromCode = in.readString();
        this.toCode = in.readString();
        this.fromName = in.readString();
        this.toName = in.readString();
        this.sourceCache = in.createByteArray();
        this.targetCache = in.createByteArray();
        this.isCollection = in.readByte() != 0;
        this.targetTTS = in.readByte() != 0;
        this.sourceTTS = in.readByte() != 0;
        this.singleDataList = in.createTypedArrayList(TextSingleData.CREATOR);
        this.translateData = in.readParcelable(TextTranslateData.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild entries from a parcel.
     */
    public static final Creator<Collection> CREATOR = new Creator<Collection>() {
        @Override
        public Collection createFromParcel(Parcel source) {
            return new Collection(source);
        }

        @Override
        public Collection[] newArray(int size) {
            // Slots start null; callers fill them.
            return new Collection[size];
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
     * Returns the same flag as isCollection; both getter names exist side by side.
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
     * Same value as isSourceTTS.
     */
    public boolean getSourceTTS() {
        return this.sourceTTS;
    }

    public String getSourceText() {
        return this.sourceText;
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

    public void setTargetCache(byte[] targetCache) {
        this.targetCache = targetCache;
    }

    public void setTargetTTS(boolean targetTTS) {
        this.targetTTS = targetTTS;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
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
