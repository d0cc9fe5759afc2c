/*
 * Shows a slide-puzzle captcha in a centered popup. getCode posts to the gateway's slideVerify
 * endpoint, decodes the two base64 images in the reply and places the small piece over the large
 * picture at the vertical offset the server sends. Dragging the SlideSeekBar moves the piece
 * sideways. Releasing it passes the progress and the reply's sessionId to the result callback,
 * then locks the bar. Failed loads are retried through failCount, and onCreate and the refresh
 * icon both start a new load, which resets the bar and replaces its listener.
 */
package com.mirevel.baiguotong.dialogs

import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.common_utils.views.SlideSeekBar
import com.mirevel.baiguotong.modules.data.base.BaseData
import com.mirevel.baiguotong.modules.data.db.ErrorCodesUtil
import com.mirevel.baiguotong.modules.login.bean.VerificationCodeBean
import com.mirevel.baiguotong.socket.net.OkHttpClientManager
import com.mirevel.baiguotong.utils.AppUtil
import com.mirevel.baiguotong.utils.Base64Utils
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import okhttp3.Request
import java.util.Locale

/**
 * result receives the slider progress at release and the sessionId of the puzzle being shown, or
 * an empty string when the reply had none.
 */
class VerificationCodeDialog(context: Context, val result: (Int, String) -> Unit) : CenterPopupView(context) {

    private lateinit var imgView: AppCompatImageView
    /**
     * The movable puzzle piece. It is positioned only through its ConstraintLayout margins, so its
     * parent in the layout must be a ConstraintLayout or the casts below throw.
     */
    internal lateinit var ivSlidingView: AppCompatImageView
    private lateinit var seekBar: SlideSeekBar
    private lateinit var ivRefreshCode: AppCompatImageView

    /**
     * Counts consecutive failed loads. It is reset to zero after a successful load, or once three
     * failures in a row have shown the network error toast.
     */
    private var failCount = 0//失败次数

    override fun getImplLayoutId() = R.layout.dialog_verification_code

    /**
     * Lets the popup grow to the full app width instead of the popup library's default maximum.
     */
    override fun getMaxWidth() = XPopupUtils.getAppWidth(context)

    /**
     * 设置SeekBar进度和是否可用
     * progress 进度
     * isEnabled 是否可用
     */
    fun setSeekBarEnabled(progress: Int, isEnabled: Boolean) {
        seekBar.progress = progress
        seekBar.isEnabled = isEnabled
    }

    override fun onCreate() {
        super.onCreate()

        imgView = findViewById(R.id.ivCaptcha)
        ivSlidingView = findViewById(R.id.ivSlidingView)
        seekBar = findViewById(R.id.seekBar)
        ivRefreshCode = findViewById(R.id.ivRefreshCode)
        // Views must be bound before the first getCode, because its callback writes to seekBar,
        // imgView and ivSlidingView.
        ivRefreshCode.clickNoRepeat(2000) {
            getCode()
        }

        getCode()
    }

    private fun getCode() {

        val params: MutableMap<String, String> = HashMap()
        params["id"] = System.currentTimeMillis().toString()//当前时间毫秒数

        OkHttpClientManager.getInstance()
            .postBodyAsyn(Config.getGateWay() + "iTourUser/slideVerify",
                params,
                object :
                    OkHttpClientManager.ResultCallback<BaseData<VerificationCodeBean>>() {
                    override fun onError(request: Request?, e: Exception?) {
                        // Worked count: the first two failures raise failCount to 1 and 2 and
                        // retry. The third makes it 3, which resets it and shows the toast, so a
                        // user sees the error after three attempts.
                        if (++failCount < 3) {
                            getCode()
                        } else {
                            failCount = 0
                            // With no context the toast is skipped, but failCount has already been
                            // reset.
                            context?:return
                            ToastUtil.showLong(context, R.string.网络异常)
                        }
                    }

                    override fun onResponse(response: BaseData<VerificationCodeBean>?) {
                        // A null body or a missing context counts as a failure, just like a
                        // transport error in onError.
                        if (response == null || context == null) {
                            if (++failCount < 3) {
                                getCode()
                            } else {
                                failCount = 0
                                context?:return
                                ToastUtil.showLong(context, R.string.网络异常)
                            }
                            return
                        }
                        try {
                            if (response.ok() && null != response.data) {
                                // Only a successful, non-empty reply resets failCount.
                                val verificationCodeBean = response.data!!
                                failCount = 0
                                Log.d("返回数据","verificationCodeBean==${verificationCodeBean.slidingImage}")
                                Log.d("返回数据","verificationCodeBean==${verificationCodeBean.originalImage}")
                                val x = verificationCodeBean.xwidth
                                val y = verificationCodeBean.yheight
                                Log.d("返回数据","verificationCodeBean==;;;x=${x};;;y=${y}")
                                val verificationCodeBeanA =
                                    verificationCodeBean.slidingImage?.let {
                                        // substringAfter drops a data-URI prefix such as
                                        // "data:image/png;base64," and returns the whole string
                                        // when the marker is absent, so bare base64 also decodes.
                                        val aa = it.substringAfter("base64,")
                                        Log.d("返回数据","aa==${aa}")
                                        Base64Utils.decode(aa) }
                                val verificationCodeBeanB =  verificationCodeBean.originalImage?.let {
                                    val bb = it.substringAfter("base64,")
                                    Log.d("返回数据","bb==${bb}")
                                    Base64Utils.decode(bb) }
                                Log.d("返回数据","verificationCodeBeanA==${verificationCodeBeanA}")
                                Log.d("返回数据","verificationCodeBeanB==${verificationCodeBeanB}")
                                //大图
                                val bitmap = BitmapUtil.bytes2Bitmap(verificationCodeBeanB!!)
                                //小图
                                val bitmap2 = BitmapUtil.bytes2Bitmap(verificationCodeBeanA!!)
                                // The slider range equals the horizontal room the piece has. With
                                // a 300-wide picture and a 50-wide piece, progress runs from 0 to
                                // 250, so progress maps one-to-one onto the piece's left offset.
                                seekBar.max = bitmap!!.width-bitmap2!!.width
                                seekBar.progress = 0

                                Log.d("当前验证码滑块语言-->","${(AppUtil.languageType == "ar-EG")}")
                                seekBar.setOnSeekBarChangeListener(object :
                                    SeekBar.OnSeekBarChangeListener {
                                    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                                        val layoutParams =
                                            ivSlidingView.layoutParams as ConstraintLayout.LayoutParams
                                        var p = progress
                                        // In right-to-left locales the bar fills from the right,
                                        // so progress is mirrored. With max 250 and progress 100,
                                        // p becomes 150, which keeps the piece under the thumb.
                                        if (TextUtils.getLayoutDirectionFromLocale(
                                                Locale.getDefault()
                                            ) == View.LAYOUT_DIRECTION_RTL
                                        ) {
                                            p = seekBar!!.max - progress
                                        }
                                        // Progress counts in image units and is scaled by screen
                                        // density into pixels. On a density-2.0 screen, p = 100
                                        // gives a 200 px marginStart.
                                        layoutParams.marginStart = (p * (context.resources.displayMetrics.density)).toInt()
                                        ivSlidingView.layoutParams = layoutParams
                                    }

                                    override fun onStartTrackingTouch(seekBar: SeekBar?) {
                                    }

                                    override fun onStopTrackingTouch(seekBar: SeekBar?) {
                                        // The raw progress, not the mirrored p, is what gets
                                        // reported. The sessionId comes from the reply that built
                                        // this listener, which ties the answer to the puzzle on
                                        // screen.
                                        result.invoke(seekBar?.progress ?: 0, verificationCodeBean.sessionId ?: "")
                                        setSeekBarEnabled(seekBar?.progress ?: 0, false)
                                    }

                                })
                                 Log.d("返回数据","bitmap==${bitmap?.width};;${bitmap?.height}")
                                 Log.d("返回数据","bitmap2==${bitmap2?.width};;${bitmap2?.height}")
                                Glide.with(context).load(bitmap).into(imgView)
                                Glide.with(context).load(bitmap2).into(ivSlidingView)
                                val layoutParams =
                                    ivSlidingView.layoutParams as ConstraintLayout.LayoutParams
                                // The server's yheight is scaled by density in the same way as the
                                // horizontal offset, so the piece sits at the row it was cut from.
                                layoutParams.topMargin = (verificationCodeBean.yheight*(context.resources.displayMetrics.density)).toInt()
                                ivSlidingView.layoutParams = layoutParams
                            } else {
                                // A reply the server marks as not ok is shown as an error message
                                // without retrying, and failCount is left as it was.
                                ErrorCodesUtil.getInstance().showErrorMsgCode(response.code,response.msg,context)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ToastUtil.showLong(context, R.string.网络异常)
                        }
                    }

                })

    }
}
