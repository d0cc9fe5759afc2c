package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.views.popups.BottomEditXPopup
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.ScreenProjectionDialog
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.capture.adapters.CaptureTranslateAdapter
import com.mirevel.baiguotong.modules.ocr.OcrTranslateActivity
import com.mirevel.baiguotong.modules.selecttexthelper.select_text_page.SelectableTextHelper
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.NetworkUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CaptureTranslateActivity : BaseTranslateActivity<ActivityAcrossTranslateBinding>(),
    CaptureBottomXPopup.BottomSheetListener {
    /**
     * At most one tips dialog is tracked; showTextTips replaces this reference each time it shows
     * one.
     */
    private var textTipsDialog: TextTipsDialog? = null
    private var filePath: String? = null
    private var selectableTextHelper: SelectableTextHelper? = null

    internal var hasCaptured: Boolean = false

    //长按item的位置
    internal var longClickPosition = 0
    internal var captureTranslateAdapter: CaptureTranslateAdapter? = null
    private var changFontDialog: ChangFontDialog? = null
    private lateinit var takePictureResult: ActivityResultLauncher<Intent>
    private lateinit var cameraPictureResult: ActivityResultLauncher<Intent>
    private var takePicturePath: String? = null

    internal var isCrossApp = false

    //是否点击的是小窗里的按钮
    internal var isClickFloatView = false
    private var subtype: String? = null
    internal var sessionId: String? = null


    override fun getViewBinding(inflater: LayoutInflater) =
        ActivityAcrossTranslateBinding.inflate(inflater)


    override fun onPermissionReceived() {
        questAudio()
    }


    /**
     * Stops translation and the service before opening the record screen, which gets the subtype
     * and session id as extras.
     */
    internal fun toTeleconferenceRecord() {
        stopTranslate()
        destroyServer()
        startActivity(Intent(this, TeleconferenceRecordActivity::class.java).apply {
            putExtra("LX_SERVICE_NAME", subtype)
            putExtra("LX_SERVICE_ID", sessionId)
        })
    }

    private fun checkVpnResult(isClickOpen: Boolean) {
        if (!getBatteryLevel()) {
            return
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtil.showLong(this@CaptureTranslateActivity, R.string.网络断开)
            return
        }
        // Speech recognition takes priority over cross-app mode when picking which stored tip flag
        // to read; all other cases use the simultaneous key.
        val vpnKey = if (isAsr()) {
            MMKVConstant.SPEECH_VPN
        } else if (isCrossApp) {
            MMKVConstant.ACROSS_VPN
        } else {
            MMKVConstant.SIMULTANEOUS_VPN
        }
        // When the tip for this scene's key applies, the tip is shown and its confirm action
        // re-enters this method, so every later check runs only after the user dismisses it.
        if (KVManage.isVpnTips(this, vpnKey)) {
            showVpnTips(isClickOpen)
        } else {
            // Without a service context id the flow stops here after requesting one; the caller
            // must run this check again once the id arrives, or translation never starts.
            if (serviceContextId.isNullOrEmpty()) {
                //让服务器判断哪个场景的上下文
                vm.getServiceContextId(subtype != "SIMULTANEOUS", mLxService)
                return
            }
            if (isClickOpen) {
                isClickFloatView = false
                // The overlay permission is required only in cross-app mode when opening from the
                // main button; other modes go straight to audio.
                if (!PermissionUtil.getInstance()
                        .isCanDrawOverlays(this) && isCrossApp
                ) {
                    showTextTips(TipsType.PRE_CAN_DRAW_OVERLAYS)
                    return
                }
                questAudio()
            } else {
                // Records that the tap came from the floating window, so later steps can tell the
                // two entry points apart.
                isClickFloatView = true
                if (isCanDraw()) {
                    // The first tap starts audio capture; once capture has run, the tap only sends
                    // the task to the background and leaves the floating window in front.
                    if (!hasCaptured) {
                        questAudio()
                    } else {
                        moveTaskToBack(true)
                    }
                } else {
                    showTextTips(TipsType.PRE_CAN_DRAW_OVERLAYS)
                }
            }
        }
    }

    /**
     * vpn使用提示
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
     * 导出弹窗
     */
    private fun exportDialog() {
        // Indexes 0 to 2 map to txt, pdf and srt; the voice share is appended as index 3 only when
        // the recording file exists and has length, so the when branches below depend on this
        // order.
        var strArr = arrayOf(
            getString(R.string.分享文本) + "(" + ".txt" + ")",
            getString(R.string.分享文本) + "(" + ".pdf" + ")",
            getString(R.string.分享文本) + "(" + ".srt" + ")"
        )
        val path = filePath
        if (path != null && FileConvertUntil.isExistsFileAndLength(path)) {
            strArr = strArr.plus(getString(R.string.分享语音))
        }
        XPopup.Builder(this)
            .watchView(binding.ivSettings)
            .atView(binding.ivSettings)
            .dismissOnTouchOutside(false)
            .asBottomList(
                "", strArr, null
            ) { position, _ ->
                when (position) {
                    // txt and srt go to the view model with their index as the format; pdf takes a
                    // separate IO coroutine with a loading indicator.
                    0, 2 -> {
                        vm.export(subtype, sessionId, position)
                    }

                    1 -> {
                        vm.showLoading()
                        lifecycleScope.launch(
                            Dispatchers.IO,
                            block = CaptureTranslateActivityExportDialogClosure2x1(this@CaptureTranslateActivity)
                        )
                    }

                    3 -> {
                        if (filePath != null) {
                            shareFile(File(filePath!!))
                        }
                    }
                }
            }.show()
    }

    override fun toContract(value: Intent?) {}

    /**
     * 投屏配对弹窗
     */
    private fun showScreenProject() {
        val dialog = ScreenProjectionDialog.newInstance()
        dialog.setDialogParams(true)
        dialog.setResultListener(object : ScreenProjectionDialog.ScreenProjectResultListener {
            override fun result(successPair: Boolean) {
                // Only a failed pairing is handled here: a toast is shown and the dialog closed;
                // on success the dialog stays open.
                if (!successPair) {
                    getString(R.string.配网失败).toastNative(this@CaptureTranslateActivity)
                    dialog.dismissAllowingStateLoss()
                }
            }
        })
        dialog.show(supportFragmentManager, "配对提示")
    }

    override fun toStartCamera() {}

    internal fun addCameraPex() {
        // The directory is created on both paths, even though only the pre-Android 10 branch
        // writes into it.
        val targetFile = FileConvertUntil.createFileDirectory(
            this.filesDir.absolutePath + "/capture_camera"
        )
        // On Android 10 and above the OCR screen handles the camera; older versions write the
        // photo to a file shared through the FileProvider, and its path is kept for the result
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val intent = OcrTranslateActivity.bindIntent(this)
            cameraPictureResult.launch(intent)
        } else {
            val imgFile = FileConvertUntil.createImage(this, targetFile.absolutePath)
            val imgUri = FileProvider.getUriForFile(
                this, "com.mirevel.baiguotong.provider", imgFile
            )
            takePicturePath = imgFile.absolutePath
            takePictureResult.launch(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                    MediaStore.EXTRA_OUTPUT, imgUri
                )
            )
        }
    }


    /**
     * 显示添加翻译  纠错  复制弹窗
     */
    private fun addSelectText(tv: TextView, detail: RecordDetail, isSelectAll: Boolean) {
        // Dismisses any visible selection popup before building a new one, so at most one is
        // shown.
        if (selectableTextHelper != null && selectableTextHelper!!.isShow) {
            selectableTextHelper?.dismiss()
            selectableTextHelper = null
        }

        val operateView = LayoutInflater.from(this)
            .inflate(R.layout.view_select_text_operate, null)
        selectableTextHelper = SelectableTextHelper(operateView, R.drawable.select_text_view_arrow)
        // Selection starts at offset 0 and carries the record's comments, so existing highlights
        // can be drawn.
        selectableTextHelper!!.showSelectView(tv, 0, detail.comments)

        addOperateViewListener(operateView)


    }

    /**
     * 为操作View中的条目添加监听
     */
    private fun addOperateViewListener(operateView: View) {
        //纠错
        operateView.findViewById<TextView>(R.id.itComment).setOnClickListener {
            // Guards against a stale long-press index after the list shrinks; the index must be at
            // most itemCount - 1.
            if (captureTranslateAdapter != null && captureTranslateAdapter!!.itemCount - 1 >= longClickPosition) {
                commentDetailDialog(captureTranslateAdapter!!.data[longClickPosition])
                selectableTextHelper?.dismiss()
            }
        }
        //高亮
        operateView.findViewById<TextView>(R.id.itHighlight).run {
            setOnClickListener {
                if (captureTranslateAdapter != null && captureTranslateAdapter!!.itemCount - 1 >= longClickPosition) {
                    //翻译 详情
                    val detail = captureTranslateAdapter!!.data[longClickPosition]
                    // Assumes a selection is active; if the helper or its info is null these
                    // force-unwraps throw.
                    val start = selectableTextHelper?.info?.mStart!!
                    val end = selectableTextHelper?.info?.mEnd!!
                    // The same button toggles: its label, compared with the cancel-highlight
                    // string, decides whether to remove or save the highlight over start..end.
                    if (text.toString() == getString(R.string.取消高亮)) {
                        selectableTextHelper?.dismiss()
                        vm.cancelHighLight(detail, start, end)
                    } else {
                        selectableTextHelper?.dismiss()
                        vm.saveHighLight(detail, start, end)
                    }

                }
            }
        }

        //复制
        operateView.findViewById<TextView>(R.id.itCopy).setOnClickListener {
            SystemUtil.copy(selectableTextHelper?.selectedText)
            ToastUtil.showLong(this, R.string.已复制)
            selectableTextHelper?.dismiss()
        }

        operateView.findViewById<TextView>(R.id.itCorrect).setOnClickListener {
            if (captureTranslateAdapter != null && captureTranslateAdapter!!.itemCount - 1 >= longClickPosition) {
                //翻译 详情
                val detail = captureTranslateAdapter!!.data[longClickPosition]
                // Read before dismiss, since dismissing may clear the selection.
                val selectedText = selectableTextHelper?.selectedText

                selectableTextHelper?.dismiss()

                commentDetailDialog(detail, false, selectedText!!)
            }
        }


    }

    private fun commentDetailDialog(
        detail: RecordDetail, isComment: Boolean = true, errorContent: String = ""
    ) {
        val pop = BottomEditXPopup(this)
        val popupWindow = XPopup.Builder(this).watchView(binding.ivComment)
            .atView(binding.ivComment)
            .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
            .setPopupCallback(
                CaptureTranslateActivityCommentDetailDialogXPopupClosure(isComment, pop, errorContent, detail)
            )
            .asCustom(pop)
        // Shows the popup only when it is not already visible, so repeated taps do not stack it.
        if (!popupWindow.isShow) {
            popupWindow.show()
        }

        // The save listener is attached after show; it gets isComment and errorContent so one
        // popup serves both comments and corrections.
        pop.setClickSaveCommentListener(
            CaptureTranslateActivityCommentDetailDialogClosure(isComment, detail, this, errorContent, popupWindow)
        )
    }

    private fun showTextTips(tipsType: TipsType, duration: Int = -1) {
        // Skips the dialog while the inline tips bar is on screen, so only one kind of tip shows
        // at a time.
        if (binding.constraintTips.visibility == View.VISIBLE) return
        // Returns early only when a tips dialog already exists, is resumed and is visible; a
        // dismissed or never-shown dialog lets a new one replace it.
        if (textTipsDialog != null && (textTipsDialog == null || textTipsDialog!!.isResumed) && (textTipsDialog == null || textTipsDialog!!.isVisible)) return
        val dialog = if (duration == -1) {
            TextTipsDialog.newInstance(tipsType)
        } else {
            TextTipsDialog.newInstanceTips(tipsType, duration)
        }
        textTipsDialog = dialog
        textTipsDialog?.let { tipsDialog ->
            tipsDialog.setClickTipsSureListener(CaptureTranslateActivityShowTextTipsClosure1x1(tipsType, this))
            tipsDialog.show(supportFragmentManager, "弹窗显示")
        }
    }

    /**
     * 修改字体大小弹窗
     */

    private fun changFontDialog() {
        // Closes a visible font dialog before a new one replaces the reference, so no open dialog
        // is left without a handle.
        if (changFontDialog != null && changFontDialog!!.isVisible) {
            changFontDialog?.dismissAllowingStateLoss()
        }
        changFontDialog = ChangFontDialog.newInstance(isAsr())
        changFontDialog?.run {
            show(supportFragmentManager, "显示修改字体大小")
        }
    }

    override fun updateText(focusNode: Boolean) {}

    override fun pauseRecording() {}

    override fun resumeRecording() {}

    override fun finishClick() {
        finish()
    }

}
