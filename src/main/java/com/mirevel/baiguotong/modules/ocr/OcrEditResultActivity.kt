/*
 * Shows an OCR result as editable source text beside its translation, and can send the edited
 * source text for translation again. The result arrives as a Serializable intent extra together
 * with an offline flag, and init splits it into source and target lines in one of three ways. The
 * language pair is loaded from the OCR cache, and a service context id is then requested from the
 * view model. Once that id arrives, the translator is built, and the refresh button's
 * end-of-animation callback sends the edited text to it. The page's extra keys must match those
 * written by startPage.
 */
package com.mirevel.baiguotong.modules.ocr

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.app.BaiGuoTongApplication
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.ViolationContentUtil
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.databinding.ActivityOcrEditResultBinding
import com.mirevel.baiguotong.modules.offline.model.OcrResult
import com.mirevel.baiguotong.modules.text.ShowTextActivity
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.data.result.StateResult
import com.mirevel.baiguotong.modules.translate.data.result.TextResult
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener
import com.mirevel.baiguotong.modules.translate.listener.TextResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.utils.LanCacheUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OcrEditResultActivity :
    Hilt_OcrEditResultActivity<ActivityOcrEditResultBinding>() {

    /**
     * Supplies mServiceContextId, the id that gates the creation of textTranslate.
     */
    private val viewModel: OcrViewModel by viewModels()
    private var ocrEditResult: OcrResult? = null
    /**
     * Stays null until a non-empty service context id arrives, and is set back to null in
     * onDestroy, so every use goes through a safe call.
     */
    private var textTranslate: ITranslate? = null
    /**
     * When true, the source text cannot be edited, the refresh button is hidden, and each OCR line
     * is read together with its own translation.
     */
    private var isOfflineResult = false

    companion object {
        /**
         * The "ocrResult" and "isOfflineResult" keys written here are the same keys that init
         * reads back.
         */
        fun startPage(context: Context, ocrResult: OcrResult, isOfflineResult: Boolean) {
            val intent = Intent(context, OcrEditResultActivity::class.java)
                .putExtra("ocrResult", ocrResult)
                .putExtra("isOfflineResult", isOfflineResult)
            context.startActivity(intent)
        }
    }

    override fun createBinding(): ActivityOcrEditResultBinding  = ActivityOcrEditResultBinding.inflate(layoutInflater)

    override fun init() {
        setTvRight(R.string.重拍)
        setTvTitle(R.string.编辑)
        isOfflineResult = intent.getBooleanExtra("isOfflineResult", false)
        // From API 33 (TIRAMISU), the typed overload of getSerializableExtra is used.
        ocrEditResult = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ocrResult", OcrResult::class.java)
        } else {
            intent.getSerializableExtra("ocrResult") as OcrResult
        }
        binding.ivRefreshCode.visibility = if (isOfflineResult) View.GONE else View.VISIBLE
        binding.editFrom.isEnabled = !isOfflineResult
        // Each appended entry ends with "\n", so both texts end with a trailing newline.
        val source = StringBuffer()
        val tageText = StringBuffer()
        ocrEditResult?.let { ocrData ->
            if (!isOfflineResult && LoginManage.isHuaweiDevice()){
                // On a Huawei device with an online result, each word block gives one source line
                // and one target line, and return@let skips the region parsing below.
                ocrData.words_block_list?.forEach { block ->
                    source.append(block.words).append("\n")
                    tageText.append(block.translate).append("\n")
                }
                return@let
            }
            ocrData.regions?.forEach { regions ->
                var fromText = ""
                var targetText = ""
                // Online results give one line per region, joining the region's line texts with no
                // separator. For example, lines "Hel" and "lo" become "Hello\n".
                if (!isOfflineResult) {
                    regions.lines?.let { lines ->
                        for (textlonglineinfoarr in lines) {
                            fromText += textlonglineinfoarr.text
                        }
                    }
                    // If the region's translation is null or empty, "xx" is shown in its place.
                    targetText = if (regions.translation?.isNotEmpty() == true) {
                        regions.translation!!
                    } else {
                        "xx"
                    }
                    source.append(fromText).append("\n")
                    tageText.append(targetText).append("\n")
                }else{
                    // offline results carry a translation per line
                    regions.lines?.forEach { textlonglineinfoarr ->
                        fromText = "${textlonglineinfoarr.text}"
                        targetText = "${textlonglineinfoarr.translation}"
                        source.append(fromText).append("\n")
                        tageText.append(targetText).append("\n")
                    }
                }
                // This logs the text gathered so far after each region.
                Log.d("获取结果页面", "02source=$source;;tageText=$tageText")
            }

        }
        binding.editFrom.setText(source)
        binding.tvResult.setText(tageText)
        // getShareData runs before initObserver, so fromLanData and toLanData are filled before
        // initTranslate reads their codes.
        getShareData()
        initListener()
        initObserver()
    }

    private fun getShareData() {
        // The cache key is the OCR service id followed by "FROM" or "TO". If nothing is cached,
        // the "ocr" defaults are used.
        fromLanData = LanCacheUtils.getInstance()
            .getItemByTag(LxService.OCR.id().toString() + "FROM")
        toLanData = LanCacheUtils.getInstance()
            .getItemByTag(LxService.OCR.id().toString() + "TO")
        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom(
                "ocr"
            )
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo(
                "ocr"
            )
        }
    }

    private fun initListener() {
        binding.imgEnlargeSource.setOnClickListener {
            ShowTextActivity.startActivity(this, binding.editFrom.text.toString())
        }
        binding.imgEnlarge.setOnClickListener {
            ShowTextActivity.startActivity(this, binding.tvResult.text.toString())
        }
        binding.ivRefreshCode.setOnClickListener {
            // When fastClick returns true, the tap is ignored, so no second animation or request
            // starts.
            if (fastClick()) return@setOnClickListener
            addRotationAnimator(it)
        }
    }

    /**
     *  给指定的imageview设置旋转动画
     *  imgview:要做动画的图片控件
     */
    private fun addRotationAnimator(imgview: View) {
        // The view turns two full turns (720 degrees) in 600 ms at constant speed. The translation
        // is sent only when the animation ends.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(imgview, "rotation", 0f, 720f)
        animator.setDuration(600)
        animator.interpolator = LinearInterpolator() //设置动画插值器,匀速旋转
        animator.start()

        //注册结束监听
        animator.addListener(object : Animator.AnimatorListener {
            //相应结束事件
            override fun onAnimationEnd(animation: Animator) {
                // The edited source text goes through ViolationContentUtil.replaceContent, and
                // nothing is sent if the result is null or empty.
                val content =
                    ViolationContentUtil.replaceContent(binding.editFrom.text.toString())
                if (content.isNullOrEmpty()) return
                // textTranslate is set only after the service context id arrives, so a tap before
                // then sends nothing.
                textTranslate?.text2TextTranslate(content, System.currentTimeMillis().toString())
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    private fun initObserver() {
        // Only a non-empty id is stored. Each such id builds the translator again through
        // initTranslate.
        viewModel.mServiceContextId.observe(this) { id: String? ->
            if (id!!.isNotEmpty()) {
                serviceContextId = id
                initTranslate()
            }
        }
        // The id is requested for the DICTIONARY service, while the translator below is
        // initialised with LxService.TEXT.
        viewModel.getServiceContextId(LxService.DICTIONARY)
    }

    private fun initTranslate() {
        textTranslate = BGTTranslate.getTranslate(serviceContextId)
        if (textTranslate != null) {
            textTranslate!!.setResultListener(object : StateResultListener() {
                override fun onResult(data: StateResult?) {
                    super.onResult(data)
                    // This keeps the state reported by the translator in mSceneId.
                    mSceneId = data?.state
                }
            })
        }
        // Each text result's target replaces the whole result view, including the OCR translation
        // shown at start.
        textTranslate?.setResultListener(object : TextResultListener() {
                override fun onResult(data: TextResult?) {
                    super.onResult(data)
                    if (data == null) return
                    binding.tvResult.text = data.target
                }
        })

        // Codes that contain "zh" are kept whole, and any other code keeps only the part before
        // the first "-". For example, "zh-CN" stays "zh-CN" and "en-US" becomes "en".
        val toLanguage = if (toLanData.code.contains("zh")) toLanData.code else {
            if (toLanData.code.contains("-")) {
               toLanData.code.split("-")[0]
            } else toLanData.code
        }
        val fromLanguage = if (fromLanData.code.contains("zh")) fromLanData.code else {
            if (fromLanData.code.contains("-")) {
                fromLanData.code.split("-")[0]
            } else fromLanData.code
        }
        textTranslate?.init(buildParams(fromLanguage, toLanguage, LxService.TEXT))
    }

    override fun onTvRightClick() {
        super.onTvRightClick()
        // First the activity named "OcrResultActivity" is closed, then this page finishes 500 ms
        // later. Because lifecycleScope is cancelled on destroy, the delayed finish is dropped if
        // the page is destroyed first.
        BaiGuoTongApplication.finishActivityClassName("OcrResultActivity")
        lifecycleScope.launch {
            delay(500)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing the translator and clearing the field means that any later animation-end
        // callback finds textTranslate null and sends nothing.
        textTranslate?.close(MMKVConstant.MANAGEMENT_BILLING)
        textTranslate = null
    }
}
