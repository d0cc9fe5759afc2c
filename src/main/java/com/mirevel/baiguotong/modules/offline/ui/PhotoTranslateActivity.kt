package com.mirevel.baiguotong.modules.offline.ui

import android.graphics.BitmapFactory
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.util.Log
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.compose.base.BaseComposeVM
import com.mirevel.baiguotong.modules.offline.viewmodel.PhotoTranslateViewModel
import kotlinx.coroutines.runBlocking

class PhotoTranslateActivity : BaseOfflineActivity() {
    val vm by viewModels<PhotoTranslateViewModel>()
    private var displayManager: DisplayManager? = null

    override fun initVM(): BaseComposeVM = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOfflineComposeContent(
            topBar = {
                val title = getString(R.string.离线拍照)
                PhotoTranslateTopBar(title, vm)
            }
        ) {
            PhotoTranslateScreen(vm, ::onClickPickImage)
        }
        displayManager = getSystemService(DISPLAY_SERVICE) as DisplayManager
        displayManager?.registerDisplayListener(displayListener, null)
    }

    override fun onDestroy() {
        // Blocks the main thread until the translation stops, so it has ended before the activity
        // is torn down.
        runBlocking {
            vm.stopTranslate()
        }
        super.onDestroy()
        // Unregistered last to pair with the registration in onCreate; the listener would
        // otherwise keep referencing this activity.
        displayManager?.unregisterDisplayListener(displayListener)
    }

    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayChanged(displayId: Int) {
            // Display rotation is a quarter-turn index 0 to 3, so index 1 becomes 90 degrees. A
            // display that can't be found counts as 0.
            val rotation = displayManager?.getDisplay(displayId)?.rotation ?: 0
            vm.rotation = rotation * 90
        }

        override fun onDisplayAdded(displayId: Int) {}

        override fun onDisplayRemoved(displayId: Int) {}
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the result API requires.
     */
    private val pickMedia = registerForActivityResult(PickVisualMedia()) { uri ->
        if (uri != null) {
            Log.d(TAG, "Selected URI: $uri")
            // A stream that can't be opened or decoded gives null, and the pick is then dropped
            // with no message.
            val bitmap = contentResolver.openInputStream(uri)?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream)
            }
            bitmap?.let {
                // The decoded bitmap goes through processBitmap with vm.mIntSize before it reaches
                // the view model; a null result is ignored.
                val bitmap = processBitmap(this@PhotoTranslateActivity, uri, it, vm.mIntSize.value)
                bitmap?.let { vm.processBitmap(it) }
            }
        } else {
            Log.d(TAG, "No media selected")
        }
    }

    private fun onClickPickImage() {
        pickMedia.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }
}
