/*
 * Shows the user's favorited offline translations, lets them unfavorite an item, and speaks an
 * item's translation through an offline speech engine. Tapping the speaker releases any earlier
 * engine, stops current audio, records the tapped position, then creates and initializes a new
 * engine whose callbacks arrive in onBaseResult. A START state triggers synthesis of the recorded
 * item's target text. Audio chunks go to PlayVoiceUtil, and either the last chunk finishing or an
 * error stops the animation and releases the engine. clickPosition is the state that links a tap
 * to these later callbacks.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityCollectTextBinding
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.adapters.CollectTextAdapter
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineTextBean
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineTextViewModel
import com.mirevel.baiguotong.utils.PlayVoiceUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.persistence.PlayVoiceListener
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.TzService
import common.velmevel.translate.model.TranslateState
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.StateResult
import common.velmevel.translate.result.TtsResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import velmevel.offline.translate.OfflineTts

@AndroidEntryPoint
class CollectTextActivity : Hilt_CollectTextActivity<ActivityCollectTextBinding>() {
    @Inject
    lateinit var adapter: CollectTextAdapter
    /**
     * Position of the item being spoken. It is read when the engine reports START and set to -1
     * once playback ends or fails.
     */
    private var clickPosition = 0
    val viewMode by viewModels<OfflineTextViewModel>()
    private val tzService: TzService
    private var offlineTts: OfflineTts? = null

    init {
        // Service type copied into every request that initTts builds.
        tzService = TzService.TEXT_OFFLINE
    }

    override fun createBinding(): ActivityCollectTextBinding {
        return ActivityCollectTextBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.离线文本收藏)
        binding.mRecyclerView.adapter = adapter
        initListener()
        initObservers()
    }

    private fun initListener() {
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                //点击喇叭播放译文
                R.id.img_player -> {
                    val item = adapter.getItem(position)
                    // Languages rejected by this check only get a toast, so the current playback
                    // and animation are left running.
                    if (!OfflineLanUtils.isYouDaoResources(item.ttsCode)) {
                        ToastUtil.showLong(this, R.string.该语言不支持语音播报)
                        return@setOnItemChildClickListener
                    }
                    //清除后台代播放资源
                    clearOfflineTts()
                    PlayVoiceUtil.getInstance().stop()
                    // Stored before the engine starts, because the START callback uses it to
                    // choose which item's text to synthesize.
                    clickPosition = position
                    adapter.startAnim(clickPosition)
                    //初始化离线语音
                    initTts(item.ttsCode)
                }
                //点击取消收藏
                R.id.img_select -> {
                    val item = adapter.getItem(position)
                    // The item is marked as not favorited and saved through upData before its row
                    // is removed. Positions after it shift down by one.
                    item.favoriteState = 0
                    viewMode.upData(item)
                    adapter.removeAt(position)
                    // Removing the last row switches the list to the empty layout.
                    if (adapter.itemCount == 0) {
                        adapter.setEmptyView(R.layout.empty_collect)
                    }
                }
            }
        }
    }


    private fun initObservers() {
        viewMode.collectBean.observe(this, Observer { dataList ->
            if (dataList.isNullOrEmpty()) {
                adapter.setEmptyView(R.layout.empty_collect)
                return@Observer
            }
            adapter.setNewInstance(dataList)
        })
        // Loading starts after the observer is registered, so the observer receives the result.
        viewMode.getCollectData()
    }


    /**
     * 初始化离线语音播放
     */
    private fun initTts(textCode: String) {
        lifecycleScope.launch {
            val request = BaseRequest()
            request.lanTo = textCode
            request.tzService = tzService
            request.userId = Constant.userId
            // The engine reads its resources from the yd_offline folder under the app's files
            // directory.
            request.offlinePath = filesDir.absolutePath + "/yd_offline"
            // An existing engine is reused. Its results are routed to onBaseResult.
            if (offlineTts == null) {
                offlineTts = OfflineTts()
            }
            offlineTts?.initTranslate(
                request,
                this@CollectTextActivity::onBaseResult
            )
        }
    }

    /**
     * 释放后台的离线事务
     */
    private fun clearOfflineTts() {
        lifecycleScope.launch {
            offlineTts?.releaseTranslator()
            offlineTts = null
        }

    }


    /**
     * Result types other than these three are ignored.
     */
    private fun onBaseResult(result: BaseResult) {
        if (result is TtsResult) {
            processTtsResult(result)
        } else if (result is ErrorResult) {
            processErrorResult(result)
        } else if (result is StateResult) {
            processStateResult(result)
        }
    }

    /**
     * 处理不同的播报状态的回复
     */
    private fun processStateResult(result: StateResult) {
        when (result.state) {
            // START means the engine is ready. Its target text is synthesized with its own ttsCode
            // and an empty first argument.
            TranslateState.START -> {
                val item = adapter.getItem(clickPosition)
                offlineTts?.translateTts(
                    "",
                    item.target!!,
                    item.ttsCode
                )
            }

            else -> {}
        }
    }

    private fun processErrorResult(result: ErrorResult) {
        // The work runs on the main thread because it touches the adapter and shows a toast.
        lifecycleScope.launch(Dispatchers.Main) {
            adapter.stopAnim()
            clearOfflineTts()
            clickPosition = -1
            ToastUtil.showLong(this@CollectTextActivity, R.string.语音播报失败)
        }
    }

    private fun processTtsResult(result: TtsResult) {
        PlayVoiceUtil.getInstance().playVoiceSpeed(result.audio, object : PlayVoiceListener {
            override fun playback(playState: Int) {
                // Earlier chunks only play. Only when the last chunk reports state 1 is the
                // animation stopped and the engine released.
                if (result.isLast && playState == 1) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        clickPosition = -1
                        Log.d("开始播放动画", "DDD==>停止了播报")
                        adapter.stopAnim()
                        clearOfflineTts()
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        PlayVoiceUtil.getInstance().stop()
        // lifecycleScope is already cancelled here, so the engine is released in its own scope.
        val tts = offlineTts
        offlineTts = null
        CoroutineScope(Dispatchers.Main).launch {
            tts?.releaseTranslator()
        }
    }
}
