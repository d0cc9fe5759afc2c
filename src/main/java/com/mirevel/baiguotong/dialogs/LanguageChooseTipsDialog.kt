/*
 * Dialog fragment that shows a source and a target language and confirms the translation target.
 * Picking a language is left to the listener: taps report a code through chooseLange, and the host
 * sends the chosen language back through upDataView. Confirming checks the pair and passes the
 * target to clickSure.
 */
package com.mirevel.baiguotong.dialogs

import android.os.Bundle
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.DialogLanguageChooseTipsBinding
import com.mirevel.baiguotong.modules.data.dbbean.LanguageData
import com.mirevel.baiguotong.utils.ToastUtil

/**
 *
 * @Description: 翻译选择目标语言时，首页-确定语言
 *
 */

class LanguageChooseTipsDialog : BaseBindDialogFragment<DialogLanguageChooseTipsBinding>() {

    private var toLan: LanguageData? = null
    private var formLan: LanguageData? = null
    /**
     * A value of 1 hides the cancel button and relabels the confirm button; any other value shows
     * cancel.
     */
    private var type = 0
    /**
     * Language code of a document being translated; when set, the target may not use the same
     * code.
     */
    private var fileCode:String? = null


    companion object {
        fun newInstance(
            toLan: LanguageData,
            formLan: LanguageData,
            type: Int = 0,
            fileCode: String? = null
        ): LanguageChooseTipsDialog {
            val bundle = Bundle()
            bundle.putParcelable("toLan", toLan)
            bundle.putParcelable("formLan", formLan)
            bundle.putInt("type", type)
            bundle.putString("fileCode", fileCode)
            val dialog = LanguageChooseTipsDialog()
            dialog.arguments = bundle
            return dialog
        }
    }

    var listener: LanguageChooseListener? = null

    /**
     * Type 0 replaces the source and 1 the target, updating its label; other values are ignored.
     * Labels change only while the binding exists.
     */
    fun upDataView(type: Int, lan: LanguageData) {
        when (type) {
            0 -> {
                this.formLan = lan
                binding?.tvFromLanguage?.text = formLan?.name
            }

            1 -> {
                this.toLan = lan
                binding?.tvToLanguage?.text = toLan?.name
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.dialog_language_choose_tips

    override fun initView() {

        arguments?.let {
            // 获取传递过来的数据
            type = it.getInt("type", 0)
            toLan = it.getSerializable("toLan") as LanguageData
            formLan = it.getSerializable("formLan") as LanguageData
            fileCode = it.getString("fileCode")
        }

        binding?.apply {
            tvToLanguage.text = toLan?.name
            tvFromLanguage.text = formLan?.name
            tvFromLanguage.setOnClickListener {
                // Codes sent to chooseLange: 0 for the source label, 1 for the target label, 2 for
                // the swap icon.
                listener?.chooseLange(0)
            }

            tvToLanguage.setOnClickListener {
                listener?.chooseLange(1)
            }
            if (type == 1) {
                tvCancel.visibility = View.GONE
                tvSure.setText(R.string.sure)
            } else {
                tvCancel.visibility = View.VISIBLE
            }

            tvSure.setOnClickListener {
                // The checks run only when context, source and target are all present; if any is
                // missing, they are skipped.
                context?.let {
                    formLan?.let { f ->
                        toLan?.let { t ->
                            if (f.code == t.code) {
                                ToastUtil.showLong(it, it.getString(R.string.检测到源语言和翻译目标语言相同))
                                return@setOnClickListener
                            } else {
                                toLan?.let { lan ->
                                    if (fileCode != null && fileCode == lan.code){
                                        ToastUtil.showLong(it, it.getString(R.string.检测到文档的语言和翻译目标语言相同))
                                        return@setOnClickListener
                                    }
                                }
                            }
                        }
                    }
                }

                // A null target skips the callback, but the dialog still closes.
                toLan?.let {
                    listener?.clickSure(it)
                }
                dismissAllowingStateLoss()
            }

            ivExchange.setOnClickListener {
                listener?.chooseLange(2)
            }

            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }


        }


    }

    interface LanguageChooseListener {
        fun clickSure(toLan: LanguageData)
        fun chooseLange(type: Int)

    }

    fun setLanguageChooseListener(listener: LanguageChooseListener) {
        this.listener = listener

    }


}
