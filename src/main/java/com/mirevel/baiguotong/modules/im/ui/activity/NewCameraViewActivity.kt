package com.mirevel.baiguotong.modules.im.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.mirevel.baiguotong.databinding.ActivityNewCameraViewBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import java.io.File

/**
 * Takes a photo for a chat with CameraX: tap the button to shoot, then send it (the result's
 * "path", with "type" 2) or go back and shoot again.
 */
class NewCameraViewActivity : BaseBindingActivity<ActivityNewCameraViewBinding>() {
    var imgFilePath: String? = null
    var type = 0
    private var imageCapture: ImageCapture? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    override fun createBinding(): ActivityNewCameraViewBinding {
        hasLayoutTop = false
        return ActivityNewCameraViewBinding.inflate(layoutInflater)
    }

    override fun init() {
        startCamera()
        binding.captureButton.setOnClickListener { takePhoto() }
        binding.flipCamera.setOnClickListener {
            lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) CameraSelector.LENS_FACING_FRONT
            else CameraSelector.LENS_FACING_BACK
            startCamera()
        }
        binding.ivCancel.setOnClickListener { finish() }
        binding.ivReturn.setOnClickListener { showCapture() }
        binding.ivSend.setOnClickListener {
            setResult(Activity.RESULT_OK, Intent().putExtra("path", imgFilePath).putExtra("type", type))
            finish()
        }
        showCapture()
    }

    private fun startCamera() {
        val future = ProcessCameraProvider.getInstance(this)
        future.addListener({
            runCatching {
                val provider = future.get()
                val preview = Preview.Builder().build().also { it.setSurfaceProvider(binding.previewView.surfaceProvider) }
                imageCapture = ImageCapture.Builder().build()
                provider.unbindAll()
                provider.bindToLifecycle(this, CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, imageCapture)
            }.exceptionOrNull()?.printStackTrace()
        }, ContextCompat.getMainExecutor(this))
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        val photoFile = File(getExternalFilesDir(null), "${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(photoFile).build()
        capture.takePicture(options, ContextCompat.getMainExecutor(this), NewCameraViewActivityTakePhotoClosure(photoFile, this))
    }

    fun showPhoto(file: File) {
        binding.cameraImg.visibility = View.VISIBLE
        Glide.with(this).load(file).into(binding.cameraImg)
    }

    private fun showCapture() {
        imgFilePath = null
        type = 0
        binding.apply {
            cameraImg.visibility = View.GONE
            playerView.visibility = View.GONE
            ivSend.visibility = View.GONE
            ivReturn.visibility = View.GONE
            captureButton.visibility = View.VISIBLE
            ivCancel.visibility = View.VISIBLE
            tvCapture.visibility = View.VISIBLE
            previewView.visibility = View.VISIBLE
            flipCamera.visibility = View.VISIBLE
        }
    }
}
