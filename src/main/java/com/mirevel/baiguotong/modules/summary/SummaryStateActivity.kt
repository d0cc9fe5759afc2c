/*
 * Shows the summary state of one teleconference session, with an original-side row and a
 * translated-side row that either start a summary or open the saved one. init reads sessionId and
 * subType from the intent, registers with EventBus, then initObserver asks the view model for the
 * record; a record with a summaryId leads to loading its Summary, whose source and target fields
 * set the two flags that upDataUI turns into row labels. Clicks use those flags to call vm.summary
 * with 0 or 1, or to save the Summary and open SummaryDetailActivity, whose return reloads the
 * record. Error codes posted on EventBus become toasts while the activity is registered.
 */
package com.mirevel.baiguotong.modules.summary

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivitySummaryStateBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.im.event.ErrorEvent
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.summary.viewmodel.SummaryStateViewModel
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SummaryStateActivity : BaseBindingActivity<ActivitySummaryStateBinding>() {
    /**
     * Set from the intent in init; a missing extra becomes the text "null" through toString, which
     * leaves the translated row visible.
     */
    var subType = ""
    /**
     * True means the row shows the 去总结 label and a click requests a summary; false means it shows
     * 去查看 and a click opens the saved summary.
     */
    private var isCheckOriginal: Boolean = true
    private var isCheckTranslated: Boolean = true
    private var currentSummary: Summary? = null
    val vm: SummaryStateViewModel by viewModels()
    /**
     * Assigned only by the record observer, so both click handlers check isInitialized before
     * reading it.
     */
    lateinit var record: TeleconferenceRecord
    private lateinit var sessionId: String
    /**
     * Registered as a field initializer so it exists before the activity starts; any result,
     * including a cancel, reloads the record so the labels follow changes made on the detail
     * screen.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            vm.getTeleconferenceRecord(sessionId)
        }

    override fun createBinding() = ActivitySummaryStateBinding.inflate(layoutInflater)
    override fun init() {
        setTvTitle(R.string.ChatGPT总结)
        subType = intent.getStringExtra("subType").toString()

        Log.d("数据-->", subType)
        // Example: subType "ASR" or "ASR_TRANSLATION" hides the translated row; any other value,
        // "null" included, shows it.
        binding.layerTranslated.visibility =
            if (subType == "ASR" || subType == "ASR_TRANSLATION") View.GONE else View.VISIBLE
        // Throws if the intent carries no sessionId.
        sessionId = intent?.getStringExtra("sessionId")!!
        // The check keeps a repeated init from registering this activity twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initObserver()
        initListener()
    }


    private fun initObserver() {
        // The request is made here and its result comes back through the observer attached just
        // below.
        vm.getTeleconferenceRecord(sessionId)
        vm.teleconferenceRecord.observe(this) {
            if (it != null) {
                record = it
                // With no summaryId both rows reset to 去总结 and both flags to true, so either click
                // starts a new summary.
                it.summaryId?.let { id ->
                    vm.getSummary(id)
                } ?: let {
                    binding.tvCheckOriginal.text = getString(R.string.去总结)
                    binding.tvCheckTranslated.text = getString(R.string.去总结)
                    isCheckOriginal = true
                    isCheckTranslated = true
                    upDataUI()
                }
            }

        }
        vm.mSummary.observe(this) {
            currentSummary = it
            // Example: source "abc" gives false and the label 去查看; null, "" or exactly "3105"
            // gives true and the label 去总结.
            isCheckOriginal = it.source.isNullOrEmpty() || it.source == "3105"
            isCheckTranslated = it.target.isNullOrEmpty() || it.target == "3105"
            upDataUI()
        }
        vm.isShowLoading.observe(this) {
            if (it == true) {
                // The waiting popup is anchored below tvOriginal and is closed once the flag turns
                // false.
                getWaitPPW(getString(R.string.总结过程中)).showAsDropDown(binding.tvOriginal)
            } else {
                dismissPPW()
            }
        }
    }

    private fun upDataUI() {
        binding.tvCheckOriginal.text =
            if (isCheckOriginal) getString(R.string.去总结) else getString(R.string.去查看)
        binding.tvCheckTranslated.text =
            if (isCheckTranslated) getString(R.string.去总结) else getString(R.string.去查看)
    }

    private fun initListener() {
        binding.layerOriginal.setOnClickListener {
            // Checks run in order: repeated tap, network, a source equal to "3105", then record
            // readiness; any failure ends the click.
            if (fastClick()) return@setOnClickListener
            if (!Config.availableNetwork) {
                ToastUtil.showLong(this, R.string.网络异常)
                return@setOnClickListener
            }
            if (currentSummary?.source == "3105") {
                ErrorCodesUtil.getInstance().showShotErrorCode("3105", this)
                return@setOnClickListener
            }
            if (!::record.isInitialized) return@setOnClickListener
            if (isCheckOriginal) {
                // 0 selects the original side here and 1 the translated side below; the same
                // number is passed as the "type" extra.
                vm.summary(0, record)
            } else {
                currentSummary?.let {
                    // Removes every "3105" substring from source on the same object currentSummary
                    // holds, before it is written back.
                    it.source = it.source?.replace("3105", "")
                    // The insert runs on the IO dispatcher, and the detail screen is launched on
                    // the main thread only after the insert returns.
                    lifecycleScope.launch(Dispatchers.IO) {
                        DatabaseManager.db.summaryDao.insert(it)
                        withContext(Dispatchers.Main) {
                            resultLauncher.launch(
                                Intent(
                                    this@SummaryStateActivity,
                                    SummaryDetailActivity::class.java
                                ).putExtra("summaryId", record.summaryId)
                                    .putExtra("type", 0)
                            )
                        }
                    }
                }
            }
        }
        // Same steps as the original row, but reading target and using 1 for both the summary
        // request and the "type" extra.
        binding.layerTranslated.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            if (!Config.availableNetwork) {
                ToastUtil.showLong(this, R.string.网络异常)
                return@setOnClickListener
            }
            if (currentSummary?.target == "3105") {
                ErrorCodesUtil.getInstance().showShotErrorCode("3105", this)
                return@setOnClickListener
            }
            if (!::record.isInitialized) return@setOnClickListener
            if (isCheckTranslated) {
                vm.summary(1, record)
            } else {
                currentSummary?.let {
                    it.target = it.target?.replace("3105", "")
                    lifecycleScope.launch(Dispatchers.IO) {
                        DatabaseManager.db.summaryDao.insert(it)
                        withContext(Dispatchers.Main) {
                            resultLauncher.launch(
                                Intent(
                                    this@SummaryStateActivity,
                                    SummaryDetailActivity::class.java
                                ).putExtra("summaryId", record.summaryId)
                                    .putExtra("type", 1)
                            )
                        }
                    }
                }

            }
        }
    }

    companion object {
        /**
         * subType may be null; init then reads it as "null".
         */
        fun skipPage(context: Context, sessionId: String, subType: String?) {
            context.startActivity(
                Intent(context, SummaryStateActivity::class.java).putExtra("sessionId", sessionId)
                    .putExtra("subType", subType)
            )
        }
    }

    /**
     * Maps known codes in event.msg to toasts; any other code is ignored.
     */
    @Subscribe
    fun onEventBuse(event: ErrorEvent) {
        when (event.msg) {
            "401" -> {
                ToastUtil.showLong(this, R.string.网络信号较差)
            }

            "60010" -> {
                ToastUtil.showLong(this, R.string.系统错误)
            }

            "3116" -> {
                ToastUtil.showLong(this, R.string.对话内容返回过长)
            }

            "3119" -> {
                ToastUtil.showLong(this, R.string.当前服务使用人数过多)
            }

            "100035" -> {
                ToastUtil.showLong(this, R.string.内容为空暂不支持点击)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in init, so events reach this activity for as long as it
        // exists, including while it is in the background.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
