// Stand-in for the Speech SDK's Recognizer: no speech service here; the recognizer reads the PCM of its input and names each 400 ms
// of voiced sound by its pitch (see recognise), so a given recording always gives the same text.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;
import com.mirevel.baiguotong.backend.WordTable;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

/**
 * Audio is 16-bit mono PCM. A 20 ms frame louder than RMS 500 is voiced; every 400 ms of voiced
 * sound is one word, and 500 ms of quiet (or the end of the stream) closes the utterance. A word
 * is chosen by the sound's dominant frequency f (from zero crossings): n = round(f / 100) - 1
 * picks row n % R of the word list (R rows: the phrase-list phrases, then the stand-in word table)
 * in language n / R (of the languages the recognizer listens for). So a 100 Hz tone is the first
 * word, 200 Hz the second, and, with two languages, tones above R × 100 Hz speak the second one.
 */
public class Recognizer implements AutoCloseable {
    public final EventHandlerImpl<SessionEventArgs> sessionStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SessionEventArgs> sessionStopped = new EventHandlerImpl<>();
    public final EventHandlerImpl<RecognitionEventArgs> speechStartDetected = new EventHandlerImpl<>();
    public final EventHandlerImpl<RecognitionEventArgs> speechEndDetected = new EventHandlerImpl<>();

    private static final int LOUD = 500;
    protected final SpeechConfig config;
    private final AudioInputStream input;
    private final List<String> languages = new ArrayList<>();
    final List<String> phrases = new ArrayList<>();
    private final String sessionId = UUID.randomUUID().toString().replace("-", "");
    private String authorizationToken;
    private volatile boolean running;
    private Thread worker;
    private CompletableFuture<Void> stopped = CompletableFuture.completedFuture(null);

    protected Recognizer(SpeechConfig config, AudioConfig audio, List<String> languages) {
        this.config = config;
        this.input = audio == null ? null : audio.stream();
        this.authorizationToken = config.getAuthorizationToken();
        this.languages.addAll(languages);
    }

    public void setAuthorizationToken(String token) {
        this.authorizationToken = token;
    }

    public String getAuthorizationToken() {
        return authorizationToken;
    }

    public synchronized Future<Void> startContinuousRecognitionAsync() {
        if (running) return CompletableFuture.completedFuture(null);
        if (authorizationToken == null || authorizationToken.isEmpty()) {
            canceled(CancellationErrorCode.AuthenticationFailure, "WebSocket upgrade failed: Authentication error (401). Please check subscription information and region name.");
            return CompletableFuture.completedFuture(null);
        }
        running = true;
        stopped = new CompletableFuture<>();
        CompletableFuture<Void> done = stopped;
        worker = new Thread(() -> {
            try {
                sessionStarted.fireEvent(this, new SessionEventArgs(sessionId));
                listen();
            } finally {
                running = false;
                sessionStopped.fireEvent(this, new SessionEventArgs(sessionId));
                done.complete(null);
            }
        }, "speech-recognizer");
        worker.start();
        return CompletableFuture.completedFuture(null);
    }

    public synchronized Future<Void> stopContinuousRecognitionAsync() {
        running = false;
        if (worker != null && worker != Thread.currentThread()) worker.interrupt();
        return stopped;
    }

    private void listen() {
        int rate = input == null ? 16000 : (int) input.sampleRate();
        int frameBytes = rate / 50 * 2;
        int wordSamples = rate * 400 / 1000;
        int endQuietFrames = 25;
        byte[] frame = new byte[frameBytes];
        List<String> words = new ArrayList<>();
        String language = null;
        String resultId = null;
        int voicedSamples = 0;
        int crossings = 0;
        int quietFrames = 0;
        short previous = 0;
        while (running && input != null) {
            int n = readFully(frame);
            if (n <= 0) break;
            long sum = 0;
            for (int i = 0; i + 1 < n; i += 2) {
                short s = (short) ((frame[i] & 0xff) | (frame[i + 1] << 8));
                sum += (long) s * s;
            }
            int samples = n / 2;
            boolean loud = samples > 0 && Math.sqrt(sum / (double) samples) >= LOUD;
            if (loud) {
                if (resultId == null) {
                    resultId = UUID.randomUUID().toString().replace("-", "");
                    speechStartDetected.fireEvent(this, new RecognitionEventArgs(sessionId));
                }
                quietFrames = 0;
                for (int i = 0; i + 1 < n; i += 2) {
                    short s = (short) ((frame[i] & 0xff) | (frame[i + 1] << 8));
                    if ((s >= 0) != (previous >= 0)) crossings++;
                    previous = s;
                }
                voicedSamples += samples;
                if (voicedSamples >= wordSamples) {
                    String[] word = recognise(crossings, voicedSamples, rate);
                    if (language == null) language = word[1];
                    words.add(word[0]);
                    voicedSamples = 0;
                    crossings = 0;
                    text(resultId, WordTable.join(words, language), language, false);
                }
            } else if (resultId != null && ++quietFrames >= endQuietFrames) {
                finish(resultId, words, language, voicedSamples, crossings, rate);
                resultId = null;
                language = null;
                voicedSamples = 0;
                crossings = 0;
            }
        }
        if (resultId != null) finish(resultId, words, language, voicedSamples, crossings, rate);
    }

    private void finish(String resultId, List<String> words, String language, int voicedSamples, int crossings, int rate) {
        if (voicedSamples >= rate / 10) {
            String[] word = recognise(crossings, voicedSamples, rate);
            if (language == null) language = word[1];
            words.add(word[0]);
        }
        if (!words.isEmpty()) text(resultId, WordTable.join(words, language), language, true);
        words.clear();
        speechEndDetected.fireEvent(this, new RecognitionEventArgs(sessionId));
    }

    /** {word, language} for voiced sound with this many zero crossings. */
    String[] recognise(int crossings, int samples, int rate) {
        int n = WordTable.row(crossings, samples, rate);
        String language = languages.isEmpty() ? config.getSpeechRecognitionLanguage() : languages.get(0);
        List<String> vocabulary = new ArrayList<>(phrases);
        vocabulary.addAll(WordTable.vocabulary(language));
        int rows = vocabulary.size();
        if (languages.size() > 1) {
            language = languages.get((n / rows) % languages.size());
            vocabulary = new ArrayList<>(phrases);
            vocabulary.addAll(WordTable.vocabulary(language));
        }
        return new String[]{vocabulary.get(n % rows), language};
    }

    private int readFully(byte[] frame) {
        int total = 0;
        while (total < frame.length) {
            byte[] part = new byte[frame.length - total];
            int n = input.read(part);
            if (n <= 0) break;
            System.arraycopy(part, 0, frame, total, n);
            total += n;
        }
        return total;
    }

    /** A partial (isFinal false) or final text of utterance id, heard in language. */
    protected void text(String id, String text, String language, boolean isFinal) {
    }

    protected void canceled(CancellationErrorCode code, String details) {
    }

    protected String sessionId() {
        return sessionId;
    }

    @Override
    public void close() {
        stopContinuousRecognitionAsync();
    }
}
