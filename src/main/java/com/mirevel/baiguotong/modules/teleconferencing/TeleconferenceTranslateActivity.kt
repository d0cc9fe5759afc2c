/*
 * Shows the live, paged records of one teleconference translation session, lets the user swap or
 * change the source and target languages, and lets them leave the meeting. init fixes the service
 * as ZOOM_MEETING, reads the session id from the RECORD_ID extra, loads the cached languages, then
 * streams paged records from the view model into the adapter. RecordDetail objects and
 * LanguageTypeEvent posts arrive over EventBus, which is registered in init and unregistered in
 * onDestroy. Both handlers share the fromLanData/toLanData pair. Leaving goes through a
 * confirmation popup, and the activity finishes only once the view model's exitResult reports
 * true.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.os.SystemClock
import android.view.KeyEvent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityTeleconferenceTranslateBinding
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.teleconferencing.adapter.RecordDetailPagingAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.TeleconferenceTranslateViewModel
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

@AndroidEntryPoint
class TeleconferenceTranslateActivity :
    Hilt_TeleconferenceTranslateActivity<ActivityTeleconferenceTranslateBinding>() {
    @Inject
    lateinit var recordDetailPagingAdapter: RecordDetailPagingAdapter

    val vm: TeleconferenceTranslateViewModel by viewModels()
    /**
     * Stays null if the RECORD_ID extra is absent; then no record list is loaded.
     */
    var sessionId: String? = ""
    override fun createBinding(): ActivityTeleconferenceTranslateBinding {
        hasLayoutLanguage = true
        return ActivityTeleconferenceTranslateBinding.inflate(layoutInflater)
    }

    override fun init() {
        // Must run before getShareData and the switch listener, because their cache keys are built
        // from mLxService.id().
        mLxService = LxService.ZOOM_MEETING
        Config.serviceId = mLxService.id()
        sessionId = intent.getStringExtra("RECORD_ID")
        EventBus.getDefault().register(this)
        setTvTitle(R.string.电话翻译)
        getShareData()
        setTvRight(R.string.退出)
        binding.rcv.adapter = recordDetailPagingAdapter
        lifecycleScope.launch {
            sessionId?.let {
                // collectLatest drops any page still being submitted when a newer PagingData
                // arrives.
                vm.getRecordDetailList(it).collectLatest {
                    recordDetailPagingAdapter.submitData(it)
                }
            }
        }
        recordDetailPagingAdapter.registerAdapterDataObserver(object :
            RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                super.onItemRangeInserted(positionStart, itemCount)
                // Scrolls to the position just past the inserted range; for example, 3 items
                // inserted at 10 target position 13.
                binding.rcv.smoothScrollToPosition(positionStart + itemCount)
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                binding.rcv.smoothScrollToPosition(positionStart + itemCount)
            }
        })
        vm.exitResult().observe(this) {
            if (it) {
                ToastUtil.showShort(this, R.string.会议已结束)
                finish()
            }
        }
        languageBinding.ivSwitch.setOnClickListener {
            if (fastClick())
                return@setOnClickListener
            // Swaps the pair, then persists both under the service-id plus FROM/TO keys, so a
            // later getShareData restores the swapped order.
            val tmp = fromLanData
            fromLanData = toLanData
            toLanData = tmp
            LanCacheUtils.getInstance().saveItemByTag(fromLanData, mLxService.id().toString() + "FROM")
            LanCacheUtils.getInstance().saveItemByTag(toLanData, mLxService.id().toString() + "TO")
            vm.changeLanguage(fromLanData.code,toLanData.code,sessionId)
            setLanguageText()
        }
        topBinding.ivBack.setOnClickListener { showExit() }
        // Starting the chronometer from now makes it count time spent on this screen.
        binding.elapsedTime.base = SystemClock.elapsedRealtime()
        binding.elapsedTime.start()
    }


    private fun getShareData() {
        // Each side falls back to the "speech" default only when nothing is cached for this
        // service.
        fromLanData = LanCacheUtils.getInstance()
            .getItemByTag(mLxService.id().toString() + "FROM")
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")
        }
        toLanData = LanCacheUtils.getInstance()
            .getItemByTag(mLxService.id().toString() + "TO")
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("speech")
        }
        setLanguageText()
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        showExit()
    }

    private fun showExit() {
        getTipsPPW(
            "",
            resources.getString(R.string.确认退出会议),
            resources.getString(R.string.取消),
            resources.getString(R.string.确定)
        ) { view ->
            when (view.id) {
                R.id.tv_cancel -> {
                    dismissPPW()
                }

                R.id.tv_sure -> {
                    vm.exit()
                }
            }
        }.showAsDropDown(tvTitle)
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Events for other services, or with null data, are ignored. A type other than FROM or TO
        // changes neither language but still re-sends the current pair.
        if ((event.choice == mLxService.id()) && event.data != null) {
            when (event.type) {
                "FROM" -> {
                    fromLanData = event.data
                }

                "TO" -> {
                    toLanData = event.data
                }
            }
            vm.changeLanguage(fromLanData.code,toLanData.code,sessionId)
            setLanguageText()
        }
    }
    @Subscribe
    fun RecordDetail(detail: RecordDetail){
        // Stamps each incoming record with the languages and session current at arrival before it
        // is saved.
        detail.fromLan = fromLanData.code
        detail.toLan = toLanData.code
        detail.sessionId = sessionId
        vm.saveRecordDetail(detail)
    }
    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Returning true consumes Home and Back, so the screen closes only through the
        // confirmation popup.
        return if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            showExit()
            true
        } else {
            super.onKeyUp(keyCode, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.elapsedTime.stop()
        // Pairs with the register call in init, so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
