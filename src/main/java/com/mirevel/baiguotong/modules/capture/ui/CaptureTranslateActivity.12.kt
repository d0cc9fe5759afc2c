package com.mirevel.baiguotong.modules.capture.ui

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.constraintlayout.helper.widget.Layer
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.kpt_until.MyTimer
import com.mirevel.baiguotong.databinding.ActivityAcrossTranslateBinding
import com.mirevel.baiguotong.dialogs.CaptureBottomXPopup
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.modules.capture.model.FinishCaptureEvent
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.LiveBean
import com.mirevel.baiguotong.modules.translate.ArrearsEvent
import com.mirevel.baiguotong.modules.translate.translate.bean.AsrTimeBean
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.modules.voip.event.FloatServiceTimeEvent
import com.mirevel.baiguotong.socket.net.NetworkUtil
import com.mirevel.baiguotong.utils.DateUtil
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.SystemUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class CaptureTranslateActivity : LiveBaseTranslateActivity<ActivityAcrossTranslateBinding>(),
    CaptureBottomXPopup.BottomSheetListener {

    private var microSoftTranslation: ITranslate? = null
    var liveBean: LiveBean? = null
    private var hasLive = false
    var hasCaptured = false
    var isCrossApp = false

    private fun closeLive() {
        if (hasLive) {
            return
        }
        hasLive = true
        val jsonObject = JSONObject()
        jsonObject["type"] = "live"
        jsonObject["groupId"] = groupId
        MQTTHelper.getInstance().pub(jsonObject.toJSONString(), "/group/delGroup", 1, null)
    }

    private fun startCountDownTimer() {
        releaseCountDownTimer()
        // The timer's total is the current epoch millis, so in practice it ticks every second for
        // as long as the activity runs; only releaseCountDownTimer stops it.
        countDownTimer = object : CountDownTimer(System.currentTimeMillis(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each tick adds 1000 ms to currentTime, so currentTime must be set before start
                // or the !! throws on the first tick.
                currentTime = currentTime!! + 1000
                // Once elapsed time passes 59 minutes beyond DateUtil.getLongTime(), the display
                // switches from mm:ss to HH:mm:ss.
                format = if (currentTime!! > DateUtil.getLongTime() + 1000 * 60 * 59) {
                    "HH:mm:ss"
                } else {
                    "mm:ss"
                }
                binding!!.elapsedTime.text = DateUtil.getTimeStr(currentTime!!, format)
                val networkNumber = NetworkUtil.updateNetwork()
                Log.d(
                    "检测网络速率",
                    "${System.currentTimeMillis() - exitTranslateTime};;networkNumber==$networkNumber;;$hasCaptured;;isAnim==$isAnim;;isAnimCount==$isAnimCount"
                )
                // The network warning applies only after capture has started, more than 3 seconds
                // after exitTranslateTime, and for capture types other than 61, 62, 44, 91 and 94.
                if (networkNumber < 8.0
                    && System.currentTimeMillis() - exitTranslateTime > 3000 &&
                    hasCaptured && captureType != "61" && captureType != "62" && captureType != "44" && captureType != "91" && captureType != "94"
                ) {
                    // The speed must stay below 8.0 for more than five consecutive ticks before
                    // the tip is shown; any good tick resets the count to 0.
                    if (isAnimCount > 5 && !isAnim) {

                        if (!isPause) {
                            networkTipsAnim(binding!!.constraintTips)
                        } else {
                            isAnim = true
                            val title = getString(R.string.切换节点)
                            val content = getString(R.string.切换节点回到页面)
                            addNotification(title, content)
                        }
                    } else {
                        isAnimCount += 1
                    }
                } else {
                    isAnim = false
                    isAnimCount = 0
                }
            }

            override fun onFinish() {

            }
        }.start()
    }
    private fun networkTipsAnim(tips: Layer){
        // The tip is shown only when it is hidden and no TextTipsDialog is resumed, so it never
        // stacks over that dialog.
        if (isAnimCount > 5 && !tips.isVisible && (textTipsDialog == null || !textTipsDialog!!.isResumed)) {
            isAnim = true
            tips.isVisible = true
            binding!!.ivClose.setOnClickListener {
                // Closing is ignored during editing so the tip and its counters stay as they are.
                if (isEditing) return@setOnClickListener
                tips.isVisible = false
                isAnim = false
                isAnimCount = 0
            }
        }
    }
    private fun startQuotaDownTimer() {
        releaseQuotaDownTimer()
        MyTimer.startTimer(this, 5000L) {
            isValQuotaTime = false
            // perMinute runs on the first tick and then every 60000 ms of quota: quotaTime
            // advances 5000 ms a tick, so every 12th tick.
            if (quotaTime % (1000 * 60) == 0L || quotaTime == 0L) {
               microSoftTranslation?.perMinute()
            }
            quotaTime += 5000L
            Log.d(
                "TranslateAPI",
                "开始计时 剩下时间==${totalTime - quotaTime}::$totalTime;;$quotaTime;;isPause==$isPause"
            )
            // Translation stops once fewer than 5 seconds of quota remain; in the foreground the
            // balance dialog is shown, otherwise an ArrearsEvent is posted.
            if (totalTime - quotaTime < 5 * 1000) {
                stopTranslate()
                if (!isPause) {
                    handleInsufficientBalance()
                }else{
                    EventBus.getDefault().post(ArrearsEvent())
                }
            }
        }
    }

    private var isAnim = false
    private var isAnimCount = 0
    private var invalidTimer = false
    private var invalidDownTimer: CountDownTimer? = null
    private fun startInvalidDownTimer() {
        releaseInvalidDownTimer()
        Log.d("长时间不翻译", "开始校验3分钟")
        // Ticks every 10 seconds for practically unlimited time, checking the last ASR timestamp
        // saved in MMKV.
        invalidDownTimer = object : CountDownTimer(System.currentTimeMillis(), 10 * 1000) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // If no AsrTimeBean is stored, the !! throws and the catch below skips this
                    // tick.
                    val asrTimeBean =
                        MMKVPreferencesUtils.getParcelable(MMKVConstant.SAVE_ASR, AsrTimeBean::class.java)!!
                    Log.d(
                        "长时间不翻译",
                        "hasCaptured==$hasCaptured;bean==${GsonTools().toJson(asrTimeBean)};;${System.currentTimeMillis() - asrTimeBean.time}"
                    )
                    // Fires after 3 minutes without recognition; invalidTimer makes it fire only
                    // once until releaseInvalidDownTimer clears it.
                    if (hasCaptured && System.currentTimeMillis() - asrTimeBean.time >= 1000 * 60 * 3//3分钟无对话
                        && !invalidTimer
                    ) {
                        Log.d("长时间不翻译", "isPause==$isPause;isCrossApp==$isCrossApp")
                        invalidTimer = true
                        if (!isPause) {//在当前页面
                            if (normalModel) {
                                showNoResponseDialog()
                            } else {
                                // Outside normalModel, translation stops with false and the
                                // follow-up runs in a coroutine on lifecycleScope.
                                stopTranslate(false)
                                lifecycleScope.launch(
                                    block = CaptureTranslateActivityStartInvalidDownTimerOnTickClosure1x1(this@CaptureTranslateActivity)
                                )
                            }
                        } else {//不在当前页面
                            Log.d("长时间不翻译", "BBB")
                            if (normalModel) {
                                stopTranslate()
                                // The -4 value tells floating-window listeners that translation
                                // was paused for no response.
                                EventBus.getDefault().post(FloatServiceTimeEvent(-4L))
                                val title = getString(R.string.暂停翻译)
                                val content = getString(R.string.识别无响应)
                                addNotification(title, content)
                            } else {
                                stopTranslate(false)
                                lifecycleScope.launch(
                                    block = CaptureTranslateActivityStartInvalidDownTimerOnTickClosure1x2(this@CaptureTranslateActivity)
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFinish() {

            }
        }.start()
    }
    private fun addNotification(title: String,content:String) {
        createNotificationChannelA(title)
        // The channel id equals the title, so each distinct title creates its own channel.
        val builder = NotificationCompat.Builder(this, title)
            .setSmallIcon(R.drawable.icon)
            .setContentTitle(title)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
        val notificationManager = NotificationManagerCompat.from(this)

        // Without POST_NOTIFICATIONS permission the notification is silently dropped.
        if (ActivityCompat.checkSelfPermission(
                this,
                android.Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The node-switch notice uses a fixed id of its own, so repeats replace each other; all
        // other titles share 16667.
        val notificationId = if (TextUtils.equals(title,getString(R.string.切换节点))){
            16666
        }else{
            16667
        }
        notificationManager.notify(notificationId, builder.build())
    }
    private fun createNotificationChannelA(descriptionText: String) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = resources.getString(R.string.appName)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(descriptionText, name, importance).apply {
                description = descriptionText
            }
            // Register the channel with the system.
            val notificationManager: NotificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    private fun releaseCountDownTimer() {
        isAnimCount = 0
        countDownTimer?.cancel()
        countDownTimer = null

    }

    private fun releaseQuotaDownTimer() {
        isValQuotaTime = false
        quotaTime = 0
        MyTimer.stopTimer()
    }

    private fun releaseInvalidDownTimer() {
        invalidTimer = false
        invalidDownTimer?.cancel()
        invalidDownTimer = null
        // Storing the current time resets the silence window, so a fresh check never sees an old
        // timestamp and stops at once.
        MMKVPreferencesUtils.putParcelable(MMKVConstant.SAVE_ASR, AsrTimeBean(System.currentTimeMillis(),true))
    }


    private var isClickShare = false
    override fun finish() {
        // For capture type 56 finish is ignored; the live flow leaves through finishLive from the
        // back key.
        if (captureType == "56"){
            return
        }
        EventBus.getDefault().post(FinishCaptureEvent())
        super.finish()
    }


    /**
     * 上次退出翻译时间
     */
    private var exitTranslateTime = 0L
    private var textTipsDialog: TextTipsDialog? = null

    override fun onResume() {
        super.onResume()
        isPause = false
        isClickShare = false
        dataBottoming()
        destroyServer()
        // After returning to the page, a warning raised while paused is shown after 800 ms;
        // isAnimCount is set to 6 to pass the more-than-five check in networkTipsAnim.
        if (isAnim){
            lifecycleScope.launch {
                delay(800)
                isAnimCount = 6
                networkTipsAnim(binding!!.constraintTips)
            }
        }
        vm.getHotWordList()
        if (captureType == "56" && liveBean != null) {
            vm.isExistLive(liveBean!!.liveId)
        }
        if (SystemUtil.isPad(this)) {
            upDataIvHeadsetUi()
            binding!!.ivBack.setImageResource(R.drawable.icon_top_back_ipad)
            binding!!.ivEdit.setImageResource(R.drawable.ic_capture_edit_ipad)
            binding!!.ivLabel.setImageResource(R.drawable.ic_capture_label_ipad)
            binding!!.ivComment.setImageResource(R.drawable.ic_capture_comment_ipad)
            binding!!.ivCamera.setImageResource(R.drawable.ic_capture_camera_ipad)
            binding!!.ivFloatTag.setImageResource(R.drawable.ic_capture_float_ipad)
            binding!!.elapsedTime.setTextSize(17f)
            binding!!.tvTitle.setTextSize(23f)
            languageBinding.tvFrom.setTextSize(20f)
            languageBinding.tvTo.setTextSize(20f)
            languageBinding.ivSwitch.setImageResource(R.drawable.icon_switch_ipad)
            val layoutParams = binding!!.ivFloatTag.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.rightMargin = resources.getDimensionPixelSize(R.dimen.dp_200)
            binding!!.ivFloatTag.layoutParams = layoutParams
        }
    }
    private fun isCanDraw(): Boolean {
        return PermissionUtil.getInstance().isCanDrawOverlays(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            // Back is consumed during editing so an edit is not lost by leaving.
            if (isEditing) return true
            if (captureType == "56") {
                finishLive()
            }else{
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        dataBottoming()
    }

    var captureType: String? = null
    private var isPause = false
    private var quotaTime = 0L//配额已使用时间
    private var totalTime = 0L//配额总时间
    /**
     * Null until set; the tick handler dereferences it with !!.
     */
    private var currentTime: Long? = null//每秒累加1000毫秒
    private var isValQuotaTime = false
    private var countDownTimer: CountDownTimer? = null
    private var groupId: String? = null
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    private var normalModel = false

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        // Back key-up also calls finish, even after onKeyDown handled the key-down.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            finish()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }
}
