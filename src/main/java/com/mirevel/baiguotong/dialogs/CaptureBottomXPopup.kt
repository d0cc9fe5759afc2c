/*
 * Shows a bottom popup for setting up a capture session: the language pair, a phone or cross-app
 * mode, a start button, a field picker and a row of hot-word chips. onCreate binds the layout,
 * sets up a wrapping Flexbox RecyclerView, applies the constructor flags, wires clicks to the
 * host's BottomSheetListener, then requests hot words from HotWordsViewModel and observes the
 * result. Each result is filtered by sourceLan/targetLan, laid out once to measure how many chips
 * fit in two rows, then trimmed to that count plus a "view_more" item. EventBus events trigger
 * reloads or a field-label refresh; registration starts in onCreate and ends in onDestroy.
 */
package com.mirevel.baiguotong.dialogs

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.lxj.xpopup.core.BottomPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.CaptureBottomBinding
import com.mirevel.baiguotong.hotwords.RefreshFieldEvent
import com.mirevel.baiguotong.hotwords.RefreshHotEvent
import com.mirevel.baiguotong.hotwords.adapter.HotAdapter
import com.mirevel.baiguotong.hotwords.data.HotWordData
import com.mirevel.baiguotong.hotwords.view.SystemFieldListActivity
import com.mirevel.baiguotong.hotwords.vm.HotWordsViewModel
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * isGone hides the language row and the start button and shows the mode tiles as set by selected
 * (true highlights the app tile, false the phone tile); isAsr shows a single source label;
 * sourceLan and targetLan are the codes hot words are filtered by.
 */
class CaptureBottomXPopup(
    context: Context,
    private var fromName: String,
    private var toName: String,
    private var isGone: Boolean = false,
    private var selected: Boolean = false,
    private val lifecycleOwner: LifecycleOwner,
    private val hotVm: HotWordsViewModel,
    private val lxService: LxService,
    private var isAsr: Boolean,
    private var sourceLan: String,
    private var targetLan: String,
) : BottomPopupView(context) {

    /**
     * Holds only the "add" placeholder; it is cleared on every list update and stays empty
     * whenever real words are shown.
     */
    private val hotList = mutableListOf<HotWordData>()
    private var adapter: HotAdapter? = null
    /**
     * Every callback goes through ?., so before setBottomSheetListener a click only changes the
     * popup's own views.
     */
    private var listener: BottomSheetListener? = null
    /**
     * Assigned in onCreate; setLanguage and the event handlers read it, so they must not run
     * before onCreate.
     */
    private lateinit var binding: CaptureBottomBinding

    interface BottomSheetListener {
        fun startFromLanguage()
        fun startToLanguage()
        fun switchLanguage()
        fun setPhone()
        fun setCrossApp()
        fun startTransition()
        fun dismiss()
    }

    override fun getImplLayoutId(): Int = R.layout.capture_bottom

    override fun onCreate() {
        super.onCreate()
        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        // Each showing builds a new popup, so a dismissed one is destroyed and lets go of both.
        popupInfo.isDestroyOnDismiss = true
        binding = CaptureBottomBinding.bind(popupImplView)
        adapter = HotAdapter(lxService)
        // Chips flow left to right and wrap into rows; findLastIndexOfSecondLine returns 0 unless
        // this is a FlexboxLayoutManager.
        val layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        // When auto-field mode is on for this service id, the noField view is hidden and the list
        // filter switches to hotType 2 entries.
        if (KVManage.autoField(lxService.id()))binding.noField.visibility=View.GONE
        binding.rcv.layoutManager = layoutManager
        binding.rcv.adapter = adapter

        initView()
        initOnclick()
        // Requesting before observing is fine, since LiveData hands its latest value to an
        // observer once it becomes active.
        hotVm.getHotWordList()
        initObserver()
        // Falls back to the general-field string when no field has been stored.
        binding.spinner.text =
            MMKVPreferencesUtils.getString(MMKVConstant.FIELD, context.getString(R.string.通用领域))
        // Below Android 10 (API 29) both mode tiles are hidden.
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
            binding.layerPhone.visibility=View.GONE
            binding.layerApp.visibility=View.GONE
        }
    }

    private fun initView() {
        binding.tvFrom.text = fromName
        binding.tvTo.text = toName
        binding.tvAsrfrom.text = fromName
        // This branch gives the mode tiles the same look the viewPhone and viewApp click handlers
        // set.
        if (isGone) {
            binding.layer.visibility = View.GONE
            binding.ivStart.visibility = View.GONE
            if (selected) {
                binding.viewApp.background = context.getDrawable(R.drawable.bg_roxo_10dp)
                binding.tvApp.setTextColor(context.getColor(R.color.ff5226))
                binding.tvApp.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_dphone, 0, 0, 0
                )
                binding.tvAppText.setTextColor(context.getColor(R.color.ff5226))
                binding.viewPhone.background = context.getDrawable(R.drawable.bg_black_line)
                binding.tvPhone.setTextColor(context.getColor(R.color.black_color))
                binding.tvPhone.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_xphone_no, 0, 0, 0
                )
                binding.tvPhoneText.setTextColor(context.getColor(R.color.black_color))
            } else {
                binding.viewPhone.background = context.getDrawable(R.drawable.bg_roxo_10dp)
                binding.tvPhone.setTextColor(context.getColor(R.color.ff5226))
                binding.tvPhoneText.setTextColor(context.getColor(R.color.ff5226))
                binding.tvPhone.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_xphone, 0, 0, 0
                )

                binding.viewApp.background = context.getDrawable(R.drawable.bg_black_line)
                binding.tvApp.setTextColor(context.getColor(R.color.black_color))
                binding.tvApp.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_dphone_no, 0, 0, 0
                )
                binding.tvAppText.setTextColor(context.getColor(R.color.black_color))
            }
        }
        // In ASR mode only the source language is shown and the swap button is hidden.
        if (isAsr) {
            binding.tvAsrfrom.visibility = View.VISIBLE
            binding.tvFrom.visibility = View.GONE
            binding.tvTo.visibility = View.GONE
            binding.ivSwitch.visibility = View.GONE
        }
    }

    private fun initOnclick() {
        binding.tvFrom.setOnClickListener { listener?.startFromLanguage() }
        binding.tvTo.setOnClickListener { listener?.startToLanguage() }
        binding.tvAsrfrom.setOnClickListener { listener?.startFromLanguage() }

        // The reload is filtered with whatever sourceLan and targetLan hold when the result
        // arrives, so the swap shows only once the host has updated them through setLanguage.
        binding.ivSwitch.setOnClickListener {
            listener?.switchLanguage()
            hotVm.getHotWordList()
        }
        // Highlights the phone tile, resets the app tile, then tells the host; the two tiles
        // always show opposite states.
        binding.viewPhone.setOnClickListener {
            binding.viewPhone.background = context.getDrawable(R.drawable.bg_roxo_10dp)
            binding.tvPhone.setTextColor(context.getColor(R.color.ff5226))
            binding.tvPhoneText.setTextColor(context.getColor(R.color.ff5226))
            binding.tvPhone.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_xphone, 0, 0, 0
            )

            binding.viewApp.background = context.getDrawable(R.drawable.bg_black_line)
            binding.tvApp.setTextColor(context.getColor(R.color.black_color))
            binding.tvApp.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_dphone_no, 0, 0, 0
            )
            binding.tvAppText.setTextColor(context.getColor(R.color.black_color))
            listener?.setPhone()
        }
        binding.viewApp.setOnClickListener {
            binding.viewApp.background = context.getDrawable(R.drawable.bg_roxo_10dp)
            binding.tvApp.setTextColor(context.getColor(R.color.ff5226))
            binding.tvApp.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_dphone, 0, 0, 0
            )
            binding.tvAppText.setTextColor(context.getColor(R.color.ff5226))

            binding.viewPhone.background = context.getDrawable(R.drawable.bg_black_line)
            binding.tvPhone.setTextColor(context.getColor(R.color.black_color))
            binding.tvPhone.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_xphone_no, 0, 0, 0
            )
            binding.tvPhoneText.setTextColor(context.getColor(R.color.black_color))
            listener?.setCrossApp()
        }
        // The popup is dismissed before the host is told to start, and onDismiss later also calls
        // listener.dismiss for this path.
        binding.ivStart.setOnClickListener {
            dismiss()
            listener?.startTransition()
        }

        // The field list needs the network, so with none only a toast is shown.
        binding.spinner.setOnClickListener {
            if (!Config.availableNetwork) {
                ToastUtil.showShort(context, R.string.网络异常)
                return@setOnClickListener
            }
            context.startActivity(Intent(context, SystemFieldListActivity::class.java))
        }
    }

    private fun initObserver() {
        // Observed with the popup's own lifecycle, so updates stop once it is dismissed and the
        // observer goes when it is destroyed. Each update is posted to the RecyclerView so it runs
        // on its message queue after any pending layout.
        hotVm.hotList.observe(this) { hotList ->
            binding.rcv.post{
                Log.d("HotListDebug", "接口返回 list：${GsonTools().toJson(hotList)}")
                getHotList().clear()
                // A null or empty result shows a single "add" item.
                if (hotList.isNullOrEmpty()) {
                    getHotList().add(HotWordData().apply { type = "add" })
                    adapter?.setList(getHotList())
                    return@post
                }
                val tempList = mutableListOf<HotWordData>().apply {
                    clear()
                    addAll(hotList)
                }
                // Auto-field keeps hotType 2 words with an exact source match and ignores the
                // target; otherwise non-2 words match when each code equals or contains the other,
                // so sourceLan "zh" matches an entry "zh-CN" and sourceLan "zh-CN" matches "zh".
                val filteredList = if (KVManage.autoField(lxService.id())) {
                    tempList.filter { it.hotType == 2 && it.sourceLan == sourceLan }
                } else {
                    tempList.filter {
                        (it.sourceLan == sourceLan ||
                                it.sourceLan.contains(sourceLan) ||
                                sourceLan.contains(it.sourceLan)) &&
                                (it.targetLan == targetLan ||
                                        it.targetLan.contains(targetLan) ||
                                        targetLan.contains(it.targetLan)) &&
                                it.hotType != 2
                    }
                }

                Log.d("HotListDebug", "过滤后 filteredList：${GsonTools().toJson(filteredList)}")
                // If nothing survives the filter, the "add" item is shown instead.
                if (filteredList.isEmpty()) {
                    getHotList().add(HotWordData().apply { type = "add" })
                    adapter?.setList(getHotList())
                    return@post
                }

                // The full list is set first so the RecyclerView lays out real rows; the nested
                // post runs after that layout, when findLastIndexOfSecondLine can read view
                // positions.
                adapter?.setList(filteredList)
                binding.rcv.post {
                    // With 12 words and 7 fitting in two rows, lastPosition is 7, so items 0 to 6
                    // are kept; with 5 words that all fit, lastPosition is 5 and all are kept.
                    // "view_more" is appended in both cases.
                    val lastPosition = findLastIndexOfSecondLine(binding.rcv)

                    val newList = mutableListOf<HotWordData>()
                    if (lastPosition < filteredList.size) {
                        // 有足够的数据，取到第二行的最后一个位置
                        newList.addAll(filteredList.subList(0, lastPosition))
                    } else {
                        // 数据不足两行，全部显示
                        newList.addAll(filteredList)
                    }

                    // 最后加上查看更多按钮
                    newList.add(HotWordData().apply { type = "view_more" })

                    adapter?.setList(newList)
                }
            }

        }
    }

    /**
     * Walks positions in order and reads each attached view's top: the first top found marks row
     * one, the first different top marks row two, and a third distinct top stops the loop. For
     * tops 0,0,0,40,40,80 it breaks at index 5 with lastIndex 4 and returns 5. Positions without
     * an attached view are skipped, and if none are found it returns 1.
     */
    private fun findLastIndexOfSecondLine(recyclerView: RecyclerView): Int {
        val layoutManager = recyclerView.layoutManager as? FlexboxLayoutManager ?: return 0
        val itemCount = layoutManager.itemCount

        var firstLineTop = -1
        var secondLineTop = -1
        var lastIndex = 0

        for (i in 0 until itemCount) {
            val view = layoutManager.findViewByPosition(i) ?: continue
            val top = view.top
            when {
                firstLineTop == -1 -> {
                    firstLineTop = top
                }
                secondLineTop == -1 && top != firstLineTop -> {
                    secondLineTop = top
                }
                secondLineTop != -1 && top != secondLineTop -> {
                    break // 第三行了，退出
                }
            }
            lastIndex = i
        }

        // 返回前两行的条目数
        return lastIndex + 1
    }

    /**
     * With destroy-on-dismiss set, this runs after every dismissal and ends the registration made
     * in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A RefreshHotEvent reloads the list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getHotWord(eventBus: RefreshHotEvent) {
        hotVm.getHotWordList()
    }

    /**
     * Unlike onCreate, this read has no default label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getHotWord(eventBus: RefreshFieldEvent) {
        binding.spinner.text =
            MMKVPreferencesUtils.getString(MMKVConstant.FIELD)
    }

    /**
     * Tells the host whenever the popup closes, however it was dismissed.
     */
    override fun onDismiss() {
        super.onDismiss()
        listener?.dismiss()
    }

    /**
     * 接收语言类型事件
     */
    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        hotVm.getHotWordList()
    }

    /**
     * Skips BasePopupView's touch handling and reports every touch to this view as unhandled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    fun setBottomSheetListener(listener: BottomSheetListener) {
        this.listener = listener
    }

    /**
     * Updates the labels and the filter codes only; the list changes on the next emission, such as
     * a reload from the swap button or an event.
     */
    fun setLanguage(fromLanguage: String, toLanguage: String, sourceLan: String, targetLan: String) {
        binding.tvFrom.text = fromLanguage
        binding.tvTo.text = toLanguage
        binding.tvAsrfrom.text = fromLanguage
        this.sourceLan = sourceLan
        this.targetLan = targetLan
    }

    /**
     * 获取热词列表
     */
    fun getHotList(): MutableList<HotWordData> {
        return hotList
    }
}
