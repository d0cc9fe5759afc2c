/*
 * Wraps a set of network-backed translators (speech-to-speech, speech recognition, text,
 * text-to-speech, OCR and dictionary) behind the ITranslate interface and sends each call to
 * whichever of them exists. The constructor reads the supplier's server list and builds a
 * TranslationPayload for the kind named by the type string. It then asks a
 * RemoteTranslateDispatcher for the matching sub-translator; fields left null make the related
 * calls do nothing. All sub-translators share one set of result listeners held in this object,
 * registered after construction and again each time setResultListener swaps one in. getParams
 * returns something only after init has been called, and release ends the session by pushing
 * RELEASE and dropping listener references.
 */
package com.mirevel.baiguotong.modules.translate.translate;

import android.text.TextUtils;
import android.util.Log;

import com.mirevel.baiguotong.modules.translate.data.Channel;
import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.ServerInfo;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.TranslatorSupplier;
import com.mirevel.baiguotong.modules.translate.data.result.ITourStsResult;
import com.mirevel.baiguotong.modules.translate.data.result.OcrResult;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.StsResult;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult;
import com.mirevel.baiguotong.modules.translate.listener.NewOcrResultListener;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.record.IRecord;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IOcrTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IStsTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslateDispatcher;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITtsTranslate;
import com.mirevel.baiguotong.modules.translate.util.ResultListenerImpl;

import java.util.List;
import java.util.Map;

public class RemoteTranslator implements ITranslate {
    /**
     * Factory for the sub-translators, created per instance and used only inside the constructor.
     */
    private final ITranslateDispatcher dispatcher;
    /**
     * Sub-translators, each null unless the constructor's type and server list selected it; the
     * STS type fills asr, text and tts together from a multi-server list, or sts alone from a
     * single server.
     */
    private IStsTranslate stsTranslate;
    private ITextTranslate textTranslate;
    private ITtsTranslate ttsTranslate;
    private IAsrTranslate asrTranslate;
    private IOcrTranslate ocrTranslate;
    private ITextTranslate dictionaryTranslate;//词典
    private IOcrTranslate menuTranslate;//拍照翻译，菜单
    /**
     * Each listener starts as a fresh ResultListenerImpl, so setListeners has a non-null listener
     * to hand out before any caller supplies one; setResultListener replaces them one slot at a
     * time by result type.
     */
    private ResultListener<StsResult> _stsListener = new ResultListenerImpl<>();
    private ResultListener<StateResult> _stateListener = new ResultListenerImpl<>();
    ;
    private ResultListener<TextResult> _textListener = new ResultListenerImpl<>();
    ;
    private ResultListener<TtsResult> _ttsListener = new ResultListenerImpl<>();
    private ResultListener<SttResult> _sttListener = new ResultListenerImpl<>();
    private ResultListener<OcrResult> ocrListener = new ResultListenerImpl<>();
    /**
     * Starts as a NewOcrResultListener, and its result type comes from the offline model package,
     * distinct from the OcrResult used by ocrListener; setResultListener tells the two apart by
     * the runtime class of the result.
     */
    private ResultListener<com.mirevel.baiguotong.modules.offline.model.OcrResult> newOcrListener = new NewOcrResultListener();
    private ResultListener<ITourStsResult> iTourStsListener = new ResultListenerImpl<>();

    /**
     * Type string given to the constructor, kept because text2TextTranslate picks the dictionary
     * translator only when it equals DICTIONARY.
     */
    private final String _type;
    private static final String TAG = "RemoteTranslator";

    /**
     * Set only by init, not by the constructor, so getParams returns null until init runs.
     */
    private RequestParams params;

    /**
     * Nothing is built when the supplier is null or its server list is null or empty; then every
     * sub-translator stays null and setListeners is skipped. A type string matching no case builds
     * nothing either. Every payload gets the translator id, language pair, user id, service
     * context id and the server's protocol, host, port and uri, and a channel only when the
     * supplier string is non-empty.
     */
    public RemoteTranslator(RequestParams params, String translationId, String serviceContextId, TranslatorSupplier mTranslatorSupplier, String type) {
        String userId = params.getUsername();
        String from = params.getLanFrom();
        String to = params.getLanTo();
        this._type = type;
        dispatcher = new RemoteTranslateDispatcher();
        if (mTranslatorSupplier != null && mTranslatorSupplier.getServerInfoList() != null && mTranslatorSupplier.getServerInfoList().size() != 0) {
            List<ServerInfo> serverInfoList = mTranslatorSupplier.getServerInfoList();
            switch (type) {
                case "STS":
                    // With several servers each entry is sorted by ability id; for example ids 1,
                    // 3 and 2 give asr, text and tts translators while stsTranslate stays null, so
                    // start and stop then go to the ASR one. Entries with any other id are
                    // skipped, and a repeated id overwrites the translator built for the earlier
                    // entry.
                    if (serverInfoList.size() > 1) {//当AbilityId==1时为语音识别，当abilityId=3为文本翻译，2 语音合成
                        for (ServerInfo serverInfo : serverInfoList) {
                            if (serverInfo.getAbilityId().equals("1")) {
                                TranslationPayload asrTranslationPayload = new TranslationPayload();
                                asrTranslationPayload.setProtocol(serverInfo.getProtocol());
                                asrTranslationPayload.setTranslatorId(translationId);
                                asrTranslationPayload.setLanFrom(from);
                                asrTranslationPayload.setLanTo(to);
                                if (!TextUtils.isEmpty(serverInfo.getSupplier())) {
                                    asrTranslationPayload.setChannel(getChannel(serverInfo.getSupplier()));
                                }
                                asrTranslationPayload.setHost(serverInfo.getHost());
                                asrTranslationPayload.setPort(serverInfo.getPort());
                                asrTranslationPayload.setUserId(userId);
                                asrTranslationPayload.setServiceContextId(serviceContextId);
                                asrTranslationPayload.setUri(serverInfo.getUri());
                                // Each ASR, text or TTS entry gets its own payload built from that
                                // entry's host, port, protocol and uri, so the three services can
                                // point at different servers.
                                this.asrTranslate = dispatcher.getAsrTranslate(asrTranslationPayload);
                            } else if (serverInfo.getAbilityId().equals("3")) {
                                TranslationPayload textTranslationPayload = new TranslationPayload();
                                textTranslationPayload.setProtocol(serverInfo.getProtocol());
                                textTranslationPayload.setTranslatorId(translationId);
                                textTranslationPayload.setLanFrom(from);
                                textTranslationPayload.setLanTo(to);
                                if (!TextUtils.isEmpty(serverInfo.getSupplier())) {
                                    textTranslationPayload.setChannel(getChannel(serverInfo.getSupplier()));
                                }
                                textTranslationPayload.setHost(serverInfo.getHost());
                                textTranslationPayload.setPort(serverInfo.getPort());
                                textTranslationPayload.setUserId(userId);
                                textTranslationPayload.setServiceContextId(serviceContextId);
                                textTranslationPayload.setUri(serverInfo.getUri());
                                this.textTranslate = dispatcher.getTextTranslate(textTranslationPayload);
                            } else if (serverInfo.getAbilityId().equals("2")) {
                                TranslationPayload ttsTranslationPayload = new TranslationPayload();
                                ttsTranslationPayload.setTranslatorId(translationId);
                                ttsTranslationPayload.setLanFrom(from);
                                ttsTranslationPayload.setLanTo(to);
                                if (!TextUtils.isEmpty(serverInfo.getSupplier())) {
                                    ttsTranslationPayload.setChannel(getChannel(serverInfo.getSupplier()));
                                }
                                ttsTranslationPayload.setProtocol(serverInfo.getProtocol());
                                ttsTranslationPayload.setHost(serverInfo.getHost());
                                ttsTranslationPayload.setPort(serverInfo.getPort());
                                ttsTranslationPayload.setUserId(userId);
                                ttsTranslationPayload.setServiceContextId(serviceContextId);
                                ttsTranslationPayload.setUri(serverInfo.getUri());
                                this.ttsTranslate = dispatcher.getTtsTranslate(ttsTranslationPayload);
                            }
                        }
                    } else {
                        // A single server is treated as one combined speech-to-speech service, and
                        // its payload also carries the LX service name and the supplier's basic
                        // flag.
                        ServerInfo serverInfo = serverInfoList.get(0);
                        TranslationPayload stsTranslationPayload = new TranslationPayload();
                        stsTranslationPayload.setTranslatorId(translationId);
                        stsTranslationPayload.setProtocol(serverInfo.getProtocol());
                        stsTranslationPayload.setLanFrom(from);
                        stsTranslationPayload.setLanTo(to);
                        if (!TextUtils.isEmpty(serverInfo.getSupplier())) {
                            stsTranslationPayload.setChannel(getChannel(serverInfo.getSupplier()));
                        }
                        stsTranslationPayload.setProtocol(serverInfo.getProtocol());
                        stsTranslationPayload.setHost(serverInfo.getHost());
                        stsTranslationPayload.setPort(serverInfo.getPort());
                        stsTranslationPayload.setUserId(userId);
                        stsTranslationPayload.setServiceContextId(serviceContextId);
                        stsTranslationPayload.setUri(serverInfo.getUri());
                        // params.getLxService() must be non-null here, or name() throws during
                        // construction.
                        stsTranslationPayload.setLxService(params.getLxService().name());
                        stsTranslationPayload.setBasic(mTranslatorSupplier.isBasic());//true 基础版，false升级版
                        Log.d("翻译过程-->", "远程的sts=="+ mTranslatorSupplier.isBasic());
                        // Only this branch sets stsTranslate, so sound2TextTranslate and the sts
                        // half of start, stop and close act only for single-server STS instances.
                        this.stsTranslate = dispatcher.getStsTranslate(stsTranslationPayload);
                    }
                    break;
                case "TTS":
                    // This and the other single-service types use only the first server entry and
                    // ignore any further ones.
                    ServerInfo serverInfo = serverInfoList.get(0);
                    TranslationPayload ttsTranslationPayload = new TranslationPayload();
                    ttsTranslationPayload.setTranslatorId(translationId);
                    ttsTranslationPayload.setLanFrom(from);
                    ttsTranslationPayload.setLanTo(to);
                    ttsTranslationPayload.setServiceContextId(serviceContextId);
                    if (!TextUtils.isEmpty(serverInfo.getSupplier())) {
                        ttsTranslationPayload.setChannel(getChannel(serverInfo.getSupplier()));
                    }
                    ttsTranslationPayload.setProtocol(serverInfo.getProtocol());
                    ttsTranslationPayload.setHost(serverInfo.getHost());
                    ttsTranslationPayload.setPort(serverInfo.getPort());
                    ttsTranslationPayload.setUserId(userId);
                    ttsTranslationPayload.setUri(serverInfo.getUri());
                    this.ttsTranslate = dispatcher.getTtsTranslate(ttsTranslationPayload);
                    break;
                // ASR and STT build the same ASR translator; like the single-server STS path, this
                // payload also carries the LX service name.
                case "ASR":
                case "STT":
                    serverInfo = serverInfoList.get(0);
                    TranslationPayload asrTranslationPayload = new TranslationPayload();
                    asrTranslationPayload.setTranslatorId(translationId);
                    asrTranslationPayload.setLanFrom(from);
                    asrTranslationPayload.setLanTo(to);
                    if (!TextUtils.isEmpty(serverInfo.getSupplier())) {
                        asrTranslationPayload.setChannel(getChannel(serverInfo.getSupplier()));
                    }
                    asrTranslationPayload.setProtocol(serverInfo.getProtocol());
                    asrTranslationPayload.setHost(serverInfo.getHost());
                    asrTranslationPayload.setPort(serverInfo.getPort());
                    asrTranslationPayload.setUserId(userId);
                    asrTranslationPayload.setServiceContextId(serviceContextId);
                    asrTranslationPayload.setUri(serverInfo.getUri());
                    asrTranslationPayload.setLxService(params.getLxService().name());
                    this.asrTranslate = dispatcher.getAsrTranslate(asrTranslationPayload);
                    break;
                case "OCR":
                case "MENU"://将MENU用OCR的返回实现
                    serverInfo = serverInfoList.get(0);
                    TranslationPayload ocrTranslationPayload = new TranslationPayload();
                    ocrTranslationPayload.setTranslatorId(translationId);
                    ocrTranslationPayload.setLanFrom(from);
                    ocrTranslationPayload.setLanTo(to);
                    // Only the OCR and MENU payload carries the scene id from params.
                    ocrTranslationPayload.setmSceneId(params.getSceneId());
                    ocrTranslationPayload.setServiceContextId(serviceContextId);
                    if (!TextUtils.isEmpty(serverInfo.getSupplier())) {
                        ocrTranslationPayload.setChannel(getChannel(serverInfo.getSupplier()));
                    }
                    ocrTranslationPayload.setProtocol(serverInfo.getProtocol());
                    ocrTranslationPayload.setHost(serverInfo.getHost());
                    ocrTranslationPayload.setPort(serverInfo.getPort());
                    ocrTranslationPayload.setUserId(userId);
                    ocrTranslationPayload.setUri(serverInfo.getUri());
                    ocrTranslationPayload.setProtocol(serverInfo.getProtocol());
                    this.ocrTranslate = dispatcher.getOcrTranslate(ocrTranslationPayload);
                    break;
                case "TEXT":
                    serverInfo = serverInfoList.get(0);
                    TranslationPayload textTranslationPayload = new TranslationPayload();
                    textTranslationPayload.setTranslatorId(translationId);
                    textTranslationPayload.setLanFrom(from);
                    textTranslationPayload.setLanTo(to);
                    if (!TextUtils.isEmpty(serverInfo.getSupplier())) {
                        textTranslationPayload.setChannel(getChannel(serverInfo.getSupplier()));
                    }
                    textTranslationPayload.setProtocol(serverInfo.getProtocol());
                    textTranslationPayload.setHost(serverInfo.getHost());
                    textTranslationPayload.setPort(serverInfo.getPort());
                    textTranslationPayload.setUserId(userId);
                    textTranslationPayload.setUri(serverInfo.getUri());
                    textTranslationPayload.setServiceContextId(serviceContextId);
                    this.textTranslate = dispatcher.getTextTranslate(textTranslationPayload);
                    break;
                // Built through the dispatcher's dictionary factory and stored apart from
                // textTranslate so text2TextTranslate can choose it by type.
                case "DICTIONARY":
                    serverInfo = serverInfoList.get(0);
                    TranslationPayload dictionaryTranslationPayload = new TranslationPayload();
                    dictionaryTranslationPayload.setTranslatorId(translationId);
                    dictionaryTranslationPayload.setLanFrom(from);
                    dictionaryTranslationPayload.setLanTo(to);
                    if (!TextUtils.isEmpty(serverInfo.getSupplier())) {
                        dictionaryTranslationPayload.setChannel(getChannel(serverInfo.getSupplier()));
                    }
                    dictionaryTranslationPayload.setProtocol(serverInfo.getProtocol());
                    dictionaryTranslationPayload.setHost(serverInfo.getHost());
                    dictionaryTranslationPayload.setPort(serverInfo.getPort());
                    dictionaryTranslationPayload.setUserId(userId);
                    dictionaryTranslationPayload.setUri(serverInfo.getUri());
                    dictionaryTranslationPayload.setServiceContextId(serviceContextId);
                    this.dictionaryTranslate = dispatcher.getDictionaryTranslate(dictionaryTranslationPayload);
                    break;
            }
            // Registers the listeners on whichever translators were just built; reached only when
            // the server list was non-empty.
            setListeners();
        }
    }

    /**
     * Hands every current listener to each existing sub-translator through its setListener; only
     * the OCR translator also receives the two OCR listeners. Calling it again after a slot is
     * replaced re-sends the whole set, including the new listener.
     */
    private void setListeners() {
        if (this.asrTranslate != null) {
            this.asrTranslate.setListener(this._stsListener);
            this.asrTranslate.setListener(this._stateListener);
            this.asrTranslate.setListener(this._textListener);
            this.asrTranslate.setListener(this._ttsListener);
            this.asrTranslate.setListener(this._sttListener);
            this.asrTranslate.setListener(iTourStsListener);
            Log.i("RemoteTranslator", "setListeners: " + _sttListener);
        }

        if (this.ttsTranslate != null) {
            this.ttsTranslate.setListener(this._stsListener);
            this.ttsTranslate.setListener(this._stateListener);
            this.ttsTranslate.setListener(this._textListener);
            Log.e("返回结果", "_ttsListener 初始化了");
            this.ttsTranslate.setListener(this._ttsListener);
            this.ttsTranslate.setListener(this._sttListener);
            this.ttsTranslate.setListener(iTourStsListener);
        }

        if (this.stsTranslate != null) {
            this.stsTranslate.setListener(this._stsListener);
            this.stsTranslate.setListener(this._stateListener);
            this.stsTranslate.setListener(this._textListener);
            this.stsTranslate.setListener(this._ttsListener);
            this.stsTranslate.setListener(this._sttListener);
            this.stsTranslate.setListener(iTourStsListener);
        }

        if (this.textTranslate != null) {
            this.textTranslate.setListener(this._stsListener);
            this.textTranslate.setListener(this._stateListener);
            this.textTranslate.setListener(this._textListener);
            this.textTranslate.setListener(this._ttsListener);
            this.textTranslate.setListener(this._sttListener);
            this.textTranslate.setListener(iTourStsListener);
        }

        if (this.ocrTranslate != null) {
            this.ocrTranslate.setListener(this._stsListener);
            this.ocrTranslate.setListener(this._stateListener);
            this.ocrTranslate.setListener(this._textListener);
            this.ocrTranslate.setListener(this._ttsListener);
            this.ocrTranslate.setListener(this._sttListener);
            this.ocrTranslate.setListener(ocrListener);
            this.ocrTranslate.setListener(newOcrListener);
            this.ocrTranslate.setListener(iTourStsListener);
        }
        if (this.dictionaryTranslate != null) {
            this.dictionaryTranslate.setListener(this._stsListener);
            this.dictionaryTranslate.setListener(this._stateListener);
            this.dictionaryTranslate.setListener(this._textListener);
            this.dictionaryTranslate.setListener(this._ttsListener);
            this.dictionaryTranslate.setListener(this._sttListener);
            this.dictionaryTranslate.setListener(iTourStsListener);
        }
    }

    /**
     * Feeds audio to the combined speech-to-speech translator only; the call does nothing when the
     * instance was built with separate ASR, text and TTS services.
     */
    public void sound2TextTranslate(byte[] _audioData, boolean isReset) {
        if (this.stsTranslate == null) {
            return;
        }
        this.stsTranslate.onTranslate(_audioData, isReset);
    }

    /**
     * Passes the image path and extra parameters straight to the OCR translator, which serves both
     * OCR and MENU types; no-op for every other type.
     */
    @Override
    public void ocrTranslate(String filePath, Map<String, String> params) {
        if (this.ocrTranslate == null) {
            return;
        }

        Log.d("OCR翻译", "ocrTranslate-->file" + filePath + ";;params==" + params);

        this.ocrTranslate.ocrTranslate(filePath, params);

    }

    /**
     * Unlike sound2TextTranslate, sends the chunk to both the combined translator and the ASR
     * translator when present, so an STS instance built from a multi-server list still receives
     * audio through its ASR service.
     */
    public void sound2SoundTranslate(byte[] audioData, boolean isEnd) {
        if (this.stsTranslate != null) {
            this.stsTranslate.onTranslate(audioData, isEnd);
        }
        if (this.asrTranslate != null) {
            this.asrTranslate.sendAsrAudioData(audioData, isEnd);
        }
    }

    /**
     * Same routing as the overload above, also passing silenceTS through to whichever translators
     * exist.
     */
    public void sound2SoundTranslate(byte[] audioData, int silenceTS, boolean isEnd) {
        if (this.stsTranslate != null) {
            this.stsTranslate.onTranslate(audioData, silenceTS, isEnd);
        }
        if (this.asrTranslate != null) {
            this.asrTranslate.sendAsrAudioData(audioData, silenceTS, isEnd);
        }
    }

    /**
     * Returns early only when both the text and dictionary translators are null. Otherwise the
     * stored type decides: DICTIONARY goes to the dictionary translator, any other type to
     * textTranslate. The third argument passed on is true on every call.
     */
    public void text2TextTranslate(String text, String sourceID) {
        Log.d("语言", "AAA;;_type=="+_type);
        if (this.textTranslate == null) {
            if (this.dictionaryTranslate == null) {
                return;
            }
        }
        if (_type.equals("DICTIONARY")) {
            Log.d("语言", "BBB");
            this.dictionaryTranslate.textTranslate(text, sourceID, true);
        }else{
            this.textTranslate.textTranslate(text, sourceID, true);
        }

    }

    /**
     * Synthesizes speech with no source id, passing null as the first argument of translateTTS.
     */
    public void text2SoundTranslate(String text, String lan) {
        if (this.ttsTranslate == null) {
            Log.i("RemoteTranslator", "text2SoundTranslate: ttsTranslate = " + this.ttsTranslate);
            return;
        }
        Log.i("翻译过程", "text2SoundTranslate: lanCode = " + lan);
        this.ttsTranslate.translateTTS(null, text, lan);
    }

    /**
     * Same as the overload above, but passes sourceID as the first argument of translateTTS.
     */
    public void text2SoundTranslate(String text, String lan, String sourceID) {
        if (this.ttsTranslate == null) {
            Log.d("playAudio", "合成----null");
            Log.i("RemoteTranslator", "text2SoundTranslate: ttsTranslate = " + this.ttsTranslate);
            return;
        }
        Log.i("翻译过程", "text2SoundTranslate: lanCode = " + lan);
        Log.d("playAudio", "合成----开始--sourceID="+sourceID);
        this.ttsTranslate.translateTTS(sourceID, text, lan);
    }

    /**
     * Forwards uid, text, language, user id and voice name unchanged; like the other overloads it
     * is a no-op without a TTS translator.
     */
    @Override
    public void text2SoundTranslate(String uid, String text, String lan, String userId, String voiceName) {
        if (this.ttsTranslate == null) {
            Log.d("playAudio", "合成----null");
            Log.i("RemoteTranslator", "text2SoundTranslate: ttsTranslate = " + this.ttsTranslate);
            return;
        }
        this.ttsTranslate.translateTTS(uid, text, lan, userId, voiceName);
    }

    /**
     * Sends STOP to the combined translator if present, otherwise to the ASR translator; TTS,
     * text, OCR and dictionary translators get no state change.
     */
    public void stop() {
        if (this.stsTranslate != null) {
            this.stsTranslate.onState(ResultState.STOP);
        } else if (this.asrTranslate != null) {
            this.asrTranslate.onState(ResultState.STOP);
        }
    }

    /**
     * Mirrors stop with START, using the same preference for the combined translator over the ASR
     * one.
     */
    public void start() {
        if (this.stsTranslate != null) {
            this.stsTranslate.onState(ResultState.START);
            Log.d("翻译结果", "--start开始BBB1--");
        } else if (this.asrTranslate != null) {
            this.asrTranslate.onState(ResultState.START);
            Log.d("翻译结果", "--start开始BBB2--");
        }
    }

    /**
     * CLOSE is sent only when no TTS translator exists; an STS instance built from a multi-server
     * list has one, so close sends nothing for it.
     */
    @Override
    public void close(String... sourceID) {
        if (this.ttsTranslate == null) {
            if (this.stsTranslate != null) {
                this.stsTranslate.onState(ResultState.CLOSE);
            } else if (this.asrTranslate != null) {
                this.asrTranslate.onState(ResultState.CLOSE);
            }
        }

    }

    @Override
    public void disConnect() {

    }

    @Override
    public void connect() {

    }

    /**
     * Reports false on every call.
     */
    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public void reconnect() {

    }

    @Override
    public void reconnect(boolean reOldGroupKey) {

    }

    @Override
    public void perMinute() {

    }

    /**
     * Keeps the params for getParams; the sub-translators were already configured from the
     * constructor's own params argument.
     */
    @Override
    public void init(RequestParams params) {
        Log.d("初始化-->", "RemoteTranslator-->");
        this.params = params;
    }

    /**
     * Ignores a null listener or one whose get() returns null. The runtime class of the sample
     * result picks the slot and the first matching check wins, so a result class that is both a
     * StsResult and a TtsResult fills only the STS slot. A result matching no check changes no
     * slot, yet setListeners still runs.
     */
    @Override
    public void setResultListener(ResultListener listener) {
        if (listener == null || listener.get() == null) {
            return;
        }
        //listener是什么类型，就设置相应的监听
        if (listener.get() instanceof StsResult) {
            _stsListener = listener;
        } else if (listener.get() instanceof TtsResult) {
            _ttsListener = listener;
        } else if (listener.get() instanceof SttResult) {
            _sttListener = listener;
        } else if (listener.get() instanceof TextResult) {
            _textListener = listener;
        } else if (listener.get() instanceof StateResult) {
            _stateListener = listener;
        } else if (listener.get() instanceof OcrResult) {
            ocrListener = listener;
        } else if (listener.get() instanceof ITourStsResult) {
            iTourStsListener = listener;
        } else if (listener.get() instanceof com.mirevel.baiguotong.modules.offline.model.OcrResult) {
            newOcrListener = listener;
        }
        // Re-registers the whole listener set on every sub-translator so the replaced slot reaches
        // them.
        setListeners();
    }

    /**
     * Sends RELEASE to the ASR and combined translators and to the iTour listener, then nulls the
     * iTour, state, STS, text and TTS listener references.
     */
    @Override
    public void release() {
        Log.i(TAG, "release: ");
        if (this.asrTranslate != null) {
            asrTranslate.onState(ResultState.RELEASE);
        }
        if (this.stsTranslate != null) {
            stsTranslate.onState(ResultState.RELEASE);
        }
        // RELEASE reaches the iTour listener before its reference is cleared just below; swapping
        // these steps would drop the notification.
        if (iTourStsListener != null) {
            iTourStsListener.onState(ResultState.RELEASE);
        }
        if (iTourStsListener != null) {
            iTourStsListener = null;
        }
        if (_stateListener != null) {
            _stateListener = null;
        }
        if (_stsListener != null) {
            _stsListener = null;
        }
        if (_textListener != null) {
            _textListener = null;
        }
        if (_ttsListener != null) {
            _ttsListener = null;
        }
    }

    @Override
    public void updateBilling(BillingStatus billingStatus) {

    }

    @Override
    public void setRecord(IRecord recorder) {

    }

    @Override
    public RequestParams getParams() {
        return this.params;
    }

    /**
     * Forwards the new language pair and isGridGroup flag to the STS, ASR, text and dictionary
     * translators; TTS takes its language on each translateTTS call instead.
     */
    @Override
    public void exChangLan(String lanFrom, final String lanTo, int isGridGroup) {
        if (stsTranslate != null) {
            stsTranslate.exChangResult(lanFrom, lanTo, isGridGroup);
        }
        if (asrTranslate != null) {
            Log.d("翻译过程", "切换语言-->lanFrom=" + lanFrom + ";;lanTo=" + lanTo);
            asrTranslate.exChangResult(lanFrom, lanTo, isGridGroup);
        }
        if (textTranslate != null) {
            Log.d("翻译过程", "切换语言-->lanFrom=" + lanFrom + ";;lanTo=" + lanTo);
            textTranslate.exChangResult(lanFrom, lanTo, isGridGroup);
        }
        if (dictionaryTranslate != null) {
            dictionaryTranslate.exChangResult(lanFrom, lanTo, isGridGroup);
        }
    }

    //根据字符匹配相应的提供厂商
    private Channel getChannel(String supplier) {
        // Matches case-sensitively: Google gives Channel.Google, Microsoft gives Channel.MS, Baidu
        // gives Channel.Baidu, and anything else, such as google in lower case, yields null, which
        // is then stored as the payload's channel.
        switch (supplier) {
            case "Google":
                return Channel.Google;
            case "Microsoft":
                return Channel.MS;
            case "Baidu":
                return Channel.Baidu;
            default:
                return null;
        }
    }
}
