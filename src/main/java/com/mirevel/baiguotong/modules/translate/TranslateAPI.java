/*
 * Wraps one local or one remote translator behind the ITranslate interface, and chooses which one
 * to build from the supplier data fetched asynchronously in init. Callers construct it with a
 * service context id, register result listeners, call init with the request parameters, and only
 * after the supplier callback has created a delegate do the translate calls reach anything.
 * Listeners are kept per result type and pushed to whichever delegate exists. A billing state held
 * as a BillingStatus ordinal is shared by updateBilling and close, which report START and PAUSE
 * changes through ServiceContextManage, while perMinute sends a separate per-minute billing call.
 */
package com.mirevel.baiguotong.modules.translate;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant;
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils;
import com.mirevel.baiguotong.common_utils.kpt_until.SuiteQuotaUntil;
import com.mirevel.baiguotong.events.SimultaneousTimeEvent;
import com.mirevel.baiguotong.modules.data.base.BaseData;
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.GetTranslatorPayload;
import com.mirevel.baiguotong.modules.translate.data.Provider;
import com.mirevel.baiguotong.modules.translate.data.RequestParams;
import com.mirevel.baiguotong.modules.translate.data.ResultState;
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
import com.mirevel.baiguotong.modules.translate.listener.SuspendBillingListener;
import com.mirevel.baiguotong.modules.translate.manager.TranslateManage;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.manager.listener.ITranslateListener;
import com.mirevel.baiguotong.modules.translate.record.IRecord;
import com.mirevel.baiguotong.modules.translate.translate.LocalTranslator;
import com.mirevel.baiguotong.modules.translate.translate.RemoteTranslator;
import com.mirevel.baiguotong.modules.translate.translate.bean.GoogleTranslateBean;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.translate.translate.interfces.MicrosoftFailCallBack;
import com.mirevel.baiguotong.modules.translate.util.ResultListenerImpl;
import com.mirevel.baiguotong.socket.net.OkHttpClientManager;
import com.mirevel.baiguotong.utils.Config;
import com.mirevel.baiguotong.utils.LogSaveManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ITranslate itself, so callers can hold it like any translator while it forwards each
 * call to the delegate built in parseSupporter.
 */
public class TranslateAPI implements ITranslate {
    private static final String TAG = "TranslateAPI";

    /**
     * Each parseSupporter run builds only one of these two delegates. Most translate calls try
     * localSupport first and fall back to remoteSupport.
     */
    private ITranslate localSupport;
    private ITranslate remoteSupport;

    /**
     * Stored by init; parseSupporter may later switch its service to MUTUAL_TRANSLATION. close
     * reads it without a null check, so init must have been called before close.
     */
    private RequestParams params;

    /**
     * The service name captured in init before parseSupporter can rewrite params, so the delegates
     * receive the originally requested type.
     */
    private String _type;
    /**
     * Each listener starts as a default implementation, so the delegates get a non-null listener
     * until setResultListener replaces it or release clears it.
     */
    private ResultListener<StsResult> _stsListener = new ResultListenerImpl<>();
    private ResultListener<StateResult> _stateListener = new ResultListenerImpl<>();
    private ResultListener<TextResult> _textListener = new ResultListenerImpl<>();
    private ResultListener<TtsResult> _ttsListener = new ResultListenerImpl<>();
    private ResultListener<SttResult> _sttListener = new ResultListenerImpl<>();
    private ResultListener<OcrResult> ocrListener = new ResultListenerImpl<>();
    private ResultListener<com.mirevel.baiguotong.modules.offline.model.OcrResult> newOcrListener = new NewOcrResultListener();
    private ResultListener<ITourStsResult> _iTourStsListener = new ResultListenerImpl<>();

    /**
     * Filled from the supplier's translator id in parseSupporter and copied into _payload, where
     * billing and releaseTranslator read it.
     */
    private String translationId = "";

    /**
     * Null until init passes validation. updateBilling and perMinute check it, and close uses it
     * to release the translator.
     */
    private GetTranslatorPayload _payload = null;
    /**
     * Only connect and disConnect change this flag, and isConnect reads it.
     */
    private boolean _isConnect = false;

    /**
     * Required by init: an empty id makes init report error "1", so an instance made with the
     * no-argument constructor cannot finish init.
     */
    private String serviceContextId = "";

    /**
     * Holds a BillingStatus ordinal, with -1 meaning no status yet. initState, initStateClose,
     * updateBilling and close write it, and the billing callbacks read it.
     */
    private final AtomicInteger state = new AtomicInteger(-1);
    private SuspendBillingListener suspendBillingListener;


    public TranslateAPI() {
    }

    public TranslateAPI(String serviceContextId) {
        Log.d("翻译结果", "--开始BBB--");
        this.serviceContextId = serviceContextId;
    }

    @Override
    public void sound2TextTranslate(byte[] data, boolean isLast) {
        // validate is true only once a delegate exists, so a call made before the supplier
        // callback arrives returns without any error.
        if (!validate("STT")) return;
        if (localSupport != null) {
            localSupport.sound2TextTranslate(data, isLast);
        } else if (remoteSupport != null) {
            remoteSupport.sound2TextTranslate(data, isLast);
        } else {
            if (_stateListener != null) _stateListener.onError("4");
        }
    }

    @Override
    public void ocrTranslate(String path, Map<String, String> map) {
        if (!validate("OCR")) return;
        if (localSupport != null) {
            localSupport.ocrTranslate(path, map);
        } else if (remoteSupport != null) {
            remoteSupport.ocrTranslate(path, map);
        } else {
            if (_stateListener != null) _stateListener.onError("4");
        }
    }

    @Override
    public void sound2SoundTranslate(byte[] data, boolean isLast) {
        if (!validate("STS")) return;
        if (localSupport != null) {
            localSupport.sound2SoundTranslate(data, isLast);
        } else if (remoteSupport != null) {
            remoteSupport.sound2SoundTranslate(data, isLast);
        } else {
            if (_stateListener != null) _stateListener.onError("4");
        }
    }

    @Override
    public void sound2SoundTranslate(byte[] data, int dir, boolean isLast) {
        if (!validate("STS")) return;
        if (localSupport != null) {
            localSupport.sound2SoundTranslate(data, dir, isLast);
        } else if (remoteSupport != null) {
            remoteSupport.sound2SoundTranslate(data, dir, isLast);
        } else {
            if (_stateListener != null) _stateListener.onError("4");
        }
    }

    @Override
    public void text2TextTranslate(String source, String dir) {
        // Both checks reduce to whether a delegate exists. Unlike the other calls, a miss here
        // reports "translator is null" to the text listener.
        if (!validate("TEXT") && !validate("DICTIONARY")) {
            if (_textListener != null) _textListener.onError("translator is null");
            return;
        }

        if (localSupport != null)
            localSupport.text2TextTranslate(source, dir);
        else if (remoteSupport != null)
            remoteSupport.text2TextTranslate(source, dir);
        else {
            if (_stateListener != null) _stateListener.onError("4");

        }
    }


    @Override
    public void text2SoundTranslate(String text, String languageCode) {
        if (!validate("TTS")) return;

        if (localSupport != null)
            localSupport.text2SoundTranslate(text, languageCode);
        else if (remoteSupport != null)
            remoteSupport.text2SoundTranslate(text, languageCode);
        else {
            if (_stateListener != null) _stateListener.onError("4");

        }
    }

    /**
     * This overload and the next skip validate and do nothing when neither delegate exists.
     */
    @Override
    public void text2SoundTranslate(String text, String languageCode, String sourceID) {
        if (localSupport != null)
            localSupport.text2SoundTranslate(text, languageCode, sourceID);
        else if (remoteSupport != null)
            remoteSupport.text2SoundTranslate(text, languageCode, sourceID);
    }

    @Override
    public void text2SoundTranslate(String id, String source, String dir, String lanTo, String voiceName) {
        if (localSupport != null)
            localSupport.text2SoundTranslate(id, source, dir, lanTo, voiceName);
        else if (remoteSupport != null)
            remoteSupport.text2SoundTranslate(id, source, dir, lanTo, voiceName);
    }

    /**
     * stop and start reach both delegates, unlike the translate calls, which pick just one.
     */
    @Override
    public void stop() {
        if (localSupport != null)
            localSupport.stop();
        if (remoteSupport != null)
            remoteSupport.stop();
    }

    @Override
    public void start() {
        if (localSupport != null)
            localSupport.start();
        if (remoteSupport != null)
            remoteSupport.start();
    }

    /**
     * Three paths. With the management-billing marker as the first argument, only the local
     * translator is closed. With no arguments, billing may be paused and the translator released.
     * The remote branch releases and then closes.
     */
    @Override
    public void close(String... who) {
        if (localSupport != null) {
            // The marker path returns at once: billing state and the translator registration in
            // TranslateManage are left as they are.
            if (who != null && who.length > 0 && MMKVConstant.INSTANCE.getMANAGEMENT_BILLING().equals(who[0])) {
                Log.d("翻译过程-->", "Translate close 关闭翻译。。。");
                localSupport.close(who);
                return;
            }
            localSupport.close(who);
            // Billing is paused only for a close without arguments; any other argument list goes
            // straight to the release below.
            if (who == null || who.length == 0) {
                // Only START moves to PAUSE. For example, a state of -1 or the FINISH ordinal
                // returns here, and that return also skips releaseTranslator below.
                if (state.get() != BillingStatus.START.ordinal()) {
                    return;
                }
                if (state.get() == BillingStatus.PAUSE.ordinal()) {
                    return;
                }
                // The state is set before the request is sent, so a second close finds PAUSE and
                // returns early without sending again.
                state.set(BillingStatus.PAUSE.ordinal());
                Log.d(TAG, "close()11-->" + params.getLxService());
                // For the six call services the state still becomes PAUSE, but no pause is sent to
                // ServiceContextManage from here.
                if (params.getLxService() != LxService.VOIPCALLER && params.getLxService() != LxService.VOIPCALLEE
                        && params.getLxService() != LxService.IMVIDEOCALLER && params.getLxService() != LxService.IMVIDEOCALLEE
                        && params.getLxService() != LxService.IMCALLER && params.getLxService() != LxService.IMCALLEE) {
                    Log.e(TAG, "close: 参数" + _payload.getUsername() + ";;" + _payload.getServiceContextId() + ";;" + _payload.getTranslationId() + ";;" + _payload.getSceneId() + ";;");
                    ServiceContextManage.updateBilling(_payload.getUsername(), _payload.getServiceContextId(), _payload.getTranslationId(), _payload.getSceneId(), BillingStatus.PAUSE, new IContextListener() {
                        @Override
                        public void onError(String code) {
                            Log.e(TAG, "close: 回调了==" + state.get() + ";;;code==" + code);
                        }

                        @Override
                        public void onResult(String object) {
                            Log.d(TAG, "close()-->onResult" + object);
                        }
                    });
                }
            }
            // The translator id registered for this payload is released after the local close and
            // any billing pause.
            if (_payload != null)
                TranslateManage.releaseTranslator(_payload.getUsername(), _payload.getTranslationId(), _payload.getServiceContextId(), null);
        } else {
            if (remoteSupport != null) {
                if (_payload != null) {
                    TranslateManage.releaseTranslator(_payload.getUsername(), _payload.getTranslationId(), _payload.getServiceContextId(), null);
                }
                // The remote delegate is closed without passing on the caller's arguments, after
                // its translator has been released.
                remoteSupport.close();
            }
        }
    }

    @Override
    public void reconnect(boolean isSwitch) {
        if (localSupport != null) {
            localSupport.reconnect(isSwitch);
        }
    }

    @Override
    public void init(RequestParams params) {
        this.params = params;
        // ASR and ASR_TRANSLATION are allowed to continue even when validateParams fails. For the
        // other services error "1" is sent to the state listener here.
        if (!validateParams(params) && params.getLxService() != LxService.ASR && params.getLxService() != LxService.ASR_TRANSLATION) {
            if (_stateListener != null) _stateListener.onError(String.valueOf(1));
            Log.d("翻译过程-->", "返回错误 TranslateAPI init;;" + validateParams(params));
            return;
        }
        // The service name is fixed here, before parseSupporter can rewrite params, and later
        // compared against "TTS".
        _type = params.getLxService().name();
        // The source language is required except for TTS, ASR and ASR_TRANSLATION. For example, a
        // TEXT request with an empty lanFrom ends here with error "1".
        if (!_type.equals("TTS") && TextUtils.isEmpty(params.getLanFrom()) && params.getLxService() != LxService.ASR && params.getLxService() != LxService.ASR_TRANSLATION) {
            if (_stateListener != null) _stateListener.onError(String.valueOf(1));
            Log.d("翻译过程-->", "返回错误 TranslateAPI _type;;" + params.getLanFrom());
            return;
        }

        if (TextUtils.isEmpty(serviceContextId)) {
            if (_stateListener != null) _stateListener.onError(String.valueOf(1));
            return;
        }

        // The payload copies the request fields; the context id is added here and the translation
        // id later in parseSupporter.
        _payload = getPayLoad(params);
        _payload.setServiceContextId(serviceContextId);
        LogSaveManager.saveLog("newTranslate start get supporter " + JSONObject.toJSONString(_payload));
        // The answer arrives asynchronously, and every delegate is created inside this callback.
        getSupporter(_payload, new ITranslateListener() {
            @Override
            public void onResult(TranslatorSupplier supporterData) {
                // A supplier with exactly one provider whose ability id is "4" first fetches a
                // voice name. Every other supplier goes straight to parseSupporter.
                if (supporterData.getProviderList() != null && supporterData.getProviderList().size() == 1 && supporterData.getProviderList().get(0).getAbilityId().equals("4")) {
                    Log.d("翻译过程-->", "获取音频合成资源");
                    getVoiceType(supporterData);
                } else {
                    parseSupporter(supporterData, _type);
                }
            }

            @Override
            public void onError(String code) {
                Log.d("翻译过程-->", "TranslateAPI getTranslator 接口返回-->返回失败-->" + code);
                // The manager's error code is passed through unchanged, and no delegate is
                // created.
                if (_stateListener != null) _stateListener.onError(code);
            }
        });
    }

    /**
     * Posts the user id, a timestamp id and the target language to the gateway. It stores the name
     * of the first returned voice under the TYPE_MICR_STS key, then builds the translator with
     * parseSupporter.
     */
    private void getVoiceType(TranslatorSupplier supporterData) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MQTTHelper.uid);
        // The id is the current time in milliseconds, formatted as text.
        map.put("id", System.currentTimeMillis() + "");
        map.put("lanTo", _payload.getLanTo());
        OkHttpClientManager.getInstance()._postBodyAsyn(Config.getGateWay() + "keymanager/app/translate/getVoiceType", map, new OkHttpClientManager.ResultCallback<BaseData<String>>() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request clears the stored voice name before the translator is still
                // built.
                MMKVPreferencesUtils.INSTANCE.putString(MMKVConstant.INSTANCE.getTYPE_MICR_STS(), "");
                parseSupporter(supporterData, _type);
            }

            @Override
            public void onResponse(BaseData<String> response) {
                try {
                    Log.d("翻译过程-->", "获取音频合成资源 response" + response.data);
                    // Empty response data leaves whatever value was stored before, because neither
                    // branch writes.
                    if (!TextUtils.isEmpty(response.data)) {
                        JSONArray array = JSONArray.parseArray(response.data);
                        if (array.size() > 0) {
                            // Only the first element's "name" field is used; any further voices
                            // are ignored.
                            JSONObject object = JSONObject.parseObject(array.get(0).toString());
                            MMKVPreferencesUtils.INSTANCE.putString(MMKVConstant.INSTANCE.getTYPE_MICR_STS(), object.get("name").toString());
                        } else {
                            MMKVPreferencesUtils.INSTANCE.putString(MMKVConstant.INSTANCE.getTYPE_MICR_STS(), "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MMKVPreferencesUtils.INSTANCE.putString(MMKVConstant.INSTANCE.getTYPE_MICR_STS(), "");
                }
                // parseSupporter runs after any parse outcome, including an exception, so a
                // malformed voice-type answer still sets up a translator. A failed request also
                // clears the voice name and runs it from onError.
                parseSupporter(supporterData, _type);
            }
        });
    }

    /**
     * Copies the caller's fields one by one. The service context id and translation id are not set
     * here; init and parseSupporter add them.
     */
    private GetTranslatorPayload getPayLoad(RequestParams params) {
        GetTranslatorPayload payload = new GetTranslatorPayload();
        payload.setUsername(params.getUsername());
        payload.setCountry(params.getCountry());
        payload.setLanFrom(params.getLanFrom());
        payload.setLanTo(params.getLanTo());
        payload.setLatitude(params.getLatitude());
        payload.setLongitude(params.getLongitude());
        payload.setToken(params.getToken());
        payload.setSceneId(params.getSceneId());
        payload.setLxService(params.getLxService());
        payload.setDirection(params.getDirection());
        payload.setCompound(params.getCompound());
        payload.setFriendId(params.getFriendId());
        return payload;
    }

    /**
     * Requires a username, a service name and a target language. For example, an empty lanTo makes
     * it return false, and init reports "1" unless the service is ASR or ASR_TRANSLATION.
     */
    private boolean validateParams(RequestParams params) {
        if (params == null) return false;
        if (TextUtils.isEmpty(params.getUsername())
                || TextUtils.isEmpty(params.getLxService().name())
                || TextUtils.isEmpty(params.getLanTo())) {
            Log.d("翻译过程-->", "返回错误 TranslateAPI init;;" + params.getUsername() + ";;" + params.getLxService().name() + ";;" + params.getLanTo());
            return false;
        }
        return true;
    }

    /**
     * Routes a listener to its slot by the runtime type of listener.get(). The checks run in
     * order, so a value matching several result types goes to the first match. A value matching
     * none is stored nowhere.
     */
    @Override
    public void setResultListener(ResultListener listener) {
        if (listener == null || listener.get() == null) {
            Log.e(TAG, "setResultListener: listener is null or listener.get() is null " + listener);
            return;
        } else {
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
                _iTourStsListener = listener;
            } else if (listener.get() instanceof com.mirevel.baiguotong.modules.offline.model.OcrResult) {
                newOcrListener = listener;
            }
        }
        // Pushes every stored listener to the existing delegates. Before init has created one, the
        // listener is only stored.
        updateListeners();
    }

    /**
     * Releases and drops both delegates, so later translate calls fail validate and return. Most
     * listener slots are cleared as well.
     */
    @Override
    public void release() {
        if (localSupport != null) {
            localSupport.release();
            localSupport = null;
        }

        if (remoteSupport != null) {
            remoteSupport.release();
            remoteSupport = null;
        }
        if (_stateListener != null) _stateListener = null;
        if (_stsListener != null) _stsListener = null;
        if (_textListener != null) _textListener = null;
        if (_ttsListener != null) _ttsListener = null;
        if (_iTourStsListener != null) _iTourStsListener = null;
        if (newOcrListener != null) newOcrListener = null;
    }

    /**
     * Each existing delegate gets START on the state listener. Only the remote delegate also
     * receives newOcrListener.
     */
    private void updateListeners() {

        if (localSupport != null) {
            localSupport.setResultListener(_stateListener);
            _stateListener.onState(ResultState.START);
            localSupport.setResultListener(_stsListener);
            localSupport.setResultListener(_textListener);
            localSupport.setResultListener(_ttsListener);
            localSupport.setResultListener(ocrListener);
            localSupport.setResultListener(_sttListener);
            localSupport.setResultListener(_iTourStsListener);
            Log.d("翻译结果", "--updateListeners开始-AA-");

        }

        if (remoteSupport != null) {
            remoteSupport.setResultListener(_stateListener);
            _stateListener.onState(ResultState.START);
            Log.d("翻译结果", "--updateListeners开始-BB-");
            remoteSupport.setResultListener(_stsListener);
            remoteSupport.setResultListener(_textListener);
            remoteSupport.setResultListener(_ttsListener);
            remoteSupport.setResultListener(ocrListener);
            remoteSupport.setResultListener(_sttListener);
            remoteSupport.setResultListener(_iTourStsListener);
            remoteSupport.setResultListener(newOcrListener);
        }
    }


    @Override
    public void connect() {
        _isConnect = true;
    }

    @Override
    public void disConnect() {
        _isConnect = false;
    }

    @Override
    public void reconnect() {

    }

    @Override
    public void setRecord(IRecord record) {

    }

    @Override
    public RequestParams getParams() {
        return params;
    }

    @Override
    public boolean isConnect() {
        return _isConnect;
    }

    private MicrosoftFailCallBack failCallBack;

    public void setFailCallBack(MicrosoftFailCallBack callBack) {
        failCallBack = callBack;
    }

    /**
     * Asks TranslateManage for the translator list; the listener runs when the answer or an error
     * comes back.
     */
    private void getSupporter(GetTranslatorPayload payload, ITranslateListener iTranslateListener) {
        TranslateManage.getTranslatorList(payload, iTranslateListener);
    }

    /**
     * True only when all three hold: the service id matches one of the seven listen, meeting, IM
     * or VOIP kinds listed; the model type is 1, 3 or 4; and SuiteQuotaUntil counts the language
     * pair as basic. For example, MEETING with model 3 and a basic pair gives true.
     */
    private Boolean isRetail() {
        if (params.getLxService() != null && (params.getLxService().id() == LxService.LISTEN.id() ||
                params.getLxService().id() == LxService.MEETING.id() ||
                params.getLxService().id() == LxService.IMCALLEE.id() ||
                params.getLxService().id() == LxService.IMCALLER.id() ||
                params.getLxService().id() == LxService.IMVIDEOCALLEE.id() ||
                params.getLxService().id() == LxService.IMVIDEOCALLER.id() ||
                params.getLxService().id() == LxService.VOIPCALLER.id()) && (params.getModelType()==1||params.getModelType()==3||
                   params.getModelType()==4) &&SuiteQuotaUntil.INSTANCE.isBasicCode(params.getLanFrom(), params.getLanTo())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Chooses the delegate. In the retail case, a model type other than 3 with at least one unit
     * of available time gets a local translator; otherwise the service becomes MUTUAL_TRANSLATION
     * and a basic remote translator is built. Both cases post the available and suite time.
     */
    private void parseSupporter(TranslatorSupplier supporterData, String type) {
        translationId = supporterData.getTranslatorId();
        _payload.setTranslationId(translationId);

        Log.d("模型选择", "modelType->" + params.getModelType() + ";;;supporterData->" + new Gson().toJson(supporterData));
        if (isRetail()) {
            // For example, model 1 with availableTime 0 falls to the else branch and uses the
            // basic remote resource.
            if (params.getModelType() != 3 && supporterData.getAvailableTime() >= 1) {
                initLocal(supporterData, type);
                EventBus.getDefault().post(
                        new SimultaneousTimeEvent(supporterData.getAvailableTime(), supporterData.getSuiteTime()));
                Log.d("模型选择", "使用了高精同传");
            } else {
                params.setLxService(LxService.MUTUAL_TRANSLATION);
                supporterData.setBasic(true);
                initRemote(supporterData, type);
                EventBus.getDefault().post(new SimultaneousTimeEvent(supporterData.getAvailableTime(), supporterData.getSuiteTime()));
                Log.d("模型选择", "使用了基础同传的资源");
            }
        } else { //正常的逻辑
            Log.d("模型选择", "--正常的走了--");
            Log.d("模型选择", "type=" + supporterData.getType() + ";;;isLocal=" + supporterData.isLocal() + ";;;LxServiceId=" + params.getLxService().id());
            // Outside the retail case, any positive model type with positive available time goes
            // local and returns, which also skips the provider scan below. For example, model 2
            // with availableTime 5 goes local.
            if (params.getModelType() > 0 && supporterData.getAvailableTime() > 0) {
                initLocal(supporterData, type);
                return;
            } else {
                // Otherwise the supplier's isLocal flag alone picks the delegate, so exactly one
                // is built.
                if (supporterData.isLocal()) {
                    initLocal(supporterData, type);
                }
                if (!supporterData.isLocal()) {
                    initRemote(supporterData, type);
                }
            }
            try {
                // Stores the details of the first provider with ability id "5" in MMKV; later
                // providers with that id are ignored.
                List<Provider> providerList = supporterData.getProviderList();
                if (providerList != null && providerList.size() > 0) {
                    for (Provider provider : providerList) {
                        if (provider.getAbilityId().equals("5")) {
                            GoogleTranslateBean bean = new GoogleTranslateBean();
                            bean.setAbilityId("5");
                            bean.setSupplier(provider.getSupplier());
                            bean.setLanTo(provider.getLanTo());
                            bean.setLanFrom(provider.getLanFrom());
                            bean.setMetaData(provider.getMetaData());
                            MMKVPreferencesUtils.INSTANCE.putParcelable(MMKVConstant.INSTANCE.getGOOGLE_PARTIAL(), bean);
                            break;
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a LocalTranslator and hands it the fail callback held at this moment. Without a state
     * listener it returns before wiring any listener. Otherwise it wires the listeners and reports
     * the supplier's scene id through the state listener.
     */
    private void initLocal(TranslatorSupplier supporterData, String type) {
        Log.d("翻译过程-->", "parseSupporter--LocalTranslator 的初始化 type==" + type);
        localSupport = new LocalTranslator(translationId, serviceContextId, supporterData, type, params);
        if (localSupport instanceof LocalTranslator) {
            ((LocalTranslator) localSupport).setFailCallBack(failCallBack);
        }
        if (_stateListener == null) return;
        localSupport.setResultListener(_stateListener);
        _stateListener.onState(ResultState.START);
        Log.d("翻译结果", "--updateListeners开始-CC-");
        localSupport.setResultListener(_stsListener);
        localSupport.setResultListener(_textListener);
        localSupport.setResultListener(_ttsListener);
        localSupport.setResultListener(ocrListener);
        localSupport.setResultListener(_sttListener);
        localSupport.setResultListener(_iTourStsListener);
        // The state result carries the supplier's scene id, so the caller learns which scene was
        // assigned once the delegate exists.
        StateResult result = new StateResult();
        result.setState(supporterData.getSceneId());
        _stateListener.onResult(result);
    }

    /**
     * Builds a RemoteTranslator with type "AI" renamed to "STS". Listeners are wired and init is
     * called on it only when a state listener exists and the supplier lists at least one server;
     * otherwise it is created but not initialised.
     */
    private void initRemote(TranslatorSupplier supporterData, String type) {
        Log.d("翻译过程-->", "parseSupporter--RemoteTranslator 的初始化;;" + supporterData);
        Log.d("翻译过程-->", "parseSupporter--RemoteTranslator 的初始化;;" + supporterData.getType());
        if ("AI".equals(supporterData.getType())) {
            supporterData.setType("STS");
        }
        remoteSupport = new RemoteTranslator(params, translationId, serviceContextId, supporterData, supporterData.getType());
        if (_stateListener != null && supporterData.getServerInfoList() != null && !supporterData.getServerInfoList().isEmpty()) {
            remoteSupport.setResultListener(_stateListener);
            _stateListener.onState(ResultState.START);

            Log.d("翻译结果", "--updateListeners开始-DD-");
            remoteSupport.setResultListener(_stsListener);
            remoteSupport.setResultListener(_textListener);
            remoteSupport.setResultListener(_ttsListener);
            remoteSupport.setResultListener(ocrListener);
            remoteSupport.setResultListener(_sttListener);
            remoteSupport.setResultListener(_iTourStsListener);
            remoteSupport.setResultListener(newOcrListener);
            // The remote delegate is initialised only after all listeners are in place, so results
            // from its setup have somewhere to go.
            remoteSupport.init(params);
            StateResult result = new StateResult();
            result.setState(supporterData.getSceneId());
            _stateListener.onResult(result);
        }
    }

    /**
     * Reports a billing change only for a local delegate with a complete payload. PAUSE is
     * accepted only from START, and a repeated status is ignored. For example, with START stored,
     * PAUSE is sent once, and a second PAUSE returns at the START check.
     */
    @Override
    public void updateBilling(BillingStatus status) {
        Log.i(TAG, "updateBilling: status==" + status);
        if (_payload == null) {
            if (_stateListener != null) _stateListener.onError(String.valueOf(1));
            Log.i(TAG, "updateBilling: ERROR_01");
            return;
        }
        if (localSupport == null) {
            Log.i(TAG, "updateBilling: localSupport is null");
            return;
        }
        // Missing ids report "1" to the state listener, the same code init uses for bad
        // parameters.
        if (TextUtils.isEmpty(_payload.getServiceContextId()) || TextUtils.isEmpty(_payload.getTranslationId()) || TextUtils.isEmpty(_payload.getLxService().name())) {
            if (_stateListener != null) _stateListener.onError(String.valueOf(1));
            Log.i(TAG, "updateBilling: ERROR_01  -2");
            return;
        }

        if (status == BillingStatus.PAUSE && state.get() != BillingStatus.START.ordinal()) {
            Log.i(TAG, "updateBilling: pause==" + state.get());
            return;
        }

        Log.i(TAG, "updateBilling: state.get()==" + state.get() + ";;;status.ordinal()==" + status.ordinal());
        if (state.get() == status.ordinal()) {
            Log.i(TAG, "updateBilling: repeat");
            return;
        }
        // The new state is stored before the request completes, and a failure does not restore the
        // old value.
        state.set(status.ordinal());


        Log.e(TAG, "updateBilling: 参数" + _payload.getUsername() + ";;" + _payload.getServiceContextId()
                + ";;" + _payload.getTranslationId() + ";;" + _payload.getSceneId() + ";;" + status);
        ServiceContextManage.updateBilling(_payload.getUsername(), _payload.getServiceContextId(), _payload.getTranslationId(), _payload.getSceneId(), status, new IContextListener() {
            @Override
            public void onError(String code) {

                Log.e(TAG, "onError: updateBilling error =  " + code);
                // A failure reports "2" on billingListener. For a START request the suspend
                // listener also receives the state, which by then already holds START.
                if (billingListener != null) billingListener.onError(String.valueOf(2));
                if (suspendBillingListener != null && status == BillingStatus.START) {
                    Log.e(TAG, " updateBilling 回调了 =  " + state.get());
                    suspendBillingListener.suspendBilling(state.get());
                }
            }

            @Override
            public void onResult(String object) {
                Log.e(TAG, "onResult: updateBilling object =  " + object);
            }
        });

    }

    /**
     * Sends the context id and service id on each call, with no billing-state check; both outcomes
     * are only logged.
     */
    @Override
    public void perMinute() {
        if (_payload == null || _payload.getServiceContextId() == null) {
            return;
        }

        ServiceContextManage.managementBilling(_payload.getServiceContextId(), _payload.getLxService().id(), new IContextListener() {
            @Override
            public void onError(String code) {
                Log.e(TAG, "失败 perMinute:  code =  " + code);
                Log.e("打点计费", "失败 perMinute:  code =  " + code);
            }

            @Override
            public void onResult(String object) {
                Log.e("打点计费", "成功 perMinute object =  " + object);
            }
        });

    }

    /**
     * A default listener that no code here replaces; it receives "2" when a billing update fails.
     */
    private final ResultListener<String> billingListener = new ResultListenerImpl<>();

    /**
     * Setting START lets a later close, or a PAUSE through updateBilling, pass their START checks.
     */
    public void initState() {
        state.set(BillingStatus.START.ordinal());
    }

    /**
     * After this, close without arguments returns at the START check, and updateBilling ignores
     * PAUSE.
     */
    public void initStateClose() {
        state.set(BillingStatus.FINISH.ordinal());
    }

    private String getIxServiceId(String type) {
        if (type.equals("STT")) {
            return "1";
        } else if (type.equals("STS")) {
            return "1";
        } else if (type.equals("TEXT")) {
            return "2";
        } else if (type.equals("OCR")) {
            return "3";
        } else if (type.equals("TTS")) {
            return "4";
        } else if (type.equals("DICTIONARY")) {
            return "2";
        }
        return "1";
    }

    /**
     * Prefers the remote delegate, the reverse of the order the translate calls use.
     */
    @Override
    public void exChangLan(String lanFrom, String lanTo, int dir) {
        if (remoteSupport != null) {
            remoteSupport.exChangLan(lanFrom, lanTo, dir);
        } else if (localSupport != null) {
            localSupport.exChangLan(lanFrom, lanTo, dir);
        }
    }

    private boolean hasBilling() {
        return false;
    }

    /**
     * True from the moment parseSupporter builds a delegate until release drops it; the name
     * argument plays no part in the check.
     */
    private boolean validate(String name) {
        return localSupport != null || remoteSupport != null;
    }

    /**
     * Receives the billing state when a START billing update fails.
     */
    public void setSuspendBillingListener(SuspendBillingListener suspendBillingListener) {
        this.suspendBillingListener = suspendBillingListener;
    }
}
