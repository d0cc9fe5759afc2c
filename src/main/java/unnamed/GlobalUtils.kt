/*
 * Top-level helpers reach the application singleton to resolve strings and show toasts, collect a
 * flow against a timeout, and show message dialogs on a BaseActivity. The Google Play services
 * check keeps its fallback dialog in a file-level variable, so repeated calls replace that dialog
 * and a later successful check dismisses it. A reflective lookup reports whether the Wi-Fi hotspot
 * is on and returns false on any failure.
 */
package unnamed

import android.net.wifi.WifiManager
import android.util.Log
import androidx.annotation.StringRes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.dialogs.MsgDialog
import com.mirevel.baiguotong.modules.base.BaseActivity
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import java.lang.reflect.Method

fun getString(@StringRes resId:Int): String {
        return BaiGuoTongApplication.getInstance().getString(resId)
}

fun showLongToast(message: CharSequence) {
        ToastUtil.showLong(BaiGuoTongApplication.getInstance(), message)
}

fun showLongToast(@StringRes resId: Int){
        ToastUtil.showLong(BaiGuoTongApplication.getInstance(), resId)
}

fun showShortToast(message: CharSequence){
        ToastUtil.showShort(BaiGuoTongApplication.getInstance(), message)
}

fun showShortToast(@StringRes resId: Int){
        ToastUtil.showShort(BaiGuoTongApplication.getInstance(), resId)
}

// Returns true when no action finished before the timeout, false otherwise
suspend fun <T> Flow<T>.collectLatestTimeOut(timeMillis: Long = 0, action: suspend (T) -> Unit): Boolean {
        // Starts true and flips to false only after an action runs to completion; collectLatest
        // cancels a running action when a newer value arrives, so a cancelled action does not
        // count. With the default timeMillis of 0, withTimeoutOrNull returns null at once without
        // collecting, so the result is true.
        var result = true
        withTimeoutOrNull(timeMillis) {
                collectLatest {
                        action.invoke(it)
                        result = false
                }
        }
        return result
}

fun BaseActivity.showMsg(str:String){
        MsgDialog(this).run {
                this.setMsg(str)
                this.show()
        }
}

/**
 * Shared across calls of isSupportGoogle so that a new fallback dialog first dismisses the old
 * one, and success closes any dialog still open.
 */
private var checkGoogleDialog: MsgDialog? = null

fun BaseActivity.isSupportGoogle(): Boolean{
        val code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        if (code == ConnectionResult.SUCCESS) {
                checkGoogleDialog?.dismiss()
                return true
        }
        val resolvableError = GoogleApiAvailability.getInstance().isUserResolvableError(code)
        Log.d("isSupportGoogle", "code:${code},resolvableError:${resolvableError}")
        // A problem the user cannot resolve gets a plain dialog whose right button closes the
        // activity.
        if (!resolvableError) {
                MsgDialog(this).run {
                        this.setMsg(this@isSupportGoogle.getString(R.string.不支持google服务))
                        this.rightBtn.setOnClickListener {
                                this.dismiss()
                                finish()
                        }
                        this.show()
                }
                return false
        }
        // getErrorDialog can return null; the system dialog is made non-cancelable so the user
        // cannot dismiss it without acting.
        val dialog = GoogleApiAvailability.getInstance().getErrorDialog(this, code, 0xc8)
        dialog?.run {
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
        }
        // Fallback when no system dialog exists: cancel finishes the activity, and the right
        // button asks Play services to fix itself, dismissing the dialog only if that task
        // succeeds.
        if (dialog == null) {
                checkGoogleDialog?.dismiss()
                checkGoogleDialog = MsgDialog(this).apply {
                        unCancelable()
                        setMsg(this@isSupportGoogle.getString(R.string.不支持google服务))
                        visibleCancelBtn()
                        rightBtn.setText(R.string.try_to_fix_it)
                        cancelBtn.setOnClickListener {
                                checkGoogleDialog?.dismiss()
                                finish()
                        }
                        rightBtn.setOnClickListener {
                                GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this@isSupportGoogle).addOnCompleteListener {
                                        if (it.isSuccessful) {
                                                checkGoogleDialog?.dismiss()
                                        }
                                }
                        }
                }
                checkGoogleDialog?.show()
        }
        // False is returned whenever services are not available yet, even while a fix is offered,
        // so callers have to check again later.
        return false
}

/**
 * includeP true gives "10%", false gives "10".
 */
fun getVipGiftPercentStr(includeP: Boolean = true) = "10${if(includeP)"%" else ""}"


// Uses the hidden WifiManager.isWifiApEnabled via reflection
fun isHotspotEnabled(wifiManager: WifiManager): Boolean {
        return try {
                // Any failure here, such as a missing method, denied access or a non-Boolean
                // result, is caught below and reported as false.
                val method: Method = wifiManager.javaClass.getDeclaredMethod("isWifiApEnabled")
                method.isAccessible = true
                val res = method.invoke(wifiManager) as Boolean
                Log.d("isHotspotEnabled", "hotspotEnabled:${res}")
                res
        } catch (e: Exception) {
                e.printStackTrace()
                false
        }
}
