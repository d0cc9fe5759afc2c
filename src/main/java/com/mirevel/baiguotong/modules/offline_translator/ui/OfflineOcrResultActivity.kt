/*
 * Shows a photographed image, runs offline text recognition on it, then passes the recognized
 * blocks to an offline text translator. init decodes the image file and loads the saved language
 * pair. It then asks the view model whether the language resources exist; the isCheckGoogle answer
 * either starts the OCR engine or offers a download. onBaseResult handles engine results: a
 * StateResult for the "ocr" service starts recognition of the bitmap, and a successful OcrResult
 * is unpacked and given to the text translator. The ocrTranslate and offlineText fields are shared
 * by these steps, and each is released before being replaced and again on destroy.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityOfflineOcrResultBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.ocr.OcrEditResultActivity
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineLanData
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineOcrViewModel
import com.mirevel.baiguotong.utils.ToastUtil
import common.velmevel.translate.Constant
import common.velmevel.translate.base.BaseRequest
import common.velmevel.translate.base.TzService
import common.velmevel.translate.result.BaseResult
import common.velmevel.translate.result.ErrorResult
import common.velmevel.translate.result.OcrResult
import common.velmevel.translate.result.StateResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import velmevel.offline.translate.GoogleOfflineText
import velmevel.offline.translate.OfflineOcr

/**
 * Screen for the offline photo-translate service.
 */
@SuppressLint("CheckResult")
class OfflineOcrResultActivity : BaseBindingActivity<ActivityOfflineOcrResultBinding>() {
    companion object {
        /**
         * init reads back the same "filePath" and "rotation" keys, so renaming a key means
         * changing both places.
         */
        fun bindIntent(context: Context, filePath: String, rotation: Int): Intent {
            return Intent(context, OfflineOcrResultActivity::class.java).putExtra("filePath", filePath)
                .putExtra("rotation", rotation)
        }
    }

    private lateinit var filePath: String
    private lateinit var bitmap: Bitmap
    /**
     * Service id that goes into every BaseRequest, the saved-language store, the language picker
     * and the download page.
     */
    private var tzService: TzService = TzService.OCR_OFFLINE
    /**
     * OCR engine, created in initOcr and released and nulled by clearOcr and onDestroy.
     */
    private var ocrTranslate: OfflineOcr? = null
    /**
     * Text translator, reused by initTextTranslate when still set and created there otherwise.
     */
    var offlineText: GoogleOfflineText? = null
    var count = 0
    lateinit var loadingPopup: LoadingPopupView
    /**
     * Current target and source languages, refreshed from storage by getShareData; their codes are
     * force-unwrapped for the resource check, so a null language throws.
     */
    private var toOfflineLanData: OfflineLanData? = null
    private var fromOfflineLanData: OfflineLanData? = null
    private var rotation = 0
    private val viewModel by viewModels<OfflineOcrViewModel>()
    override fun createBinding(): ActivityOfflineOcrResultBinding {
        hasLayoutTop = false
        return ActivityOfflineOcrResultBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.离线拍照)
        filePath = intent.getStringExtra("filePath").toString()
        rotation = intent.getIntExtra("rotation", 0)
        // Decoded once; the same bitmap is drawn by mResultView and later passed to translateOcr.
        bitmap = BitmapFactory.decodeFile(filePath)
        loadingPopup = XPopup.Builder(mContext)
            .isCenterHorizontal(true) //是否与中间位置对齐
            .dismissOnTouchOutside(false).dismissOnBackPressed(true)
            .asLoading(
                "  ${getString(R.string.识别中)} ",
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )
        //获取上次翻译的语言
        getShareData()
        binding.btnTranslate.visibility = View.GONE
        binding.btnModify.visibility = View.VISIBLE
        // Deferred with post until the view has been laid out, because width and height read 0
        // before that; rotation is only given to the view here.
        binding.mResultView.post {
            Log.d("OfflineOcr", "binding.mResultView-->" + binding.mResultView.width + ";;" + binding.mResultView.height)
            binding.mResultView.setImgSize(
                binding.mResultView.width,
                binding.mResultView.height,
                bitmap,
                rotation
            )
        }
        initListener()

        initObserver()
        //先去查找语言包，找到了就执行离线翻译，找不到去下载
        viewModel.checkGoogleResource(fromOfflineLanData?.code!!, toOfflineLanData?.code!!)




    }

    private fun initObserver() {
        viewModel.isCheckGoogle.observe(this) {

            // True means the resources for this pair exist, so the release of any earlier OCR
            // engine is launched before a new engine is set up.
            if (it == true)  {
                //说明下载了
                clearOcr()
                initOcr()

            } else {
                //没有语言包，弹窗提示去下载
                binding.btnModify.visibility = View.GONE
                binding.btnReplay.visibility = View.VISIBLE
                binding.btnTranslate.visibility = View.VISIBLE
                showTipsDialog()
                loadingPopup.smartDismiss()
            }

        }
        // Only true shows the popup; hiding is done by this activity's own smartDismiss calls.
        viewModel.isShowLoading.observe(this) {
            if (it == true) {
                loadingPopup.show()
            }
        }

    }

    private fun showTipsDialog() {
        val tipsDialog = TextTipsDialog.newInstance(TipsType.DOWN_OFFLINE)
        tipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                // clickType 1 is the confirm choice of the download tip; any other value does
                // nothing here.
                if (clickType == 1) {
                    OfflineDownActivity.startPage(
                        this@OfflineOcrResultActivity,
                        tzService
                    )
                }
            }
        })
        tipsDialog.show(supportFragmentManager, "下载离线包提示")
    }


    private fun initOcr() {

        // Setup runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch() {
            val baseRequest = BaseRequest()
            baseRequest.lanFrom = fromOfflineLanData?.code
            baseRequest.lanTo = toOfflineLanData?.code
            baseRequest.tzService = tzService
            baseRequest.userId = Constant.getUserId()
            // Language packs are looked up in the yd_offline folder in app-private storage;
            // initTextTranslate uses the same path.
            baseRequest.offlinePath = filesDir.absolutePath + "/yd_offline"
            ocrTranslate = OfflineOcr()
            // The setup outcome goes to a callback object that holds this activity.
            ocrTranslate?.initTranslate(baseRequest, OfflineOcrResultActivityInitOcrResultClosure(this@OfflineOcrResultActivity))
        }

    }

    private fun clearOcr() {

        // The field is nulled right after release so that a later release does not reach the same
        // engine again.
        lifecycleScope.launch {
            ocrTranslate?.releaseTranslator()
            ocrTranslate = null
        }

    }

    /**
     * Dispatches engine results by type; other types, and StateResults for other services, are
     * ignored.
     */
    fun onBaseResult(result: BaseResult?) {
        if (result is OcrResult) {
            // source is JSON whose Status field chooses the branch; getString throws JSONException
            // when Status is missing.
            val jsonObject = JSONObject(result.source)
            val status = jsonObject.getString("Status")
            Log.d(
                "离线文本翻译",
                "status==" + status + ")}",

                )
            // The comparison ignores case, so "error" also fails. Toast and popup work is launched
            // on Main so that it runs on the UI thread, whatever thread delivered the result.
            if (status.equals("ERROR", ignoreCase = true)) {
                lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtil.showLong(this@OfflineOcrResultActivity, R.string.图片翻译失败)
                    loadingPopup.smartDismiss()
                }

            } else {
                // Any earlier text translator is released before the new recognition result is
                // translated.
                clearOfflineText()
                changOcrResult(result.source)
            }
        } else if (result is ErrorResult) {
            // On an engine error, Translate is shown again and Modify hidden, so the user can
            // retry through the resource check.
            lifecycleScope.launch(Dispatchers.Main) {
                loadingPopup.smartDismiss()
                binding.btnTranslate.visibility = View.VISIBLE
                binding.btnModify.visibility = View.GONE
                ToastUtil.showLong(this@OfflineOcrResultActivity, R.string.图片翻译失败)
            }
        } else if (result is StateResult) {
            // A state update for the ocr service starts recognition of the loaded bitmap, with the
            // fixed id "id" and rotation 0.
            if (result.serviceId == "ocr") {
                Log.d("离线文本翻译", "ocr------开始")
                ocrTranslate?.translateOcr("id", bitmap, 0)
            }
        }

    }

    /**
     * The result is wrapped twice as a JSON string. For example, source
     * {"Status":"...","Result":"{\"Result\":\"{...}\"}"} gives the outer Result string, which is
     * parsed again, and its inner Result string is what Gson maps to the app's OcrResult model.
     */
    private fun changOcrResult(source: String) {
        val jsonObject = JSONObject(source)
        val result = jsonObject.getString("Result")
        val jsonObject1 = JSONObject(result)
        val Result = jsonObject1.getString("Result")
        val ocrResult = Gson().fromJson<com.mirevel.baiguotong.modules.offline.model.OcrResult>(
            Result,
            com.mirevel.baiguotong.modules.offline.model.OcrResult::class.java
        )
        Log.d("离线文本翻译", "changOcrResult----")
        // The !! throws if Gson returns null, which happens for an empty inner string.
        initTextTranslate(ocrResult!!)
    }

    private fun initTextTranslate(ocrResult: com.mirevel.baiguotong.modules.offline.model.OcrResult) {
        lifecycleScope.launch {
            val baseRequest = BaseRequest()
            baseRequest.lanFrom = fromOfflineLanData?.code
            baseRequest.lanTo = toOfflineLanData?.code
            baseRequest.tzService = tzService
            baseRequest.userId = Constant.getUserId()
            baseRequest.offlinePath = filesDir.absolutePath + "/yd_offline"
            if (offlineText == null) {
                offlineText = GoogleOfflineText()
            }
            offlineText?.initTranslate(
                baseRequest,
                OfflineOcrResultActivityInitTextTranslateResultClosure(this@OfflineOcrResultActivity, ocrResult)
            )
        }


    }

    private fun clearOfflineText() {

        lifecycleScope.launch {
            offlineText?.releaseTranslator()
            offlineText = null
        }

    }

    /**
     * Fields are copied and nulled first, then released in a new Main scope. lifecycleScope is
     * cancelled on destroy, so a coroutine launched there could not be relied on to run.
     */
    override fun onDestroy() {
        val ocr = ocrTranslate
        val text = offlineText
        ocrTranslate = null
        offlineText = null
        CoroutineScope(Dispatchers.Main).launch {
            ocr?.releaseTranslator()
            text?.releaseTranslator()
        }
        super.onDestroy()
    }


    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private val selectLanResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                // Only a true "data" extra counts as a language change; the shown result no longer
                // matches it, so Translate is offered and Modify hidden.
                if (it.data?.getBooleanExtra("data", false) == true) {
                    //刷新已经选择的语言
                    getShareData()
                    binding.btnTranslate.visibility = View.VISIBLE
                    binding.btnModify.visibility = View.GONE
                }

            }
        }

    /**
     * Reads the saved source and target for this service, passing the localized English and
     * Chinese names, and shows both names.
     */
    private fun getShareData() {
        fromOfflineLanData = OfflineLanUtils.getOfflineLanFrom(
            tzService,
            getString(R.string.english)
        )
        toOfflineLanData = OfflineLanUtils.getOfflineLanTo(
            tzService,
            getString(R.string.chinese)
        )
        binding.tvFrom.text = fromOfflineLanData?.name
        binding.tvTo.text = toOfflineLanData?.name
        Log.d("离线文本翻译", "toOfflineLanData==" + toOfflineLanData?.code)
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener {
            finish()
        }

        // Picker mode 1 is used for the target language and mode 0 for the source.
        binding.tvTo.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            selectLanResult.launch(
                OfflineLanActivity.bindIntent(
                    this@OfflineOcrResultActivity,
                    tzService.id(),
                    1
                )
            )
        }

        binding.tvFrom.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            selectLanResult.launch(
                OfflineLanActivity.bindIntent(
                    this@OfflineOcrResultActivity,
                    tzService.id(),
                    0
                )
            )
        }


        binding.btnModify.setOnClickListener {
            // The data comes from the result view; null means there is nothing to edit, which is
            // reported with the failure toast.
            val resultData = binding.mResultView.getResultData()
            if (resultData != null) {
                OcrEditResultActivity.startPage(
                    this@OfflineOcrResultActivity,
                    resultData,  true
                )
            } else {
                ToastUtil.showLong(this@OfflineOcrResultActivity, R.string.图片翻译失败)
            }
        }
        binding.btnReplay.setOnClickListener {
            finish()
        }
        binding.btnTranslate.setOnClickListener {
            loadingPopup.show()
            // Retries the same path as init: the answer reaches isCheckGoogle and, if the
            // resources exist, the OCR engine is restarted.
            viewModel.checkGoogleResource(
                fromOfflineLanData?.code!!,
                toOfflineLanData?.code!!
            )
        }

        binding.imgSwitch.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            // Swaps the pair by saving the target under index 0 and the source under index 1, then
            // re-reading both; the !! throws if either language is null.
            OfflineLanUtils.saveOffline(tzService, 0, toOfflineLanData!!)
            OfflineLanUtils.saveOffline(tzService, 1, fromOfflineLanData!!)
            getShareData()
            binding.btnTranslate.visibility = View.VISIBLE
            binding.btnModify.visibility = View.GONE
        }
    }

}
