/*
 * Coordinates runtime permission requests from a FragmentActivity: a missing permission is either
 * explained in a confirm popup first or requested straight from the system, and the caller's
 * callback receives whether it ended up granted. The object keeps one current activity and one
 * popup across calls. bindAct must run before anything that reads mAct, since the popup and
 * request paths dereference it with !!. When KVManage rules out another system prompt, the user is
 * sent to the settings page and a lifecycle observer reports the result on the next resume, gated
 * by isSkipSetPage.
 */
package com.mirevel.baiguotong.common_utils.pex

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.api.Api
import com.mirevel.baiguotong.api.ApiException
import com.mirevel.baiguotong.app.App
import com.mirevel.baiguotong.common_utils.kpt_until.KVManage
import com.mirevel.baiguotong.core.extension.toRequestBody
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.utils.PermissionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PermissionRepo : LifecycleObserver {
    /**
     * Raised after jumping to settings; the first resume observer that sees it clears it, so one
     * return from settings produces one report.
     */
    var isSkipSetPage = false

    /**
     * Activity that all popups and requests use; bindAct's observer clears it on that activity's
     * ON_DESTROY, but only if no other activity has replaced it.
     */
    var mAct: FragmentActivity? = null
    var pexPopup: BasePopupView? = null
    /**
     * Shared across calls: the last request sets it, and addBurialPoints reads it after the
     * settings round trip, so a request made in between changes whether a grant is reported.
     */
    var isListStore = false
    fun requestPexJava(
        context: FragmentActivity,
        permissionType: PermissionType,
        tipsContent: String? = null,
        cancelText: String? = null,
        sureStr: String? = null,
        isAddNoticePex: Boolean = false,
        repResult: (Boolean) -> Unit = PermissionRepoRequestPexJavaClosure,
    ) {
        bindAct(context)
        // Unlike requestPex, this path always shows the explanatory popup before any system
        // prompt, and its cancel button is always shown.
        isListStore = true
        if (!PermissionUtils.checkPex(context, isAddNoticePex, permissionType)) {
            showPexPopup(permissionType, tipsContent, cancelText, sureStr, isHideCancel = false,isAddNoticePex,repResult)
        } else {
            repResult.invoke(true)
        }
    }
    /**
     * 请求权限
     * @param context
     * @param permissionType
     * @param tipsContent 弹窗内容
     * @param cancelText  弹窗取消按钮文本
     * @param sureStr     弹窗确定按钮文本
     * @param isHideCancel   是否隐藏取消按钮
     * @param isAddNoticePex  权限列表是否添加了通知权限
     * @param repResult       是否被赋予权限的结果
     */
    fun requestPex(
        context: FragmentActivity,
        permissionType: PermissionType,
        tipsContent: String? = null,
        cancelText: String? = null,
        sureStr: String? = null,
        isHideCancel: Boolean = false,
        isListStore: Boolean = true,
        isAddNoticePex: Boolean = false,
        repResult: (Boolean) -> Unit = PermissionRepoRequestPexClosure,
    ) {
        bindAct(context)
        // Stored on the object rather than used only locally, because addBurialPoints reads it
        // later.
        this.isListStore = isListStore
        if (!PermissionUtils.checkPex(context, isAddNoticePex, permissionType)) {
            if (this.isListStore) {
                showPexPopup(permissionType, tipsContent, cancelText, sureStr, isHideCancel,isAddNoticePex,repResult)
            } else {
                // With the popup skipped, a missing permission goes straight to the system prompt.
                systemPexDialog(permissionType,isAddNoticePex,repResult)
            }
        } else {
            repResult.invoke(true)
        }
    }

    /**
     * 检查权限是否被赋予
     */
    fun checkPex(
        context: FragmentActivity,
        permissionType: PermissionType,
        isAddNoticePex: Boolean = false,
        repResult: (Boolean) -> Unit = {}
    ){
        // Reports the current state only; it never prompts and never binds the activity.
        repResult.invoke(PermissionUtils.checkPex(context, isAddNoticePex, permissionType))
    }

    private fun bindAct(context: FragmentActivity) {
        // Same activity again: its destroy observer is already registered, so returning here
        // avoids stacking a second one.
        if (mAct === context) return
        mAct = context
        context.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    // A later call may have bound another activity. For example, A binds, then B
                    // binds, then A is destroyed: mAct stays B and B's popup is kept.
                    if (mAct === context) {
                        mAct = null
                        pexPopup = null
                    }
                }
            }
        })
    }

    /**
     * 显示权限申请
     * @param tipsContent 弹窗内容
     * @param cancelStr 弹窗取消按钮文本
     * @param sureStr 弹窗确定按钮文本
     * @param isHideCancel 是否隐藏取消按钮
     * @param isAddNoticePex 权限列表是否添加了通知权限
     * @param repResult 是否赋予权限
     */
    private fun showPexPopup(
        permissionType: PermissionType,
        tipsContent: String? = null,
        cancelStr: String? = null,
        sureStr: String? = null,
        isHideCancel: Boolean = false,
        isAddNoticePex: Boolean = false,
        repResult: (Boolean) -> Unit = PermissionRepoShowPexPopupClosure
    ) {
        // Only one popup at a time: a pending one is dismissed before the new one replaces it in
        // pexPopup.
        pexPopup?.smartDismiss()
        pexPopup = XPopup.Builder(mAct).asConfirm(
            mAct!!.getString(R.string.申请权限标题提示),
            tipsContent,
            cancelStr,
            sureStr,
            {
                // KVManage decides whether a system prompt is still allowed for this type;
                // recording the time and key here lets that answer change for later requests.
                if (KVManage.isSatisfySystemPex(permissionType)) {
                    KVManage.savePexTimeAndKey(permissionType)
                    systemPexDialog(permissionType,isAddNoticePex,repResult)
                } else {
                    // The resume observer is registered before leaving for settings, and
                    // isSkipSetPage is raised only after the jump. If the observer is added at
                    // once to a resumed activity, the ON_RESUME it catches up on finds the flag
                    // false and is ignored.
                    addActObserver(permissionType,isAddNoticePex,repResult)
                    PermissionUtil.getInstance().jumpPermissionPage(mAct)
                    isSkipSetPage = true
                }
            }, {
                // Cancel reports false without any system prompt.
                repResult(false)
            }, isHideCancel
        ).show()
    }

    private fun systemPexDialog(
        permissionType: PermissionType,
        isAddNoticePex: Boolean = false,
        repResult: (Boolean) -> Unit = PermissionRepoSystemPexDialogClosure
    ) {
        // Rechecked here because this is reached both directly and later, from the popup's confirm
        // button.
        if (!PermissionUtils.checkPex(mAct!!, isAddNoticePex, permissionType)) {
            PermissionUtils.requestPex(mAct!!, isAddNoticePex, permissionType,
                PermissionRepoSystemPexDialogResultClosure(permissionType, repResult))
        } else {
            repResult(true)
        }
    }

    private fun addActObserver(
        permissionType: PermissionType,
        isAddNoticePex: Boolean = false,
        repResult: (Boolean) -> Unit = {}
    ) {
        // Runs on the activity's lifecycleScope, so nothing is registered when mAct is null or its
        // scope is already cancelled.
        mAct?.lifecycleScope?.launch {
            // Each jump to settings adds one observer to this activity; it removes itself once it
            // has reported or the activity is destroyed.
            mAct?.lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> {
                            if (isSkipSetPage) {
                                isSkipSetPage = false
                                source.lifecycle.removeObserver(this)
                                // Read afresh after the user returns, so the callback reflects
                                // whatever was changed in settings.
                                val checkPex =
                                    PermissionUtils.checkPex(mAct!!, isAddNoticePex, permissionType)
                                // Only a grant is reported; addBurialPoints further filters by
                                // type and isListStore.
                                if (checkPex) addBurialPoints(permissionType)
                                repResult.invoke(checkPex)
                            }
                        }

                        Lifecycle.Event.ON_DESTROY -> {
                            // Destroyed before returning: the flag is dropped so no later observer
                            // reports on this jump, and this callback is never invoked.
                            isSkipSetPage = false
                            source.lifecycle.removeObserver(this)
                        }

                        else -> {}
                    }
                }
            })
        }
    }

    fun addBurialPoints(permissionType: PermissionType) {
        // Only these two permission types, and only when the last request used the popup mode, are
        // reported.
        if (isListStore && (permissionType == PermissionType.NEAR_DEVICE || permissionType == PermissionType.BLUETOOTH_LOCAL)) {
            App.doActionInIO {
                try {
                    val body = HashMap<String, Any>()
                    // toLong throws if uid is not numeric; the outer catch absorbs that and
                    // nothing is sent.
                    body["uid"] = MQTTHelper.uid.toLong()
                    body["type"] = "10"
                    body["name"] = ""
                    withContext(Dispatchers.IO) {
                        val result = try {
                            Api.get().setOwnInfo(body.toRequestBody())
                        } catch (e: Throwable) {
                            Log.d("ApiCaller", e.message.toString())
                            // A failed call yields an error response built from the exception and
                            // leaves withContext directly, skipping the auth check below.
                            return@withContext ApiException.build(e).toResponse()
                        }
                        // 鉴权失效时取消当前协程
                        if (result.code.isEmpty() || result.code.toInt() == 401) {
                            Log.e("ApiCaller", "request auth invalid")
                            cancel()
                        }
                        // Becomes the value of withContext, which the enclosing code discards.
                        result
                    }
                } catch (e: Throwable) {
                    // Every failure in building or sending the report, including a non-numeric
                    // code in toInt, ends here and is only printed.
                    e.printStackTrace()
                }
            }
        }

    }
}
