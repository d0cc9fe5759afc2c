/*
 * Lets the user pick one of three text scales, previews the choice on the screen's three texts
 * and, on confirm, stores the scale and restarts the home task.
 */
package com.mirevel.baiguotong.modules.settings

import android.content.Intent
import android.util.TypedValue
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityFontsizeBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.home.NewMainHomeActivity

/**
 * 字体大小：三档（小、标准、大），存为 login_info 的 "fontSize" 缩放比，主页按它改 fontScale
 */
class FontSizeActivity : BaseBindingActivity<ActivityFontsizeBinding>() {

    /**
     * Index 1 (1.0) is the default step; the slider's positions index this array.
     */
    private val scales = floatArrayOf(0.875f, 1.0f, 1.125f)
    private var position = 1

    override fun createBinding(): ActivityFontsizeBinding {
        hasLayoutTop = true
        return ActivityFontsizeBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.字体大小)
        setTvRight(R.string.确定)
        val saved = sharePre.getFloat("fontSize", 0f)
        // An exact float match works because only these values are ever written. A missing key
        // reads as 0f, matches none and falls back to 1; a saved 1.125 gives 2.
        position = scales.indexOfFirst { it == saved }.takeIf { it >= 0 } ?: 1
        binding.tvFontSize1.setText(R.string.滑动下面的滑块来改变字体大小)
        binding.tvFontSize2.setText(R.string.字体大小)
        binding.tvFontSize3.setText(R.string.字体大小提示)
        binding.fsvFontSize.setDefaultPosition(position)
        showPreview()
        binding.fsvFontSize.setChangeCallbackListener {
            position = it
            showPreview()
        }
    }

    private fun showPreview() {
        // Base 16 sp times the scale, giving 14 sp, 16 sp or 18 sp.
        val size = 16 * scales[position]
        binding.tvFontSize1.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        binding.tvFontSize2.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
        binding.tvFontSize3.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    /** Saves the step and restarts the home, which applies the scale to its resources. */
    override fun onTvRightClick() {
        sharePre.put("fontSize", scales[position]).commit()
        // NEW_TASK with CLEAR_TASK drops every existing activity of the task, so all screens are
        // rebuilt under the new scale.
        startActivity(
            Intent(this, NewMainHomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }
}
