/*
 * Streams PCM audio to the NUI speech recognizer and reports its text as SttResult objects.
 * Callers push chunks into an unbounded queue with sendAsrAudioData; the SDK pulls them through
 * onNuiNeedAudioData. Its recognition events arrive in onNuiEventCallback, which forwards them to
 * the listener and stores in MMKV the time of the latest final result. Every initialise, start,
 * stop and release call runs on one private HandlerThread, so they happen in the order they were
 * posted. onState drives the lifecycle: STOP, CLOSE and DISCONNECT tear the dialog down, START
 * rebuilds it, and RELEASE ends the thread.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.media.AudioFormat;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.bean.AsrTimeBean;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate;
import com.mirevel.baiguotong.utils.RASUtils;
import com.mirevel.baiguotong.utils.Utils;

import it.sauronsoftware.base64.Base64;

import java.security.PrivateKey;
import java.util.concurrent.LinkedBlockingQueue;

public class AliAsrService implements IAsrTranslate, INativeNuiCallback {
    private static final String TAG = "AliAsrService";
    /**
     * Created on the handler thread only after the asset copy and the metadata read succeed; it
     * stays null otherwise, which makes START, STOP and RELEASE skip the SDK calls.
     */
    private NativeNui nui_instance;
    /**
     * Filled by callers and drained by onNuiNeedAudioData on the SDK's side; LinkedBlockingQueue
     * is thread-safe, and it is null until the setup task creates it, so audio sent before then is
     * dropped.
     */
    private LinkedBlockingQueue<byte[]> audioQue;
    /**
     * A chunk only partly handed to the SDK and the index of its next unread byte; only
     * onNuiNeedAudioData reads or writes these two fields.
     */
    private byte[] pendingAudio;
    private int pendingOffset;
    private String token;
    private String appKey;
    /**
     * Holds only a listener whose get() is an SttResult; RELEASE clears it, so results after that
     * go nowhere.
     */
    private ResultListener<SttResult> listener;
    /**
     * 1 selects 8000 Hz and any other value selects 16000 Hz in both parameter builders; it is set
     * from the payload's service before the SDK is initialised.
     */
    private int audioType = 1;
    /**
     * True only after initialize returned 0; STOP, CLOSE and DISCONNECT reset it so that the next
     * START initialises again.
     */
    private boolean mInit = false;

    private HandlerThread mHandlerThread;
    private Handler mHandler;

    /**
     * Only starts the thread and posts the setup, so the constructor returns before the SDK
     * necessarily exists.
     */
    public AliAsrService(TranslationPayload payload) {
        Log.d("翻译过程-->", "AliAsrService 初始化");
        mHandlerThread = new HandlerThread("process_thread");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        mHandler.post(() -> {
            if (CommonUtils.copyAssetsData(BaiGuoTongApplication.getInstance())) {
                Log.d("翻译过程-->", "AliAsrService copy assets data done");
                // metaInfo can be null; the getString calls sit in the try below, so any failure
                // there returns before the SDK or the queue is created.
                JSONObject metaInfo = JSON.parseObject(payload.getMetaData());
                // 1 = 8k（VoIP 通话），2 = 16k
                if (LxService.VOIPCALLER.name().equals(payload.getLxService()) || LxService.VOIPCALLEE.name().equals(payload.getLxService()))
                    audioType = 1;
                else
                    audioType = 2;
                try {
                    token = metaInfo.getString("token");
                    appKey = metaInfo.getString("appKey");
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Both values are Base64 text of RSA-encrypted bytes; if loading the key or
                // decrypting fails, the error is only logged and the values read from the metadata
                // are used as they are.
                try {
                    PrivateKey privateKey = RASUtils.loadPrivateKey(BaiGuoTongApplication.getInstance().getResources().getAssets().open("pkcs8_rsa_private_key.pem"));
                    token = new String(RASUtils.decryptData(Base64.decode(token.getBytes()), privateKey));
                    appKey = new String(RASUtils.decryptData(Base64.decode(appKey.getBytes()), privateKey));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The queue is made before initialize and startDialog, so onNuiNeedAudioData finds
                // it in place when the SDK asks for audio.
                nui_instance = new NativeNui();
                audioQue = new LinkedBlockingQueue<>();
                // The queue and dialog are still set up when initialisation fails, and mInit only
                // records the result.
                initNui();
                Log.d("翻译过程-->", "AliAsrService 开始连接--阿里翻译");
                // Here CONNECTED is reported after startDialog returns; the START path in onState
                // reports it before.
                nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
                Log.e(TAG, "AliAsrService: start ");
                if (listener != null)
                    listener.onState(ResultState.CONNECTED);
            } else
                Log.d("翻译过程-->", "AliAsrService copy assets failed");
        });
    }

    /**
     * Initialises nui_instance in a new debug folder and sets its parameters; ret == 0 means
     * success, which mInit records.
     */
    private void initNui() {
        String workspace = CommonUtils.getModelPath(BaiGuoTongApplication.getInstance());
        Log.i(TAG, "use workspace " + workspace);
        //保存录音文件路径，如果不需要保存录音，可以传空字符串
        String debug_path = BaiGuoTongApplication.getInstance().getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        Utils.createDir(debug_path);
        // Passes this object as the callback, so the SDK calls onNuiEventCallback and
        // onNuiNeedAudioData on it.
        int ret = nui_instance.initialize(this, genInitParams(workspace, debug_path), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        Log.d("翻译过程-->", "AliAsrService result==" + ret);
        mInit = ret == 0;
        // Runtime parameters are set even when initialize did not return 0.
        nui_instance.setParams(genParams());
    }

    private String genParams() {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            // 是否返回中间识别结果
            nls_config.put("enable_intermediate_result", true);
            // 是否在后处理中执行标点预测
            nls_config.put("enable_punctuation_prediction", true);
            // 是否在后处理中执行数字转换
            nls_config.put("enable_inverse_text_normalization", true);
            // Example: a VoIP caller or callee payload gives audioType 1 and so 8000 here; any
            // other service gives 16000.
            int sampleRatio = audioType == 1 ? 8000 : 16000;
            nls_config.put("sample_rate", sampleRatio);
            nls_config.put("sr_format", "pcm");
            JSONObject parameters = new JSONObject();
            parameters.put("nls_config", nls_config);
            parameters.put("service_type", 4);
            params = parameters.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * The sample rate is written as a string here but as an int in genParams; both come from
     * audioType.
     */
    private String genInitParams(String workspace, String debug_path) {
        String str = "";
        try {
            JSONObject object1 = new JSONObject();

            // token and appKey are read from the fields when this runs, so the decryption in the
            // constructor has to come first.
            object1.put("app_key", this.appKey);
            object1.put("token", this.token);
            object1.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            object1.put("device_id", Utils.getDeviceId());

            object1.put("workspace", workspace);
            object1.put("debug_path", debug_path);

            object1.put("sample_rate", audioType == 1 ? "8000" : "16000");
            object1.put("format", "pcm");
            str = object1.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i(TAG, "InsideUserContext: workspace=" + workspace + ", debug_path=" + debug_path);
        return str;
    }

    private String genDialogParams() {
        String params = "";
        try {
            JSONObject dialog_params = new JSONObject();
            params = dialog_params.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.i(TAG, "dialog params: " + params);
        return params;
    }


    @Override
    public void exChangResult(String lanFrom, String lanTo, int type) {
        // Ali asrService 会根据meta中的信息进行识别，无法进行动态修改
    }

    @Override
    public void initAsr(AudioFormat format) {
        // ali暂不支持选择其他模式
    }

    @Override
    public void onAsrResult(String Source, String target, boolean isFinal) {
    }

    @Override
    public void onAsrError(String error) {
        Log.d("翻译过程-->", "AliAsrService onAsrError-->" + error);

    }

    @Override
    public void refreshTokenAsyn(String token) {
        //暂不支持
    }

    /**
     * The array itself is queued, not a copy, so later writes by the caller into it would change
     * audio not yet consumed; the queue has no capacity bound, so put does not wait for space.
     */
    @Override
    public void sendAsrAudioData(byte[] data, boolean isFinal) {

        try {
            if (audioQue != null)
                audioQue.put(data);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    /**
     * Behaves exactly as the two-argument form.
     */
    @Override
    public void sendAsrAudioData(byte[] data, int state, boolean isFinal) {

        try {
            if (audioQue != null)
                audioQue.put(data);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onState(ResultState state) {
        switch (state) {
            case STOP:
            case CLOSE:
            case DISCONNECT:
                // Runs on the handler thread after any setup still pending; because release frees
                // the SDK instance, mInit is set false so the next START calls initNui again.
                mHandler.post(() -> {
                    if (nui_instance != null) {
                        nui_instance.stopDialog();
                        nui_instance.release();
                        mInit = false;
                        Log.d("翻译过程-->", "AliAsrService 停止翻译");
                    }
                });
                break;
            case RELEASE:
                // Clearing the listener here stops later recognition callbacks from being delivered.
                mHandler.post(() -> {
                    if (nui_instance != null)
                        nui_instance.release();
                    if (listener != null) {
                        listener = null;
                    }
                    Log.d("翻译过程-->", "AliAsrService release()");
                    // quitSafely lets tasks already queued finish; tasks posted afterwards, such
                    // as a later START, are not run.
                    mHandlerThread.quitSafely();
                });
                break;
            case START:
                // Does nothing when the constructor's setup failed, because nui_instance is still
                // null.
                mHandler.post(() -> {
                    if (nui_instance != null) {
                        // Example: after STOP, mInit is false, so the SDK is initialised again,
                        // with a new debug folder, before the dialog restarts.
                        if (!mInit) {
                            initNui();
                        }
                        if (listener != null)
                            listener.onState(ResultState.CONNECTED);
                        nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
                        Log.d("翻译过程-->", "AliAsrService 开始翻译了");
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onAsrResult(String source, byte[] target) {
    }

    @Override
    public void setListener(ResultListener listener) {
        // The listener must not be null, since get() is called on it; a listener whose get() is
        // not an SttResult is ignored without notice, and an accepted one is told START at once.
        if (listener.get() instanceof SttResult) {
            this.listener = listener;
            listener.onState(ResultState.START);
        }
    }

    @Override
    public void onNuiEventCallback(Constants.NuiEvent event, final int resultCode, final int arg2, KwsResult kwsResult, AsrResult asrResult) {
        Log.i(TAG, "event=" + event + " " + asrResult);
        // Read on every event, including events that leave it unchanged.
        AsrTimeBean save_asr = MMKVPreferencesUtils.INSTANCE.getParcelable(MMKVConstant.INSTANCE.getSAVE_ASR(), AsrTimeBean.class);
        if (event == Constants.NuiEvent.EVENT_ASR_RESULT) {
            // 本次ASR识别结果，结束本轮对话
            SttResult sttResult = new SttResult();
            // The text is taken from payload.result in the SDK's JSON result string; type 1 marks
            // it as final, and the saved AsrTimeBean gets the current time and has its initial
            // flag cleared, or a new bean is created.
            String text = JSONObject.parseObject(asrResult.asrResult).getJSONObject("payload").getString("result");
            sttResult.setSource(text);
            sttResult.setType(1);
            sttResult.setTarget("");
            if (listener != null)
                listener.onResult(sttResult);

            if (save_asr != null) {
                save_asr.setTime(System.currentTimeMillis());
                save_asr.setInitialData(false);
            } else
                save_asr = new AsrTimeBean(System.currentTimeMillis(), false);

            MMKVPreferencesUtils.INSTANCE.putParcelable(MMKVConstant.INSTANCE.getSAVE_ASR(), save_asr);
            Log.d("翻译过程-->", "AliAsrService onNuiEventCallback00 Source-->" + sttResult.getSource());
        } else if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
            // 本轮对话的中间结果
            SttResult sttResult = new SttResult();
            // Partial result: type 0 and no time saved, so only final texts update the stored
            // time.
            String text = JSONObject.parseObject(asrResult.asrResult).getJSONObject("payload").getString("result");
            sttResult.setSource(text);
            sttResult.setType(0);
            sttResult.setTarget("");
            if (listener != null)
                listener.onResult(sttResult);
            Log.d("翻译过程-->", "AliAsrService onNuiEventCallback11 Source-->" + sttResult.getSource());
        } else if (event == Constants.NuiEvent.EVENT_SENTENCE_END) {
            // 一句话结束

            SttResult sttResult = new SttResult();
            // Sentence end is handled like a final result: type 1, and the saved time is updated.
            String text = JSONObject.parseObject(asrResult.asrResult).getJSONObject("payload").getString("result");
            sttResult.setSource(text);
            sttResult.setType(1);
            sttResult.setTarget("");
            if (listener != null)
                listener.onResult(sttResult);
            if (save_asr != null) {
                save_asr.setTime(System.currentTimeMillis());
                save_asr.setInitialData(false);
            } else
                save_asr = new AsrTimeBean(System.currentTimeMillis(), false);
            MMKVPreferencesUtils.INSTANCE.putParcelable(MMKVConstant.INSTANCE.getSAVE_ASR(), save_asr);
            Log.d("翻译过程-->", "AliAsrService onNuiEventCallback22 Source-->" + sttResult.getSource());

        }
    }

    /**
     * May return fewer than len bytes when the queue runs dry partway through. Example: with len
     * 640 and queued chunks of 400 and 400 bytes, the first chunk gives 400, the second gives 240
     * and is kept with pendingOffset 240, and the call returns 640. The next call then starts with
     * that chunk's last 160 bytes.
     */
    @Override
    public int onNuiNeedAudioData(byte[] buffer, int len) {
        // Non-blocking: when no chunk is queued, 0 is returned and the SDK asks again later.
        // Fills up to len bytes from queued chunks; bytes left over from a chunk are kept for the
        // next call.
        int copied = 0;
        while (copied < len) {
            if (pendingAudio == null) {
                pendingAudio = audioQue.poll();
                pendingOffset = 0;
                if (pendingAudio == null)
                    break;
            }
            // n is bounded by both the space left in buffer and the bytes left in the current
            // chunk.
            int n = Math.min(len - copied, pendingAudio.length - pendingOffset);
            System.arraycopy(pendingAudio, pendingOffset, buffer, copied, n);
            copied += n;
            pendingOffset += n;
            if (pendingOffset >= pendingAudio.length)
                pendingAudio = null;
        }
        return copied;
    }

    /**
     * The remaining callbacks only log.
     */
    @Override
    public void onNuiAudioStateChanged(Constants.AudioState state) {
        Log.i(TAG, "onNuiAudioStateChanged " + state);
    }

    @Override
    public void onNuiAudioRMSChanged(float vol) {
        Log.i(TAG, "onNuiAudioRMSChanged vol " + vol);
    }

    @Override
    public void onNuiVprEventCallback(Constants.NuiVprEvent event) {
        Log.i(TAG, "onNuiVprEventCallback event " + event);
    }

}
