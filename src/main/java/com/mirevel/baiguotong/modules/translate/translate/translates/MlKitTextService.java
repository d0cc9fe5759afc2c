package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;

/**
 * On-device translation of partial recognition results with an ML Kit translator. Until the model
 * of the pair is present (isHasModel), callers show the untranslated partial text.
 */
public class MlKitTextService implements ITextTranslate {
    private static final String TAG = "MlKitTextService";
    private ResultListener<TextResult> _listener;
    private Translator translator;
    private volatile boolean hasModel = false;
    private String lanFrom;
    private String lanTo;

    public MlKitTextService(TranslationPayload payload) {
        createTranslator(payload.getLanFrom(), payload.getLanTo());
    }

    /**
     * ML Kit knows plain language codes only, so "zh-CN" and "en-US" become "zh" and "en"; a pair
     * it does not support leaves no translator, and hasModel stays false.
     */
    private void createTranslator(String from, String to) {
        onCleared();
        lanFrom = from;
        lanTo = to;
        String source = TranslateLanguage.fromLanguageTag(from);
        String target = TranslateLanguage.fromLanguageTag(to);
        if (source == null || target == null) {
            Log.d(TAG, "createTranslator: unsupported pair " + from + " -> " + to);
            return;
        }
        TranslatorOptions options = new TranslatorOptions.Builder()
                .setSourceLanguage(source)
                .setTargetLanguage(target)
                .build();
        Translator current = Translation.getClient(options);
        translator = current;
        current.downloadModelIfNeeded(new DownloadConditions.Builder().build())
                .addOnSuccessListener(unused -> hasModel = translator == current)
                .addOnFailureListener(e -> Log.e(TAG, "downloadModelIfNeeded: " + e.getMessage()));
    }

    public boolean isHasModel() {
        return hasModel;
    }

    /**
     * Closes the translator; later requests are dropped until the languages are set again.
     */
    public void onCleared() {
        hasModel = false;
        if (translator != null) {
            translator.close();
            translator = null;
        }
    }

    @Override
    public void textTranslate(String source, String id, Boolean isAsrFinal) {
        Translator current = translator;
        if (current == null || !hasModel || TextUtils.isEmpty(source)) {
            return;
        }
        current.translate(source)
                .addOnSuccessListener(target -> {
                    if (_listener == null) return;
                    TextResult result = new TextResult();
                    result.setId(id);
                    result.setSource(source);
                    result.setTarget(target);
                    result.setFromLanSpeechCode(lanFrom);
                    result.setToLanSpeechCode(lanTo);
                    // 0 marks a partial translation, 1 a final one
                    result.setType(Boolean.TRUE.equals(isAsrFinal) ? 1 : 0);
                    _listener.onResult(result);
                })
                .addOnFailureListener(e -> {
                    if (_listener != null) _listener.onError(e.getMessage());
                });
    }

    @Override
    public void refreshTokenAsyn(String token) {
        // on-device translation needs no token
    }

    @Override
    public void exChangResult(String from, String to, int type) {
        createTranslator(from, to);
    }

    /**
     * The text is translated in the pair given here; the translator is rebuilt when it differs
     * from the current one.
     */
    @Override
    public void autoTextTranslate(String uiText, String uiLanFrom, String uiLanTo, String id, Boolean isAsrFinal) {
        if (!TextUtils.equals(uiLanFrom, lanFrom) || !TextUtils.equals(uiLanTo, lanTo)) {
            createTranslator(uiLanFrom, uiLanTo);
        }
        textTranslate(uiText, id, isAsrFinal);
    }

    @Override
    public void setListener(ResultListener listener) {
        if (listener.get() instanceof TextResult) {
            _listener = listener;
        }
    }
}
