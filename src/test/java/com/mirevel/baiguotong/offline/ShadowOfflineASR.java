// Stands in for the native library of the Youdao offline ASR engine (libyasr.so, the natives of
// com.youdao.zhiyun.sdk.asr.OfflineASR), which cannot load on the JVM. OfflineASR itself stays as the
// first commit has it; only its native methods are replaced here.
package com.mirevel.baiguotong.offline;

import android.content.Context;

import com.mirevel.baiguotong.backend.WordTable;
import com.youdao.zhiyun.sdk.asr.OfflineASR;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The engine loads its model from the model folder: a folder holding no model file fails as the
 * engine does. Audio (16 kHz 16-bit mono) is heard as the speech stand-in hears it: every 400 ms of
 * voiced sound is one word, chosen by its pitch f as row round(f / 100) - 1 of the word table in
 * the engine's language; 500 ms of quiet closes the sentence. getString answers "fixed#partial",
 * a closed sentence being given once.
 */
@Implements(OfflineASR.class)
public class ShadowOfflineASR {
    private static final String[] LANGS = {"en", "zh-CN", "ja", "ko", "es", "ru"};
    private static String language;
    private static final List<String> words = new ArrayList<>();
    private static final StringBuilder fixed = new StringBuilder();
    private static int voiced;
    private static int crossings;
    private static int quiet;
    private static short previous;

    @Implementation
    protected static boolean loadSo() {
        ReflectionHelpers.setStaticField(OfflineASR.class, "soLoaded", true);
        return true;
    }

    @Implementation
    protected static int nativeInitial(Context context, String gramPath, int lang, String modelPath, int threadCount, int memFlag) {
        String[] models = new File(modelPath).list();
        if (models == null || models.length == 0) {
            language = null;
            ReflectionHelpers.callStaticMethod(OfflineASR.class, "returnInitResult",
                    ClassParameter.from(boolean.class, false),
                    ClassParameter.from(int.class, OfflineASR.ERROR_MODEL_FILE_NOT_EXIST),
                    ClassParameter.from(String.class, ""));
            return OfflineASR.ERROR_MODEL_FILE_NOT_EXIST;
        }
        language = LANGS[lang];
        return 1;
    }

    @Implementation
    protected static synchronized void nativeStartAsr() {
        words.clear();
        fixed.setLength(0);
        voiced = 0;
        crossings = 0;
        quiet = 0;
    }

    @Implementation
    protected static synchronized void nativeInsertData(byte[] audio) {
        if (language == null) return;
        int frame = 640;
        for (int at = 0; at + frame <= audio.length; at += frame) {
            long sum = 0;
            for (int i = at; i < at + frame; i += 2) {
                short s = (short) ((audio[i] & 0xff) | (audio[i + 1] << 8));
                sum += (long) s * s;
            }
            if (Math.sqrt(sum / 320.0) >= 500) {
                quiet = 0;
                for (int i = at; i < at + frame; i += 2) {
                    short s = (short) ((audio[i] & 0xff) | (audio[i + 1] << 8));
                    if ((s >= 0) != (previous >= 0)) crossings++;
                    previous = s;
                }
                voiced += 320;
                if (voiced >= 6400) word();
            } else if (!words.isEmpty() && ++quiet >= 25) {
                if (voiced >= 1600) word();
                fixed.append(WordTable.join(words, language));
                words.clear();
                voiced = 0;
                crossings = 0;
            }
        }
    }

    private static void word() {
        List<String> vocabulary = WordTable.vocabulary(language);
        words.add(vocabulary.get(WordTable.row(crossings, voiced, 16000) % vocabulary.size()));
        voiced = 0;
        crossings = 0;
    }

    @Implementation
    protected static synchronized String nativeGetString() {
        String partial = WordTable.join(words, language == null ? "" : language);
        if (fixed.length() == 0) return partial;
        String out = fixed + "#" + partial;
        fixed.setLength(0);
        return out;
    }

    @Implementation
    protected static void nativeEndAsr() {
    }

    @Implementation
    protected static synchronized void nativeRelease() {
        language = null;
        words.clear();
        fixed.setLength(0);
    }
}
