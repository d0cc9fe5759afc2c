/*
 * Translates text through an HTTP POST to a machine translation web API, using access credentials
 * that arrive RSA-encrypted and Base64-encoded in the payload metadata. textTranslate builds the
 * request from the current language pair and runs it on the shared ExecutorUtils pool. It reports
 * a TextResult carrying the same id to the registered listener, and any failure yields a result
 * with a null target. exChangResult replaces the language pair used by later requests.
 */
package com.mirevel.baiguotong.modules.translate.translate.translates;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mirevel.baiguotong.app.BaiGuoTongApplication;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.modules.translate.util.Sender;
import com.mirevel.baiguotong.utils.ExecutorUtils;
import com.mirevel.baiguotong.utils.RASUtils;

import it.sauronsoftware.base64.Base64;

import java.security.PrivateKey;

public class AliTextService implements ITextTranslate {

    private final String TAG = "AliTextService";
    private final String url = "https://mt.cn-hangzhou.aliyuncs.com/api/translate/web/general";
    private ResultListener<TextResult> _listener;
    /**
     * The constructor replaces these defaults with the payload's languages.
     */
    private String fromLan = "en", toLan = "zh";
    private JSONObject jsonObject;
    private String accessKeyId;
    private String accessKeySecret;

    public AliTextService(TranslationPayload payload) {
        fromLan = payload.getLanFrom();
        toLan = payload.getLanTo();
        // Unlike the decryption below, a failure here is not caught and propagates out of the
        // constructor.
        JSONObject metaInfo = JSON.parseObject(payload.getMetaData());
        accessKeyId = metaInfo.getString("accessKeyId");
        accessKeySecret = metaInfo.getString("accessKeySecret");
        // Decryption failures are only logged, which leaves the raw metadata values in place as
        // credentials.
        try {
            PrivateKey privateKey = RASUtils.loadPrivateKey(BaiGuoTongApplication.getInstance().getResources().getAssets().open("pkcs8_rsa_private_key.pem"));
            accessKeyId = new String(RASUtils.decryptData(Base64.decode(accessKeyId.getBytes()), privateKey));
            accessKeySecret = new String(RASUtils.decryptData(Base64.decode(accessKeySecret.getBytes()), privateKey));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The task reads fromLan and toLan when it runs, so an exChangResult made before then applies
     * to this request; results reach the listener on a worker thread.
     */
    @Override
    public void textTranslate(String Source, String id, Boolean flag) {
        ExecutorUtils.getInstance().execute(() -> {

            JSONObject job = new JSONObject();
            job.put("FormatType", "text");
            job.put("SourceLanguage", fromLan);
            job.put("TargetLanguage", toLan);
            job.put("Scene", "general");
            job.put("SourceText", Source);

            String result = Sender.sendPost(this.url, job.toJSONString(), accessKeyId, accessKeySecret);

            Log.d(TAG, "textTranslate: " + result);

            // Any failure, such as a null response or one without Data, falls into the catch.
            try {
                JSONObject jsonObject = JSONObject.parseObject(result);
                JSONObject data = jsonObject.getJSONObject("Data");

                String target = data.getString("Translated");

                Log.d(TAG, "textTranslate: " + Source + " " + target);

                TextResult textResult = new TextResult();
                textResult.setDictionary(false);
                textResult.setId(id);
                textResult.setSource(Source);
                textResult.setTarget(target);
                if (_listener != null) {
                    _listener.onResult(textResult);
                }
            } catch (Exception e) {
                // The error result keeps id and source so that the receiver can match it to its
                // request; only target is null.
                e.printStackTrace();
                TextResult textResult = new TextResult();
                textResult.setDictionary(false);
                textResult.setId(id);
                textResult.setSource(Source);
                textResult.setTarget(null);
                if (_listener != null) {
                    _listener.onResult(textResult);
                }
            }
        });

    }

    @Override
    public void setListener(ResultListener textListener) {
        // The same filter as the recognizer uses: the listener must be non-null and its get() must
        // be a TextResult, otherwise it is ignored.
        if (textListener.get() instanceof TextResult)
            this._listener = textListener;
    }

    @Override
    public void autoTextTranslate(String text, String uiLanFrom, String uiLanTo, String id, Boolean flag) {

    }

    /**
     * Only the pair is stored, as given and with no validation.
     */
    @Override
    public void exChangResult(String uiLanFrom, String uiLanTo, int type) {
        this.fromLan = uiLanFrom;
        this.toLan = uiLanTo;
    }

    @Override
    public void refreshTokenAsyn(String token) {
    }

}
