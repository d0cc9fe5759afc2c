// Stand-in for ML Kit's Translator: there is no on-device translation model here, so a translation is the
// source text marked with the target language, e.g. "[en] 你好"; tasks complete at once.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import java.io.Closeable;

public class Translator implements Closeable {
    private final TranslatorOptions options;
    private boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return closed ? Tasks.forException(new IllegalStateException("translator closed")) : Tasks.forResult(null);
    }

    public Task<String> translate(String text) {
        if (closed) return Tasks.forException(new IllegalStateException("translator closed"));
        return Tasks.forResult("[" + options.getTargetLanguage() + "] " + text);
    }

    @Override
    public void close() {
        closed = true;
    }
}
