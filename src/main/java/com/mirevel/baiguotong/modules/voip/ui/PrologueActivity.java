/*
 * Lets the user edit the phrase spoken at the start of a translated call, translate it and save it
 * with synthesized audio. init loads the saved language pair and asks for a service context id;
 * its callback builds a forward translator, whose state result then builds the reverse, English,
 * English-to-target and TTS translators. Once the English-to-target translator reports a state, a
 * stored or default English prologue is translated into the edit box, which starts the forward
 * then reverse chain. Save and Send need that chain to finish, then request TTS and hand the
 * result to the main-thread handler, which stores the phrase and closes the screen.
 */
package com.mirevel.baiguotong.modules.voip.ui;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.mirevel.baiguotong.R;
import com.mirevel.baiguotong.databinding.ActivityPrologueBinding;
import com.mirevel.baiguotong.modules.base.BaseBindingActivity;
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil;
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData;
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent;
import com.mirevel.baiguotong.modules.translate.BGTTranslate;
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage;
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener;
import com.mirevel.baiguotong.modules.translate.data.result.StateResult;
import com.mirevel.baiguotong.modules.translate.data.result.TextResult;
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult;
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener;
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener;
import com.mirevel.baiguotong.modules.translate.manager.base.BillingStatus;
import com.mirevel.baiguotong.modules.translate.manager.base.LxService;
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate;
import com.mirevel.baiguotong.modules.voip.bean.CallMessage;
import com.mirevel.baiguotong.modules.voip.bean.PrologueBean;
import com.mirevel.baiguotong.modules.voip.event.TtsErrorEvent;
import com.mirevel.baiguotong.modules.voip.utils.PrologueUtils;
import com.mirevel.baiguotong.modules.voip.utils.UserSettings;
import com.mirevel.baiguotong.modules.voip.utils.UserSettingsUtil;
import com.mirevel.baiguotong.utils.HelpUtils;
import com.mirevel.baiguotong.utils.LanCacheUtils;
import com.mirevel.baiguotong.utils.StorageUtils;
import com.mirevel.baiguotong.utils.SystemUtil;
import com.mirevel.baiguotong.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName PrologueActivity
 * 修改开场白
 */
public class PrologueActivity extends BaseBindingActivity<ActivityPrologueBinding> {
    private static final String TAG = PrologueActivity.class.getSimpleName();
    /**
     * Set by Save and by the TTS retry button; ADD_MSG reads it to also store the plain English
     * string, which getDefaultPrologue checks before the stored PrologueBean.
     */
    private boolean clickSave;
    private List<LanguageData> languageDataList;
    private List<LanguageData> languageEnDataList;
    /**
     * Collects source, target, reverse text and audio for the phrase being edited; it is replaced
     * on UPDATE_TEXT and after ADD_MSG, so nothing carries over between language pairs.
     */
    private CallMessage editMessage;
    private ITranslate forwardTranslate, reverseTranslate,
            englishTranslate,englishToTranslate,ttsTranslate;
    /**
     * lastSource is the text last sent for forward translation and lastTarget its result;
     * callbacks compare against these to drop results for older text.
     */
    private String lastTarget, lastSource;
    private PrologueBean prologueBean;
    private boolean hasEn = false;
    /**
     * Each flag is cleared before a new forward translation and set by the first result that
     * matches lastSource; Save and Send wait for isFinishReverse.
     */
    private boolean isFinish, isFinishEnglish, isFinishReverse;

    private UserSettings userSettings;


    @Override
    protected ActivityPrologueBinding createBinding() {
        // Sets two base-class flags before inflating, because the base class calls this before
        // init.
        hasLayoutLanguage = true;
        hasMe = true;
        return ActivityPrologueBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // The service must be set first, because the language lookups and getShareData below read
        // mLxService.
        mLxService = LxService.VOIPCALLER;
        getDefaultLanguage();

        setTvTitle(R.string.开场白);
        setTvRight(R.string.help);
        editMessage = new CallMessage();

        // getShareData must run before addTextWatcher, which reads toLanData.getCode() and would
        // fail if it were still null.
        getShareData(mLxService);
        clickSave = false;
        addTextWatcher();
        getServiceContextId();
        userSettings = UserSettingsUtil.getInstance().getUserSettings();
        // With no stored settings, a default object is built with prologue, hands-free and
        // translate on, English and reverse off; it is saved only when the switch is toggled.
        if (userSettings == null){
            userSettings = new UserSettings();
            userSettings.setHandsFree(true);
            userSettings.setTranslate(true);
            userSettings.setPrologue(true);
            userSettings.setEnglishTranslate(false);
            userSettings.setReverseTranslate(false);
        }
        binding.swPrologue.setChecked(userSettings.isPrologue());
        // Each toggle saves the whole settings object, not just the prologue flag.
        binding.swPrologue.setOnCheckedChangeListener((buttonView, isChecked) -> {
            userSettings.setPrologue(isChecked);
            UserSettingsUtil.getInstance().save(userSettings);
        });
        setListener();
    }
    private void getServiceContextId() {
        // The context id arrives asynchronously; translators can only be built after onResult, so
        // initTranslate is called from there rather than from init.
        ServiceContextManage.getServiceContextId(uid, LxService.TEXT, "" ,new IContextListener() {
            @Override
            public void onError(String message) {
                ToastUtil.showShort(PrologueActivity.this, R.string.连接翻译官失败);
            }

            @Override
            public void onResult(String resultData) {
                serviceContextId = resultData;
                Log.i(TAG, "onResult: "+serviceContextId);
                initTranslate();
            }
        });
    }
    private void getDefaultLanguage() {
         getSpeechSupportLanguage();
        getSpeechSupportLanguageByEn();
    }
    private void getSpeechSupportLanguageByEn() {
        // Fetches the language list with English names and keeps it in languageEnDataList;
        // getDefaultPrologue runs only when this list is non-empty and uses it to look up the
        // English name of the from-language.
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, "en-US", languageDataList -> {
            boolean enLan = LanCacheUtils.getInstance().checkInterNational(mLxService, languageDataList, fromLanData, toLanData);
            this.languageEnDataList = languageDataList;
            if (enLan) {
                handler.sendEmptyMessage(UPDATE_TEXT);
            }
        });
    }
    private void getShareData(LxService no) {
        // Saved choices are keyed by service id plus "FROM" or "TO"; a missing entry falls back to
        // the default speech language, so both fields are non-null afterwards unless the defaults
        // are null.
        fromLanData = LanCacheUtils.getInstance().getItemByTag(no.id()+"FROM");
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech");
        }
        toLanData = LanCacheUtils.getInstance().getItemByTag(no.id()+"TO");
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech");
        }
        LanCacheUtils.getInstance().checkInterNational(mLxService, languageDataList, fromLanData, toLanData);
        handler.sendEmptyMessage(UPDATE_TEXT);
    }
    /**
     * 语言切换广播
     *
     * @param event LanguageTypeEvent
     */
    @Subscribe
    public void onLanguageEvent(LanguageTypeEvent event) {
        // Only events for this screen's service are handled, and an event without data changes
        // nothing. Without a thread mode, EventBus delivers on the posting thread, so the UI
        // refresh goes through the handler.
        if (event.getChoice() == mLxService.id()) {
            if (event.getData() == null) return;
            if (event.getType().equals("FROM")) fromLanData = event.getData();
            else if (event.getType().equals("TO")) toLanData = event.getData();

            handler.sendEmptyMessage(UPDATE_TEXT);
            // Rebuilds every translator for the new pair; initTranslate closes the old ones first.
            initTranslate();
        }
    }
    private void initTranslate() {
        // Without a context id no translator can be created, so the user sees a failure toast and
        // the old translators stay as they are.
        if (TextUtils.isEmpty(serviceContextId)){
            ToastUtil.showShort(this,R.string.失败);
            return;
        }
        closetTranslate();
        // Cleared because initOtherTranslator recreates it only when neither language is English;
        // otherwise a translator for the previous pair would stay in use.
        englishTranslate = null;
        forwardTranslate = BGTTranslate.getTranslate(serviceContextId);
        // The rest of the translators are built only after the forward one reports a state, and
        // that state also supplies mSceneId and starts billing.
        forwardTranslate.setResultListener(new StateResultListener() {
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                mSceneId = data.getState();
                forwardTranslate.updateBilling(BillingStatus.START);
                initOtherTranslator();
            }
        });
        // Arguments are passed to-language first, from-language second, the same order
        // englishToTranslate uses with "en" first for the English prologue.
        forwardTranslate.init(buildParams(toLanData.getTextCode(), fromLanData.getTextCode(), LxService.TEXT));

    }

    private void initOtherTranslator() {
        reverseTranslate = BGTTranslate.getTranslate(serviceContextId);
        reverseTranslate.init(buildParams(fromLanData.getTextCode(), toLanData.getTextCode(), LxService.TEXT));
        // An English translator is made only when neither language is English; for example zh and
        // ja get one, en-US and ja do not.
        if (!toLanData.getTextCode().startsWith("en") && !fromLanData.getTextCode().startsWith("en")) {
            englishTranslate = BGTTranslate.getTranslate(serviceContextId);
            englishTranslate.init(buildParams(toLanData.getTextCode(), "en-US", LxService.TEXT));
        }
        englishToTranslate = BGTTranslate.getTranslate(serviceContextId);
        englishToTranslate.init(buildParams( "en", toLanData.getTextCode(), LxService.TEXT));
        ttsTranslate = BGTTranslate.getTranslate(serviceContextId);
        // TTS is set up with the from-language's speech code (getCode, not getTextCode), and
        // addTTS speaks lastTarget in that language.
        ttsTranslate.init(buildParams("", fromLanData.getCode(), LxService.TTS));
        // The default prologue is loaded only once this last translator is ready, because
        // translatePrologue needs englishToTranslate to be initialised.
        englishToTranslate.setResultListener(new StateResultListener(){
            @Override
            public void onResult(StateResult data) {
                super.onResult(data);
                if (languageEnDataList != null && languageEnDataList.size()>0){
                    getDefaultPrologue();
                }
            }
        });

    }

    private void getDefaultPrologue() {
        // No prologue is filled in when both sides use the same language or when the target is
        // English.
        if (fromLanData.getCode().equals(toLanData.getCode())) {
            return;
        }

        if (toLanData.getCode().startsWith("en")) {
            return;
        }
        // A plain English string saved with Save takes priority over the stored PrologueBean under
        // the same tag.
        String getPrologue = new StorageUtils<>(String.class, this).getItemByTag("Prologue"+username);
        if (!TextUtils.isEmpty(getPrologue)) {
            prologueBean = new PrologueBean();
            prologueBean.setTo(toLanData.getCode());
            prologueBean.setEnglish(getPrologue);
            translatePrologue(getPrologue);
            return;
        }
        // If nothing is stored, a default English sentence is built. For a non-English
        // from-language, the loop finds the English-list entry with the same code and keeps its
        // name up to any "(", so "Chinese (Simplified)" becomes "Chinese ".
        prologueBean = new StorageUtils<>(PrologueBean.class, this).getItemByTag("Prologue"+username);
        if (prologueBean==null) {
            String lan = "English";
            if (!fromLanData.getCode().startsWith("en")) {
                if (languageEnDataList != null && languageEnDataList.size()>0) {
                    for (LanguageData languageData : languageEnDataList) {
                        if (languageData.getCode().equals(fromLanData.getCode())) {
                             lan = languageData.getName();
                            if (lan.contains("(")){
                                lan =lan.substring(0, lan.indexOf("("));
                            }
                            break;
                        }
                    }
                }
            }
            prologueBean = new PrologueBean();
            String te = "I'm going to use a translator to talk to you, is that okay?";
            te = String.format(te, lan);
            prologueBean.setTo(toLanData.getCode());
            prologueBean.setEnglish(te);
        }
        translatePrologue(prologueBean.getEnglish());

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 103 tells the caller to reload; the Cancel button finishes without it.
            setResult(103);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void clearEdit(){
        binding.editPrologue.setText(null);
        binding.tvResult.setText(null);
        binding.tvResult1.setText(null);
        binding.tvResult2.setText(null);
    }

    private void addTextWatcher() {
        // For an en-US target the default English sentence is typed in directly, since
        // getDefaultPrologue skips English targets.
        if (TextUtils.equals(toLanData.getCode(), "en-US"))
            binding.editPrologue.setText("I'm going to use a translator to talk to you, is that okay?");
        // Runs once per call, not on each keystroke. A non-empty box resets all three flags and
        // starts the forward translation chain.
        lastSource = binding.editPrologue.getText().toString();
        if (!TextUtils.isEmpty(lastSource)) {
            isFinish=false;
            isFinishEnglish=false;
            isFinishReverse=false;
            translate(lastSource);
        } else {
            binding.tvResult.setText(null);
            binding.tvResult1.setText(null);
            binding.tvResult2.setText(null);
        }
    }

    @Override
    public boolean exchangeLanguage() {
        // The display is refreshed only when the base class actually swapped the pair, and false
        // is returned in both cases.
        if(super.exchangeLanguage()){
            handler.sendEmptyMessage(UPDATE_TEXT);
        }
        return false;
    }

    public void setListener() {
        topBinding.ivBack.setOnClickListener(v -> {
            setResult(103);
            finish();
        });

        binding.tvCancel.setOnClickListener(v -> {
            SystemUtil.hideSoftKeyboard(this, binding.editPrologue);
            finish();
        });
        binding.tvSave.setOnClickListener(v -> {
            // Blank input does nothing. Save waits until the reverse translation of the current
            // text has finished, then marks clickSave so ADD_MSG also stores the English string.
            if (binding.editPrologue.getText().toString().trim().length() == 0) {
                return;
            }
            SystemUtil.hideSoftKeyboard(this, binding.editPrologue);
            if (!isFinishReverse) {
                ToastUtil.showLong(PrologueActivity.this, R.string.正在处理中);
                return;
            }
            clickSave = true;
            addTTS(false);
        });
        binding.tvSend.setOnClickListener(v -> {
            if (binding.editPrologue.getText().toString().trim().length() == 0) {
                return;
            }
            if (!isFinishReverse) {
                ToastUtil.showLong(PrologueActivity.this, R.string.正在处理中);
                return;
            }
            // Send hides the add panel and follows the same TTS path with send set to true.
            binding.lvAdd.setVisibility(View.GONE);
            addTTS(true);
        });

    }

    /**
     * 获取来源支持语言
     */
    private void getSpeechSupportLanguage() {
        LanguageDataDaoUtil.getInstance().getLanguageByService(mLxService, dataList -> {
            // The language labels are updated only when checkInterNational returns true; the DAO
            // callback may be off the main thread, hence runOnUiThread.
            if (LanCacheUtils.getInstance().checkInterNational(mLxService, dataList, fromLanData, toLanData)) {
                runOnUiThread(() -> {
                    languageBinding.tvFrom.setText(fromLanData.getName());
                    languageBinding.tvTo.setText(toLanData.getName());
                });
            }
        });
    }

    /**
     * 正向翻译文本
     */

    private void translate(String s) {
        if (forwardTranslate==null)return;
        // The current time in milliseconds serves as the request id. The listener ignores results
        // with any other id, so a reply to an earlier request cannot overwrite a newer one.
        String msgId = String.valueOf(System.currentTimeMillis());
        forwardTranslate.text2TextTranslate(s,msgId);
        forwardTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (!msgId.equals(data.getId()))return;
                //如果不是同一条消息，忽略
                if (isFinish) return;
                // If the text changed while this request was pending, the result is shown but not
                // marked final. When it matches lastSource, editMessage is filled, and for an
                // English from-language the bean's English text becomes this translation.
                if (s!=null && !s.equals(lastSource)) {
                    isFinish = false;
                } else {
                    isFinish = true;
                    editMessage.setSource(s);
                    if (fromLanData.getCode().startsWith("en")) {
                        if (prologueBean != null)
                            prologueBean.setEnglish(data.getTarget());
                    }
                    editMessage.setTarget(data.getTarget());
                    editMessage.partial =false;
                    editMessage.setPhrases(true);
                    editMessage.setTimeStamp(String.valueOf(System.currentTimeMillis()));
                    editMessage.setType(1);
                }
                lastTarget = data.getTarget();
                binding.tvResult.setText(data.getTarget());
                // The reverse translation always follows, even for a stale result, so tvResult2
                // stays in step with tvResult.
                translateReverse(s,lastTarget);
            }
        });

    }

    /**
     * 翻译反向文本
     *
     * @param resultSource 原文
     * @param result 译文
     */
    private void translateReverse(String resultSource, String result) {
        if (reverseTranslate==null)return;
        String msgId = String.valueOf(System.currentTimeMillis());
        reverseTranslate.text2TextTranslate(result,msgId);
        reverseTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (!msgId.equals(data.getId()))return;

                if (isFinishReverse) return;
                // The reverse text is stored only when it belongs to the current lastTarget; for
                // an English target it also becomes the prologue's English text.
                if (result!=null && result.equals(lastTarget)) {
                    editMessage.setReverse(data.getTarget());
                    if (toLanData.getCode().startsWith("en")) {
                        if (prologueBean != null){
                            prologueBean.setEnglish(data.getTarget());
                        }

                    }
                }
                binding.tvResult2.setText(data.getTarget());
                // Completion is tied to the source text: if the user edited the box meanwhile,
                // isFinishReverse stays false and Save or Send keep showing the processing toast.
                isFinishReverse = resultSource!=null && resultSource.equals(lastSource);
            }
        });

    }

    /**
     * 翻译为英文
     */
    private void translateEnglish(String result) {
        if (englishTranslate==null)return;
        String msgId = String.valueOf(System.currentTimeMillis());
        englishTranslate.text2TextTranslate(result,msgId);

        englishTranslate.setResultListener(new TextResultListener() {
            @Override
            public void onResult(TextResult data) {
                super.onResult(data);
                if (!msgId.equals(data.getId()))return;
                //如果不是同一条消息，忽略
                if (isFinishEnglish) return;
                // Same pattern as translate: only a result for the current lastSource becomes
                // final, fills target2 and updates the prologue's English text.
                if (result!=null && result.equals(lastSource)) {
                    isFinishEnglish = true;
                    editMessage.setTarget2(data.getTarget());
                    if (prologueBean != null)
                        prologueBean.setEnglish(data.getTarget());
                }else {
                    isFinishEnglish=false;
                }
                binding.tvResult1.setText(data.getTarget());
            }
        });

    }
    /**
     * Handler what-codes. The handler is created on the main thread without an explicit Looper, so
     * it runs on the main looper, and callbacks from translator threads post here to touch views.
     */
    private static final int UPDATE_TEXT = 101;
    private static final int WAIT_PPW_DISMISS = 102;
    private static final int ADD_MSG = 103;
    private static final int TTS_ERROR = 104;

    /**
     * Handler类
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_TEXT:
                    // Refreshes labels and starts a new message for the new pair. The typed text
                    // is kept across clearEdit and put back afterwards.
                    languageBinding.tvFrom.setText(fromLanData.getName());
                    languageBinding.tvTo.setText(toLanData.getName());
                    editMessage = null;
                    editMessage = new CallMessage();
                    String content = binding.editPrologue.getText().toString();
                    clearEdit();
                    // The English line shows only when neither language is English and the English
                    // setting is on, e.g. zh and ja with English enabled shows it, en-US and ja
                    // never does.
                    if (fromLanData.getCode().startsWith("en") || toLanData.getCode().startsWith("en")) {
                        hasEn = false;
                        binding.tvResult1.setVisibility(View.GONE);
                    } else {
                        hasEn = true;
                        binding.tvResult1.setVisibility(View.VISIBLE);
                    }
                    if (!UserSettingsUtil.getInstance().enableEnglish() || !hasEn) {
                        binding.tvResult1.setVisibility(View.GONE);
                    }else {
                        binding.tvResult1.setVisibility(View.VISIBLE);
                    }
                    if (UserSettingsUtil.getInstance().enableReverse()){
                        binding.tvResult2.setVisibility(View.VISIBLE);
                    }else {
                        binding.tvResult2.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(content))
                        binding.editPrologue.setText(content);
                    break;
                case WAIT_PPW_DISMISS:
                    dismissPPW();
                    break;
                case ADD_MSG:
                    // The message is cloned before editMessage is replaced, so the saved copy
                    // keeps the audio and texts.
                    CallMessage tempMsg = (CallMessage) editMessage.clone();
                    if (prologueBean != null && !TextUtils.isEmpty(prologueBean.getEnglish())) {
                        // The prologue is persisted only if it has English text; the plain string
                        // is stored only for Save or retry, while the bean is stored for Send too.
                        if (clickSave)
                            new StorageUtils(String.class, PrologueActivity.this).saveByTag(prologueBean.getEnglish(), "Prologue"+username);
                        new StorageUtils(PrologueBean.class, PrologueActivity.this).saveByTag(prologueBean, "Prologue"+username);
                    }
                    editMessage = null;
                    editMessage = new CallMessage();
                    ToastUtil.showShort(PrologueActivity.this, R.string.修改成功);
                    PrologueUtils.getInstance().savePrologue(tempMsg);
                    setResult(103);
                    finish();
                    break;
                case TTS_ERROR:
                    onTtsErrorEvent(new TtsErrorEvent());
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    private void addTTS(boolean send) {
        String current = binding.editPrologue.getText().toString();
        // If the box changed since the last translation, the flags are reset and a new translation
        // starts, so this call then stops at the processing check; the user must press again once
        // it is done.
        if (!TextUtils.equals(current, lastSource)) {
            lastSource = current;
            isFinish = false;
            isFinishEnglish = false;
            isFinishReverse = false;
            translate(lastSource);
        }
        if (!isFinishReverse) {
            ToastUtil.showLong(PrologueActivity.this, R.string.正在处理中);
            return;
        }
        // A wait popup is shown until the TTS callback posts WAIT_PPW_DISMISS, on success or
        // error.
        getWaitPPW().showAsDropDown(getTvTitle());
        ttsTranslate.text2SoundTranslate(lastTarget, fromLanData.getCode(), String.valueOf(System.currentTimeMillis()));
        ttsTranslate.setResultListener(new TtsResultListener() {
            @Override
            public void onResult(TtsResult data) {
                super.onResult(data);
                handler.sendEmptyMessage(WAIT_PPW_DISMISS);
                // Audio that is null or at most 4 bytes is treated as no result: the popup closes
                // but nothing is saved and no error is shown.
                if (null == data.getTarget() || data.getTarget().length <= 4) {
                    return;
                }
                if (data.getTarget() != null) {
                    editMessage.setAudio(data.getTarget());
                    Message message2 = Message.obtain();
                    message2.what = ADD_MSG;
                    message2.arg1 = send ? 1 : 0;
                    handler.sendMessage(message2);
                }
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                handler.sendEmptyMessage(WAIT_PPW_DISMISS);
                // The error popup is raised through the handler so it is built on the main thread.
                handler.sendEmptyMessage(TTS_ERROR);
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Translators are closed before the base teardown; pending handler messages are removed so
        // a queued ADD_MSG or popup message cannot run after destruction.
        closetTranslate();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    private void closetTranslate() {
        if (forwardTranslate != null) {
            forwardTranslate.close();
        }
        if (reverseTranslate != null) {
            reverseTranslate.close();
        }
        if (englishTranslate != null) {
            englishTranslate.close();
        }
        if (englishToTranslate !=null){
            englishToTranslate.close();
        }
        if (ttsTranslate !=null){
            ttsTranslate.close();
        }
    }

    /**
     * 把英文开场白翻译并填入输入框
     *
     * @param result 英文开场白
     */
    private void translatePrologue(String result) {
        // For a non-English target the English prologue goes through englishToTranslate, and the
        // result fills the edit box and starts the forward chain via addTextWatcher. For an
        // English target the English text itself becomes the bean's source.
        if (!toLanData.getCode().startsWith("en")) {
            if (englishToTranslate==null)return;
            String msgId = String.valueOf(System.currentTimeMillis());
            englishToTranslate.text2TextTranslate(result,msgId);

            englishToTranslate.setResultListener(new TextResultListener() {
                @Override
                public void onResult(TextResult data) {
                    super.onResult(data);
                    // Results are matched by request id like the other translators; an empty
                    // translation leaves the box unchanged.
                    if (!msgId.equals(data.getId()))return;

                    if (!TextUtils.isEmpty(data.getTarget())) {
                        prologueBean.setSource(data.getTarget());
                        runOnUiThread(() -> {
                            // Listener callbacks may come off the main thread, so the box is
                            // filled inside runOnUiThread.
                            binding.editPrologue.setText(data.getTarget());
                            addTextWatcher();
                        });
                    }
                }
            });

        } else {
            prologueBean.setSource(result);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTtsErrorEvent(TtsErrorEvent event){
        // Shown from the handler's TTS_ERROR case or from a posted TtsErrorEvent on the main
        // thread. The retry button repeats the Save path, so a retry always sets clickSave, even
        // after Send.
        getTipsPPW("", getString(R.string.合成语音失败), getString(R.string.重试), v -> {
            switch (v.getId()) {
                case R.id.tv_sure:
                    if (binding.editPrologue.getText().toString().trim().length() == 0) {
                        return;
                    }
                    SystemUtil.hideSoftKeyboard(this, binding.editPrologue);
                    if (!isFinishReverse) {
                        ToastUtil.showLong(PrologueActivity.this, R.string.正在处理中);
                        return;
                    }
                    clickSave = true;
                    addTTS(false);
                    break;
            }
        }).showAsDropDown(getTvTitle());
    }

    @Override
    protected void onTvRightClick() {
        super.onTvRightClick();
        // The help popup is anchored to the from-language label.
        HelpUtils.show(this,languageBinding.tvFrom, getResources().getString(R.string.开场白介绍));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden whenever the screen loses focus, so it does not remain over the
        // next screen.
        SystemUtil.hideSoftKeyboard(this, binding.editPrologue);
    }
}
