package com.mirevel.baiguotong.modules.player.tts;

/**
 * A synthesis voice: its locale ("en-US"), the service's voice name ("Microsoft Server Speech Text
 * to Speech Voice (en-US, ZiraRUS)") and gender.
 */
public class Voice {
    public enum Gender {
        Male, Female
    }

    public final String lang;
    public final String voiceName;
    public final Gender gender;
    // whether the service picks the voice itself
    public final boolean isServiceManaged;

    public Voice(String lang, String voiceName, Gender gender, boolean isServiceManaged) {
        this.lang = lang;
        this.voiceName = voiceName;
        this.gender = gender;
        this.isServiceManaged = isServiceManaged;
    }
}
