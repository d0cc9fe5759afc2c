/*
 * Static wrappers drive a native speech synthesis library loaded as "ytts". startTTS runs preInit
 * and records the model path, mega id, language and callback; after that, setLanguage, pushText
 * and getResult work only while state is 2. Text is queued with pushText, and audio is pulled in
 * chunks with getResult until a chunk has isLast set. destory resets state and language, then
 * stops and releases the native side. All state sits in public static fields shared by every
 * caller, and failures come back as false, an empty chunk or a callback error rather than as
 * exceptions.
 */
package com.youdao.zhiyun.sdk.tts;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;

/**
 * <p>OfflineTTS 类中的方法需要在线程中执行，否则长时间的计算会导致当前线程阻塞。</p>
 * <p>详细业务错误码参见 OfflineTTSError。</p>
 *
 */

public class OfflineTTS {

    public enum OfflineTTSLanguage {
        None, EN, ZH, JP, KO
    }

    public interface OfflineTTSCallback {
        void onResult(boolean success, OfflineTTSError error);
    }

    public static OfflineTTS.OfflineTTSCallback callback = null;
    // 1: 未初始化, 2: 已初始化, 3: 初始化失败
    public static int state = 1;
    public static final String tag = "OfflineTTS";
    /**
     * Selects the code and tone that pushText sends; None maps both to empty strings.
     */
    public static OfflineTTSLanguage language = OfflineTTSLanguage.None;
    public static String modelPath = "";
    public static String megaId = "";
    public static Context context = null;

    static {
        // Errors such as UnsatisfiedLinkError are caught and logged here, so a missing library does
        // not fail class initialization.
        try {
            System.loadLibrary("ytts");
        } catch (Throwable ex) {
            Log.e(tag, ex.getMessage());
            ex.printStackTrace();
        }
    }

    public static void startTTS(final Context context, final String modelPath, final String megaId, OfflineTTSLanguage language, OfflineTTSCallback callback) {


        try {
            OfflineTTS.context = context.getApplicationContext();
            context.getPackageName();
            // preInit always receives the "cn" code here, whatever language is passed. The passed
            // language is stored and used by later pushText calls.
            boolean inited = preInit(context, modelPath, megaId, languageCode(OfflineTTSLanguage.ZH));
            // Fields and callback are saved only on success. A failed pre-init sets state 3 and
            // leaves the earlier settings in place.
            if (inited) {
                state = 2;
                OfflineTTS.modelPath = modelPath;
                OfflineTTS.megaId = megaId;
                OfflineTTS.language = language;
                OfflineTTS.callback = callback;
                if (callback != null) {
                    callback.onResult(true, null);
                }
            } else {
                state = 3;
                if (callback != null) {
                    Log.i(tag, OfflineTTSError.initError);
                    callback.onResult(false, new OfflineTTSError(OfflineTTSError.ERROR_GENERAL, OfflineTTSError.initError));
                }
            }
        } catch (Exception e) {
            // An exception reports ERROR_GENERAL with its message but leaves state unchanged.
            Log.e(tag, OfflineTTSError.initError);
            Log.e(tag, e.getMessage());
            e.printStackTrace();
            if (callback != null) {
                callback.onResult(false, new OfflineTTSError(OfflineTTSError.ERROR_GENERAL, e.getMessage()));
            }
        }
    }
    private static native boolean preInit(Context env, String model_path, String mega_id, String language);
    /**
     * Maps each language to the short code passed to native methods; None and null give "".
     */
    public static String languageCode(OfflineTTSLanguage language) {
        String code = "";
        if (language == OfflineTTSLanguage.ZH) {
            code = "cn";
        } else if (language == OfflineTTSLanguage.EN) {
            code = "en";
        } else if (language == OfflineTTSLanguage.JP) {
            code = "jp";
        } else if (language == OfflineTTSLanguage.KO) {
            code = "ko";
        }
        return code;
    }

    public static boolean setLanguage(OfflineTTSLanguage language) {
        try {
            // Works only after a successful startTTS. The new code is tried with the stored model
            // path and mega id, and language changes only if that preInit succeeds; otherwise the
            // method returns false.
            if (state == 2) {
                String code = languageCode(language);
                boolean inited = preInit(context, modelPath, megaId, code);
                if (inited) {
                    OfflineTTS.language = language;
                    return true;
                }
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
            e.printStackTrace();
        }
        return false;
    }

    public static boolean pushText(String text) {
        try {
            if (state == 2) {
                String language = languageCode(OfflineTTS.language);
                // Each language has one fixed tone name; for None, both language and tone stay
                // empty.
                String tone = "";
                if (OfflineTTS.language == OfflineTTSLanguage.ZH) {
                    tone = "youxiaoqin";
                } else if (OfflineTTS.language == OfflineTTSLanguage.EN) {
                    tone = "youxiaoke";
                } else if (OfflineTTS.language == OfflineTTSLanguage.JP) {
                    tone = "youxiaoying";
                } else if (OfflineTTS.language == OfflineTTSLanguage.KO) {
                    tone = "youxiaoshan";
                }
               return initAndPushText(language, tone, megaId, text);
            } else {
                return false;
            }
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
            e.printStackTrace();
            return false;
        }
    }
    private static native boolean initAndPushText(String language, String tone, String megaId, String text);

    public static OfflineTTSByte getResult() {
        try {
            if (state == 2) {
                // A 64000-byte buffer for getWave to fill.
                byte[] bytes = new byte[16000 * 2 * 2];
                // A getWave result of 0 marks the last chunk, whose bytes are still in the buffer,
                // so it is returned whole. Other chunks return only the bytes filled.
                int filled = getWave(bytes);
                boolean isLast = filled == 0;
                // Math.min caps a reported count above 64000 at the buffer size. A negative count
                // returns the whole buffer with isLast false.
                OfflineTTSByte result = new OfflineTTSByte(filled > 0 ? Arrays.copyOf(bytes, Math.min(filled, bytes.length)) : bytes, isLast);
                return result;
            }
        } catch (Exception ex) {
            Log.e(tag, ex.getMessage());
            ex.printStackTrace();
        }
        // Returned when not initialised or on an exception: an empty final chunk, so a loop that
        // reads until isLast ends.
        return new OfflineTTSByte(new byte[0], true);
    }

    private static native int getWave(byte[] bytes);

    public static void stop() {
        try {
            synthStop();
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
            e.printStackTrace();
        }
    }
    private static native boolean synthStop();

    public static void destory() {
        try {
            // State and language are reset first, so pushText and getResult refuse work even if
            // stop or release throws. Model path, mega id and context are kept.
            state = 1;
            language = OfflineTTSLanguage.None;
            stop();
            release();
        } catch (Exception e) {
            Log.e(tag, e.getMessage());
            e.printStackTrace();
        }
    }

    private static native void release();

}
