/*
 * Synthesizes speech through the Microsoft text-to-speech REST endpoint of the region named in the
 * payload metadata, and delivers the raw audio bytes as a TtsResult. translateTTS builds an SSML
 * document on an executor thread and passes it to doWork. doWork checks the token's age, posts the
 * SSML over HttpsURLConnection and reads the whole reply into m_result. The token is renewed
 * through TokenManage when it is empty, older than ten minutes, or after a non-200 reply. ttsSSML
 * runs doWork on a new thread and joins it, so its caller blocks until the request ends.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.modules.player.tts.Voice;
import com.mirevel.baiguotong.modules.translate.authentication.TokenManage;
import com.mirevel.baiguotong.modules.translate.data.EGender;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITtsTranslate;
import com.mirevel.baiguotong.utils.ExecutorUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Arrays;

import javax.net.ssl.HttpsURLConnection;

public class MicrosoftTtsService implements ITtsTranslate {
    /**
     * doWork skips delivery while this is null, so audio fetched before setListener is dropped.
     */
    private ResultListener<TtsResult> ttsListener;
    private static final String s_contentType = "application/ssml+xml";
    /**
     * Raw 16 kHz, 16-bit mono PCM has no header, so TtsResult targets are bare samples.
     */
    private static final String m_outputFormat = "raw-16khz-16bit-mono-pcm";
    private final String TAG = "MicrosoftTtsService";
    /**
     * The constructor matches the metadata area against this list and stores the outcome in
     * neural.
     */
    private final String[] neuralArea = new String[]{
            "australiaeast",
            "canadacentral",
            "eastus",
            "centralindia",
            "southcentralus",
            "southeastasia",
            "uksouth",
            "westeurope",
            "westus2",
    };
    private final EGender gender = EGender.Female;
    private boolean neural = false;

    private String _from;
    private String _to;
    private final String _area;
    private String _token;
    private final String _translateId;
    private byte[] m_result;
    /**
     * Marks the start of each request and is used only in the elapsed-time log; _time, declared
     * below, tracks the age of the token.
     */
    private long time;

    /**
     * Reads token and area from the metadata JSON. The area also becomes part of the host name, so
     * area westeurope gives westeurope.tts.speech.microsoft.com.
     */
    public MicrosoftTtsService(TranslationPayload payload) {
        Log.d("翻译过程-->", "MicrosoftTtsService 初始化");
        _from = payload.getLanFrom();
        _from = "en-US";
        _to = payload.getLanTo();
        JSONObject medata = JSON.parseObject(payload.getMetaData());
        _token = medata.getString("token");
        _area = medata.getString("area");

        neural = Arrays.asList(neuralArea).contains(_area);
        _translateId = payload.getTranslatorId();
        _time = System.currentTimeMillis();
    }

    /**
     * Ignores its argument and asks TokenManage for a TTS token for this translator id. doWork
     * treats an empty result as a failed refresh.
     */
    @Override
    public void refreshToken(String token) {
        _token = TokenManage.refreshToken(_translateId, TokenManage.AbilityTTS);
    }

    /**
     * The token counts as stale once this is more than 600000 ms in the past.
     */
    private long _time;

    /**
     * Starts a thread and joins it at once, so the call blocks until doWork returns. An exception
     * from start or join is only printed.
     */
    public void ttsSSML(final String source, final String ssml) {
        Thread audiothread = new Thread(() -> doWork(source, ssml));
        try {
            audiothread.start();
            audiothread.join();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void doWork(final String source, final String ssml) {
        //检查token是否有效
        if (TextUtils.isEmpty(_token) || System.currentTimeMillis() - _time > 10 * 60 * 1000) {
            refreshToken("");
            _time = System.currentTimeMillis();
            //更新失败直接跳过
            if (TextUtils.isEmpty(_token)) {
                return;
            }
        }
        HttpsURLConnection con = null;
        try {
            time = System.currentTimeMillis();

            final String server = "https://" + _area + ".tts.speech.microsoft.com/cognitiveservices/v1";
            URL url = new URL(server);
            con = (HttpsURLConnection) url.openConnection();
            con.setDoInput(true);
            con.setDoOutput(true);
            con.setConnectTimeout(5000);
            con.setReadTimeout(15000);
            con.setRequestMethod("POST");
            con.setRequestProperty("Accept-Encoding", "");
            con.setRequestProperty("Content-Type", s_contentType);
            con.setRequestProperty("X-MICROSOFT-OutputFormat", m_outputFormat);
            con.setRequestProperty("Authorization", "Bearer " + _token);
            con.setRequestProperty("X-Search-AppId", "YOUR_SEARCH_APP_ID");
            con.setRequestProperty("X-Search-ClientID", "YOUR_SEARCH_CLIENT_ID");
            con.setRequestProperty("User-Agent", "TTSAndroid");
            con.setRequestProperty("Accept", "*/*");
            // The body length is counted in bytes, not characters, so text outside ASCII makes
            // content-length larger than the SSML's character count.
            byte[] buffer = ssml.getBytes();
            con.setRequestProperty("content-length", String.valueOf(buffer.length));
            con.connect();

            OutputStream out = con.getOutputStream();
            out.write(buffer);
            out.close();
            int resp = con.getResponseCode();
            if (resp == 200) {
                InputStream inputStream = con.getInputStream();
                ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
                byte[] temp = new byte[1024];
                // Copies the reply in 1024-byte chunks and stops once read returns a count of zero
                // or less.
                int count = inputStream.read(temp);
                while (count > 0) {
                    bytestream.write(temp, 0, count);
                    count = inputStream.read(temp);
                }
                inputStream.close();
                m_result = bytestream.toByteArray();
                if (ttsListener != null) {
                    TtsResult ttsResult = new TtsResult();
                    ttsResult.setSource(source);
                    ttsResult.setTarget(m_result);
                    ttsListener.onResult(ttsResult);
                    Log.d("翻译过程-->", TAG + "-->source==" + source + ";;m_result==" + m_result.toString());
                    Log.d("翻译过程-->", TAG + " 返回的是-->TtsResult监听");
                }
                Log.i("Mic消耗时间", "doWork: " + (System.currentTimeMillis() - time));
            } else {
                // A non-200 reply clears the result and fetches a new token at once, so the next
                // request uses it; _time is not reset here.
                Log.i(TAG, "doWork: " + resp + " content " + con.getResponseMessage());
                m_result = null;
                refreshToken("");
            }

        } catch (Exception e) {
            m_result = null;
            e.printStackTrace();
            Log.e("翻译过程-->", TAG + " doWork: error= " + e.getMessage());
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }


    @Override
    public void translateTTS(String id, String source, String dir, String lanTo, String voiceName) {

    }

    /**
     * Returns an empty array at once, and the audio arrives later through ttsListener from the
     * executor thread. text and lanTo are only logged; the voice follows _to as set at
     * construction.
     */
    @Override
    public byte[] translateTTS(String source, String text, String lanTo) {
        Log.d("翻译过程-->", TAG + " 开始翻译source-->" + source + ";;text-->" + text + ";;lanTo-->" + lanTo);

        ExecutorUtils.getInstance().execute(() -> {
            Voice voice = languageSetting(_to);

            String ssmlStart = "<speak version='1.0' xml:lang='" + voice.lang + "'>"
                    + "<voice xml:lang='" + voice.lang + "' xml:gender='" + voice.gender + "'";


            String ssmlVoice = ">";

            // With _to fr-FR and a stored style S, the name attribute becomes 'Microsoft Server
            // Speech Text to Speech Voice (fr-FR, S)'.
            if (_to.length() > 0) {
                ssmlVoice = " name='" + voice.voiceName + "'>";
            }
            // the text is placed inside SSML markup, so it has to be escaped
            String ssmlText = source == null ? null : TextUtils.htmlEncode(source);
            String ssmlEnd = "</voice></speak>";
            doWork(source, ssmlStart + ssmlVoice + ssmlText + ssmlEnd);
            Log.d(TAG, "translateTTS: " + ssmlStart + ssmlVoice + ssmlText + ssmlEnd);
            Log.d("翻译过程-->", TAG + " translateTTS-->" + ssmlStart + ssmlVoice + ssmlText + ssmlEnd);

        });

        return new byte[0];
    }

    @Override
    public void controlSpeaker(Boolean isEnable) {

    }

    @Override
    public void releaseTranslator() {

    }

    @Override
    public void setListener(ResultListener listener) {
        if (listener.get() instanceof TtsResult) {
            ttsListener = listener;
        }
    }


    /**
     * Formats the full voice name from a language code and a style, for example (de-DE, S) for
     * style S.
     */
    private String getVoiceType(String toLan, String modeStyle) {
        return String.format("Microsoft Server Speech Text to Speech Voice (%1s, %2s)", toLan, modeStyle);
    }

    /**
     * de-DE gets a female voice and every other language a male one. The style part of the voice
     * name comes from the stored TYPE_MICR_STS setting.
     */
    private Voice languageSetting(String mToLan) {
        String strVoiceType = getVoiceType(mToLan, MMKVPreferencesUtils.INSTANCE.getString(MMKVConstant.INSTANCE.getTYPE_MICR_STS()));
        Log.d("language", mToLan);
        if ("de-DE".equals(mToLan)) {
            return new Voice(mToLan, strVoiceType, Voice.Gender.Female, false);
        }
        return new Voice(mToLan, strVoiceType, Voice.Gender.Male, false);


    }


}
