/*
 * Wraps a Speech SDK TranslationRecognizer for streaming speech translation. init builds a
 * SpeechTranslationConfig from the shared static token and region, picks an audio source (a
 * MicrophoneStream, or a push stream fed through write at 8 kHz or 16 kHz), routes partial, final
 * and cancel events to OnResultListener or OnResultListener2, and starts continuous recognition.
 * When a session is already running, the same init call stops it instead, so calling it twice
 * toggles the session. close stops and releases the recognizer asynchronously, and isClosing keeps
 * stops from overlapping and blocks write. SDK futures are awaited on a static cached pool, and
 * restart requests and errors also go out over EventBus.
 */
package com.mirevel.baiguotong.modules.translate;

import android.content.Context;
import android.util.Log;

import com.microsoft.cognitiveservices.speech.CancellationErrorCode;
import com.microsoft.cognitiveservices.speech.ProfanityOption;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.audio.AudioInputStream;
import com.microsoft.cognitiveservices.speech.audio.AudioStreamFormat;
import com.microsoft.cognitiveservices.speech.audio.PushAudioInputStream;
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig;
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer;
import com.mirevel.baiguotong.modules.data.event.GetTokenErrorEvent;
import com.mirevel.baiguotong.modules.im.event.ReStartMicroEvent;
import com.mirevel.baiguotong.modules.recorder.MicrophoneStream;
import com.mirevel.baiguotong.utils.ExecutorUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.greenrobot.eventbus.EventBus;

public class MicroSoftTranslation {

    private static final String region1 = "";
    private static final String key = "";
    /**
     * Static and shared by every instance, and each constructor prepends its own tag to the
     * current value, so building instances tagged A and then B gives B-A-MicroSoftTranslation.
     */
    static String TAG = "MicroSoftTranslation";
    private OnResultListener listener;
    private OnResultListener2 listener2;
    private OnGoogleTextListener googleTextListener;
    /**
     * Stays -1 until init runs; it is passed back unchanged to every listener and VAD callback so
     * the caller can tell which session spoke.
     */
    private int orientation = -1;
    /**
     * True when init added en-US as an extra target, which makes the recognizer return two
     * translations per result.
     */
    private boolean addEn = false;
    /**
     * Time of the last ReStartMicroEvent posted by postRecoonect; starting at 0 lets the first
     * post through.
     */
    private long reconnectTime = 0;
    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    /**
     * Becomes true only in the start-completed callback; init reads it to choose between stopping
     * and starting, and write refuses audio while it is false.
     */
    private boolean continuousListeningStarted = false;
    /**
     * True while an asynchronous stop is in flight; close returns false and write drops audio
     * until the stop callback clears it.
     */
    private boolean isClosing = false;

    /**
     * Forcing this flag changes the next init call: true makes it stop, false makes it build a new
     * recognizer.
     */
    public void setContinuousListeningStarted(boolean continuousListeningStarted) {
        this.continuousListeningStarted = continuousListeningStarted;
    }

    /**
     * Pool threads block on SDK futures, so a cached pool gives each wait its own thread instead
     * of queuing the waits behind each other.
     */
    private static final ExecutorService s_executorService;
    private SpeechTranslationConfig speechTranslationConfig;
    /**
     * Static and used by every instance's fromAuthorizationToken; a connection-type cancellation
     * clears both region and token for all instances.
     */
    static String region = "";
    static String token = "";
    /**
     * 8 * 60 * 1000 = 480000 ms between token refreshes.
     */
    private static final int RefreshTokenDuration = 8 * 60 * 1000;
    static {
        s_executorService = Executors.newCachedThreadPool();
    }
    private TranslationRecognizer reco;
    private AudioConfig audioConfig;

    public static int times;

    private String userName;

    private Context mContext;

    static {
        // One class-wide Timer, created when the class loads: it first fires 480000 ms later and
        // then repeats every 480000 ms, however many instances exist.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getTokenInfo();
            }
        }, RefreshTokenDuration, RefreshTokenDuration);

    }

    /**
     * Runs getTokenInfo right away, so credentials are requested before the first init.
     */
    public MicroSoftTranslation(String tag) {
        TAG = tag + "-" + TAG;
        getTokenInfo();
    }

    static boolean needRestart;
    /**
     * Set to true by the canceled handler for every error code other than NoError and
     * RuntimeError.
     */
    static boolean connectionError  = false;
    /**
     * Stores needRestart in the static field, so the last caller's value applies to all instances,
     * then delegates to the four-argument init.
     */
    public synchronized void init(String from, String to, final int orientation, final int type,boolean needRestart) {
        MicroSoftTranslation.needRestart = needRestart;
        init(from, to, orientation, type);
    }
    /**
     * type selects the audio source: 0 uses the microphone, 1 an 8 kHz push stream, 2 a 16 kHz
     * push stream. The method returns at once and does the work on the global pool.
     */
    public synchronized void init(final String from, final String to, final int orientation, final int type) {
        this.orientation = orientation;
        Log.i(TAG, "run: " + Thread.currentThread().getName());
        Log.d(TAG, this +"init:--开始进入 from=" + from + "--to=" + to + "--orientation=" + orientation + " audioType=" + type + " 开始=" + continuousListeningStarted + "--isClosing=" + isClosing);
        ExecutorUtils.getInstance().getGlobalThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // Locks the same monitor as the synchronized init and close methods, so this
                // background work cannot interleave with a close call on the same instance.
                synchronized (MicroSoftTranslation.this) {
                if (continuousListeningStarted) {
                    Log.d(TAG, "init: 准备停止识别");
                    // Set before the stop so that write and close back off until the stop callback
                    // resets it.
                    isClosing = true;
                    if (reco != null) {
                        // The audio sources are closed first so no more audio reaches the
                        // recognizer while it stops.
                        if (microphoneStream != null) {
                            microphoneStream.close();
                            microphoneStream = null;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                            inputStream = null;
                        }
                        final Future<Void> task = reco.stopContinuousRecognitionAsync();
                        // setOnTaskFinishedListener runs this even when the stop fails, so
                        // isClosing is always cleared and listener.stop always fires.
                        setOnTaskFinishedListener(task, result -> {
                            if (null != reco) {
                                reco.close();
                                reco = null;
                            }
                            continuousListeningStarted = false;
                            if (listener != null) {
                                Log.i(TAG, "init: 停止识别" + this);
                                listener.stop(orientation);
                            }
                            isClosing = false;
                        });
                    } else {
                        if (microphoneStream != null) {
                            microphoneStream.close();
                            microphoneStream = null;
                        }
                        continuousListeningStarted = false;
                        if (listener != null) {
                            Log.i(TAG, "init: 停止");
                            listener.stop(orientation);
                        }
                        isClosing = false;
                    }

                } else {
                    try {
                        speechTranslationConfig =
                                SpeechTranslationConfig.fromAuthorizationToken(token, region);
                        speechTranslationConfig.setSpeechRecognitionLanguage(from);
                        speechTranslationConfig.addTargetLanguage(to);
                        speechTranslationConfig.setProfanity(ProfanityOption.Raw);
                        addEn = false;
                        // English is added as a third language only when neither side is English
                        // and listener2 is set. For example, zh-CN to ja-JP gets the targets ja-JP
                        // and en-US, results then carry two translations, and they are routed to
                        // listener2.
                        if (!from.startsWith("en") && !to.startsWith("en") && listener2 != null) {
                            speechTranslationConfig.addTargetLanguage("en-US");
                            addEn = true;
                        }
                        // The old recognizer and audio config are kept so they can be released
                        // after the replacements exist.
                        TranslationRecognizer previousReco = reco;
                        AudioConfig previousAudioConfig = audioConfig;
                        // For any other type, audioConfig keeps its previous object, and the new
                        // recognizer reuses it.
                        if (type == 0) {
                            audioConfig = AudioConfig.fromStreamInput(createMicrophoneStream());
                        } else if (type == 1) {
                            audioConfig = AudioConfig.fromStreamInput(createPushAudioInputStream());
                        } else if (type == 2) {
                            audioConfig = AudioConfig.fromStreamInput(createPushAudioInputStream(16000));
                        }
                        // An audio config is closed only if a new one replaced it; when the object
                        // is reused, the new recognizer still needs it.
                        AudioConfig replacedAudioConfig = previousAudioConfig != audioConfig ? previousAudioConfig : null;
                        if (previousReco != null) {
                            // The old recognizer is stopped and closed asynchronously, so init
                            // does not wait for it.
                            releaseWhenStopped(previousReco, replacedAudioConfig);
                        } else if (replacedAudioConfig != null) {
                            replacedAudioConfig.close();
                        }
                        reco = new TranslationRecognizer(speechTranslationConfig, audioConfig);
                        // Partial hypotheses are delivered with state 0; final results in the
                        // recognized handler below use state 1.
                        reco.recognizing.addEventListener((o, translationRecognitionEventArgs) -> {
                            String trans1 = translationRecognitionEventArgs.getResult().getText();
                            Map<String, String> translations = translationRecognitionEventArgs.getResult().getTranslations();

                            // Two translations go only to listener2 and one goes only to listener.
                            // If listener2 is null, a two-translation result is dropped, and
                            // results of any other size are only logged.
                            if (translations.size() == 2) {
                                if (listener2 != null) {
                                    Log.d(TAG, "init: size = " + translations.size());
                                    // Every delivered translation stamps the static
                                    // MicrophoneStream.vadTime with the current time, and this
                                    // static value is shared by all instances.
                                    MicrophoneStream.vadTime = System.currentTimeMillis();
                                    List<String> trans = new ArrayList<>();
                                    // Keys other than "en" are inserted at the front and "en" is
                                    // appended, so trans.get(0) is the requested target and
                                    // trans.get(1) is English whatever the map's order. For
                                    // example, keys en then ja give ["ja text", "en text"].
                                    for (String key : translations.keySet()) {
                                        if (!key.equals("en")) {
                                            trans.add(0, translations.get(key));
                                        } else {
                                            trans.add(translations.get(key));
                                        }
                                        Log.i(TAG, "run: 1 " + translations.get(key));
                                    }

                                    listener2.onResult(trans1, trans.get(0), trans.get(1), 0, orientation);
                                }
                            } else if (translations.size() == 1) {
                                for (String key : translations.keySet()) {
                                    if (listener != null) {
                                        Log.d(TAG, "init: size = " + translations.size() + "--" + key);
                                        listener.onResult(trans1, translations.get(key), 0, orientation);
                                        MicrophoneStream.vadTime = System.currentTimeMillis();
                                    }
                                }
                            }
                            Log.d(TAG, "init:partial== " + trans1);

                        });
                        // Same routing as the partial handler, but with state 1 to mark a final
                        // result.
                        reco.recognized.addEventListener((o, translationRecognitionEventArgs) -> {
                            String trans1 = translationRecognitionEventArgs.getResult().getText();
                            Map<String, String> translations = translationRecognitionEventArgs.getResult().getTranslations();
                            if (translations.size() == 2) {
                                if (listener2 != null) {
                                    Log.d(TAG, "init: size = " + translations.size());
                                    MicrophoneStream.vadTime = System.currentTimeMillis();
                                    List<String> trans = new ArrayList<>();
                                    for (String key : translations.keySet()) {
                                        if (!key.equals("en")) {
                                            trans.add(0, translations.get(key));
                                        } else {
                                            trans.add(translations.get(key));
                                        }
                                        Log.i(TAG, "run: 2 " + translations.get(key));
                                    }

                                    listener2.onResult(trans1, trans.get(0), trans.get(1), 1, orientation);
                                }
                            } else if (translations.size() == 1) {
                                for (String key : translations.keySet()) {
                                    if (listener != null) {
                                        Log.d(TAG, "init: size = " + translations.size() + "--" + key);
                                        listener.onResult(trans1, translations.get(key), 1, orientation);
                                        MicrophoneStream.vadTime = System.currentTimeMillis();
                                    }
                                }
                            }

                            Log.d(TAG, "init: final==" + trans1);
                        });
                        // The start callback runs only if the future succeeds, so a failed start
                        // leaves continuousListeningStarted false and the next init tries to start
                        // again.
                        final Future<Void> task = reco.startContinuousRecognitionAsync();
                        setOnTaskCompletedListener(task, result -> {

                            Log.d(TAG, "init: 22 开始流式识别");
                            continuousListeningStarted = true;
                            MicrophoneStream.vadTime = System.currentTimeMillis();
                            if (microphoneStream != null) {
                                // The VAD callback reaches the audio source only when a
                                // MicrophoneStream exists; push-stream sessions receive no VAD
                                // callbacks from here.
                                microphoneStream.vadCallBack(vadCallback, orientation);
                            }
                            if (listener != null) {
                                Log.d(TAG, "init: 开始识别" + from + " -- " + speechTranslationConfig.getSpeechRecognitionLanguage() + "listener=" + listener);
                                listener.start(orientation);
                            } else {
                                Log.i(TAG, "init: 开始识别 listen==" + listener);
                            }
                        });
                        // Every cancellation closes the microphone and asks for a throttled
                        // restart before the error code is examined.
                        reco.canceled.addEventListener((recognizer, evt) -> {
                            if (microphoneStream != null){
                                microphoneStream.close();
                                microphoneStream = null;
                            }
                            postRecoonect();
                            // NoError means the stream ended and is only logged; RuntimeError is
                            // passed to listener.onError.
                            if (evt.getErrorCode() == CancellationErrorCode.NoError) {
                                Log.i(TAG, "init: 识别流结束");
                            } else if (evt.getErrorCode() == CancellationErrorCode.RuntimeError) {
                                Log.i(TAG, "run: " + evt.toString());
                                if (listener != null) {
                                    listener.onError(evt.getErrorCode());
                                }
                            } else {
                                // A ConnectionFailure event is also posted on EventBus as the raw
                                // SDK event object.
                                if (evt.getErrorCode() == CancellationErrorCode.ConnectionFailure){
                                    EventBus.getDefault().post(evt);
                                }
                                connectionError = true;
                                Log.i(TAG, "onEvent: 出错了" + evt.getErrorCode());
                                Log.i(TAG, "onEvent: 出错了:area="+region);
                                Log.d(TAG, "onEvent: 出错了" + evt.toString());
                                Log.i(TAG, "init: 出错了重新获取token");
                                // Clearing the static credentials affects every instance, so the
                                // next init anywhere has to use whatever getTokenInfo provides
                                // next.
                                region = "";
                                token = "";
                                getTokenInfo();
                                if (listener != null) {
                                    listener.onError(evt.getErrorCode());
                                }
                            }
                        });

                        reco.speechEndDetected.addEventListener((o, translationRecognitionEventArgs) -> Log.d(TAG, "init: speechEndDetected=" + translationRecognitionEventArgs.toString()));
                        reco.sessionStopped.addEventListener((o, sessionEventArgs) -> Log.d(TAG, "onEvent: sessionStopped=" + sessionEventArgs.toString()));
                    } catch (Exception ex) {
                        getTokenInfo();
                        Log.i(TAG, "init: 初始化 error==  " + ex.getMessage());
                        EventBus.getDefault().postSticky(new GetTokenErrorEvent());
                        EventBus.getDefault().post(new ReStartMicroEvent());
                    }
                }
                }
            }
        });

    }
    /**
     * Posts ReStartMicroEvent at most once per 5000 ms. For example, cancellations at 0, 3000 and
     * 5000 ms post at 0 and 5000 only.
     */
    private void postRecoonect(){
        long currentTime = System.currentTimeMillis();
        if (currentTime - reconnectTime >= 5 * 1000){
            reconnectTime = currentTime;
            EventBus.getDefault().post(new ReStartMicroEvent());
        }
    }

    private PushAudioInputStream inputStream;

    /**
     * Builds 16-bit mono PCM at the given rate and closes any earlier push stream first, so only
     * one push stream is ever held.
     */
    private AudioInputStream createPushAudioInputStream(int sampleRate) {
        if (this.inputStream != null) {
            this.inputStream.close();
            this.inputStream = null;
        }
        this.inputStream = AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(sampleRate, (short) 16, (short) 1));

        return this.inputStream;
    }

    /**
     * Uses audio type 0, which is the microphone.
     */
    public void init(final String from, final String to, final int orientation) {
        init(from, to, orientation, 0);
    }

    /**
     * Sample rate of the type 1 push stream; type 2 passes 16000 instead.
     */
    private static final int SAMPLE_RATE = 8000;
    private MicrophoneStream microphoneStream;

    /**
     * The push stream is closed at once, before the isClosing check, so write stops feeding audio
     * even when this call returns false. The method returns true once a stop has been started or
     * done.
     */
    public synchronized boolean close(final int orientation) {
        if (this.inputStream != null) {
            this.inputStream.close();
            this.inputStream = null;
        }
        if (isClosing) {
            //正在closing
            Log.d(TAG, "close: 正在closing" + orientation);
            return false;
        }
        Log.i(TAG, "3run: " + Thread.currentThread().getName());
        // A running session with a recognizer is stopped asynchronously, and the recognizer and
        // microphone are released in the callback.
        if (continuousListeningStarted) {
            if (reco != null) {
                isClosing = true;
                final Future<Void> task = reco.stopContinuousRecognitionAsync();
                setOnTaskFinishedListener(task, result -> {
                    if (microphoneStream != null) {
                        microphoneStream.close();
                        microphoneStream = null;
                    }
                    if (reco != null) {
                        reco.close();
                        reco = null;
                    }
                    continuousListeningStarted = false;
                    if (listener != null) {
                        Log.i(TAG, "close: 识别结束" + " t" + orientation);
                        listener.stop(orientation);
                    }
                    isClosing = false;
                    Log.i(TAG, "2run: " + Thread.currentThread().getName());
                });
            } else {
                // Started but with no recognizer, so there is nothing to await and cleanup and
                // listener.stop happen synchronously.
                isClosing = true;
                continuousListeningStarted = false;
                if (microphoneStream != null) {
                    microphoneStream.close();
                    microphoneStream = null;
                }
                if (listener != null) {
                    Log.i(TAG, "close: 识别终止1");
                    listener.stop(orientation);
                }
                isClosing = false;
            }

        } else {
            // Not started but a recognizer exists, as when a start is pending or failed. The
            // captured instance is stopped and closed, and the fields are cleared only if reco
            // still points to it, so a newer recognizer that init made in the meantime is left
            // alone.
            if (reco != null) {
                isClosing = true;
                final TranslationRecognizer stopping = reco;
                final Future<Void> task = reco.stopContinuousRecognitionAsync();
                setOnTaskFinishedListener(task, result -> {
                    if (microphoneStream != null && reco == stopping) {
                        microphoneStream.close();
                        microphoneStream = null;
                    }
                    stopping.close();
                    if (reco == stopping) {
                        reco = null;
                        continuousListeningStarted = false;
                    }
                    isClosing = false;
                    if (listener != null) {
                        Log.i(TAG, "close: 识别结束" + " t" + orientation);
                        listener.stop(orientation);
                    }
                    Log.i(TAG, "1run: " + Thread.currentThread().getName());

                });
            }
            isClosing = false;
        }
        return true;
    }


    /**
     * A variant that ignores continuousListeningStarted and decides only on whether reco exists.
     * tag is used only in log messages.
     */
    public synchronized boolean close(final int orientation, String tag) {
        if (this.inputStream != null) {
            this.inputStream.close();
            this.inputStream = null;
        }
        if (isClosing) {
            //正在closing
            Log.d(TAG, "close: 正在closing" + orientation + " tag =" + tag);
            return false;
        }
        // Whether a session is running is ignored here: any existing recognizer is stopped, and
        // fields are cleared unconditionally in the callback.
        if (reco != null) {
            isClosing = true;
            final Future<Void> task = reco.stopContinuousRecognitionAsync();
            setOnTaskFinishedListener(task, result -> {
                if (microphoneStream != null) {
                    microphoneStream.close();
                    microphoneStream = null;
                }
                if (reco != null) {
                    reco.close();
                    reco = null;
                }
                continuousListeningStarted = false;
                isClosing = false;
                if (listener != null) {
                    Log.i(TAG, "close: 识别结束" + " t" + orientation + "tag=" + tag);
                    listener.stop(orientation);
                }
                Log.i(TAG, "2run: " + Thread.currentThread().getName());
            });
        } else {
            isClosing = true;
            continuousListeningStarted = false;
            if (microphoneStream != null) {
                microphoneStream.close();
                microphoneStream = null;
            }
            isClosing = false;
            if (listener != null) {
                Log.i(TAG, "close: 识别终止1" + "tag=" + tag);
                listener.stop(orientation);
            }
        }
        return true;
    }

    /**
     * Closes the previous microphone stream before creating the new one, so at most one is open
     * per instance.
     */
    private MicrophoneStream createMicrophoneStream() {
        if (microphoneStream != null) {
            microphoneStream.close();
            microphoneStream = null;
        }
        microphoneStream = new MicrophoneStream(TAG);
        return microphoneStream;
    }


    /**
     * 8 kHz, 16-bit mono PCM; the previous push stream is closed first.
     */
    private PushAudioInputStream createPushAudioInputStream() {
        if (inputStream != null) {
            inputStream.close();
            inputStream = null;
        }
        inputStream = AudioInputStream.createPushStream(AudioStreamFormat.getWaveFormatPCM(SAMPLE_RATE, (short) 16, (short) 1));

        return inputStream;
    }

    /**
     * Time of the last write log line, used to limit that log to once per 10000 ms.
     */
    private long time;

    /**
     * Returns true when there is no push stream or when the bytes were written. It returns false
     * only when a push stream exists but the session is not running, has no recognizer or is
     * closing. The field is read once so the null check and the write use the same stream.
     */
    public boolean write(byte[] bytes) {
        PushAudioInputStream stream = inputStream;
        boolean write = stream == null;
        if (stream != null && continuousListeningStarted && reco != null && !isClosing) {
            stream.write(bytes);
            if (System.currentTimeMillis() - time > 10 * 1000) {
                Log.d(TAG, "write: 发送到微软-" + bytes.length);
                time = System.currentTimeMillis();
            }
            write = true;

        }
        return write;
    }

    /**
     * Blocks a pooled thread on task.get and then runs the callback on that thread. If the future
     * throws, the exception stays in the discarded Future and the callback never runs, so a failed
     * start is not reported as started.
     */
    private <T> void setOnTaskCompletedListener(Future<T> task, OnTaskCompletedListener<T> listener) {
        s_executorService.submit(() -> {
            T result = task.get();
            listener.onCompleted(result);
            return null;
        });
    }

    // Like setOnTaskCompletedListener, but the listener also runs when the task fails, so a failed
    // stop still closes the recognizer and clears isClosing.
    private <T> void setOnTaskFinishedListener(Future<T> task, OnTaskCompletedListener<T> listener) {
        s_executorService.submit(() -> {
            T result = null;
            try {
                result = task.get();
            } catch (Exception e) {
                Log.e(TAG, "setOnTaskFinishedListener: ", e);
            }
            listener.onCompleted(result);
            return null;
        });
    }

    /**
     * Stops and closes a replaced recognizer, and its audio config when one is given. This runs
     * even if the stop fails, because setOnTaskFinishedListener calls back either way.
     */
    private void releaseWhenStopped(final TranslationRecognizer oldReco, final AudioConfig oldAudioConfig) {
        setOnTaskFinishedListener(oldReco.stopContinuousRecognitionAsync(), result -> {
            oldReco.close();
            if (oldAudioConfig != null) {
                oldAudioConfig.close();
            }
        });
    }

    /**
     * In onResult, name is the recognized source text, state is 0 for partial and 1 for final, and
     * orientation is the value given to init.
     */
    public interface OnResultListener {
        void onError(CancellationErrorCode code);

        void onResult(String name, String trans, int state, int orientation);

        void stop(int orientation);

        void start(int orientation);

    }

    public interface OnGoogleTextListener {

        void onGoogleTextResult(String text, String toLan, int state, int t);

    }

    public OnGoogleTextListener getGoogleTextListener() {
        return googleTextListener;
    }

    /**
     * In onResult, trans is the requested target translation and trans1 is the English one,
     * following the ordering built in the result handlers.
     */
    public interface OnResultListener2 {
        void onResult(String name, String trans, String trans1, int state, int orientation);

        void onGoogleResult(String name, String trans, String trans1, int state, int orientation);

    }


    /**
     * Reads the flag without locking; it changes on pool threads when start or stop futures
     * complete.
     */
    public boolean isContinuousListeningStarted() {

        return continuousListeningStarted;

    }

    public void setGoogleTextListener(OnGoogleTextListener googleTextListener) {
        this.googleTextListener = googleTextListener;
    }

    private interface OnTaskCompletedListener<T> {
        void onCompleted(T taskResult);
    }


    public boolean isClosing() {
        return isClosing;
    }

    public int getOrientation() {
        return orientation;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    private boolean toLanIsGoogle;

    public boolean isToLanIsGoogle() {
        return toLanIsGoogle;
    }

    public void setToLanIsGoogle(boolean toLanIsGoogle) {
        this.toLanIsGoogle = toLanIsGoogle;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setListener2(OnResultListener2 listener2) {
        this.listener2 = listener2;
    }

    public OnResultListener getListener() {
        return listener;
    }

    public OnResultListener2 getListener2() {
        return listener2;
    }


    static void getTokenInfo() {
    }

    /**
     * Handed to the MicrophoneStream only when a start completes, so setting it later does not
     * reach a session that is already running.
     */
    private VadCallback vadCallback;

    public VadCallback getVadCallback() {
        return vadCallback;
    }

    public void setVadCallback(VadCallback vadCallback) {
        this.vadCallback = vadCallback;
    }


    /**
     * status and volume come with the orientation of the session that produced them.
     */
    public interface VadCallback {
        void callback(boolean status, int orientation);

        void volume(double v, int orientation);
    }
}
