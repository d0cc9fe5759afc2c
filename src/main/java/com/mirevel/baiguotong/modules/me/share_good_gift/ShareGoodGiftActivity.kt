/*
 * Builds an invite screen around a share code. On init it asks ShareViewModel for the code. The
 * result observer fills the description and code text, stores the code and share URL, and turns
 * the URL into a QR bitmap shown in two image views. The invite button opens a share popup only
 * after a share URL has arrived. The popup can send a web page to WeChat and can save the card as
 * a JPEG under DCIM, which first goes through a storage permission prompt. The fields hold the
 * state that the observer fills and the click handlers read.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.GlideApp
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.databinding.ActivityShareGoodGiftBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.share_good_gift.view_model.ShareViewModel
import com.mirevel.baiguotong.modules.share.SharePopWindow
import com.mirevel.baiguotong.modules.voip.bean.ShareBean
import com.mirevel.baiguotong.modules.web.WebViewActivity
import com.mirevel.baiguotong.utils.BitmapUtils
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.utils.ImageUtils
import com.mirevel.baiguotong.utils.MultiLanguageUtil
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.uuzuche.lib_zxing.activity.CodeUtils
import java.io.File
import java.io.FileOutputStream

class ShareGoodGiftActivity : BaseBindingActivity<ActivityShareGoodGiftBinding>() {
    /**
     * Last non-null share result. Only the observer sets it.
     */
    private var bean: ShareBean? = null
    private var code: String? = null
    /**
     * Null until the share result arrives. The invite button and addZx check it, and the popup
     * callbacks depend on it already being set.
     */
    private var shareUrl: String? = null
    /**
     * QR bitmap made in addZx and loaded into both QR image views.
     */
    private var bitmapSource: Bitmap? = null

    private val vm: ShareViewModel by viewModels()

    override fun createBinding(): ActivityShareGoodGiftBinding {
        return ActivityShareGoodGiftBinding.inflate(layoutInflater)
    }

    /**
     * Sets up observers and click handlers, then starts the share-code request whose result fills
     * the rest of the screen.
     */
    override fun init() {
        setTvTitle(R.string.分享有好礼)
        setTvRight(R.string.活动说明)
        ImageUtils.showHeadImage(this, currentUser.avatar, currentUser.nickname, binding?.siv)
        ImageUtils.showHeadImage(this, currentUser.avatar, currentUser.nickname, binding?.siv1)
        binding?.tvName1?.text = currentUser.displayName
        initObserver()
        initClick()
        vm.getShareCode(this)
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        // The app language picks the query parameter of the help page. The page opens in
        // WebViewActivity using the title and url extras.
        val url = if (MultiLanguageUtil.isCN()) {
            "https://www.help-center.example/help/app/activityDesc.html?lan=zh-CN"
        } else {
            "https://www.help-center.example/help/app/activityDesc.html?lan=en-US"
        }
        startActivity(
            Intent(
                this,
                WebViewActivity::class.java
            ).putExtra("title", getString(R.string.活动说明)).putExtra("url", url)
        )
    }

    private fun initObserver() {
        // The loading flag shows or hides the shared loading dialog.
        vm.isShowLoading.observe(this, Observer {
            if (it) {
                DialogUtils.showLoading(this, R.string.加载中)
            } else {
                DialogUtils.dismiss()
            }
        })
        vm.getShareCodeResult.observe(this, Observer {
            // A null result is ignored, so the earlier text, code and QR stay as they were.
            if (it != null) {
                this.bean = it
                binding?.tvDes?.run {
                    // Builds two lines of text. The reward is divided by 100 as a Double, so 250.0
                    // shows "2.5", and a missing reward shows "0.0".
                    text = StringBuilder().append(getString(R.string.加入亲爱的翻译官免费体验))
                        .append("\n")
                        .append(
                            String.format(
                                getString(R.string.注册即可获得xx点通用点数),
                                ((it.rewardPoint ?: 0.0) / 100).toString()
                            )
                        )
                        .toString()
                }
                binding?.tvId?.text = it.code
                this.code = it.code
                this.shareUrl = it.shareUrl
                // Runs after shareUrl is stored because addZx reads that field.
                addZx()
            }
        })
    }

    private fun initClick() {
        binding?.btvInviteNow?.clickNoRepeat {
            // A tap before the share URL has loaded does nothing.
            if (shareUrl != null) {
                showSharePop()
            }
        }
        binding?.btvInviteMy?.clickNoRepeat {
            startActivity(Intent(this, MyInviteActivity::class.java))
        }
    }

    private fun addZx() {
        // With a null or empty URL no QR is made, and the views keep their current content.
        if (!TextUtils.isEmpty(shareUrl)) {
            // post waits until the view has been laid out, so width and height hold measured sizes
            // rather than the zero they have before layout.
            binding?.ivQrCode?.post {
                var width = binding?.ivQrCode?.width
                var height = binding?.ivQrCode?.height
                // This app drawable is passed to CodeUtils.createImage as the logo for the QR
                // image.
                var bmLogo = BitmapFactory.decodeResource(resources, R.drawable.app_share_mini, null)
                bitmapSource = CodeUtils.createImage(
                    shareUrl,
                    width!!,
                    height!!,
                    bmLogo
                )
                // The same bitmap goes to both QR views. The drawable is shown while loading or if
                // loading fails.
                GlideApp.with(this)
                    .load(bitmapSource)
                    .error(R.drawable.qrcode_download)
                    .placeholder(R.drawable.qrcode_download)
                    .into(binding!!.ivQrCode)
                GlideApp.with(this)
                    .load(bitmapSource)
                    .error(R.drawable.qrcode_download)
                    .placeholder(R.drawable.qrcode_download)
                    .into(binding!!.ivQrCode1)
            }
        }
    }

    private fun showSharePop() {
        // LinkedHashMap keeps insertion order, so the popup lists its options as WeChat, timeline,
        // then save. Each label maps to its icon.
        val map = LinkedHashMap<String, Int>()
        // When Config.GOOGLE is true, saving the picture is the only option.
        if (!Config.GOOGLE) {
            map[getString(R.string.微信)] = R.drawable.login_vx_icon
            map[getString(R.string.微信朋友圈)] = R.drawable.icon_wechat_circle_friends
        }
        map[getString(R.string.保存图片)] = R.mipmap.icon_save_pic

        val strStr = SharePopWindow(this, map) {
            // The callback gets the tapped label and compares it with the same localized strings
            // that were used as map keys.
            when (it) {
                getString(R.string.微信) -> {
                    toWechat(SendMessageToWX.Req.WXSceneSession, shareUrl!!)
                }
                getString(R.string.微信朋友圈) -> {
                    toWechat(SendMessageToWX.Req.WXSceneTimeline, shareUrl!!)
                }
                getString(R.string.保存图片) -> {
                    checkStorage()
                }
            }
        }
        // The popup is anchored to the QR view at the bottom of the screen.
        strStr.showAtLocation(binding?.ivQrCode, Gravity.BOTTOM, 0, 0)
    }

    private fun toWechat(mScene: Int, shareUrl: String) {
        // If the package is not installed, a toast is shown and nothing is sent.
        if (SystemUtil.isAppInstalled("com.tencent.mm", this)) {
            val api = BaiGuoTongApplication.api
            //初始化一个WXWebpageObject对象
            val webpageObject = WXWebpageObject(shareUrl)
            //初始化一个WXMediaMessage对象
            val msg = WXMediaMessage(webpageObject)
            //填写网页标题
            if (mScene == SendMessageToWX.Req.WXSceneSession) {
                // A chat share gets a fixed title plus the description. A timeline share uses the
                // description text as its title only.
                msg.title = getString(R.string.分享有好礼)
                msg.description = binding?.tvDes?.text.toString()
            } else {
                msg.title = binding?.tvDes?.text.toString()
            }
            // The thumbnail comes from the same drawable as the QR logo.
            msg.thumbData = BitmapUtils.bmpToByteArray(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.app_share_mini
                )
            )
            //初始化一个Req
            var req = SendMessageToWX.Req()

            //transaction用于唯一标识一个请求（可自定义）
            req.transaction = System.currentTimeMillis().toString()
            //将msg赋值给Req
            req.message = msg
            //WXSceneSession 分享到微信好友  WXSceneTimeline 分享到微信朋友圈
            req.scene = mScene
            //调用api接口，发送数据到微信

            api.sendReq(req)
        } else {
            ToastUtil.showLong(this, getString(R.string.您手机没有安装对应应用))
        }
    }

    private fun checkStorage() {
        // If the permission is already granted, the image is saved right away. Otherwise the user
        // sees an explanation dialog first.
        if (!PermissionUtils.checkStoragePex(this, 0)) {
            val content = String.format(getString(R.string.文件存储权限), getString(R.string.保存图片))
            /**
             * 申请权限
             */
            XPopup.Builder(this)
                .atView(binding?.ivQrCode)
                .watchView(binding?.ivQrCode)
                .asConfirm(
                    getString(R.string.申请权限标题提示),
                    content,
                    getString(R.string.不允许),
                    getString(R.string.去开启),
                    {
                        // The MMKV flag records that the system permission request has already
                        // been made. It is set before requesting, so the next confirm opens the
                        // app permission page through PermissionUtil instead, whether or not the
                        // first request was granted.
                        if (!MMKVPreferencesUtils.getBoolean("pex_saveSharePic", false)) {
                            MMKVPreferencesUtils.putBoolean("pex_saveSharePic", true)
                            PermissionUtils.requestStoragePex(
                                this,
                                0,
                                object : PermissionListener {
                                    override fun permissionResult(isSuccess: Boolean) {
                                        if (isSuccess) {
                                            // The save only runs once the grant result comes back.
                                            downLoadFile()
                                        } else {
                                            ToastUtil.showLong(
                                                this@ShareGoodGiftActivity,
                                                R.string.拒绝权限统一提示
                                            )
                                        }
                                    }
                                })
                        } else {
                            // After the first request, later confirms open the permission settings
                            // page, and nothing is saved from this path.
                            PermissionUtil.getInstance().jumpPermissionPage(this)
                        }
                    },
                    { }, false
                ).show()
        } else {
            downLoadFile()
        }
    }

    fun downLoadFile() {
        // The folder sits under public DCIM. mkdir creates only the last folder level, and its
        // result is not checked.
        val storagePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath + File.separator + "ShareDownLoadImage"
        var file = File(storagePath)
        if (!file.exists()) {
            file.mkdir()
        }
        try {
            // First tries to capture the whole bcl1 layout. It falls back to the QR view's current
            // drawable only when the capture returns null.
            var bitmap = getBitmapFromView(binding!!.bcl1)
            if (bitmap == null) {
                // The cast throws if the drawable is not a BitmapDrawable, for example while the
                // placeholder is shown. The catch below then ends the save with a failure message.
                bitmap = (binding?.ivQrCode?.drawable as BitmapDrawable).bitmap
            }
            if (bitmap == null) {
                ToastUtil.showLong(this@ShareGoodGiftActivity, getString(R.string.失败))
                return
            }
            // The file is named by the current time in milliseconds, so separate saves get
            // separate files.
            val pathFile =
                storagePath + File.separator + System.currentTimeMillis().toString() + ".jpg"
            val file = File(pathFile)
            // use closes the stream even if compression throws. Quality 100 is the highest JPEG
            // quality.
            FileOutputStream(file).use { fileOutputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            // The media scanner is asked to index the file so the gallery can list it. The
            // completion callback does nothing.
            MediaScannerConnection.scanFile(this, arrayOf(pathFile), null
            ) { _, _ ->
                run {
                    // mediaScanner 完成, 在相册中可见这张图片
                }
            }
            ToastUtil.showLong(
                this@ShareGoodGiftActivity,
                String.format(getString(R.string.已保存至), pathFile)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.showLong(this@ShareGoodGiftActivity, getString(R.string.失败))
        }
    }

    /**
     * Draws the view onto a white-filled ARGB_8888 bitmap, so transparent areas become white in
     * the JPEG. If createBitmap throws, for example because the view has zero width or height,
     * null is returned.
     */
    private fun getBitmapFromView(view: View): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap!!)
            canvas.drawColor(Color.WHITE)
            view.draw(canvas)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

}
