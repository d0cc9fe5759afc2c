/*
 * Shows the user's collected text translations, fed by the view model's history LiveData, and lets
 * each row be sent back to the caller, played aloud or removed from the collection. Playback uses
 * one shared ITranslate in two stages. playAudio initialises it for TTS and registers a TTS result
 * listener and a state listener on it. A non-null state result then starts text2SoundTranslate,
 * and the returned audio bytes go to handlePlayVoice. The fields playEnd, currentData and
 * currentPosition are shared by these callbacks, so each tap sets the current row before any
 * playback step reads it.
 */
package com.mirevel.baiguotong.modules.text

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.databinding.ActivityCollectBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.history.TextTranslateHistoryAdapter
import com.mirevel.baiguotong.modules.offline.viewmodel.TextTranslateViewModel
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.data.RequestParams
import com.mirevel.baiguotong.modules.translate.data.result.StateResult
import com.mirevel.baiguotong.modules.translate.data.result.TtsResult
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener
import com.mirevel.baiguotong.modules.translate.listener.TtsResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.room_db.text_translate.TextTranslateBean
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.Constant
import com.mirevel.baiguotong.utils.PlayVoiceUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.persistence.PlayVoiceListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 我的收藏页面
 */
class CollectActivity : BaseBindingActivity<ActivityCollectBinding>() {
    private var currentData: TextTranslateBean? = null // 当前点击的条目数据
    /**
     * Passed to startAnim when the translator reports its state, so the animation runs on the last
     * tapped row.
     */
    private var currentPosition: Int = 0 // 当前点击位置

    /**语音翻译重播*/
    private var toHistoryTtsTranslate: ITranslate? = null

    val vm: TextTranslateViewModel by viewModels()
    lateinit var adapter: TextTranslateHistoryAdapter

    override fun createBinding(): ActivityCollectBinding {
        return ActivityCollectBinding.inflate(layoutInflater)
    }

    /**
     * Reads serviceContextId from the intent before BGTTranslate.getTranslate uses it. The
     * LiveData observer is registered before queryAllTextCollection, so the query's results fill
     * the adapter.
     */
    override fun init() {
        mLxService = LxService.TEXT
        setTvTitle(R.string.翻译收藏夹)
        adapter = TextTranslateHistoryAdapter()
        binding.mRecyclerView.adapter = adapter
        val emptyView = LayoutInflater.from(this)
            .inflate(R.layout.empty_collect, null)
        adapter.setEmptyView(emptyView)
        adapter.isHistory = false
        // currentData and currentPosition are assigned before the branch, so both playAudio and
        // the un-collect branch act on the tapped row.
        adapter.setOnItemChildClickListener { mAdapter, view, position ->
            Log.d("点击条目", "AAA==>${position}")
            currentData = adapter.getItem(position)
            currentPosition = position
            when (view.id) {
                R.id.rl_item -> {
                    // Returns the tapped row to the caller as JSON under the "data" extra with
                    // RESULT_OK.
                    setResult(RESULT_OK, Intent().apply {
                        putExtra("data", GsonTools().toJson(currentData))
                    })
                    finish()
                }
                R.id.img_player -> {
                    Log.d("开始播放动画", "AAA==>${position}")
                    playAudio()
                }
                R.id.img_select -> { // 取消收藏
                    // The flag is cleared on the in-memory bean and the row leaves the list at
                    // once. The change is then persisted through the view model by id, and the id
                    // !! throws if the bean has none.
                    currentData!!.isCollection = 0
                    adapter.removeAt(position) // 当前列表项删除
                    adapter.notifyItemRemoved(position)
                    vm.updateIsCollection(currentData?.id!!,0,true)
                }
                else -> {}
            }
        }
        serviceContextId = intent.getStringExtra("serviceContextId")
        // The translator is created only once per activity instance. Later plays reuse it and
        // re-initialise it in playAudio.
        if (toHistoryTtsTranslate == null) {
            toHistoryTtsTranslate = BGTTranslate.getTranslate(serviceContextId)
        }
        // Each emission replaces the adapter's whole list, so the list always shows the latest
        // query result.
        vm.getHistoryList_2().observe(this) {
            adapter.setNewInstance(it as MutableList<TextTranslateBean>)
        }
        vm.queryAllTextCollection()
    }

    /**
     * True while idle. It becomes false once the state result starts synthesis, and turns true
     * again on finish, on error or on empty audio.
     */
    var playEnd = true
    /**
     * Stops local playback and the translator before releasing it. Nulling the field makes later
     * safe-call uses in this class do nothing.
     */
    override fun onDestroy() {
        PlayVoiceUtil.getInstance().stop()
        toHistoryTtsTranslate?.stop()
        toHistoryTtsTranslate?.release()
        toHistoryTtsTranslate = null
        super.onDestroy()
    }
    /**历史记录重播*/
    private fun playAudio() {
        // A second tap on the play button while audio is running acts as a stop: it halts playback
        // and the animation, then sets playEnd back to true and returns, so the next tap plays
        // again.
        if (!playEnd) {
            Log.d("开始播放动画", "---无效点击---")
            PlayVoiceUtil.getInstance().stop()
            toHistoryTtsTranslate?.stop()
            adapter.stopAnim()
            playEnd = true
            return
        }
        // A targetTTS of 0 marks a language without speech. Returning here leaves playEnd true, so
        // the next tap checks again.
        if (currentData!!.targetTTS == 0) {
            ToastUtil.showLong(mContext, R.string.该语言不支持语音播报)
            return
        }

        if (!Config.availableNetwork) {
            ToastUtil.showLong(mContext, R.string.网络异常)
            return
        }

        // Builds TTS parameters with empty text and the row's target TTS code. The text itself is
        // sent later through text2SoundTranslate.
        val params: RequestParams =
            buildParams("", currentData!!.targetTtsCode, LxService.TTS)

        toHistoryTtsTranslate?.init(params)
        setPlayListener(toHistoryTtsTranslate)
        toHistoryTtsTranslate?.setResultListener(object : StateResultListener() {
            override fun onResult(data: StateResult?) {
                super.onResult(data)
                if (data != null) {
                    // Set before synthesis starts, so a tap arriving while the request is pending
                    // takes the stop path above.
                    playEnd = false
                    adapter.startAnim(currentPosition)
                    toHistoryTtsTranslate?.text2SoundTranslate(
                        currentData!!.targetText,
                        currentData!!.targetTtsCode
                    )
                }
            }
        })
    }

    /**
     * Plays the synthesised bytes. Only the PLAY_FINISH state resets playEnd and stops the
     * animation, and every other state is ignored.
     */
    fun handlePlayVoice(sound: ByteArray) {
        PlayVoiceUtil.getInstance().playVoice(sound, object : PlayVoiceListener {
            override fun playback(state: Int) {
                if (isFinishing) return
                // Switches to the main dispatcher before touching the adapter and playEnd.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (state == Constant.PLAY_FINISH) {
                        playEnd = true
                        Log.d("开始播放动画", "---tts播报结束了---")
                        adapter.stopAnim()
                    }
                }
            }

        })
    }

    private fun setPlayListener(translate: ITranslate?) {
        translate?.setResultListener(object : TtsResultListener() {
            // On failure, resets playEnd and the animation so the next tap can start playback
            // again.
            override fun onError(errorCode: String) {
                super.onError(errorCode)
                Log.d("播放语音失败", "errorCode=$errorCode")
                if (isFinishing) return
                lifecycleScope.launch(Dispatchers.Main) {
                    playEnd = true
                    adapter.stopAnim()
                    ToastUtil.showShort(mContext, R.string.语音播报失败)
                }

            }

            override fun onResult(ttsResult: TtsResult) {
                super.onResult(ttsResult)
                Log.d("播放语音成功", "text=" + ttsResult.text)
                if (isFinishing) return
                // The byte array is read before the coroutine starts. A null or empty array counts
                // as a failure and shows the network-error toast.
                val target = ttsResult.target
                lifecycleScope.launch(Dispatchers.Main) {
                    if (target != null && target.isNotEmpty()) {
                        handlePlayVoice(target)
                    } else {
                        playEnd = true
                        adapter.stopAnim()
                        ToastUtil.showLong(mContext, R.string.网络异常)
                    }
                }
            }

        }
        )
    }
}
