/*
 * Asks a remote endpoint to synthesize speech for a text and passes the returned audio bytes to a
 * listener. translateTTS builds form fields from the TranslationPayload, including a fixed format
 * and a gender taken from user settings. It posts asynchronously and returns null at once, so
 * audio arrives only through the TtsResult listener. A body of 300 bytes or less is treated as a
 * failure. setListener accepts both TtsResult and StateResult listeners, and tells the first state
 * listener at once that initialization succeeded.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.util.Log;

import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITtsTranslate;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

public class RemoteTtsService implements ITtsTranslate {
    private static final String TAG = RemoteTtsService.class.getName();
    /**
     * Receives synthesized audio or the error "2"; set only when the listener's sample value is a
     * TtsResult.
     */
    private ResultListener<TtsResult> _listener;

    /**
     * Holds the first StateResult listener only; later ones are ignored.
     */
    private ResultListener<StateResult> _stateListener;

    private final TranslationPayload _payload;

    public RemoteTtsService(TranslationPayload payload) {
        _payload = payload;
        Log.e("翻译过程", "RemoteTtsService 初始化了");

    }

    @Override
    public byte[] translateTTS(String sourceID, String sourceAudio, String targetAudioFormat) {

        Log.e("翻译过程", "RemoteTtsService 开始合成--");


        Map<String, String> map = new HashMap<>();
        map.put("lanTo",_payload.getLanTo());
        map.put("userId",_payload.getUserId());
        map.put("text",sourceAudio);
        map.put("translatorId",_payload.getTranslatorId());
        map.put("serviceContextId",_payload.getServiceContextId());
        // The format is always "2" whatever targetAudioFormat is; targetAudioFormat is only copied
        // into the result's code.
        map.put("format","2");
        // "Male" is sent only when settings exist and isGender() is false, so missing settings
        // give "Female".
        if (UserSettingsUtil.getInstance().getUserSettings() != null && !UserSettingsUtil.getInstance().getUserSettings().isGender()) {
            map.put("gender","Male");
        } else {
            map.put("gender","Female");
        }

        Log.i(TAG, "RemoteTtsService start ttsTranslate : " + sourceAudio+"  --lanTo= "+_payload.getLanTo()+" --code ="+targetAudioFormat);
        Log.d("playAudio","合成----translateTTS--sourceID="+sourceID);
        OkHttpClientManager.getInstance()._postAsynBodyResponse(_payload.getProtocol()+"://"+_payload.getHost()+":"+_payload.getPort()+_payload.getUri(),
                map, new OkHttpClientManager.ResponseCallback() {
                    @Override
                    public void onResponse(Response response) {
                        if (response != null) {
                            try {
                                // Reading the body consumes it. An IOException here is logged
                                // and reported to the listener as an error.
                                byte[] data = response.body().bytes();
                                Log.d("面对面对话","data.length===" + data.length);
                                // The size check stands for success: a 300-byte body becomes error
                                // "2", while a 301-byte body is delivered as audio.
                                if (data.length > 300) {

                                    try {
                                        Log.e("翻译过程", "RemoteTtsService 合成成功--" + data.length+";;text==>"+sourceAudio);
                                        if (_listener != null) {
                                            TtsResult ttsResult = new TtsResult();
                                            ttsResult.setSource(sourceID);
                                            ttsResult.setText(sourceAudio);
                                            ttsResult.setCode(targetAudioFormat);
                                            ttsResult.setTarget(data);
                                            _listener.onResult(ttsResult);
                                        }
                                    }catch (Exception e){
                                        Log.i(TAG, "onResponse:e01 合成失败="+e.getMessage()+";;text==>"+sourceAudio);
                                        _listener.onError("2");
                                    }
                                } else {
                                    // 音频数据过短，当作失败处理
                                    Log.i(TAG, "开始合成但是音频文件长度不够---当作失败处理通常是翻译语言不对");
                                    if (_listener != null) {
                                        _listener.onError("2");
                                    }
                                }
                            } catch (IOException e) {
                                Log.i(TAG, "onResponse:e02 合成失败="+e.getMessage()+";;text==>"+sourceAudio);
                                e.printStackTrace();
                                if (_listener != null) {
                                    _listener.onError("2");
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        if (_listener != null) {
                            _listener.onError("2");
                        }
                        Log.i(TAG, "onResponse:e03 合成失败="+e.getMessage()+";;text==>"+sourceAudio);
                    }
                });
           // Runs before the request completes, so callers must take the audio from the listener
           // and not from this return value.
           return null;
    }

    @Override
    public void translateTTS(String id, String source, String dir, String lanTo, String voiceName) {

    }

    @Override
    public void setListener(ResultListener listener) {
        // A listener matching neither type is silently ignored.
        if (listener.get() instanceof TtsResult) {
            _listener = listener;
        }

        if (listener.get() instanceof StateResult) {
            if (_stateListener == null) {
                _stateListener = listener;
                // The state listener is notified at once, since this service has nothing to set up
                // before requests.
                _stateListener.onState(ResultState.INITIALIZED_SUCCESS);
            }
        }

    }

    @Override
    public void releaseTranslator() {
    }

    /**
     * 根据格式编号返回对应的音频格式名称
     * @param format
     * @return
     */
    public static String getTTSFormat(Integer format) {
        String result = "";
        // The switch unboxes format, so it must not be null; for example 4 and 5 both give the
        // RIFF 16 kHz name, and any unlisted value such as 0 or 1 gives the 8 kHz mu-law name.
        switch (format) {
            case 2:
                result = RemoteTtsService.Raw16Khz16BitMonoPcm;
                break;
            case 3:
                result = RemoteTtsService.Raw8Khz16BitMonoPcm;
                break;
            case 4:
            case 5:
                result = RemoteTtsService.Riff16Khz16BitMonoPcm;
                break;
            case 6:
                result = RemoteTtsService.Audio16khz32kbitratemonomp3;
                break;
            default:
                result = RemoteTtsService.Raw8Khz8BitMonoMULaw;
                break;
        }
        return result;
    }

    /**
     * Audio format names that getTTSFormat returns for its numeric codes.
     */
    public static final String Raw8Khz8BitMonoMULaw = "raw-8khz-8bit-mono-mulaw";

    public static final String Audio16khz32kbitratemonomp3 = "audio-16khz-32kbitrate-mono-mp3";

    public static final String Raw16Khz16BitMonoPcm = "raw-16khz-16bit-mono-pcm";

    public static final String Riff8Khz8BitMonoMULaw = "riff-16khz-16bit-mono-pcm";

    public static final String Raw8Khz16BitMonoPcm = "raw-8khz-16bit-mono-pcm";

    public static final String Riff16Khz16BitMonoPcm = "riff-16khz-16bit-mono-pcm";

    @Override
    public void controlSpeaker(Boolean boolea) {

    }

    @Override
    public void refreshToken(String token) {

    }
}
