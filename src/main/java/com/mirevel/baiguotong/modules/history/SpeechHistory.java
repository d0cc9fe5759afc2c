/*
 * Holds one recognized utterance with its translations, reverse translation, language data, audio
 * and playback state, both for a multi-type list and for passing between Android components as a
 * Parcelable. getItemType returns the type field, which the adapter maps to a row layout. The
 * Parcel constructor and writeToParcel must handle fields in exactly the same order, with id
 * preceded by a presence byte and each boolean stored as one byte. LanDataConverter lets greenDAO
 * store a LanguageData as a JSON string and read it back.
 */
package com.mirevel.baiguotong.modules.history;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;

import org.greenrobot.greendao.converter.PropertyConverter;

public class SpeechHistory implements MultiItemEntity, Parcelable {
    /**
     * Required by Parcelable so the framework can rebuild instances and arrays from a Parcel.
     */
    public static final Creator<SpeechHistory> CREATOR = new Creator<SpeechHistory>() {
        @Override
        public SpeechHistory createFromParcel(Parcel in) {
            return new SpeechHistory(in);
        }

        @Override
        public SpeechHistory[] newArray(int size) {
            return new SpeechHistory[size];
        }
    };
    /**
     * Defaults to 16000 unless the full constructor or a Parcel supplies another value.
     */
    private int audioRate = 16000;
    /**
     * Starts at -1; the adapter animates the play icon only when this is 0 and the row is the
     * current play position.
     */
    private int playState = -1;
    /**
     * Nullable, so the Parcel form writes a presence byte before the value.
     */
    Long id;

    private String userId;  //用户ID

    private String sourceText;  //原文文字

    private String targetText;  //译文文字

    private String targetText2;  //译文文字2

    private String language;   //语言

    private String timeStamp;   //时间戳

    private LanguageData fromLanData; //源语言

    private LanguageData toLanData; //翻译到什么语言

    private byte[] audioData; //wav音频

    private String reverseText;       //回译

    private int finalCount;

    private int ttsCount;

    private String wavPath;

    private boolean sendSuccessful;

    /**
     * Also returned by getItemType, so it selects the row layout in the adapter.
     */
    private int type;

    private String timeDiff;               //时间差，用来描述语音播放的越长。

    private boolean isPartial;

    /**
     * Builds a new object from the argument, not from this instance, copying only the listed
     * fields. id, userId, targetText2, reverseText, wavPath, audioRate and the two counts keep
     * their defaults, for example audioRate stays 16000. The audio array and LanguageData objects
     * are shared, not copied.
     */
    public SpeechHistory toSpeechHistory(SpeechHistory speechHistory) {
        SpeechHistory history = new SpeechHistory();
        history.setTargetText(speechHistory.getTargetText());
        history.setSourceText(speechHistory.getSourceText());
        history.setLanguage(speechHistory.getLanguage());
        history.setTimeStamp(speechHistory.getTimeStamp());
        history.setFromLanData(speechHistory.getFromLanData());
        history.setToLanData(speechHistory.getToLanData());
        history.setAudioData(speechHistory.getAudioData());
        history.setSendSuccessful(speechHistory.getSendSuccessful());
        history.setType(speechHistory.getType());
        history.setTimeDiff(speechHistory.getTimeDiff());
        history.setIsPartial(speechHistory.getIsPartial());
        history.setPlayState(speechHistory.getPlayState());
        return history;
    }

    protected SpeechHistory(Parcel in) {
        // A 0 byte means the id was null when written; otherwise a long follows.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        userId = in.readString();
        sourceText = in.readString();
        targetText = in.readString();
        targetText2 = in.readString();
        language = in.readString();
        timeStamp = in.readString();
        // LanguageData is read with its own class loader so the framework can find its CREATOR.
        fromLanData = in.readParcelable(LanguageData.class.getClassLoader());
        toLanData = in.readParcelable(LanguageData.class.getClassLoader());
        // createByteArray returns null when a null array was written, so audioData round-trips as
        // null.
        audioData = in.createByteArray();
        reverseText = in.readString();
        // audioRate comes after reverseText here and in writeToParcel; moving a read without
        // moving its write would shift every later field.
        audioRate = in.readInt();
        finalCount = in.readInt();
        ttsCount = in.readInt();
        wavPath = in.readString();
        sendSuccessful = in.readByte() != 0;
        type = in.readInt();
        timeDiff = in.readString();
        isPartial = in.readByte() != 0;
        playState = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            // Presence marker read by the Parcel constructor.
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(userId);
        dest.writeString(sourceText);
        dest.writeString(targetText);
        dest.writeString(targetText2);
        dest.writeString(language);
        dest.writeString(timeStamp);
        dest.writeParcelable(fromLanData, flags);
        dest.writeParcelable(toLanData, flags);
        dest.writeByteArray(audioData);
        dest.writeString(reverseText);
        dest.writeInt(audioRate);
        dest.writeInt(finalCount);
        dest.writeInt(ttsCount);
        dest.writeString(wavPath);
        // Booleans are written as single bytes and read back with != 0.
        dest.writeByte((byte) (sendSuccessful ? 1 : 0));
        dest.writeInt(type);
        dest.writeString(timeDiff);
        dest.writeByte((byte) (isPartial ? 1 : 0));
        dest.writeInt(playState);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Leaves every field at its default, including audioRate 16000 and playState -1.
     */
    public SpeechHistory() {
    }

    /**
     * Sets every field except audioData, finalCount and ttsCount, which stay null or 0.
     */
    public SpeechHistory(Long id, String userId, String sourceText, String targetText,
                         String targetText2, String language, String timeStamp, LanguageData fromLanData, LanguageData toLanData,
                         String reverseText, int audioRate, String wavPath, boolean sendSuccessful, int type,
                         String timeDiff, boolean isPartial, int playState) {
        this.id = id;
        this.userId = userId;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.targetText2 = targetText2;
        this.language = language;
        this.timeStamp = timeStamp;
        this.fromLanData = fromLanData;
        this.toLanData = toLanData;
        this.reverseText = reverseText;
        this.audioRate = audioRate;
        this.wavPath = wavPath;
        this.sendSuccessful = sendSuccessful;
        this.type = type;
        this.timeDiff = timeDiff;
        this.isPartial = isPartial;
        this.playState = playState;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSourceText() {
        return this.sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getTargetText() {
        return this.targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public String getTargetText2() {
        return this.targetText2;
    }

    public void setTargetText2(String targetText2) {
        this.targetText2 = targetText2;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public LanguageData getFromLanData() {
        return this.fromLanData;
    }

    public void setFromLanData(LanguageData fromLanData) {
        this.fromLanData = fromLanData;
    }

    public LanguageData getToLanData() {
        return this.toLanData;
    }

    public void setToLanData(LanguageData toLanData) {
        this.toLanData = toLanData;
    }

    public String getReverseText() {
        return this.reverseText;
    }

    public void setReverseText(String reverseText) {
        this.reverseText = reverseText;
    }

    public byte[] getAudioData() {
        return this.audioData;
    }

    public void setAudioData(byte[] audioData) {
        this.audioData = audioData;
    }

    public int getAudioRate() {
        return this.audioRate;
    }

    public void setAudioRate(int audioRate) {
        this.audioRate = audioRate;
    }

    public int getFinalCount() {
        return this.finalCount;
    }

    public void setFinalCount(int finalCount) {
        this.finalCount = finalCount;
    }

    public int getTtsCount() {
        return this.ttsCount;
    }

    public void setTtsCount(int ttsCount) {
        this.ttsCount = ttsCount;
    }

    /**
     * Returns the same value as isSendSuccessful.
     */
    public boolean getSendSuccessful() {
        return this.sendSuccessful;
    }

    public void setSendSuccessful(boolean sendSuccessful) {
        this.sendSuccessful = sendSuccessful;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTimeDiff() {
        return this.timeDiff;
    }

    public void setTimeDiff(String timeDiff) {
        this.timeDiff = timeDiff;
    }

    /**
     * Returns the same value as isPartial.
     */
    public boolean getIsPartial() {
        return this.isPartial;
    }

    public void setIsPartial(boolean isPartial) {
        this.isPartial = isPartial;
    }

    @Override
    public int getItemType() {
        // Used by BaseMultiItemQuickAdapter to pick the layout registered for this type.
        return type;
    }

    public String getWavPath() {
        return wavPath;
    }

    public void setWavPath(String wavPath) {
        this.wavPath = wavPath;
    }

    @Override
    public String toString() {
        // audioData is printed through the array's default toString, not its contents; wavPath,
        // finalCount and ttsCount are not printed.
        return "SpeechHistory{" +
                "id=" + id +
                ", userId='" + userId + '\'' +
                ", sourceText='" + sourceText + '\'' +
                ", targetText='" + targetText + '\'' +
                ", targetText2='" + targetText2 + '\'' +
                ", language='" + language + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", fromLanData=" + fromLanData +
                ", toLanData=" + toLanData +
                ", audioData=" + audioData +
                ", reverseText='" + reverseText + '\'' +
                ", audioRate=" + audioRate +
                ", sendSuccessful=" + sendSuccessful +
                ", type=" + type +
                ", timeDiff='" + timeDiff + '\'' +
                ", isPartial=" + isPartial +
                ", playState=" + playState +
                '}';
    }

    public boolean isSendSuccessful() {
        return sendSuccessful;
    }

    public boolean isPartial() {
        return isPartial;
    }

    public void setPartial(boolean partial) {
        isPartial = partial;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    /**
     * greenDAO converter that stores a LanguageData column as JSON text.
     */
    public static class LanDataConverter implements PropertyConverter<LanguageData, String> {
        @Override
        public LanguageData convertToEntityProperty(String databaseValue) {
            // A null column maps to a null field, so an unset language stays unset.
            if (databaseValue == null) {
                return null;
            } else {
                Gson gson = new Gson();
                LanguageData lanData = gson.fromJson(databaseValue, LanguageData.class);
                return lanData;
            }
        }

        @Override
        public String convertToDatabaseValue(LanguageData entityProperty) {
            // Null is stored as a database null, not as the JSON text null.
            if (entityProperty == null) {
                return null;
            } else {
                Gson gson = new Gson();
                String json = gson.toJson(entityProperty);
                return json;
            }
        }
    }
}
