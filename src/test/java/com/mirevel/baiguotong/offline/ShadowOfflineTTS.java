// Stands in for the native library of the Youdao offline TTS engine (libytts.so, the natives of
// com.youdao.zhiyun.sdk.tts.OfflineTTS), which cannot load on the JVM. OfflineTTS itself stays as the
// first commit has it; only its library load and native methods are replaced here.
package com.mirevel.baiguotong.offline;

import android.content.Context;

import com.mirevel.baiguotong.backend.ToneSpeech;
import com.youdao.zhiyun.sdk.tts.OfflineTTS;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/**
 * The engine loads its voices from the model folder: a folder holding no model file fails as the
 * engine does. A pushed text is spoken as the Speech SDK stand-in speaks (ToneSpeech, 16 kHz 16-bit
 * mono); getWave fills the buffer with the next part of it and answers 0 with the last part.
 */
@Implements(OfflineTTS.class)
public class ShadowOfflineTTS {
    private static byte[] audio = new byte[0];
    private static int at;

    /** The library load (System.loadLibrary("ytts")) is this class; the fields start as the class sets them. */
    @Implementation
    protected static void __staticInitializer__() {
        ReflectionHelpers.setStaticField(OfflineTTS.class, "state", 1);
        ReflectionHelpers.setStaticField(OfflineTTS.class, "language", OfflineTTS.OfflineTTSLanguage.None);
        ReflectionHelpers.setStaticField(OfflineTTS.class, "modelPath", "");
        ReflectionHelpers.setStaticField(OfflineTTS.class, "megaId", "");
    }

    @Implementation
    protected static boolean preInit(Context context, String modelPath, String megaId, String language) {
        String[] models = new File(modelPath).list();
        return models != null && models.length > 0;
    }

    @Implementation
    protected static synchronized boolean initAndPushText(String language, String tone, String megaId, String text) {
        audio = ToneSpeech.of(text);
        at = 0;
        return true;
    }

    @Implementation
    protected static synchronized int getWave(byte[] bytes) {
        int n = Math.min(bytes.length, audio.length - at);
        System.arraycopy(audio, at, bytes, 0, n);
        at += n;
        return at < audio.length ? n : 0;
    }

    @Implementation
    protected static synchronized boolean synthStop() {
        at = audio.length;
        return true;
    }

    @Implementation
    protected static synchronized void release() {
        audio = new byte[0];
        at = 0;
    }
}
