package com.mirevel.baiguotong.modules.capture.ui

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.AttachListPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MediaRouterManage
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.common_utils.views.CaptureEditView
import com.mirevel.baiguotong.core.extension.setSafeOnClickListener
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.dialogs.ChangFontDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.modules.capture.adapters.CaptureTranslateAdapter
import com.mirevel.baiguotong.modules.simultaneous.LiveSettingsActivity
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CaptureTranslateActivity : Hilt_CaptureTranslateActivity<ActivityAcrossTranslateBinding>(),
    CaptureBottomXPopup.BottomSheetListener {
    private var attachPopup: AttachListPopupView? = null
    var captureTranslateAdapter: CaptureTranslateAdapter? = null
    private var changFontDialog: ChangFontDialog? = null
    var hasCaptured = false
    var isCrossApp = false
    var isDragRecyclerView = false
    var longClickPosition = 0
    private var successPairResult = false
    var subString: String? = null
    private var format: String? = null
    var captureType: String? = null
    private var type: String? = null

    private fun listener() {
        binding.rcv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isDragRecyclerView = true
                    binding.ivBottomTag.visibility = View.VISIBLE
                } else {
                    // Hide the jump-to-bottom tag only once scrolling stops on the last item.
                    // Stopping anywhere else keeps it visible so the user can tap back to the
                    // newest entry.
                    if (isLastItem()) {
                        isDragRecyclerView = false
                        binding.ivBottomTag.visibility = View.GONE
                    }
                }
            }
        })

        binding.ivBottomTag.setOnClickListener {
            dataBottoming()
        }

        binding.ivSettings.setOnClickListener {
            if(isEditing) return@setOnClickListener
            var mTeleconferencingList = buildList {
                add(getString(R.string.设置))
                add(getString(R.string.字体))
                add(getString(R.string.导出))
                // Only these capture types offer the R.string.分享直播 entry.
                if (captureType=="31"||captureType=="125"||captureType=="61"||captureType=="35"){
                    add(getString(R.string.分享直播))
                }
                add(getString(R.string.历史记录))
            }.toTypedArray()
            // Add the R.string.说明 entry only when the prompt for this mode is still due:
            // ONLINE_SIMULTANEOUS_INTERPRETING for "tws", CROSS_APPLICATION for "audio".
            if((type=="tws" && PromptDialog.PromptDialogManager.shouldShowDialog(
                    TipsType.ONLINE_SIMULTANEOUS_INTERPRETING)||
               (type=="audio"&&PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.CROSS_APPLICATION))
            )){
                mTeleconferencingList=mTeleconferencingList.plus(getString(R.string.说明))
            }

            // Do not build a second popup while one is already on screen.
            if (attachPopup != null && attachPopup!!.isShow) return@setOnClickListener
            attachPopup =
                XPopup.Builder(this@CaptureTranslateActivity).atView(binding.ivSettings)
                    .asAttachList(mTeleconferencingList,
                        null
                    ) { index: Int, _: String ->
                        if (mTeleconferencingList[index] == getString(R.string.导出)) {
                            // Export is refused while capturing is running, and also when there
                            // are no records.
                            if (hasCaptured) {
                                ToastUtil.showLong(
                                    this@CaptureTranslateActivity,
                                    getString(R.string.翻译中不支持导出)
                                )
                                return@asAttachList
                            }
                            if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
                            ) {
                                ToastUtil.showLong(
                                    this@CaptureTranslateActivity,
                                    getString(R.string.内容不能为空)
                                )
                                return@asAttachList
                            }
                            attachPopup?.smartDismiss()
                            exportDialog()

                        } else if (mTeleconferencingList[index] == getString(R.string.字体)) {
                            attachPopup?.smartDismiss()
                            changFontDialog()
                        }else if (mTeleconferencingList[index]==getString(R.string.说明)){
                            // The tips entry leaves the popup open, unlike the other entries.
                            showTips()
                        }else if (mTeleconferencingList[index] == getString(R.string.历史记录)) {
                            attachPopup?.smartDismiss()
                            // When capturing is running, the user confirms first, because opening
                            // the record page pauses it.
                            if (hasCaptured) {//如果同传中断提示框
                                DialogUtils.confirm(
                                    this@CaptureTranslateActivity,
                                    getString(R.string.温馨提示),
                                    getString(R.string.即将跳转到历史记录页面同传会暂停),
                                    onCancel = historyJumpAction(this@CaptureTranslateActivity)
                                )
                            } else {
                                toTeleconferenceRecord()
                            }
                        } else if (mTeleconferencingList[index] == getString(R.string.设置)) {
                            attachPopup?.smartDismiss()
                            startActivity(
                                Intent(
                                    this@CaptureTranslateActivity,
                                    LiveSettingsActivity::class.java
                                )
                                    .putExtra("isTips", true)
                                    .putExtra(
                                        "isCrossApp",
                                        isCrossApp||captureType=="94"
                                    )
                                    .putExtra("isLive", captureType == "31")
                                    .putExtra("isAsr", subString)
                            )
                        }else if (mTeleconferencingList[index] == getString(R.string.分享直播)) {
                            attachPopup?.smartDismiss()
                            doIvRightClick()
                        }  else if (mTeleconferencingList[index] == getString(R.string.收音模式切换)) {
                            if (hasCaptured) {//如果同传中弹窗提示
                                ToastUtil.showLong(
                                    this@CaptureTranslateActivity,
                                    getString(R.string.同传过程中不支持切换)
                                )
                                return@asAttachList
                            }
                            showBottomDialog(true)
                        }
                    }
            attachPopup?.show()
        }
        binding.ivHeadsetTag.setSafeOnClickListener {
            MediaRouterManage.clickHeadsetTag(this@CaptureTranslateActivity, binding.ivHeadsetTag, true)
        }
        binding.ivOpenTranslate.setOnClickListener {
            // The log reflects the state before the toggle. A true argument means the start/stop
            // button, and false means minimizing to the floating window.
            Log.d("用户主动点击了","---------"+if(hasCaptured) "用户主动关闭了" else "用户主动打开了")
            checkVpnResult(true)
        }
        binding.ivFloatTag.setOnClickListener {  //最小化到悬浮窗
            checkVpnResult(false)
        }
        binding.ivScreen.setOnClickListener { //投屏
            // While a screen projection pairing has succeeded, another projection cannot be
            // started.
            if (successPairResult) {
                ToastUtil.showLong(this@CaptureTranslateActivity, getString(R.string.投屏中))
                return@setOnClickListener
            }
            showScreenProject()
        }

        binding.tvAsrFrom.setOnClickListener {
            // The source language cannot be changed while in editing mode.
            if(isEditing) return@setOnClickListener
            changeLanguageFrom()
        }

        captureTranslateAdapter?.setOnItemChildClickListener { _, view, position ->
            val detail = captureTranslateAdapter?.getItem(position)
            if (view.id == R.id.tv_translation) {
                if (detail != null) {
                    // Ask for a new translation only when the source has text and the target is
                    // null, empty or the literal "{}". Entries that already have a translation are
                    // left alone.
                    if ((detail.source?.length?:0)>0 && (detail.target==null || detail.target!!.isEmpty() || detail.target=="{}")) {
                        vm.modifyFinal(detail,true)
                    }
                }
            } else if (view.id == R.id.ivLabel) {
                if (detail != null) {
                    longClickPosition = position
                    commentDetailDialog(detail)
                }
            }
        }
        captureTranslateAdapter?.setOnItemChildLongClickListener { _, view, position ->
            if (view.id == R.id.tv_source) { // tv_source
                if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
                ) {
                    return@setOnItemChildLongClickListener false
                }
                longClickPosition = position
                val item = captureTranslateAdapter?.getItem(position)
                val sourceLength = item?.source?.length
                var isSelectAll = false
                var itemColor = item?.comments
                if (item != null && itemColor != null) {
                    itemColor.forEach {
                        // Each comment is a "start,end" pair of character offsets into the source.
                        // For example, "0,12" on a 12-character source counts as the whole
                        // sentence being selected. An entry without a comma, or with non-numeric
                        // parts, throws here.
                        val colorStart=it.split(",")[0].toInt()
                        val colorEnd=it.split(",")[1].toInt()
                        if (colorStart==0&&(sourceLength!=null && colorEnd==sourceLength)){
                            isSelectAll=true
                        }

                    }
                }
                addSelectText(view as TextView,item!!,isSelectAll)
            }
            // Return false so the long click is not consumed and the view's own handling still
            // runs.
            return@setOnItemChildLongClickListener false
        }

        binding.ivEdit.setOnClickListener {
            if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
            ) {
                ToastUtil.showLong(this@CaptureTranslateActivity, getString(R.string.还没有同传记录))
                return@setOnClickListener
            }
            // A second tap while already editing shows a wait toast and clears the flag. It does
            // not restore the hidden buttons; clear() and save do that.
            if(isEditing){
                ToastUtil.showLong(this@CaptureTranslateActivity, R.string.请稍等)
                isEditing=false
                return@setOnClickListener
            }else{
                isEditing=true
            }
            // Marking the list as dragged keeps it from auto-scrolling while the user draws.
            isDragRecyclerView=true
            binding.ivLabel.visibility = View.GONE
            binding.ivComment.visibility = View.GONE
            binding.ivCamera.visibility = View.GONE
            binding.ivFloatTag.visibility = View.GONE
            binding.constraintEdit.visibility = View.VISIBLE
            // The extra edit layer appears only while capturing is running.
            if(hasCaptured) binding.layerEdit.visibility = View.VISIBLE
            binding.translateTag.text=""
            binding.translateSource.text=""
            // Pure recognition services ("ASR", "ASR_TRANSLATION") have no translation line to
            // show in the edit header.
            binding.translateTag.visibility=if(mLxService.name=="ASR"||mLxService.name=="ASR_TRANSLATION") View.GONE else View.VISIBLE
        }


        binding.captureEdit.setClearEditListener(object : CaptureEditView.ClearEditListener {
            override fun clear() {
                binding.constraintEdit.visibility = View.GONE
                binding.layerEdit.visibility = View.GONE
                binding.ivLabel.visibility = View.VISIBLE
                binding.ivComment.visibility = View.VISIBLE
                binding.ivCamera.visibility = View.VISIBLE
                // The floating-window button stays hidden in cross-app mode, because that mode
                // already runs outside this screen.
                binding.ivFloatTag.visibility = if(isCrossApp)  View.GONE else View.VISIBLE
                // Reset the target to the first item so a later action does not reuse a stale
                // position from the editing session.
                longClickPosition=0
                binding.captureEdit.clearSignature()
                binding.ivBottomTag.visibility=View.VISIBLE
                isEditing=false
                // Leaving edit mode returns the list to the newest entry.
                moveBottom()

            }
        })


        binding.ivRevoke.setOnClickListener {
            binding.captureEdit.undo()
        }
        binding.ivSave.setOnClickListener {
            binding.constraintEdit.visibility = View.GONE
            binding.layerEdit.visibility = View.GONE
            binding.ivLabel.visibility = View.VISIBLE
            binding.ivComment.visibility = View.VISIBLE
            binding.ivCamera.visibility = View.VISIBLE
            binding.ivFloatTag.visibility = if(isCrossApp)  View.GONE else View.VISIBLE
            binding.imgShow.visibility = View.VISIBLE
            // Take the drawn bitmap before the signature task runs, so the preview shows exactly
            // what was saved.
            val bitmap = binding.captureEdit.signatureBitmap
            Glide.with(this).load(bitmap).into(binding.imgShow);
            // The signature task touches views, so it is launched on the main dispatcher.
            lifecycleScope.launch(Dispatchers.Main) {
                showSignatureTask(context = this@CaptureTranslateActivity)
            }

        }

        binding.ivLabel.setOnClickListener {
            if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
            ) {
                ToastUtil.showLong(this@CaptureTranslateActivity, R.string.还没有同传记录)
                return@setOnClickListener
            }
            captureTranslateAdapter?.let {
                // The label and comment buttons always act on the last record, the newest one. The
                // empty check above guarantees the index is at least 0.
                val lastItem = it.data!![it.getItemCount() - 1]
                // A last record without source text gets no highlight, because there is no range
                // to mark.
                if(lastItem.source.isNullOrEmpty()){
                    return@setOnClickListener
                }
                longClickPosition = captureTranslateAdapter?.getItemCount()!! - 1
                // Highlight the whole source, from offset 0 to its length. This matches the
                // select-all test in the long-click handler.
                vm.saveHighLight(lastItem,0,lastItem.source!!.length)
            }
        }
        binding.ivComment.setOnClickListener {
            if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
            ) {
                ToastUtil.showLong(this@CaptureTranslateActivity, R.string.还没有同传记录)
                return@setOnClickListener
            }
            captureTranslateAdapter?.let {
                val lastItem = it.data!![it.getItemCount() - 1]
                // Record the position so the comment dialog's result is applied to this same
                // record.
                longClickPosition = captureTranslateAdapter?.getItemCount()!! - 1
                commentDetailDialog(lastItem)
            }
        }
        binding.ivCamera.setOnClickListener {
            if (captureTranslateAdapter?.data == null || captureTranslateAdapter?.data!!.isEmpty()
            ) {
                ToastUtil.showLong(this@CaptureTranslateActivity, R.string.还没有同传记录)
                return@setOnClickListener
            }
            // The permission explanation is built by inserting the action name into the camera
            // permission text.
            val described=String.format(getString(R.string.相机权限), getString(R.string.拍照))
            PermissionRepo.requestPex(this@CaptureTranslateActivity,
                PermissionType.SING_CAMERA,
                described, getString(R.string.不允许),
                getString(R.string.去开启),
                onRequestSuccess = cameraPermissionResult(this@CaptureTranslateActivity)
            )
        }

        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioBlack -> {
                    // The colour applies to strokes drawn after the change. Earlier strokes keep
                    // their colour.
                    binding.captureEdit.editColor(R.color.black_color)
                }

                R.id.radioRed -> {
                    binding.captureEdit.editColor(R.color.red_color)
                }

                R.id.radioOrange -> {
                    binding.captureEdit.editColor(R.color.text_orange)
                }

            }
        }

    }
}
