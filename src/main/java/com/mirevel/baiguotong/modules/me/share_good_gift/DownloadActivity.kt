/*
 * Shows the user a QR code and share actions for an app download link. The link is first read from
 * a per-user cache in sharePre. It is then replaced by the value ShareViewModel publishes through
 * downSharUrl once getDownSharUrl has been called. The observer stores each non-blank result and
 * redraws the QR code. The copy button uses only the link, while the share sheet falls back to the
 * URL text shown on screen.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityDownloadBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.share_good_gift.view_model.ShareViewModel
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.uuzuche.lib_zxing.activity.CodeUtils

class DownloadActivity : BaseBindingActivity<ActivityDownloadBinding>() {


    private val vm: ShareViewModel by viewModels()
    private var shareUrl: String? = null
    companion object {
        private const val TAG = "DownloadActivity"
    }

    override fun createBinding(): ActivityDownloadBinding {
        return ActivityDownloadBinding.inflate(layoutInflater)
    }


    override fun init() {
        initView()
        // The cached link lets the QR code be drawn even when the fetched value is blank; the uid
        // in the key keeps each user's link separate.
        shareUrl = sharePre.getString("downloadUrl$uid", null);
        // A non-blank result replaces and persists the cached link; null or blank keeps the cached
        // one, and addZx runs in either case.
        vm.downSharUrl.observe(this@DownloadActivity) {
            if (it != null && !it.isBlank()) {
                shareUrl = it
                sharePre.put("downloadUrl$uid", shareUrl)
                sharePre.commit()
            }
            addZx()
        }

        // The observer is registered before this request so it receives the result.
        vm.getDownSharUrl()
    }

    private fun addZx() {
        if (!TextUtils.isEmpty(shareUrl)) {
            // Posting waits until the ImageView is laid out, so width and height are its measured
            // size rather than 0.
            binding?.ivQrCode?.post {

                val width = binding?.ivQrCode!!.width
                val height = binding?.ivQrCode!!.height
                // QR code of the share link with the app icon as its logo
                val bitmap:Bitmap = BitmapFactory.decodeResource(resources,R.drawable.icon,null)
                val qrcodeBit = CodeUtils.createImage(shareUrl, width, height, bitmap)

                // The download drawable is shown while the bitmap loads and if loading fails.
                Glide.with(this@DownloadActivity).load(qrcodeBit)
                        .error(R.drawable.qrcode_download)
                        .placeholder(R.drawable.qrcode_download)
                        .into(binding?.ivQrCode!!)
            }
        }
    }

    private fun initView() {
        setTvTitle(R.string.分享应用)
        if (Config.GOOGLE) {
            binding!!.tvUrl.text = "https://play.google.com/store/apps/details?id=com.mirevel.baiguotong"
        } else {
            binding!!.tvUrl.text = "https://www.translator-app.example/downloads/"
        }
        binding!!.ibShare.setOnClickListener {
            // Copying does nothing until some link is known.
            if (!TextUtils.isEmpty(shareUrl)) {
                SystemUtil.copy(shareUrl)
                ToastUtil.showShort(this, R.string.已复制)
            }
        }
        binding!!.tvShare.setOnClickListener {
            val textIntent = Intent(Intent.ACTION_SEND)
            textIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.分享))

            textIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (!TextUtils.isEmpty(shareUrl)) {
                textIntent.putExtra(Intent.EXTRA_TEXT, shareUrl)
            } else {
                // Without a link, the URL set in initView, chosen by Config.GOOGLE, is shared
                // instead.
                textIntent.putExtra(Intent.EXTRA_TEXT, binding!!.tvUrl.text.toString())
            }
            textIntent.type = "text/plain"
            textIntent.putExtra(
                "Kdescription",
                resources.getString(R.string.分享APP给朋友)
            )
            startActivity(
                Intent.createChooser(
                    textIntent, resources.getString(
                        R.string.分享
                    )
                )
            )
        }
    }
}
