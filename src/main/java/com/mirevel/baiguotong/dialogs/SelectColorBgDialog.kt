/*
 * A dialog fragment that lists preset colors and marks one as selected, then reports a tapped
 * index to a listener and closes. newInstance stores the isTarget flag in arguments. initView
 * reads that flag back to choose which MMKV key supplies the marked position. Only a listener set
 * through setSelectColorListener receives the pick.
 */
package com.mirevel.baiguotong.dialogs

import android.os.Bundle
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVConstant
import com.mirevel.baiguotong.common_utils.kpt_until.MMKVPreferencesUtils
import com.mirevel.baiguotong.databinding.DialogSelectColorBinding
import com.mirevel.baiguotong.modules.me.ar.SelectColorAdapter

class SelectColorBgDialog : BaseBindDialogFragment<DialogSelectColorBinding>() {

    interface SelectColorListener {
        fun selectPosition(position: Int)
    }

    private var selectColorListener: SelectColorListener? = null
    /**
     * This is an index into colors, and it is 0 when the chosen key holds no value.
     */
    private  var selectPosition = 0
    private var isTarget = true
    // 可选的颜色列表
    val colors: ArrayList<Int> = arrayListOf(
        0xFF000000.toInt(),
        0xFF94D5DE.toInt(),
        0xFFB0EFF4.toInt(),
        0xFF098C99.toInt(),
        0xFFFF0000.toInt(),
        0xFF00FF00.toInt(),
        0xFF0000FF.toInt(),
        0xFFFFFF00.toInt(),
        0xFFFF00FF.toInt(),
        0xFFFFA500.toInt(),
        0xFF808080.toInt(),
        0xFFA52A2A.toInt(),
        0xFFFFC0CB.toInt(),
        0xFFB7E8BD.toInt(),
        0xFF19CAAD.toInt(),
        0xFF8CC7B5.toInt(),
        0xFFA0EEE1.toInt(),
        0xFFBEEDC7.toInt(),
        0xFFD6D5B7.toInt(),
        0xFFD1BA74.toInt(),
        0xFFE6CEAC.toInt(),
        0xFFECAD9E.toInt(),
        0xFFF4606C.toInt()
    )
    private  lateinit var adapter: SelectColorAdapter

    override fun initView() {
        // If the arguments or the flag are missing, this falls back to true, so
        // AR_FONT_COLOR_TARGET is read.
        isTarget = arguments?.getBoolean("isTarget", true) == true
        selectPosition = if (isTarget) {
            MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_COLOR_TARGET,0)
        } else {
            MMKVPreferencesUtils.getInt(MMKVConstant.AR_FONT_COLOR_SOURCE,0)
        }
        adapter = SelectColorAdapter(colors).apply {
            setSelectPosition(selectPosition)
            // The position passed on is the item index, so it matches an index into colors. When
            // the listener is null the dialog still closes, and this class never writes the new
            // choice to MMKV.
            setOnItemClickListener { _, _, i ->
                selectColorListener?.selectPosition(i)
                dismiss()
            }
        }
        // binding is nullable, so these safe calls skip setup without error when it is null.
        binding?.recycleNode?.adapter = adapter

        binding?.layBottom?.visibility = View.GONE

        // A tap on the root outside an item closes the dialog without calling the listener.
        binding?.root?.setOnClickListener {
            dismiss()
        }


    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_select_color
    }

    fun setSelectColorListener(selectColorListener: SelectColorListener?) {
        this.selectColorListener = selectColorListener
    }

    companion object {
        fun newInstance(
            isTarget : Boolean
        ): SelectColorBgDialog {
            val args = Bundle()
            args.putBoolean("isTarget", isTarget)
            val fragment = SelectColorBgDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
