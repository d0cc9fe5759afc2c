/*
 * Popup that fills the screen, shows shareUrl as a QR code, and lets the user save it or cancel.
 * The code image is built once the image view is laid out and is kept in bitmapSource; until then
 * the save button does nothing. Saving either hands off to the caller's onSave callback or goes
 * through a storage permission check. When the check passes, the image is written as a JPEG under
 * the public DCIM folder.
 */
package com.mirevel.baiguotong.dialogs

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.media.MediaScannerConnection
import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.noober.background.view.BLImageView
import com.noober.background.view.BLTextView
import com.mirevel.baiguotong.GlideApp
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionListener
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import com.uuzuche.lib_zxing.activity.CodeUtils
import java.io.File
import java.io.FileOutputStream

class ImagePopWindow : PopupWindow {
    val context: Context
    private val onSave: (() -> Unit)?
    val shareUrl: String
    private lateinit var iv: BLImageView
    /**
     * The content view must be inflated before initView looks up its children.
     */
    constructor(context: Context, shareUrl: String, onSave:(()->Unit)? = null) : super(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT,
    ) {
        this.context = context
        this.shareUrl = shareUrl
        this.onSave = onSave
        contentView = LayoutInflater.from(context).inflate(R.layout.popwindow_image, null)
        initView()
    }

    private fun initView() {
        iv = contentView.findViewById<BLImageView>(R.id.iv)
        // Posted so it runs after layout; read any earlier, width and height would be 0 and the
        // code image could not be sized to the view.
        iv.post {
            val w = iv.width
            val h = iv.height
            val logo = BitmapFactory.decodeResource(context.resources, R.drawable.app_share_mini, null)
            // Encodes shareUrl as a QR code bitmap the size of the view, with the app logo inside
            // it, and keeps it so the save button can check that it exists.
            bitmapSource = CodeUtils.createImage(shareUrl, w, h, logo)
            GlideApp.with(context).load(bitmapSource).into(iv)
        }
        val tvSave = contentView.findViewById<BLTextView>(R.id.tvSave)
        tvSave.clickNoRepeat {
            // A tap made before the posted block has run is ignored.
            if (null != bitmapSource) {
                // With a callback, the popup closes first and leaves saving to the caller; without
                // one, it saves the image itself.
                if (null != onSave) {
                    dismiss()
                    onSave.invoke()
                } else {
                    checkStorage()
                }
            }
        }
        val cl = contentView.findViewById<ConstraintLayout>(R.id.cl)
        // An empty listener makes the layout clickable, so taps on it are consumed here.
        cl.setOnClickListener {}
        val tvCancle = contentView.findViewById<BLTextView>(R.id.tvCancle)
        tvCancle.setOnClickListener { dismiss() }
    }

    private fun checkStorage() {
        // Without storage permission, a confirm prompt anchored at the image explains why it is
        // needed; with permission, the image is saved at once.
        if (!PermissionUtils.checkStoragePex(context, 0)) {
            val content = String.format(
                context.getString(R.string.文件存储权限),
                context.getString(R.string.保存图片)
            )
            XPopup.Builder(context).atView(iv).watchView(iv).asConfirm(
                context.getString(R.string.申请权限标题提示),
                content,
                context.getString(R.string.不允许),
                context.getString(R.string.去开启),
                {
                    // The flag records that the system request has already been made once. The
                    // first confirm asks through the system dialog, and every later confirm opens
                    // the permission settings page instead.
                    if (!MMKVPreferencesUtils.getBoolean("pex_saveDistributorPic", false)) {
                        MMKVPreferencesUtils.putBoolean("pex_saveDistributorPic", true)
                        PermissionUtils.requestStoragePex(
                            (context as FragmentActivity),
                            0,
                            object : PermissionListener {
                                override fun permissionResult(isSuccess: Boolean) {
                                    if (isSuccess) {
                                        downLoadFile()
                                    } else {
                                        ToastUtil.showLong(context, R.string.拒绝权限统一提示)
                                    }
                                }
                            }
                        )
                    } else {
                        PermissionUtil.getInstance().jumpPermissionPage(context)
                    }
                },
                { }, false
            ).show()
        } else {
            downLoadFile()
        }
    }

    private var bitmapSource: Bitmap? = null
    /**
     * Saves what the image view displays rather than bitmapSource itself, so the view's drawable
     * must be a BitmapDrawable.
     */
    fun downLoadFile() {
        val parentPath = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DCIM
        ).absolutePath + File.separator + "DistributorDownLoadImage"
        val parentFile = File(parentPath)
        if (!parentFile.exists()) {
            // mkdir creates only this last folder level.
            parentFile.mkdir()
        }
        // The file is named by System.currentTimeMillis(), so saves made in different milliseconds
        // get separate files instead of overwriting each other.
        val path = parentPath + File.separator + System.currentTimeMillis() + ".jpg"
        val file = File(path)
        val drawable = iv.drawable
        val bitmap = (drawable as BitmapDrawable).bitmap
        try {
            // use closes the stream even if compress throws; quality 100 is the highest JPEG
            // quality setting.
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                out.flush()
            }
            // Asks the media scanner to index the new file so it shows up in the gallery; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(context, arrayOf(path), null) { _, _ -> }
            val toast = String.format(context.getString(R.string.已保存至), path)
            ToastUtil.showLong(context, toast)
            dismiss()
        } catch (e: Exception) {
            // On any failure only the stack trace is printed, and the popup stays open.
            e.printStackTrace()
        }
    }


}
