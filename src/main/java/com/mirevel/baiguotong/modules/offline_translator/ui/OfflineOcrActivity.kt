/*
 * Runs the offline OCR capture screen. On Android 9 and newer it shows a CameraX preview and
 * captures in the app; on older versions it hands capture to the system camera app; both can pick
 * a gallery image. Every button stores an action code in clickState and routes through addPex.
 * Capture and task clicks first need viewModel.checkResource to confirm the offline package, and
 * the observer in initObserver replays the pending code once it does, or offers a download.
 * Captured and picked images go through jumpPage and bitMapFile, which resize large files off the
 * main thread and open the result screen through skipOcrResult; returning from result or language
 * screens re-reads the stored language pair.
 */
package com.mirevel.baiguotong.modules.offline_translator.ui

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.util.Size
import android.view.OrientationEventListener
import android.view.View

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.impl.utils.Exif
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.BitmapUtil
import com.mirevel.baiguotong.common_utils.kpt_until.FileConvertUntil
import com.mirevel.baiguotong.common_utils.kpt_until.GsonTools
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.common_utils.pex.PermissionUtils
import com.mirevel.baiguotong.databinding.ActivityOcrTranslateBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.hardpiece.dialogs.PromptDialog
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.me.bean.SourceType
import com.mirevel.baiguotong.modules.offline_translator.OfflineLanUtils
import com.mirevel.baiguotong.modules.offline_translator.beans.OfflineLanData
import com.mirevel.baiguotong.modules.offline_translator.viewmodels.OfflineOcrViewModel
import com.mirevel.baiguotong.utils.PermissionUtil
import com.mirevel.baiguotong.utils.ToastUtil

import common.velmevel.translate.base.TzService

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * OCR翻译主界面。
 */
class OfflineOcrActivity : BaseBindingActivity<ActivityOcrTranslateBinding>() {

    /**
     * Spinner for the resource check; the observer dismisses it when a result arrives, and
     * skipOcrResult dismisses it again on return from the result screen.
     */
    private lateinit var loadingPopup: LoadingPopupView

    /**
     * Built in init and shown in takePhoto just before the capture starts, so it must not be used
     * before init has run.
     */
    lateinit var loadingPopupUpLoad: LoadingPopupView

    /**
     * Absolute path of the file handed to the system camera below Android 9; takePictureResult
     * reads it back because that callback only receives a result code.
     */
    private var takePicturePath: String = ""
    /**
     * Toggled only by switchFlash; drives both the button icon and the flash mode of the current
     * ImageCapture.
     */
    private var isFlash = false
    /**
     * Last value posted by viewModel.isCheckResource; once true, capture and task clicks skip the
     * check and act at once.
     */
    private var isCheckResource = false

    /**
     * Filled by getShareData; imgSwitch dereferences both with !!, so init loads them before any
     * listener is attached.
     */
    private var fromOfflineLanData: OfflineLanData? = null
    private var toOfflineLanData: OfflineLanData? = null

    /**
     * Service key shared by language storage, the language picker, and the download page.
     */
    private var tzService = TzService.OCR_OFFLINE

    private val viewModel: OfflineOcrViewModel by viewModels()

    /**
     * Pending action code: addPex dispatches on it, and the resource observer replays it after a
     * successful check. constant_0 marks the startup check, which is never replayed.
     */
    var clickState = MMKVConstant.constant_1

    /**
     * Created in init, enabled in onStart and disabled in onStop, so it only runs while the screen
     * is visible.
     */
    private var orientationEventListener: OrientationEventListener? = null

    /**
     * Read from the launching intent's isOfflineOcr extra, false when absent.
     */
    private var isOfflineOcr = false

    /**
     * 系统图片选择器回调
     */
    private val selectPhotoResult = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        if (uri != null) {
            // The picker returns a content URI; jumpPage first tries the string as a file path,
            // then converts it as a URI.
            jumpPage(uri.toString())
        } else {
            // A null URI means the picker closed without a selection.
            ToastUtil.showLong(this, R.string.请选择需要翻译的图片)
        }
    }

    /**
     *  本地文件选择图片界面回调，系统图片选择器不可用时使用
     */
    private val localSelect = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.let {
                // The local picker returns a JSON array of LocalSourceBean under dataResult; only
                // the first entry is used, even when more are returned.
                val dataResult: String? = it.getStringExtra("dataResult")
                if (!dataResult.isNullOrEmpty()) {
                    val sourceBeanList = GsonTools().fromJsonList(dataResult, LocalSourceBean::class.java)
                    if (sourceBeanList.isNotEmpty()) {
                        val filePath = sourceBeanList[0].sourceUrl
                        Log.d("文件路径", "filePath==${filePath}")
                        filePath?.let {
                            jumpPage(it)
                        }
                    }
                }
            }
        }
    }

    /**
     *  系统相机拍照回调
     */
    private val takePictureResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // The system camera wrote into takePicturePath through EXTRA_OUTPUT; on cancel the
            // result code differs and nothing happens.
            jumpPage(takePicturePath)
        }
    }

    /**
     * 选择语言界面回调
     */
    private val selectLanResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The result is ignored; the pair is re-read from storage whatever the language screen
        // returned.
        getShareData()
    }

    /**
     * OCR结果界面回调
     */
    private val skipOcrResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // On return from the result screen the check spinner is closed and the stored language
        // pair is re-read.
        loadingPopup.smartDismiss()
        getShareData()
    }

    override fun createBinding(): ActivityOcrTranslateBinding {
        hasLayoutTop = false
        return ActivityOcrTranslateBinding.inflate(layoutInflater)
    }

    override fun init() {
        isOfflineOcr = intent.getBooleanExtra("isOfflineOcr", false)

        // Loads the pair first so the labels are set and imgSwitch's !! values exist.
        getShareData()

        // takePicture delivers its callbacks on this single thread, so onImageSaved and onError
        // run off the main thread.
        mTakePhotoExecutor = Executors.newSingleThreadExecutor()

        loadingPopup = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                getString(R.string.loading_in),
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )

        loadingPopupUpLoad = XPopup.Builder(this)
            .isCenterHorizontal(true)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading(
                "  ${getString(R.string.拍照中请勿移动)}  ",
                R.layout.xpopup_center_impl_loading,
                LoadingPopupView.Style.Spinner
            )

        // Only one layer is visible per version, matching addPex: constant_3 (in-app capture) is
        // handled only on 9 and above, and constant_4 (system camera) only below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.layerPre.visibility = View.VISIBLE
            binding.layerTask.visibility = View.GONE
        } else {
            binding.layerPre.visibility = View.INVISIBLE
            binding.layerTask.visibility = View.VISIBLE
        }

        // Set before the startup check on the next line runs.
        viewModel.fileZipPath = filesDir.absolutePath

        // Startup check with spinner; because clickState becomes constant_0, the observer only
        // records the result and replays no action.
        addPex(MMKVConstant.constant_0)

        initListener()
        initObserver()

        // Created here but not enabled until onStart.
        orientationEventListener = OfflineOcrActivityInitClosure(this)
    }

    override fun onStart() {
        super.onStart()
        orientationEventListener?.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationEventListener?.disable()
    }

    /**
     * Reads the saved from/to languages for tzService, with English and Chinese display names as
     * defaults; a null name leaves the label empty.
     */
    private fun getShareData() {
        fromOfflineLanData = OfflineLanUtils.getOfflineLanFrom(tzService, getString(R.string.english))
        toOfflineLanData = OfflineLanUtils.getOfflineLanTo(tzService, getString(R.string.chinese))
        binding.tvFrom.text = fromOfflineLanData?.name
        binding.tvTo.text = toOfflineLanData?.name
    }

    private fun initListener() {
        binding.ivExplain.setOnClickListener {
            showTip()
        }

        binding.btnGallery.setOnClickListener {
            // Taps rejected by fastClick are dropped, here and in every listener below.
            if (fastClick()) return@setOnClickListener
            //判断文件读写权限
            val requestPex = PermissionUtils.checkStoragePex(this, 0)
            // Storage not granted: a rationale dialog anchored at ivBack comes first.
            if (!requestPex) {
                XPopup.Builder(this)
                    .atView(binding.ivBack)
                    .watchView(binding.ivBack)
                    .asConfirm(getString(R.string.申请权限标题提示), String.format(
                        getString(R.string.文件存储权限), getString(R.string.图片)
                    ), getString(R.string.不允许), getString(R.string.去开启), {
                        // The first confirm sends the runtime request and sets the flag; every
                        // later confirm opens the system permission page instead, since a repeated
                        // runtime request may no longer show a dialog.
                        if (!MMKVPreferencesUtils.getBoolean("offlineOcrImgPex", false)) {
                            MMKVPreferencesUtils.putBoolean("offlineOcrImgPex", true)
                            // 读写权限
                            PermissionUtils.requestStoragePex(this, 0, OfflineOcrActivityInitListenerStoragePermissionClosure(this))
                        } else {
                            PermissionUtil.getInstance().jumpPermissionPage(this)
                        }
                    }, {}, false)
                    .show()
            } else {
                // With storage granted, the gallery opens without waiting for the resource check.
                clickState = MMKVConstant.constant_1
                addPex(clickState)
            }
        }

        binding.btnFlash.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            // Flash toggles without any resource check.
            clickState = MMKVConstant.constant_2
            addPex(clickState)
        }

        binding.btnCapture.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            clickState = MMKVConstant.constant_3
            // Capture needs the offline package; if it is not yet confirmed, the check runs and
            // the observer replays constant_3 when it succeeds.
            if (isCheckResource) {
                addPex(clickState)
            } else {
                loadingPopup.show()
                viewModel.checkResource()
            }
        }

        binding.tvBtnTask.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            // The task button uses the same check-then-replay path with constant_4, the
            // system-camera action below Android 9.
            clickState = MMKVConstant.constant_4
            if (isCheckResource) {
                addPex(clickState)
            } else {
                loadingPopup.show()
                viewModel.checkResource()
            }
        }

        binding.tvFrom.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            // Side index 0 is the source language and 1 the target, the same indices imgSwitch
            // passes to saveOffline.
            val intent = OfflineLanActivity.bindIntent(this, tzService.id(), 0)
            selectLanResult.launch(intent)
        }

        binding.tvTo.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            val intent = OfflineLanActivity.bindIntent(this, tzService.id(), 1)
            selectLanResult.launch(intent)
        }

        binding.imgSwitch.setOnClickListener {
            if (fastClick()) return@setOnClickListener
            //互换保存语言缓存数据
            OfflineLanUtils.saveOffline(tzService, 0, toOfflineLanData!!)
            OfflineLanUtils.saveOffline(tzService, 1, fromOfflineLanData!!)
            getShareData()
        }
    }

    private fun initObserver() {
        viewModel.isCheckResource.observe(this) { isCheck ->
            loadingPopup.smartDismiss()
            // A null posted value throws here.
            isCheckResource = isCheck!!
            if (isCheck) {
                // The startup check only updates isCheckResource.
                if (clickState == MMKVConstant.constant_0) {
                    return@observe
                }
                addPex(clickState)
            } else {
                // A failed check always offers the download, including the silent startup check.
                showTipsDialog()
            }
        }
    }

    private fun showTipsDialog() {
        val textTipsDialog = TextTipsDialog.newInstance(TipsType.DOWN_OFFLINE_OCR)
        textTipsDialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                // Only the confirm choice, type 1, opens the download page for this service.
                if (clickType == 1) {
                    OfflineDownActivity.startPage(this@OfflineOcrActivity, tzService)
                }
            }
        })
        textTipsDialog.show(supportFragmentManager, "下载离线包提示")
    }

    //相机管理
    private var imageCapture: ImageCapture? = null

    /**
     * Assigned asynchronously in onResume; null until then, so bindCameraUseCases and
     * hasBackCamera handle null.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    //监听拍照的角度
    var rotationCamera = 0

    /**
     * Assigned in init.
     */
    private lateinit var mTakePhotoExecutor: ExecutorService

    /**
     * Dispatches the action code. Android 9 and above handle 1, 2 and 3, below 9 only 1 and 4; any
     * other code does nothing on that version.
     */
    fun addPex(clickState: Int) {
        if (clickState == MMKVConstant.constant_0) {
            this.clickState = MMKVConstant.constant_0
            loadingPopup.show()
            viewModel.checkResource()
        } else {
            //android 9 以上打开相机采取自定义CAMERA API
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                when (clickState) {
                    MMKVConstant.constant_1 -> {
                        selectPhoto()
                    }
                    MMKVConstant.constant_2 -> {
                        switchFlash()
                    }
                    MMKVConstant.constant_3 -> {
                        // Only rotationCamera values 0 and 90 capture; for example 180 or 270
                        // shows the unsupported toast instead.
                        if (rotationCamera == 0 || rotationCamera == 90) {
                            takePhoto()
                        } else {
                            ToastUtil.showLong(this, R.string.不支持拍照)
                        }
                    }
                }
            } else {
                //android 9 以下调用系统相机拍照
                when (clickState) {
                    MMKVConstant.constant_1 -> {
                        selectPhoto()
                    }
                    MMKVConstant.constant_4 -> {
                        // The authority string must match the FileProvider declared in the
                        // manifest, or getUriForFile throws.
                        val imageFile = FileConvertUntil.createImageFile(this)
                        val imageUri = FileProvider.getUriForFile(
                            this, "com.mirevel.baiguotong.provider", imageFile
                        )
                        // Stored before launch so takePictureResult can find the file.
                        takePicturePath = imageFile.absolutePath
                        takePictureResult.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, imageUri))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The provider is fetched on every resume; the listener runs on the main executor, so
            // binding happens on the main thread where previewView's size is read.
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            cameraProviderFuture.addListener({
                cameraProvider = cameraProviderFuture.get()
                bindCameraUseCases()
            }, ContextCompat.getMainExecutor(this))
        }
    }

    private fun bindCameraUseCases() {
        try {
            //预览管理
            val preview = Preview.Builder().setTargetResolution(Size(binding.previewView.width, binding.previewView.height)).build().also {
                it.setSurfaceProvider(binding.previewView.surfaceProvider)
            }
            Log.d("OCR翻译", "previewView-->${binding.previewView.width};;${binding.previewView.height}")

            //拍摄管理
            imageCapture = ImageCapture.Builder().setFlashMode(imageCapture?.flashMode ?: ImageCapture.FLASH_MODE_AUTO)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY).build()

            // Falls back to the front lens when no back camera is reported.
            val cameraSelector = if (hasBackCamera()) {
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
            } else {
                CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT).build()
            }

            // 把use case绑定到lifecycle
            cameraProvider?.unbindAll()
            // unbindAll on the line above clears earlier bindings, so each resume binds fresh
            // Preview and ImageCapture instances; any failure ends in the catch below and leaves
            // the camera unbound.
            cameraProvider?.bindToLifecycle(
                this, cameraSelector, preview, imageCapture!!
            )
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * 摄像头检测
     */
    private fun hasBackCamera(): Boolean {
        return try {
            // A null provider yields false, which selects the front lens.
            cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun takePhoto() {
        // Get a stable reference of the modifiable image capture use case
        val imageCapture = imageCapture ?: return

        // Create time-stamped output file to hold the image
        val filePath = File(filesDir.absolutePath, "ocr_img")
        // Creates the ocr_img folder under private files on first use; existing captures there are
        // kept.
        if (!filePath.exists()) {
            filePath.mkdir()
        }
        // Named by the current millisecond time, so each capture gets its own file.
        val childFile = File(filePath.absolutePath, "${System.currentTimeMillis()}.jpeg")
        // Create output options object which contains file + metadata
        val outputOptions = ImageCapture.OutputFileOptions.Builder(childFile).build()

        loadingPopupUpLoad.show()
        // Set up image capture listener, which is triggered after photo has
        // been taken
        @Suppress("SpellCheckingInspection") imageCapture.takePicture(
            outputOptions,
            (mTakePhotoExecutor),
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {
                    // onError runs on the capture executor, so the toast is posted to the main
                    // dispatcher through lifecycleScope.
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = OfflineOcrActivityTakePhotoOnErrorToastClosure(this@OfflineOcrActivity)
                    )
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    // Runs on the capture executor; bitMapFile starts its own lifecycleScope
                    // coroutine, so no UI work is done on this thread.
                    bitMapFile(childFile)
                }
            }
        )
    }

    /**
     *  按图片文件大小压缩后跳转到OCR结果界面
     */
    private fun bitMapFile(childFile: File) {
        // lifecycleScope runs on the main thread by default, so decoding and resizing are moved to
        // Dispatchers.IO and the coroutine ends when the activity is destroyed.
        lifecycleScope.launch {
            try {
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = OfflineOcrActivityBitMapFileShowLoadingClosure(this@OfflineOcrActivity)
                )

                // EXIF rotation in degrees; an unreadable header gives 0, passed on as no
                // rotation. Only the two resizing branches use it.
                val mRotation: Int = try {
                    Exif.createFromFile(childFile).rotation
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }

                Log.d("OCR翻译", "Photo capture succeeded: rotation=$mRotation；；childFile absolutePath=${childFile.absolutePath}")

                // Three size brackets: at least threeM is resized with 65 as the last argument, at
                // least twoM with 90, and anything smaller is sent unchanged.
                if (childFile.length() >= MMKVConstant.threeM) {
                    // 先对文件进行压缩后返回result， 将result移除loading
                    val decodeFile = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(childFile.absolutePath) }
                    Log.d("OCR翻译", "bitmap；；AA文件大小==${childFile.length()}${decodeFile.width};;${decodeFile.height}")
                    // The resized copy goes beside the original with a zh_ prefix and a fresh
                    // timestamp; the original is not deleted here.
                    val newFile = File(childFile.parent, "zh_${System.currentTimeMillis()}.jpeg")
                    val result: String? = withContext(Dispatchers.IO) {
                        BitmapUtil.autoResizeFromFile(
                            childFile, decodeFile.width, decodeFile.height, newFile, mRotation.toFloat(), 65
                        )
                    }

                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = OfflineOcrActivityBitMapFileLargeDismissClosure(this@OfflineOcrActivity)
                    )

                    // Accepted only when the returned path is non-empty, exists, and the new file
                    // is not empty; anything else shows the capture failure toast.
                    if (!result.isNullOrEmpty() && FileConvertUntil.isExistsFile(result) && newFile.length() > 0L) {
                        // Sends the resized path plus rotationCamera; on return skipOcrResult
                        // reloads the languages.
                        skipOcrResult.launch(OfflineOcrResultActivity.bindIntent(this@OfflineOcrActivity, result, rotationCamera))
                    } else {
                        ToastUtil.showLong(this@OfflineOcrActivity, R.string.拍摄图片失败)
                    }
                } else if (childFile.length() >= MMKVConstant.twoM) {
                    val decodeFile = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(childFile.absolutePath) }
                    Log.d("OCR翻译", "bitmap；；BB文件大小==${childFile.length()}${decodeFile.width};;${decodeFile.height}")
                    val newFile = File(childFile.parent, "zh_${System.currentTimeMillis()}.jpeg")
                    val result: String? = withContext(Dispatchers.IO) {
                        BitmapUtil.autoResizeFromFile(
                            childFile, decodeFile.width, decodeFile.height, newFile, mRotation.toFloat(), 90
                        )
                    }

                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = OfflineOcrActivityBitMapFileMediumDismissClosure(this@OfflineOcrActivity)
                    )

                    if (!result.isNullOrEmpty() && FileConvertUntil.isExistsFile(result) && newFile.length() > 0L) {
                        skipOcrResult.launch(OfflineOcrResultActivity.bindIntent(this@OfflineOcrActivity, result, rotationCamera))
                    } else {
                        ToastUtil.showLong(this@OfflineOcrActivity, R.string.拍摄图片失败)
                    }
                } else {
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = OfflineOcrActivityBitMapFileSmallDismissClosure(this@OfflineOcrActivity)
                    )
                    // Small files are sent unchanged, without EXIF rotation applied.
                    skipOcrResult.launch(OfflineOcrResultActivity.bindIntent(this@OfflineOcrActivity, childFile.absolutePath, rotationCamera))
                }
            } catch (e: Exception) {
                // Any exception in the steps above lands here, including a failed decode.
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = OfflineOcrActivityBitMapFileFailToastClosure(this@OfflineOcrActivity)
                )
                Log.d("OCR翻译", "bitMapFile--e==${e.message}")
                e.printStackTrace()
            }
        }
    }

    /**
     * 选择相册里的照片
     */
    private fun selectPhoto() {
        try {
            // Uses the system photo picker when the device offers it, otherwise the in-app local
            // source screen with the IMG type.
            if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this)) {
                Log.d("OCR翻译", "选择图片方式: 11")
                selectPhotoResult.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            } else {
                Log.d("OCR翻译", "选择图片方式: 22")
                localSelect.launch(LoadLocalSourceActivity.bindIntent(this, SourceType.IMG, 1))
            }
        } catch (e: Exception) {
            // A failed launch is only logged, so the tap has no visible effect.
            e.printStackTrace()
        }
    }

    /**
     * 闪光灯控制
     */
    private fun switchFlash() {
        // The flash mode goes to the current ImageCapture; bindCameraUseCases copies it into the
        // next instance.
        isFlash = !isFlash
        binding.btnFlash.setImageResource(
            if (isFlash) R.drawable.flashlight_open2x else R.drawable.flashlight_close2x
        )
        imageCapture?.flashMode = if (isFlash) {
            ImageCapture.FLASH_MODE_ON
        } else {
            ImageCapture.FLASH_MODE_OFF
        }
    }

    private fun jumpPage(filePath: String) {
        // Camera captures arrive as plain paths; other strings are parsed as URIs and converted to
        // a file, and a failed conversion ends silently.
        if (FileConvertUntil.isExistsFile(filePath)) {
            bitMapFile(File(filePath))
        } else {
            val uriToFile = FileConvertUntil.uriToFile(this, Uri.parse(filePath))
            if (FileConvertUntil.isExistsFile(uriToFile) && uriToFile != null) {
                bitMapFile(uriToFile)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // 解除绑定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Unbinds the camera when the screen pauses, on Android 10 and above; onResume binds
            // again.
            cameraProvider?.unbindAll()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // The capture executor is shut down on Android 9 and above, where it is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The executor is created in every init but shut down only here on Android 9 and
            // above.
            mTakePhotoExecutor.shutdown()
        }
    }

    /**
     * 提示语
     */
    private fun showTip() {
        // Returns at once when PromptDialogManager reports this tip should not be shown.
        if (!PromptDialog.PromptDialogManager.shouldShowDialog(TipsType.OFFLINE_PHOTOGRAPHY)) {
            return
        }

        val promptDialog = PromptDialog.newInstance(TipsType.OFFLINE_PHOTOGRAPHY)
        promptDialog.setClickTipsSureListener(object : PromptDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                if (clickType == 1) {
                    // The confirm choice stores false for OFFLINE_PHOTOGRAPHY through
                    // PromptDialogManager.
                    PromptDialog.PromptDialogManager.setDialogState(this@OfflineOcrActivity, TipsType.OFFLINE_PHOTOGRAPHY, false)
                }
            }
        })
        promptDialog.show(supportFragmentManager, "不再提示")
    }

    companion object {
        /**
         * Starts the screen without extras, so isOfflineOcr reads false.
         */
        fun startPage(context: Context) {
            val starter = Intent(context, OfflineOcrActivity::class.java)
            context.startActivity(starter)
        }
    }
}
