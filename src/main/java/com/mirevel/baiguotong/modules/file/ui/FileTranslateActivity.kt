/*
 * Runs the document-translation screen: the user picks a file, or shares one into the app, and it
 * is checked, copied into app storage and sent off for translation, with a list of recent jobs.
 * Clicks and the document picker feed processUri, which checks the file and hands it to
 * checkRepeatSubmit and then upLoadFile. FileTranslateViewModel does the network work and answers
 * through LiveData that initObserver handles. Detected-language, price, history and download
 * results arrive there and lead to dialogs, popups or other screens. EventBus events for language
 * changes, payments and file status keep the screen in step while it lives, from init until
 * onDestroy.
 */
package com.mirevel.baiguotong.modules.file.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.SkipPageUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.core.extension.complete
import com.mirevel.baiguotong.databinding.ActivityFileTranslateBinding
import com.mirevel.baiguotong.databinding.FootFileTranslateBinding
import com.mirevel.baiguotong.databinding.HeaderFileTranslateBinding
import com.mirevel.baiguotong.dialogs.FileTipsDialog
import com.mirevel.baiguotong.dialogs.LanguageChooseTipsDialog
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureTranslateViewModel
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.data.event.PayGoogleEvent
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.file.adapter.FileTranslateAdapter
import com.mirevel.baiguotong.modules.file.model.FileStatusEvent
import com.mirevel.baiguotong.modules.file.model.FileTranslate
import com.mirevel.baiguotong.modules.file.vm.FileTranslateViewModel
import com.mirevel.baiguotong.modules.pay.ui.PayActivity
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.room_db.file_history.FileUpLoadData
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.FileUtils
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *  文档翻译
 */
@AndroidEntryPoint
class FileTranslateActivity : Hilt_FileTranslateActivity<ActivityFileTranslateBinding>() {
    /**
     * Drives the document calls (history, upload, translate, download, price); every result comes
     * back through the observers set up in initObserver.
     */
    val viewModel: FileTranslateViewModel by viewModels()
    /**
     * Created in init and used by the history observer, isTranslate and the row click handler, so
     * none of these may run before init.
     */
    lateinit var adapter: FileTranslateAdapter
    /**
     * Holds the provider's size column as text, or "Unknown"; it is only read inside processUri.
     */
    private var fileSize: String = ""
    /**
     * The copy of the file now in process; addPex clears it before each pick, and upLoadFile sets
     * it on an IO coroutine. The language check, the repeat prompt and payResultTips then
     * translate it again.
     */
    var mFile: File? = null
    /**
     * Separate view model whose quota LiveData can close the screen.
     */
    private val vm: CaptureTranslateViewModel by viewModels()
    private lateinit var header: HeaderFileTranslateBinding
    private lateinit var footFile: FootFileTranslateBinding
    /**
     * Read with a non-null assertion in the repeat-upload dialog, so it must be set before
     * showFileTipsDialog offers its download choice.
     */
    var fileUpLoadData: FileUpLoadData? = null
    /**
     * Built in init; every failure branch of processUri dismisses it, since the picker result
     * shows it before processUri runs.
     */
    lateinit var loadingPopup: LoadingPopupView

    /**
     * Every record from the last history load, kept in full even though the list shows at most two
     * rows; the repeat-upload dialog searches it for a status.
     */
    private val listAll: MutableList<FileTranslate> = ArrayList()
    /**
     * Kept so onLanguageEvent can update the open dialog in place instead of building a new one.
     */
    var languageDialog: LanguageChooseTipsDialog? = null
    /**
     * Mode flags passed to FileTipsDialog.newInstance: 1 picks the "target language matches"
     * prompt, 0 the repeat-upload prompt.
     */
    private val FILE_LANDATA_TIPS = 1
    private var FILE_HISRORY_TIPS = 0
    override fun createBinding(): ActivityFileTranslateBinding {
        // Set before inflation so the base class sees it before it uses the binding.
        hasLayoutLanguage = true
        return ActivityFileTranslateBinding.inflate(layoutInflater)
    }

     override fun init() {
        setTvTitle(R.string.文档翻译)
        mLxService = LxService.FILE_TRANSLATE
        // The check avoids a second register call, which EventBus rejects for a subscriber already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Loads the languages before any request uses fromLanData or toLanData.
        getShareData()
        setTvRight(R.string.help)
        header = HeaderFileTranslateBinding.inflate(layoutInflater)
        footFile = FootFileTranslateBinding.inflate(layoutInflater)
        // Built once and reused: it cannot be dismissed by a touch outside but can be by Back, so
        // a slow file copy can still be abandoned.
        loadingPopup =
            XPopup.Builder(mContext).isCenterHorizontal(true).dismissOnTouchOutside(false)
                .dismissOnBackPressed(true).asLoading("  ${getString(R.string.loading_in)}  ", R.layout.xpopup_center_impl_loading, LoadingPopupView.Style.Spinner)
        header.tvLookAll.setOnClickListener {
            // Through historyLauncher, so the list reloads whenever the history screen returns.
            historyLauncher.launch(Intent(this,FileTranslateHistoryActivity::class.java))
        }
        adapter = FileTranslateAdapter(null)
        binding.rcv.layoutManager = LinearLayoutManager(this)
        binding.rcv.adapter = adapter
        // The footer holds the pricing text and the "supported formats" link, so it stays under
        // the list even when there are no rows.
        adapter.addFooterView(footFile.root)
        initListener()
        // Observers are registered after the adapter exists, because the history observer writes
        // to it at once.
        initObserver()

        // A value below 1 closes the screen at once, so the page cannot be used with no remaining
        // quota.
        vm.quota.observe(this) {
            Log.d("文档翻译剩余时长--->", (it * 60 * 1000).toString())
            if (it < 1) {
                finish()
            }
        }
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        // A UI language starting with "zh" opens the Chinese help page; any other language opens
        // the English one.
        var url = if (AppUtil.languageType.startsWith("zh")) "https://www.docs-portal.example/help/help-file.html?lang=cn"
        else
            "https://www.docs-portal.example/help/help-file.html?lang=en"
        startActivity(
          Intent(
                this,
                WebViewActivity::class.java
            ).putExtra("url", url)
        )
    }

    private fun getShareData() {
        // The cached languages are stored under the service id plus "FROM" or "TO", so each
        // service keeps its own pair. When nothing is cached, the defaults for the "text" type are
        // used.
        fromLanData =
            LanCacheUtils.getInstance().getItemByTag(mLxService.id().toString() + "FROM")
        toLanData = LanCacheUtils.getInstance().getItemByTag(mLxService.id().toString() + "TO")
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("text")
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("text")
        }
        // Shows the chosen pair in the shared language bar before any dialog opens.
        setLanguageText()
    }

    private fun initObserver() {
        viewModel.isShowLoading.observe(this) {
            if (it) {
                try {
                    // The post may run after the loading ended (postValue's message is async and
                    // passes a pending layout); then it shows nothing.
                    binding.btnUpload.post {
                        // The value is checked again inside the post, so a loading state that has
                        // already ended does not leave a stray popup.
                        if (viewModel.isShowLoading.value == true) getWaitPPW().showAsDropDown(binding.btnUpload)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Ending a load also stops the pull-to-refresh spinner, whichever request started
                // it.
                dismissPPW()
                binding.srl.complete()
            }
        }

        viewModel.mServiceContextId.observe(this) {
            // A context id is needed for the later requests, so an empty or null one makes the
            // screen show a network error and close.
            if (!it.isNullOrEmpty()) {
                serviceContextId = it
            } else {
                ToastUtil.showShort(this, R.string.网络连接出错)
                finish()
            }
        }

        // listAll is cleared before the null check; an empty result also empties the adapter,
        // while a null one (a failed request) leaves its previous rows.
        viewModel.history.observe(this) {
            listAll.clear()
            binding.srl.isRefreshing = false
            Log.d("fileTranslate","serviceContextId-->${Gson().toJson(it)}" )
            if (!it.isNullOrEmpty()) {
                listAll.addAll(it)
                binding.rcv.visibility = View.VISIBLE
                adapter.setHeaderView(header.root)
                // Three or more records show only the first two rows (for example five records
                // give two rows), and the header's "view all" opens the full list; one or two
                // records are shown as they are.
                if (it.size >= 3) {
                    adapter.setList(it.subList(0, 2))
                } else {
                    adapter.setList(it)
                }
            } else if (it != null) {
                adapter.setList(it)
            }
        }

        viewModel.filePrice.observe(this) {
            // A positive price means the balance was not enough; zero or less does nothing.
            if (it > 0) {
                showRechargePPW(it)
            }
        }

        viewModel.filePath.observe(this) {
            if (!it.isNullOrEmpty() && FileConvertUntil.isExistsFile(it)) {
                // PDF and TXT results open in LoadFileActivity for viewing, and every other type
                // goes to the system share sheet.
                if (isEligibleCheckLocalFile(it)) {
                    LoadFileActivity.startPage(this@FileTranslateActivity, it)
                } else {
                    shareFile(it)
                }
            } else {
                ToastUtil.showShort(
                    this,
                    R.string.文件不存在
                )
            }
        }

        viewModel.translationResult.observe(this) {
            dismissPPW()
            // Only a successful translation reloads the list, so the new job shows as the top row
            // for isTranslate to see.
            if (it == true)
                viewModel.getDocuments()
        }

        viewModel.collectFees.observe(this) {
            // With no fee from the server, the footer shows a fixed default figure in the same
            // billing text.
            if (it.isNullOrEmpty())
                footFile.tvTips4.text =
                    String.format(resources.getString(R.string.修改文档翻译计费), "0.31")
            else
                footFile.tvTips4.text =
                    String.format(resources.getString(R.string.修改文档翻译计费), it)
        }
        // These three requests run on every init; their results reach the observers above through
        // LiveData.
        viewModel.getServiceContextId(isEntre = false, mLxService)
        viewModel.getDocuments()
        viewModel.getPriceWithService()
        // Runs once the supported formats are known: a file shared into the app (EXTRA_STREAM)
        // goes straight to the language dialog, unless the newest job is still busy.
        viewModel.formatList.observe(this) { it ->
            var uri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            if (uri != null) {
                if (isTranslate()) {
                    ToastUtil.showShort(
                        this,
                        R.string.每次只能翻译一个文件
                    )
                    return@observe
                }
                showLanguageDialog(uri)
            }
        }
        viewModel.translationCodeResult.observe(this){
            // Reopens the language dialog with the returned language data filled in.
            showLanguageDialog(languageData = it)
        }
        viewModel.getFormat()
        viewModel.upLanguage.observe(this) {
            // When the detected language already equals the target, the user is asked via
            // showFileToLanData before going on. Otherwise, including an empty or null detection,
            // the copied file is translated straight away.
            if (!it.isNullOrEmpty() && it == toLanData.code) {
                loadingPopup.smartDismiss()
                showFileToLanData()
            } else {
                mFile?.let {
                    viewModel.documentTranslation(it, toLanData.code, fromLanData.code)
                }
            }
        }
    }

    private fun shareFile(filePath: String) {
        val file = File(filePath)
        // Checks again here, since the file may be removed between the filePath check and the
        // share.
        if (FileConvertUntil.isExistsFile(file)) {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            // The file goes out as a FileProvider content URI, so other apps can read it without
            // raw file-system access.
            sharingIntent.putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    mContext,
                    "com.mirevel.baiguotong.provider",
                    file
                )
            )
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            sharingIntent.type = "application/vnd.ms-excel"
            // This assignment replaces all earlier flags, including the read grant above, so the
            // grant is added again after it.
            sharingIntent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK
            sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mContext.startActivity(
                Intent.createChooser(
                    sharingIntent,
                    getString(R.string.分享文件)
                )
            )
        } else {
            ToastUtil.showLong(
                this,
                getString(R.string.分享文件不存在)
            )
        }
    }

    private fun initListener() {
        binding.srl.setOnRefreshListener {
            // Turned on by hand so the spinner also shows during the reload; it is turned off when
            // history or loading ends.
            binding.srl.isRefreshing = true
            viewModel.getDocuments()
        }
        footFile.tvSupportMore.setOnClickListener {
            startActivity(Intent(this, FileFormatActivity::class.java))
        }
        binding.btnUpload.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            // The checks run in order: same language, network, login, job already running. Only
            // then are storage permissions checked and the picker opened.
            if (fromLanData != null && toLanData != null && fromLanData!!.code == toLanData!!.code) {
                ToastUtil.showLong(
                    this,
                    getString(R.string.检测到源语言和翻译目标语言相同)
                )
                return@setOnClickListener
            }
            if (!Config.availableNetwork) {
                ToastUtil.showShort(
                    this,
                    R.string.检查网络
                )
                return@setOnClickListener
            }
            // With no logged-in user the click does nothing here; processUri, by contrast, sends
            // the user to login.
            if (currentUser == null) {
                return@setOnClickListener
            }
            if (isTranslate()) {
                ToastUtil.showShort(
                    this,
                    R.string.每次只能翻译一个文件
                )
                return@setOnClickListener
            }
            pexTips()
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            if (fastClick()) return@setOnItemClickListener
            val item = adapter.getItem(position) as FileTranslate
            // A missing name is replaced before it is used as the local download file name.
            if (item.fileName.isNullOrEmpty()) item.fileName = "unknown"
            // Only statuses 4, 5 and 6 (finished or downloaded) can be downloaded; any other
            // status shows its text from getStatusString.
            if (item.status >= 4 && item.status < 7) {
                val file =
                    File(filesDir.path + File.separator + "file_translate" + File.separator + "target")
                // Makes sure the target folder exists before the download is asked to write into
                // it.
                if (!file.exists() || !file.isDirectory) file.mkdirs()
                viewModel.downloadDocuments(
                    item.id, "target", filesDir.path, item.fileName
                )
            } else {
                ToastUtil.showShort(this, getStatusString(item.status))
            }
        }
    }

    private fun pexTips() {
        // With permission already granted it goes straight to addPex; otherwise it first explains
        // why, in a confirm popup tied to the upload button.
        if (!PermissionUtils.checkStoragePex(this, 3)) {
            val message =
                String.format(getString(R.string.文件存储权限), getString(R.string.文件))
            XPopup.Builder(this).atView(binding.btnUpload).watchView(binding.btnUpload)
                .asConfirm(
                    getString(R.string.申请权限标题提示),
                    message,
                    getString(R.string.不允许),
                    getString(R.string.去开启),
                    {
                        // The first "go enable" shows the system prompt through addPex and stores
                        // the flag. Later taps open the app's settings page, where the permission
                        // has to be turned on by hand.
                        if (!MMKVPreferencesUtils.getBoolean("pex_fileTranslate", false
                            )
                        ) {
                            MMKVPreferencesUtils.putBoolean("pex_fileTranslate", true)
                            addPex()
                        } else PermissionUtil.getInstance().jumpPermissionPage(this)
                    }, {

                    }, false
                ).show()
        } else addPex()
    }

    private fun addPex() {
        // Request code 3 matches the one used in the check in pexTips.
        PermissionUtils.requestStoragePex(
            this,
            3,
            object : PermissionListener {
                override fun permissionResult(isSuccess: Boolean) {
                    if (isSuccess) {
                        // Stored on success as well, so a later refusal goes to the settings page
                        // instead of the system prompt.
                        MMKVPreferencesUtils.putBoolean(
                            "pex_fileTranslate", true
                        )
                        // Cleared so that a payment event during the new pick cannot resume the
                        // previous file.
                        mFile = null
                        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                        // Any MIME type is allowed here; the file extension is checked later in
                        // processUri against the supported list.
                        intent.type = "*/*"
                        Log.d("文件大小", "AAAAAA")
                        launcher.launch(intent)
                    } else {
                        ToastUtil.showShort(
                            this@FileTranslateActivity,
                            R.string.拒绝权限统一提示
                        )
                    }
                }
            })
    }

    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled pick or one with no URI does nothing, and the loading popup is never shown
        // for it.
        if (it.resultCode == RESULT_OK) {
            val uri = it.data?.data
            if (uri != null) {
                loadingPopup.show()
                processUri(uri)
            }
        }
    }
    private val historyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Reloads whatever the result code is, since jobs may have changed while the history
            // screen was open.
            viewModel.getDocuments()
        }

    // 最新一条记录仍在上传或翻译中（状态 0、1、3）
    private fun isTranslate(): Boolean {
        // Only the first adapter row counts, so this depends on the list keeping the newest job
        // first; an empty list counts as not busy.
        var result = false
        if (adapter.data.isNotEmpty()) {
            result =
                adapter.getItem(0).status == 0 || adapter.getItem(0).status == 1 || adapter.getItem(0).status == 3

        }
        return result
    }

    private fun showRechargePPW(money: Double) {
        // The amount is put into the message through Double.toString, so 2.5 shows as "2.5".
        val tips = String.format(
            resources.getString(R.string.文件价格提示), money.toString()
        )
        Log.d("文档翻译-->", "tips; $tips")
        getTipsPPW(
            getString(R.string.余额不足),
            tips,
            getString(R.string.取消翻译),
            getString(R.string.立即充值)
        ) {
            // A null view or any other id does nothing.
            when (it?.id) {
                R.id.tv_cancel -> {
                    dismissPPW()
                }
                R.id.tv_sure -> {
                    recharge()
                }
            }
        }.showAsDropDown(tvTitle)
    }

    private fun recharge() {
        // Uses commit, so the stored payment data is removed before PayActivity starts and can
        // read it.
        sharePre.remove("PAYPAL_DATA").commit()
        val intent = Intent(this, PayActivity::class.java)
            .putExtra("type", LxService.NONE)
            .putExtra("Amount", "").putExtra("PlanName", "")
            .putExtra(
                "planGoodsName",
                getString(R.string.点数充值)
            ).putExtra("PLAN_MEAL", "")
            .putExtra("PAY_TYPE", PayType.PAY_CHAT)
        startActivity(intent)
        overridePendingTransition(R.anim.in_activity_anim, R.anim.out_activity_anim)
    }

    /**
     * Sent to the picker or to the shared-file path; every early return dismisses the loading
     * popup and shows a toast.
     */
    @SuppressLint("Range")
    fun processUri(uri: Uri?) {
        if (uri == null) {
            loadingPopup.smartDismiss()
            ToastUtil.showShort(this, getString(R.string.数据获取失败))
            return
        }
        Log.d("文件大小", uri.toString())
        if (!Config.availableNetwork) {
            loadingPopup.smartDismiss()
            ToastUtil.showShort(
                this,
                R.string.检查网络
            )
            return
        }
        if (currentUser == null) {
            loadingPopup.smartDismiss()
            ToastUtil.showLong(
                this, R.string.登录已过期
            )
            SkipPageUtils.skipLogin2Page(this)
            return
        }
        // Only the first row of the provider's answer is read; a null cursor or an empty one ends
        // the method with the popup still shown.
        val cursor = contentResolver.query(uri, null, null, null, null, null)
        cursor.use {
            if (it != null && it.moveToFirst()) {
                val displayName: String
                try {
                    displayName =
                        it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
                } catch (e: Exception) {
                    e.printStackTrace()
                    loadingPopup.smartDismiss()
                    ToastUtil.showShort(this, getString(R.string.数据获取失败))
                    return
                }

                // The cached supported-type list must exist; if it is empty, the formats have not
                // been loaded yet and the file is refused.
                val supportType = MMKVPreferencesUtils.getString(MMKVConstant.FILE_SUPPORT_TYPE)
                if (supportType.isNullOrEmpty()) {
                    loadingPopup.smartDismiss()
                    ToastUtil.showShort(this, getString(R.string.数据获取失败))
                    return
                }
                // The text after the last dot is taken as the type: "report.v2.pdf" gives "pdf",
                // and "README" gives "README", which is then checked as ".README".
                val fileType =
                    displayName.split(".").last()
                if (!viewModel.checkSupportSuffix(".$fileType")) {
                    loadingPopup.smartDismiss()
                    ToastUtil.showShort(
                        this,
                        getString(R.string.不支持)
                    )
                    return
                }

                val colIndex = it.getColumnIndex(OpenableColumns.SIZE)
                // The size column may be missing or null, and both give "Unknown".
                fileSize = if (colIndex < 0 || it.isNull(colIndex)) {
                    "Unknown"
                } else {
                    it.getString(colIndex)
                }
                Log.d("文件大小", "fileSize: $fileSize")
                // A missing size column or value becomes "Unknown", which neither size check
                // refuses: the provider did not say the file is empty or too large.
                if ((fileSize.toLongOrNull() ?: 1L) < 1) {
                    loadingPopup.smartDismiss()
                    ToastUtil.showShort(this, R.string.文件大小为零不发送)
                    return
                }
                // 0x2800000 is 41,943,040 bytes (40 × 1024 × 1024). For example, "50000000" is
                // refused, while "Unknown" falls back to 0 and passes.
                if ((fileSize.toLongOrNull() ?: 0L) > 0x2800000) {
                    loadingPopup.smartDismiss()
                    ToastUtil.showShort(
                        this,
                        getString(R.string.文档大小不能超过40M)
                    )
                    return
                }
                val baseDir = getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString()
                // The display name comes from the provider and goes into the path unchanged, so
                // the next check decides whether it stays in the folder.
                val pp = baseDir + "/" + displayName
                // A name such as "../x.pdf" resolves outside the Documents folder and is refused.
                if (!isInsideDir(baseDir, pp)) {
                    loadingPopup.smartDismiss()
                    ToastUtil.showShort(this, getString(R.string.数据获取失败))
                    return
                }
                checkRepeatSubmit(displayName, fileType, pp, uri)
            }
        }
    }
    /**
     * Compares canonical paths, so ".." parts and symbolic links are resolved first. Adding the
     * separator keeps a sibling such as "Documents2" from matching "Documents". Any I/O error
     * counts as outside.
     */
    private fun isInsideDir(base: String, path: String): Boolean {
        return try {
            val basePath = File(base).canonicalPath
            File(path).canonicalPath.startsWith(basePath + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    private fun checkRepeatSubmit(displayName: String, fileType: String, pp: String, uri: Uri) {
        // The repeat check runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            checkRepeatSubmitFile(displayName, fileType, pp, uri)
        }
    }

    fun showFileTipsDialog(fileType: String, pp: String, uri: Uri) {
        val dialog = FileTipsDialog.newInstance(FILE_HISRORY_TIPS)
        dialog.setClickItemListener {
            when (it) {
                0 -> {
                    // If the earlier upload of this file is still under status 4, downloading is
                    // blocked and its status text is shown instead.
                    for (item in listAll.withIndex()) {
                        if (item.value.id == fileUpLoadData!!.id) {
                            if (item.value.status < 4) {
                                val strTips =
                                    dialog.getString(getStatusString(item.value.status)) + "," + dialog.getString(
                                        R.string.请稍后
                                    ) + ")"
                                ToastUtil.showShort(this, strTips)
                                return@setClickItemListener
                            }
                        }
                    }
                    val file =
                        File(filesDir.path + File.separator + "file_translate" + File.separator + "target")
                    if (!file.exists() || !file.isDirectory) file.mkdirs()
                    // Downloads the earlier translation under its stored translation path; if
                    // fileUpLoadData or that path is null, nothing happens.
                    fileUpLoadData?.run upLoadData@{
                        fileUpLoadData?.fileTranslationPath?.run {
                            viewModel.downloadDocuments(
                                this@upLoadData.id,
                                "target",
                                filesDir.path,
                                this
                            )
                        }
                    }
                }
                1 -> {
                    // Choice 1 ignores the earlier result and uploads the file again.
                    upLoadFile(fileType, pp, uri)
                }
            }
        }
        dialog.show(supportFragmentManager, "文件翻译提示框")
    }

    private fun showFileToLanData() {
        val dialog = FileTipsDialog.newInstance(FILE_LANDATA_TIPS)
        dialog.setClickItemListener {
            when (it) {
                0 -> {
                   // Choice 0 reopens the language dialog without a URI (type 0) so the target can
                   // be changed first.
                   showLanguageDialog()
                }
                1 -> {
                    // Choice 1 translates the copied file anyway with the current pair.
                    mFile?.let { it1 ->
                        viewModel.documentTranslation(
                            it1, toLanData.code, fromLanData.code
                        )
                    }
                }
            }
        }
        dialog.show(supportFragmentManager, "文件翻译语言提示框")
    }

    private fun showLanguageDialog(uri: Uri? = null, languageData: String? = null) {
        // A URI means a file shared into the app, which opens the dialog as type 2; otherwise it
        // is type 0.
        languageDialog = LanguageChooseTipsDialog.newInstance(
            toLanData,
            fromLanData,
            type = if (uri != null) 2 else 0,
            languageData
        )
        languageDialog?.setLanguageChooseListener(FileTranslateLanguageChooseListener(uri, this))
        languageDialog?.show(supportFragmentManager, "语言选择")
    }

     fun upLoadFile(fileType: String, pp: String, uri: Uri) {
        val pp0File = File(pp)
        // Any earlier copy with the same name is deleted first, so the copy below writes a fresh
        // file.
        if (pp0File.exists() && pp0File.isFile) {
            pp0File.delete()
        }
        // TXT files take the dedicated text copy unless the URI contains "com.tencent"; all other
        // files, and such TXT files, use the general resolver copy.
        if (fileType == "txt" && !uri.toString().contains("com.tencent")) {
            val ttt = FileUtils.copyFileTxt(this, uri, pp)
            if (ttt != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    mFile = File(ttt)
                    // Text read from the copy is sent to language detection, whose answer reaches
                    // the upLanguage observer. If no text comes back, the file is translated
                    // directly.
                    val txtTxt = FileUtils.writeTxt(mFile, this@FileTranslateActivity)
                    if (!txtTxt.isNullOrEmpty()) viewModel.checkLanguage(txtTxt)
                    else mFile?.let {
                        viewModel.documentTranslation(
                            it, toLanData.code, fromLanData.code
                        )
                    }
                }
            }
        } else {
            val ttt = FileUtils.copyFileByResolver(this, uri, pp)
            if (ttt != null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    mFile = File(ttt)
                    val txtTxt = FileUtils.writeTxt(mFile, this@FileTranslateActivity)
                    if (!txtTxt.isNullOrEmpty()) {
                        Log.d("复制pdf", "txt==$txtTxt")
                        viewModel.checkLanguage(txtTxt)
                    } else mFile?.let {
                        Log.d("复制pdf", "AAA")
                        viewModel.documentTranslation(
                            it, toLanData.code, fromLanData.code
                        )
                    }
                }
            }
        }
    }

    @Subscribe
    fun fileStatusEvent(event: FileStatusEvent) {
        try {
            // Handled in lifecycleScope, so the work stops once the activity is destroyed.
            lifecycleScope.launch {
                handleFileStatusEvent(event)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Only events for this service that carry data are used; the rest are ignored.
        if (event.choice == mLxService.id() && event.data != null) {
            if (event.type == "FROM") {
                fromLanData = event.data
                // The open dialog is updated only while it is attached and visible: index 0 is the
                // source and index 1 the target.
                if (languageDialog != null && languageDialog!!.isAdded && languageDialog!!.isVisible) {
                    languageDialog!!.upDataView(0, fromLanData)
                }
                // A FROM event may also carry a target, and then both sides change together.
                if (event.toData != null) {
                    toLanData = event.toData
                    if (languageDialog != null && languageDialog!!.isAdded && languageDialog!!.isVisible) {
                        languageDialog!!.upDataView(1, toLanData)
                    }
                }
            } else if (event.type == "TO") {
                toLanData = event.data
                if (languageDialog != null && languageDialog!!.isAdded && languageDialog!!.isVisible) {
                    languageDialog!!.upDataView(1, toLanData)
                }
            }
            setLanguageText()
        }
    }

    @Subscribe
    fun onPayResultEvent(event: PayResultEvent) {
        // Both payment results end in the same continue-translation prompt.
        if (event.isSuccessful) payResultTips()
    }

    @Subscribe
    fun onPayResultEvent(event: PayGoogleEvent) {
        if (event.isSuccess) payResultTips()
    }

    private fun payResultTips() {
        // Shown only when a copied file is waiting; otherwise a payment changes nothing here.
        mFile?.let { fff ->
            lifecycleScope.launch(Dispatchers.Main) {
                // Closes any loading popup first, so the two popups are not shown together.
                if (waitPPW?.isShowing == true) dismissPPW()
                val tips = getString(R.string.文件继续翻译的提示)
                getTipsPPW(getString(R.string.温馨提示),
                    tips,
                    getString(R.string.取消翻译),
                    getString(R.string.继续翻译)
                ) {
                    when (it?.id) {
                        R.id.tv_cancel -> dismissPPW()
                        R.id.tv_sure -> viewModel.documentTranslation(
                            fff, toLanData.code, fromLanData.code
                        )
                    }
                }.showAsDropDown(tvTitle)
            }
        }
    }

    private fun getStatusString(status: Int?): Int {
        // A null or unknown status uses the "uploading" text.
        return when (status) {
            0 -> R.string.文件上传中
            1 -> R.string.文件上传完成开始翻译
            2 -> R.string.翻译失败
            3 -> R.string.正在翻译中
            4 -> R.string.翻译完成可下载
            5, 6 -> R.string.已下载
            else -> R.string.文件上传中
        }
    }
    private fun isEligibleCheckLocalFile(path: String): Boolean {
        // Checks the suffix only and is case-sensitive, so ".PDF" is not a match and goes to
        // sharing.
        return path.endsWith(".pdf") || path.endsWith(".txt")
    }
    override fun onDestroy() {
        super.onDestroy()
        // Matches the guarded register in init, so the activity stops getting events once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

}
