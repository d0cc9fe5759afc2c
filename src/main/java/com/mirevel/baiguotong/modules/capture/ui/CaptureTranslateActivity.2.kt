package com.mirevel.baiguotong.modules.capture.ui

import android.media.projection.MediaProjectionManager
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lx.mqttlib.mqttv3.MqttException
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.modules.capture.DiffDemoCallback
import com.mirevel.baiguotong.modules.capture.adapters.CaptureTranslateAdapter
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.LiveBean
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CaptureTranslateActivity : BaseVmActivity<ActivityAcrossTranslateBinding>(),
    CaptureBottomXPopup.BottomSheetListener {
    private var serviceId = 0

    private var subtype: String? = null
    var captureType = ""  //请求类型  比如快速同传31服务等等
    private var type: String? = null
    lateinit var sessionId: String
    private var needRecord = false//是否开始录制
    private var needEN = false
    private var needTTS = false//是否开启了外放
    private var manager: MediaProjectionManager? = null
    var liveBean: LiveBean? = null
    private var num = "0"
    private lateinit var groupId: String
    private var topicNo = ""
    var isCrossApp = false
    private var isSavaData = false//是否保存了数据
    lateinit var shareLink: String
    lateinit var inviteTitle: String
    lateinit var subString: String
    lateinit var captureTranslateAdapter: CaptureTranslateAdapter
    lateinit var managerLinearLayout: LinearLayoutManager

    private fun initView() {
        manager = getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        if (!isSavaData) {
            // The session id and sub-type are taken only on a fresh start; when isSavaData is set,
            // the values already held are reused, so subString must have been assigned before.
            sessionId = MQTTHelper.uid + "_" + System.currentTimeMillis()
            subString = intent.getStringExtra("SUBTYPE").toString()

        }
        binding.tvTitle.text = getString(R.string.跨应用同传)
        if (subString.isNotEmpty()) {
            // The SUBTYPE extra is expected as "<captureType>_<subtype>". For example, "31_ACROSS"
            // gives captureType "31" and subtype "SIMULTANEOUS". A missing extra becomes the text
            // "null", which has no "_" and lands here.
            if (subString.split("_").size <= 1) {
                ToastUtil.showLong(this, R.string.未知异常)
                finish()
            } else {
                subtype = subString.split("_")[1]
                if (subtype == "ACROSS") {
                    subtype = "SIMULTANEOUS"
                }
                captureType = subString.split("_")[0]
                // Only the first two "_" parts are used; anything after the second "_" is ignored.
                vm.addFunctionData(subtype!!, captureType)
                binding.tvTitle.text = titleName()

                //如果是跨应用同传 或者是跨界同传或者是导播产品 或者语音识别等等 不需要语音合成
                needTTS = ((captureType != "56")
                        && (captureType != "42") && (captureType != "62") && (captureType != "94") && !isCrossApp && Condition.isPariBluetooth());
                needRecord = KVManage.getBoolean(MMKVConstant.open_recorder, true)
                binding.ivFloatTag.visibility = if (isCrossApp) View.GONE else View.VISIBLE
                // The extra EN option applies only to type 31; every other type forces it off.
                needEN = (captureType == "31") && KVManage.getBoolean(MMKVConstant.open_en, false)

                // The prefix must be numeric, or toInt throws here. An unknown id gives a null
                // service and closes the screen.
                mLxService = LxService.getById(subString.split("_")[0].toInt())
                if (mLxService == null) {
                    ToastUtil.showShort(this, R.string.连接翻译官失败)
                    finish()
                    return
                }
            }
            // This check also covers the branch above, which can run on without setting
            // mLxService.
            if (mLxService == null) {
                ToastUtil.showShort(this, R.string.连接翻译官失败)
                finish()
                return
            }
            if (captureType == "42" || captureType == "62") {
                binding.tvAsrFrom.visibility = View.VISIBLE
            }
            managerLinearLayout = LinearLayoutManager(this)
            binding.rcv.layoutManager = managerLinearLayout
            //禁用item动画消失与出现的动画效果
            binding.rcv.itemAnimator = null
            binding.rcv.animation = null
            captureTranslateAdapter = CaptureTranslateAdapter(null, mLxService!!.name())
            captureTranslateAdapter.setDiffCallback(DiffDemoCallback())
            binding.rcv.adapter = captureTranslateAdapter
            if (SystemUtil.isPad(this)) {
                binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open_ipad)
            } else {
                binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_opens)
            }
            //是否显示耳机模式 直播或者是视频同传 或者是跨应用同传不显示
            binding.ivHeadsetTag.visibility =
                if (captureType == "56" || captureType == "62" || captureType == "42" ||isCrossApp || type == "audio") View.GONE else View.VISIBLE
            //如果是直播的话分享的图标需要隐藏
            if (captureType == "56") {
                binding.ivComment.visibility = View.GONE
                binding.ivCamera.visibility = View.GONE
                binding.ivLabel.visibility = View.GONE
                binding.ivEdit.visibility = View.GONE
            }


            if (type != "tws") {
                //设置请求时长
                serviceId = captureType.toInt()
                vm.getDuration(serviceId)
            }
            Log.d("subString0------>", subString)
            subtype?.let { Log.d("subType------>", it) };
        } else {
            ToastUtil.showShort(this, R.string.连接翻译官失败)
            finish()
        }

    }

    /**
     * 根据类型获取标题
     */
    private fun titleName(): String {
        // The keys are service type ids as strings. 44 and 61 share a title, and unknown ids fall
        // back to the plain simultaneous title.
        return when (captureType) {
            "56" -> getString(R.string.直播)
            "31" -> getString(R.string.快速同传)
            "91" -> getString(R.string.现场同传)
            "53" -> getString(R.string.小语种)
            "44", "61" -> getString(R.string.价优同传)
            "42" -> getString(R.string.语音识别高精)
            "62" -> getString(R.string.语音识别价优)
            "94" -> getString(R.string.影音同传)
            "125" -> getString(R.string.AI同传)
            "35" -> getString(R.string.修改普通同传)
            else -> getString(R.string.普通同传)
        }
    }


    private fun loadLiveSub() {
//        就是订阅初始的一个room号
        try {
            // A null liveBean throws a NullPointerException here. Only MqttException is caught
            // below.
            num = liveBean!!.count.toString()
            if (num.isEmpty()) {
                num = "0"
            }
            groupId = liveBean!!.liveId.toString()
            topicNo = liveBean!!.topic
            shareLink = liveBean!!.shareUrl
            inviteTitle =
                (String.format(resources.getString(R.string.同传邀请标题), currentUser.displayName))
            // This strips the "/#" wildcard so the bare topic is published to, e.g. "live/12/#" ->
            // "live/12".
            topicNo = topicNo.replace("/#", "")
            vm.addPubTopic(topicNo)
        } catch (e: MqttException) {
            e.printStackTrace()
        }

    }

    private fun getShareData() {
        if (mLxService == null) {
            finish()
            return
        }
        if (captureType == "61" || captureType == "91" || captureType=="94") {
            // Cached pairs are keyed by service id plus direction, e.g. id 61 -> "61FROM" /
            // "61TO".
            fromLanData = LanCacheUtils.getInstance().getItemByTag(mLxService!!.id().toString() + "FROM")
            toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService!!.id().toString() + "TO")
            // If either side is missing, both sides are reset to the English to Chinese default,
            // not just the missing one.
            if (fromLanData == null || toLanData == null) {
                fromLanData = LanCacheUtils.getInstance().getDefaultAutoDialogueFrom(getString(R.string.英语美国))
                toLanData = LanCacheUtils.getInstance().getDefaultAutoDialogueTo(getString(R.string.chinese))
            }
            // The resolved pair is written back so later visits read the same languages.
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService!!.id().toString() + "FROM")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService!!.id().toString() + "TO")
            languageBinding.tvFrom.text = fromLanData!!.name
            languageBinding.tvTo.text = toLanData!!.name
        } else if (captureType == "62") {
            // The ASR source language is stored under a key with the app language prefix and "TO",
            // unlike the other branches.
            fromLanData = LanCacheUtils.getInstance().getItemByTag(AppUtil.languageType + "_" + mLxService!!.id() + "TO")
            if (fromLanData == null) {
                fromLanData=LanCacheUtils.getInstance().getDefaultAutoDialogueFrom(getString(R.string.english))
            }
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, AppUtil.languageType + "_" + mLxService!!.id() + "TO")
            binding.tvAsrFrom.text = fromLanData!!.name
        } else {
            fromLanData = LanCacheUtils.getInstance().getItemByTag(mLxService!!.id().toString() + "FROM")
            toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService!!.id().toString() + "TO")
            //如果值不存在则是默认语言
            if (fromLanData == null) {
                // The JSON round trip yields a new LanguageData, so later edits to code fields do
                // not touch the default object.
                fromLanData = GsonTools().fromJson(
                    GsonTools().toJson(LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")),
                    LanguageData::class.java
                )
            }
            if (mLxService?.id() == 35 || mLxService?.id() == 44) {
                //首次进入或目标语言不存在时使用文本默认目标语言
                val isFirstTo = MMKVPreferencesUtils.getBoolean(MMKVConstant.FIRST_TO, false)
                // For services 35 and 44, a cached target is kept only after FIRST_TO is set.
                // Before that, the text default target replaces it once.
                if (isFirstTo && toLanData != null) {

                } else {
                    toLanData = GsonTools().fromJson(
                        GsonTools().toJson(LanCacheUtils.getInstance().getDefaultLanguageTo("text")),
                        LanguageData::class.java
                    )
                    MMKVPreferencesUtils.putBoolean(MMKVConstant.FIRST_TO, true)
                }
            } else {
                if (toLanData == null) {
                    toLanData = GsonTools().fromJson(
                        GsonTools().toJson(LanCacheUtils.getInstance().getDefaultLanguageTo("speech")),
                        LanguageData::class.java
                    )
                }
            }
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService!!.id().toString() + "FROM")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService!!.id().toString() + "TO")
            if (captureType == "42") {
                binding.tvAsrFrom.text = fromLanData!!.name
            } else {
                setLanguageText()
            }
        }
    }

    /**
     * 互换语言
     */
    private fun upDataLan() {
        if (fastClick()) {
            return
        }
        // Both settings are comma lists of codes. The defaults apply when nothing is stored.
        val languageFrom: String? = MMKVPreferencesUtils.getString(MMKVConstant.LANGUAGE_FROM, "en-US,zh-CN")
        val languageTo: String? = MMKVPreferencesUtils.getString(MMKVConstant.LANGUAGE_TO, "zh-CN,en")
        val languageFroms: MutableList<String> = ArrayList()
        if (languageFrom?.contains(",") == true) {
            if (languageFrom.split(",").isNotEmpty()) {
                for ((index, value) in languageFrom.split(",").withIndex()) {
                    if (value.isNotEmpty()) {
                        languageFroms.add(value)
                    }
                }
            }
        }
        // This is the base language of the source, e.g. "en-US" -> "en".
        @Suppress("NAME_SHADOWING") var productLanguageCode: String =
            if (fromLanData!!.code.contains("-")) fromLanData!!.code.split("-")[0] else fromLanData!!.code
        // Service 44 can swap only when the target is "en" or "zh-CN".
        if (mLxService!!.id() == 44) {
            if (toLanData!!.code != "en" && toLanData!!.code != "zh-CN") {
                ToastUtil.showShort(this, R.string.不支持切换)
                return
            }
        }
        val toLanFull = toLanData!!.code.contains("-")
        @Suppress("NAME_SHADOWING") val toLanguageCode: String =
            if (toLanFull) toLanData!!.code.split("-")[0] else toLanData!!.code
        //不支持粤语造句 因为识别不了
        if (fromLanData!!.code == "zh-HK") {
            ToastUtil.showShort(this, R.string.不支持切换)
            return
        }
        if (languageTo != null) {
            // These are substring checks: "zh" matches "zh-CN" in the list.
            if (!languageTo.contains(productLanguageCode)) {
                ToastUtil.showShort(this, R.string.不支持切换)
                return
            }
        }
        if (languageFrom != null) {
            if (!languageFrom.contains(toLanguageCode)) {
                ToastUtil.showShort(this, R.string.不支持切换)
                return
            }
        }
        //获取 每个服务from和during的值
        val serviceFromLan = fromLanData
        //如果toserviceLan 其实是个无效的值  则按照默认的来设置 否者则取ToServiceLan的值
        for ((index, value) in languageFroms.withIndex()) {
            // This restores the full regional form of the new source from the list, e.g. "en" ->
            // "en-US", when the target holds a short code.
            if (value.contains(toLanData!!.code)) {
                toLanData!!.code = languageFroms[index]
                break
            }
        }
        // serviceFromLan still refers to the old source object, so after this swap it is edited in
        // place as the new target.
        fromLanData = toLanData
        toLanData = serviceFromLan
        // speechCode keeps the full old source code, e.g. "en-US", while code may be shortened
        // below.
        toLanData!!.speechCode = serviceFromLan!!.code
        // Chinese keeps its full code ("zh-CN"). Other languages use the base code, e.g. "en-US"
        // -> "en".
        if (productLanguageCode == "zh") {
            toLanData!!.code = serviceFromLan.code
        } else {
            toLanData!!.code = productLanguageCode
        }
        // The swapped pair replaces the cached pair for this service.
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService!!.id().toString() + "FROM")
        LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService!!.id().toString() + "TO")
        setLanguageText()
        isKeen()
    }


}
