/*
 * Full-screen activity that shows one string taken from its intent and finishes when the close
 * image is tapped. Callers open it through the companion helper, which writes that string under
 * the same key that init reads.
 */
package com.mirevel.baiguotong.modules.text

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.gyf.immersionbar.ImmersionBar
import com.mirevel.baiguotong.databinding.ActivityShowTextBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

class ShowTextActivity : BaseBindingActivity<ActivityShowTextBinding>() {
    override fun createBinding(): ActivityShowTextBinding {
        // Bar setup and clearing hasLayoutTop happen here, before the layout is inflated.
        ImmersionBar.with(this).fullScreen(true).transparentBar().init()
        hasLayoutTop = false
        return ActivityShowTextBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding.tvResult.text = intent.getStringExtra("text")
        binding.imgClose.setOnClickListener {
            this.finish()
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context, text: String?) {
            // Null or empty text returns without launching, so this helper never opens a blank
            // screen.
            if (TextUtils.isEmpty(text)) return
            val intent = Intent()
            intent.setClass(context, ShowTextActivity::class.java)
            intent.putExtra("text", text)
            context.startActivity(intent)
        }
    }
}
