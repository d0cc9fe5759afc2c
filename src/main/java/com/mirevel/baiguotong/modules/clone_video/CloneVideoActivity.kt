/*
 * Screen for uploading local videos for cloning and managing the resulting list, driven by
 * CloneVideoViewModel and CloneVideoAdapter. init creates a private download directory, registers
 * with EventBus, then sets up popups, listeners and observers before asking for the latest quota
 * record. An upload goes from the local-video button through a quota check, storage permission
 * (pexTips, then addPex), a one-time language choice in getListLan, and the picker whose result is
 * turned into a file and passed to upLoadVideo. The view model's LiveData results refresh the list
 * and quota, show toasts, and can schedule a delayed unique CloneVideoWork. A CloneVideoEventBus
 * event also refreshes the quota record.
 */
package com.mirevel.baiguotong.modules.clone_video

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.databinding.ActivityCloneVideoBinding
import com.mirevel.baiguotong.dialogs.ServerNodeDialog
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.me.bean.SourceType
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.workers.CloneVideoWork
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class CloneVideoActivity : Hilt_CloneVideoActivity<ActivityCloneVideoBinding>() {

    @Inject
    lateinit var currentAdapter: CloneVideoAdapter

    internal val viewMode: CloneVideoViewModel by viewModels()

    private var isOpenText = false
    private var lanTo: String = "en"
    internal lateinit var loadingPopup: LoadingPopupView
    internal lateinit var downPopup: LoadingPopupView
    /**
     * Set from the tapped row just before pexTips(1); this class never reads it again.
     */
    internal var currentClone: CloneVideoBean? = null
    /**
     * Points to the downCloneVideo folder inside the app's private files directory; init creates
     * the folder if it is missing.
     */
    internal lateinit var currentDirFir: File
    /**
     * Stays null until the first non-null quota result arrives, and while it is null a tap on the
     * local-video button does nothing.
     */
    private var quotaRecordBean: QuotaRecordBean? = null

    override fun createBinding(): ActivityCloneVideoBinding {
        hasLayoutTop = false
        return ActivityCloneVideoBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding.includeTitle.tvTitle.text = getString(R.string.克隆)
        binding.includeTitle.ivRight2.visibility = View.VISIBLE
        binding.includeTitle.ivRight2.setImageResource(R.drawable.icon_capture_setting)
        currentDirFir = File(this.filesDir.toString() + "/downCloneVideo")
        if (!FileConvertUntil.isExistsDirectory(currentDirFir)) {
            FileConvertUntil.createFileDirectory(currentDirFir.absolutePath)
        }
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.rcv.adapter = currentAdapter

        // Popups are built first because the listeners and observers set their titles or dismiss
        // them.
        initPopup()
        initListener()
        initObserver()


        viewMode.getRecordLast()

        // Only pull-to-refresh stays enabled; the list is never paged.
        binding.smartLayout.setEnableLoadMore(false)


    }


    private fun initPopup() {
        loadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                "  " + getString(R.string.正在上传) + "  ",
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )

        // Unlike loadingPopup, this one ignores the back button; the downResult observer dismisses
        // it.
        downPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading(
                "  " + getString(R.string.正在下载中) + "  ",
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )
    }

    private fun initObserver() {


        // 查询额度记录
        viewMode.quotaRecordResult.observe(this) {
            // Null results are ignored, so the last known quota stays on screen. With count 3 and
            // total 10, the text is formatted with 3 and 10 in that order.
            if (it != null) {
                quotaRecordBean = it
                binding.tvRecently.text =
                    String.format(getString(R.string.本月上传额度), it.count, it.total)
            }
        }

        // The list reloads on every emission, whether true, false or null; only true schedules the
        // worker.
        viewMode.whetherToPoll.observe(this) {
            //是否继续轮询
            viewMode.getVideoList()
            if (it == true) {
                createWorker()
            }

        }
        // 上传结果
        viewMode.upLoadVideResult.observe(this) {
            viewMode.hideLoading()
            viewMode.getVideoList()
            // Null or empty results and exactly "FAIL" show the generic failure toast, and only
            // exactly "SUCCESS" reloads the quota. Any other text is shown to the user as it is.
            if (it != null && it.isNotEmpty()) {
                if (it == "SUCCESS") { //刷新当月额度
                    viewMode.getRecordLast()
                } else if (it == "FAIL") {
                    ToastUtil.showLong(this@CloneVideoActivity, R.string.操作失败)
                } else {
                    ToastUtil.showLong(this@CloneVideoActivity, it)
                }
            } else {
                ToastUtil.showLong(this@CloneVideoActivity, R.string.操作失败)
            }
        }
        viewMode.currentMonthList.observe(this) {
            binding.smartLayout.finishRefresh(true)
            viewMode.hideLoading()
            // Both null and empty lists show the empty view; the adapter's existing data is
            // cleared in that case.
            if (it == null || it.isEmpty()) {
                currentAdapter.setEmptyView(R.layout.empty_view)
                currentAdapter.setNewInstance(null)
            } else {
                currentAdapter.setNewInstance(it.toMutableList())
            }
        }

        // The closure runs on the main dispatcher in lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        viewMode.isShowLoading.observe(this) {
            lifecycleScope.launch(
                Dispatchers.Main,
                block = CloneVideoActivityInitObserverLoadingClosure(it, this@CloneVideoActivity)
            )
        }
        viewMode.downResult.observe(this) {
            downPopup.smartDismiss()
            // Both false and null count as a failed download, and the list is then left as it is.
            if (it == true) {
                viewMode.getVideoList()
            } else {
                ToastUtil.showLong(this@CloneVideoActivity, R.string.下载失败)
            }

        }
        // No list reload happens here, whether the delete succeeded or not.
        viewMode.deleteResult.observe(this) {
            if (it) {
                ToastUtil.showLong(this@CloneVideoActivity, getString(R.string.删除成功))
            } else {
                ToastUtil.showLong(this@CloneVideoActivity, getString(R.string.操作失败))
            }
        }
        viewMode.errorNewWorkTips.observe(this){
            // Only true is handled. Refresh is finished with a failure flag so the refresh
            // indicator stops, and loading is hidden.
            if (it==true){
                binding.smartLayout.finishRefresh(false)
                viewMode.hideLoading()
                ToastUtil.showLong(this@CloneVideoActivity, R.string.网络连接出错)
            }
        }


    }


    private fun initListener() {

        binding.includeTitle.ivRight2.setOnClickListener {
            startActivity(Intent(this@CloneVideoActivity, CloneVideoSetupActivity::class.java))
        }

        binding.smartLayout.setOnRefreshListener {
            viewMode.hideLoading()
            viewMode.getVideoList()
        }

        binding.tvLocalVideo.setOnClickListener {
            quotaRecordBean?.let {
                // Remaining quota is total minus count. With total 10 and count 9 the remaining
                // quota is 1, so the permission flow starts with type 0. With count 10 it is 0, so
                // only the toast is shown.
                if (it.total - it.count > 0) {
                    pexTips(0)
                } else {
                    ToastUtil.showLong(this@CloneVideoActivity, R.string.本月上传额度使用完了)
                }
            }
        }



        // The row is saved before the permission flow starts with type 1.
        currentAdapter.setOnItemChildClickListener { _, _, position ->
            currentClone = currentAdapter.getItem(position)
            pexTips(1)

        }

        currentAdapter.setOnItemLongClickListener { _, _, position ->
            showTips(position)
            // Returning false reports the long click as not handled.
            false
        }
    }

    private fun showTips(position: Int) {
        getTipsPPW(
            getString(R.string.温馨提示),
            getString(R.string.删除视频),
            getString(R.string.取消),
            getString(R.string.确认)
        ) { popupView ->
            if (popupView.id == R.id.tv_sure) {
                loadingPopup.setTitle(getString(R.string.正在删除))
                // The item is looked up by position when the user confirms, not when the long
                // press happened.
                viewMode.deleteVideo(currentAdapter.getItem(position))
            }

        }.showAsDropDown(binding.cloneRoot)
    }

    private fun pexTips(type: Int) {
        // The explanation dialog appears only when storage permission is missing. The first tap on
        // its confirm button stores the pex_fileVideoTranslate flag and requests the permission.
        // Later taps open the permission settings page instead, and the cancel action does
        // nothing.
        if (!PermissionUtils.checkStoragePex(this, 1)) {
            XPopup.Builder(this@CloneVideoActivity)
                .atView(binding.tvLocalVideo)
                .watchView(binding.tvLocalVideo)
                .asConfirm(
                    getString(R.string.申请权限标题提示),
                    String.format(getString(R.string.文件存储权限), getString(R.string.视频)),
                    getString(R.string.不允许), getString(R.string.去开启), {
                        if (!MMKVPreferencesUtils.getBoolean("pex_fileVideoTranslate", false)) {
                            MMKVPreferencesUtils.putBoolean("pex_fileVideoTranslate", true)
                            addPex(type)
                        } else {
                            PermissionUtil.getInstance().jumpPermissionPage(this)
                        }
                    }, { }, false
                )
                .show()
        } else {
            // With permission already granted, the request runs at once.
            addPex(type)
        }
    }

    /**
     * type is passed unchanged to the closure that runs after the request.
     */
    private fun addPex(type: Int) {
        PermissionUtils.requestStoragePex(
            this@CloneVideoActivity,
            1,
            CloneVideoActivityAddPexClosure(type, this@CloneVideoActivity)
        )

    }

    /**
     * If no language is saved, the default is "en" when the app language is zh-CN and "zh"
     * otherwise. For example, on a zh-CN device with nothing saved, the English entry is
     * preselected.
     */
    internal fun getListLan() {

        if (KVManage.isFirst("ClonePage")) {
            // The flag is cleared before the dialog opens, so the dialog is never shown again even
            // if it is closed without a choice.
            KVManage.setFirst("ClonePage", false)
            val lanName: String =
                if (KVManage.getStr(
                        MMKVConstant.cloneVideoLan,
                        if (AppUtil.languageType == "zh-CN") "en" else "zh"
                    ) == "zh"
                )
                    getString(R.string.chinese)
                else getString(R.string.english)
            val serverNodeList = arrayListOf<LanBean>()
            serverNodeList.add(LanBean(getString(R.string.chinese)))
            serverNodeList.add(LanBean(getString(R.string.english)))
            val serviceNodeDialog = ServerNodeDialog(serverNodeList, lanName)
            serviceNodeDialog.setDialogParams(false)

            serviceNodeDialog.setServiceNodeListener(object :
                ServerNodeDialog.ServiceNodeListener<LanBean> {
                override fun nodeName(selectNode: LanBean, position: Int) {
                    // Position 0 stores "zh" and position 1 stores "en", which matches the order
                    // in which the two entries were added above.
                    KVManage.saveBaseStr(
                        MMKVConstant.cloneVideoLan,
                        if (position == 0) "zh" else "en"
                    )
                    videoSelectResult.launch(
                        LoadLocalSourceActivity.bindIntent(
                            this@CloneVideoActivity, SourceType.VIDEO, 1, 50L * 1024 * 1024, 5L * 60 * 1000
                        )
                    )
                }
            })

            serviceNodeDialog.show(supportFragmentManager, "选择语言！")
        } else {
            // The picker arguments match the first-run branch, so a change to one must be made to
            // both.
            videoSelectResult.launch(
                LoadLocalSourceActivity.bindIntent(
                    this@CloneVideoActivity, SourceType.VIDEO, 1, 50L * 1024 * 1024, 5L * 60 * 1000
                )
            )
        }
    }

    /**
     * The launcher is registered when the field is initialized, because the Activity Result API
     * requires registration before the activity is started.
     */
    private val videoSelectResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                loadingPopup.setTitle(getString(R.string.正在上传))
                viewMode.showLoading()
                val data = result.data!!
                val dataResult = data.getStringExtra("dataResult")
                if (dataResult == null || dataResult.isEmpty()) {
                    viewMode.hideLoading()
                } else {
                    val fromJsonList =
                        GsonTools().fromJsonList(dataResult, LocalSourceBean::class.java)

                    // Only the first selected item is used, and the picker is limited to one item.
                    // If the URI cannot be turned into a file, nothing is uploaded and the loading
                    // state shown above is cleared.
                    val file =
                        FileConvertUntil.uriToFile(
                            this@CloneVideoActivity,
                            Uri.parse(fromJsonList[0].sourceUrl)
                        )

                    Log.d("文件", file?.length().toString() + ";;" + file?.path)
                    if (file != null) {
                        // Language and subtitle settings are read again at upload time, with the
                        // same defaults as getListLan, and subtitles default to on.
                        lanTo = KVManage.getStr(
                            MMKVConstant.cloneVideoLan,
                            if (AppUtil.languageType == "zh-CN") "en" else "zh"
                        )
                        isOpenText = KVManage.getBoolean(MMKVConstant.cloneVideoOpenText, true)
                        viewMode.upLoadVideo(file, lanTo, isOpenText)
                    } else {
                        viewMode.hideLoading()
                    }

                }
            }
        }

    /*
     * 一次性work任务，延时30秒执行
     */
    private fun createWorker() {
        //设置约束
        val constraints = Constraints.Builder()
            .build()

        //一次性任务
        val oneRequest = OneTimeWorkRequest.Builder(CloneVideoWork::class.java)
            .setConstraints(constraints)
            //设置约束
            .setInitialDelay(30, TimeUnit.SECONDS) //指定的延时任务
            .build()

        // The unique name combined with REPLACE cancels any pending instance and restarts the
        // 30-second delay, so repeated polls never queue more than one worker.
        Log.d("onCloneVideoEventBus", "createWorker-----CloneVideoEventBus---")
        //提交任务
        WorkManager.getInstance(this@CloneVideoActivity)
            .enqueueUniqueWork("cloneVideo", ExistingWorkPolicy.REPLACE, oneRequest)

    }

    /**
     * With the default thread mode, this handler runs on the thread that posted the event.
     */
    @Subscribe
    fun onCloneVideoEventBus(eventBus: CloneVideoEventBus) {
        Log.d("onCloneVideoEventBus", "-----CloneVideoEventBus")
        viewMode.getRecordLast()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here drops the bus's reference to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
