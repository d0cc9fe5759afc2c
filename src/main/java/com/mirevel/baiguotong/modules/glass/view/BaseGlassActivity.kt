/*
 * Base activity for glass screens that binds to BleService, lets the service show or hide this
 * screen's loading dialog, and subscribes to EventBus for settings and message events. The service
 * reference arrives asynchronously through serviceConnection and is cleared on disconnect, so
 * callers must handle null. changeFontSize opens a dialog that previews a size against the colors
 * and size stored per service, accepts 10 to 72, then posts, stores and reports the size. A
 * recharge prompt leads to the pay screen, and the lifecycle overrides keep BleService.inBle and
 * the EventBus registration in step with this screen.
 */
package com.mirevel.baiguotong.modules.glass.view

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.modules.base.BaseVMActivity
import com.mirevel.baiguotong.modules.base.BaseViewModel
import com.mirevel.baiguotong.modules.glass.control.ActivityRouter
import com.mirevel.baiguotong.modules.glass.control.ServiceControl
import com.mirevel.baiguotong.modules.glass.control.SystemSetting
import com.mirevel.baiguotong.modules.glass.model.MsgResp
import com.mirevel.baiguotong.modules.glass.service.BleService
import com.mirevel.baiguotong.modules.pay.ui.PayActivity
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseGlassActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    /**
     * Null until onServiceConnected delivers the binder, which happens asynchronously after
     * bindService, and null again after a disconnect.
     */
    internal var bleService: BleService? = null
    private var editPPW : InputConfirmPopupView? = null

    /**
     * Kept as one lambda instance so removeLoadingDialog receives the same object that
     * addLoadingDialog registered, since lambdas compare by identity. runOnUiThread lets the
     * service call it from any thread.
     */
    private val toggleLoading: (Boolean) -> Unit = { isShow ->
        this@BaseGlassActivity.runOnUiThread {
            if (isShow) {
                showLoading()
            } else {
                hideLoading()
            }
        }
    }

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        // Casts to BleService.LocalBinder, which throws ClassCastException for any other binder,
        // then registers toggleLoading with the returned service.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            //得到BleService实例
            val binder = service as BleService.LocalBinder
            bleService = binder.getService()
            bleService?.addLoadingDialog(toggleLoading)
        }

        // Android calls this only when the connection is lost, not on unbindService, which is why
        // onDestroy removes the callback itself.
        override fun onServiceDisconnected(name: ComponentName) {
            bleService?.removeLoadingDialog(toggleLoading)
            bleService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws when the same subscriber registers twice, so registration is skipped if
        // it already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Keeps the screen on and lets this activity show over the lock screen and wake the
        // display.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        )
        //绑定服务
        bindService(Intent(this, BleService::class.java), serviceConnection, BIND_AUTO_CREATE)

        getWaitPPW()
    }

    fun changeFontSize(service: LxService = mLxService, onFontSizeResult : (fontSize: String) -> Unit){
        // Closes any popup from an earlier call so only one is open at a time.
        editPPW?.dismiss()
        // autoDismiss(false) keeps the popup open after confirm, so invalid input leaves it up and
        // each branch has to dismiss it explicitly.
        editPPW = XPopup.Builder(this@BaseGlassActivity).autoDismiss(false).autoOpenSoftInput(true)
            .isDestroyOnDismiss(true).asInputConfirm(
                getString(R.string.字体大小),
                getString(R.string.预览),
                "",
                getString(R.string.字体大小提示),
                { text ->
                    when {
                        text.isNullOrEmpty() -> {
                            showError(getString(R.string.内容不能为空))
                        }
                        else -> {
                            // Non-numeric text becomes -1 and fails the range check: "abc" or "8"
                            // shows the hint and keeps the popup open, while "36" is applied.
                            val fontSize = text.toIntOrNull() ?: -1
                            if (fontSize in 10..72) {
                                // Filled with the entered text, the constant "3" and the service
                                // id, then posted on EventBus.
                                val control = ServiceControl()
                                control.a = text
                                control.i = "3"
                                control.s = service.id().toString()
                                EventBus.getDefault().post(control)
                                // Saved under fontSize_<service id>, the same key that the preview
                                // below reads its starting size from.
                                SPUtil.put("fontSize_${service.id()}", text)
                                onFontSizeResult.invoke(text)
                                hideSoftKeyboard(editPPW?.editText)
                                editPPW?.dismiss()
                            } else {
                                showError(getString(R.string.字体大小提示))
                            }
                        }
                    }
                },
                {
                    //取消时掉调用
                    hideSoftKeyboard(editPPW?.editText)
                    editPPW?.dismiss()
                }, R.layout.ppw_edit_fontsize
            ).show() as InputConfirmPopupView
        editPPW?.editText?.maxEms = 2

        // Runs later on the UI thread, after show() returns, and styles the preview from the
        // values saved for this service id.
        editPPW?.contentTextView?.post {
            //读取之前保存在本地的背景颜色，没有设置成默认的黑色
            val bgColor: String? = SPUtil?.get("bgColor_${service.id()}", "#000000")
            // Color.parseColor throws IllegalArgumentException if the stored string is malformed.
            editPPW?.contentTextView?.setBackgroundColor(Color.parseColor(bgColor!!))
            //读取之前保存在本地的字体颜色；没有设置成默认的白色
            val fontColor: String? = SPUtil?.get("fontColor_${service.id()}", "#FFFFFFFF")
            editPPW?.contentTextView?.setTextColor(Color.parseColor(fontColor!!))
            //读取之前保存在本地的字体大小；没有设置成默认的36
            val fontSize: String? = SPUtil?.get("fontSize_${service.id()}", "36")
            // setTextSize(float) takes sp units, so the default "36" means 36sp.
            editPPW?.contentTextView?.setTextSize(fontSize!!.toFloat())


            editPPW?.editText?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Skips single characters because no one-digit number reaches 10: "5" is
                    // ignored rather than flagged, "50" resizes the preview, and "99" shows a
                    // short error.
                    if (s != null && s.isNotEmpty() && s.length > 1) {
                        val fontSize = s.toString().toIntOrNull() ?: -1
                        if (fontSize in 10..72) {
                            editPPW?.contentTextView?.textSize = fontSize.toFloat()
                        } else {
                            showErrorShort(getString(R.string.字体大小提示))
                        }
                    }
                }
            })
        }
    }

    /**
     * Confirm prompt anchored at the title view; confirming calls recharge(), and cancelling does
     * nothing.
     */
    fun showRechargePPW(){
        val text = getString(R.string.余额不足请先充值)
        XPopup.Builder(this@BaseGlassActivity).atView(getTvTitle()).watchView(getTvTitle())
            .asConfirm(getString(R.string.温馨提示), text, getString(R.string.取消), getString(R.string.立即充值), {
                recharge()
            }, {}, false).show()
    }
    private fun recharge() {
        // commit() writes synchronously, so the PAYPAL_DATA entry is gone before the pay screen
        // starts.
        sharePre.remove("PAYPAL_DATA").commit()
        // Opens the pay screen with type NONE, empty amount, plan and meal values, and PAY_CHAT as
        // the pay type.
        val intent: Intent = Intent(this@BaseGlassActivity, PayActivity::class.java)
            .putExtra("type", LxService.NONE).putExtra("Amount", "")
            .putExtra("PlanName", "").putExtra("planGoodsName", getString(R.string.点数充值).toString())
            .putExtra("PLAN_MEAL", "").putExtra("PAY_TYPE", PayType.PAY_CHAT)
        startActivity(intent)
        overridePendingTransition(R.anim.in_activity_anim, R.anim.out_activity_anim)
    }

    protected fun getBleService(): BleService? {
        return bleService
    }

    protected fun setBleService(bleService: BleService?) {
        this.bleService = bleService
    }

    override fun onResume() {
        super.onResume()
        // This static flag is true only while a glass screen is resumed. When moving from one
        // glass screen to another, the new screen's onResume follows the old one's onPause, so the
        // flag ends up true.
        BleService.inBle = true
    }

    override fun onPause() {
        super.onPause()
        BleService.inBle = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed before unbinding because unbindService does not trigger onServiceDisconnected.
        bleService?.removeLoadingDialog(toggleLoading)
        unbindService(serviceConnection)
    }

    override fun finish() {
        super.finish()
        // Runs only when finish() is called; after this, the screen receives no more EventBus
        // events.
        EventBus.getDefault().unregister(this)
        EventBus.getDefault().post(ActivityRouter("0"))
    }

    //以下是系统设置页常用信息集成，无需全部处理，可根据需求选择处理
    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onSystemSetting(setting: SystemSetting) {}

    @Subscribe
    fun onMsgRespStart(resp: MsgResp) {
        // Only codes 1215 and 1216 are handled. Each shows its own toast, then both open
        // GlassActivity; other codes are ignored.
        if (resp.i == 1215 || resp.i == 1216) {
            // @Subscribe defaults to the poster's thread, so the toast and startActivity are moved
            // to the main thread. lifecycleScope drops the work if this screen is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                if(resp.i == 1215){
                    ToastUtil.showLong(BaiGuoTongApplication.getInstance(), R.string.眼镜正在切换语言)
                }else{
                    ToastUtil.showLong(BaiGuoTongApplication.getInstance(), R.string.断开连接)
                }
                val intent = Intent(BaiGuoTongApplication.getInstance(), GlassActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
