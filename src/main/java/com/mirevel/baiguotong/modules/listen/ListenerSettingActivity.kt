/*
 * Shows the listening settings screen: whether a Bluetooth device is paired, the voice playback
 * speed, a link to the history list, and export of the session's messages to a shareable text
 * file. The caller must go through startPage, which keeps the message list in the companion and
 * passes initTime as an intent extra. init reads initTime, fills the views and wires the click
 * handlers. Export writes msgList to a file named after initTime and hands it to shareFile. A
 * speed choice is stored in MMKV and pushed to both players, and returning from the pairing screen
 * refreshes the views through pairResult.
 */
package com.mirevel.baiguotong.modules.listen

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.ActivityListenerSettingBinding
import com.mirevel.baiguotong.dialogs.ServerNodeDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.data.bean.SimultaneousMsg
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity
import com.mirevel.baiguotong.user.activity.HardwarePairingActivity
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.FileUtils
import com.mirevel.baiguotong.utils.PlayVoiceUtil
import com.mirevel.baiguotong.utils.ToastUtil
import java.io.File
import java.io.FileWriter

/**
 * 倾听设置
 */
class ListenerSettingActivity : BaseBindingActivity<ActivityListenerSettingBinding>() {

    /**
     * Start time passed by startPage; it is 0 when the extra is absent, and it only serves to name
     * the export file.
     */
    private var initTime: Long = 0L

    override fun init() {
        setTvTitle(R.string.倾听设置)
        initTime = intent.getLongExtra("initTime", 0)
        upDataUI()
        initListener()
    }

    private fun upDataUI() {
        // When nothing is paired, the label invites pairing and the speed controls are hidden;
        // otherwise the stored speed shows with a default of 1.0f, for example " 1.0X ".
        if (!Condition.isPariBluetooth()) {
            binding.tvCanOverClick.text = getString(R.string.去配对)
            binding.tvCanOverClick.isSelected = false
            binding.groupVoice.visibility = View.GONE
        } else {
            binding.groupVoice.visibility = View.VISIBLE
            binding.tvCanOverClick.text = getString(R.string.已配对)
            binding.tvCanOverClick.isSelected = true
            binding.tvSpeedNumber.text =
                " " +
                        MMKVPreferencesUtils.getFloat(
                            MMKVConstant.LIVE_VOICE_SPEED,
                            1.0f
                        ) + "X "
        }
    }


    private fun initListener() {
        // The "LISTEN" extra tells the record screen which service's history to list.
        binding.tvHistory.setOnClickListener {
            startActivity(Intent(this, TeleconferenceRecordActivity::class.java)
                .putExtra("LX_SERVICE_NAME", "LISTEN"))
        }

        binding.tvLeadingOut.setOnClickListener {
            export()
        }

        binding.tvSpeedNumber.setOnClickListener {
            showSpeedNumber()
        }

        binding.tvCanOverClick.setOnClickListener {
            // Goes through pairResult rather than startActivity, so coming back from pairing
            // redraws the pairing state.
            pairResult.launch(
                android.content.Intent(
                    this,
                    HardwarePairingActivity::class.java
                )
            )
        }
    }


    override fun createBinding() = ActivityListenerSettingBinding.inflate(layoutInflater)

    companion object {
        // Static and lateinit, shared by every instance and set only in startPage; if the screen
        // is opened any other way, reading it throws, and export's catch turns that into the
        // failure toast.
        lateinit var msgList: List<SimultaneousMsg>
        fun startPage(
            list: List<SimultaneousMsg>,
            context: Context,
            initTime: Long,
        ) {
            msgList = list
            context.startActivity(
                Intent(context, ListenerSettingActivity::class.java).putExtra(
                    "initTime",
                    initTime
                )
            )
        }
    }


    private fun export() {
        val path: String = FileUtils.getSDPath() + File.separator + "meetings"
        val dirFile = File(path)
        if (!dirFile.exists()) {
            // mkdir creates only the last folder level; if a parent is missing, the FileWriter
            // below throws and the catch reports failure.
            dirFile.mkdir()
        }
        // With initTime 42 this gives meetings/meeting_42.txt; FileWriter truncates an earlier
        // file of the same name.
        val filePath: String = (path + File.separator + "meeting_" + initTime + ".txt")
        val toFile = File(filePath)
        try {
            FileWriter(toFile).use { outputStream ->
            // With no messages an empty file is left behind and nothing is shared.
            if (msgList.count() < 1) {
                // This returns from export itself, so no toast appears; use still closes the
                // writer.
                return
            }
            for (i in 0..msgList.count() - 1) {
                // trimIndent drops the blank first and last lines and the shared indent, so each
                // entry starts as "time\nsource".
                outputStream.write(
                    ("\n                    " + DateUtil.stampToDateDetail(
                        msgList[i].timeStamp
                    ) + "\n" +
                            "                    " + msgList[i].sourceText + "\n" +
                            "                    ").trimIndent()
                )
                outputStream.write("\n")
                // A message without a translation gets no target line and no blank separator line.
                if (!TextUtils.isEmpty(msgList[i].targetText)) {
                    outputStream.write(msgList[i].targetText)
                    outputStream.write("\n\n")
                }
            }
            }
            ToastUtil.showLong(
                this@ListenerSettingActivity,
                java.lang.String.format(
                    getString(R.string.会议记录目录),
                    filePath
                )
            )
            shareFile(toFile)
        } catch (e: java.lang.Exception) {
            Log.d(TAG, "export 3: $e")
            e.printStackTrace()
            ToastUtil.showLong(this@ListenerSettingActivity, R.string.failed)
        }
    }


    /**
     * 分享文件
     */
    private fun shareFile(targetFile: File?) {
        if (targetFile != null && targetFile.exists()) {
            val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            // The authority must match a FileProvider declared for the app, and the file must lie
            // under one of its configured paths, or getUriForFile throws.
            intent.putExtra(
                android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                    mContext,
                    "com.mirevel.baiguotong.provider",
                    targetFile
                )
            )
            intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.type = "text/plain"
            // This assignment replaces every flag set so far, which drops the read grant added
            // above; the next line adds it back.
            intent.flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION)
            mContext.startActivity(
                android.content.Intent.createChooser(
                    intent,
                    getString(R.string.分享文件)
                )
            )
        } else {
            Toast.makeText(
                mContext, R.string.分享文件不存在,
                Toast.LENGTH_LONG
            ).show()
        }
    }


    /**
     * 语音倍速
     */
    private fun showSpeedNumber() {
        // Labels are parsed with toFloat, so the list order is also the mapping from dialog
        // position to speed.
        val listData = ArrayList<String>()
        listData.add("0.5")
        listData.add("1")
        listData.add("1.5")
        listData.add("2")
        val dialog = ServerNodeDialog(listData)
        dialog.setServiceNodeListener(object : ServerNodeDialog.ServiceNodeListener<String> {
            override fun nodeName(selectNode: String, position: Int) {
                // For example, choosing "1.5" stores 1.5f and sets the label to " 1.5X ", while
                // "1" shows as " 1.0X ".
                MMKVPreferencesUtils.putFloat(MMKVConstant.LIVE_VOICE_SPEED, listData[position].toFloat())
                // Both players are called only after the new value is stored.
                PlayAudioUtil.initSpeed()
                PlayVoiceUtil.getInstance().initSpeed()
                binding.tvSpeedNumber.text =
                    " " + listData[position].toFloat() + "X "
            }
        })
        dialog.show(supportFragmentManager, "语音倍速选择！")
    }

    /**
     * Registered as a property initializer, which happens before the activity starts, as the
     * registry requires; the result code is ignored, so any return refreshes the views.
     */
    private val pairResult =
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) {
            upDataUI()
        }

}
