/*
 * Sets up the prologue spoken at the start of VoIP calls. It loads the cached from/to language
 * pair for the current service and shows it, and it saves a PrologueBean through PrologueManage
 * after every field change. Once a text service context id arrives, initTranslate fills the result
 * line in the "from" language and initToTranslate fills the editable prologue in the "to"
 * language. Each side uses fixed English or Simplified Chinese text, or a network translation of
 * the English sentence. Language events from EventBus rerun the same path.
 */
package com.mirevel.baiguotong.modules.voip.ui

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityNewPrologueBinding
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.context.ServiceContextManage
import com.mirevel.baiguotong.modules.translate.context.listener.IContextListener
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.result.TextResult
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.modules.voip.bean.PrologueBean
import com.mirevel.baiguotong.modules.voip.utils.PrologueManage
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class NewPrologueActivity : Hilt_NewPrologueActivity<ActivityNewPrologueBinding>() {
    /**
     * Translator for the "to" side. It is closed and rebuilt on every initToTranslate run, so at
     * most one is held at a time.
     */
    private var toTranslate: ITranslate? = null
    /**
     * Translator for the "from" side, with the same close-and-rebuild lifecycle, driven by
     * initTranslate.
     */
    private var forwardTranslate: ITranslate? = null
    /**
     * Intent extra. "tws" selects VOIP_TELEPHONE_TRANSLATION; any other value, including null,
     * selects VOIPCALLER.
     */
    private var type: String? = ""
    /**
     * Assigned in init before getShareData runs, because getShareData writes from/to into it and
     * saves it.
     */
    private lateinit var currentPrologue: PrologueBean
    override fun exchangeLanguage(): Boolean {
        return false
    }

    override fun createBinding(): ActivityNewPrologueBinding {
        hasLayoutLanguage = true
        hasMe = true
        return ActivityNewPrologueBinding.inflate(layoutInflater)
    }

    /**
     * Order matters here: mLxService must be set before getShareData reads its id, and
     * currentPrologue must exist before anything writes to it. The isRegistered check keeps
     * EventBus from registering this activity twice.
     */
    override fun init() {
        if (EventBus.getDefault().isRegistered(this).not()) EventBus.getDefault().register(this)
        type = intent.getStringExtra("type")
        mLxService = if (type == "tws") LxService.VOIP_TELEPHONE_TRANSLATION else LxService.VOIPCALLER
        currentPrologue = PrologueBean()
        setTvTitle(R.string.开场白)

        // The switch is set before its listener is attached, so this initial value is not written
        // back to MMKV. OPEN_PROLOGUE defaults to true when unset.
        binding.swPrologue.isChecked = MMKVPreferencesUtils.getBoolean(MMKVConstant.OPEN_PROLOGUE, true)
        getShareData(mLxService)
        getServiceContextId()
        binding.swPrologue.setOnCheckedChangeListener { buttonView, isChecked ->
            MMKVPreferencesUtils.putBoolean(
                MMKVConstant.OPEN_PROLOGUE, isChecked
            )
        }
    }

    /**
     * The cache key is the service id plus "FROM" or "TO", so an id of 5 gives "5FROM" and "5TO".
     * Each side falls back to the default "speech" language when nothing is cached, and the !!
     * below depend on those defaults being non-null.
     */
    private fun getShareData(tag: LxService) {
        fromLanData = LanCacheUtils.getInstance().getItemByTag(tag.id().toString() + "FROM")
        if (fromLanData == null) fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom(
            "speech"
        )
        toLanData = LanCacheUtils.getInstance().getItemByTag(tag.id().toString() + "TO")
        if (toLanData == null) toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo(
            "speech"
        )
        languageBinding.tvFrom.text = fromLanData!!.name
        languageBinding.tvTo.text = toLanData!!.name
        currentPrologue.from = fromLanData!!.code
        currentPrologue.to = toLanData!!.code
        savePrologueBean()
    }

    private fun getServiceContextId() {
        // Asks for a TEXT context for the MQTT uid. On success, both translators are built from
        // the returned id. On error, only a toast is shown and serviceContextId stays as it was,
        // so both init methods stop at their empty check.
        ServiceContextManage.getServiceContextId(MQTTHelper.uid, LxService.TEXT, "", object : IContextListener {
            override fun onError(code: String) {
                ToastUtil.showShort(this@NewPrologueActivity, R.string.连接翻译官失败)
            }

            override fun onResult(serviceid: String) {
                serviceContextId = serviceid
                initTranslate()
                initToTranslate()
            }
        })
    }


    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Only events for the current service are handled, and events with null data are ignored.
        // An event replaces one side but reruns both translations.
        if (event.choice == mLxService.id()) {
            if (event.data != null) {
                if ("FROM" == event.type) fromLanData = event.data else if ("TO" == event.type) toLanData = event.data
                // Runs on Main so the view updates happen on the UI thread, whatever thread posted
                // the event.
                lifecycleScope.launch(Dispatchers.Main) {
                    languageBinding.tvFrom.text = fromLanData!!.name
                    languageBinding.tvTo.text = toLanData!!.name
                    currentPrologue.from = fromLanData!!.code
                    currentPrologue.to = toLanData!!.code
                    savePrologueBean()
                    initTranslate()
                    initToTranslate()
                }
            }
        }
    }


    private fun initTranslate() {
        Log.d("翻译结果", "语言-->" + fromLanData!!.textCode + ";;" + toLanData!!.textCode)
        // Without a context id no translator can be built, so this returns and leaves the previous
        // text and target in place.
        if (TextUtils.isEmpty(serviceContextId)) {
            ToastUtil.showShort(this, R.string.失败)
            return
        }
        // Closes any translator from an earlier language choice before replacing it.
        forwardTranslate?.close()
        forwardTranslate = null
        // English and Simplified Chinese are filled from fixed strings with no network call; every
        // other "from" code goes through the translator. Both fixed branches write tvResult and
        // target.
        if (fromLanData!!.textCode == "en") {
            binding.tvResult.text = "I'm going to use a translator to talk to you, is that okay?"
            currentPrologue.target = binding.tvResult.text.toString()
            savePrologueBean()
        } else if (fromLanData!!.textCode == "zh-CN") {
            binding.tvResult.text = "我将使用翻译软件和你聊天，可以吗？"
            currentPrologue.target = binding.tvResult.text.toString()
            savePrologueBean()
        } else {
            // Translate the English prologue into the "from" language
            forwardTranslate = BGTTranslate.getTranslate(serviceContextId)
            if (forwardTranslate != null) forwardTranslate!!.setResultListener(object :
                StateResultListener() {
                override fun onState(state: ResultState) {
                    super.onState(state)
                    // The English sentence is sent only when the translator reports START. Both
                    // listeners are attached before init is called below.
                    if (state == ResultState.START) {
                        if (forwardTranslate != null) forwardTranslate!!.text2TextTranslate("I'm going to use a translator to talk to you, is that okay?",
                            null)
                    }
                }

            })
            if (forwardTranslate != null) forwardTranslate!!.setResultListener(object :
                TextResultListener() {
                override fun onResult(data: TextResult?) {
                    super.onResult(data)
                    Log.d("翻译结果", "from-->" + data?.target)
                    // A null target gives an empty TextView, so target is then saved as an empty
                    // string.
                    binding.tvResult.text = data?.target
                    currentPrologue.target = binding.tvResult.text.toString()
                    savePrologueBean()
                }
            })

            // Translates from "en" into the chosen "from" text code using the TEXT service. For
            // example, a "from" code of "ja" requests en→ja.
            if (forwardTranslate != null) forwardTranslate!!.init(
                buildParams(
                    "en",
                    fromLanData!!.textCode,
                    LxService.TEXT
                )
            )
        }
    }

    /**
     * Mirrors initTranslate for the "to" language, but writes editPrologue and
     * currentPrologue.source instead of tvResult and target.
     */
    private fun initToTranslate() {
        if (TextUtils.isEmpty(serviceContextId)) {
            ToastUtil.showShort(this, R.string.失败)
            return
        }
        // Closes the previous "to" translator before a new one is obtained.
        toTranslate?.close()
        toTranslate = null
        // For "to", both fixed branches write editPrologue and source.
        if (toLanData!!.textCode == "en") {
            binding.editPrologue.setText("I'm going to use a translator to talk to you, is that okay?")
            currentPrologue.source = binding.editPrologue.text.toString()
            savePrologueBean()
        } else if (toLanData!!.textCode == "zh-CN") {
            binding.editPrologue.setText("我将使用翻译软件和你聊天，可以吗？")
            currentPrologue.source = binding.editPrologue.text.toString()
            savePrologueBean()
        } else {
            // Translate the English prologue into the "to" language
            toTranslate = BGTTranslate.getTranslate(serviceContextId)
            if (toTranslate != null) toTranslate!!.setResultListener(object :
                StateResultListener() {
                override fun onState(state: ResultState) {
                    super.onState(state)
                    // As on the "from" side, the request goes out on START, after toTranslate.init
                    // below.
                    if (state == ResultState.START) {
                        if (toTranslate != null) toTranslate!!.text2TextTranslate("I'm going to use a translator to talk to you, is that okay?",
                            null)
                    }
                }

            })
            if (toTranslate != null) toTranslate!!.setResultListener(object :
                TextResultListener() {
                override fun onResult(data: TextResult?) {
                    super.onResult(data)
                    Log.d("翻译结果", "to-->" + data?.target)
                    // The translated text replaces whatever is in the editable field. A null
                    // target leaves it empty and saves an empty source.
                    binding.editPrologue.setText(data?.target)
                    currentPrologue.source = binding.editPrologue.text.toString()
                    savePrologueBean()
                }
            })

            // Source is always "en" and target is the "to" text code, so the prologue the user
            // edits starts out in the "to" language.
            if (toTranslate != null) toTranslate!!.init(
                buildParams(
                    "en",
                    toLanData!!.textCode,
                    LxService.TEXT
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only if registered, which pairs with the guarded register in init.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Saves the whole bean on each call. Callers save after each single field change, so an
     * intermediate state (new from/to, old target) is saved before the translation result arrives.
     */
    private fun savePrologueBean() {
        PrologueManage.save(currentPrologue)
    }
}
