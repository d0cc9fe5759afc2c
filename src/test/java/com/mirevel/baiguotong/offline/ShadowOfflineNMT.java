// Stands in for the native library of the Youdao offline NMT engine (libmini-nmt.so, the natives of
// com.youdao.zhiyun.sdk.nmt.OfflineNMT), which cannot load on the JVM. OfflineNMT itself stays as the
// first commit has it; only its native methods are replaced here.
package com.mirevel.baiguotong.offline;

import android.content.Context;

import com.mirevel.baiguotong.backend.WordTable;
import com.youdao.zhiyun.sdk.nmt.OfflineNMT;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.util.ArrayList;

/**
 * The engine loads the model of a language pair ("zh2en") from its model folder: a folder holding
 * no model file fails as the engine does ("model folder missing"). A loaded engine translates
 * with the back end's WordTable, as the cloud translation stand-ins do, e.g. 谢谢 zh→en gives
 * "[en] Thank you".
 */
@Implements(OfflineNMT.class)
public class ShadowOfflineNMT {
    private static String from;
    private static String to;

    /** The library loads (here it is this class). */
    @Implementation
    protected static boolean loadSo() {
        ReflectionHelpers.setStaticField(OfflineNMT.class, "soLoaded", true);
        return true;
    }

    @Implementation
    protected static int nativeInit(Context context, String key, String language, String modelPath, int threads) {
        String[] models = new File(modelPath).list();
        String[] pair = language.split("2");
        if (models == null || models.length == 0 || pair.length != 2) {
            from = null;
            to = null;
            ReflectionHelpers.callStaticMethod(OfflineNMT.class, "returnInitResult",
                    ClassParameter.from(boolean.class, false),
                    ClassParameter.from(int.class, OfflineNMT.ERROR_MODEL_FILE_NOT_EXIST),
                    ClassParameter.from(String.class, ""));
            return OfflineNMT.ERROR_MODEL_FILE_NOT_EXIST;
        }
        from = pair[0];
        to = pair[1];
        return 0;
    }

    @Implementation
    protected static String nativeTranslate(String text) {
        return from == null ? null : WordTable.translate(text, from, to);
    }

    @Implementation
    protected static ArrayList<String> nativeTranslateSentences(ArrayList<String> sentences) {
        ArrayList<String> out = new ArrayList<>();
        for (String s : sentences) out.add(nativeTranslate(s));
        return out;
    }

    @Implementation
    protected static void nativeRelease() {
        from = null;
        to = null;
    }
}
