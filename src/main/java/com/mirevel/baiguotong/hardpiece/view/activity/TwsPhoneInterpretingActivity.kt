/*
 * Runs live interpretation of a phone call whose audio arrives as TwsEvent messages on EventBus.
 * Starting capture posts an audio-start command. Each packet is then fed to an ITranslate instance
 * and appended to a per-session PCM file, and every result becomes a RecordDetail that the view
 * model saves and sends back to the list. startTranslate and stopTranslate share hasCaptured, the
 * translator instance and several timers: the elapsed-time and network-speed ticker, the
 * three-minute idle check, and the five-second billing loop run against the quota the view model
 * returns. The first start goes through openTranslate, mergeRecord and openCaptured, and may
 * continue the last record's session instead of opening a new one. Edit mode, comments, highlights
 * and photos act on the newest list item, while events from the floating service, call state and
 * DisconnectEvent stop, restart or finish the screen.
 */
package com.mirevel.baiguotong.hardpiece.view.activity

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.helper.widget.Layer
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.common_utils.views.CaptureEditView
import com.mirevel.baiguotong.common_utils.views.popups.BottomEditXPopup
import com.mirevel.baiguotong.databinding.ActivityTelephoneInterpretingBinding
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.events.LiveSettingUpdateEvent
import com.mirevel.baiguotong.events.TranslateEvent
import com.mirevel.baiguotong.hardpiece.adapter.TwsTranslateAdapter
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.hardpiece.event.DisconnectEvent
import com.mirevel.baiguotong.hardpiece.event.PhoneCallEvent
import com.mirevel.baiguotong.hardpiece.event.TwsEvent
import com.mirevel.baiguotong.hardpiece.viewmodel.TwsPhoneInterpretingViewModel
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.capture.DiffDemoCallback
import com.mirevel.baiguotong.modules.capture.model.ServiceContextBean
import com.mirevel.baiguotong.modules.capture.services.FloatCaptureService
import com.mirevel.baiguotong.modules.capture.services.RecordService
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.modules.data.event.HideTopMessageEvent
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.ocr.OcrTranslateActivity
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.modules.teleconferencing.entity.TeleconferenceRecord
import com.mirevel.baiguotong.modules.translate.ArrearsEvent
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.data.result.ITourStsResult
import com.mirevel.baiguotong.modules.translate.data.result.StsResult
import com.mirevel.baiguotong.modules.translate.data.result.SttResult
import com.mirevel.baiguotong.modules.translate.listener.ITourStsResultListener
import com.mirevel.baiguotong.modules.translate.listener.StsResultListener
import com.mirevel.baiguotong.modules.translate.listener.SttResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.bean.AsrTimeBean
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.modules.voip.event.ErrorType
import com.mirevel.baiguotong.modules.voip.event.FloatServiceEvent
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import com.mirevel.baiguotong.modules.voip.event.StopCaptureTranslateEvent
import com.mirevel.baiguotong.socket.net.NetworkUtil
import com.mirevel.baiguotong.twslibrary.attr.AttrBean
import com.mirevel.baiguotong.twslibrary.attr.PhoneAttrBean
import com.mirevel.baiguotong.twslibrary.data.SendCommandBean
import com.mirevel.baiguotong.twslibrary.data.TwsResp
import com.mirevel.baiguotong.twslibrary.enums.SendCommand
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.NetworkUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.SocketUtil
import com.mirevel.baiguotong.utils.StorageUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TwsPhoneInterpretingActivity :
    BaseBindingActivity<ActivityTelephoneInterpretingBinding>() {

    /**
     * Sets the base-class flags hasLayoutLanguage to true and hasLayoutTop to false alongside
     * inflating the binding; this class later uses languageBinding's tvFrom, tvTo and ivSwitch.
     */
    override fun createBinding(): ActivityTelephoneInterpretingBinding {
        hasLayoutLanguage = true
        hasLayoutTop = false
        return ActivityTelephoneInterpretingBinding.inflate(layoutInflater)
    }

    /**
     * Receives every record save, quota request and service-context request from this screen; its
     * outputs are wired up in initObservers.
     */
    internal val vm: TwsPhoneInterpretingViewModel by viewModels()

    private var isAnim: Boolean = false
    var isFirstPromptTips = false
    private var isCrossApp = false
    private var isCall = false

    private var isClickFloatView = false

    private var subtype = ""
    private var subString = ""
    /**
     * True while translation runs. startTranslate and the translators' START state set it,
     * stopTranslate clears it first, and the timers and event handlers check it before acting.
     */
    internal var hasCaptured = false
    /**
     * True between onPause and onResume. It decides between on-screen tips and system
     * notifications. When the quota runs out, it also decides between finishing and posting
     * ArrearsEvent.
     */
    private var isPause = false

    private var isStopFloat = false

    private var captureType = ""
    /**
     * Key for the PCM file name and every saved RecordDetail. It is built from MQTTHelper.uid and
     * the creation time, and startRecord replaces it with the merged record's sessionId when a
     * merge was accepted.
     */
    internal var sessionId = MQTTHelper.uid + "_" + System.currentTimeMillis()
    /**
     * Stays at -1 until startRecord sets it. sendResultToServer saves nothing while it is not
     * positive, and passes its formatted value with each saved detail.
     */
    private var startRecordTime = -1L

    /**
     * totalTime is the quota in milliseconds from vm.quota. quotaTime is the milliseconds counted
     * by the billing loop since it last started, so the time left is totalTime minus quotaTime.
     */
    private var totalTime = 0L
    private var quotaTime = 0L
    /**
     * Set by releaseQuotaDownTimer and cleared on the billing loop's first tick. While it is set,
     * the next result passed as partial restarts billing, so a released loop resumes only when a
     * new result arrives.
     */
    private var isValQuotaTime = false
    /**
     * Single translator built lazily in initMicro. stopTranslate(true), refreshTranslator and the
     * float-service error path set it to null, so the next initMicro builds a fresh one with the
     * current serviceContextId.
     */
    private var microSoftTranslation: ITranslate? = null
    private var countDownTimer: CountDownTimer? = null

    /**
     * Time of the last start or saved result. The network check ignores slow ticks for 3 s after
     * it, so a session that has just started or just produced a result does not raise the
     * slow-network tip at once.
     */
    private var exitTranslateTime = System.currentTimeMillis()
    /**
     * Counts consecutive slow-network ticks. Any fast tick, closing the tip, and
     * releaseCountDownTimer reset it to 0.
     */
    private var isAnimCount = 0

    /**
     * Append stream for the session PCM file. startRecord opens it once, getAudio writes to it,
     * and only onDestroy closes it, so stopping and restarting keeps writing to the same file.
     */
    private var fileOutputStream: FileOutputStream? = null
    private var audioFile: File? = null
    private var filePath: String? = null
    private var invalidTimer = false
    private var remainingTimer: CountDownTimer? = null

    /**
     * Set on the first mergeRecord call, so the merge question is asked once per screen; later
     * start taps go straight to openCaptured.
     */
    private var isMergerRecord: Boolean = false
    /**
     * Record chosen for merging, or null for a new record. When it is set, startRecord reuses its
     * sessionId and startRecordTime.
     */
    internal var currentMergeRecord: TeleconferenceRecord? = null

    /**
     * Elapsed-time value on screen. It starts at DateUtil.getLongTime() and grows by 1000 per
     * ticker tick. startCountDownTimer does not reset it, so the shown time keeps counting across
     * restarts.
     */
    private var currentTime: Long? = DateUtil.getLongTime()
    var format = "mm:ss"
    private var changFontDialog: ChangFontDialog? = null
    /**
     * Adapter index of the item being commented, highlighted, photographed or edited.
     * upDataSuccess redraws that index, and clearing the edit resets it to 0.
     */
    internal var longClickPosition = 0
    internal var twsAdapter: TwsTranslateAdapter? = null
    /**
     * While true, list updates skip the auto-scroll. Entering edit mode sets it and moveBottom
     * clears it.
     */
    internal var isDragRecyclerView = false
    internal lateinit var managerLinearLayout: LinearLayoutManager

    private var textTipsDialog: TextTipsDialog? = null

    /**
     * The check avoids registering twice. captureType and mLxService must be set before initView
     * and getShareData, which read them for the adapter's service name, needEN and the language
     * cache tags.
     */
    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        captureType = "95"
        mLxService = LxService.SYSTEM_CALL_TRANSLATION
        initView()
        getShareData()
        initObservers()
        initOnClick()
    }

    /**
     * Item animations are switched off so diff updates redraw rows without animating. needEN is
     * true only when captureType is "95" and the open_en setting is on. The cross_history folder
     * created here is passed with each saved detail.
     */
    private fun initView() {
        managerLinearLayout = LinearLayoutManager(this)
        binding.rcv.layoutManager = managerLinearLayout
        binding.rcv.itemAnimator = null
        binding.rcv.animation = null
        twsAdapter = TwsTranslateAdapter(null, mLxService.name)
        twsAdapter?.setDiffCallback(DiffDemoCallback())
        binding.rcv.adapter = twsAdapter
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open)
        needEN =
            captureType == "95" &&
                    KVManage.getBoolean(MMKVConstant.open_en, false)
        fileText = filesDir.absolutePath + "/cross_history"
        if (!FileConvertUntil.isExistsDirectory(fileText)) {
            FileConvertUntil.createFileDirectory(fileText)
        }
        // subtype selects the record kind for merge lookups and record saves; subString is the
        // storage tag for the ServiceContextBean read or written in startRecord.
        subtype = "SIMULTANEOUS"
        subString = "31_SIMULTANEOUS"
    }


    private fun initOnClick() {
        binding.ivTips.setOnClickListener { showTips() }
        // Without a service context id, the tap only requests one again. Otherwise it calls
        // vm.checkDefaultPingSpeed, and translation opens when isNodeApply later reports true.
        binding.ivStartImg.setOnClickListener {
            if (serviceContextId.isNullOrEmpty()) {
                vm.getServiceContextId(false, mLxService)

                Log.d("系统通话翻译--->", "serviceContextId===${serviceContextId}")
            } else {
                vm.checkDefaultPingSpeed()
            }
        }
        languageBinding.ivSwitch.setOnClickListener { upDataLan() }
        binding.ivSettings.setOnClickListener { changFontDialog() }
        // Goes through checkVpnResult with isClickOpen false, which sends the task to the
        // background when overlays are allowed and asks for the permission otherwise.
        binding.ivFloatTag.setOnClickListener {
            checkVpnResult(false)
        }
        // Photos attach to the newest record, so the camera is refused while the list is empty;
        // the permission outcome goes to CameraPermissionCallback.
        binding.ivCamera.setOnClickListener {
            if (twsAdapter?.data.isNullOrEmpty()) {
                ToastUtil.showLong(this, R.string.还没有同传记录)
            } else {
                val sig =
                    getString(R.string.相机权限, getString(R.string.拍照))
                PermissionRepo.requestPex(
                    this,
                    PermissionType.SING_CAMERA,
                    sig,
                    getString(R.string.不允许),
                    getString(R.string.去开启),
                    repResult = CameraPermissionCallback(this)
                )
            }
        }
        // Comments always target the last item. Its index becomes longClickPosition so
        // upDataSuccess redraws the right row.
        binding.ivComment.setOnClickListener {
            if (twsAdapter?.data.isNullOrEmpty()) {
                ToastUtil.showLong(this, R.string.还没有同传记录)
            } else {
                twsAdapter?.let {
                    val recordDetail = it.data[it.itemCount - 1]
                    longClickPosition = it.itemCount - 1
                    commentDetailDialog(recordDetail)
                }
            }
        }
        // Highlights the whole source text of the last item, from 0 to its length; an item with
        // null or empty source is skipped without a message.
        binding.ivLabel.setOnClickListener {
            if (twsAdapter?.data.isNullOrEmpty()) {
                ToastUtil.showLong(this, R.string.还没有同传记录)
            } else {
                twsAdapter?.let {
                    val recordDetail = it.data[it.itemCount - 1]
                    if (!recordDetail.source.isNullOrEmpty()) {
                        longClickPosition = it.itemCount - 1
                        vm.saveHighLight(recordDetail, 0, recordDetail.source!!.length)
                    }
                }
            }
        }
        binding.ivEdit.setOnClickListener {
            if (twsAdapter?.data.isNullOrEmpty()) {
                ToastUtil.showLong(this, getString(R.string.还没有同传记录))
            } else {
                // A tap while isEditing is already true only shows the wait toast and clears the
                // flag; the tap after that enters edit mode again.
                if (isEditing) {
                    ToastUtil.showLong(this, R.string.请稍等)
                    isEditing = false
                    return@setOnClickListener
                }
                // Edit mode stops auto-scrolling, hides the action icons and opens the drawing
                // area. The edit layer appears only while capturing, and the target line is hidden
                // for the ASR and ASR_TRANSLATION service names.
                isEditing = true
                isDragRecyclerView = true
                binding.ivLabel.visibility = View.GONE
                binding.ivComment.visibility = View.GONE
                binding.ivCamera.visibility = View.GONE
                binding.ivFloatTag.visibility = View.GONE
                binding.constraintEdit.visibility = View.VISIBLE
                if (hasCaptured) {
                    binding.layerEdit.visibility = View.VISIBLE
                }
                // The header texts are blanked here; while isEditing, the listRecordDetail
                // observer refills them from the newest item.
                binding.translateTag.text = ""
                binding.translateSource.text = ""
                binding.translateTag.visibility =
                    if (mLxService.name == "ASR" || mLxService.name == "ASR_TRANSLATION") View.GONE else View.VISIBLE
            }
        }

        // Clearing the drawing restores the normal layout. The float button comes back only when
        // isCrossApp is false, and moveBottom turns auto-scroll back on.
        binding.captureEdit.setClearEditListener(object : CaptureEditView.ClearEditListener {
            override fun clear() {
                binding.constraintEdit.visibility = View.GONE
                binding.layerEdit.visibility = View.GONE
                binding.ivLabel.visibility = View.VISIBLE
                binding.ivComment.visibility = View.VISIBLE
                binding.ivCamera.visibility = View.VISIBLE
                binding.ivFloatTag.visibility = if (!isCrossApp) View.VISIBLE else View.GONE
                longClickPosition = 0
                binding.captureEdit.clearSignature()
                binding.ivBottomTag.visibility = View.VISIBLE
                isEditing = false
                moveBottom()
            }
        })

        // Restores the same icons as clearing but leaves isEditing and the drag flag as they are;
        // the upDataSuccess observer clears isEditing. The drawn bitmap is shown in imgShow before
        // CaptureScreenTask runs on the main thread.
        binding.ivSave.setOnClickListener {
            binding.constraintEdit.visibility = View.GONE
            binding.layerEdit.visibility = View.GONE
            binding.ivLabel.visibility = View.VISIBLE
            binding.ivComment.visibility = View.VISIBLE
            binding.ivCamera.visibility = View.VISIBLE
            binding.ivFloatTag.visibility = if (!isCrossApp) View.VISIBLE else View.GONE
            binding.imgShow.visibility = View.VISIBLE
            val bitmap = binding.captureEdit.getSignatureBitmap()
            Glide.with(this).load(bitmap).into(binding.imgShow)
            lifecycleScope.launch(Dispatchers.Main) {
                CaptureScreenTask(this@TwsPhoneInterpretingActivity)()
            }
        }
        binding.ivRevoke.setOnClickListener { binding.captureEdit.undo() }
        // Sets the pen colour for the drawing view; only the three radio ids listed change it.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioBlack -> {
                    binding.captureEdit.editColor(R.color.black_color)
                }

                R.id.radioOrange -> {
                    binding.captureEdit.editColor(R.color.text_orange)
                }

                R.id.radioRed -> {
                    binding.captureEdit.editColor(R.color.red_color)
                }
            }
        }
    }

    /**
     * Clears the drag flag so later updates auto-scroll again. Only with two or more items does it
     * hide the bottom marker and scroll to the last index. The scroll is launched as a Main
     * coroutine, so it runs after the current call returns.
     */
    private fun moveBottom() {
        try {
            isDragRecyclerView = false
            twsAdapter?.apply {
                if (itemCount > 1) {
                    binding.ivBottomTag.visibility = View.GONE
                    lifecycleScope.launch(Dispatchers.Main) {
                        managerLinearLayout.scrollToPosition(itemCount - 1)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a bottom popup anchored to the comment icon and shows it only if it is not already
     * showing. The save listener is attached after show() and is given the popup, the record and
     * the isComment and tipsText values.
     */
    private fun commentDetailDialog(
        recordDetail: RecordDetail,
        isComment: Boolean = true,
        tipsText: String = ""
    ) {
        val popupView = BottomEditXPopup(this)
        val popPopup = XPopup.Builder(this)
            .watchView(binding.ivComment)
            .atView(binding.ivComment)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .setPopupCallback(
                CommentDetailPopupCallback(isComment, popupView, tipsText, recordDetail)
            )
            .asCustom(popupView)
        if (!popPopup.isShow) popPopup.show()
        popupView.setClickSaveCommentListener(
            CommentDetailSaveListener(isComment, recordDetail, this, tipsText, popPopup)
        )
    }


    /**
     * On Android 10 and later the photo flow goes to OcrTranslateActivity, whose result is read
     * from the "filePath" extra. Earlier versions use the system camera with a FileProvider URI
     * under filesDir/capture_camera, and remember the target in takePicturePath. The authority
     * string must match the provider declared in the manifest.
     */
    internal fun addCameraPex() {
        val imagePath = FileConvertUntil.createFileDirectory("${this.filesDir.absolutePath}${"/capture_camera"}")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cameraPictureResult.launch(OcrTranslateActivity.bindIntent(this))
        } else {
            val imageFile = FileConvertUntil.createImage(this, imagePath!!.absolutePath)
            val photoURI: Uri = FileProvider.getUriForFile(
                this, "com.mirevel.baiguotong.provider",
                imageFile
            )
            takePicturePath = imageFile.absolutePath
            takePictureResult.launch(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            )
        }
    }

    /**
     * Handles the return from the overlay-permission settings. Audio checks go on if the
     * permission is now granted, or if neither cross-app mode nor a float-button tap asked for it.
     */
    internal val openCanDrawOverlays =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (isCanDraw()) {
                questAudio()
            } else if (!isCrossApp && !isClickFloatView) {
                questAudio()
            }
        }

    private var takePicturePath = ""
    /**
     * The system camera gives back no path, so the saved takePicturePath is used, and only if that
     * file now exists. The photo is added to the last item's photoPath list, created when null or
     * empty, and saved through the view model.
     */
    private val takePictureResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK && FileConvertUntil.isExistsFile(takePicturePath)) {
                twsAdapter?.apply {
                    if (data.isNotEmpty()) {
                        val recordDetail = getItem(itemCount - 1)
                        longClickPosition = itemCount - 1
                        if (recordDetail.photoPath.isNullOrEmpty()) {
                            recordDetail.photoPath = ArrayList()
                        }
                        recordDetail.photoPath!!.add(takePicturePath)
                        vm.savaCommentAndCamera(recordDetail)
                    }
                }
            }
        }

    /**
     * Same attach step as takePictureResult, but the path comes from the result intent. A missing
     * or empty path, or a file that does not exist, ends the callback.
     */
    private val cameraPictureResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val filePath = it.data?.getStringExtra("filePath")
                Log.d("拍照文件", "filePath==" + filePath)
                if (filePath.isNullOrEmpty() || !FileConvertUntil.isExistsFile(filePath)) {
                    return@registerForActivityResult
                }
                twsAdapter?.apply {
                    if (data.isNotEmpty()) {
                        val recordDetail = getItem(itemCount - 1)
                        longClickPosition = itemCount - 1
                        if (recordDetail.photoPath.isNullOrEmpty()) {
                            recordDetail.photoPath = ArrayList()
                        }
                        recordDetail.photoPath!!.add(filePath)
                        vm.savaCommentAndCamera(recordDetail)
                    }
                }
            }
        }

    private fun initObservers() {
        // Redraws only the changed row, at the position getItemPosition reports. It scrolls down
        // unless dragging or editing, and runs UpdateRecordDetailTask on the IO dispatcher.
        vm.upDataRecordDetail.observe(this) { recordDetail ->
            recordDetail?.let {
                twsAdapter?.getItemPosition(it)?.let { position ->
                    twsAdapter?.notifyItemChanged(position)
                    if (!isDragRecyclerView && !isEditing) {
                        moveBottom()
                    }
                    lifecycleScope.launch(Dispatchers.IO) {
                        UpdateRecordDetailTask(recordDetail)()
                    }
                }
            }
        }

        // isNodeApply true is the signal that reaches openTranslate after the ping-speed check.
        vm.isNodeApply.observe(this) {
            if (it == true) {
                openTranslate()
            }
        }
        // Replaces the list by diff. The scroll to the end runs in the diff's completion callback
        // so it sees the new item count, and is skipped while dragging or editing. In edit mode
        // the header shows the newest item's source and target.
        vm.listRecordDetail.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                twsAdapter?.setDiffNewData(list.toMutableList()) {
                    if (!isDragRecyclerView && !isEditing) {
                        managerLinearLayout.scrollToPosition(twsAdapter!!.itemCount - 1)
                    }
                }
                if (isEditing && (twsAdapter?.itemCount ?: 0) > 0) {
                    twsAdapter?.data?.get(twsAdapter!!.itemCount - 1)?.let {
                        binding.translateSource.text = it.source
                        binding.translateTag.text = it.target
                    }
                }
            }
        }
        // An empty id closes the screen with a network error toast. A non-empty one is kept in
        // serviceContextId, which the translator and the record storage in startRecord use.
        vm.getServiceContextId(false, mLxService)
        vm.mServiceContextId.observe(this) {
            if (it.isNullOrEmpty()) {
                ToastUtil.showShort(this, R.string.网络连接出错)
                finish()
            } else {
                serviceContextId = it
                Log.d("serviceContextId === ", serviceContextId)
            }
        }
        // Quota arrives in minutes and becomes milliseconds, so 3 gives 180000. -1 shows the
        // network error and only stops translation; any other value below 1 finishes the screen as
        // out of balance. Otherwise billing starts only while capturing and with more than 59 s
        // left: totalTime 60000 with quotaTime 0 leaves 60000 and starts.
        vm.quota.observe(this) {
            totalTime = it * 60 * 1000
            when {
                it < 1 -> {
                    if (it == -1L) {
                        ToastUtil.showLong(
                            this,
                            R.string.网络连接出错
                        )
                        stopTranslate()
                    } else {
                        ToastUtil.showShort(this, R.string.余额不足)
                        finish()
                    }
                }

                else -> {
                    Log.d("TranslateAPI", "it==" + it)
                    if (hasCaptured) {
                        Log.d("悬浮窗", "开始计费 hasCaptured")
                        if (totalTime - quotaTime > 59 * 1000) {
                            startQuotaDownTimer()
                        } else {
                            ToastUtil.showShort(this, R.string.余额不足)
                            finish()
                        }
                    }
                }
            }
        }
        // The pair holds an error code and a message. Code "-1" shows the network toast; any other
        // code goes to ErrorCodesUtil with its message.
        vm.errorQuota.observe(this) {

            if (it.first == "-1") {
                ToastUtil.showLong(this, getString(R.string.网络异常))
            } else {
                ErrorCodesUtil.getInstance().showErrorMsgCode(
                    it.first,
                    it.second, this
                )
            }
        }
        // Unlike listRecordDetail, this update always ends with moveBottom, whatever the drag or
        // edit state.
        vm.bottomRecordDetail.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                twsAdapter?.setDiffNewData(list.toMutableList()) {
                    moveBottom()
                }
            }
        }
        // Handles a finished edit or comment save: it ends edit mode, redraws the row at
        // longClickPosition and scrolls down.
        vm.upDataSuccess.observe(this) {
            isEditing = false
            twsAdapter?.notifyItemChanged(longClickPosition)
            moveBottom()
        }
    }


    /**
     * Entry point after the permission and overlay checks. It only starts
     * vm.checkDefaultPingSpeed; translation goes on through the isNodeApply observer.
     */
    internal fun questAudio() {
        vm.checkDefaultPingSpeed()
    }

    /**
     * Only marks the screen as paused; capture keeps running, and the flag sends later alerts to
     * notifications.
     */
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideTopMessageEvent(hideTopMessageEvent: HideTopMessageEvent) {
        // Acts only when paused. With capture running, translation moves to FloatCaptureService if
        // overlays are allowed and stops otherwise; without capture, only the billing loop is
        // released.
        Log.d("悬浮窗--->", "HideTopMessageEvent运行")
        if (hasCaptured && isPause) {
            if (isCanDraw()) {
                startFloatWindowService()
            } else {
                stopTranslate()
            }
        } else if (isPause)
            releaseQuotaDownTimer()
    }

    /**
     * The default isConnectNet is read from Config.availableNetwork at each call. The extras carry
     * the session, the service name and the "tws" type to the service.
     */
    private fun startFloatWindowService(isConnectNet: Boolean = Config.availableNetwork) {
        if (isCanDraw()) {
            val intent = Intent(this, FloatCaptureService::class.java).apply {
                putExtra("sessionId", sessionId)
                putExtra("mLxService", mLxService.name)
                putExtra("isConnectNet", isConnectNet)
                putExtra("isType", "tws")
            }
            startService(intent)
        }

    }


    /**
     * Languages are cached per service under tags made from mLxService.id() plus FROM or TO. A
     * missing entry falls back to the default speech language, turned into LanguageData by a JSON
     * round trip. Both values are written back, so the next visit finds them in the cache.
     */
    private fun getShareData() {
        fromLanData = LanCacheUtils.getInstance()
            .getItemByTag("${mLxService.id()}FROM")
        toLanData = LanCacheUtils.getInstance()
            .getItemByTag("${mLxService.id()}TO")
        if (fromLanData == null) {
            fromLanData = GsonTools().fromJson(
                GsonTools().toJson(LanCacheUtils.getInstance().getDefaultLanguageFrom("speech")),
                LanguageData::class.java
            )
        }
        if (toLanData == null) {
            toLanData = GsonTools().fromJson(
                GsonTools().toJson(LanCacheUtils.getInstance().getDefaultLanguageTo("speech")),
                LanguageData::class.java
            )
        }
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService.id()}FROM")
        LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService.id()}TO")
        languageBinding.tvFrom.text = fromLanData?.name
        languageBinding.tvTo.text = toLanData?.name
        setLanguageText()
    }

    /**
     * Swaps source and target, saves both under the service tags, and while capturing restarts
     * translation through startTranslate without a new quota request.
     */
    private fun upDataLan() {
        if (fastClick()) return
        val languageData = fromLanData
        fromLanData = toLanData
        toLanData = languageData
        LanCacheUtils.getInstance().saveItemByTag(fromLanData, "${mLxService.id()}FROM")
        LanCacheUtils.getInstance().saveItemByTag(toLanData, "${mLxService.id()}TO")
        setLanguageText()
        if (hasCaptured) startTranslate()
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // No thread mode is given, so EventBus delivers this on the posting thread. A FROM event
        // may carry a target language too. While capturing, the running translator switches the
        // language pair through exChangLan instead of restarting.
        Log.d("TranslateAPI", Gson().toJson(event).toString())
        when (event.type) {
            "FROM" -> {
                fromLanData = event.data
                event.toData?.run { toLanData = event.toData }
            }

            "TO" -> toLanData = event.data
        }
        setLanguageText()
        if (hasCaptured) microSoftTranslation?.exChangLan(fromLanData?.code, toLanData?.code, 0)
    }


    internal fun openTranslate() {
        // Stops on a fast repeat tap or when there is no network. On Android 11+, when
        // SystemUtil.isHuaweiIpd() is true and all-files access is missing, it shows the toast,
        // opens that settings page after 550 ms, and returns.
        if (fastClick()) return
        if (!Config.availableNetwork) {
            ToastUtil.showShort(this, R.string.网络异常)
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SystemUtil.isHuaweiIpd() && !Environment.isExternalStorageManager()) {
            ToastUtil.showShort(this, R.string.文件管理权限)
            lifecycleScope.launch {
                delay(550)
                val intent = Intent()
                intent.action = Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                startActivity(intent)
            }
            return
        }
        mergeRecord()
    }

    /**
     * isCanMerge and getLastTeleconferenceRecord run on the IO dispatcher, and the UI steps switch
     * back to Main. When no merge is possible, the Main closure runs; otherwise the last record is
     * kept in currentMergeRecord and MergeTipsTask runs.
     */
    private fun mergeRecord() {
        if (!isMergerRecord) {
            isMergerRecord = true
            lifecycleScope.launch(Dispatchers.IO) {
                if (!vm.isCanMerge(mLxService.name, subtype)) {
                    withContext(
                        Dispatchers.Main,
                        TwsPhoneInterpretingActivityMergeRecordOpenCapturedClosure(this@TwsPhoneInterpretingActivity)
                    )
                    return@launch
                }
                val lastRecord =
                    vm.getLastTeleconferenceRecord(mLxService.name, subtype)
                currentMergeRecord = lastRecord
                withContext(Dispatchers.Main) {
                    MergeTipsTask(this@TwsPhoneInterpretingActivity)()
                }
            }
        } else
            openCaptured()
    }

    /**
     * The prompt names the candidate record by its subheadTitle. Confirm launches the confirm
     * closure with currentMergeRecord still set; cancel clears it, so startRecord creates a new
     * record.
     */
    internal fun showMergeTips() {
        val headTitle = String.format(
            getString(R.string.当前记录),
            currentMergeRecord?.subheadTitle
        )

        XPopup.Builder(this).atView(binding.tvTitle)
            .watchView(binding.tvTitle)
            .asConfirm(
                getString(R.string.温馨提示),
                headTitle,
                getString(R.string.取消),
                getString(R.string.合并),
                {
                    lifecycleScope.launch(block = TwsPhoneInterpretingActivityShowMergeTipsConfirmClosure(this))
                }, {
                    currentMergeRecord = null
                    openCaptured()
                }, false
            ).show()
    }

    /**
     * Toggle: starts translation with billing when idle, and stops it otherwise.
     */
    internal fun openCaptured() {
        if (!hasCaptured) {
            startTranslate(true)
        } else
            stopTranslate()
    }

    /**
     * Order matters: flags and UI first, then the audio-start command, the recording file, the
     * ticker and the translator. Only isCharging true, from openCaptured, starts the idle check
     * and requests quota. Restarts after a language swap, an error or refreshTranslator skip both.
     */
    internal fun startTranslate(isCharging: Boolean = false) {
        isAnim = false
        hasCaptured = true
        isStopFloat = false
        exitTranslateTime = System.currentTimeMillis()
        Log.d("翻译过程", "开始 startTranslate isCharging==" + isCharging)
        Config.serviceId = mLxService.id()
        binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_close)
        binding.speakViewCir.startSpeak()
        start()
        startRecord()
        startCountDownTimer()
        initMicro()
        if (isCharging) {
            startInvalidDownTimer()
            val record = subtype != "SIMULTANEOUS"

            vm.getQuota(record, mLxService)
        }
    }

    /**
     * Posts CALL_AUDIO_DATA_START on EventBus with a label that shows the command value in hex;
     * stopTranslate(true) posts the matching stop.
     */
    private fun start() {
        EventBus.getDefault().post(
            SendCommandBean(
                SendCommand.CALL_AUDIO_DATA_START.value,
                "接收电话的音频数据\n(${Integer.toHexString(SendCommand.CALL_AUDIO_DATA_START.value)})"
            )
        )
    }

    /**
     * Runs only while no stream is open, so once per screen. A merge reuses the merged record's
     * sessionId, so the append-mode stream continues its PCM file, and it prefers the service
     * context id saved under subString. A new record saves the current id under that tag and
     * starts a record at the current time.
     */
    private fun startRecord() {
        if (fileOutputStream == null) {
            val file = File(filesDir.absolutePath, "capture_translate")
            if (!file.exists()) {
                file.mkdir()
            }
            if (currentMergeRecord != null) {
                sessionId = currentMergeRecord?.sessionId!!
            }
            val file2 = File(file.absolutePath, sessionId + ".pcm")
            fileOutputStream = FileOutputStream(file2, true)
            filePath = file2.absolutePath
            Log.d(
                "文件路径",
                "file==" + file.absolutePath + ";;file2==" + file2.absolutePath + ";;filePath==" + filePath
            )
            if (currentMergeRecord != null) {
                val serviceContextBean = StorageUtils(
                    ServiceContextBean::class.java,
                    this
                ).getItemByTag(subString)
                serviceContextId = if (serviceContextBean != null)
                    if (serviceContextBean.serviceContextId.isNotEmpty())
                        serviceContextBean.serviceContextId
                    else
                        serviceContextId
                else
                    serviceContextId
                // With no usable id, the method returns after the stream is opened but before
                // startRecordTime is set, so sendResultToServer keeps skipping saves.
                if (serviceContextId.isNullOrEmpty()) return

                startRecordTime = currentMergeRecord!!.startRecordTime
                vm.mergerTeleconferenceRecord(currentMergeRecord!!)
            } else {
                StorageUtils(
                    ServiceContextBean::class.java,
                    this
                ).saveByTag(
                    ServiceContextBean(serviceContextId),
                    subString
                )
                startRecordTime = System.currentTimeMillis()
                vm.saveRecord(
                    fromLanData?.code, toLanData?.code ?: "", sessionId,
                    subtype,
                    mLxService.name,
                    filePath!!,
                    startRecordTime,
                    getString(R.string.系统通话翻译)
                )
            }
        }
    }

    /**
     * millisInFuture is the current epoch time in milliseconds, so the timer effectively never
     * finishes and ticks each second until it is cancelled.
     */
    private fun startCountDownTimer() {
        releaseCountDownTimer()
        countDownTimer = object :
            CountDownTimer(System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentTime = currentTime!! + 1000
                // Switches to the hours format once more than 59 minutes past
                // DateUtil.getLongTime() have been added.
                format =
                    if (currentTime!! > DateUtil.getLongTime() + 59 * 60 * 1000) "HH:mm:ss" else "mm:ss"
                binding.elapsedTime.text = DateUtil.getTimeStr(currentTime, format)
                val networkNumber = NetworkUtil.updateNetwork()
                Log.d(
                    "检测网络速率",
                    "${System.currentTimeMillis() - exitTranslateTime};;networkNumber==${networkNumber};;${hasCaptured};;isAnim==$isAnim;;isAnimCount==$isAnimCount"
                )
                // A slow tick needs updateNetwork below 8.0, more than 3 s since the last start or
                // result, and capture running. The first six slow ticks only count up. The seventh
                // shows the tip, or a notification when paused, unless one is already up, and any
                // good tick resets the count.
                if (networkNumber < 8.0 &&
                    System.currentTimeMillis() - exitTranslateTime > 3 * 1000 &&
                    hasCaptured &&
                    captureType != "61" &&
                    captureType != "62" &&
                    captureType != "44"
                ) {
                    if (isAnimCount > 5 && !isAnim)
                        if (!isPause) {
                            val constraintTips = binding.constraintTips
                            networkTipsAnim(constraintTips)
                        } else {
                            isAnim = true
                            addNotification(
                                getString(R.string.切换节点),
                                getString(R.string.切换节点回到页面)
                            )
                        }
                    else
                        isAnimCount += 1
                } else {
                    isAnim = false
                    isAnimCount = 0
                }
            }

            override fun onFinish() {}
        }.start()
    }

    /**
     * needSubsidiary becomes true only when needEN is set and neither code starts with "en": zh to
     * ja gives true, en-US to zh gives false. It is passed with each new-detail save.
     */
    private var needEN = false
    private var needSubsidiary = false
    private fun initMicro() {
        if (needEN) {
            needSubsidiary = !fromLanData!!.code.startsWith("en")
                    && !toLanData!!.code.startsWith("en")
        }
        // The translator and its STT, ITour STS and STS listeners are created once per instance,
        // using whatever serviceContextId is current at that moment. The init call below runs on
        // every call with the current languages.
        if (microSoftTranslation == null) {
            microSoftTranslation = BGTTranslate.getTranslate(serviceContextId)
            microSoftTranslation?.setResultListener(
                object : SttResultListener() {
                    override fun onResult(result: SttResult?) {
                        super.onResult(result)
                        val source = result?.source
                        val partial = result?.type
                        Log.d("开始log-->", "SttResult onResult " + Gson().toJson(result))
                        if (!TextUtils.isEmpty(source)) {
                            sendResultToServer(source, result?.target, partial == 1)
                        }
                    }

                    override fun onState(state: ResultState?) {
                        super.onState(state)
                        Log.d("开始log-->", "Stt onState==" + state?.ordinal)
                        when (state) {
                            // The START state triggers connect, so for each run, init comes before
                            // connect.
                            ResultState.START -> {
                                Log.d("TranslateAPI", "Stt-->开始连接  START")
                                hasCaptured = true
                                microSoftTranslation?.connect()
                            }

                            else -> {}
                        }
                    }

                    override fun onError(errorCode: String?) {
                        super.onError(errorCode)
                        // Errors "1" and "5" during capture stop translation softly, keeping the
                        // instance and the billing and idle timers, and then the retry task runs.
                        if ((errorCode == "1" || errorCode == "5") && hasCaptured) {
                            Log.d("翻译过程", "stopTranslate 11")
                            stopTranslate(false)
                            lifecycleScope.launch {
                                InitMicroErrorSttRetry(this@TwsPhoneInterpretingActivity)()
                            }
                        }
                    }
                }
            )
            microSoftTranslation?.setResultListener(object : ITourStsResultListener() {
                // ITour results carry an id that becomes recordID and selects the other
                // saveRecordDetail overload; a result with an empty partial field is dropped.
                override fun onResult(result: ITourStsResult?) {
                    super.onResult(result)
                    if (result != null) {
                        Log.d(
                            "翻译过程",
                            "partial==" + result.partial + ";;" + result.id + ";;" + result.targetText
                        )
                        if (captureType == "62") {
                            if (result.source.length > 0 && result.partial.length > 0) {
                                sendResultToServer(
                                    result.source,
                                    result.targetText,
                                    result.partial == "1",
                                    result.id
                                )
                            }
                        } else if (result.partial.length > 0) {
                            sendResultToServer(
                                result.source,
                                result.targetText,
                                result.partial == "1",
                                result.id
                            )
                        }
                    }
                }

                override fun onError(errorCode: String?) {
                    super.onError(errorCode)
                    // Only error "1" is retried here, and without the hasCaptured check the other
                    // two listeners use.
                    if (errorCode == "1") {
                        stopTranslate(false)
                        lifecycleScope.launch {
                            InitMicroErrorITourStsRetry(this@TwsPhoneInterpretingActivity)()
                        }
                    }
                }
            }
            )
            microSoftTranslation?.setResultListener(
                object : StsResultListener() {
                    override fun onResult(result: StsResult?) {
                        super.onResult(result)
                        val source = result?.source
                        val partial = result?.type
                        Log.d("开始log-->", "渲染 StsResult " + Gson().toJson(result))
                        if (!TextUtils.isEmpty(source)) {
                            Log.d("TranslateAPI", "StsResult")
                            // The STS target is turned into a JSON string with fastjson before
                            // saving.
                            sendResultToServer(source, JSON.toJSONString(result?.target), partial == 1)
                        }
                    }

                    override fun onState(state: ResultState?) {
                        super.onState(state)
                        when (state) {
                            ResultState.START -> {
                                Log.d("TranslateAPI", "-->开始连接  START")
                                hasCaptured = true
                                microSoftTranslation?.connect()
                            }

                            else -> {}
                        }
                    }

                    override fun onError(errorCode: String?) {
                        super.onError(errorCode)
                        Log.d("TranslateAPI", "Sts==errorCode==$errorCode")
                        if ((errorCode == "1" || errorCode == "5") && hasCaptured) {
                            Log.d("翻译过程", "stopTranslate 22")
                            stopTranslate(false)
                            lifecycleScope.launch {
                                InitMicroErrorStsRetry(this@TwsPhoneInterpretingActivity)()
                            }
                        }
                    }
                }
            )
        }
        // Relies on fromLanData having been filled by getShareData or a language event.
        microSoftTranslation?.init(
            buildParams(
                fromLanData!!.code,
                toLanData?.code ?: "",
                mLxService, subtype
            )
        )
    }

    /**
     * Every 10 s it checks whether the time stored under SAVE_ASR is at least 3 minutes old, while
     * capturing and with no network tip shown. releaseInvalidDownTimer stores the current time
     * there, so the window restarts from each release. Released at 0 with no newer write, the tick
     * at 180 s stops translation.
     */
    private fun startInvalidDownTimer() {
        releaseInvalidDownTimer()
        Log.d("长时间不翻译", "开始校验3分钟")
        invalidDownTimer = object : CountDownTimer(System.currentTimeMillis(), 10000) {
            override fun onTick(millisUntilFinished: Long) {
                val saveAsrTime =
                    MMKVPreferencesUtils.getParcelable(MMKVConstant.SAVE_ASR, AsrTimeBean::class.java)
                if (hasCaptured && saveAsrTime != null && binding.constraintTips.visibility != View.VISIBLE && System.currentTimeMillis() - saveAsrTime.time >= 3 * 60 * 1000L) {
                    Log.d("长时间不翻译", "isPause==${isPause};isCrossApp==${isCrossApp}")
                    invalidTimer = true
                    // In the foreground this is a plain stop. When paused, it also posts a
                    // FloatServiceTimeEvent and a notification.
                    if (!isPause) {
                        stopTranslate()
                        Log.d("长时间不翻译", "AAAA")
                    } else {
                        Log.d("长时间不翻译", "BBB")
                        stopTranslate()
                        EventBus.getDefault().post(FloatServiceTimeEvent(-4L))
                        addNotification(
                            getString(R.string.暂停翻译),
                            getString(R.string.识别无响应)
                        )
                    }
                }
            }

            override fun onFinish() {

            }

        }.start()
    }

    /**
     * Builds a RecordDetail from the current languages and session. Its partial field is stored as
     * the inverse of the argument, and progressEnd is the recording length from getFileDuring.
     * Results that arrive before startRecordTime is positive are dropped; each saved one refreshes
     * exitTranslateTime and hides the slow-network tip.
     */
    private fun sendResultToServer(
        source: String?,
        target: String?,
        partial: Boolean,
        recordID: Long = 0
    ) {
        // Restarts billing once after a release, on the first result passed as partial, and only
        // when a quota is known.
        if (isValQuotaTime && hasCaptured && partial && totalTime > 0) startQuotaDownTimer()
        val recordDetail = RecordDetail().apply {
            fromLan = fromLanData!!.code
            toLan = toLanData?.code ?: ""
            sessionId = this@TwsPhoneInterpretingActivity.sessionId
            this.partial = !partial
            this.source = source
            this.target = target
            progressEnd = getFileDuring()
        }

        if (startRecordTime > 0) {
            val format = DateUtil.getTimeStr(startRecordTime, "yyyyMMdd_HH_mm_ss")
            exitTranslateTime = System.currentTimeMillis()
            binding.constraintTips.run {
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                }
            }
            // recordID 0 means a new detail, saved with needSubsidiary and isCrossApp; a non-zero
            // id is set on the detail and goes to the overload without them.
            if (recordID == 0L)
                vm.saveRecordDetail(
                    recordDetail, format, needSubsidiary, isCrossApp, captureType, fileText
                )
            else {
                recordDetail.recordID = recordID
                vm.saveRecordDetail(recordDetail, format, captureType, fileText)
            }
        }
    }

    // Estimated from the size of the recorded PCM file
    private fun getFileDuring(): Long {
        if (filePath.isNullOrEmpty()) return 0
        try {
            // The File object is cached on first use; filePath does not change after startRecord
            // sets it, so the cached file matches it.
            if (audioFile == null) audioFile = File(filePath!!)
            if (audioFile?.exists() == true && audioFile?.isFile == true && audioFile!!.length() > 0) {
                // Subtracts 44 bytes and divides by 16 and then by 2, so each 32 bytes count as
                // one unit: a 32044-byte file gives 32000 / 16 / 2 = 1000.
                return (audioFile!!.length() - 44) / 16 / 2
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }


    /**
     * Starts counting from zero, since releaseQuotaDownTimer resets quotaTime, and adds 5000 per
     * tick. perMinute fires when quotaTime before the addition is a multiple of 60000, which is
     * the first tick and every twelfth after it. With totalTime 180000, the 36th tick leaves under
     * 5000 and stops translation, then either finishes the screen or, when paused, posts
     * ArrearsEvent.
     */
    private fun startQuotaDownTimer() {
        releaseQuotaDownTimer()
        MyTimer.startTimer(this, 1000 * 5) {
            isValQuotaTime = false
            if (quotaTime % 60000 == 0L || quotaTime == 0L) {
                microSoftTranslation?.perMinute()
            }
            quotaTime += 1000 * 5
            Log.d(
                "TranslateAPI",
                "开始计时 剩下时间==" + (totalTime - quotaTime) + ";;isPause==" + isPause
            )
            if (totalTime - quotaTime < 5 * 1000) {
                stopTranslate()
                if (!isPause) {
                    ToastUtil.showShort(this, R.string.余额不足)
                    finish()
                } else {

                    EventBus.getDefault().post(ArrearsEvent())
                }
            }
        }

    }

    /**
     * isStopWave false is the soft stop used before retries. The translator is stopped and closed
     * but kept, billing and the idle check keep running, and no stop command is sent. Both modes
     * clear hasCaptured, ask the view model to update the last record, and cancel the ticker in
     * finally.
     */
    private fun stopTranslate(isStopWave: Boolean = true) {
        Log.d("长时间不翻译", "停止了翻译了")
        try {
            hasCaptured = false
            Log.d("长时间不翻译", "stopTranslate AAA;;$isStopWave")
            binding.speakViewCir.stopSpeak()
            Log.d("长时间不翻译", "stopTranslate CCC")
            if (microSoftTranslation != null) {
                microSoftTranslation?.stop()
                microSoftTranslation?.close(MMKVConstant.MANAGEMENT_BILLING)
                if (isStopWave)
                    microSoftTranslation = null
            }
            if (isStopWave) {
                releaseQuotaDownTimer()
                releaseInvalidDownTimer()
                binding.ivOpenTranslate.setImageResource(R.drawable.icon_capture_open)
                EventBus.getDefault().post(
                    SendCommandBean(
                        SendCommand.CALL_AUDIO_DATA_STOP.value,
                        "停止接收电话的音频数据\n(${Integer.toHexString(SendCommand.CALL_AUDIO_DATA_STOP.value)})"
                    )
                )
            }
            Log.d("长时间不翻译", "stopTranslate BBB")
            vm.upDataLastRecord(sessionId)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            releaseCountDownTimer()
            releaseCountTimer()

        }
    }

    /**
     * Shows the tip once per slow streak; isAnim stays true until the close button or a good tick
     * clears it. The close handler is set again on each show and does nothing in edit mode.
     */
    private fun networkTipsAnim(constraintTips: Layer) {
        if (isAnimCount > 5 && constraintTips.visibility != View.VISIBLE) {
            isAnim = true
            constraintTips.visibility = View.VISIBLE
            binding.ivClose.setOnClickListener {
                if (isEditing) return@setOnClickListener
                constraintTips.visibility = View.GONE
                isAnim = false
                isAnimCount = 0
            }
        }
    }


    /**
     * The channel id is the title text itself, and the channel is created before building. On
     * Android 13+ without notification permission, nothing is posted. The notification id depends
     * on whether the title is the 切换节点 string, so each kind replaces only its own earlier
     * notification.
     */
    private fun addNotification(descriptionText: String, contentText: String) {
        createNotificationChannelA(descriptionText)
        val builder = NotificationCompat.Builder(this, descriptionText)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(descriptionText)
            .setContentText(contentText)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
        val compat = NotificationManagerCompat.from(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        compat.notify(
            if (TextUtils.equals(
                    descriptionText,
                    getString(R.string.切换节点)
                )
            ) 16666 else 16667, builder.build()
        )
    }

    /**
     * Needs Android 8 or later; the channel uses the app name as its visible name and the title
     * text as both id and description.
     */
    private fun createNotificationChannelA(descriptionText: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = resources.getString(R.string.appName)
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val channel = NotificationChannel(descriptionText, name, importance)
            channel.description = descriptionText
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Besides stopping MyTimer, it sets isValQuotaTime so the next partial result restarts
     * billing, and zeroes quotaTime.
     */
    private fun releaseQuotaDownTimer() {
        isValQuotaTime = true
        quotaTime = 0
        MyTimer.stopTimer()
    }

    private fun releaseCountDownTimer() {
        isAnimCount = 0
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private var invalidDownTimer: CountDownTimer? = null
    /**
     * Stores the current time with the flag true under SAVE_ASR, so a later idle check measures
     * from this moment.
     */
    private fun releaseInvalidDownTimer() {
        invalidTimer = false
        invalidDownTimer?.cancel()
        invalidDownTimer = null
        MMKVPreferencesUtils.putParcelable(
            MMKVConstant.SAVE_ASR,
            AsrTimeBean(System.currentTimeMillis(), true)
        )
    }


    /**
     * Scrolls to the current last row, then asks the view model to reload the session's details.
     */
    private fun dataBottoming() {
        twsAdapter?.run {
            managerLinearLayout.scrollToPosition(itemCount - 1)
        }
        vm.getRecordDetail(sessionId)
    }


    private fun releaseCountTimer() {
        remainingTimer?.cancel()
        remainingTimer = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAudio(event: TwsEvent) {
        // Runs on the main thread for every packet. Before startRecord opens the stream, packets
        // still reach the translator if one exists but are not written.
        Log.d("---microSoftTranslation---", ";" + microSoftTranslation)
        // At an 8000 Hz source rate the audio goes through SocketUtil.resampleMultiply2 before
        // translation and before it is appended to the recording below.
        if (PhoneAttrBean.sampleRate == 8000L) {
            microSoftTranslation?.sound2SoundTranslate(SocketUtil.resampleMultiply2(event.audioData), false)
            binding.speakViewCir.startSpeak()
        } else {
            microSoftTranslation?.sound2SoundTranslate(event.audioData, false)
            binding.speakViewCir.startSpeak()
        }
        // The saved file is always 16 kHz, the rate getFileDuring and playback assume.
        fileOutputStream?.write(if (PhoneAttrBean.sampleRate == 8000L) SocketUtil.resampleMultiply2(event.audioData) else event.audioData)
    }

    private var fileText = ""

    /**
     * Both onTwsResp overloads only log what they receive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTwsResp(resp: TwsResp) {
        Log.d("TwsResp;;;resp.result------>", resp.result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTwsResp(resp: AttrBean) {
        Log.d("AttrBean;;;resp.result------>", resp.toString())
    }

    /**
     * Stops and closes the translator but keeps the reference.
     */
    private fun releaseTranslation() {
        microSoftTranslation?.stop()
        microSoftTranslation?.close(MMKVConstant.MANAGEMENT_BILLING)
    }

    /**
     * Clears the pause flag and brings the list up to date after returning from the background.
     */
    override fun onResume() {
        super.onResume()
        isPause = false
        dataBottoming()
    }

    /**
     * Unregisters first so no event handler runs during teardown. It then stops translation fully,
     * closes the PCM stream and releases each timer again.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        stopTranslate(true)
        try {
            fileOutputStream?.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fileOutputStream = null
        releaseTranslation()
        binding.speakViewCir.stopSpeak()
        MyTimer.stopTimer()
        releaseInvalidDownTimer()
        releaseCountDownTimer()
        releaseCountTimer()
    }

    /**
     * Shown only while the prompt manager allows it; a confirm with clickType 1 stores the
     * not-again state for this tips type.
     */
    private fun showTips() {
        if (PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.SYSTEM_PHONE_TRANSLATION)) {
            PromptDialog.newInstance(TipsType.SYSTEM_PHONE_TRANSLATION).apply {
                setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
                    override fun clickSure(clickType: Int) {
                        if (clickType == 1)
                            PromptDialog.PromptDialogManager.setDialogState(
                                this@TwsPhoneInterpretingActivity,
                                TipsType.SYSTEM_PHONE_TRANSLATION,
                                false
                            )
                    }
                })
            }.show(supportFragmentManager, "不再提示")
        }
    }

    /**
     * Full stop, used when the network is lost during capture.
     */
    private fun failNetWork() {
        Log.d("翻译过程", "stopTranslate 77")
        stopTranslate()
    }

    @Subscribe
    fun stopTranslateFromFloat(event: StopCaptureTranslateEvent) {
        if (hasCaptured && !Config.availableNetwork) {
            lifecycleScope.launch(Dispatchers.Main) {
                failNetWork()
                ToastUtil.showShort(this@TwsPhoneInterpretingActivity, R.string.数据获取失败)
            }
        } else if (event.errorType == ErrorType.ERR_RESOURCES || event.errorType == ErrorType.ERR_FAIL) {
            lifecycleScope.launch(Dispatchers.Main) {
                stopTranslate(false)
                microSoftTranslation = null
                lifecycleScope.launch(
                    block = TwsPhoneInterpretingActivityStopTranslateFromFloatRestartClosure(this@TwsPhoneInterpretingActivity)
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun isCallEvent(event: PhoneCallEvent) {
        // Leaving the call finishes the screen, and onDestroy then stops translation.
        isCall = event.isCallConnected
        if (!isCall) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun disconnect(event: DisconnectEvent) {
        // Any DisconnectEvent closes the screen after a toast.
        ToastUtil.showLong(this, getString(R.string.尚未连接耳机))
        finish()
    }

    /**
     * Dismisses a visible font dialog before creating a new one, so only one is on screen.
     */
    private fun changFontDialog() {
        if (changFontDialog?.isVisible == true) {
            changFontDialog?.dismissAllowingStateLoss()
        }
        changFontDialog = ChangFontDialog.newInstance(false)
        changFontDialog?.run {
            show(supportFragmentManager, "显示修改字体大小")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshTranslator(translateEvent: TranslateEvent) {
        // Only the value 3 is handled: the translator is torn down and rebuilt by
        // startTranslate(false), which leaves billing and the idle check as they are.
        if (translateEvent.isTranslate == 3) {
            Log.d("高精转基础--->", "TranslateEvent")
            microSoftTranslation?.stop()
            microSoftTranslation?.close(MMKVConstant.MANAGEMENT_BILLING)
            microSoftTranslation = null
            startTranslate(false)
        }
    }

    /**
     * After the user dismisses the VPN tip, checkVpnResult runs again with the same flag.
     */
    private fun showVpnTips(isClickOpen: Boolean) {
        getTipsPPW(
            getString(R.string.温馨提示),
            getString(R.string.检测vpn提示内容),
            getString(R.string.我知道了)
        ) {
            checkVpnResult(isClickOpen)
        }.showAsDropDown(binding.ivOpenTranslate)
    }

    /**
     * Without a connection, it only shows a toast. isClickOpen true is the start path, leading to
     * the audio check; false is the float path, which moves the task to the background or asks for
     * overlay permission.
     */
    private fun checkVpnResult(isClickOpen: Boolean) {
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showLong(this,R.string.网络断开)
            return
        }
        if (KVManage.isVpnTips(this, MMKVConstant.SIMULTANEOUS_VPN))
            showVpnTips(isClickOpen)
        else
            if (isClickOpen) {
                Log.d("开始翻译--->", "isClickOpen")
                isClickFloatView = false
                if (!PermissionUtil.getInstance().isCanDrawOverlays(this) && captureType == "94") {
                    showTextTips(TipsType.PRE_CAN_DRAW_OVERLAYS)
                } else
                    questAudio()
            } else {
                isClickFloatView = true
                if (isCanDraw()) {
                    moveTaskToBack(true)
                } else {
                    showTextTips(TipsType.PRE_CAN_DRAW_OVERLAYS)
                }
            }
    }

    /**
     * A dialog that is both resumed and visible blocks a new one; duration -1 picks the variant
     * without a duration.
     */
    private fun showTextTips(tipsType: TipsType, duration: Int = -1) {
        if (textTipsDialog?.isResumed == true && textTipsDialog?.isVisible == true) {
            return
        }
        textTipsDialog = if (duration == -1) {
            TextTipsDialog.newInstance(tipsType)
        } else {
            TextTipsDialog.newInstanceTips(tipsType, duration)
        }
        textTipsDialog?.run {
            setClickTipsSureListener(
                TwsPhoneInterpretingActivityShowTextTipsClickSureClosure(tipsType, this@TwsPhoneInterpretingActivity)
            )
            show(supportFragmentManager, "弹窗显示")
        }
    }

    private fun isCanDraw(): Boolean {
        return PermissionUtil.getInstance().isCanDrawOverlays(this)
    }

    @Subscribe
    fun onFinishCallEvent(floatServiceEvent: FloatServiceEvent) {

        // Handles text messages from the floating service. The first branch's two messages stop
        // translation and the float service; the next also stops RecordService; the third only
        // stops the float service. The last shows the unknown-error toast and finishes after 850
        // ms, and every other branch reloads the list through dataBottoming.
        when (floatServiceEvent.msg) {
            "关闭", "切换到同传界面,暂停翻译" -> {
                Log.d("翻译过程", "stopTranslate 56")
                stopTranslate()
                stopService(Intent(this, FloatCaptureService::class.java))
                dataBottoming()
            }
            "录音初始化失败" -> {
                Log.d("翻译过程", "stopTranslate 录音初始化失败")
                stopTranslate()
                destroyServer()
                stopService(Intent(this, RecordService::class.java))
                dataBottoming()
            }
            "切换到同传界面,继续翻译" -> {
                destroyServer()
                dataBottoming()
            }
            "未知错误" -> {
                lifecycleScope.launch {
                    ToastUtil.showLong(this@TwsPhoneInterpretingActivity, R.string.未知错误)
                    delay(850)
                    finish()
                }
            }
        }

    }

    /**
     * Stops FloatCaptureService only; capture state in this activity stays as it is.
     */
    private fun destroyServer() {
        val observerIntent = Intent(this, FloatCaptureService::class.java)
        stopService(observerIntent)
    }

    private fun isAddTts() = false

    @Subscribe
    fun liveSettingUpdateEvent(liveSettingUpdateEvent: LiveSettingUpdateEvent) {
        // Only the three constants listed cause a full redraw of the list; it is launched on Main
        // because no thread mode is given.
        when (liveSettingUpdateEvent.type) {
            MMKVConstant.constant_5, MMKVConstant.constant_6, MMKVConstant.constant_7 -> {
                lifecycleScope.launch(Dispatchers.Main) {
                    twsAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

}
