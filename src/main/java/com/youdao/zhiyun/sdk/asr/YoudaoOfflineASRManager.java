/*
 * Wraps the offline speech-recognition engine in static state that includes a status, the current
 * language, per-language command lists and two thread pools. init loads a model on a worker thread
 * and moves the status to INITIALIZING, then to READY or back to NEED_INIT. startAsr is accepted
 * only in READY and starts the engine, a fixed-rate polling loop and the audio source. endAsr
 * stops polling and the audio source, then ends the engine inside the audio source's stop
 * callback. Each polled or final engine string is split into fixed and partial text, filtered by
 * recognize mode, punctuated and reported through the result listener; every status change is
 * pushed to the status listener.
 */
package com.youdao.zhiyun.sdk.asr;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 有道离线语音识别引擎的统一封装，是对有道离线语音识别引擎的进一步封装
 *
 * 项目中使用本类即可，无需直接使用 {@link OfflineASR} 类
 *
 */
public class YoudaoOfflineASRManager {
    /**
     * Shown callers pass the value and any error together, so callers should look at e rather than
     * at the value alone.
     */
    public interface Callback<T> {
        void onResult(T result, Exception e);
    }

    /**
     * start is called on a worker thread only after the engine has started. stop must call its
     * callback, because the engine is ended and the final result is produced only inside that
     * callback.
     */
    public interface AudioSource {
        void start();

        void stop(Callback<Void> callback);
    }

    /**
     * end is true for the final result delivered by endAsr and for an engine start error; errors
     * from the polling loop arrive with end false.
     */
    public interface AsrResultListener {
        void onAsrUpdate(String fixedResult, String partialResult, boolean end, Exception e);
    }

    /**
     * Called synchronously from updateStatus on whichever thread changes the status, which can be
     * the caller's thread or a pool thread.
     */
    public interface UpdateStatusListener {
        void onUpdateStatus(Status status);
    }

    /**
     * 语音识别引擎的状态
     */
    public static enum Status {
        /** 需要进行初始化，包括语音授权和初始化语音引擎两个步骤 */
        NEED_INIT,
        /** 正在初始化中 */
        INITIALIZING,
        /** 空闲，可以准备开始语音识别 */
        READY,
        /** 按下开始语音识别按钮，等待正式进入语音识别状态 */
        PRESS_START_BTN,
        /** 离线语音识别已开始 */
        ASR_STARTED,
        /** 按下结束语音识别按钮，等待语音识别结束 */
        PRESS_END_BTN,
        /** 语音识别已结束，等待切换状态或者再次按下开始按钮 */
        ASR_ENDED;
    }

    /**
     * 标记性能数据的时机点
     */
    public static enum TimeTrackingEvent {
        /** 该边界表示点击语音识别结束按钮 */
        CLICK_END_BTN,
        /** 该边界表示向导提示用户要说话的时刻 */
        STEP_WATCH,
        /** 该边界表示语音识别引擎返回固定的语音识别结果 */
        FIXED_ASR_RESULT;
    }

    /**
     * 语音识别模式
     */
    public static enum RecognizeMode {
        /** 即时返回语音识别结果 */
        INSTANT_RUN,
        /** 语音识别的结果表示为用户最后说的这句话 */
        ON_COMPLETE_SENTENCE,
        /** 识别用户说的话中是否含有指令 */
        COMMANDS_DETECT;
    }

    /**
     * Every thread gets exactly the prefix as its name, with no counter, so all three threads of
     * the fixed pool share one name.
     */
    private static class NamedThreadFactory implements ThreadFactory {
        private String prefix;

        NamedThreadFactory(String prefix) {
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, prefix);
        }
    }

    private static String TAG = "youdao_asr";

    /**
     * Resolved once when the class loads; setModelPath replaces it for later init calls.
     */
    private static final String DEFAULT_MODEL_PATH =
            Environment.getExternalStorageDirectory().toString() + "/YoudaoASR/model";

    /** 模型文件所在的路径 */
    private static String modelPath = DEFAULT_MODEL_PATH;

    /** 封装类的状态 */
    private static Status currentStatus = Status.NEED_INIT;

    /** 当前的语种状态 */
    public static OfflineASR.Lang currentLang = null;

    /** 用户的APP KEY */
    private static String APP_KEY = "";

    /** 默认使用的线程个数为3 */
    private static int threadNum = 3;

    /** 默认识别模式为边说边返回识别结果 */
    private static RecognizeMode recognizeMode = RecognizeMode.INSTANT_RUN;

    /** 获取ASR引擎结果的循环的时间间隔 */
    private static int ASR_LOOP_FIXED_RATE = 100;

    /** 记录指令识别模式中的指令 */
    private static Map<OfflineASR.Lang, List<String>> langCommandsMap = new HashMap<>();

    /** 用于初始化引擎、开始和结束识别等阻塞操作 */
    private static final ExecutorService executorService =
            Executors.newFixedThreadPool(3, new NamedThreadFactory("asrmanager1"));

    /** 用于循环获取语音引擎的结果 */
    private static final ScheduledExecutorService scheduledExecutorService =
            Executors.newScheduledThreadPool(1, new NamedThreadFactory("asrmanager2"));

    private static AsrResultListener asrResultListener = null;

    private static AudioSource audioSource = null;

    /**
     * One shared loop; its polling job reaches back through this field to stop itself on an engine
     * error.
     */
    private static GetAsrResultLoop getAsrResultLoop = new GetAsrResultLoop();

    /**
     * Last partial text that was delivered, compared by isAsrResultChanged to suppress repeats;
     * cleared for each new session.
     */
    private static String previousPartialAsrResult = "";

    /**
     * Time and label of the last markPerformance call, from which phase durations are measured.
     */
    private static long previousEventTimestamp = 0;
    private static TimeTrackingEvent previousLabel;

    private static UpdateStatusListener updateStatusListener;

    static {
        // Every language starts with an empty list, so the get in registerCommand and
        // registerCommands finds a list for any non-null language.
        OfflineASR.Lang[] langList = OfflineASR.Lang.values();
        for(OfflineASR.Lang lang : langList){
            langCommandsMap.put(lang, new ArrayList<>());
        }
    }

    /**
     * 设置初始化的线程个数
     * @param num 预期线程个数
     */
    public static void setThreadNum(int num) {
        // Values below 1 become 1, e.g. 0 gives 1; the value is read only by init tasks that run
        // later.
        if(num < 1){
            num = 1;
        }
        YoudaoOfflineASRManager.threadNum = num;
        Log.i(TAG,  "set thread num for asr(" + num + ")");
    }

    /**
     * 注册语种的指令
     * @param lang 指定要注册的语种
     * @param command 指令内容
     */
    public static void registerCommand(OfflineASR.Lang lang, String command) {
        if(lang == null){
            return;
        }
        // Duplicates are kept; commands are later used as regular expressions in filterCommand.
        langCommandsMap.get(lang).add(command);
    }

    /**
     * 注册语种的指令
     * @param lang 指定要注册的语种
     * @param commands 指令内容列表
     */
    public static void registerCommands(OfflineASR.Lang lang, List<String> commands) {
        if(lang == null){
            return;
        }
        langCommandsMap.get(lang).addAll(commands);
    }

    /**
     * 初始化指定的语种的模型
     * @param context Android应用Context
     * @param lang 指定要初始化的语种
     * @param callback 初始化结束的回调函数
     */
    public static void init(Context context, OfflineASR.Lang lang, Callback<Boolean> callback) {
        // The work runs on the executor, so init returns at once. threadNum, APP_KEY and modelPath
        // are read when the task runs, not when init is called. On failure the status returns to
        // NEED_INIT so init can be retried; currentLang changes only on success.
        Runnable runnable = () -> {
            // Runs on a pool thread, so listeners see INITIALIZING from that thread.
            updateStatus(Status.INITIALIZING);
            Log.i(TAG, "init asr " + lang + " with path " + modelPath);
            long startTime = System.currentTimeMillis();
            YoudaoASRApplication.init(context, APP_KEY, lang, modelPath, threadNum, 0, (success, e) -> {
                if (success) {
                    updateStatus(Status.READY);
                    currentLang = lang;
                    Log.e(TAG, "init asr " + lang + " cost " + (System.currentTimeMillis() - startTime) + "mills");
                } else {
                    updateStatus(Status.NEED_INIT);
                    Log.e(TAG, "asr init error: " + e.getMessage());
                }
                if(callback != null) {
                    callback.onResult(success, e);
                }
            });
        };
        executorService.submit(runnable);
    }

    /**
     * 开始语音识别，即行为响应按下开始按钮
     */
    public static void startAsr() {
        if (!isReady()) {
            Log.e(TAG, "start asr while not ready");
            return;
        }
        updateStatus(Status.PRESS_START_BTN);
        // The session state is reset and polling starts before the engine and the audio source
        // start. An engine start error stops polling, returns the status to READY and is reported
        // to the listener; the audio source is then not started.
        executorService.submit(() -> {
            resetForNewSession();
            getAsrResultLoop.start();
            try {
                OfflineASR.startAsr();
            } catch (OfflineASR.OfflineASRError e) {
                Log.e(TAG, "start asr error: " + e.getMessage());
                getAsrResultLoop.stop();
                updateStatus(Status.READY);
                if(asrResultListener != null){
                    asrResultListener.onAsrUpdate("", "", true, e);
                }
                return;
            }
            if(audioSource != null) {
                audioSource.start();
            }
        });
    }

    /**
     * 结束语音识别，即行为响应按下结束按钮
     * @param callback 结束录音的回调函数
     */
    public static void endAsr(Callback<Void> callback) {
        // No status check is made here; the status changes and the end-button time is marked on
        // the caller's thread before any work is queued.
        updateStatus(Status.PRESS_END_BTN);
        markPerformance(TimeTrackingEvent.CLICK_END_BTN);
        executorService.submit(() -> {
            // Polling stops before the final read, so the final string is processed only by the
            // callback below.
            getAsrResultLoop.stop();
            // With no audio source set, nothing further runs: the engine is not ended, the status
            // stays PRESS_END_BTN and the callback is not called.
            if(audioSource != null) {
                audioSource.stop((result, e) -> {
                    try {
                        long tBegin = System.currentTimeMillis();
                        OfflineASR.endAsr();
                        Log.i(TAG, "end asr cost " + (System.currentTimeMillis() - tBegin) + "ms");
                        String asrResult = OfflineASR.getString();
                        Log.d(TAG, "result=" + asrResult);
                        // forceUpdate true moves the status to ASR_ENDED, delivers the result with
                        // end true, then returns the status to READY.
                        processAsrResult(asrResult, true);
                    } catch (Exception ex) {
                        if (callback != null) {
                            callback.onResult(null, ex);
                        }
                        return;
                    }
                    if (callback != null) {
                        // e is the audio source's own stop error, possibly null; an engine error
                        // above replaces it.
                        callback.onResult(null, e);
                    }
                });
            }
        });
    }

    /**
     * 切换语音识别所使用的语种
     * @param lang 指定要切换的语种
     * @param callback 初始化语种是否成功的回调函数
     */
    public static void switchLang(Context context, OfflineASR.Lang lang, Callback<Boolean> callback) {
        Log.i(TAG, "switch asr lang to " + lang);
        boolean success = false;
        Exception e = null;
        // The same language reports success at once without re-initializing, whatever the status.
        // A different language is accepted only in READY, and init then reports through the same
        // callback.
        if(currentLang == lang){
            success = true;
        } else if(isReady()){
           init(context, lang, callback);
           return;
        } else {
            e = new Exception("Cannot switch language when not ready");
        }
        if (callback != null) {
            callback.onResult(success, e);
        }
    }

    /**
     * 设置语音识别模式
     * @param recognizeMode 语音识别模式
     */
    public static void setRecognizeMode(RecognizeMode recognizeMode) {
        Log.i(TAG, "set recognize mode to " + recognizeMode);
        // Read on every processAsrResult call, so a change during a session affects the next poll.
        YoudaoOfflineASRManager.recognizeMode = recognizeMode;
    }

    /**
     * 返回语音识别引擎对语音的识别结果中是否有更新
     * @param newFixedResult 语音识别引擎给出的固定的语音识别结果
     * @param newPartialResult 语音识别引擎给出的尚待更新的语音识别结果
     * @return true表示语音识别结果有更新
     */
    private static boolean isAsrResultChanged(String newFixedResult, String newPartialResult) {
        // Any non-empty fixed text counts as a change; otherwise the partial text must differ from
        // the last one delivered, e.g. partial "hel" twice in a row gives one update.
        return !TextUtils.isEmpty(newFixedResult) || !newPartialResult.equals(previousPartialAsrResult);
    }

    private static String capitalize(String sentence) {
        char[] chars = sentence.toCharArray();
        // Only ASCII a to z are changed: subtracting 32 maps 'a' (97) to 'A' (65). The sentence
        // must be non-empty, which prettifyPunctuaction ensures.
        if (chars[0] >= 'a' && chars[0] <= 'z') {
            chars[0] -= 32;
        }
        return String.valueOf(chars);
    }

    /**
     * 将语音识别结果中的部分符号转换为同语种中的常用标点符号
     *
     * @param sentence 语音识别结果，固定的部分
     * @return 转换部分符号后的字符串
     */
    private static String prettifyPunctuaction(String sentence, OfflineASR.Lang lang) {
        if (TextUtils.isEmpty(sentence)) {
            return "";
        }

        // English: a trailing comma or semicolon, with or without a space, becomes ". " ("hello, "
        // gives "hello. "). A final . ? or ! gets a space ("hi?" gives "hi? "). Text already
        // ending in a mark and a space stays as it is. Anything else is trimmed and gets ". " ("hi
        // " gives "hi. ").
        if (lang == OfflineASR.Lang.EN) {
            if (sentence.matches(".*[,;] ?")) {
                sentence = sentence.replaceAll("[,;] ?$", ". ");
            } else if (sentence.matches(".*[.?!]$")) {
                sentence = sentence + " ";
            } else if (!sentence.matches(".*[.,?!;] $")) {
                sentence = sentence.trim() + ". ";
            }
            sentence = capitalize(sentence);
        } else {
            // Other languages: a trailing full-width or ASCII comma, semicolon or enumeration
            // comma becomes "。" ("你好，" gives "你好。"); text without a final stop, question or
            // exclamation mark or ellipsis gets "。" appended.
            if (sentence.matches(".*[，；、,;] ?")) {
                sentence = sentence.replaceAll("[，；、,;] ?$", "。");
            } else if (!sentence.matches(".*[。？?！!…]$")) {
                sentence = sentence + "。";
            }
        }

        return sentence;
    }

    /**
     * 识别用户说的内容中的指令
     * @param sentence 用户说的内容
     * @return 用户说的内容中的指令，若不包含指令，则返回空字符串
     */
    private static String filterCommand(String sentence) {
        if(TextUtils.isEmpty(sentence)){
            return "";
        }
        Log.d(TAG, "指令检测过滤前文本: " + sentence);

        List<String> commands = new ArrayList<>();
        if(currentLang != null){
            // A copy of the current language's list is taken; with no language set, no command can
            // match.
            commands.addAll(langCommandsMap.get(currentLang));
        }
        for(String command : commands) {
            // Each command is used as regular-expression syntax, not literal text, and is matched
            // without regard to case. The first registered command that matches wins, and the text
            // is returned as spoken, e.g. command "stop" in "Please STOP now" gives "STOP".
            Pattern pattern = Pattern.compile(".*(" + command + ").*", Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(sentence);
            if(matcher.find()) {
                return matcher.group(1);
            }
        }
        return "";
    }

    /**
     * 处理语音引擎的语音识别结果
     * @param newAsrResult 语音引擎的语音识别结果
     * @param forceUpdate 强制更新语音识别结果
     */
    private static void processAsrResult(String newAsrResult, boolean forceUpdate) {
        // forceUpdate marks the final result of a session.
        boolean justStop = false;
        if (forceUpdate) {
            updateStatus(Status.ASR_ENDED);
            justStop = true;
        }
        String newFixedResult = "";
        String newPartialResult = "";
        // A null or empty string leaves both parts empty.
        if (!TextUtils.isEmpty(newAsrResult)) {
            ArrayList<String> list = splitAsrResult(newAsrResult);
            newFixedResult = list.get(0);
            newPartialResult = list.get(1);
        }
        // Worked out before mode filtering, so in COMMANDS_DETECT a fixed sentence without a
        // command still marks a timing point.
        boolean newSentence = !TextUtils.isEmpty(newFixedResult) || justStop;

        // COMMANDS_DETECT deliberately falls through: it reduces the fixed text to the matched
        // command, then clears the partial text like ON_COMPLETE_SENTENCE. INSTANT_RUN passes both
        // parts unchanged.
        switch (recognizeMode) {
            case INSTANT_RUN:
                break;
            case COMMANDS_DETECT:
                newFixedResult = filterCommand(newFixedResult);
            case ON_COMPLETE_SENTENCE:
            default:
                newPartialResult = "";
        }

        // A final result is always delivered, even when nothing changed; the fixed text is
        // punctuated only when it is delivered.
        if (isAsrResultChanged(newFixedResult, newPartialResult) || forceUpdate) {
            previousPartialAsrResult = newPartialResult;
            if (asrResultListener != null) {
                newFixedResult = prettifyPunctuaction(newFixedResult, currentLang);
                Log.d(TAG, "onAsrUpdate: fixed result '" + newFixedResult + "', partial result '" + newPartialResult + "'");
                asrResultListener.onAsrUpdate(newFixedResult, newPartialResult, forceUpdate, null);
            }
        }
        if (newSentence) {
            // FIXED_ASR_RESULT closes a timing phase opened by STEP_WATCH or CLICK_END_BTN.
            markPerformance(TimeTrackingEvent.FIXED_ASR_RESULT);
        }
        if (justStop) {
            // Returning to READY lets startAsr accept the next session.
            updateStatus(Status.READY);
        }
    }

    /**
     * 拆分出语音识别引擎返回的语音识别结果
     * @param newAsrResult 语音引擎的语音识别结果
     * @return 拆分后的语音识别结果的列表，第一项是固定语音识别结果，第二项是不准确的语音识别结果
     */
    private static ArrayList<String> splitAsrResult(String newAsrResult) {
        String fixAsrResult;
        String partialAsrResult;

        Pattern pattern;
        Matcher matcher;
        String regex = "(#)";
        pattern = Pattern.compile(regex);
        matcher = pattern.matcher(newAsrResult);

        // 以最后一个 '#' 为界拆分
        int sharpBegin = 0;
        int sharpEnd = 0;
        // Only the last match is kept. Example: "ab#cd#ef" gives fixed "abcd" once the remaining
        // '#' are removed, and partial "ef". Without any '#', both bounds stay 0, so fixed is ""
        // and partial is the whole string.
        while (matcher.find()) {
            sharpBegin = matcher.start();
            sharpEnd = matcher.end();
        }
        fixAsrResult = newAsrResult.substring(0, sharpBegin).replaceAll("#", "");
        partialAsrResult = newAsrResult.substring(sharpEnd);
        // Index 0 holds the fixed text and index 1 the partial text, as processAsrResult expects.
        return new ArrayList<String>() {{
            add(fixAsrResult);
            add(partialAsrResult);
        }};
    }

    public static void setAudioSource(AudioSource as) {
        Log.d(TAG, "setAudioSource" + (as == null ? " to null" : ""));
        audioSource = as;
    }

    /**
     * Any status may follow any other; no transition is checked.
     */
    public static void updateStatus(Status newStatus) {
        Log.i(TAG, "update status from " + currentStatus+ " to " + newStatus);
        currentStatus = newStatus;
        if(updateStatusListener != null) {
            updateStatusListener.onUpdateStatus(newStatus);
        }
    }

    public static boolean isReady() {
        return currentStatus == Status.READY;
    }

    public static boolean isNeedInit() {
        return currentStatus == Status.NEED_INIT;
    }

    public static boolean isInitializing() {
        return currentStatus == Status.INITIALIZING;
    }

    public static boolean isAsrEnded() {
        return currentStatus == Status.ASR_ENDED;
    }

    public static boolean isAsrStarted() {
        // The waiting state after the start button also counts as started.
        return currentStatus == Status.PRESS_START_BTN || currentStatus == Status.ASR_STARTED;
    }

    /**
     * Zero or negative values are ignored; the rate is read when the loop starts, so a change
     * applies from the next session on.
     */
    public static void setAsrLoopFixedRate(int fixedRate) {
        if (fixedRate > 0) {
            Log.i(TAG, "set asr loop fixed rate to " + fixedRate + "ms");
            ASR_LOOP_FIXED_RATE = fixedRate;
        }
    }

    /**
     * Errors are logged, not thrown, and the status is left unchanged.
     */
    public static void releaseModel() {
        try {
            Log.d(TAG, "release asr model");
            OfflineASR.release();
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public static void removeLicence(Context context) {
        OfflineASR.removeLicence(context);
    }

    /**
     * Holds at most one scheduled task; start and stop are synchronized, so the null check and the
     * assignment cannot interleave.
     */
    private static class GetAsrResultLoop{
        private ScheduledFuture scheduledFuture = null;

        /**
         * Runs on the single scheduler thread; an engine error stops the loop from inside and is
         * reported with end false, without changing the status.
         */
        private Runnable job = () -> {
            try {
                String newAsrResult = OfflineASR.getString();
                processAsrResult(newAsrResult, false);
            } catch (OfflineASR.OfflineASRError ex) {
                getAsrResultLoop.stop();
                if(asrResultListener != null){
                    asrResultListener.onAsrUpdate("", "", false, ex);
                }
            }
        };

        public synchronized void start() {
            if(scheduledFuture == null) {
                // Initial delay 0, so the first poll runs at once.
                scheduledFuture = scheduledExecutorService.scheduleAtFixedRate(job, 0,
                        ASR_LOOP_FIXED_RATE, TimeUnit.MILLISECONDS);
            }
        }

        public synchronized void stop() {
            if(scheduledFuture != null) {
                // true interrupts a poll that is running at that moment.
                scheduledFuture.cancel(true);
                scheduledFuture = null;
            }
        }
    }

    /**
     * Only these two label pairs name a phase; every other pair gives null and nothing is logged.
     */
    private static String getPhaseName(TimeTrackingEvent label, TimeTrackingEvent nextLabel) {
        if(label == TimeTrackingEvent.CLICK_END_BTN && nextLabel == TimeTrackingEvent.FIXED_ASR_RESULT){
            return "last_asr";
        } else if(label == TimeTrackingEvent.STEP_WATCH && nextLabel == TimeTrackingEvent.FIXED_ASR_RESULT){
            return "asr";
        }
        return null;
    }

    /**
     * 在语音识别的各个阶段的时候跟踪时间
     *
     * @param nextLabel 时间轨迹中的标记
     */
    public static void markPerformance(TimeTrackingEvent nextLabel) {
        long now = System.currentTimeMillis();
        // CLICK_END_BTN and STEP_WATCH only open a phase, and other labels close one. Example:
        // STEP_WATCH at 1000 ms and FIXED_ASR_RESULT at 1800 ms log "asr" costing 800 ms; two
        // FIXED_ASR_RESULT in a row log nothing.
        if(nextLabel != TimeTrackingEvent.CLICK_END_BTN && nextLabel != TimeTrackingEvent.STEP_WATCH){
            String phaseName = getPhaseName(previousLabel, nextLabel);
            if(phaseName != null) {
                Log.e(TAG, "Time for phase " + phaseName + " cost " + (now - previousEventTimestamp) + "ms");
            }
        }
        previousLabel = nextLabel;
        previousEventTimestamp = now;
    }

    /**
     * 清理语音识别引擎上一次识别的状态
     */
    protected static void resetForNewSession() {
        previousPartialAsrResult = "";
        // previousLabel is kept, so a phase opened before the reset is measured from time 0.
        previousEventTimestamp = 0;
    }

    /**
     * 设置 APP KEY
     *
     * @param appKey 应用的 APP KEY
     */
    public static void setAppKey(String appKey) {
        // Read when an init task runs, so set it before calling init.
        APP_KEY = appKey;
    }

    public static void setAsrResultListener(AsrResultListener listener) {
        asrResultListener = listener;
    }

    public static void setModelPath(String path) {
        modelPath = path;
    }

    public static void setUpdateStatusListener(UpdateStatusListener listener) {
        updateStatusListener = listener;
    }
}
