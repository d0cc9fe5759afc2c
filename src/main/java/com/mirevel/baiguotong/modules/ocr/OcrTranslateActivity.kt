/*
 * Runs a photo-translation screen. On Android 9 and later it shows a CameraX preview and captures
 * photos; below that it falls back to the system camera app. It also accepts an image from the
 * photo picker or a local file chooser. Every image source ends in bitMapFile, which reads the
 * EXIF rotation, recompresses large files, and then either opens OcrResultActivity or, when opened
 * through bindIntent, returns the file path to the caller. The camera provider is bound in
 * onResume, the ImageCapture use case is rebuilt on every bind, and language labels are refreshed
 * through EventBus events between init and onDestroy.
 */
package com.mirevel.baiguotong.modules.ocr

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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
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
import com.mirevel.baiguotong.common_utils.login.LoginManage
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.ActivityOcrTranslateBinding
import com.mirevel.baiguotong.modules.data.event.LanguageTypeEvent
import com.mirevel.baiguotong.modules.me.LoadLocalSourceActivity
import com.mirevel.baiguotong.modules.me.bean.LocalSourceBean
import com.mirevel.baiguotong.modules.me.bean.SourceType
import com.mirevel.baiguotong.modules.translate.manager.base.LxService
import com.mirevel.baiguotong.utils.LanCacheUtils
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class OcrTranslateActivity : Hilt_OcrTranslateActivity<ActivityOcrTranslateBinding>() {

    /**
     * True when opened through startPage, false when opened through bindIntent. When false, the
     * language controls are hidden and a captured photo is returned with setResult instead of
     * opening OcrResultActivity.
     */
    private var isHomeSkip = true

    /**
     * Both are set asynchronously once the provider future completes in onResume. Until then they
     * stay null, so takePhoto and switchFlash quietly do nothing.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null

    companion object {
        /**
         * Entry used as a top-level page. The processed image goes on to OcrResultActivity.
         */
        fun startPage(context: Context) {

            context.startActivity(
                Intent(
                    context,
                    OcrTranslateActivity::class.java
                ).putExtra("isHomeSkip", true)
            )
        }

        //非一级页面跳转
        fun bindIntent(context: Context): Intent {

            // For callers that launch for a result. They receive the processed image path under
            // the "filePath" extra when RESULT_OK is set.
            return Intent(
                context,
                OcrTranslateActivity::class.java
            ).putExtra("isHomeSkip", false)
        }
    }

    override fun createBinding(): ActivityOcrTranslateBinding {
        // The base-class flag is set before inflation so it is already in effect when the binding
        // is created.
        hasLayoutTop = false
        return ActivityOcrTranslateBinding.inflate(layoutInflater)
    }

    /**
     * Tracks only the on/off icon and mode chosen in switchFlash; it starts false even though the
     * first ImageCapture uses AUTO flash.
     */
    private var isFlash: Boolean = false

    /**
     * Single-thread executor on which ImageCapture delivers its saved or error callbacks. It is
     * created in init, so takePhoto and onDestroy both depend on init having run.
     */
    private lateinit var mTakePhotoExecutor: ExecutorService

    private var orientationEventListener: OrientationEventListener? = null

    /**
     * Built once in init and shared by the capture and processing paths. Touching outside does not
     * dismiss it, but the back button does.
     */
    lateinit var loadingPopup: LoadingPopupView

    override fun init() {
        mLxService = LxService.OCR
        // The default is true, so an intent without the extra behaves like startPage.
        isHomeSkip = intent.getBooleanExtra("isHomeSkip", true)
        if (!isHomeSkip) {
            binding.tvFrom.visibility = View.GONE
            binding.tvTo.visibility = View.GONE
            binding.imgSwitch.visibility = View.GONE
        }
        // The padding spaces around the text are part of the popup message. The capture wording
        // applies to the top-level page, and a generic loading text applies otherwise.
        val tMsg = if (isHomeSkip) {
            "  " + getString(R.string.拍照中请勿移动) + "  "
        } else {
            "  " + getString(R.string.loading_in) + "  "
        }

        mTakePhotoExecutor = Executors.newSingleThreadExecutor()
        loadingPopup =

            XPopup.Builder(mContext)
                .isCenterHorizontal(true)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asLoading(
                    tMsg,
                    R.layout.xpopup_center_impl_loading,
                    LoadingPopupView.Style.Spinner
                )

        //Android 9及以上支持拍照
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //设置预览窗口视图
            binding.layerPre.visibility = View.VISIBLE
            // With the in-app preview available, the system-camera task layer is hidden.
            binding.layerTask.visibility = View.GONE
        } else {
            // INVISIBLE rather than GONE keeps the preview area's layout space while the
            // system-camera layer is shown instead.
            binding.layerPre.visibility = View.INVISIBLE
            binding.layerTask.visibility = View.VISIBLE
        }
        // addPex only reacts to constant_1 through constant_4, so this value selects none of its
        // branches on any API level.
        addPex(MMKVConstant.constant_0)

        getShareData()

        initListener()

        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        // onDestroy unregisters with the matching check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Created once here, but it only receives orientation updates between onStart and onStop.
        orientationEventListener = OcrTranslateActivityInitClosure(this)
    }

    override fun onStart() {
        super.onStart()
        orientationEventListener?.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationEventListener?.disable()
    }

    private fun getShareData() {

        // The cache key is the service id plus a suffix; for example, an id of 7 gives the tags
        // "7FROM" and "7TO".
        fromLanData = LanCacheUtils.getInstance()
            .getItemByTag(mLxService.id().toString() + "FROM")
        toLanData = LanCacheUtils.getInstance()
            .getItemByTag(mLxService.id().toString() + "TO")

        // Falls back to the OCR defaults when nothing is cached, so that upDataLan can dereference
        // both values.
        if (fromLanData == null) {
            fromLanData =
                LanCacheUtils.getInstance().getDefaultLanguageFrom("ocr")
        }
        if (toLanData == null) {
            toLanData =
                LanCacheUtils.getInstance().getDefaultLanguageTo("ocr")
        }
        upDataLan()
    }

    private fun upDataLan() {

        // The !! assumes both languages were set by getShareData or onLanguageEvent before any
        // label refresh.
        binding.tvFrom.text = fromLanData!!.name
        binding.tvTo.text = toLanData!!.name
    }

    private fun initListener() {
        //相册
        binding.btnGallery.setOnClickListener {
            // Each button handler returns early on rapid repeat taps so a second capture or picker
            // launch is not queued.
            if (fastClick()) {
                return@setOnClickListener
            }

            // The storage-permission text takes the localized word for images as its format
            // argument.
            val tMsg = String.format(
                (getString(R.string.文件存储权限)),
                getString(R.string.图片)
            )
            // The permission result is handled by the closure object, not inline here.
            PermissionRepo.requestPex(
                this, PermissionType.STORAGE_IMAGES, tMsg,
                getString(R.string.不允许), getString(R.string.去开启), false, false, false,
                OcrTranslateActivityInitListenerPermissionClosure(this)
            )

        }
        //闪光灯
        binding.btnFlash.setOnClickListener {
            if (fastClick()) {
                return@setOnClickListener
            }
            // Flash toggling only takes effect on Android 9 and later, because only that branch of
            // addPex handles constant_2.
            addPex(MMKVConstant.constant_2)
        }
        //拍照
        binding.btnCapture.setOnClickListener {
            if (fastClick()) {
                return@setOnClickListener
            }
            // In-app capture: addPex then checks the camera rotation before calling takePhoto.
            addPex(MMKVConstant.constant_3)
        }
        binding.tvFrom.setOnClickListener {

            changeLanguageFrom()
        }
        binding.tvTo.setOnClickListener {
            changeLanguageTo()
        }
        binding.imgSwitch.setOnClickListener {

            exchangeLanguage()
        }
        //系统相机
        binding.tvBtnTask.setOnClickListener {

            if (fastClick()) {
                return@setOnClickListener
            }

            // System-camera capture, which only the pre-Android-9 branch of addPex handles.
            addPex(MMKVConstant.constant_4)
        }

        binding.ivExplain.setOnClickListener {

            if (fastClick()) {
                return@setOnClickListener
            }
            // The tips popup is anchored below the explain icon.
            val ppw = getTipsPPW(
                getString(R.string.温馨提示),
                getString(R.string.横屏拍摄),
                getString(R.string.我知道了)
            )
            ppw.showAsDropDown(binding.ivExplain)
        }

    }

    /**
     * Read by addPex to allow or refuse capture and passed to OcrResultActivity with every image.
     * It is public so code outside this class can update it.
     */
    var rotationCamera = 0

    /**
     * Dispatches an action code by API level. On Android 9 and later, codes 1, 2 and 3 select the
     * gallery, flash and in-app capture. Below that, codes 1 and 4 select the gallery and the
     * system camera. Any other code does nothing.
     */
    fun addPex(pexType: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (pexType == MMKVConstant.constant_1) {
                selectPhoto()
            } else if (pexType == MMKVConstant.constant_2) {
                switchFlash()
            } else if (pexType == MMKVConstant.constant_3) {
                // Capture is allowed only at rotation 0 or 90; for example, a value of 270 shows
                // the unsupported toast instead of taking a picture.
                if (rotationCamera == 0 || rotationCamera == 90) {
                    takePhoto()
                } else {
                    ToastUtil.showLong(this, R.string.不支持拍照)
                }
            }
        } else {
            if (pexType == MMKVConstant.constant_1) {
                selectPhoto()
            } else if (pexType == MMKVConstant.constant_4) {
                // The file is created first so the camera app has a concrete target to write into
                // through the FileProvider URI.
                val file = FileConvertUntil.createImageFile(this)
                val uri =
                    FileProvider.getUriForFile(
                        this,
                        "com.mirevel.baiguotong.provider",
                        file
                    )
                // Stored in a field because the result callback carries no path; takePictureResult
                // reads it when the camera app returns OK.
                takePicturePath = file.absolutePath
                takePictureResult.launch(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        uri
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The provider is fetched again on every resume, because onPause may have unbound all use
        // cases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
            // The listener runs on the main executor, so the binding happens on the UI thread.
            cameraProviderFuture.addListener(
                {
                    // Used to bind the lifecycle of cameras to the lifecycle owner
                    cameraProvider = cameraProviderFuture.get()

                    // Select lensFacing depending on the available cameras
                    bindCameraUseCases()

                },
                ContextCompat.getMainExecutor(this)
            )
        }

    }

    //初始化相机
    private fun bindCameraUseCases() {

        try {

            // The target size is the preview view's size at the moment the provider is ready.
            val preview: Preview = Preview.Builder()
                //View 去掉状态栏后的宽高
                .setTargetResolution(
                    Size(
                        binding.previewView.width,
                        binding.previewView.height
                    )
                )
                .build()
            // The surface provider connects the Preview use case to the on-screen PreviewView.
            preview.setSurfaceProvider(binding.previewView.surfaceProvider)
            Log.d(
                "OCR翻译",
                "previewView-->" + binding.previewView.width + ";;" + binding.previewView.height
            )

            // ImageCapture 拍照
            imageCapture = ImageCapture.Builder()
                .setFlashMode(imageCapture?.flashMode ?: ImageCapture.FLASH_MODE_AUTO)
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                .build()

            // Must unbind the use-cases before rebinding them
            val cameraSelector =
                if (hasBackCamera()) { //pick the back one if available
                    // The back camera is preferred, and the front camera is used only when
                    // hasBackCamera reports false.
                    CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build()
                } else {
                    CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                        .build()
                }

            // Unbinding first avoids binding the same use cases twice to the lifecycle on repeated
            // resumes.
            cameraProvider?.unbindAll()

            // A variable number of use-cases can be passed here -
            // camera provides access to CameraControl & CameraInfo
            cameraProvider?.bindToLifecycle(
                this, cameraSelector, preview, imageCapture!!
            )

        } catch (e: Exception) {
            // Any binding failure is only logged, which leaves imageCapture possibly set but not
            // bound.
            e.printStackTrace()
        }
    }

    //判断是否有后置摄像头
    private fun hasBackCamera(): Boolean {

        return try {
            // Reports false when the provider is not ready yet or the query throws.
            cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    //拍照
    private fun takePhoto() {

        // Get a stable reference of the modifiable image capture use case

        val imageCapture = imageCapture ?: return

        // Create output options object which contains file + metadata

        val mPhotoName = System.currentTimeMillis().toString() + ".jpeg"

        // Setup image capture listener which is triggered after photo has been taken

        val photoPath =
            File(filesDir.absolutePath, "ocr_img")
        // mkdir creates only the final folder; its parent filesDir already exists.
        if (!photoPath.exists()) {
            photoPath.mkdir()
        }

        // The name is the current time in milliseconds, so two captures in the same millisecond
        // would target the same file.
        val childFile = File(photoPath.absolutePath, mPhotoName)

        val fileOptions = ImageCapture.OutputFileOptions.Builder(childFile).build()
        // The popup is shown before capture starts and is dismissed later by the processing
        // closures or the error path.
        loadingPopup.show()
        // Both callbacks run on mTakePhotoExecutor, not on the main thread, so UI work is sent
        // back to the main thread through lifecycleScope.
        imageCapture.takePicture(
            fileOptions, mTakePhotoExecutor,
            object : ImageCapture.OnImageSavedCallback {
                override fun onError(exc: ImageCaptureException) {

                    val msg = "Photo capture failed: ${exc.message}"
                    Log.e(TAG, msg, exc)

                    // The error toast is posted to the main thread, because this callback runs on
                    // the capture executor.
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = OcrTranslateActivityTakePhotoOnErrorToastClosure(this@OcrTranslateActivity)
                    )
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {

                    // This path is reached only after the JPEG has been fully written to
                    // childFile.
                    bitMapFile(childFile)

                }
            })


    }


    private fun bitMapFile(childFile: File) {
        // Shared by the camera, the system camera, the photo picker and the file chooser. The
        // decision tree has three outcomes: return the result to the caller, recompress and open
        // the result page, or open the result page with the original file.
        lifecycleScope.launch {
            try {

                // This is queued as a separate coroutine, so it runs when this coroutine first
                // suspends, not immediately.
                lifecycleScope.launch(
                    Dispatchers.Main,
                    block = OcrTranslateActivityBitMapFileShowLoadingClosure(this@OcrTranslateActivity)
                )
                // It stays 0 when the file has no readable EXIF data. The image is then treated as
                // already upright.
                var rotation = 0f
                try {
                    val exifInterface = Exif.createFromFile(childFile)
                    rotation = exifInterface.rotation.toFloat()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Log.d(
                    "OCR翻译",
                    "Photo capture succeeded: rotation=$rotation；；childFile absolutePath=${childFile.absolutePath}"
                )


                // In result mode, size thresholds are skipped and every image is recompressed at
                // quality 55 into capture_camera before being returned.
                if (!isHomeSkip) {
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = OcrTranslateActivityBitMapFileDismissForResultClosure(this@OcrTranslateActivity)
                    )

                    // decodeFile returns null for an unreadable image; the following width access
                    // then throws and ends in the catch block's toast.
                    val bitBitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(childFile.absolutePath) }

                    val folder =
                        FileConvertUntil.createFileDirectory(filesDir.absolutePath + "/capture_camera")
                    val cFb = FileConvertUntil.createImage(
                        this@OcrTranslateActivity,
                        folder.absolutePath
                    )

                    val filePath = withContext(Dispatchers.IO) {
                        BitmapUtil.autoResizeFromFile(
                            childFile,
                            bitBitmap.width,
                            bitBitmap.height,
                            cFb,
                            rotation,
                            55
                        )
                    }
                    // Success requires a non-empty returned path, an existing file, and a
                    // non-empty output file; otherwise the result is not set and the activity
                    // stays open.
                    if (!filePath.isNullOrEmpty() && FileConvertUntil.isExistsFile(filePath) && cFb.length() > 0) {
                        val intent = Intent()
                        intent.putExtra("filePath", filePath)
                        setResult(RESULT_OK, intent)
                        finish()
                    } else {
                        ToastUtil.showLong(this@OcrTranslateActivity, R.string.拍摄图片失败)
                    }

                    // Skips the size-based branches that apply only to the top-level page.
                    return@launch
                }


                // Larger files get stronger compression: at or above threeM the quality is 65,
                // between twoM and threeM it is 90, and below twoM the original file is used as
                // is.
                if (childFile.length() >= MMKVConstant.threeM) {


                    // The full decode is used only to supply the original width and height to
                    // autoResizeFromFile.
                    val bFile = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(childFile.absolutePath) }

                    Log.d(
                        "OCR翻译",
                        "bitmap；；AA文件大小==" + childFile.length() + bFile.width + ";;" + bFile.height
                    )

                    // The "zh_" copy is written next to the source file, so the original capture
                    // stays untouched.
                    val cacheH =
                        File(childFile.parent, "zh_" + System.currentTimeMillis() + ".jpeg")

                    val filePath = withContext(Dispatchers.IO) {
                        BitmapUtil.autoResizeFromFile(
                            childFile,
                            bFile.width,
                            bFile.height,
                            cacheH,
                            rotation,
                            65
                        )
                    }
                    // The dismiss is queued after the resize has finished, because withContext
                    // above suspends until then.
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = OcrTranslateActivityBitMapFileDismissThreeMClosure(this@OcrTranslateActivity)
                    )

                    // The same three-part check as in result mode decides between opening the
                    // result page and the failure toast.
                    if (!filePath.isNullOrEmpty() && FileConvertUntil.isExistsFile(filePath) && cacheH.length() > 0) {
                        OcrResultActivity.startPage(
                            this@OcrTranslateActivity,
                            filePath,
                            rotationCamera
                        )

                    } else {
                        ToastUtil.showLong(this@OcrTranslateActivity, R.string.拍摄图片失败)
                    }


                } else if (childFile.length() >= MMKVConstant.twoM) {


                    // Same flow as the threeM branch but with quality 90, because the file is
                    // already smaller.
                    val bFile = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(childFile.absolutePath) }

                    Log.d(
                        "OCR翻译",
                        "bitmap；；BB文件大小==" + childFile.length() + bFile.width + ";;" + bFile.height
                    )

                    val cacheH =
                        File(childFile.parent, "zh_" + System.currentTimeMillis() + ".jpeg")

                    val filePath = withContext(Dispatchers.IO) {
                        BitmapUtil.autoResizeFromFile(
                            childFile,
                            bFile.width,
                            bFile.height,
                            cacheH,
                            rotation,
                            90
                        )
                    }
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = OcrTranslateActivityBitMapFileDismissTwoMClosure(this@OcrTranslateActivity)
                    )

                    if (!filePath.isNullOrEmpty() && FileConvertUntil.isExistsFile(filePath) && cacheH.length() > 0) {
                        OcrResultActivity.startPage(
                            this@OcrTranslateActivity,
                            filePath,
                            rotationCamera
                        )

                    } else {
                        ToastUtil.showLong(this@OcrTranslateActivity, R.string.拍摄图片失败)
                    }


                } else {

                    // The original file is used with no decode or resize, and isCheckFile decides
                    // whether it is passed on.
                    lifecycleScope.launch(
                        Dispatchers.Main,
                        block = OcrTranslateActivityBitMapFileDismissSmallClosure(this@OcrTranslateActivity)
                    )


                    //小于2M 直接跳转页面

                    if (FileConvertUntil.isCheckFile(childFile.absolutePath)) {
                        OcrResultActivity.startPage(
                            this@OcrTranslateActivity,
                            childFile.absolutePath,
                            rotationCamera
                        )
                    } else {
                        ToastUtil.showLong(this@OcrTranslateActivity, R.string.拍摄图片失败)
                    }

                }


            } catch (e: Exception) {
                // Any exception in the flow above, including a null bitmap, dismisses the popup
                // and shows the capture-failure toast.
                Log.d(
                    "OCR翻译",
                    "bitMapFile--e==" + e.message
                )
                e.printStackTrace()
                loadingPopup.smartDismiss()
                ToastUtil.showLong(this@OcrTranslateActivity, R.string.拍摄图片失败)
            }
        }
    }

    /**
     * Holds the target path of the last system-camera launch; it starts empty until addPex sets
     * it.
     */
    private var takePicturePath = ""


    //选择相册图片
    private fun selectPhoto() {

        try {
            // The system photo picker is used only where available and not on devices LoginManage
            // flags. Otherwise the in-app chooser is opened, limited to one image.
            if (
                ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(this) && !LoginManage.isHuaweiDevice()
            ) {
                Log.d("OCR翻译", "选择图片方式: 11")
                selectPhotoResult.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            } else {
                Log.d("OCR翻译", "选择图片方式: 22")

                localSelect.launch(
                    LoadLocalSourceActivity.bindIntent(
                        this, SourceType.IMG, 1
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //闪光灯
    private fun switchFlash() {

        // The icon and the flash mode follow the same boolean. If imageCapture is still null, only
        // the icon changes; the next bind picks up the default mode, not this toggle.
        isFlash = !isFlash
        binding.btnFlash.setImageResource(
            if (isFlash) {
                R.drawable.flashlight_open2x
            } else {
                R.drawable.flashlight_close2x
            }
        )

        imageCapture?.flashMode =
            if (isFlash) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    }

    /**
     * The picker returns a content Uri or null when cancelled. A null result shows a prompt, and a
     * Uri is passed on as a string.
     */
    private val selectPhotoResult =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) {
            if (it != null) {
                jumpPage(it.toString())
            } else {
                ToastUtil.showLong(this, R.string.请选择需要翻译的图片)
            }
        }

    private fun jumpPage(filePath: String) {

        // Plain paths are used directly. Anything else is parsed as a Uri and copied to a file,
        // and if that also fails, nothing happens and no toast is shown.
        if (FileConvertUntil.isExistsFile(filePath)) {
            bitMapFile(File(filePath))
        } else {
            val file = FileConvertUntil.uriToFile(this, Uri.parse(filePath))
            if (FileConvertUntil.isExistsFile(file) && file != null) {
                bitMapFile(file)
            }
        }

    }

    //照相
    private val takePictureResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Cancelling the camera app returns a code other than OK, so the empty or unused
                // target file is ignored.
                jumpPage(takePicturePath)
            }
        }


    //文件
    private val localSelect =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The chooser returns its selection as a JSON list under the "dataResult" extra.
            if (it.resultCode == RESULT_OK && it.data != null) {
                val dataResult = it.data!!.getStringExtra("dataResult")
                if (!dataResult.isNullOrEmpty()) {

                    val list =
                        GsonTools().fromJsonList<LocalSourceBean>(dataResult, LocalSourceBean::class.java)
                    if (list.isNotEmpty()) {
                        // Only the first selected item is used, matching the limit of 1 passed to
                        // the chooser.
                        val filePath = list[0].sourceUrl
                        Log.d("文件路径", "filePath==$filePath")
                        if (filePath != null) {
                            jumpPage(filePath)

                        }

                    }

                }

            }
        }

    override fun exchangeLanguage(): Boolean {
        // The labels are refreshed only when the base class reports a successful swap; this
        // override returns false in every case.
        if (super.exchangeLanguage()) {

            upDataLan()
        }
        return false
    }

    /**
     * EventBus routes events by parameter type, so this overload and the FinishEvent one below can
     * share a name. This one reloads both languages from the cache.
     */
    @Subscribe
    fun onUpDataLanguageEvent(exLanEvent: ExLanEvent) {

        getShareData()
    }

    @Subscribe
    fun onUpDataLanguageEvent(finishEvent: FinishEvent) {

        finish()
    }

    @Subscribe
    fun onLanguageEvent(event: LanguageTypeEvent) {

        // Only events for this service's id that carry data are applied. A type other than "FROM"
        // or "TO" still triggers a label refresh with unchanged values.
        if (event.choice == mLxService.id() && event.data != null) {
            if (event.type == "FROM") {
                fromLanData = event.data
            } else if (event.type == "TO") {
                toLanData = event.data
            }
            upDataLan()
        }

    }


    override fun onPause() {
        super.onPause()

        // Unbinding is limited to Android 10 and later, while binding in onResume runs from
        // Android 9.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cameraProvider?.unbindAll()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the guarded registration in init, so unregistering never runs for an
        // activity that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The executor is shut down on every API level.
        mTakePhotoExecutor.shutdown()

    }
}
