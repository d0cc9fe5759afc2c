/*
 * Lets the user pick the offline language for one side of an offline service, where the intent
 * supplies the service id and the page (0 source, 1 target). init reads those extras, loads the
 * languages currently saved for that service, binds the adapter, observes the view model's
 * resource list and trims it per service, then asks the view model to load the list. Tapping a
 * fully downloaded entry saves it through OfflineLanUtils, returns RESULT_OK and finishes. Tapping
 * any other entry shows a network toast or a dialog that opens OfflineDownActivity, and the list
 * reloads when that screen returns.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityOfflineLanBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.adapters.OfflineLanAdapter
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineLanData
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineResources
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineLanViewModel
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.translate.base.TzService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 告诉调用者lanType位于第几页:0源语言页面，1目标语言页面
 */
@AndroidEntryPoint
class OfflineLanActivity : Hilt_OfflineLanActivity<ActivityOfflineLanBinding>() {

    @Inject
    lateinit var adapter: OfflineLanAdapter

    /**
     * Page index read from the "lanType" extra in init, defaulting to 0. 0 shows the source title
     * and 1 the target title, and the value is passed to saveOffline as the side to store.
     */
    var lanType: Int = 0

    /**
     * Languages currently saved for the service, filled in init. A tapped item is compared with
     * the opposite side so both sides cannot end up with the same code. ASR only loads the source
     * side.
     */
    var toLanOfflineLanData: OfflineLanData? = null
    var fromLanOfflineLanData: OfflineLanData? = null

    val viewMode by viewModels<OfflineLanViewModel>()
    /**
     * The id of this default is the fallback when the intent has no "tzServiceID" extra.
     */
    public var tzService: TzService? = TzService.LIVE_OFFLINE


    companion object {
        /**
         * The extra keys written here must match the ones init reads back.
         */
        public fun bindIntent(
            context: Context,
            tzServiceID: Int,
            lanType: Int,
        ): Intent {
            return Intent(context, OfflineLanActivity::class.java).putExtra(
                "tzServiceID",
                tzServiceID
            )
                .putExtra("lanType", lanType)
        }
    }

    override fun createBinding(): ActivityOfflineLanBinding {
        return ActivityOfflineLanBinding.inflate(layoutInflater)
    }

    override fun init() {
        lanType = intent.getIntExtra("lanType", 0)
        if (lanType == 0) {
            setTvTitle(R.string.源语言)
        } else {
            setTvTitle(R.string.目标语言)
        }
        tzService =
            TzService.getById(intent.getIntExtra("tzServiceID", tzService!!.id()))



        // Only the four translation services load both sides. ASR loads just the source, and any
        // other service leaves both null.
        when (tzService) {
            TzService.LIVE_OFFLINE, TzService.DIALOGUE_OFFLINE, TzService.TEXT_OFFLINE, TzService.OCR_OFFLINE -> {
                toLanOfflineLanData =
                    OfflineLanUtils.getOfflineLanTo(tzService!!, getString(R.string.chinese))
                fromLanOfflineLanData =
                    OfflineLanUtils.getOfflineLanFrom(tzService!!, getString(R.string.english))
            }
            TzService.ASR_OFFLINE -> {
                fromLanOfflineLanData =
                    OfflineLanUtils.getOfflineLanFrom(tzService!!, getString(R.string.english))
            }
            else -> {}
        }

        binding!!.rcv.adapter = adapter
        // A list of four or fewer entries never reaches the adapter. Text mode shows every entry,
        // while ASR, OCR and dialogue show only the first four. Any other service shows four on
        // the source page and all of them on the target page. For example, 10 entries under live
        // mode on page 1 show all 10, but on page 0 they show 4.
        viewMode.list.observe(this) { data ->
            if (data != null && data.isNotEmpty() && data.size > 4) {
                //文本离线翻译 显示所有的语言列表
                if (tzService == TzService.TEXT_OFFLINE) {
                    adapter.setList(data)
                } else if (tzService == TzService.ASR_OFFLINE || tzService == TzService.OCR_OFFLINE
                    || tzService == TzService.DIALOGUE_OFFLINE
                ) {
                    adapter.setList(data.subList(0, 4))
                } else {
                    if (lanType == 0) {
                        //当前在选源语言界面
                        adapter.setList(data.subList(0, 4))
                    } else {
                        adapter.setList(data)
                    }
                }
            }
        }

        //获取离线资源列表
        viewMode.getListDownResource()
        adapter.setOnItemClickListener { _, _, position ->
            val item: OfflineResources = adapter.getItem(position)
            // An entry counts as downloaded only when its state is 2 and its downloaded size
            // equals its full size. Anything else goes to the network or download branch.
            if (item.state == 2 && item.downSize == item.size) {
                //已下载
                when (tzService) {
                    TzService.OCR_OFFLINE -> {
                        // Page 0 (source) is checked against the saved target, and page 1 (target)
                        // against the saved source. A match shows a toast and keeps the screen
                        // open without saving.
                        when (lanType) {
                            0 -> {
                                //目标语言
                                //不允许相同语言
                                if (toLanOfflineLanData?.code == item.textCode) {
                                    ToastUtil.showLong(this, R.string.不支持该语言对)
                                    return@setOnItemClickListener
                                }
                            }
                            1 -> {
                                //源语言
                                if (fromLanOfflineLanData?.code == item.textCode) {
                                    ToastUtil.showLong(this, R.string.不支持该语言对)
                                    return@setOnItemClickListener
                                }
                            }
                        }
                        // textCode and lanName are unwrapped with !!, so a downloaded entry
                        // missing either one throws here.
                        OfflineLanUtils.saveOffline(
                            tzService!!,
                            lanType,
                            OfflineLanData(item.textCode!!, item.lanName!!)
                        )
                        // The "data" flag is added to this activity's own launch intent and handed
                        // back to the caller with the result.
                        setResult(RESULT_OK, intent.putExtra("data", true))
                        finish()
                    }
                    TzService.DIALOGUE_OFFLINE, TzService.LIVE_OFFLINE -> {
                        when (lanType) {
                            0 -> {
                                //目标语言
                                //不允许相同语言
                                if (toLanOfflineLanData?.code == item.textCode) {
                                    ToastUtil.showLong(this, R.string.不支持该语言对)
                                    return@setOnItemClickListener
                                }
                            }
                            1 -> {
                                //源语言
                                if (fromLanOfflineLanData?.code == item.textCode) {
                                    ToastUtil.showLong(this, R.string.不支持该语言对)
                                    return@setOnItemClickListener
                                }
                            }
                        }
                        OfflineLanUtils.saveOffline(
                            tzService!!,
                            lanType,
                            OfflineLanData(item.textCode!!, item.lanName!!)
                        )
                        setResult(RESULT_OK, intent.putExtra("data", true))
                        finish()
                    }
                    else -> {
                        OfflineLanUtils.saveOffline(
                            tzService!!,
                            lanType,
                            OfflineLanData(item.textCode!!, item.lanName!!)
                        )
                        setResult(RESULT_OK, intent.putExtra("data", true))
                        finish()
                    }
                }

            } else {
                // Without a network the download offer is skipped and only a toast is shown.
                if (!Config.availableNetwork) {
                    ToastUtil.showLong(this, R.string.网络异常)
                } else {
                    showTips()
                }
            }
        }


    }

    /**
     * The launcher is registered as a property initializer so it exists before the activity
     * starts. The result code is ignored, and the list is reloaded on every return so newly
     * downloaded packs become selectable.
     */
    private val selectLanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewMode.getListDownResource()
        }

    private fun showTips() {
        val textTipsDialog = TextTipsDialog.newInstance(TipsType.DOWN_OFFLINE_LAN)
        textTipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                // Only click type 1 opens the download screen for the current service. Other types
                // do nothing here.
                when (clickType) {
                    1 -> {
                        selectLanResult.launch(OfflineDownActivity.bindIntent(this@OfflineLanActivity,
                            tzService!!))
                    }
                }
            }
        })
        textTipsDialog.show(supportFragmentManager, "下载离线包提示")
    }

}
