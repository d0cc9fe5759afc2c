/*
 * Shows a growing list of translation entries (each with a target text and a source text) as a
 * vertical, auto-scrolling list. Entries arrive through two routes: the companion's static list,
 * which `startPage` sets before launching, and `ReverseTranslateTarget` events from EventBus after
 * `init` registers the activity. Display settings are read from MMKV in `initData` and handed to
 * the adapter before it gets data. `ArPlayPositionEvent`s then move the scroll position and the
 * highlighted row, and `onReverseEvent` rebuilds the visible window using the same position
 * fields.
 */
package com.mirevel.baiguotong.modules.me.ar

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityVerticalScreenBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class VerticalScreenActivity : Hilt_VerticalScreenActivity<ActivityVerticalScreenBinding>() {
    var arAdapter: VerticalScreenAdapter? = null
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Row index inside the adapter's current data, used as the scroll target and highlight.
     * `currentListPosition` is instead an index into the full `list`, and `onReverseEvent` starts
     * its window from there.
     */
    private var currentPosition: Int = 0
    private var currentListPosition: Int = 0
    private var isPlaying: Boolean = false
    private var isShowSource: Boolean = false
    /**
     * `list` accumulates every entry received. `listA` is the window cut from it and handed to the
     * adapter on each rebuild.
     */
    private var list: MutableList<ReverseTranslateTarget> = arrayListOf()
    private var listA: MutableList<ReverseTranslateTarget> = arrayListOf()
    private lateinit var loadingPopup: LoadingPopupView
    private var tvSizeInt: Int = 1
    private var colorIntSource: Int = 0
    private var colorIntTarget: Int = 0
    private var isGender: Boolean = true
    private var isTtsOpen: Boolean = true

    override fun createBinding(): ActivityVerticalScreenBinding {
        hasLayoutTop = false
        return ActivityVerticalScreenBinding.inflate(layoutInflater)
    }

    override fun init() {
        ImmersionBar.with(this).transparentBar().init()
        // Copies the list handed over by `startPage` only when it is non-empty. `arr` is not
        // cleared here, so it still holds that list afterwards.
        arr?.run {
            if (size > 0)
                list.addAll(this)
        }
        // Defaults to -1 when the extra is missing. When not playing, `upDataView` then sees
        // `itemCount - 1 > -1` for a non-empty list and scrolls to row 0.
        currentPosition = intent.getIntExtra("currentPosition", -1)
        currentListPosition = intent.getIntExtra("currentListPosition", 0)
        isPlaying = intent.getBooleanExtra("isPlaying", isPlaying)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Must run before `upDataView` below, which passes the preference values to the adapter.
        initData()
        loadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                "  ${getString(R.string.loading_in)}  ",
                R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.ProgressBar
            )
        Log.d(TAG, "handleFullMsg 初始化: " + list.size)
        arAdapter = VerticalScreenAdapter(null)
        layoutManager = LinearLayoutManager(this)
        // Settings are applied before `setNewInstance`, so the first binding already uses the
        // saved size, colours and source visibility.
        arAdapter?.upDataView(isShowSource, tvSizeInt, colorIntSource, colorIntTarget)
        binding.rcv.layoutManager = layoutManager
        binding.rcv.adapter = arAdapter
        arAdapter?.setNewInstance(list)
        // Runs after the data is set so the scroll target row exists.
        upDataView()

        binding.ivBack.setOnClickListener { finish() }
    }


    private fun initData() {
        // Colour values are indices into the adapter's colour table, and 0 is the default for
        // both. Font size defaults to step 1.
        colorIntSource = MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_COLOR_SOURCE, 0)
        colorIntTarget = MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_COLOR_TARGET, 0)
        isTtsOpen = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_Open, true)
        isShowSource = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_SHOW_SOURCE, true)
        tvSizeInt = MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_SIZE, 1)
        isGender = MMKVPreferencesUtils.getBoolean(MMKVConstant.AR_SWITCH_VOICE, true)


    }


    /**
     * Entries with a null or empty `msg` are dropped. Others are appended to `list` on the posting
     * thread, and the window is rebuilt on the main thread.
     */
    @Subscribe
    fun onReverseEvent(event: ReverseTranslateTarget) {

        if (!event.msg.isNullOrEmpty()) {

            list.add(event)
            Log.d(TAG, "handleFullMsgB: " + list.size + ";;" + event.msg)
            lifecycleScope.launch(Dispatchers.Main) {
                arAdapter?.apply {
                    listA.clear()
                    if (!isTtsOpen) {
                        // 未开启播报时只显示最后三条
                        if (list.size >= 3) {
                            listA.addAll(list.subList(list.size - 3, list.size))
                        } else {
                            listA.addAll(list.subList(0, list.size))
                        }
                        setNewInstance(listA)
                        binding.rcv.smoothScrollToPosition(itemCount - 1)
                        // Both positions are reset because the window now starts at the last three
                        // entries, not at a playback position.
                        currentListPosition = 0
                        currentPosition = 0
                    } else {
                        // At least two entries follow the playing one. For example, with lastIndex
                        // 5 and `currentListPosition` 3, 5 − 3 = 2, so `subList(3, 6)` is shown.
                        if ((list.lastIndex - currentListPosition) >= 2 && currentListPosition >= 0) {
                            listA.addAll(list.subList(currentListPosition, list.size))
                            setNewInstance(listA)
                            Log.d("当前数据", "数据A-->$currentListPosition;;${GsonTools().toJson(listA)}")
                        } else if ((list.lastIndex - currentListPosition) == 1) {
                            // Exactly one entry follows. From index 0 the window starts there;
                            // otherwise it starts one entry earlier, so the previous line stays
                            // visible.
                            if (currentListPosition == 0) {
                                listA.addAll(list.subList(currentListPosition, list.size))
                                setNewInstance(listA)
                                Log.d("当前数据", "数据B-->$currentListPosition;;${GsonTools().toJson(listA)}")
                            } else {
                                // 中间的情况
                                listA.addAll(list.subList(currentListPosition - 1, list.size))
                                setNewInstance(listA)
                                Log.d("当前数据", "数据c-->$currentListPosition;;${GsonTools().toJson(listA)}")
                            }

                            //最后一个
                        } else if (list.lastIndex == currentListPosition) {
                            if (list.size >= 3) {
                                listA.addAll(list.subList(list.size - 3, list.size))
                            } else {
                                listA.addAll(list.subList(0, list.size))
                            }

                            setNewInstance(listA)
                            Log.d("当前数据", "数据d-->$currentListPosition;;${GsonTools().toJson(listA)}")
                        }
                        // If no branch matched (`currentListPosition` beyond `lastIndex`), `listA`
                        // stays empty and is not set. The adapter keeps its old data and is only
                        // refreshed.
                        notifyDataSetChanged()
                    }


                }
            }

        }
    }

    /**
     * Playback progress updates both positions and the playing flag, then re-scrolls and
     * re-highlights.
     */
    @Subscribe
    fun arPlayPositionEvent(event: ArPlayPositionEvent) {
        currentListPosition = event.currentListPosition
        currentPosition = event.currentPosition
        isPlaying = event.playing
        upDataView()
    }

    private fun upDataView() {

        if (isPlaying) {
            binding.rcv.smoothScrollToPosition(currentPosition)
        } else {
            val adapter = arAdapter
            // When not playing, the view scrolls one row ahead if that row exists. For example,
            // with 4 items and `currentPosition` 2, 3 > 2, so it scrolls to row 3.
            if (adapter != null && adapter.itemCount - 1 > currentPosition) {
                binding.rcv.smoothScrollToPosition(currentPosition + 1)
            }
        }

        // A row is highlighted only while playing with TTS enabled; otherwise the highlight is
        // cleared.
        arAdapter?.upDataPosition(currentPosition, isPlaying && isTtsOpen)
    }


    override fun onDestroy() {
        super.onDestroy()

        // The registration check mirrors the one in `init`, so unregistering happens only when
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        /**
         * Carries the initial entries from `startPage` to `init` outside the Intent. Only the
         * positions and playing flag travel as extras.
         */
        var arr: List<ReverseTranslateTarget>? = null
        fun startPage(
            context: Context,
            list: List<ReverseTranslateTarget>?,
            currentPosition: Int,
            currentListPosition: Int,
            isPlaying: Boolean
        ) {
            arr = list
            context.startActivity(Intent(context, VerticalScreenActivity::class.java).apply {
                putExtra("currentPosition", currentPosition)
                putExtra("currentListPosition", currentListPosition)
                putExtra("isPlaying", isPlaying)
            })

        }


    }

}
