/*
 * Runs a one-to-one call screen that can be audio or video. startPage puts mediaType in the intent
 * (1 means video, anything else audio), and init reads it back. init then wires the buttons and
 * asks for permissions. The RTC engine is created only after permissions are granted, and only
 * then are initView and loadRender run. The mute, speaker, camera and layout choices live in
 * fields. Each choice is copied both to a button's selected state and to the engine, and
 * loadRender rebuilds the two render frames from these fields whenever one of them changes.
 */
package com.mirevel.baiguotong.modules.interpreter_reservation

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.common_utils.pex.PermissionRepo
import com.mirevel.baiguotong.common_utils.pex.PermissionType
import com.mirevel.baiguotong.databinding.ActivityInterpreterCallBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.RTC.AgoraIRTC
import com.mirevel.baiguotong.modules.im.RTC.IRtcInterface
import io.agora.rtc2.video.BeautyOptions

class InterpreterCallActivity : BaseBindingActivity<ActivityInterpreterCallBinding>()  {
    private val vm: InterpreterCallViewModel by viewModels()
    /**
     * Null until permissions are granted and initRtc runs; every use goes through ?. so taps
     * before then only change UI state.
     */
    private var rtc: IRtcInterface? = null
    /**
     * Filled from the intent in init; the value 1 turns on the video paths below.
     */
    private var mediaType = 0
    /**
     * Both surfaces are created in initView only for video calls, and loadRender touches them only
     * under the same mediaType check.
     */
    private var remoteSurfaceView: SurfaceView?=null
    private var localSurfaceView: SurfaceView?=null
    /**
     * User id passed to setRemoteRender when the remote surface is bound.
     */
    private var remoteId = 0
    private var isFrontCamera = true
    private var isMute = false
    private var isOpenSpeaker = false
    private var isUserOpenCamera = true//本地是否开启视频
    private var isSideOpenCamera = true//远端是否开启视频
    /**
     * Picks the branch of loadRender: true puts local video in fltSmallRender and remote in
     * fltLargeRender, false swaps them.
     */
    private var localZoom =
        true //本地画面是否在小窗显示

    override fun createBinding(): ActivityInterpreterCallBinding{
        hasLayoutTop = false
       return ActivityInterpreterCallBinding.inflate(layoutInflater)
    }


    companion object {
        /**
         * @param mediaType 0 音频通话 1视频通话
         */
        fun startPage(context: Context,mediaType:Int){
            // The "mediaType" key must match the one read in init, which falls back to 0 (audio)
            // when it is missing.
            context.startActivity(Intent(context,InterpreterCallActivity::class.java).putExtra("mediaType",mediaType))
        }
    }

    override fun init() {
        mediaType = intent.getIntExtra("mediaType",0)
        initListener()
        initObserver()
        // Called last; the engine and the views are set up only inside its permission callback.
        initPreAudioOrVideo()
    }

    private fun initListener() {
        binding.ivCallZoom.setOnClickListener {
        }

        //本地视频开启与关闭
        binding.switchVideo.setOnClickListener {
            // The flag alone decides in loadRender whether the local surface or the avatar fills
            // the local frame; for audio calls the rebuild does nothing because loadRender checks
            // mediaType.
            isUserOpenCamera = isUserOpenCamera.not()
            binding.switchVideo.isSelected = isUserOpenCamera
            loadRender()
        }

        //是否静音
        binding.ivCallMute.setOnClickListener {
            isMute = isMute.not()
            binding.ivCallMute.isSelected = isMute
            // The same flag is passed to openAudio here and in initRtc, so the engine and the
            // button stay in step.
            rtc?.openAudio(isMute)
        }
        //挂断
        binding.ivCallHangup.setOnClickListener {
            rtc?.rtcDestroy()
            finish()
        }
        //是否免提
        binding.ivCallHandsFree.setOnClickListener {
            isOpenSpeaker = isOpenSpeaker.not()
            rtc?.muteSpeak(isOpenSpeaker)

        }
        //切换前摄后摄
        binding.ivCallSwitchCamera.setOnClickListener {
            isFrontCamera = isFrontCamera.not()
            binding.ivCallSwitchCamera.isSelected = isFrontCamera
            rtc?.switchCamera()
        }
    }

    private fun initPreAudioOrVideo() {
        // Video calls request the VIDEO_CALL set and others AUDIO_CALL, with tipStr giving the
        // matching text; on denial a toast is shown and the page closes, so the engine is never
        // created.
        PermissionRepo.requestPex(this,
            if (mediaType == 1) {
                PermissionType.VIDEO_CALL
            } else {
                PermissionType.AUDIO_CALL

            }, tipStr(), getString(R.string.cancel), getString(R.string.sure), false, false, true) {
            if (it) {
                initRtc()
            } else {
                getString(R.string.拒绝权限统一提示).toastNative(this)
                finish()

            }
        }
    }

    private fun initRtc() {
        // The current mute and speaker flags are applied first so the engine starts in the state
        // the buttons show; video and the beauty options are turned on only for mediaType 1.
        rtc = AgoraIRTC()
            .apply {
                openAudio(isMute)
                muteSpeak(isOpenSpeaker)
                if (mediaType == 1) {
                    enableVideo()
                    setBeautyEffectOptions(true, BeautyOptions(1,0.5F,0.5F,0.5F,0.5F))
                }
            }
        // Views are built only after rtc exists, so the setRender calls in loadRender reach the
        // engine.
        initView()
    }

    //初始化页面 本地视频默认开启 switchVideo 默认是开启的
    private fun initView() {
        binding.ivCallMute.isSelected = isMute
        binding.ivCallHandsFree.isSelected = isOpenSpeaker
        binding.ivCallSwitchCamera.isSelected = isFrontCamera
        binding.switchVideo.isSelected = isUserOpenCamera
        // Video-only controls and both render frames are hidden for audio calls.
        binding.switchVideo.visibility = if(mediaType==1) View.VISIBLE else View.GONE
        binding.fltLargeRender.visibility = if(mediaType==1) View.VISIBLE else View.GONE
        binding.fltSmallRender.visibility = if(mediaType==1) View.VISIBLE else View.GONE
        binding.ivCallSwitchCamera.visibility = if(mediaType==1) View.VISIBLE else View.GONE
        //加载视频窗口
        if (mediaType == 1) {
            // Made once here and reused by every later loadRender call, which only moves them
            // between frames.
            localSurfaceView = SurfaceView(this)
            remoteSurfaceView = SurfaceView(this)
        }
        loadRender()
    }

    //根据开启或是关闭 以及本地或是远程开启 关闭加载窗口
    private fun loadRender() {
        if (mediaType == 1) {
            // Clearing both frames first lets the same surface views be added again each time the
            // method runs, e.g. after the camera toggle.
            binding.fltLargeRender.removeAllViews()
            binding.fltSmallRender.removeAllViews()
            if (localZoom) {//本地小窗 远程大窗
                // The surface in the small frame is layered over the large one so it stays
                // visible; the other branch swaps these flags when the frames swap.
                localSurfaceView?.setZOrderOnTop(true)//设置本地为新窗口
                localSurfaceView?.setZOrderMediaOverlay(true)//设置本地为新窗口
                remoteSurfaceView?.setZOrderOnTop(false)//设置远程为底窗口
                remoteSurfaceView?.setZOrderMediaOverlay(false)
                // An avatar is shown only where the matching camera is off; with isUserOpenCamera
                // false, the small head shows and the local surface is left out.
                binding.ivSmallHead.visibility =
                    if (isUserOpenCamera) View.GONE else View.VISIBLE
                binding.ivLargeHead.visibility =
                    if (isSideOpenCamera) View.GONE else View.VISIBLE
                if (isUserOpenCamera) {
                    binding.fltSmallRender.addView(localSurfaceView) //加载本地视频窗口
                    rtc?.setRender(localSurfaceView)
                } else {
                    binding.fltSmallRender.removeAllViews()    //移除所有加载视频窗口 留一个头像显示
                    loadHeard(binding.ivSmallHead)
                }
                if (isSideOpenCamera) {
                    binding.fltLargeRender.addView(remoteSurfaceView) //加载远程视频窗口
                    rtc?.setRemoteRender(remoteSurfaceView, remoteId)
                } else {
                    binding.fltLargeRender.removeAllViews()
                    loadHeard(binding.ivLargeHead)
                }
            } else {//本地大窗 远程小窗
                localSurfaceView?.setZOrderOnTop(false)//设置本地为底窗口
                localSurfaceView?.setZOrderMediaOverlay(false)
                remoteSurfaceView?.setZOrderOnTop(true)//设置远程为新窗口
                remoteSurfaceView?.setZOrderMediaOverlay(true)
                binding.fltLargeRender.addView(localSurfaceView) //加载本地视频窗口
                binding.fltSmallRender.addView(remoteSurfaceView) //加载远程视频窗口
                binding.ivLargeHead.visibility =
                    if (isUserOpenCamera) View.VISIBLE else View.GONE
                binding.ivSmallHead.visibility =
                    if (isSideOpenCamera) View.VISIBLE else View.GONE
                if (isUserOpenCamera) {
                    binding.fltLargeRender.addView(localSurfaceView) //加载本地视频窗口
                    rtc?.setRender(localSurfaceView)
                } else {
                    binding.fltLargeRender.removeAllViews()
                    loadHeard(binding.ivLargeHead)
                }
                if (isSideOpenCamera) {
                    binding.fltSmallRender.addView(remoteSurfaceView) //加载远程视频窗口
                    rtc?.setRemoteRender(remoteSurfaceView, remoteId)
                } else {
                    binding.fltSmallRender.removeAllViews()
                    loadHeard(binding.ivSmallHead)
                }
            }
        }
    }

    /**
     * When the avatar is empty nothing is loaded and the view keeps its current image; otherwise
     * head_me is shown while the image loads and if it fails.
     */
    private fun loadHeard(img: ShapeableImageView) {
        if (!TextUtils.isEmpty(currentUser.avatar)) {
            Glide.with(this@InterpreterCallActivity)
                .load(currentUser.avatar)
                .placeholder(R.drawable.head_me)
                .error(R.drawable.head_me)
                .into(img)
        }
    }

    /**
     * Only 0 gets the audio-only text; every other value, not just 1, gets the camera text.
     */
    private fun tipStr() = if (mediaType == 0) {
        getString(R.string.录音和通知权限, getString(R.string.音视频通话))
    } else {
        getString(R.string.录音相机通知权限, getString(R.string.视频通话))

    }

    /**
     * Releases the engine whenever the page is destroyed, not only after the hang-up button.
     */
    override fun onDestroy() {
        super.onDestroy()
        rtc?.rtcDestroy()
    }



    private fun initObserver() {

    }


}
