/*
 * Drives the in-call control panel for a VoIP call through the shared LinPhoneImpl instance. On
 * view init it sets the speaker and mute buttons from the current audio and mic state, and it
 * shows either the incoming or the outgoing number. Button taps switch the speakerphone or the mic
 * directly. Hang-up and dial-pad requests go out as FinishCallEvent and DialShowEvent on EventBus.
 */
package com.mirevel.baiguotong.modules.voip.ui.fragment

import android.util.Log
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.audioManage.AudioManageUtil
import com.mirevel.baiguotong.common_utils.extension.toastNative
import com.mirevel.baiguotong.databinding.FragmentNetWorkCallBinding
import com.mirevel.baiguotong.modules.base.BaseBindFragment
import com.mirevel.baiguotong.modules.voip.event.DialShowEvent
import com.mirevel.baiguotong.modules.voip.event.FinishCallEvent
import com.mirevel.baiguotong.modules.voip.impl.LinPhoneImpl
import com.mirevel.baiguotong.modules.voip.interfaces.IVoIP
import com.mirevel.baiguotong.modules.voip.utils.UserCostUtil
import org.greenrobot.eventbus.EventBus

class NetWorkCallFragment : BaseBindFragment<FragmentNetWorkCallBinding>() {


    /**
     * A value of 1 means an incoming call, read from the "callin" argument; any other value,
     * including a missing argument, shows the outgoing number.
     */
    private var callin = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_net_work_call
    }

    private var iVoIP: IVoIP? = null
    override fun initView() {
        super.initView()

        iVoIP = LinPhoneImpl.getInstance()
        binding?.let {
            it.imgHandsFree.setSelected(AudioManageUtil.mAudioManager.isSpeakerphoneOn)
            it.imgSilence.setSelected(iVoIP?.isMicMuted == true)

            if (arguments != null) {
                callin = requireArguments().getInt("callin", 0)
            }
            if (callin == 1) {
                it.tvNumber.setText(iVoIP?.comingNumber)
            } else {
                it.tvNumber.setText(iVoIP?.phoneNumber)

            }
            Log.d("电话号码", iVoIP?.comingNumber + "；；" + iVoIP?.phoneNumber)
            it.imgHandsFree.setOnClickListener { view ->
                if (AudioManageUtil.isHeadDevice()) {
                    resources.getString(R.string.存在其他声源).toastNative(requireContext())
                    return@setOnClickListener
                }
                // The selected state is the speakerphone flag, so the button and the audio route
                // change together.
                view.isSelected = !view.isSelected
                AudioManageUtil.mAudioManager.setSpeakerphoneOn(view.isSelected)
            }
            it.imgHangup.setOnClickListener { view ->

                iVoIP?.hangup()
                // Records that this side ended the call before FinishCallEvent is posted.
                UserCostUtil.getInstance().setHangupSide(true)
                EventBus.getDefault().post(FinishCallEvent());
            }
            it.imgSilence.setOnClickListener { view ->

                view.isSelected = !view.isSelected
                iVoIP?.enableMic(!view.isSelected)
            }
            it.imgDial.setOnClickListener { EventBus.getDefault().post(DialShowEvent()) }
        }
    }
}
