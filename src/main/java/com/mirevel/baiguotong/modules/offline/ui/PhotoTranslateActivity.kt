/*
 * Runs the offline photo-translation screen: a CameraX preview bound to the activity lifecycle,
 * plus buttons to capture a photo, pick one from the gallery, or toggle the torch. Captured and
 * picked images both go through processBitmap, which applies the EXIF rotation, scales the image
 * to cover the preview's measured size and center-crops it, then hands the bitmap to the view
 * model. While the view model holds a bitmap, a review layer covers the camera with the image, the
 * OCR region boxes and per-line text. vm.mIntSize is the crop target for both paths, so the
 * preview must be laid out before an image arrives.
 */
package com.mirevel.baiguotong.modules.offline.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.hardware.display.DisplayManager
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.WindowManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.viewModels
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.compose.components.IconTextVertical
import com.mirevel.baiguotong.core.extension.getCameraProvider
import com.mirevel.baiguotong.core.extension.trimLan
import com.mirevel.baiguotong.modules.language.GetLanguageData
import com.mirevel.baiguotong.modules.offline.model.OcrResult
import com.mirevel.baiguotong.modules.offline.model.Point
import com.mirevel.baiguotong.modules.offline.model.createPathFromPolygon
import com.mirevel.baiguotong.modules.offline.model.parseBoundingBox
import com.mirevel.baiguotong.modules.offline.viewmodel.PhotoTranslateViewModel
import com.mirevel.baiguotong.utils.FileUtils
import common.velmevel.translate.Constant
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.collections.mutableListOf
import kotlin.math.atan2
import kotlin.math.roundToInt
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Hosts the top bar and screen composables, owns the gallery picker launcher, and forwards display
 * rotation changes to the view model.
 */
class PhotoTranslateActivity : BaseOfflineActivity() {
    /**
     * The same view model instance is passed to the top bar, the screen and the closures, so all
     * of them read and write one set of state.
     */
    val vm by viewModels<PhotoTranslateViewModel>()
    /**
     * Null until onCreate runs; it is kept so onDestroy can unregister the same listener.
     */
    private var displayManager: DisplayManager? = null

    override fun initVM(): BaseComposeVM = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pick handler is passed as a function reference because the picker launcher is
        // registered on the activity, not inside the composable.
        setOfflineComposeContent(
            topBar = {
                val title = getString(R.string.离线拍照)
                PhotoTranslateTopBar(title, vm)
            }
        ) {
            PhotoTranslateScreen(vm, ::onClickPickImage)
        }
        displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
        // A null handler delivers the callbacks on the calling thread's looper, which is the main
        // thread here.
        displayManager?.registerDisplayListener(displayListener, null)
    }

    override fun onDestroy() {
        // Blocks the main thread until the view model has stopped translating, so that work ends
        // before the activity is torn down.
        runBlocking {
            vm.stopTranslate()
        }
        super.onDestroy()
        displayManager?.unregisterDisplayListener(displayListener)
    }

    /**
     * Display.getRotation returns the Surface.ROTATION_* constants 0 to 3, so multiplying by 90
     * gives degrees; for example ROTATION_270 (3) becomes 270. A display that cannot be found
     * counts as 0.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayChanged(displayId: Int) {
            val rotation = displayManager?.getDisplay(displayId)?.rotation ?: 0
            vm.setRotation(rotation * 90)
        }

        override fun onDisplayAdded(displayId: Int) {}

        override fun onDisplayRemoved(displayId: Int) {}
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity reaches STARTED. A null uri means the user closed the picker without
     * choosing.
     */
    private val pickMedia = registerForActivityResult(PickVisualMedia()) { uri ->
        if (uri != null) {
            Log.d(TAG, "Selected URI: $uri")
            // Decodes the full-size image first; if the stream cannot be opened or decoded, the
            // result is null and nothing else runs.
            val bitmap = contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
            bitmap?.let {
                // Reads the EXIF orientation from the picked uri, then crops to the preview's
                // current pixel size. processBitmap recycles the decoded bitmap, so only its
                // result may be used afterwards.
                val bitmap = processBitmap(this@PhotoTranslateActivity, uri, it, vm.mIntSize.value)
                bitmap?.let { vm.processBitmap(it) }
            }
        } else {
            Log.d(TAG, "No media selected")
        }
    }

    private fun onClickPickImage() {
        // ImageOnly limits the system picker to images, so the decoder never receives a video.
        pickMedia.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }
}

/**
 * Top-level log tag shared by every function in this file.
 */
val TAG = "PhotoTranslateActivity"

/**
 * Shows the title and the current source and target language names. Tapping a name launches the
 * language picker through the shared launcher; the switch icon swaps the pair; the back arrow
 * finishes the activity.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoTranslateTopBar(
    name: String,
    vm: PhotoTranslateViewModel,
) {
    val ctx = LocalContext.current

    // A non-null result is the chosen language and goes to vm.updateLanguage; a cancelled pick
    // returns null and changes nothing.
    val start = rememberLauncherForActivityResult(contract = GetLanguageData()) {
        if (it != null) {
            vm.updateLanguage(it)
        }
    }
    // Resolved here because the click closures are not composable and cannot call stringResource
    // themselves.
    val fromTitle = stringResource(R.string.源语言)
    val toTitle = stringResource(R.string.目标语言)
    TopAppBar(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = name, style = MaterialTheme.typography.titleMedium)
                // weight(1f) on both labels splits the remaining width equally, and long names are
                // ellipsized to one line.
                Text(
                    text = vm.lanFrom.value.name.trimLan(),
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = PhotoTranslateActivityPhotoTranslateTopBarPickFromClosure(start, fromTitle, vm))
                        .padding(10.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.End,
                    style = MaterialTheme.typography.bodySmall
                )

                Image(
                    painterResource(R.drawable.icon_switch),
                    contentDescription = "ArrowForward Icon",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .clickable(onClick = PhotoTranslateActivityPhotoTranslateTopBarExchangeClosure(vm))
                        .padding(10.dp)
                )

                Text(
                    text = vm.lanTo.value.name.trimLan(),
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = PhotoTranslateActivityPhotoTranslateTopBarPickToClosure(start, toTitle, vm))
                        .padding(10.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        },
        navigationIcon = {
            Icon(
                imageVector = Icons.Default.ArrowBack,
                contentDescription = null,
                modifier = Modifier.clickable(onClick = PhotoTranslateActivityPhotoTranslateTopBarBackClosure(ctx))
            )
        }
    )
}

/**
 * Layers the camera preview and its control row, then draws the review layer on top whenever the
 * view model holds a processed bitmap. Permission is checked on every tap, and the capture
 * executor lives exactly as long as this composable.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PhotoTranslateScreen(
    vm: PhotoTranslateViewModel = PhotoTranslateViewModel(),
    onClickPickImage: () -> Unit
) {
    // Create a resolution filter reflecting the default display size.
    val resolutionFilterDefaultDisplaySize = ResolutionFilter { supportedSizes, _ ->
        val displayWidth: Int = Resources.getSystem().displayMetrics.widthPixels
        val displayHeight: Int = Resources.getSystem().displayMetrics.heightPixels
        val displaySize = Size(displayWidth, displayHeight)

        // Keeps the one supported size closest to the display's pixel size by squared distance.
        // For a 1080x2340 display, 1920x1080 scores 840²+1260² = 2293200 and 1280x720 scores
        // 200²+1620² = 2664400, so 1920x1080 is chosen. An empty list yields a single 0x0 size.
        supportedSizes.minByOrNull { size ->
            // Calculate the squared difference to find the closest size.
            val widthDiff = displaySize.width - size.width
            val heightDiff = displaySize.height - size.height
            widthDiff * widthDiff + heightDiff * heightDiff
        }?.let { size ->
            mutableListOf(size)
        } ?: mutableListOf(Size(0, 0))
    }
    // Each of the three buttons requests the permission instead of acting when it is not granted,
    // so the tap that triggers the request does nothing else.
    val cameraPermissionState =
        rememberPermissionState(android.Manifest.permission.CAMERA)

    // The delegate reads the view model's State, so this composable recomposes whenever a new OCR
    // result is published.
    val mOcrResult by remember {
        vm.mOcrResult
    }

    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This executor is kept across recompositions and shut down when the screen leaves composition.
    val cameraExecutor: ExecutorService = remember { Executors.newSingleThreadExecutor() }
    // Keyed on Unit, so the executor is shut down once, when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { cameraExecutor.shutdown() }
    }

    val resolutionSelector: ResolutionSelector =
        ResolutionSelector.Builder().setResolutionFilter(resolutionFilterDefaultDisplaySize)
            .build()

    // The target rotation is read from the view model when the use case is built.
    val preview: Preview = Preview.Builder().setTargetRotation(vm.rotation.value)
        .setResolutionSelector(resolutionSelector).build()

    val previewView: PreviewView = remember { PreviewView(context) }
    // Remembered, so one instance keeps the rotation read at first composition. That same instance
    // is bound to the camera below and passed to takePhoto.
    var imageCapture: ImageCapture = remember {
        ImageCapture.Builder().setTargetRotation(vm.rotation.value)
            .setResolutionSelector(resolutionSelector).build()
    }

    // No lens requirement is added, so the choice of camera is left to CameraX.
    val cameraSelector = CameraSelector.Builder().build()
    var flashlightState = remember { mutableStateOf(false) }
    // Stays null until binding completes; the torch effect uses a safe call, so a toggle before
    // then has no effect on the camera.
    var mCameraControl = remember { mutableStateOf<CameraControl?>(null) }

    // Runs once per entry into composition. unbindAll clears any earlier bindings before preview
    // and capture are bound, and binding to the lifecycle owner opens and closes the camera with
    // the activity.
    LaunchedEffect(key1 = Unit) {
        val cameraProvider = context.getCameraProvider()
        cameraProvider.unbindAll()

        val camera = cameraProvider.bindToLifecycle(
            lifecycleOwner, cameraSelector, preview, imageCapture
        )

        // The surface provider is attached after binding, and the preview view is the remembered
        // instance that AndroidView shows.
        preview.setSurfaceProvider(previewView.surfaceProvider)
        mCameraControl.value = camera.cameraControl
    }

    val windowManager = LocalContext.current.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    // Re-launches each time the flag changes and forwards the new value to the camera's torch.
    LaunchedEffect(key1 = flashlightState.value) {
        mCameraControl.value?.enableTorch(flashlightState.value)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Its globally positioned size, in pixels, is stored in vm.mIntSize. Both capture and
        // gallery processing crop to that size, so the image fits this view exactly.
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .onGloballyPositioned { layoutCoordinates ->
                    vm.setIntSize(layoutCoordinates.size)
                    Log.d(TAG, "PhotoTranslateScreen: ${layoutCoordinates.size}")
                },
            factory = {
                previewView
            })

        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Gallery button; it is also gated on the camera permission.
            Image(
                painterResource(R.mipmap.photo_img_ico),
                "",
                modifier = Modifier
                    .clickable {
                        if (!cameraPermissionState.status.isGranted) {
                            cameraPermissionState.launchPermissionRequest()
                        } else {
                            onClickPickImage()
                        }
                    }
                    .weight(1f)
            )
            Image(
                painterResource(R.mipmap.pz_ico),
                "",
                modifier = Modifier
                    .clickable {
                        if (!cameraPermissionState.status.isGranted) {
                            cameraPermissionState.launchPermissionRequest()
                        } else {
                            // takePhoto only logs this value. On Android 11 and later it can be
                            // null if the context has no display.
                            val displayRotation =
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                                    // Android 11+ 使用新的方法
                                    context.display?.rotation
                                } else {
                                    // Android 10 及以下使用已弃用的方式
                                    @Suppress("DEPRECATION") windowManager.defaultDisplay.rotation
                                }

                            Log.d(
                                TAG,
                                "PhotoTranslateScreen: ${windowManager.defaultDisplay.rotation}"
                            )

                            // The capture callback runs on cameraExecutor, so the success closure
                            // calls vm.processBitmap from that background thread.
                            takePhoto(
                                imageCapture,
                                executor = cameraExecutor,
                                context,
                                displayRotation,
                                intSize = vm.mIntSize.value,
                                onCaptureSuccess = PhotoTranslateActivityPhotoTranslateScreenCaptureSuccessClosure(vm)
                            )
                        }
                    }
                    .weight(1f)
            )
            // The icon reflects the current flag, and a tap flips the flag that drives the torch
            // effect above.
            Image(
                painterResource(
                    if (flashlightState.value) R.drawable.flashlight_close2x else R.drawable.flashlight_open2x
                ), "", modifier = Modifier
                    .clickable {
                        if (!cameraPermissionState.status.isGranted) {
                            cameraPermissionState.launchPermissionRequest()
                        } else {
                            flashlightState.value = !flashlightState.value
                        }
                    }
                    .weight(1f)
            )
        }

        // A non-null bitmap switches to review mode. Because this is drawn after the camera
        // controls, it covers them.
        val bit = vm.mBitmap.value
        if (bit != null) {
            val ic = bit.asImageBitmap()
            // Drawn unscaled from the top-left corner. Since the bitmap was cropped to the
            // preview's pixel size, it lines up with the preview area.
            DisplayImage(ic)
            val ocrResult = mOcrResult
            if (ocrResult != null) {
                DrawOcrResult(ocrResult, ic, vm)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // Retake hands the bitmap to the view model. The review layer is shown only while
                // vm.mBitmap is non-null.
                IconTextVertical(
                    icoId = R.mipmap.pz_ico,
                    title = stringResource(R.string.重拍),
                    onClick = {
                        vm.recycleBitmap()
                    }
                )

                // Opens OcrModifyActivity with the "source" and "target" extras taken from the
                // view model.
                IconTextVertical(
                    icoId = R.mipmap.bj_ico,
                    title = stringResource(R.string.编辑),
                    onClick = {
                        context.startActivity(
                            Intent(
                                context, OcrModifyActivity::class.java
                            ).putExtra("source", vm.getSource())
                                .putExtra("target", vm.getTarget())
                        )
                    }
                )

                // The label follows vm.showTarget, the same flag that chooses which text
                // DrawOcrResult paints.
                IconTextVertical(
                    icoId = R.mipmap.bj_ico,
                    title = if (vm.showTarget.value) stringResource(R.string.查看原文) else stringResource(
                        R.string.查看译文
                    ),
                    onClick = {
                        vm.toggleSource()
                    }
                )
            }
        }
    }
}

/**
 * ContentScale.None with TopStart keeps bitmap pixels 1:1 from the top-left corner, clipping
 * anything beyond the available space instead of scaling it.
 */
@Composable
fun DisplayImage(bit: ImageBitmap) {
    Image(
        painter = BitmapPainter(bit),
        contentDescription = null,
        alignment = Alignment.TopStart,
        contentScale = ContentScale.None
    )
}

/**
 * Paints the bitmap again on a full-size canvas, then each region's polygon in red and each line's
 * source or translated text in yellow. Each line is sized to the length of its first polygon edge
 * and rotated along that edge's angle.
 */
@Composable
fun DrawOcrResult(
    ocrResult: OcrResult,
    bitmap: ImageBitmap,
    vm: PhotoTranslateViewModel
) {
    // Holds the view model's State; reading .value inside the draw block redraws the canvas when
    // the view is toggled.
    val showTarget = remember {
        vm.showTarget
    }

    val imageWidth = bitmap.width.toFloat()
    val imageHeight = bitmap.height.toFloat()

    Canvas(modifier = Modifier.fillMaxSize()) {
        // These map bitmap pixels to canvas pixels. For example, a 1080x2200 bitmap on a 1080x2200
        // canvas gives 1.0 on both axes.
        val scaleX = size.width / imageWidth
        val scaleY = size.height / imageHeight

        drawImage(bitmap)

        // A null region list or line list draws nothing for that level.
        ocrResult.regions?.forEach { region ->
            // Draw Region Box
            val regionPath = createPathFromPolygon(parseBoundingBox(region.boundingBox), scaleX, scaleY)
            drawPath(path = regionPath, color = Color.Red, style = Stroke(width = 2f))

            region.lines?.forEach { line ->
                val points = parseBoundingBox(line.boundingBox)
                // 14f is only a base size used to measure the text before it is rescaled below.
                val paint = Paint().apply {
                    textSize = 14f
                    color = android.graphics.Color.YELLOW
                }
                val textString = (if (showTarget.value) line.target else line.text).toString()
                val textWidth = paint.measureText(textString)

                // These are the x and y extents of the edge from polygon point 0 to point 1; the
                // hypotenuse below is that edge's length.
                val linePoint = (points.points[1].x - points.points[0].x).toFloat()
                val lineHeight = (points.points[1].y - points.points[0].y).toFloat()

                val height = sqrt(linePoint * linePoint + lineHeight * lineHeight).toFloat()

                // Scales the font so the text's width matches the edge length. For example, an
                // edge from (100,200) to (400,200) is 300 long; text measuring 150 at 14f gets 300
                // * 14 / 150 = 28f.
                paint.textSize = (height * paint.textSize / textWidth)

                // The text baseline starts at the fourth polygon point, scaled into canvas
                // coordinates.
                val position =
                    Offset((points.points[3].x * scaleX), (points.points[3].y * scaleY))

                drawContext.canvas.nativeCanvas.apply {
                    // save and restore confine the rotation to this line's text, so later lines
                    // and regions are drawn unrotated.
                    save()
                    val rota = calculateRotation(points.points)
                    Log.d(
                        TAG,
                        "DrawOcrResult: " + rota + " " + line.text + " " + position + " " + paint.textSize + " " + points
                    )
                    rotate(rota, position.x, position.y)
                    drawText(
                        textString,
                        position.x,
                        position.y,
                        paint
                    )
                    restore()
                }
            }
        }
    }
}

/**
 * Returns the angle of the edge from points[0] to points[1] in degrees, in the range -180 to 180,
 * via atan2. With y pointing down, (0,0) to (10,10) gives 45, which Canvas.rotate applies
 * clockwise. The list must hold at least two points.
 */
fun calculateRotation(points: List<Point>): Float {
    val start = points[0]
    val end = points[1]
    val dy = end.y - start.y
    val dx = end.x - start.x
    val angleInRadians = atan2(dy.toDouble(), dx.toDouble())
    val angleInDegrees = Math.toDegrees(angleInRadians)
    return angleInDegrees.toFloat()
}

/**
 * Saves the capture to a fixed temp.jpg under Constant.PARENT_PATH, overwriting the previous one,
 * with callbacks on the given executor. On success it decodes the file and runs processBitmap,
 * passing the file uri so the EXIF orientation can be read; on error it shows a toast. rotation
 * and intSize other than the crop size are only logged.
 */
fun takePhoto(
    imageCapture: ImageCapture,
    executor: Executor,
    context: Context,
    rotation: Int?,
    intSize: IntSize?,
    onCaptureSuccess: (Bitmap) -> Unit
) {
    // 生成临时文件路径
    val photoFile = File(Constant.PARENT_PATH, "temp.jpg")

    // 设置输出选项
    val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

    Log.d(TAG, "takePhoto: $rotation $intSize")

    // 拍摄照片
    imageCapture.takePicture(
        outputOptions,
        executor,
        object : ImageCapture.OnImageSavedCallback {
            // Runs on the executor passed in, not on the main thread.
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                val savedUri = Uri.fromFile(photoFile)
                val msg = "Photo capture succeeded: $savedUri"
                Log.d(TAG, msg)

                // 在回调中处理位图
                val originalBitmap = BitmapFactory.decodeFile(photoFile.absolutePath)
                Log.d(TAG, "onImageSaved:$intSize ${originalBitmap.width} ${originalBitmap.height}")

                // The decoded bitmap is recycled inside processBitmap, and onCaptureSuccess is
                // called only when a result is produced.
                val processedBitmap = processBitmap(context, savedUri, originalBitmap, intSize)
                processedBitmap?.let { onCaptureSuccess(it) }
            }

            override fun onError(exception: ImageCaptureException) {
                // The callback thread has no looper for the toast, so the toast is posted to
                // Dispatchers.Main and this thread waits for it.
                runBlocking(
                    Dispatchers.Main,
                    PhotoTranslateActivityTakePhotoErrorToastClosure(context, exception)
                )
                Log.d(TAG, "onError: $exception")
            }
        })
}

/**
 * Rotates by the EXIF orientation, scales by the larger of the two ratios so the image covers the
 * target in both dimensions, then center-crops to the target size. It takes ownership of
 * originalBitmap and recycles each intermediate bitmap, so callers must use only the returned
 * bitmap.
 */
private fun processBitmap(
    context: Context, savedUri: Uri, originalBitmap: Bitmap?, intSize: IntSize?
): Bitmap? {
    if (originalBitmap == null) return null

    val orientation = FileUtils.getOrientation(context, savedUri)
    val rotatedBitmap = rotateImage(originalBitmap, orientation)

    // 计算缩放比例
    val width = intSize?.width ?: 0
    val height = intSize?.height ?: 0
    val scaleX = width.toFloat() / rotatedBitmap.width
    val scaleY = height.toFloat() / rotatedBitmap.height
    // Example: a 3000x4000 image and a 1080x2200 target give scaleX 0.36 and scaleY 0.55; the
    // larger ratio, 0.55, produces 1650x2200.
    val scale = scaleX.coerceAtLeast(scaleY)

    // 按比例缩放
    val scaledBitmap = Bitmap.createScaledBitmap(
        rotatedBitmap,
        (rotatedBitmap.width * scale).roundToInt(),
        (rotatedBitmap.height * scale).roundToInt(),
        true
    )

    Log.d(TAG, "scaledBitmap: $scale ${scaledBitmap.width} ${scaledBitmap.height}")

    // 释放旋转后的位图
    if (rotatedBitmap != scaledBitmap) {
        rotatedBitmap.recycle()
    }

    // 切割出居中的区域
    val centerX = (scaledBitmap.width - width) / 2
    val centerY = (scaledBitmap.height - height) / 2
    val croppedBitmap = Bitmap.createBitmap(
        scaledBitmap, centerX, centerY, width, height
    )

    // 释放缩放后的位图
    if (scaledBitmap != croppedBitmap) {
        scaledBitmap.recycle()
    }

    Log.d(TAG, "croppedBitmap: $scale ${croppedBitmap.width} ${croppedBitmap.height}")

    return croppedBitmap
}

/**
 * Maps only the three EXIF rotation values to degrees; normal, flipped, transposed and undefined
 * orientations all rotate by 0. Filtering smooths the rotated pixels, and the input is recycled
 * whenever a new bitmap is produced.
 */
private fun rotateImage(img: Bitmap, orientation: Int): Bitmap {
    val matrix = android.graphics.Matrix().apply {
        postRotate(
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        )
    }
    val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)

    // 如果生成了新的位图，释放原始位图
    if (img != rotatedImg) {
        img.recycle()
    }

    return rotatedImg
}

/**
 * Maps a direction word to degrees clockwise; null or any other string gives 0.
 */
fun calculateRotation(dir: String?): Float {
    return when (dir) {
        "UP" -> 0f
        "RIGHT" -> 90f
        "DOWN" -> 180f
        "LEFT" -> 270f
        else -> 0f
    }
}
