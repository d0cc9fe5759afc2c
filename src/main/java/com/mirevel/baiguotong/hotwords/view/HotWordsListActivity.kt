/*
 * Shows the hot-word list for the translation service passed in the "lxService" extra and lets the
 * user delete an entry or open AddWordsActivity to add or edit one. init requests the list from
 * HotWordsViewModel, and the hotList observer resolves language names for each entry before
 * handing a filtered list to HotListAdapter. A delete goes through the view model; the deleteData
 * observer then reloads the list and posts RefreshHotEvent. The activity subscribes to
 * RefreshHotEvent itself, so any post of that event, including its own, triggers another reload.
 */
package com.mirevel.baiguotong.hotwords.view

import android.content.Intent
import android.util.Log
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.LanManage
import com.mirevel.baiguotong.databinding.ActivityHotWordsListBinding
import com.mirevel.baiguotong.hotwords.RefreshHotEvent
import com.mirevel.baiguotong.hotwords.adapter.HotListAdapter
import com.mirevel.baiguotong.hotwords.data.HotWordData
import com.mirevel.baiguotong.hotwords.vm.HotWordsViewModel
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.data.db.LanguageDataDaoUtil
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//热词编辑
class HotWordsListActivity : BaseBindingActivity<ActivityHotWordsListBinding>() {
    private val vm by viewModels<HotWordsViewModel>()
    private var adapter: HotListAdapter? = null
    override fun createBinding(): ActivityHotWordsListBinding {
        hasLayoutTop = false
        return ActivityHotWordsListBinding.inflate(layoutInflater)
    }

    /**
     * Observers are attached after getHotWordList is called; LiveData still delivers the latest
     * value once observed, so the order holds.
     */
    override fun init() {
        // EventBus throws if the same subscriber registers twice, so the check makes a repeated
        // init harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        vm.getHotWordList()
        // as? leaves mLxService null when the extra is missing or of another type.
        mLxService = intent.getSerializableExtra("lxService") as? LxService
        adapter = HotListAdapter()
        binding.rcv.apply {
            layoutManager = LinearLayoutManager(this@HotWordsListActivity)
            adapter = this@HotWordsListActivity.adapter
        }
        initObserver()
        initOnclick()
    }

    private fun initOnclick() {
        binding.ivRight.setOnClickListener {
            startActivity(Intent(this, AddWordsActivity::class.java).putExtra("lxService", mLxService as Serializable?))
        }
        // Only the delete and edit icons are handled; clicks on other child views are ignored.
        adapter?.setOnItemChildClickListener { _, view, position ->
            val item = adapter?.getItem(position)
            when (view.id) {
                R.id.iv_delete -> {
                    Log.d("点击事件-->", view.id.toString())
                    // This only requests the delete; the visible list changes when deleteData
                    // fires and the list is fetched again.
                    item?.let { vm.deleteHotWord(it.id) }
                }
                R.id.iv_update -> {
                    // The extras are read from the tapped item; if getItem returned null, every
                    // item extra is sent as null.
                    startActivity(
                        Intent(this, AddWordsActivity::class.java)
                            .putExtra("lxService", mLxService as Serializable?)
                            .putExtra("id", item?.id as Serializable?)
                            .putExtra("source", item?.hotSource)
                            .putExtra("target", item?.hotTarget)
                            .putExtra("sourceName", item?.sourceName)
                            .putExtra("targetName", item?.targetName)
                            .putExtra("sourceLan", item?.sourceLan)
                            .putExtra("targetLan", item?.targetLan)
                    )
                }
            }
        }
    }

    private fun initObserver() {
        // Each emission waits for the service's language list to arrive in the callback before
        // names are filled in and the adapter is updated.
        vm.hotList.observe(this) { result ->
            LanguageDataDaoUtil.getInstance().getLanguageByService2(
                mLxService,
                false,
                { languageList ->
                    val languages8a = ArrayList<LanguageData>()
                    // The copy is only used to test for emptiness; the returned languageList is
                    // used when it has entries.
                    for (languageData in languageList) {
                        languages8a.add(languageData)
                    }
                    // An empty result falls back to LanManage.getDefLanAll for this service.
                    val languages = if (languages8a.isEmpty()) {
                        LanManage.getDefLanAll(this, 1, mLxService)
                    } else {
                        languageList
                    }
                    val langMap = languages?.associate { it.code to it.name }
                    val result2 = result?.map { keyword ->
                        keyword.sourceName = languages?.find {
                            it.code == keyword.sourceLan ||
                                it.code.contains(keyword.sourceLan) ||
                                keyword.sourceLan.contains(it.code)
                        }?.name ?: getString(R.string.英语)
                        keyword.targetName = languages?.find {
                            it.code == keyword.targetLan ||
                                it.code.contains(keyword.targetLan) ||
                                keyword.targetLan.contains(it.code)
                        }?.name ?: getString(R.string.chinese)
                        keyword
                    }
                    Log.d("热词列表-->", GsonTools().toJson(result2).toString())
                    // When autoField is set for this service id, only entries with hotType 2 are
                    // shown. Otherwise only the other entries are shown, so the two groups never
                    // appear together.
                    if (KVManage.autoField(mLxService.id())) {
                        adapter?.setNewInstance(
                            result2?.filter { it.hotType == 2 }?.toMutableList()
                        )
                    } else {
                        adapter?.setNewInstance(
                            result2?.filter { it.hotType != 2 }?.toMutableList()
                        )
                    }
                },
                "FROM"
            )
        }
        // After a delete, the list is reloaded here, and other subscribers are told to refresh.
        vm.deleteData.observe(this) {
            vm.getHotWordList()
            EventBus.getDefault().post(RefreshHotEvent())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard keeps unregister from running when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * MAIN delivers the event on the UI thread, whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getHotWord(eventBus: RefreshHotEvent) {
        vm.getHotWordList()
    }
}
