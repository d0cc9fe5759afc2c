/*
 * Shows the distributor's share link as text and as a QR code, and offers ways to pass it on. init
 * picks the share targets from the area code, wires the click handlers, observes the view model
 * and then requests the link. Each non-empty URL the view model returns fills shareUrl and the
 * text view and redraws the QR code. The copy button opens a share popup that is built once from
 * the target map, and a tap on the QR code opens an image popup. The back key closes any open
 * popup before the usual back handling.
 */
package com.mirevel.baiguotong.modules.me.distributor

import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import androidx.activity.viewModels
import com.mirevel.baiguotong.GlideApp
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.databinding.ActivityShareLinkBinding
import com.mirevel.baiguotong.dialogs.CopyLinkSuccessPopWindow
import com.mirevel.baiguotong.dialogs.ImagePopWindow
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.distributor.view_model.ExtendViewModel
import com.mirevel.baiguotong.modules.share.SharePopWindow
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.uuzuche.lib_zxing.activity.CodeUtils

class ShareLinkActivity : BaseBindingActivity<ActivityShareLinkBinding>(){
    var clipboard: ClipboardManager? = null
    /**
     * Latest non-empty URL from the view model, empty until the first result; showImagePop hands
     * it to the image popup.
     */
    private var shareUrl : String = ""
    private var sharePopWindow: SharePopWindow? = null
    //分享链接复制成功
    internal var  copyLinkSuccessPopWindow: CopyLinkSuccessPopWindow? = null
    val vm  : ExtendViewModel by viewModels()
    private var imagePopWindow: ImagePopWindow? = null
    /**
     * Maps share-target label to icon; LinkedHashMap keeps the insertion order below. Set in init
     * before any click handler can read it.
     */
    private lateinit var map: LinkedHashMap<String, Int>
    override fun createBinding(): ActivityShareLinkBinding {
        return ActivityShareLinkBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(getString(R.string.分享链接))
        // A null intent or missing extra falls back to "CN"; any value other than "CN" or "EN"
        // gets all eight targets.
        val areaCode = intent?.getStringExtra("DISTRIBUTOR_AREA_CODE")?:"CN"
        map  = LinkedHashMap()
        when (areaCode){
            "CN"->{
                //cn  QQ微信 微信朋友圈
                map[getString(R.string.QQ)] =R.drawable.login_qq_icon
                map[getString(R.string.微信)] =R.drawable.login_vx_icon
                map[getString(R.string.微信朋友圈)] =R.drawable.icon_wechat_circle_friends
            }
            "EN"->{
                //外国版 WhatsApp  Facebook Skype Instagram Twitter
                map[getString(R.string.WhatsApp)] =R.drawable.whatsapp_1
                map[getString(R.string.Facebook)] =R.drawable.facebook_1
                map[getString(R.string.Skype)] =R.drawable.skype
                map[getString(R.string.Instagram)] =R.drawable.instagram
                map[getString(R.string.Twitter)] =R.drawable.twitter
            }
            else->{
                //内外版都有
                map[getString(R.string.QQ)] =R.drawable.login_qq_icon
                map[getString(R.string.微信)] =R.drawable.login_vx_icon
                map[getString(R.string.微信朋友圈)] =R.drawable.icon_wechat_circle_friends
                map[getString(R.string.WhatsApp)] =R.drawable.whatsapp_1
                map[getString(R.string.Facebook)] =R.drawable.facebook_1
                map[getString(R.string.Skype)] =R.drawable.skype
                map[getString(R.string.Instagram)] =R.drawable.instagram
                map[getString(R.string.Twitter)] =R.drawable.twitter
            }
        }
        binding.ivQrCode.clickNoRepeat {
            // The text view is filled only by the observer, so taps before a link has loaded do
            // nothing.
            if (binding.tvUrl.text.toString().isNotEmpty()) {
                showImagePop()
            }
        }
        binding.tvCopy.clickNoRepeat {
            if (binding.tvUrl.text.toString().isNotEmpty()) {
                // Built on the first tap and reused afterwards, so it keeps the map as it stood
                // then.
                if (sharePopWindow == null) {
                    sharePopWindow = SharePopWindow(
                        this, map, ShareLinkActivityInitShareTargetClosure(this)
                    )
                }
                sharePopWindow?.showAtLocation(binding.ivQrCode, Gravity.BOTTOM, 0, 0)
            }
        }
        vm.getShareLinkResult.observe(this){
            val tmp = it.url
            // A null or empty URL is ignored, which leaves the previous link and QR code in place.
            if (!tmp.isNullOrEmpty()){
                shareUrl = tmp
                binding.tvUrl.text   = tmp
                addZx(tmp)
            }

        }
        vm.getShareLink(this,areaCode)


    }

    private fun showImagePop() {
        // Each call replaces the previous popup reference with a new one.
        imagePopWindow = ImagePopWindow(this, shareUrl)
        if (!imagePopWindow!!.isShowing){
            imagePopWindow?.showAtLocation(binding.ivQrCode, Gravity.BOTTOM, 0, 0)
        }
    }

    /**
     * Sends the link text to WeChat as a text message; mScene is passed as the request's scene,
     * and the current time in milliseconds serves as the transaction id.
     */
    fun toWechat(mScene: Int) {
        if (SystemUtil.isAppInstalled("com.tencent.mm", this)) {
            val api      = BaiGuoTongApplication.api
            val req      = SendMessageToWX.Req()
            val msg = WXMediaMessage()
            val textObj = WXTextObject(binding.tvUrl.text.toString())
            msg.mediaObject = (textObj)
            msg.description = (binding.tvUrl.text.toString())
            req.message = (msg)
            req.transaction = System.currentTimeMillis().toString()
            req.scene = mScene
            api.sendReq(req)
        } else {
            ToastUtil.showLong(this, getString(R.string.您手机没有安装对应应用))
        }

    }

    /**
     * Only launches the app; the link itself is not handed over.
     */
    fun openApp(packageName: String) {
        if (SystemUtil.isAppInstalled(packageName, this)) {
            packageManager.getLaunchIntentForPackage(packageName).let { startActivity(it) }
        } else {
            ToastUtil.showLong(this, getString(R.string.您手机没有安装对应应用))
        }
    }



    private fun addZx(shareUrl: String) {
        if (!TextUtils.isEmpty(shareUrl)) {
            // Posting defers the work until the view has been laid out, so width and height give
            // the view's measured size for the generated bitmap.
            binding?.ivQrCode?.post {
                val width = binding?.ivQrCode?.width
                val height = binding?.ivQrCode?.height
                val bit = BitmapFactory.decodeResource(resources, R.drawable.icon,null)
                val mBitmap = CodeUtils.createImage(shareUrl, width!!, height!!, bit)
                GlideApp.with(this).load(mBitmap).into(binding?.ivQrCode!!)
            }

        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Each back press closes at most one popup, checked in this order, and returns true to
        // consume the key; with none showing the default handling runs.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            if (sharePopWindow?.isShowing == true) {
                sharePopWindow?.dismiss()
                return true
            }
            if (copyLinkSuccessPopWindow?.isShowing == true) {
                copyLinkSuccessPopWindow?.dismiss()
                return true
            }

            if (imagePopWindow?.isShowing == true) {
                imagePopWindow?.dismiss()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }


}
