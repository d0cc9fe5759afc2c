/*
 * Dialog fragment that shows a person's name and avatar, with a button to go to their live stream.
 * Callers create it through newInstance so both values travel in the arguments, and they register
 * a ClickBtnLiveListener to handle the go-live action. Tapping the root layout closes the dialog.
 */
package com.mirevel.baiguotong.dialogs

import android.os.Bundle
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.core.extension.loadHeadFromUrl
import com.mirevel.baiguotong.databinding.DialogLiveImgBinding

/**
 *
 * @Description: 首页正在直播人图标点击弹框
 *
 */

class HomeLiveImgDialog : BaseBindDialogFragment<DialogLiveImgBinding>() {

    companion object {
        /**
         * Puts both values in the arguments bundle, which the framework keeps when the fragment is
         * recreated, instead of setting the fields directly.
         */
        fun newInstance(nickname: String, avatar: String): HomeLiveImgDialog {
            val bundle = Bundle()
            val dialog = HomeLiveImgDialog()
            bundle.putString("nickname", nickname)
            bundle.putString("avatar", avatar)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var nickname: String = ""
    private var avatar: String = ""

    override fun getLayoutId(): Int = R.layout.dialog_live_img
    private var listener: ClickBtnLiveListener? = null;

    override fun initView() {
        // With no arguments set, both fields keep their empty defaults.
        arguments?.let {
            // 获取传递过来的数据
            avatar = it.getString("avatar").toString()
            nickname = it.getString("nickname").toString()
        }

        binding?.tvName?.text = nickname
        binding?.ivImg?.loadHeadFromUrl(avatar)
        binding?.constraintRoot?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The listener is called before the dialog closes; with none registered, the button only
        // dismisses.
        binding?.btnToLive?.setOnClickListener {
            listener?.goToLive()
            dismissAllowingStateLoss()
        }

        binding?.constraintRoot?.setOnClickListener { dismissAllowingStateLoss() }
    }

    interface ClickBtnLiveListener {
        fun goToLive()
    }

    fun setClickBtnLiveListener(listener: ClickBtnLiveListener) {
        this.listener = listener
    }

}
