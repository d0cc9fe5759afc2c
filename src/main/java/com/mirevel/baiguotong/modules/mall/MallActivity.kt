/*
 * Hosts a shop web page in a WebView and connects it to native features: payments, photo capture
 * and selection, image saving and sharing, link sharing, support chat and calls. Callers start it
 * through the companion `startPage*` helpers, whose extras `getIntentData` copies into fields.
 * `loadWebUrl` builds the start URL from those fields and the current user. When loading reaches
 * 100%, `callbackJavascript` uses `enterType` to call one entry function in the page. The page
 * calls back through `WebAppInterface` ("JSBridge"), which stores the name of the page function to
 * answer in the shared `callbackFunctionName`; later results from activity launchers, view-model
 * LiveData and EventBus pay events are sent to whichever name was stored last.
 */
package com.mirevel.baiguotong.modules.mall

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.scwang.smart.refresh.layout.util.SmartUtil
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.ActivityMallBinding
import com.mirevel.baiguotong.dialogs.CopyLinkSuccessPopWindow
import com.mirevel.baiguotong.modules.base.BaseVMActivity
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.data.event.PayResultEvent
import com.mirevel.baiguotong.modules.im.adapter.SupportChatAdapter
import com.mirevel.baiguotong.modules.im.data.FriendListData
import com.mirevel.baiguotong.modules.im.db.SupportData
import com.mirevel.baiguotong.modules.im.ui.activity.SupportChatActivity
import com.mirevel.baiguotong.modules.interpreter_reservation.InterpreterOrderBean
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.me.bean.SourceType
import com.mirevel.baiguotong.modules.ocr.OcrTranslateActivity
import com.mirevel.baiguotong.modules.pay.bean.PayOrder
import com.mirevel.baiguotong.modules.pay.ui.MyAccountPayActivity
import com.mirevel.baiguotong.modules.pay.ui.PayActivity
import com.mirevel.baiguotong.modules.pay.ui.PlanBalanceActivity
import com.mirevel.baiguotong.modules.pay.util.PayType
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Base64Utils
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.utils.UserUtils
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * One activity serves both the mall page and the appointment page (`typeWeb` 1); the view model is
 * created by `viewModels()` and handed to the base class through `createViewModel`.
 */
class MallActivity : BaseVMActivity<ActivityMallBinding, MallViewModel>() {
    val vm: MallViewModel by viewModels()
    var url = ""
    /**
     * Holds either a full "javascript:fn(...)" string or a bare page function name, depending on
     * which bridge call set it last; each reader adds only what it needs, so a new writer must
     * match the format its readers expect.
     */
    var callbackFunctionName: String = ""//响应回调方法
    /**
     * Order id from the last `payOrder` call, sent back to the page as "id" in `onPayResultEvent`.
     */
    var playOradId: String = ""
    private var addressId: String? = ""
    private var areaCode: String? = ""
    private var orderNo: String? = ""
    private var goodsId: String? = ""
    /**
     * Selects which entry callback `callbackJavascript` runs: 1 goods detail, 2 address update, 3
     * order detail, 4 logistics form, 5 interpreter-order payment; 0 means nothing is pending.
     */
    var enterType: Int = 0
    private var isCopyHome = false
    private var countryCode = ""
    private var targetId = ""
    private var isDistributorHomeJump: Boolean? = false
    /**
     * Read with a default of true in `getIntentData`, so `targetId` is Base64-encoded unless a
     * caller passes false explicitly.
     */
    private var isNeedBaseTargetId: Boolean? = false

    /**
     * 拍照拿到的图片路径
     */
    private val takePictureResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The camera writes to the file whose path was saved before launch, so the result
            // Intent is not read here; a cancelled capture or a missing file uploads nothing.
            if (it.resultCode == RESULT_OK && FileConvertUntil.isExistsFile(takePicturePath)) {
                uploadFile(takePicturePath)
            }
        }
    /**
     * Set by `addCameraPex` just before `takePictureResult` is launched; only the pre-Android-Q
     * camera path uses it.
     */
    private var takePicturePath: String = ""
    /**
     * Page depth reported by the page through `isHome`; -1 until the page reports one, which sends
     * the back key to the `canGoBack` branch.
     */
    private var pageLevel = -1
    /**
     * When false, the back key is forwarded to the page instead of being handled natively;
     * `onReceivedError` sets it back to true so a failed page can still be left.
     */
    private var canFinish = true

    companion object {
        /**
         * Opens goods detail (`enterType` 1), with optional country, target and distributor
         * extras; these also decide which URL shape `loadWebUrl` builds.
         */
        fun startPage(
            context: Context,
            goodsId: String?,
            isCopyHome: Boolean? = false,
            countryCode: String? = "",
            targetId: String? = "",
            isDistributorHomeJump: Boolean? = false,
            isNeedBaseTargetId: Boolean? = true
        ) {
            val intent = Intent(context, MallActivity::class.java).apply {
                putExtra("goodsId", goodsId)
                putExtra("enterType", 1)
                putExtra("isCopyHome", isCopyHome)
                putExtra("countryCode", countryCode)
                putExtra("targetId", targetId)
                putExtra("isDistributorHomeJump", isDistributorHomeJump)
                putExtra("isNeedBaseTargetId", isNeedBaseTargetId)
            }
            context.startActivity(intent)
        }

        /**
         * Shorter goods-detail entry; it leaves out `isNeedBaseTargetId`, which then defaults to
         * true when read back.
         */
        fun startPage(context: Context, goodsId: String?, isCopyHome: Boolean? = false) {
            val intent = Intent(context, MallActivity::class.java).apply {
                putExtra("goodsId", goodsId)
                putExtra("enterType", 1)
                putExtra("isCopyHome", isCopyHome)
            }
            context.startActivity(intent)
        }


        /**
         * Opens the page in address-update mode (`enterType` 2); the three values are passed back
         * to the page unchanged in `enterMallAddressCallback`.
         */
        fun startPage2(
            context: Context, addressId: String?, areaCode: String?, orderNo: String?
        ) {
            Log.d(
                "web交互数据", "addressId==" + addressId + ";;areaCode==" + areaCode + ";;orderNo==" + orderNo
            )
            val intent = Intent(context, MallActivity::class.java)
            intent.apply {
                putExtra("addressId", addressId)
                putExtra("areaCode", areaCode)
                putExtra("orderNo", orderNo)
                putExtra("enterType", 2)
            }
            context.startActivity(intent)
        }


        /**
         * Opens a mall order detail (`enterType` 3) given only its order number.
         */
        fun startPage3(
            context: Context, orderNo: String?
        ) {
            val intent = Intent(context, MallActivity::class.java)
            intent.apply {
                putExtra("orderNo", orderNo)
                putExtra("enterType", 3)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the logistics form (`enterType` 4); the order number is sent to the page under the
         * key "recordId".
         */
        fun startPage4(
            context: Context, orderNo: String?, goodsId: String?
        ) {
            val intent = Intent(context, MallActivity::class.java)
            intent.apply {
                putExtra("orderNo", orderNo)
                putExtra("goodsId", goodsId)
                putExtra("enterType", 4)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the appointment page (`typeWeb` 1) in support mode for an interpreter order;
         * `isSupport` makes later failures and completed payments close the activity.
         */
        fun startPage5(
            context: Context, recordId: String?
        ) {
            val intent = Intent(context, MallActivity::class.java)
            intent.apply {
                putExtra("recordId", recordId)
                putExtra("enterType", 5)
                putExtra("typeWeb", 1)
                putExtra("isSupport", true)
            }
            context.startActivity(intent)
        }
    }


    /**
     * 1 selects the appointment base URL and the generic loading text; any other value uses the
     * mall URL and mall text.
     */
    var typeWeb = 0
    override fun createBinding(): ActivityMallBinding {
        hasLayoutTop = false
        return ActivityMallBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): MallViewModel {
        return vm
    }

    /**
     * The order matters: intent fields must be read before the progress text and `loadWebUrl` use
     * them, and the listeners must be installed before loading starts so the first progress event
     * can trigger `callbackJavascript`.
     */
    override fun init() {
        // Guarded because the base class or a re-run of `init` may already have registered this
        // instance, and registering twice throws in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        getIntentData(false, intent)
        typeWeb = intent.getIntExtra("typeWeb", 0)
        binding.tvProgress.text =
            if (typeWeb == 1) getString(R.string.loading) else getString(R.string.商品正在赶来中)
        initListener()
        initObserver()

        val webView = binding.webView
        setDefaultWebSettings(webView)
        loadWebUrl()
    }

    /**
     * Builds one of three URL shapes from `typeWeb`, `targetId` and `goodsId`, then loads it; the
     * result stays in `url`, which later serves for reloads and host checks.
     */
    private fun loadWebUrl() {
        // `Config.TYPE` 2 picks the development host for either page type; any other value picks
        // the production host.
        val baseUrl = when (typeWeb) {
            1 -> {
                if (Config.TYPE == 2) "https://dev.shop-host.example:8806" else "https://h5.shop-host.example"
            }

            else -> {
                if (Config.TYPE == 2) "https://dev.shop-host.example:8811" else "https://mall.shop-host.example"
            }
        }
        val user = UserUtils.getCurrent()
        // A blank display name falls back to the inherited `username`, which the later `!!`
        // assumes is non-null.
        val displayName = if (user.displayName.isNullOrEmpty()) {
            username
        } else {
            user.displayName
        }
        // The home URL without a "country" parameter is used when there is no target id, or when a
        // goods id is present even with a target; only a target id without a goods id reaches the
        // `else` branch, which also sends `countryCode`.
        url = if (targetId.isNullOrEmpty() || !goodsId.isNullOrEmpty()) {
            when (typeWeb) {
                1 -> {
                    // For the appointment page, all credentials are packed into one query string
                    // and Base64-encoded as a single "appointment" value, not one value per
                    // parameter.
                    val appointment =
                        "loginToken=${user.loginToken}&accessToken=${accessToken}&uid=${user.uid}&lan=${AppUtil.languageType}&phoneNumber=${user.mobile}"
                    Log.d("web交互数据", "参数：${user.uid};;${AppUtil.languageType};;${user.mobile}")
                    "$baseUrl/#/counAppointment?appointment=${base64(appointment)}"
                }

                // Appends to the base URL with '&' rather than opening a query with '?'.
                2 -> {
                    "$baseUrl&accessToken=${base64(accessToken)}&loginToken=${base64(user.loginToken)}"
                }

                else -> {
                    "$baseUrl/#home?accessToken=${base64(accessToken)}&loginToken=${base64(user.loginToken)}&uid=${
                        base64(
                            user.uid
                        )
                    }&username=${base64(displayName!!)}&avatar=${base64(user.avatar ?: "")}&lan=${
                        base64(
                            AppUtil.languageType
                        )
                    }&countryCode=${base64(MMKVPreferencesUtils.getString("countryIp", "EN") ?: "EN")}&targetId=${
                        if (isNeedBaseTargetId == true) base64(
                            targetId
                        ) else targetId
                    }&isDistributorHomeJump=${isDistributorHomeJump}&isDistributor=${user.isDistributor}&roteId=${user.roleId}"
                }
            }
        } else {
            "$baseUrl/#home?accessToken=${base64(accessToken)}&loginToken=${base64(user.loginToken)}&uid=${
                base64(
                    user.uid
                )
            }&username=${base64(displayName!!)}&avatar=${base64(user.avatar ?: "")}&lan=${
                base64(
                    AppUtil.languageType
                )
            }&countryCode=${base64(MMKVPreferencesUtils.getString("countryIp", "EN") ?: "EN")}&country=${
                base64(
                    countryCode
                )
            }&targetId=${
                if (isNeedBaseTargetId == true) base64(
                    targetId
                ) else targetId
            }&isDistributorHomeJump=${isDistributorHomeJump}&isDistributor=${user.isDistributor}&roteId=${user.roleId}"
        }
        Log.e(
            "web交互数据", "url:$baseUrl "
        )
        binding.webView.loadUrl(url)
    }

    /**
     * Called from `init` with `isNeedLoad` false, where the first 100% progress event runs the
     * callback; called from `onNewIntent` with true, because the page is already loaded and no new
     * progress event will arrive.
     */
    private fun getIntentData(isNeedLoad: Boolean, intent: Intent?) {
        addressId = intent?.getStringExtra("addressId")
        areaCode = intent?.getStringExtra("areaCode")
        orderNo = intent?.getStringExtra("orderNo")
        goodsId = intent?.getStringExtra("goodsId")
        // A null intent resets every field to its default, so `enterType` becomes 0 and no entry
        // callback runs.
        enterType = intent?.getIntExtra("enterType", 0) ?: 0
        isCopyHome = intent?.getBooleanExtra("isCopyHome", false) ?: false
        countryCode = intent?.getStringExtra("countryCode") ?: ""
        targetId = intent?.getStringExtra("targetId") ?: ""
        isDistributorHomeJump = intent?.getBooleanExtra("isDistributorHomeJump", false)
        isNeedBaseTargetId = intent?.getBooleanExtra("isNeedBaseTargetId", true)
        recordId = intent?.getStringExtra("recordId")
        isSupport = intent?.getBooleanExtra("isSupport", false) ?: false
        Log.e(
            "web交互数据",
            "addressId:$addressId;;areaCode:$areaCode;;orderNo:$orderNo;;enterType:$enterType;;isCopyHome:$isCopyHome;;country:$countryCode;;targetId:$targetId;;isDistributorHomeJump:$isDistributorHomeJump;;isNeedBaseTargetId:$isNeedBaseTargetId"
        )
        if (isNeedLoad) {
            callbackJavascript()
        }
    }

    //监听
    private fun initListener() {
        // The page reaches `WebAppInterface` as `window.JSBridge`; it must be added before
        // `loadUrl` so the first page can use it.
        binding.webView.addJavascriptInterface(WebAppInterface(), "JSBridge")
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Log.e("web交互数据", "onProgressChanged:$newProgress ")
                // 100% can be reported more than once, such as after reloads; `callbackJavascript`
                // resets `enterType` to 0 so each entry callback runs only once per intent.
                if (newProgress == 100) {
                    binding.webView.visibility = View.VISIBLE
                    binding.clProgress.visibility = View.GONE

                    /**
                     * 进入详情
                     * */
                    callbackJavascript()
                }
            }

            override fun onPermissionRequest(request: PermissionRequest) {
                kotlin.runCatching {
                    Log.e("web交互数据", "onPermissionRequest:" + request.resources.size + " ")
                    // Camera and microphone requests are granted only to pages on the same host as
                    // the start `url`; any other origin, or an exception while comparing, gets no
                    // grant.
                    if (request.origin?.host == Uri.parse(url).host) {
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs once per intent: every branch sets `enterType` back to 0 before or while building its
     * call, so the progress events that follow find nothing to do.
     */
    private fun callbackJavascript() {
        when (enterType) {
            1 -> {
                enterType = 0
                // Goods entry without a goods id only clears the copy flag; the home page stays as
                // loaded.
                if (goodsId.isNullOrEmpty()) {
                    isCopyHome = false
                    return
                }
                /**
                 * 如果是商品详情，进入并传参数
                 * */
                binding.webView.post {
                    enterType = 0
                    val jsonObject = JSONObject().apply {
                        put("goodsId", goodsId)
                        // `isCustom` is the inverse of the copy flag: `startPage(ctx, "g1")` gives
                        // isCustom true, and `isCopyHome` true gives false.
                        put("isCustom", !isCopyHome)
                        put(
                            "countryCode",
                            countryCode.ifEmpty { MMKVPreferencesUtils.getString("countryIp", "") })
                    }
                    callbackFunctionName = "javascript:enterMallDetailsCallback(${
                        jsonObject.toJSONString()
                    })"
                    Log.e(
                        "web交互数据",
                        "进入详情界面--$callbackFunctionName"
                    )
                    // Cleared so a later intent without these extras does not reuse the previous
                    // copy flag or country.
                    isCopyHome = false
                    countryCode = ""
                    binding.webView.evaluateJavascript(callbackFunctionName, null)
                }
            }

            2 -> {
                /**
                 * 更新收获地址
                 * */
                val jsonObject = JSONObject().apply {
                    // Sets `enterType` inside `apply` on the JSON object; it still runs before the
                    // call is posted.
                    enterType = 0
                    put("orderNo", orderNo)
                    put("areaCode", areaCode)
                    put("addressId", addressId)
                }
                callbackFunctionName = "javascript:enterMallAddressCallback(${
                    jsonObject.toJSONString()
                })"
                Log.e(
                    "web交互数据",
                    "进入详情界面--$callbackFunctionName"
                )
                binding.webView.post {
                    binding.webView.evaluateJavascript(callbackFunctionName, null)
                }
            }

            3 -> {
                /**
                 * 商城订单详情
                 * */
                val jsonObject = JSONObject().apply {
                    enterType = 0
                    put("orderNo", orderNo)
                }
                binding.webView.post {
                    callbackFunctionName = "javascript:enterMallOrderDetailCallback(${
                        jsonObject.toJSONString()
                    })"
                    Log.e(
                        "web交互数据",
                        "进入详情界面--$callbackFunctionName"
                    )
                    binding.webView.evaluateJavascript(callbackFunctionName, null)
                }
            }

            4 -> {
                /**
                 * 跳转直接物流填写
                 * */
                enterType = 0
                val jsonObject = JSONObject().apply {
                    // The page expects the order number under "recordId" for the logistics form.
                    put("recordId", orderNo)
                    put("goodsId", goodsId)
                }
                binding.webView.post {
                    callbackFunctionName = "javascript:enterFillLogisticsCallback(${
                        jsonObject.toJSONString()
                    })"
                    Log.e(
                        "web交互数据",
                        "进入详情界面--$callbackFunctionName"
                    )
                    binding.webView.evaluateJavascript(callbackFunctionName, null)
                }

            }

            // The interpreter order is fetched first; the `orderBean` observer with tag 0 then
            // calls `enterAppointmentPayCallback`. Without a `recordId` nothing happens.
            5 -> {
                enterType = 0
                recordId?.let {
                    vm.getInterpreterOrderBean(0, it)
                }
            }
        }
    }

    /**
     * Shared by camera, gallery and capture results: decodes the image, keeps the bitmap for
     * recycling in `onDestroy`, and sends the page {filePath, img} with the image as Base64 JPEG
     * text.
     */
    private fun uploadFile(fileUrl: String?) {
        kotlin.runCatching {
            // Tries a version limited to 300x300 first and decodes the full file only when that
            // returns null; any exception, including a null `fileUrl`, is only logged.
            var bitmap = BitmapUtil.getResizeFromFile(fileUrl!!, 300, 300)
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeFile(fileUrl)
            }
            bitmap?.let {
                bitmapList.add(it)
                val bos = ByteArrayOutputStream(8192)
                // Quality 100 keeps the scaled image with the least JPEG loss, at the cost of a
                // longer Base64 string.
                it.compress(Bitmap.CompressFormat.JPEG, 100, bos)
                val bytes = bos.toByteArray()
                val jsonObject = JSONObject().apply {
                    put("filePath", fileUrl)
                    put("img", Base64Utils.encode(bytes))
                }
                Log.e(
                    "web交互数据", "上传本地图片:$fileUrl "
                )
                // Adds "javascript:" itself, so it expects `callbackFunctionName` to hold a bare
                // name, as `photo` stores it.
                binding.webView.post {
                    binding.webView.evaluateJavascript(
                        "javascript:${callbackFunctionName}(${
                            jsonObject.toJSONString()
                        })", null
                    )
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

    /**
     * Turns view-model results into page calls; these observers fire only while the activity is at
     * least started.
     */
    private fun initObserver() {
        // Answers `upLoadOss`: the uploaded image address goes to the callback name stored by that
        // call, wrapped as {img}.
        vm.upLoadSuccess.observe(this) { webUrl ->
            Log.e(
                "web交互数据", "上传图片:$webUrl "
            )
            val jsonObject = JSONObject().apply {
                put("img", webUrl)
            }
            binding.webView.post {
                binding.webView.evaluateJavascript(
                    "javascript:${callbackFunctionName}(${
                        jsonObject.toJSONString()
                    })", null
                )
            }
        }

        vm.downLoadSuccess.observe(this) {
            DialogUtils.dismiss()
            val jsonObject = JSONObject().apply {
                // The page receives code 0 on success and 1 on failure.
                put("code", if (it) 0 else 1)
            }
            binding.webView.post {
                binding.webView.evaluateJavascript(
                    "javascript:savePictureCallback(${
                        jsonObject.toJSONString()
                    })", null
                )
            }

            // The file is scanned only after a successful save, so the media index sees the new
            // image.
            if (it && downLoadfile != null) {
                MediaScannerConnection.scanFile(this, arrayOf(downLoadfile!!.absolutePath), null) { path, uri ->

                }
            }
        }

        // The pair's first value tells which request the bean answers: 0 comes from
        // `callbackJavascript` (start payment in the page), 1 from `onPayResultEvent` after a
        // successful payment.
        vm.orderBean.observe(this) { pair ->
            if (pair != null) {
                val bean = pair.second
                Log.e("web交互数据", "进入详情界面--" + pair.first.toString() + ";;")
                if (pair.first == 0) {
                    val jsonObject = JSONObject().apply {
                        put("recordId", bean?.id)
                        put("amount", bean?.amount)
                    }
                    callbackFunctionName = "javascript:enterAppointmentPayCallback(${
                        jsonObject.toJSONString()
                    })"
                    Log.e(
                        "web交互数据",
                        "进入详情界面--$callbackFunctionName"
                    )
                    binding.webView.post {
                        binding.webView.evaluateJavascript(callbackFunctionName, null)
                    }
                } else {
                    // After payment the local copy is saved with status 4, and support-mode
                    // sessions close.
                    bean?.status = 4
                    vm.saveDate(GsonTools().toJson(bean), currentUser.imSpeechLang)
                    if (isSupport) {
                        finish()
                    }
                }
            }
        }

        // Any view-model error shows a short message, and in support mode the activity closes.
        vm.errCode.observe(this) {
            ErrorCodesUtil.getInstance().showShotErrorCode(it, this)
            if (isSupport) {
                finish()
            }
        }

        // Only response code 2 counts as a WeChat payment success; any other value, including
        // null, is posted as failure (1), so `onPayResultEvent` reports it to the page.
        vm.wxPayRespCode.observe(this) {
            // Cleared so the order id is not checked again after this result.
            wxPayOrderId = ""
            if (it != null && it == 2) {
                EventBus.getDefault().post(PayResultEvent(0))
            } else {
                EventBus.getDefault().post(PayResultEvent(1))
            }
        }
    }

    private var recordId: String? = null
    private var isSupport: Boolean = false
    /**
     * Gallery result: `LoadLocalSourceActivity` returns a JSON list of `LocalSourceBean` under
     * "dataResult", and each entry whose file exists is uploaded and sent to the page separately.
     */
    private val localSelect =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val dataResult: Intent? = it.data
            if (it.resultCode == RESULT_OK && dataResult != null) {
                val resultJson = dataResult.getStringExtra("dataResult")
                if (!resultJson.isNullOrEmpty()) {
                    val sourceList = GsonTools().fromJsonList(resultJson, LocalSourceBean::class.java)
                    if (sourceList.isNotEmpty()) {
                        sourceList.forEach {
                            val sourceUrl = it.sourceUrl!!
                            if (FileConvertUntil.isExistsFile(sourceUrl)) {
                                uploadFile(sourceUrl)
                            }
                        }
                    }
                }
            }
        }
    /**
     * Android Q and later: `OcrTranslateActivity` captures the picture and returns its path as
     * "filePath".
     */
    private val cameraPictureResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val filePath = it.data?.getStringExtra("filePath")
                if (!filePath.isNullOrEmpty() && FileConvertUntil.isExistsFile(filePath)) {
                    uploadFile(filePath)
                }
            }
        }
    /**
     * Owns every decoded upload bitmap until `onDestroy` recycles them, so it grows by one per
     * uploaded image.
     */
    private val bitmapList: MutableList<Bitmap> = mutableListOf()

    /**
     * 链接rtc
     */
    private fun initPreAudioOrVideo(mediaType: Int, linkString: String) {
        // `mediaType` 1 asks for video-call permissions; every other value asks for audio-call
        // permissions.
        PermissionRepo.requestPex(
            this,
            if (mediaType == 1) PermissionType.VIDEO_CALL else PermissionType.AUDIO_CALL,
            tipStr(mediaType),
            getString(R.string.cancel),
            getString(R.string.sure),
            false,
            false,
            true
        ) {
            // Permission granted: `WebCallActivity` receives the meeting link and media type.
            if (it) {
                Log.d("web交互数据","initPreAudioOrVideo：BBB")
                startActivity(
                    Intent(this, WebCallActivity::class.java)
                        .putExtra("meetingLink", linkString)
                        .putExtra("mediaType", mediaType)
                )
            } else {
                Log.d("web交互数据","initPreAudioOrVideo：CCC")
                getString(R.string.拒绝权限统一提示).toastNative(this)
            }
        }
    }

    /**
     * 0 gives the audio-call text; any other value gives the video-call text.
     */
    private fun tipStr(mediaType: Int): String {
        val need =
            if (mediaType == 0) getString(
                R.string.录音和通知权限,
                getString(R.string.音视频通话)
            ) else getString(R.string.录音相机通知权限, getString(R.string.视频通话))
        return need
    }

    //分享需要
    private var bean: MallSaveBean? = null
    /**
     * Set to true when `wxPay` starts a WeChat payment; the next `onResume` asks for the payment
     * result once and clears it.
     */
    private var checkWxResult = false

    /**
     * The last generated goods image; `savePictureMethod` shares this file, so sharing works only
     * after a save in the same session.
     */
    private var downLoadfile: File? = null

    /**
     * Writes to DCIM/MallDownLoadImage/<current millis>.jpg, and the view model generates the
     * goods image into that file; the result arrives through `downLoadSuccess`, which also closes
     * the loading dialog.
     */
    private fun downLoadFile() {
        DialogUtils.showLoading(this, R.string.下载中请勿离开)
        val root = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "MallDownLoadImage"
        )
        if (root?.exists() == false) {
            root?.mkdir()
        }
        val imageFile =
            root.absolutePath + File.separator + System.currentTimeMillis() + ".jpg"
        downLoadfile = File(imageFile)
        // Removes any file with the same name so the generator starts from an empty path.
        if (downLoadfile!!.exists()) {
            downLoadfile?.delete()
        }
        vm.generateGoodslmage(
            bean!!.goodsId,
            base64(bean!!.qrCodeText),
            downLoadfile!!,
            bean!!.country
        )
    }

    private fun checkStorage() {
        val need = String.format(
            getString(R.string.文件存储权限), getString(R.string.保存图片)
        )
        PermissionRepo.requestPex(
            this,
            PermissionType.STORAGE_IMAGES,
            need,
            getString(R.string.不允许),
            getString(R.string.去开启)
        ) { isOk ->
            if (isOk) {
                downLoadFile()
            } else {
                ToastUtil.showLong(this, R.string.拒绝权限统一提示)
            }
        }
    }

    /**
     * An empty or missing file stops here with a message; otherwise the image goes to the chosen
     * WeChat screen through a FileProvider URI with read permission granted.
     */
    private fun shareFile(file: File, wxType: String) {
        //检查分享文件是否存在
        if (!file.exists() || !file.isFile || file.length() <= 0) {
            ToastUtil.showLong(this, getString(R.string.分享文件不存在))
            return
        }

        val intent = Intent(Intent.ACTION_SEND)
        // "wx" opens the timeline share screen; any other value opens the image share screen.
        if (wxType == "wx") {
            intent.component = ComponentName(
                "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
        } else {
            intent.component = ComponentName(
                "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"
            )
        }

        val uri: Uri = FileProvider.getUriForFile(this, "com.mirevel.baiguotong.provider", file)
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.type = "image/*"
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(intent)
    }

    //拍照
    private fun takePhoto() {
        val need = String.format(
            getString(R.string.相机权限), getString(R.string.拍照)
        )
        PermissionRepo.requestPex(
            this,
            PermissionType.SING_CAMERA,
            need,
            getString(R.string.不允许),
            getString(R.string.去开启)
        ) { isOk ->
            if (isOk) {
                addCameraPex()
            } else {
                ToastUtil.showLong(this, R.string.拒绝权限统一提示)
            }
        }
    }

    /**
     * 打开相机拍照
     */
    private fun addCameraPex() {
        // Created before the version check even though only the pre-Q path writes a file into it.
        val fileCamera = FileConvertUntil.createFileDirectory(
            (filesDir.absolutePath) + "/capture_camera"
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cameraPictureResult.launch(OcrTranslateActivity.bindIntent(this))
        } else {
            // The camera writes through a FileProvider URI; the plain path is kept so the result
            // callback can find the file.
            val picturePath: File = FileConvertUntil.createImage(this, fileCamera!!.absolutePath)
            val imageUri: Uri = FileProvider.getUriForFile(
                this, "com.mirevel.baiguotong.provider", picturePath
            )
            takePicturePath = picturePath.absolutePath
            takePictureResult.launch(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                    MediaStore.EXTRA_OUTPUT, imageUri
                )
            )
        }
    }

    /**
     * `count` is the maximum number of images the picker may return.
     */
    private fun selectPic(count: Int) {
        val need = String.format(getString(R.string.文件存储权限), getString(R.string.图片))
        PermissionRepo.requestPex(
            this,
            PermissionType.STORAGE_IMAGES,
            need,
            getString(R.string.不允许),
            getString(R.string.去开启)
        ) { isOk ->
            if (isOk) {
                localSelect.launch(LoadLocalSourceActivity.bindIntent(this, SourceType.IMG, count))
            } else {
                ToastUtil.showLong(this, R.string.拒绝权限统一提示)
            }
        }
    }

    /**
     * Kept so `shareProductDetails` can ignore new share requests while a popup is showing.
     */
    private var copyLinkSuccessPopWindow: CopyLinkSuccessPopWindow? = null

    /**
     * Type 2 posts the link as text to the WeChat timeline through the SDK; every other type
     * copies it to the clipboard and shows a popup that opens the matching app, where 1 and
     * unknown types mean WeChat.
     */
    private fun shareLink(shareUrl: String, type: Int) {

        if (type == 2) {//微信分享
            if (SystemUtil.isAppInstalled("com.tencent.mm", this)) {
                val api = BaiGuoTongApplication.api
                val req = SendMessageToWX.Req()
                req.message = WXMediaMessage(WXTextObject(shareUrl))
                // The transaction only has to be unique per request, so the current time in
                // milliseconds serves.
                req.transaction = System.currentTimeMillis().toString()
                req.scene = SendMessageToWX.Req.WXSceneTimeline
                api.sendReq(req)
            } else {
                ToastUtil.showLong(this, getString(R.string.您手机没有安装对应应用))
            }
        } else {
            try {
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("Label", shareUrl))

                val appName = when (type) {
                    1 -> getString(R.string.微信)
                    3 -> getString(R.string.QQ)
                    4 -> getString(R.string.微博)
                    5 -> getString(R.string.Facebook)
                    6 -> getString(R.string.Skype)
                    7 -> getString(R.string.WhatsApp)
                    8 -> getString(R.string.Instagram)
                    9 -> getString(R.string.Twitter)
                    else -> getString(R.string.微信)
                }
                copyLinkSuccessPopWindow = CopyLinkSuccessPopWindow(
                    this,
                    appName,
                    shareUrl
                ) {
                    // 链接已复制，打开对应的应用去粘贴
                    openApp(
                        when (type) {
                            3 -> "com.tencent.mobileqq"
                            4 -> "com.sina.weibo"
                            5 -> "com.facebook.katana"
                            6 -> "com.skype.raider"
                            7 -> "com.whatsapp"
                            8 -> "com.instagram.android"
                            9 -> "com.twitter.android"
                            else -> "com.tencent.mm"
                        }
                    )
                }.apply {
                    isFocusable = true
                    isOutsideTouchable = false
                    // Anchored to the WebView at the bottom; the popup is not outside-touchable,
                    // so an outside tap does not close it.
                    showAtLocation(this@MallActivity.binding.webView, Gravity.BOTTOM, 0, 0)
                }
                copyLinkSuccessPopWindow?.setOnDismissListener {
                    // Dismissing the popup replaces the copied link with an empty clip, so it does
                    // not stay on the clipboard.
                    cmb.setPrimaryClip(ClipData.newPlainText(null, null))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Going offline cancels the view model's running job; the message appears only in Bluetooth
     * pairing mode.
     */
    override fun onNetChange(current: Boolean) {
        super.onNetChange(current)
        if (!current) {
            vm.launch?.cancel()
            //只有在蓝牙配对模式下才会有这个提示
            if (Condition.isPariBluetooth()) {
                ToastUtil.showLong(this, R.string.网络异常)

            }
        }
    }

    /**
     * 打开对应的app
     * packageName：包名
     */
    fun openApp(packageName: String) {
        if (SystemUtil.isAppInstalled(packageName, this)) {
            // `getLaunchIntentForPackage` may still return null for an installed app without a
            // launcher activity.
            startActivity(packageManager.getLaunchIntentForPackage(packageName))
        } else {
            ToastUtil.showLong(this, getString(R.string.您手机没有安装对应应用))
        }
    }

    /**
     * Receives pay results from the payment code and from `wxPayRespCode`; status 0 is success, -1
     * cancel, -3 network error, 1 failure, as the messages show.
     */
    @Subscribe
    fun onPayResultEvent(event: PayResultEvent) {
        // In support mode every failure closes the activity after its message, and the page is not
        // notified.
        if (isSupport && (event.status == -1 || event.status == -3 || event.status == 1)) {
            when (event.status) {
                -1 -> {
                    ToastUtil.showLong(this, R.string.用户中途取消)
                }

                -3 -> {
                    ToastUtil.showLong(this, R.string.网络异常)

                }

                else -> {
                    ToastUtil.showLong(this, R.string.支付失败)
                }
            }
            finish()
            return
        }
        val jsonObject = JSONObject().apply {
            put("id", playOradId)
            put("status", event.status)
        }
        Log.d(
            "web交互数据", "---支付成功--发送消息-->${event.status}"
        )
        // A successful payment tied to a record reloads that interpreter order with tag 1, so the
        // observer saves it as paid.
        if (event.status == 0) {
            recordId?.let {
                vm.getInterpreterOrderBean(1, it)
            }
        }
        // Writes `callbackFunctionName` without adding "javascript:", so it relies on `payOrder`
        // having stored the prefixed form.
        binding.webView.post {
            Log.e("web交互数据", "$callbackFunctionName(${jsonObject.toJSONString()})")
            binding.webView.evaluateJavascript(
                "$callbackFunctionName(${jsonObject.toJSONString()})", null
            )
        }
    }

    //region web交互，发送方法
    fun base64(content: String): String {
        // UTF-8 bytes of the string, Base64-encoded; "a" becomes "YQ==" with the standard
        // alphabet.
        return Base64Utils.encode(content.toByteArray())
    }
    //endregion

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        // A WeChat payment returns to the app through `onResume`, so this is where its result is
        // checked, once per payment.
        if (checkWxResult) {
            checkWxResult = false
            vm.checkWxPayResult(wxPayOrderId)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-reads the extras and runs `callbackJavascript` at once, since the loaded page will
        // not report 100% again.
        getIntentData(true, intent)
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * Recycles the kept bitmaps, then clears and destroys the WebView and leaves the EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        bitmapList.forEach {
            it.recycle()
        }
        binding.webView.clearCache(true)
        binding.webView.clearHistory()
        binding.webView.destroy()
        EventBus.getDefault().unregister(this)
    }

    override
    /**
     * Back is always consumed here; offline it closes the activity, otherwise `pageLevel` decides:
     * 0 closes, 1 reloads the start URL with cache and history cleared, any other value goes back
     * in history or closes.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Any view-model job still running is cancelled before leaving or moving between
            // pages.
            vm.launch?.cancel()
            if (canFinish) {
                if (Config.isConnectionNetwork) {
                    if (pageLevel == 0) {
                        this.finish()
                    } else if (pageLevel == 1) {
                        binding.webView.clearCache(true)
                        binding.webView.clearHistory()
                        binding.webView.loadUrl(url)
                    } else {
                        if (binding.webView.canGoBack()) {
                            binding.webView.goBack()
                        } else {
                            this.finish()
                        }
                    }
                } else {
                    finish()
                }
            } else {
                // The page asked to handle back itself, so only `enterMallPhysicalReturnCallback`
                // is called.
                binding.webView.post {
                    callbackFunctionName = "javascript:enterMallPhysicalReturnCallback()"
                    Log.e(
                        "web交互数据", "物理返回键H5返回--${callbackFunctionName}"
                    )
                    binding.webView.evaluateJavascript(callbackFunctionName, null)
                }
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    //region WebView配置
    private fun setDefaultWebSettings(webView: WebView) {
        val webSettings = webView.getSettings()

        //下面这个属性对android5.0以上的设备才有效，android5.0中的android.webkit.WebView默认是禁止了http和https的混合模式，下面这行代码将其修改为兼容模式：允许加载http图片等被动内容，但不加载http脚本。
        webSettings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //安卓5.0以上webView默认不支持同时加载Https和Http混合模式
        //下面在android4.4以上才需要设置它可以根据HTML的viewport meta属性来对页面进行缩放，
        webSettings.setLoadWithOverviewMode(true) //把html中含带的300px之类的屏幕ate强制转化乘以设备的像素比，实际呈现的将和750px的大小一致
        webSettings.setUseWideViewPort(true) //将图片调整到适合webview的大小
        webSettings.setDomStorageEnabled(true) //这个属性可以设置在页面使用localStorage
        webSettings.displayZoomControls = false //隐藏原生的缩放控件
        webSettings.builtInZoomControls = false //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.javaScriptEnabled = true //启用js
        webSettings.loadsImagesAutomatically = true //加载本地的图片
        webSettings.mediaPlaybackRequiresUserGesture =
            false // 是否需要用户手势播放媒体,默认为true.即音视频自动播放
        webSettings.textZoom = 100
        // File and content access let the page load local and content URIs.
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true

        webSettings.savePassword = false
        webSettings.loadsImagesAutomatically = true
        // Links whose URL starts with the app's package name close the activity; navigation
        // otherwise continues in this WebView.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith(packageName)) {
                    finish()
                }
                // Below Android O this overload loads the URL itself and returns true; on O and
                // later it calls `loadUrl` and also returns false.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    view.loadUrl(url)
                    return true
                } else {
                    view.loadUrl(url)
                    return false
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest
            ): Boolean {
                // The request overload compares only the URL scheme with the package name and
                // always returns false, so the WebView loads the link itself.
                if (request.url.scheme!!.startsWith(packageName)) {
                    finish()
                }
                return false
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                // 在这里更新UI
                val errorCode = error?.errorCode
                val description = error?.description
                val url = request?.url
                Log.d("web交互数据", "加载失败 error==$errorCode;;$description;;$url;;")
                // Only main-frame failures show the retry view; failures whose URL contains either
                // listed fragment are ignored.
                if (request?.isForMainFrame == true && request.url?.toString()
                        ?.contains("sockjs-node/info") != true && request?.url?.toString()
                        ?.contains("opencollective.com") != true
                ) {
                    canFinish = true
                    binding.webView.visibility = View.GONE
                    binding.tvFaild.visibility = View.VISIBLE
                    // Retry hides the error text, shows the progress view again and reloads; the
                    // next 100% progress event shows the WebView again.
                    binding.tvFaild.setOnClickListener {
                        binding.tvFaild.visibility = View.GONE
                        binding.clProgress.visibility = View.VISIBLE
                        binding.webView.reload()
                        Log.d(
                            "web交互数据",
                            "加载失败点击重新加载  ${request?.url.toString()};;"
                        )
                    }
                }
            }
        }
    }
    //endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)


    }

    //region message
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNotification(supportData: SupportData) {
        // Runs on the main thread from EventBus; a finishing activity adds no banner.
        if (isFinishing) {
            return
        }
        val view = layoutInflater.inflate(R.layout.layout_message, null)
        // Tapping the banner opens support chat and removes the banner at once instead of waiting
        // for the animation.
        view.clickNoRepeat {
            val intent = Intent(this@MallActivity, SupportChatActivity::class.java).apply {
                putExtra("chat", FriendListData())
                putExtra("type", 1)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
            val decorView = window.decorView as ViewGroup
            if (decorView.indexOfChild(view) != -1) {
                decorView.removeView(view)
            }
        }
        view.findViewById<TextView>(R.id.tv_message_time)?.text =
            SupportChatAdapter.stampToDate(supportData.message_time)

        // With 100 dp at density 3 both moves cover 300 px: one slides the banner up out of view,
        // the other brings it down to its place.
        val locationAnim = ObjectAnimator.ofFloat(
            view, "translationY", 0F, -SmartUtil.dp2px(100f).toFloat()
        ).setDuration(500)
        val reLocationAnim = ObjectAnimator.ofFloat(
            view, "translationY", -SmartUtil.dp2px(100f).toFloat(), 0F
        ).setDuration(500)


        val animator = AnimatorSet()
        // The slide-up waits for both the 500 ms slide-in and a 3000 ms delay, both started at 0,
        // so it runs from 3000 to 3500 ms and the banner is removed when it ends.
        animator.play(locationAnim).after(reLocationAnim).after(3000)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (isFinishing) {
                    return
                }
                val decorView = window.decorView as ViewGroup
                if (decorView.indexOfChild(view) != -1) {
                    decorView.removeView(view)
                }
            }
        })
        (window.decorView as ViewGroup).addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        animator.start()
        Log.d("web交互数据", "${supportData.message_type};;${supportData.content}")
        // For the appointment page, a message of type "28" also makes the page refresh itself.
        if (typeWeb == 1 && supportData.message_type == "28") {
            binding.webView.post {
                binding.webView.evaluateJavascript("javascript:refreshPage()", null)
            }
        }
    }
    //endregion

    private var wxPayOrderId = "";

    /**
     * Methods run on a WebView background thread, so anything that changes views or must follow UI
     * order is posted to the WebView or launched on the main dispatcher.
     */
    inner class WebAppInterface {
        @JavascriptInterface
        fun isHome(level: Int) {
            Log.e("web交互数据", "level=$level")
            // Read by `onKeyDown` to choose between closing, reloading the start page and going
            // back.
            pageLevel = level

        }

        @JavascriptInterface
        fun canFinish(isCanFinish: Boolean) {
            Log.e("web交互数据", "isCanFinish=$isCanFinish")
            canFinish = isCanFinish
        }

        /**
         * `orderInfo` must hold id, payChannel, goodsName and a payParams object that has its own
         * payParams and payOrderId; a missing field or bad JSON goes to the catch block and
         * nothing is paid.
         */
        @JavascriptInterface
        fun payOrder(orderInfo: String, callbackFunctionName: String) {
            try {
                Log.e("web交互数据", "orderInfo:$orderInfo")
                val info = JSON.parse(orderInfo) as JSONObject
                val id = info.getString("id")
                // Stored with the "javascript:" prefix because `onPayResultEvent` adds none.
                this@MallActivity.callbackFunctionName = "javascript:$callbackFunctionName"
                playOradId = id
                val jsonObject = info.getJSONObject("payParams")
                val payChannel = info.getInteger("payChannel")
                val payParams = jsonObject.getString("payParams")
                val goodsName = info.getString("goodsName")
                wxPayOrderId = jsonObject.getString("payOrderId")
                // A present recordId ties the payment to an interpreter order, which
                // `onPayResultEvent` reloads after success.
                if (info.containsKey("recordId")) {
                    recordId = info.getString("recordId")
                    Log.d("web交互数据", "---支付成功--开始支付recordId-->${recordId}")
                }
                with(PayOrder.getInstance()) {
                    // 1 Alipay, 2 WeChat, 3 `PayActivity` with the raw order info; any other
                    // channel does nothing.
                    when (payChannel) {
                        1 -> {
                            aliPay(payParams, this@MallActivity)
                        }

                        2 -> {
                            // The result decides whether the next `onResume` asks the server for
                            // the payment result.
                            checkWxResult = wxPay(payParams)
                        }

                        3 -> {
                            // Saved PayPal data is removed before `PayActivity` starts, so no
                            // earlier payment data remains.
                            sharePre.remove("PAYPAL_DATA").commit()
                            val intent =
                                Intent(this@MallActivity, PayActivity::class.java).putExtra(
                                    "type", LxService.NONE
                                ).putExtra("PAY_ORDERINFO", orderInfo).putExtra(
                                    "PAY_TYPE", PayType.PAY_MALL
                                ).putExtra("PlanName", goodsName)
                            startActivity(intent)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d("web交互数据", e.message.toString())
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun callBackFinish() {
            Log.d("返回上一个界面", "--->")
            finish()
        }

        @JavascriptInterface
        fun shareProductDetails(option: String, type: Int) {
            Log.e(
                "web交互数据",
                "分享链接: $option;;type：$type"
            )
            // A popup already showing causes the request to be ignored, so repeated taps open only
            // one.
            if (copyLinkSuccessPopWindow != null && copyLinkSuccessPopWindow!!.isShowing) {
                return
            }
            binding.webView.post { shareLink(option, type) }

        }

        @JavascriptInterface
        fun serviceChat(option: String, callbackName: String) {
            try {
                Log.d("web交互数据", "option==" + GsonTools().toJson(option))
                val info = JSON.parse(option) as JSONObject
                val action = if (info.containsKey("action")) info.getIntValue("action") else 0

                /**
                 * 议员预约
                 * */
                if (action == 18) {
                    val content = if (info.containsKey("data")) {
                        // On the appointment page, data is prefixed with the appointment label,
                        // and empty data gives empty text; otherwise data is sent unchanged.
                        if (typeWeb == 1) {
                            if (info.getString("data")
                                    ?.isNotEmpty() != true
                            ) "" else getString(R.string.议员预约) + ":${info.getString("data")}"
                        } else info.getString("data")
                    } else {
                        ""
                    }
                    startActivity(Intent(this@MallActivity, SupportChatActivity::class.java).apply {
                        putExtra("chat", LoginManage.customerServiceInfo())
                        // Any page type other than 0 opens chat type 2.
                        putExtra("type", if (typeWeb != 0) 2 else 1)
                        putExtra("autoSendChatContent", content)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                    return
                }

                if (info.containsKey("data")) {
                    val content = info.getJSONObject("data")
                    // The object is converted here only for logging; the chat screen receives the
                    // raw JSON string.
                    val mallDetail = content.toJavaObject(MallDetail::class.java)
                    Log.d("web交互数据", "${GsonTools().toJson(mallDetail)}；；action==$action")
                    Log.d("web交互数据", "AAA")
                    startActivity(Intent(this@MallActivity, SupportChatActivity::class.java).apply {
                        putExtra("chat", FriendListData())
                        putExtra("mallDetail", content.toJSONString())
                        putExtra("action", action)
                        putExtra("type", 1)
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                    })
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.d("web交互数据", e.message.toString())
                ToastUtil.showLong(this@MallActivity, R.string.操作失败)
            }
        }

        @JavascriptInterface
        fun photo(option: String, callbackName: String) {
            Log.d("web交互数据", "callbackName==${callbackName};;option==${option}")
            // A bare name is stored; `uploadFile` adds "javascript:" when it answers.
            callbackFunctionName = callbackName
            val info = JSON.parse(option) as JSONObject
            // Defaults are "photo" and 1 image; "camera" takes a picture, and any other type opens
            // the gallery.
            val type = if (info.containsKey("type")) info.getString("type") else "photo"
            val count = if (info.containsKey("count")) info.getInteger("count") else 1
            if (type == "camera") {
                takePhoto()
            } else {
                selectPic(count!!)
            }
        }

        @JavascriptInterface
        fun changeAddressFinish(option: String, callBackName: String) {
            Log.d("web交互数据", "option===${option};;$callBackName")
            try {
                lifecycleScope.launch(Dispatchers.IO) {
                    /**
                     * [option]是地址信息
                     * */
                    val info = JSON.parse(option) as JSONObject
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JavascriptInterface
        fun upLoadOss(fileUrl: String, callbackName: String) {
            // Stored as a bare name for the `upLoadSuccess` observer, which adds the prefix.
            callbackFunctionName = callbackName
            Log.d("web交互数据", "fileUrl=$fileUrl;;callbackName=$callbackName")
            vm.upLoadSingImg(fileUrl)
        }

        @JavascriptInterface
        fun savePictureMethod(str: String, callbackName: String) {
            Log.d("web交互数据", "savePictureMethod：${str}")
            try {
                // An empty "share" field means save the generated image; otherwise the value names
                // the WeChat screen for `shareFile`.
                bean = GsonTools().fromJson(str, MallSaveBean::class.java)
                bean?.apply {
                    if (share.isNullOrEmpty()) {
                        /**
                         * 直接下载图片，然后保存到本地
                         * */
                        checkStorage()
                    } else {
                        /**
                         * 分享到指定应用
                         * */
                        if (SystemUtil.isAppInstalled("com.tencent.mm", this@MallActivity)) {
                            val file = downLoadfile
                            if (file == null) {
                                ToastUtil.showLong(this@MallActivity, getString(R.string.分享文件不存在))
                            } else {
                                shareFile(file, share!!)
                            }
                        } else {
                            ToastUtil.showLong(
                                this@MallActivity, getString(R.string.您手机没有安装对应应用)
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * 1 opens account payment and 2 opens plan balance; other values do nothing.
         */
        @JavascriptInterface
        fun goToAppCheckBalanceOrSuit(type: Int) {
            when (type) {
                1 -> {
                    startActivity(Intent(this@MallActivity, MyAccountPayActivity::class.java))
                }

                2 -> {
                    startActivity(Intent(this@MallActivity, PlanBalanceActivity::class.java))
                }
            }
        }

        @JavascriptInterface
        fun enterCall(str: String) {
            runCatching {
                Log.d("web交互数据", "enterCall：${str}")
                val json = JSON.parse(str) as JSONObject
                if (!json.containsKey("meetingLink")) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        getString(R.string.未知异常).toastNative(this@MallActivity)
                    }
                    return
                }
                val meetingLink = json.getString("meetingLink")
                Log.d("web交互数据", "meetingLink：${meetingLink}")
                val mediaType = if (json.containsKey("mediaType")) json.getInteger("mediaType") else 0
                if (meetingLink.isNullOrBlank()) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        getString(R.string.未知异常).toastNative(this@MallActivity)
                    }
                    return
                }
                Log.d("web交互数据", "initPreAudioOrVideo：AAA")
                initPreAudioOrVideo(mediaType!!, meetingLink)
            }.onFailure {
                Log.d("web交互数据", "enterCall onFailure：${it.message}")
                it.printStackTrace()
                getString(R.string.未知异常).toastNative(this@MallActivity)
            }
        }

        @JavascriptInterface
        fun getUserInfo(methodName: String) {
            Log.e("web交互数据", "javascript methodName==$methodName")
            val user = UserUtils.getCurrent()
            val param =
                "loginToken=${user.loginToken}&accessToken=${accessToken}&uid=${user.uid}&lan=${AppUtil.languageType}&phoneNumber=${user.mobile}"
            val jsonObject = JSONObject().apply {
                put("appointment", base64(param))
            }
            val javascript = "javascript:$methodName(${jsonObject.toJSONString()})"
            // The current page URL must be read on the UI thread, which is why the host check sits
            // inside `post`.
            binding.webView.post {
                if (Uri.parse(binding.webView.url ?: "").host == Uri.parse(url).host) {
                    binding.webView.evaluateJavascript(javascript, null)
                }
            }
        }

        @JavascriptInterface
        fun orderSuccess(str: String) {
            Log.d("web交互数据", "orderSuccess-->${str}")
            val json = JSON.parse(str) as JSONObject
            val orderBean = InterpreterOrderBean()
            orderBean.status = 0
            if (json.containsKey("amount")) orderBean.amount = json.getString("amount").toInt()
            if (json.containsKey("startTime")) orderBean.startTime = json.getString("startTime")
            if (json.containsKey("type")) orderBean.mediaType = json.getInteger("type") ?: 0
            vm.saveDate(GsonTools().toJson(orderBean), currentUser?.imSpeechLang)
        }

    }
}
