/*
 * Routes speech, text, OCR and text-to-speech requests to translator services chosen from a
 * TranslatorSupplier's provider list, and keeps the services' access tokens fresh. The constructor
 * runs dispatchTranslate. For a single provider it builds one service, picked by ability id. In
 * compose mode it combines a speech recogniser with text translators, and adds remote text and
 * speech services when the supplier type is "ASRTEXTTTS". setListeners then wires result
 * listeners, either directly or through setComposeListener, whose wrappers turn each recognition
 * into StsResult objects, start the text translation and share one sentence id in
 * translateSourceId. Each token refresh is a Runnable on a Handler that re-posts itself until
 * stop, close or release drops the Handler.
 */
package com.mirevel.baiguotong.modules.translate.translate;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage;
import com.mirevel.baiguotong.modules.translate.authentication.TokenManage;
import com.mirevel.baiguotong.modules.translate.authentication.listener.IRefreshTokenListener;
import com.mirevel.baiguotong.modules.translate.data.Channel;
import com.mirevel.baiguotong.modules.translate.data.Provider;
import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
import com.mirevel.baiguotong.modules.translate.data.ServerInfo;
import com.mirevel.baiguotong.modules.translate.data.TranslationLog;
import com.mirevel.baiguotong.modules.translate.data.TranslationPayload;
import com.mirevel.baiguotong.modules.translate.data.TranslatorSupplier;
import com.mirevel.baiguotong.modules.translate.data.result.ITourStsResult;
import com.mirevel.baiguotong.modules.translate.data.result.OcrResult;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.StsResult;
import com.mirevel.baiguotong.modules.translate.data.result.SttResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult;
import com.mirevel.baiguotong.modules.translate.listener.ResultListener;
import com.mirevel.baiguotong.modules.translate.listener.SttResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.record.IRecord;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IAsrTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IOcrTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.IStsTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITextTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslateDispatcher;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITtsTranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.MicrosoftFailCallBack;
import com.mirevel.baiguotong.modules.translate.translate.translates.MicrosoftAsrService;
import com.mirevel.baiguotong.modules.translate.translate.translates.MicrosoftStsService;
import com.mirevel.baiguotong.modules.translate.translate.translates.MlKitTextService;
import com.mirevel.baiguotong.modules.translate.util.ResultListenerImpl;
import com.mirevel.baiguotong.utils.LogSaveManager;
import com.mirevel.baiguotong.utils.UserUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each request method whose service is missing reports error code "17" to the state listener and
 * returns, instead of throwing.
 */
public class LocalTranslator implements ITranslate {

    /**
     * 该叠加模式优先于其他模式
     */
    private boolean is_compose = false;
    /**
     * Copied from params in the constructor. When true, the constructor switches the source
     * language to the speech code, and checkTextPartial later keeps only the part before the first
     * "-" for the partial translator.
     */
    private boolean isDouBaoDoubleAsr = false;

    /**
     * Fully qualified class name, used both as the logcat tag and as the prefix of lines written
     * through LogSaveManager.
     */
    private final String TAG  = LocalTranslator.class.getName();
    /**
     * Set in managerCompose when the text provider maps to Channel.Free. The compose ASR wrapper
     * then sends recognitions that are neither final nor taken by the partial branch to the main
     * text service, with the final flag false.
     */
    private boolean      freeText = false;
    /**
     * Decided once in the constructor: true for LIVE_NORMAL, LIVE_CHEAP or any service
     * KVManage.autoService accepts. It only gates the partial-result branch in setComposeListener,
     * and single mode never reads it.
     */
    private boolean needPartialTextTranslate = false;
    /**
     * Ability ids are read by the refresh runnables when they run, not captured when the runnables
     * are built. primaryAbilityId is shared by the single-mode STS and ASR runnables and the
     * compose ASR runnable, so the branch that assigned it last decides the id they send.
     */
    private String            primaryAbilityId;
    private String            textAbilityId;
    private String            thirdAbilityId;
    private String            textFallbackAbilityId;
    private String            ttsAbilityId;
    /**
     * True only for LxService.MINOR_LANGUAGE. It must be set before dispatchTranslate, because
     * getChannel maps the "PARTIAL" supplier by it and managerCompose routes ability "5" by it.
     */
    private Boolean isSmallLanguage=false;
    /**
     * Id shared by the partial and final results of one spoken sentence, where 1 means no sentence
     * is open. The first non-empty recognition replaces it with the current time T in
     * milliseconds. Every later partial and the final then carry "T", and the final result or a
     * text error puts it back to 1.
     */
    private long translateSourceId=1;


    /**
     * The local dispatcher builds services from Provider entries. The remote one is used only for
     * ServerInfo entries of an "ASRTEXTTTS" supplier.
     */
    private final ITranslateDispatcher dispatcher;
    private final ITranslateDispatcher dispatcherRemote;

    /**
     * The compose wrappers read this at callback time, so changes from exChangLan or init alter
     * how later recognitions are routed. The built services keep the payloads made at
     * construction.
     */
    private       RequestParams        params;
    /**
     * Token refresh period in ms: 415000 ms = 6 min 55 s. Each refresh posts the next one, also
     * after an error, so the chain stops only on an empty result.
     */
    private static final long          REFRESH_TOKEN_PERIOD = 415000L;
    /**
     * Filled with context, user, translator id and languages in the constructor. It also records
     * the ability id of the last provider handled in dispatchTranslate or managerCompose.
     */
    private final TranslationLog _translationLog;
    /**
     * Built with the no-argument Handler constructor, so it posts to the Looper of the thread that
     * created this object. stop, close and release set it to null. Every refresh callback checks
     * for null before re-posting, which is what ends the refresh chains.
     */
    private       Handler        _handler;
    /**
     * One refresh runnable per ability slot, and each re-posts itself after its refresh reply.
     * close and release cancel them through these references.
     */
    private       Runnable       primaryRefreshRunnable;
    private       Runnable       asrRefreshRunnable;
    private       Runnable       textRefreshRunnable;
    private       Runnable       thirdRefreshRunnable;
    private       Runnable       textFallbackRefreshRunnable;
    private       Runnable       ttsRefreshRunnable;
    /**
     * Handed to Microsoft ASR and STS services only while they are being built, which happens
     * inside the constructor. A value set later through setFailCallBack does not reach services
     * already built.
     */
    private MicrosoftFailCallBack failCallBack;

    /**
     * Order matters here. Both dispatchers, params, isSmallLanguage, the log and the Handler must
     * exist before dispatchTranslate, because it builds services, maps channels, records the
     * ability id and posts the first refresh runnables. The log's language fields are set
     * afterwards, so they record any lanFrom rewritten at the start.
     */
    public LocalTranslator(String translationId, String serviceContextId, TranslatorSupplier supplierResponse,
            String type, RequestParams params) {
        dispatcher = new LocalTranslateDispatcher();
        dispatcherRemote = new RemoteTranslateDispatcher();
        isDouBaoDoubleAsr = params.isDouBaoDoubleAsr();
        this.params = params;
        // Overwrites lanFrom in the shared params object before any payload is built. Every later
        // params.getLanFrom() read then sees the speech code, including remote payloads, talk-STS
        // text languages, checkTextPartial and the log.
        if (isDouBaoDoubleAsr) {
            //先改源语言给识别用
            this.params.setLanFrom(params.getFromLanSpeechCode());
        }
        // Compares enum names, which here is equivalent to comparing the constants. For example,
        // MINOR_LANGUAGE gives true and LIVE_NORMAL gives false.
        isSmallLanguage= params.getLxService().name().equals(LxService.MINOR_LANGUAGE.name());
        Log.d("翻译过程-->", "params==>" + params.getLxService() + ";" + params.getSubType() + ";" + params.getLanFrom() + ";" + params.getLanTo());
        // 是否需要中间结果的翻译
        needPartialTextTranslate = params.getLxService() == LxService.LIVE_NORMAL || params.getLxService() == LxService.LIVE_CHEAP||KVManage.INSTANCE.autoService(params.getLxService());

        this._translationLog = new TranslationLog();
        // Must exist before dispatchTranslate on the next line, because that method posts refresh
        // runnables on it without a null check.
        this._handler = new Handler();
        dispatchTranslate(translationId, serviceContextId, supplierResponse, type);
        _translationLog.setContextId(serviceContextId);
        _translationLog.setUserId(UserUtils.getUid());
        _translationLog.setTranslatorId(translationId);
        _translationLog.setLanFrom(params.getLanFrom());
        _translationLog.setLanTo(params.getLanTo());
        _translationLog.setStartTime(System.currentTimeMillis());
    }


    /**
     * Service slots filled during construction; which of them are non-null decides how every
     * request method routes. close clears the STS, ASR and TTS slots, and release clears none of
     * them.
     */
    private   IOcrTranslate                       ocrTranslate;
    private   IAsrTranslate                       asrTranslate;
    private   IStsTranslate                       stsTranslate;
    private    ITextTranslate textTranslate;
    private ITextTranslate textPartialTranslate;
    private   ITtsTranslate                       ttsTranslate;


    /**
     * Each slot starts as a ResultListenerImpl, so services get a non-null listener until close or
     * release nulls some slots. setResultListener swaps one slot by result type.
     */
    private ResultListener<StsResult>       _stsListener      = new ResultListenerImpl<>();
    private ResultListener<StateResult>     _stateListener    = new ResultListenerImpl<>();
    private ResultListener<TextResult>      _textListener      = new ResultListenerImpl<>();
    private ResultListener<TtsResult>       _ttsListener       = new ResultListenerImpl<>();
    private ResultListener<SttResult>       _sttListener       = new ResultListenerImpl<>();
    private ResultListener<OcrResult>       ocrListener       = new ResultListenerImpl<>();
    private ResultListener<ITourStsResult>  iTourStsListener  = new ResultListenerImpl<>();

    /**
     * There are three paths. A supplier of type "ASRTEXTTTS" always composes local providers plus
     * remote servers. Otherwise, more than one provider means compose mode, and exactly one
     * provider builds a single service chosen by its ability id. A null provider list returns
     * before setListeners, while an empty list reaches setListeners with no service built.
     */
    private void dispatchTranslate(String translationId, String serviceContextId, TranslatorSupplier supplierResponse,
            String type) {
        Log.d("翻译过程-->", "LocalTranslator dispatchTranslate-- 开始分发 _translationId-->" + translationId + ";;type-->" + supplierResponse.getType());
        // Exact, case-sensitive match. This path ignores the provider count, so even a single
        // provider is composed.
        if (supplierResponse.getType().equals("ASRTEXTTTS")) {
            is_compose = true;
            List<Provider> supports = supplierResponse.getProviderList();
            List<ServerInfo> serverInfoList = supplierResponse.getServerInfoList();
            Log.d("翻译过程-->", "LocalTranslator AAA");
            managerCompose(translationId, serviceContextId, supports);
            // Runs after the local providers, so a remote text service replaces any local
            // textTranslate built from the provider list. Remote services get no refresh runnable.
            managerComposeRemote(translationId, serviceContextId, serverInfoList);
            // Because is_compose is true, setListeners only calls setComposeListener, which needs
            // both asrTranslate and textTranslate to be set by this point.
            setListeners();
            return;
        }
        List<Provider> supports = supplierResponse.getProviderList();
        Log.d("翻译过程-->", "LocalTranslator dispatchTranslate-- 开始分发 supports-->"+new Gson().toJson(supports));
        // Nothing is wired in this case. Listeners passed later to setResultListener are stored,
        // but there is no service to attach them to.
        if (supports == null) return;
        if (supports.size() > 1) {

            /*
             * 说明提供方能力为双能力，此为组装模式
             */
            is_compose = true;
            Log.d("翻译过程-->", "组成模式");
            managerCompose(translationId, serviceContextId, supports);
        } else if (supports.size() == 1) {
            Log.d("翻译过程-->", "单个模式");
            /*
             * 说明提供方能力为单能力
             */
            Provider provider = supports.get(0);
            Log.d("翻译过程-->", "LocalTranslator CCC;;AbilityId-->" + provider.getAbilityId());
            // The single-mode payload takes languages from the provider, and takes direction, the
            // auto flag and the TTS audio sample from params. Speech codes and the talk-STS flag
            // are set only on compose ASR payloads.
            TranslationPayload payload = new TranslationPayload();
            payload.setServiceContextId(serviceContextId);
            payload.setTranslatorId(translationId);
            payload.setLanFrom(provider.getLanFrom());
            payload.setLanTo(provider.getLanTo());
            payload.setChannel(getChannel(provider.getSupplier()));
            payload.setMetaData(provider.getMetaData());
            payload.setLxService(type);
            payload.setAbilityId(provider.getAbilityId());
            payload.setDirection(params.getDirection());
            payload.setApplyAuto(params.isApplyAuto());
            payload.setTtsAudioSample(params.getTtsAudioSample());
            _translationLog.setAbilityId(provider.getAbilityId());
            Log.d("provider.getAbilityId()===", provider.getAbilityId() + "");
            // Ability ids are matched as strings: "4" builds STS, "1" ASR, "OCR" OCR, "TEXT" text
            // and "2" TTS. Any other id builds nothing, and requests then fail with error code
            // "17".
            switch (provider.getAbilityId()) {
                case "4":
                    is_compose = false;
                    IStsTranslate stsTranslate = dispatcher.getStsTranslate(payload);
                    this.stsTranslate = stsTranslate;
                    // Only Microsoft STS services receive the failure callback.
                    if (this.stsTranslate instanceof MicrosoftStsService) {
                        ((MicrosoftStsService)this.stsTranslate).setMicrosoftFailCallBack(failCallBack);
                    }
                    Log.d("翻译过程-->", "LocalTranslator dispatchTranslate-->ABILITY_STS"+payload.getChannel().name());

                    primaryAbilityId = provider.getAbilityId();
                    // Skips the refresh once close has cleared stsTranslate. On a non-empty reply,
                    // the "stsToken" field of the JSON is pushed into the service through
                    // refreshTokenAsyn and the next refresh is posted.
                    primaryRefreshRunnable = () -> {
                        if (this.stsTranslate == null) return;
                        LogSaveManager.saveLog(TAG + "refresh token sts ");
                        TokenManage.refreshTokenAsyn(translationId, primaryAbilityId, new IRefreshTokenListener() {
                            @Override
                            public void onError(String errMsg) {
                                LogSaveManager.saveLog(TAG + "refresh token sts  fail " + errMsg);
                                Log.d("翻译过程-->", "LocalTranslator refreshTokenAsyn--error" + errMsg);
                                if (_handler != null) _handler.postDelayed(primaryRefreshRunnable, REFRESH_TOKEN_PERIOD);
                            }

                            @Override
                            public void onResult(String object) {
                                Log.d("翻译过程-->", "LocalTranslator refresh token sts  success " + object);
                                if (!TextUtils.isEmpty(object)) {
                                    String area = JSON.parseObject(payload.getMetaData())
                                            .getString("area");
                                    String stsToken = JSON.parseObject(object)
                                            .getString("stsToken");


                                    JSONObject tokenJson = new JSONObject();
                                    tokenJson.put("area", area);
                                    tokenJson.put("token", stsToken);
                                    LocalTranslator.this.stsTranslate.refreshTokenAsyn(stsToken);

                                    // 刷新下一次token
                                    if (_handler != null) _handler.postDelayed(primaryRefreshRunnable, REFRESH_TOKEN_PERIOD);
                                }
                            }
                        });
                    };
                    // No refresh runs at start. The first one comes a full period after
                    // construction.
                    _handler.postDelayed(primaryRefreshRunnable, REFRESH_TOKEN_PERIOD);

                    break;
                case "1":
                    Log.d("翻译过程-->", "LocalTranslator dispatchTranslate-->ABILITY_ASR;;"+payload.getChannel().name());
                    IAsrTranslate asrTranslate = dispatcher.getAsrTranslate(payload);
                    this.asrTranslate = asrTranslate;
                    if (asrTranslate instanceof MicrosoftAsrService) {
                        ((MicrosoftAsrService) this.asrTranslate).setMicrosoftFailCallBack(failCallBack);
                    }
                    primaryAbilityId = provider.getAbilityId();
                    // Same cycle as the STS case, but it reads the "asrToken" field of the reply
                    // instead.
                    primaryRefreshRunnable = () -> {
                        if (this.asrTranslate == null) return;
                        LogSaveManager.saveLog(TAG + "refresh token sts ");
                        TokenManage.refreshTokenAsyn(translationId, primaryAbilityId, new IRefreshTokenListener() {
                            @Override
                            public void onError(String errMsg) {
                                LogSaveManager.saveLog(TAG + "refresh token sts  fail " + errMsg);
                                if (_handler != null) _handler.postDelayed(primaryRefreshRunnable, REFRESH_TOKEN_PERIOD);
                            }

                            @Override
                            public void onResult(String object) {
                                LogSaveManager.saveLog(TAG + "refresh token sts  success " + object);
                                if (!TextUtils.isEmpty(object)) {
                                    String area = JSON.parseObject(payload.getMetaData()).getString("area");
                                    String asrToken = JSON.parseObject(object)
                                            .getString("asrToken");
                                    LocalTranslator.this.asrTranslate.refreshTokenAsyn(asrToken);
                                    // 刷新下一次token
                                    if (_handler != null) _handler.postDelayed(primaryRefreshRunnable, REFRESH_TOKEN_PERIOD);
                                }
                            }
                        });
                    };
                    _handler.postDelayed(primaryRefreshRunnable, REFRESH_TOKEN_PERIOD);
                    break;
                // OCR gets no refresh runnable, so its token is not renewed here.
                case "OCR":
                    IOcrTranslate ocrTranslate = dispatcher.getOcrTranslate(payload);
                    this.ocrTranslate = ocrTranslate;
                    break;
                case "TEXT":
                    ITextTranslate textTranslate = dispatcher.getTextTranslate(payload);
                    this.textTranslate = textTranslate;
                    textFallbackAbilityId = provider.getAbilityId();
                    // The single TEXT service uses the textFallback slot and reads "textToken"
                    // from the reply. textRefreshRunnable stays null on this path.
                    textFallbackRefreshRunnable = () -> {
                        if (this.textTranslate == null) {
                            return;
                        }
                        TokenManage.refreshTokenAsyn(translationId, textFallbackAbilityId, new IRefreshTokenListener() {
                            @Override
                            public void onResult(String object) {
                                if (!TextUtils.isEmpty(object)) {
                                    String   textToken = JSON.parseObject(object).getString("textToken");
                                    JSONObject textJson = new JSONObject();
                                    textJson.put("token", textToken);
                                    // 需要更新token刷新translate
                                    LocalTranslator.this.textTranslate.refreshTokenAsyn(textToken);
                                    // 刷新下一次token
                                    if (_handler != null) _handler.postDelayed(textFallbackRefreshRunnable, REFRESH_TOKEN_PERIOD);
                                }
                            }

                            @Override
                            public void onError(String errMsg) {
                                if (_handler != null) _handler.postDelayed(textFallbackRefreshRunnable, REFRESH_TOKEN_PERIOD);
                            }
                        });
                    };
                    _handler.postDelayed(textFallbackRefreshRunnable, REFRESH_TOKEN_PERIOD);
                    break;
                case "2":
                    // TTS receives its token through refreshToken, not refreshTokenAsyn, after
                    // "ttsToken" is read. Its result listener is wired later by setListeners and
                    // setTtsResultCallback.
                    ttsTranslate = dispatcher.getTtsTranslate(payload);

                    ttsAbilityId = provider.getAbilityId();
                    ttsRefreshRunnable = () -> {
                        if (ttsTranslate == null) {
                            return;
                        }
                        TokenManage.refreshTokenAsyn(translationId, ttsAbilityId, new IRefreshTokenListener() {
                            @Override
                            public void onResult(String object) {
                                if (!TextUtils.isEmpty(object)) {
                                    Log.d("刷新token---", "tts->object==" + object);
                                    String   ttsToken = JSON.parseObject(object).getString("ttsToken");
                                    Log.d("刷新token", "tts-> newToken----->" + ttsToken);
                                    // 需要更新token刷新translate
                                    ttsTranslate.refreshToken(ttsToken);
                                    // 刷新下一次token
                                    if (_handler != null) _handler.postDelayed(ttsRefreshRunnable, REFRESH_TOKEN_PERIOD);
                                }
                            }

                            @Override
                            public void onError(String errMsg) {
                                if (_handler != null) _handler.postDelayed(ttsRefreshRunnable, REFRESH_TOKEN_PERIOD);
                            }
                        });
                    };
                    _handler.postDelayed(ttsRefreshRunnable, REFRESH_TOKEN_PERIOD);
                    break;
            }
        }
        // Wires listeners onto whatever this method built. The single-provider branch leaves
        // is_compose false, so listeners are attached directly.
        setListeners();
    }

    /**
     * Each ServerInfo whose URI contains "textTranslate" becomes the remote text service, and each
     * containing "ttsTranslate" becomes the remote TTS service. Other URIs are skipped, and a
     * later match overwrites an earlier one. Languages and user come from params, not from a
     * provider, and no channel or ability id is set on these payloads.
     */
    private void managerComposeRemote(String translationId, String serviceContextId, List<ServerInfo> serverInfoList) {
        if (serverInfoList == null) return;
        for (ServerInfo serverInfo : serverInfoList) {
            // Checked first, so a URI containing both substrings builds a text service.
            if (serverInfo.getUri().contains("textTranslate")) {
                TranslationPayload translationPayload = new TranslationPayload();
                translationPayload.setTranslatorId(translationId);
                translationPayload.setLanFrom(params.getLanFrom());
                translationPayload.setLanTo(params.getLanTo());
                translationPayload.setUserId(params.getUsername());
                translationPayload.setTranslatorId(translationId);
                translationPayload.setServiceContextId(serviceContextId);
                translationPayload.setHost(serverInfo.getHost());
                translationPayload.setPort(serverInfo.getPort());
                translationPayload.setUri(serverInfo.getUri());
                Log.d("翻译过程-->", "LocalTranslator managerComposeRemote-->textTranslate"+translationPayload.getChannel().name());
                textTranslate = dispatcherRemote.getTextTranslate(translationPayload);
            } else if (serverInfo.getUri().contains("ttsTranslate")) {
                TranslationPayload translationPayload = new TranslationPayload();
                translationPayload.setTranslatorId(translationId);
                translationPayload.setLanFrom(params.getLanFrom());
                translationPayload.setLanTo(params.getLanTo());
                translationPayload.setUserId(params.getUsername());
                translationPayload.setTranslatorId(translationId);
                translationPayload.setServiceContextId(serviceContextId);
                translationPayload.setHost(serverInfo.getHost());
                translationPayload.setPort(serverInfo.getPort());
                translationPayload.setUri(serverInfo.getUri());
                Log.d("翻译过程-->", "LocalTranslator managerComposeRemote-->ttsTranslate"+translationPayload.getChannel().name());
                ttsTranslate = dispatcherRemote.getTtsTranslate(translationPayload);
            }
        }
    }

    /**
     * Walks the providers in order: "1" builds the ASR service, "3" the main text service and "5"
     * the partial text service. "2" is skipped and other ids are ignored. A later provider with
     * the same id overwrites the service and runnable fields of an earlier one, and
     * _translationLog keeps the last id seen.
     */
    private void managerCompose(String translationId, String serviceContextId, List<Provider> supports) {
        for (Provider provider : supports) {
            if (provider.getAbilityId().equals("1")) {
                TranslationPayload payload = new TranslationPayload();
                payload.setTranslatorId(translationId);
                payload.setLanFrom(provider.getLanFrom());
                payload.setLanTo(provider.getLanTo());
                payload.setChannel(getChannel(provider.getSupplier()));
                payload.setMetaData(provider.getMetaData());
                payload.setServiceContextId(serviceContextId);
                payload.setAbilityId(provider.getAbilityId());
                // Unlike single mode, lxService comes from params rather than the type argument.
                // Speech codes and the talk-STS flag are also passed to the ASR service.
                payload.setLxService(params.getLxService().name());
                payload.setDirection(params.getDirection());
                payload.setFromLanSpeechCode(params.getFromLanSpeechCode());
                payload.setToLanSpeechCode(params.getToLanSpeechCode());
                payload.setApplyAuto(params.isApplyAuto());
                payload.setTalkSts(params.isTalkSts());
                Log.d("翻译过程-->", "LocalTranslator managerCompose-->ABILITY_ASR--"+payload.getChannel());
                IAsrTranslate asrTranslate = dispatcher.getAsrTranslate(payload);
                this.asrTranslate = asrTranslate;
                if (asrTranslate instanceof MicrosoftAsrService) {
                    ((MicrosoftAsrService) asrTranslate).setMicrosoftFailCallBack(failCallBack);
                }
                // Overwrites the shared primaryAbilityId, which asrRefreshRunnable reads when it
                // runs.
                primaryAbilityId = provider.getAbilityId();
                _translationLog.setAbilityId(provider.getAbilityId());
                // Reads "asrToken" from the reply. An error re-posts the runnable, a non-empty
                // reply refreshes the service and re-posts, and an empty reply ends the chain.
                asrRefreshRunnable = () -> TokenManage.refreshTokenAsyn(translationId, primaryAbilityId, new IRefreshTokenListener() {

                    @Override
                    public void onError(String errMsg) {
                        Log.d("开始log-->", "asrTranslate _runnable1 ==" + errMsg);
                        if (_handler != null) _handler.postDelayed(asrRefreshRunnable, REFRESH_TOKEN_PERIOD);
                    }

                    @Override
                    public void onResult(String object) {
                        Log.d("开始log-->", "asrTranslate onResult ==" + object);
                        if (!TextUtils.isEmpty(object)) {
                            String      asrToken  = JSON
                                    .parseObject(object).getString("asrToken");
                            // 需要更新token刷新translate
                            LocalTranslator.this.asrTranslate.refreshTokenAsyn(asrToken);
                            // 刷新下一次token
                            if (_handler != null) _handler.postDelayed(asrRefreshRunnable, REFRESH_TOKEN_PERIOD);
                        }
                    }

                });

                // Aliyun 和 Baidu 不定时刷新token
                if (!provider.getSupplier().equals("Aliyun") && !provider.getSupplier().equals("Baidu")) {
                    // For the two excluded suppliers the runnable is built but not scheduled. It
                    // still runs when the ASR wrapper in setComposeListener receives error "2",
                    // and from then on it re-posts itself like the others.
                    _handler.postDelayed(asrRefreshRunnable, REFRESH_TOKEN_PERIOD);
                }
            } else if (provider.getAbilityId().equals("3")) {
                TranslationPayload payload = new TranslationPayload();
                payload.setTranslatorId(translationId);
                // Text languages: with an auto service, talk-STS uses params lanFrom/lanTo and
                // other modes use the text codes from params. Without an auto service, the
                // provider's own pair is used. For example, an auto service with talk-STS off and
                // text codes "en"/"zh" gives an en to zh payload regardless of the provider.
                if(KVManage.INSTANCE.autoService(params.getLxService())){
                    if(params.isTalkSts()){
                        payload.setLanFrom(params.getLanFrom());
                        payload.setLanTo(params.getLanTo());
                    }else {
                        payload.setLanFrom(params.getTextCodeFrom());
                        payload.setLanTo(params.getTextCodeTo());
                    }

                } else {
                    payload.setLanFrom(provider.getLanFrom());
                    payload.setLanTo(provider.getLanTo());
                }

                payload.setChannel(getChannel(provider.getSupplier()));
                payload.setMetaData(provider.getMetaData());
                payload.setServiceContextId(serviceContextId);
                payload.setAbilityId(provider.getAbilityId());
                payload.setLxService(params.getLxService().name());
                _translationLog.setAbilityId(provider.getAbilityId());
                Log.d("翻译过程-->", "LocalTranslator managerCompose-->ABILITY_TEXT--"+payload.getChannel());
                ITextTranslate textTranslate = dispatcher.getTextTranslate(payload);
                this.textTranslate = textTranslate;
                // Compared after getChannel, so only supplier "Free" sets it. A later "3" provider
                // resets it.
                freeText = payload.getChannel().equals(Channel.Free);
                textAbilityId = provider.getAbilityId();
                textRefreshRunnable = () -> TokenManage.refreshTokenAsyn(translationId, textAbilityId, new IRefreshTokenListener() {

                    @Override
                    public void onResult(String object) {
                        if (!TextUtils.isEmpty(object)) {
                            String   textToken = JSON.parseObject(object).getString("textToken");
                            JSONObject textJson = new JSONObject();
                            textJson.put("token", textToken);
                            // 需要更新token刷新translate
                            LocalTranslator.this.textTranslate.refreshTokenAsyn(textToken);
                            // 刷新下一次token
                            if (_handler != null) _handler.postDelayed(textRefreshRunnable, REFRESH_TOKEN_PERIOD);
                        }
                    }

                    @Override
                    public void onError(String errMsg) {
                        if (_handler != null) _handler.postDelayed(textRefreshRunnable, REFRESH_TOKEN_PERIOD);
                    }
                });

                // Always scheduled whatever the supplier, unlike the compose ASR runnable.
                _handler.postDelayed(textRefreshRunnable, REFRESH_TOKEN_PERIOD);
            } else if (provider.getAbilityId().equals("2")) {
                // 组装模式下跳过该能力
            } else if (provider.getAbilityId().equals("5")) {
                // The partial payload has no lxService, direction or speech codes. Its channel
                // comes from getChannel, so "PARTIAL" gives Channel.Partial for minor languages
                // and Channel.doubao otherwise.
                TranslationPayload payload = new TranslationPayload();
                payload.setTranslatorId(translationId);
                payload.setLanFrom(provider.getLanFrom());
                payload.setLanTo(provider.getLanTo());
                payload.setMetaData(provider.getMetaData());
                payload.setServiceContextId(serviceContextId);
                payload.setAbilityId(provider.getAbilityId());
                payload.setChannel(getChannel(provider.getSupplier()));
                _translationLog.setAbilityId(provider.getAbilityId());
                // Minor languages go through addTranslateGoogle, which may replace the main text
                // service. Other languages start with an MlKitTextService from checkTextPartial,
                // and any supplier other than "PARTIAL" then swaps in a dispatcher-built partial
                // service.
                if (isSmallLanguage) {
                    addTranslateGoogle(payload);
                } else {
                    checkTextPartial(payload);
                    Log.d("翻译过程-->", "LocalTranslator managerCompose-->ABILITY_TEXT_PARTIAL--"+payload.getChannel()+";;;"+provider.getSupplier());
                    // This moves on to the next provider, so no dispatcher translator is built for
                    // a PARTIAL one. The MlKit partial translator from
                    // checkTextPartial stays in place.
                    if (provider.getSupplier().equals("PARTIAL")) {

                        continue;
                    }
                    // Replaces the MlKit service just built. The replacement gets its listener
                    // from setListeners at the end of dispatchTranslate, not from the
                    // setComposeListener call made inside checkTextPartial.
                    ITextTranslate textTranslate = dispatcher.getTextTranslate(payload);
                    this.textPartialTranslate = textTranslate;
                }
            }
        }
    }

    /**
     * A Google-channel payload becomes the main textTranslate, replacing any text service built
     * from an earlier "3" provider. Every other channel becomes the partial service and wires the
     * compose listeners at once. That early setComposeListener call has no effect if the ASR or
     * main text service is not built yet; setListeners wires them again later.
     */
    private void addTranslateGoogle(TranslationPayload payload) {
        if (payload.getChannel().equals(Channel.Google)) {
            Log.d("开始log-->", "addTranslateGoogle  Google");
            Log.d("翻译过程-->", "小语种翻译");
            ITextTranslate textTranslate = dispatcher.getTextTranslate(payload);
            this.textTranslate = textTranslate;
        } else {
            ITextTranslate textTranslate = dispatcher.getTextTranslate(payload);
            this.textPartialTranslate = textTranslate;
            Log.d("开始log-->", "addTranslateGoogle  PARTIAL");
            setComposeListener(this._stsListener);
        }
    }

    /**
     * 用 MlKit 创建中间结果翻译，组装模式下同时初始化监听
     */
    private void checkTextPartial(TranslationPayload payload) {
        Log.d("翻译过程-->","LocalTranslator checkTextPartial--"+payload.getChannel()+";;is_compose ==" + is_compose);
        // With the isDouBaoDoubleAsr flag, the partial translator uses only the part of params
        // lanFrom before the first "-", so "en-US" becomes "en". params itself is not changed.
        if (isDouBaoDoubleAsr) {
            payload.setLanFrom(params.getLanFrom().split("-")[0]);
            Log.d("翻译过程-->", "修改源语言--" + payload.getLanFrom());
        }
        // Replaces any partial service an earlier "5" provider made.
        textPartialTranslate = new MlKitTextService(payload);
        // is_compose is already true whenever managerCompose runs, so this call always happens
        // there. It wires nothing unless asrTranslate and textTranslate already exist.
        if (is_compose) {
            Log.d("翻译过程-->", "checkTextPartial 事件初始化");
            setComposeListener(_stsListener);
        }
    }


    /**
     * In compose mode, only the compose wrappers are attached. Otherwise each non-null service
     * gets the same five shared listeners, OCR gets only the state and OCR listeners, and the
     * iTour listener is attached nowhere here. This runs during construction and again after every
     * setResultListener call, so each call re-attaches everything.
     */
    private void setListeners() {
        if (is_compose) {
            Log.i(TAG, "setListeners:name= " + _stateListener.getClass().getName());
            Log.d("开始log-->", "监听初始化 setListeners");
            setComposeListener(_stsListener);
            return;
        }
        if (asrTranslate != null) {
            asrTranslate.setListener(_stsListener);
            asrTranslate.setListener(_stateListener);
            asrTranslate.setListener(_textListener);
            asrTranslate.setListener(_ttsListener);
            asrTranslate.setListener(_sttListener);
        }
        if (ttsTranslate != null) {
            ttsTranslate.setListener(_stsListener);
            ttsTranslate.setListener(_stateListener);
            ttsTranslate.setListener(_textListener);
            ttsTranslate.setListener(_ttsListener);
            ttsTranslate.setListener(_sttListener);
            // Registered after the five listeners. Its wrapper reads _ttsListener when a result
            // arrives, so a later replacement of that field is picked up.
            setTtsResultCallback();
        }
        if (stsTranslate != null) {
            stsTranslate.setListener(_stsListener);
            stsTranslate.setListener(_stateListener);
            stsTranslate.setListener(_textListener);
            stsTranslate.setListener(_ttsListener);
            stsTranslate.setListener(_sttListener);
        }
        if (textTranslate != null) {
            textTranslate.setListener(_stsListener);
            textTranslate.setListener(_stateListener);
            textTranslate.setListener(_textListener);
            textTranslate.setListener(_ttsListener);
            textTranslate.setListener(_sttListener);
        }
        if (textPartialTranslate != null) {
            textPartialTranslate.setListener(_stsListener);
            textPartialTranslate.setListener(_stateListener);
            textPartialTranslate.setListener(_textListener);
            textPartialTranslate.setListener(_ttsListener);
            textPartialTranslate.setListener(_sttListener);
        }
        if (ocrTranslate != null) {
            ocrTranslate.setListener(_stateListener);
            ocrTranslate.setListener(ocrListener);
        }
    }


    @Override
    public void sound2TextTranslate(byte[] data, boolean isFinal) {
        // Compose mode sends audio only to the ASR service. Single mode prefers STS, so a single
        // "4" provider gets onTranslate and a single "1" provider gets sendAsrAudioData. With
        // neither service, the state listener gets error "17".
        if (asrTranslate == null && stsTranslate == null) {
            if (_stateListener != null) {
                _stateListener.onError(String.valueOf(17));
            }
            return;
        }
        if (is_compose) {
            if (asrTranslate != null) {
                asrTranslate.sendAsrAudioData(data, isFinal);
            }
        } else {
            if (stsTranslate != null) {
                stsTranslate.onTranslate(data, isFinal);
            } else {
                asrTranslate.sendAsrAudioData(data, isFinal);
            }
        }
    }


    @Override
    public void ocrTranslate(String path, Map<String, String> other) {
        if (ocrTranslate == null) {
            if (_stateListener != null) {
                _stateListener.onError(String.valueOf(17));
            }
            return;
        }
        ocrTranslate.ocrTranslate(path, other);
    }

    /**
     * Same routing as sound2TextTranslate. Which result types reach the caller depends on the
     * listeners wired, not on this method.
     */
    @Override
    public void sound2SoundTranslate(byte[] data, boolean isFinal) {
        if (asrTranslate == null && stsTranslate == null) {
            if (_stateListener != null) {
                _stateListener.onError(String.valueOf(17));
            }
            return;
        }
        if (is_compose) {
            if (asrTranslate != null) {
                asrTranslate.sendAsrAudioData(data, isFinal);
            }
        } else {
            if (stsTranslate != null) {
                stsTranslate.onTranslate(data, isFinal);
            } else {
                asrTranslate.sendAsrAudioData(data, isFinal);
            }
        }
    }

    @Override
    public void sound2SoundTranslate(byte[] data, int frame, boolean isFinal) {
        // Same routing again, passing the frame number through to the service unchanged.
        if (asrTranslate == null && stsTranslate == null) {
            if (_stateListener != null) {
                _stateListener.onError(String.valueOf(17));
            }
            return;
        }
        if (is_compose) {
            if (asrTranslate != null) {
                asrTranslate.sendAsrAudioData(data, frame, isFinal);
            }
        } else {
            if (stsTranslate != null) {
                stsTranslate.onTranslate(data, frame, isFinal);
            } else {
                asrTranslate.sendAsrAudioData(data, frame, isFinal);
            }
        }
    }


    //文本翻译

    @Override
    public void text2TextTranslate(String text, String sourceId) {
        // Passes false as the last argument, as the compose ASR wrapper does for non-final
        // recognitions; final ones pass true.
        if (textTranslate == null) {
            if (_stateListener != null) {
                _stateListener.onError(String.valueOf(17));
            }
            return;
        }
        textTranslate.textTranslate(text, sourceId, false);
    }

    @Override
    public void text2SoundTranslate(String text, String type) {
        // Passes a null source id. The three-argument overload passes the caller's id in that
        // first position.
        if (ttsTranslate == null) {
            if (_stateListener != null) {
                _stateListener.onError(String.valueOf(17));
            }
            return;
        }
        ttsTranslate.translateTTS(null, text, type);
    }

    @Override
    public void text2SoundTranslate(String text, String type, String sourceId) {
        if (ttsTranslate == null) {
            if (_stateListener != null) {
                _stateListener.onError(String.valueOf(17));
            }
            return;
        }
        ttsTranslate.translateTTS(sourceId, text, type);
    }

    @Override
    public void text2SoundTranslate(String sourceId, String textFrom, String type, String language, String voiceName) {
        // Forwards all five values to the service in the order sourceId, text, type, language,
        // voiceName.
        if (ttsTranslate == null) {
            if (_stateListener != null) {
                _stateListener.onError(String.valueOf(17));
            }
            return;
        }
        Log.i(TAG, "text2SoundTranslate:  = id" + sourceId + ";;source==" + textFrom + ";;dir==" + type + ";;lanTo==" + language + ";;voiceName==" + voiceName);
        ttsTranslate.translateTTS(sourceId, textFrom, type, language, voiceName);
    }

    @Override
    public void stop() {
        // Sends STOP to the audio services. removeCallbacksAndMessages(null) then drops every
        // pending refresh, and nulling _handler stops replies already in flight from re-posting.
        // start does not recreate the Handler, so token refresh stays off after a stop.
        if (stsTranslate != null) stsTranslate.onState(ResultState.STOP);
        if (asrTranslate != null) asrTranslate.onState(ResultState.STOP);
        if (_handler != null) {
            Log.i(TAG, "stop: 释放定时任务refreshToken " + _translationLog.getTranslatorId());
            _handler.removeCallbacksAndMessages(null);
            _handler = null;
        }
    }

    @Override
    public void start() {
        // Only the STS and ASR services receive START. Text, TTS and OCR services get no state
        // calls here.
        if (stsTranslate != null) stsTranslate.onState(ResultState.START);
        if (asrTranslate != null) asrTranslate.onState(ResultState.START);

    }

    /**
     * Connection handling does nothing in this class, and isConnect returns false whatever the
     * state of the services.
     */
    @Override
    public void connect() {

    }

    @Override
    public void disConnect() {

    }

    @Override
    public void reconnect() {

    }

    @Override
    public void close(String... errMsg) {
        // Passing any argument, even an empty string, selects the RELEASE path. STS and ASR get
        // RELEASE and are nulled, as is the STT listener, so the CLOSE block below finds them
        // null. With no argument or a null array, they get CLOSE instead. For example, close("x")
        // sends only RELEASE and close() sends only CLOSE.
        if (errMsg != null && errMsg.length > 0) {
            if (stsTranslate != null) {
                stsTranslate.onState(ResultState.RELEASE);
                this.stsTranslate = null;
            }
            if (asrTranslate != null) {
                asrTranslate.onState(ResultState.RELEASE);
                this.asrTranslate = null;
            }
            if (_sttListener != null) {
                _sttListener.onState(ResultState.RELEASE);
                this._sttListener = null;
            }
            Log.i("翻译过程", "进行关闭操作了 ");
        }
        if (stsTranslate != null) {
            stsTranslate.onState(ResultState.CLOSE);
            this.stsTranslate = null;
        }
        if (asrTranslate != null) {
            asrTranslate.onState(ResultState.CLOSE);
            this.asrTranslate = null;
            Log.i("翻译过程", "进行关闭操作了 asrTranslate==");
        }
        // TTS is released on both paths. Text, partial and OCR services are not nulled, so later
        // text requests still reach them.
        if (ttsTranslate != null) {
            ttsTranslate.releaseTranslator();
            this.ttsTranslate = null;
        }
        if (_handler != null) {
            Log.i(TAG, "close: 释放定时任务refreshToken " + _translationLog.getTranslatorId());
            // Each runnable is removed explicitly, then removeCallbacksAndMessages(null) clears
            // everything else on this Handler. Nulling the Handler stops refresh replies still in
            // flight from re-posting.
            if (this.primaryRefreshRunnable != null) {
                _handler.removeCallbacks(primaryRefreshRunnable);
            }
            if (this.asrRefreshRunnable != null) {
                _handler.removeCallbacks(asrRefreshRunnable);
            }
            if (this.textRefreshRunnable != null) {
                _handler.removeCallbacks(textRefreshRunnable);
            }
            if (this.thirdRefreshRunnable != null) {
                _handler.removeCallbacks(thirdRefreshRunnable);
            }
            if (this.ttsRefreshRunnable != null) {
                _handler.removeCallbacks(ttsRefreshRunnable);
            }
            if (this.textFallbackRefreshRunnable != null) {
                _handler.removeCallbacks(textFallbackRefreshRunnable);
            }
            _handler.removeCallbacksAndMessages(null);
            _handler = null;
        }
        // The partial service is cleaned up only when it is an MlKitTextService. A
        // dispatcher-built partial service gets no call here.
        if (textPartialTranslate != null && textPartialTranslate instanceof MlKitTextService) {
            ((MlKitTextService) textPartialTranslate).onCleared();
        }
    }

    /**
     * Recording, billing and per-minute hooks do nothing in this class.
     */
    @Override
    public void setRecord(IRecord iRecord) {

    }

    @Override
    public void updateBilling(BillingStatus billing) {

    }

    /**
     * 每一分钟计算调用
     */
    @Override
    public void perMinute() {

    }

    /**
     * 控制 TTS 扬声器开关
     */
    @Override
    public void reconnect(boolean controller) {
        // Only switches the TTS speaker on or off, and does nothing when there is no TTS service.
        if (ttsTranslate != null) {
            ttsTranslate.controlSpeaker(controller);
        }
    }

    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public void init(RequestParams params) {
        // Replaces the params reference only. Services keep the payloads built at construction,
        // while the compose wrappers and getParams see the new object at once.
        Log.d("初始化-->", "LocalTranslator-->");
        this.params = params;
    }

    @Override
    public void setResultListener(ResultListener listener) {
        // A null listener, or one whose get() is null, is logged and ignored without re-wiring.
        // Otherwise the value from get() picks the slot by instanceof in the order written, and
        // the first match wins. An unmatched type changes no field but still triggers the re-wire
        // below.
        if (listener == null || listener.get() == null) {
            Log.e(TAG, "setResultListener: listener is null or listener.get() is null " + listener);
            return;
        }
        if (listener.get() instanceof StsResult) {
            this._stsListener = listener;
        } else if (listener.get() instanceof TtsResult) {
            this._ttsListener = listener;
        } else if (listener.get() instanceof SttResult) {
            this._sttListener = listener;
        } else if (listener.get() instanceof TextResult) {
            this._textListener = listener;
        } else if (listener.get() instanceof StateResult) {
            this._stateListener = listener;
        } else if (listener.get() instanceof OcrResult) {
            this.ocrListener = listener;
        } else if (listener.get() instanceof ITourStsResult) {
            this.iTourStsListener = listener;
        }
        // Needed in compose mode because setComposeListener's wrappers hold the StsResult listener
        // they were given. A new _stsListener reaches them only through this re-wire.
        setListeners();
    }

    @Override
    public RequestParams getParams() {
        return this.params;
    }

    @Override
    public void release() {
        // Unlike close, this removes only the six runnables and not other pending messages. The
        // Handler is then nulled so replies still in flight stop re-posting.
        if (_handler != null) {
            _handler.removeCallbacks(primaryRefreshRunnable);
            _handler.removeCallbacks(asrRefreshRunnable);
            _handler.removeCallbacks(textRefreshRunnable);
            _handler.removeCallbacks(thirdRefreshRunnable);
            _handler.removeCallbacks(ttsRefreshRunnable);
            _handler.removeCallbacks(textFallbackRefreshRunnable);
            _handler = null;
        }
        // The compose wrappers hold the listener passed to setComposeListener rather than these
        // fields, so nulling the fields does not detach wrappers already attached.
        // iTourStsListener is left as it is.
        if (_stateListener != null) _stateListener = null;
        if (_stsListener != null) _stsListener = null;
        if (_textListener != null) _textListener = null;
        if (_ttsListener != null) _ttsListener = null;
        if (_sttListener != null) _sttListener = null;
        if (ocrListener != null) ocrListener = null;
        // TTS is released but the field is kept, and the audio and text services get no state
        // change here.
        if (ttsTranslate != null) {
            ttsTranslate.releaseTranslator();
        }
        if (textPartialTranslate != null && textPartialTranslate instanceof MlKitTextService) {
            ((MlKitTextService) textPartialTranslate).onCleared();
        }
    }


    /**
     * Both the ASR and main text services must exist; otherwise the method returns before
     * attaching anything, TTS included. The ASR wrapper turns each recognition into an StsResult
     * for stsListener and starts the matching text translation. The partial and main text wrappers
     * convert their TextResult replies the same way, as type 0 and type 1. TTS, when present, is
     * wired last.
     */
    public void setComposeListener(ResultListener<StsResult> stsListener) {
        if (asrTranslate == null) {
            Log.d("翻译过程", "setComposeListener asrTranslate");
            return;
        }
        if (textTranslate == null) {
            Log.d("翻译过程", "setComposeListener textTranslate");
            return;
        }
        Log.d("翻译过程", "监听初始化 setComposeListener()");
        //Stt监听
        asrTranslate.setListener(new SttResultListener() {

             ResultState currentState = null;

            @Override
            public void onResult(SttResult result) {
                super.onResult(result);
                if (result == null) return;
                // The target map is keyed by params lanTo, and a null recognised target becomes an
                // empty string. preDisplay true marks a text result, as opposed to the audio
                // results from the TTS wrapper.
                StsResult stsResult = new StsResult();
                stsResult.setSource(result.getSource());
                Map<String, String> target = new HashMap<>();
                target.put(params.getLanTo(), result.getTarget() == null ? "" : result.getTarget());
                stsResult.setTarget(target);
                stsResult.setType(result.getType());
                stsResult.setPreDisplay(true);
                // Language changes reported by the recogniser are passed to both text services
                // before the empty-source check, so they apply even when the result has no text.
                if (result.isChangLanResult()) {
                    if (textTranslate != null) {
                        textTranslate.exChangResult(result.getChangLanFrom(), result.getChangLanTo(), result.getOrientation());
                    }
                    if (textPartialTranslate != null) {
                        textPartialTranslate.exChangResult(result.getChangLanFrom(), result.getChangLanTo(), result.getOrientation());
                    }
                }
                // Speech codes follow the language heard. With from "zh-CN" and to "en-US" in
                // params, a result whose lanFrom is "en-US" gets from "en-US" and to "zh-CN".
                if (TextUtils.equals(result.getLanFrom(), params.getFromLanSpeechCode())) {
                    stsResult.setFromLanSpeechCode(params.getFromLanSpeechCode());
                    stsResult.setToLanSpeechCode(params.getToLanSpeechCode());
                } else {
                    stsResult.setFromLanSpeechCode(params.getToLanSpeechCode());
                    stsResult.setToLanSpeechCode(params.getFromLanSpeechCode());
                }
                // Empty recognitions stop here, after the language exchange. They neither open a
                // sentence id nor reach the listener.
                if (TextUtils.isEmpty(result.getSource())) {
                    Log.d("翻译过程", "asrTranslate onResult 空的");
                    return;
                }
                // Opens a sentence. Only the sentinel 1 is replaced, so every result of the same
                // sentence keeps the first timestamp.
                if(translateSourceId==1){
                    translateSourceId=System.currentTimeMillis();
                }
                stsResult.setId(translateSourceId+"");
                // Type 1 is handled as a finished sentence. The main text service translates it
                // with the final flag true, and no recognition-only result is sent for it.
                if (result.getType() == 1) {
                    Log.d("Google离线翻译-->", "识别成功final data.getLanFrom()==" + result.getLanFrom() + ";;params.getFromLanSpeechCode() ==" + params.getFromLanSpeechCode()+";;params.getToLanSpeechCode() == "+params.getToLanSpeechCode());
                    if (KVManage.INSTANCE.autoService(params.getLxService())) {
                        // The recognition counts as the from-side language when its code equals
                        // the from speech code, when the service is AI_TRANSLATE and the from code
                        // is "zh-TW", or when the from code contains it, as with from "en-US" and
                        // heard "en". That case passes (to speech code, from speech code).
                        // Otherwise talk-STS passes (lanTo, lanFrom) and other modes pass (from
                        // speech code, to speech code).
                        if (TextUtils.equals(result.getLanFrom(), params.getFromLanSpeechCode())||(params.getLxService() == LxService.AI_TRANSLATE && TextUtils.equals(params.getFromLanSpeechCode(), "zh-TW"))||params.getFromLanSpeechCode().contains(result.getLanFrom())) {

                            textTranslate.autoTextTranslate(result.getSource(), params.getToLanSpeechCode(), params.getFromLanSpeechCode(), translateSourceId+"", true);
                        } else {
                            Log.d("微软翻译-->", "isTalkSts ==" + params.isTalkSts() + ";;;params.getLanTo() ==" + params.getLanTo() + ";;params.getLanFrom() ==" + params.getLanFrom());
                            if (params.isTalkSts()) {
                                textTranslate.autoTextTranslate(result.getSource(), params.getLanTo(), params.getLanFrom(), translateSourceId+"", true);
                            } else {
                                textTranslate.autoTextTranslate(result.getSource(), params.getFromLanSpeechCode(), params.getToLanSpeechCode(), translateSourceId+"", true);
                            }
                        }
                    } else {
                        // Services outside the auto set translate with the main service's own
                        // languages.
                        textTranslate.textTranslate(result.getSource(), translateSourceId+"",true);
                    }
                    // Closes the sentence, so the next non-empty recognition opens a new id.
                    translateSourceId=1;
                } else if (needPartialTextTranslate && textPartialTranslate != null && result.getType() == 0) {
                    // MlKit 没有模型时直接回调识别结果
                    if (textPartialTranslate instanceof MlKitTextService) {
                        // When isHasModel() is false, only the recognition is sent and no partial
                        // translation is attempted.
                        if (!((MlKitTextService) textPartialTranslate).isHasModel()) {
                            if (stsListener != null) {
                                Log.d("Google离线翻译-->", "return 成功");
                                stsListener.onResult(stsResult);
                            }
                            return;
                        }
                    }
                    // Outside AI_TRANSLATE, the recognised text is shown first and the partial
                    // translation follows through the partial wrapper. For AI_TRANSLATE, only the
                    // translated partial reaches the listener.
                    if (!TextUtils.equals(params.getLxService().name(), LxService.AI_TRANSLATE.name())) {
                        if (stsListener != null) {
                            stsResult.setSource(result.getSource());
                            target.put(params.getLanTo(), result.getTarget());
                            stsResult.setTarget(target);
                            stsListener.onResult(stsResult);
                        }
                    }
                    Log.d("Google离线翻译-->", "识别成功 ==" + params.getLxService());
                    if (KVManage.INSTANCE.autoService(params.getLxService())) {
                        Log.d("Google离线翻译-->", "识别成功partial data.getLanFrom()==" + result.getLanFrom() + ";;params.getFromLanSpeechCode() ==" + params.getFromLanSpeechCode()+";;params.getToLanSpeechCode() == "+params.getToLanSpeechCode());
                        // Same language test as the final branch, but it uses the partial service
                        // and sets the final flag false. Results share the open sentence id.
                        if (TextUtils.equals(result.getLanFrom(), params.getFromLanSpeechCode())||(params.getLxService() == LxService.AI_TRANSLATE && TextUtils.equals(params.getFromLanSpeechCode(), "zh-TW"))||params.getFromLanSpeechCode().contains(result.getLanFrom())) {
                            textPartialTranslate.autoTextTranslate(result.getSource(), params.getToLanSpeechCode(), params.getFromLanSpeechCode(), translateSourceId+"", false);
                        }else {
                            if (params.isTalkSts()) {
                                textPartialTranslate.autoTextTranslate(result.getSource(), params.getLanTo(), params.getLanFrom(), translateSourceId+"", false);
                            } else {
                                textPartialTranslate.autoTextTranslate(result.getSource(), params.getFromLanSpeechCode(), params.getToLanSpeechCode(), translateSourceId+"", false);
                            }
                        }
                    } else {
                        Log.d("MlKitTextService-->", "BBB---");
                        // Non-auto services translate partials with the partial service's own
                        // languages.
                        textPartialTranslate.textTranslate(result.getSource(), translateSourceId+"",false);
                    }
                } else if (freeText) {
                    //免费翻译特殊处理
                    Log.d("开始log-->", "onResult: MlKitTextService freeText: " + new Gson().toJson(result));
                    // Reached for a free text channel when the partial branch did not apply.
                    // Partial text then goes through the main service with the final flag false,
                    // so its replies arrive through the main wrapper as type 1.
                    textTranslate.textTranslate(result.getSource(), translateSourceId+"",false);

                } else {
                    // Minor languages show the recognition, then translate it with the partial
                    // service. When params lanTo equals lanFrom, nothing is translated.
                    if (isSmallLanguage) {
                        if (stsListener != null) {
                            stsResult.setSource(result.getSource());
                            target.put(params.getLanTo(), result.getTarget());
                            stsResult.setTarget(target);
                            stsListener.onResult(stsResult);
                        }
                        if (params.getLanTo().equals(params.getLanFrom())) {
                            return;
                        }
                        Log.d("开始log-->", "小语种进行 part");
                        textPartialTranslate.textTranslate(result.getSource(), translateSourceId+"",false);
                        return;
                    } else {
                        // Any other non-final recognition is only shown, not translated.
                        if (stsListener != null) {
                            stsResult.setSource(result.getSource());
                            target.put(params.getLanTo(), result.getTarget());
                            stsResult.setTarget(target);
                            stsListener.onResult(stsResult);
                            Log.d("开始log-->", "STSListener stsResult==" + new Gson().toJson(stsResult));
                        } else {
                            Log.d("开始log-->", "stsListener==null");
                        }
                    }
                }
            }

            @Override
            public void onState(ResultState state) {
                super.onState(state);
                // States reach the caller only through the StsResult listener, and currentState
                // records the last state forwarded.
                if (stsListener != null) {
                    stsListener.onState(state);
                    currentState=state;
                }
            }

            @Override
            public void onError(String s) {
                super.onError(s);
                Log.d(TAG, "onError: " + s);
                Log.d("开始log-->", "asrTranslate onError ==" + s);
                // Error "2" triggers an immediate ASR token refresh. Removing the pending post
                // first keeps a single refresh chain, since the runnable re-posts itself after
                // each reply.
                if (_handler != null && "2".equals(s)) {
                    _handler.removeCallbacks(asrRefreshRunnable);//先移除
                    _handler.post(asrRefreshRunnable);//立即执行
                }
            }
        });
        if (textPartialTranslate != null) {
            // Partial translations become type 0 StsResults. In auto services they are keyed by
            // the result's own to speech code, otherwise by params lanTo. The id is taken from the
            // TextResult.
            textPartialTranslate.setListener(new TextResultListener() {

                @Override
                public void onResult(TextResult result) {
                    super.onResult(result);
                    StsResult stsResult = new StsResult();
                    stsResult.setSource(result.getSource());
                    stsResult.setId(result.getId());
                    Map<String, String> target = new HashMap<>();
                    if (KVManage.INSTANCE.autoService(params.getLxService())) {
                        target.put(result.getToLanSpeechCode(), result.getTarget());
                    } else {
                        target.put(params.getLanTo(), result.getTarget());
                    }
                    stsResult.setTarget(target);
                    stsResult.setType(0);
                    stsResult.setFromLanSpeechCode(result.getFromLanSpeechCode());
                    stsResult.setToLanSpeechCode(result.getToLanSpeechCode());
                    stsResult.setPreDisplay(true);
                    Log.d("开始log-->", "textPartialTranslate onResult: partial: " + new Gson().toJson(stsResult));
                    if (stsListener != null) {

                        stsListener.onResult(stsResult);
                    }
                }
            });
        }
        textTranslate.setListener(new TextResultListener() {
            @Override
            public void onError(String s) {
                super.onError(s);
                Log.d("开始log-->", "textTranslate  onError");
                // Error "2" forces an immediate text token refresh, the same way as in the ASR
                // wrapper.
                if (_handler != null && "2".equals(s)) {
                    _handler.removeCallbacks(textRefreshRunnable);//先移除
                    _handler.post(textRefreshRunnable);//立即执行
                }
                // Any text error resets the sentence id to the 1 sentinel, so the next ASR result
                // takes a fresh timestamp.
                translateSourceId=1;

            }

            @Override
            public void onResult(TextResult result) {
                // Main-service replies become type 1 StsResults with the same key choice as
                // partials, and they carry the id from the TextResult.
                super.onResult(result);
                StsResult stsResult = new StsResult();
                stsResult.setSource(result.getSource());
                Map<String, String> target = new HashMap<>();
                if (KVManage.INSTANCE.autoService(params.getLxService())) {
                    target.put(result.getToLanSpeechCode(), result.getTarget());
                } else {
                    target.put(params.getLanTo(), result.getTarget());
                }
                stsResult.setTarget(target);
                stsResult.setId(result.getId());
                stsResult.setType(1);
                stsResult.setPreDisplay(true);
                stsResult.setFromLanSpeechCode(result.getFromLanSpeechCode());
                stsResult.setToLanSpeechCode(result.getToLanSpeechCode());
                if (stsListener != null) {
                    stsListener.onResult(stsResult);
                }
            }
        });
        // In compose mode, TTS exists only when a remote server supplied it, since local ability
        // "2" is skipped. Without it, setup ends here.
        if (ttsTranslate == null) return;
        ttsTranslate.setListener(new TtsResultListener() {
            @Override
            public void onResult(TtsResult tts) {
                // Audio is forwarded as a type 1 StsResult with no text and preDisplay false. The
                // text results built above all set preDisplay true.
                super.onResult(tts);
                if (stsListener != null) {
                    StsResult stsResult = new StsResult();
                    stsResult.setType(1);
                    stsResult.setAudioData(tts.getTarget());
                    stsResult.setPreDisplay(false);
                    stsListener.onResult(stsResult);
                }
            }
        });
    }

    /**
     * Called from setListeners in single mode. The wrapper reads _ttsListener at callback time and
     * drops results once release has nulled that field.
     */
    public void setTtsResultCallback() {
        if (this.ttsTranslate != null) {
            ttsTranslate.setListener(new TtsResultListener() {
                @Override
                public void onResult(TtsResult tts) {
                    super.onResult(tts);
                    if (_ttsListener != null) {
                        _ttsListener.onResult(tts);
                    }
                }
            });
        }
    }

    /**
     * Maps supplier strings case-sensitively. "Microsoft" and any unknown string, such as
     * "microsoft", give Channel.MS. "PARTIAL" depends on isSmallLanguage: Channel.Partial for
     * minor languages, otherwise the same Channel.doubao as "doubao".
     */
    private Channel getChannel(String supplier) {
        switch (supplier) {
            case "Microsoft":
                return Channel.MS;
            case "Google":
                Log.d("开始log-->", "GOOGLE 000");
                return Channel.Google;
            case "Aliyun":
                return Channel.Aliyun;
            case "Baidu":
                return Channel.Baidu;
            case "Free":
                return Channel.Free;
            case "PARTIAL":
                if (isSmallLanguage) {
                    return Channel.Partial;
                }
                return Channel.doubao;
            case "ITour":
                return Channel.ITour;
            case "doubao":
                return Channel.doubao;
            case "doubao_a":
                return Channel.doubao_a;
            default:
                return Channel.MS;
        }
    }

    /*
     * 通知各翻译服务更新自身的翻译语言对
     */
    @Override
    public void exChangLan(String langFrom, String langTo, int orientation) {
        // Writes the new pair into both the text and speech-code fields of params, so
        // exChangLan("en-US", "zh-CN", o) sets both lanFrom and fromLanSpeechCode to "en-US". The
        // compose wrappers read these on the next result. STS, ASR, main text and partial text
        // services are notified, but TTS and OCR are not.
        if (params != null){
            params.setLanFrom(langFrom);
            params.setLanTo(langTo);
            params.setFromLanSpeechCode(langFrom);
            params.setToLanSpeechCode(langTo);
        }
        if (stsTranslate != null) {
            Log.d("切换语言-->", " stsTranslate exChangLan init lanFrom" + langFrom + ";;lanTo==" + langTo);
            stsTranslate.exChangResult(langFrom, langTo, orientation);
        }
        if (asrTranslate != null) {
            asrTranslate.exChangResult(langFrom, langTo, orientation);
        }
        if (textTranslate != null) {
            textTranslate.exChangResult(langFrom, langTo, orientation);
        }
        if (textPartialTranslate != null) {
            textPartialTranslate.exChangResult(langFrom, langTo, orientation);
        }
    }

    /**
     * Only affects Microsoft services built after this call; services created in the constructor
     * keep the value they were given.
     */
    public void setFailCallBack(MicrosoftFailCallBack failCallBack) {
        this.failCallBack = failCallBack;
    }

}
