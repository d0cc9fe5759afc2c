/*
 * Shows a captured photo and overlays its OCR translation result. init checks the intent's file
 * path, decodes the image, builds the loading popup and listeners, loads the cached language pair,
 * then asks OcrViewModel for a service context id. A non-empty id leads to initOcrTranslate, which
 * creates or reuses the ITranslate engine and initialises it. StateListener.onState then calls
 * ocrResultPic to start recognition, and OcrListener draws the result or shows the retry button.
 * Changing languages by tap, swap or LanguageTypeEvent runs initialisation again, and onDestroy
 * releases the engine and unregisters from EventBus.
 */
package com.mirevel.baiguotong.modules.ocr

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.common_utils.views.ResultView
import com.mirevel.baiguotong.databinding.ActivityOcrResultBinding
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.offline.model.OcrResult
import com.mirevel.baiguotong.modules.translate.BGTTranslate
import com.mirevel.baiguotong.modules.translate.data.ResultState
import com.mirevel.baiguotong.modules.translate.listener.NewOcrResultListener
import com.mirevel.baiguotong.modules.translate.listener.StateResultListener
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.modules.translate.translate.interfces.ITranslate
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import me.littlecheesecake.croplayout.util.ImageHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * OCR 识别结果展示
 */
@AndroidEntryPoint
class OcrResultActivity : Hilt_OcrResultActivity<ActivityOcrResultBinding>() {

    companion object {
        /**
         * The extra keys "filePath" and "rotation" must match the ones init reads back.
         */
        fun startPage(context: Context, filePath: String,  rotation: Int) {
            val starter = Intent(context, OcrResultActivity::class.java)
                .putExtra("filePath", filePath)
                .putExtra("rotation", rotation)
            context.startActivity(starter)
        }
    }

    val viewModel: OcrViewModel by viewModels()


    /**
     * Assigned only after the file check in init passes, so the deferred setImgSize call always
     * finds it set.
     */
    private lateinit var bitmap: Bitmap
    private var filePath: String? = null
    private var rotation: Int = 0

    //识别中
    private lateinit var loadingPopup: LoadingPopupView

    //OCR翻译
    private lateinit var ocrListener: OcrListener
    private lateinit var stateListener: StateListener
    /**
     * Created lazily by initOcrTranslate and reused by later calls until onDestroy sets it back to
     * null.
     */
    private var ocrTranslate: ITranslate? = null

    override fun createBinding(): ActivityOcrResultBinding {
        hasLayoutTop = false
        return ActivityOcrResultBinding.inflate(layoutInflater)
    }

    override fun init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        filePath = intent.getStringExtra("filePath")
        rotation = intent.getIntExtra("rotation", 0)
        // An empty path or a failed file check shows a toast and closes the page; the return stops
        // decodeFile from running and leaves bitmap unassigned.
        if (TextUtils.isEmpty(filePath) || !FileConvertUntil.isCheckFile(filePath)) {
            ToastUtil.showLong(this, R.string.拍摄图片失败)
            finish()
            return
        }
        //根据filePath展示图片
        bitmap = BitmapFactory.decodeFile(filePath)
        Log.d("OCR翻译", "filePath-->${filePath};;${bitmap.width};;${bitmap.height}")

        //当前翻译服务
        mLxService = LxService.OCR
        ocrListener = OcrListener()
        stateListener = StateListener()
        loadingPopup = XPopup.Builder(mContext)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                "  ${getString(R.string.识别中)}  ",
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )
        binding.btnTranslate.visibility = View.GONE
        binding.btnModify.visibility = View.VISIBLE

        // Posting waits for layout, so the view reports its measured width and height instead of
        // zero.
        binding.mResultView.post {
            binding.mResultView.setImgSize(
                binding.mResultView.width,
                binding.mResultView.height,
                bitmap,
                rotation
            )
        }
        binding.mResultView.setFailListener(object :ResultView.FailListener{
            override fun failResult() {
                ToastUtil.showLong(this@OcrResultActivity,R.string.不能展示该图片存在违规信息)
                finish()
            }

        })
        // getShareData has to run before initObserver so that fromLanData and toLanData are set
        // before initOcrTranslate reads their codes.
        getShareData()
        initListener()
        initObserver()
    }

    /*
    * 获取缓存的语种
    * */
    private fun getShareData() {
        // Tags combine the service ordinal with a direction; ordinal 3 would give "3FROM" and
        // "3TO". A missing entry falls back to the OCR default below.
        fromLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService.ordinal}FROM")
        toLanData = LanCacheUtils.getInstance().getItemByTag("${mLxService.ordinal}TO")

        if (fromLanData == null) {
            fromLanData = LanCacheUtils.getInstance().getDefaultLanguageFrom("ocr")
        }
        if (toLanData == null) {
            toLanData = LanCacheUtils.getInstance().getDefaultLanguageTo("ocr")
        }
        this.upDataLan()
    }

    private fun initObserver() {
        viewModel.mServiceContextId.observe(this) {
            // An empty id ends the page with an unknown-error toast; a non-empty one is stored and
            // starts engine setup behind the spinner.
            if (it.isNotEmpty()) {
                loadingPopup.show()
                serviceContextId = it
                initOcrTranslate()
            } else {
                finish()
                ToastUtil.showLong(this, R.string.未知异常)
            }
        }
        viewModel.getServiceContextId(mLxService)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        //切换翻译引擎和语种
        binding.tvTo.setOnClickListener {
            changeLanguageTo()
            //取消之前翻译任务
            ocrTranslate?.release()
        }
        binding.tvFrom.setOnClickListener {
            changeLanguageFrom()
        }

        binding.btnModify.setOnClickListener {
            // If the view has no recognition result, a toast is shown and the edit page does not
            // open.
            val resultData = binding.mResultView.getResultData()
            resultData?.let {
                OcrEditResultActivity.startPage(this, it, false)
            } ?: ToastUtil.showLong(this, R.string.无识别结果)
        }
        binding.btnReplay.setOnClickListener {
            finish()
        }
        // Shown only after an error, so this acts as a retry through the full init and then
        // recognition sequence.
        binding.btnTranslate.setOnClickListener {
            loadingPopup.show()
            initOcrTranslate()
        }
        binding.imgSwitch.setOnClickListener {
            exchangeLanguage()
        }

    }

    /*
     * 初始化翻译
     * */
    private fun initOcrTranslate() {
        // The engine is built once per activity; later calls only attach the listeners again and
        // pass new init parameters.
        if (ocrTranslate == null) {
            ocrTranslate = BGTTranslate.getTranslate(serviceContextId)
        }
        // Both listeners are attached: the state listener starts recognition and the result
        // listener shows its output.
        ocrTranslate?.setResultListener(ocrListener)
        ocrTranslate?.setResultListener(stateListener)
        // OcrListener also reads mSceneId, passing mode 1 for "HuaWei" and 0 otherwise.
        mSceneId = if (LoginManage.isHuaweiDevice()) "HuaWei" else "youdao"

        // Codes containing "zh" are kept whole, so "zh-CN" stays as it is. Other codes are cut at
        // the first hyphen ("en-US" becomes "en"), and codes with no hyphen pass through
        // unchanged.
        var mToLanData = if (toLanData.code.contains("zh")) {
            toLanData.code
        } else {
            if (toLanData.code.contains("-")) {
                (toLanData.code.split("-"))[0]
            } else {
                toLanData.code
            }
        }
        var mFromLanData = if (fromLanData.code.contains("zh")) {
            fromLanData.code
        } else {
            if (fromLanData.code.contains("-")) {
                (fromLanData.code.split("-"))[0]
            } else {
                fromLanData.code
            }
        }
        // Initialisation reports back through StateListener, and that callback starts recognition.
        ocrTranslate?.init(buildParams(mFromLanData, mToLanData, mLxService))

    }

    /*
    * OCR识别图片
    * */
    private fun ocrResultPic() {
        if (ocrTranslate != null) {
            val map: MutableMap<String, String> = hashMapOf()
            // The image is decoded again from the path, and its size goes into the request; the id
            // is the current time in milliseconds.
            var bitmap = ImageHelper.getBitmapFromPath(filePath)
            map["height"] = bitmap.height.toString()
            map["width"] = bitmap.width.toString()
            map["id"] = System.currentTimeMillis().toString()
            Log.d("OCR翻译", "ocrResultPic-->${bitmap.width};;${bitmap.height}")
            ocrTranslate?.ocrTranslate(filePath, map)
        }
    }

    /**
     *
     * 切换语种
     * */
    override fun exchangeLanguage(): Boolean {
        // When the base swap succeeds, tvTo still shows the old target name, so a mismatch means
        // the target changed and recognition must run again. The labels are refreshed only after
        // this check. The method returns false in every case.
        if (super.exchangeLanguage()) {
            //先交换在刷新
            EventBus.getDefault().post(ExLanEvent())
            if (toLanData.name != binding.tvTo.text.toString()) {
                loadingPopup.show()
                initOcrTranslate()
            }
            this.upDataLan()
        }
        return false
    }


    /*
    *
    * 监听修改语种
    * */
    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {
        // Only events for this service that carry data are handled. A new source only updates the
        // label, while a new target also re-initialises the engine.
        if (event.choice == mLxService.id() && event.data != null) {
            if (event.type == "FROM") {
                fromLanData = event.data
            } else if (event.type == "TO") {
                toLanData = event.data
                //修改目标语种需要重新初始化引擎
                loadingPopup.show()
                initOcrTranslate()
            }
            this@OcrResultActivity.upDataLan()
        }
    }

    private fun upDataLan() {
        binding.tvFrom.text = fromLanData.name
        binding.tvTo.text = toLanData.name
    }

    /**
     * The engine is released before super.onDestroy, and the listener is unregistered only if init
     * registered it.
     */
    override fun onDestroy() {
        ocrTranslate?.release()
        ocrTranslate = null
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
    * 翻译结果
    * */
    inner class OcrListener : NewOcrResultListener() {
        /**
         * On success the retry button is hidden, editing becomes available, the spinner closes and
         * the result is drawn in the scene-specific mode.
         */
        override fun onResult(data: OcrResult?) {
            super.onResult(data)
            binding.btnTranslate.visibility = View.GONE
            binding.btnModify.visibility = View.VISIBLE
            loadingPopup.smartDismiss()
            Log.d("OCR翻译", "onResult=${GsonTools().toJson(data)}")
            binding.mResultView.setOcrResult(data, if (mSceneId == "HuaWei") 1 else 0)

        }

        override fun onError(errorCode: String?) {
            super.onError(errorCode)
            Log.d("OCR翻译", "errorCode-->${errorCode}")
            loadingPopup.smartDismiss()
            binding.btnTranslate.visibility = View.VISIBLE
            binding.btnModify.visibility = View.INVISIBLE
            // Only these two codes produce a toast; any other code just shows the retry button.
            if (errorCode == "10023") {
                ToastUtil.showLong(this@OcrResultActivity, R.string.图片翻译失败)
            } else if (errorCode == "10022") {
                ToastUtil.showLong(this@OcrResultActivity, R.string.无识别结果)
            }

        }

    }

    /**
     * 翻译初始化状态
     * */
    inner class StateListener : StateResultListener() {
        /**
         * Any reported state, whatever its value, starts recognition.
         */
        override fun onState(state: ResultState?) {
            super.onState(state)
            Log.d("OCR翻译", "state==${state?.name}")
            ocrResultPic()
        }

        /**
         * A failed engine setup switches to the retry layout without showing a toast.
         */
        override fun onError(errorCode: String?) {
            super.onError(errorCode)
            loadingPopup.smartDismiss()
            binding.btnTranslate.visibility = View.VISIBLE
            binding.btnModify.visibility = View.INVISIBLE
        }
    }


}
