/*
 * Shows the about screen: init sets the title and a version label made from a resource prefix plus
 * a fixed string, then upDataUI styles the update-check label and wires its click according to
 * Config.hasNewVersion.
 */
package com.mirevel.baiguotong.modules.me

import android.graphics.Color
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.CheckUpdateUtil
import com.mirevel.baiguotong.databinding.ActivityAboutBinding
import com.mirevel.baiguotong.utils.Config
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding>() {

    override fun createBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(resources.getString(R.string.about_us))
        binding.tvVersion.text = resources.getString(R.string.cur_version) + " 3.1.47_242"
        upDataUI()
    }

    /**
     * Config.hasNewVersion is read once now to pick the label's colour and text, and read again
     * inside the click listener, so a tap acts on the flag's value at tap time even if the label's
     * styling came from an earlier value.
     */
    private fun upDataUI() {
        if (Config.hasNewVersion) {
            binding!!.tvCheckUpdate.setTextColor(Color.parseColor("#FF3636"))
            binding!!.tvCheckUpdate.text = getString(R.string.检测到新的版本)
        } else {
            binding!!.tvCheckUpdate.setTextColor(Color.parseColor("#898C91"))
            binding!!.tvCheckUpdate.text = getString(R.string.当前是最新版本)
        }

        binding!!.tvCheckUpdate.setOnClickListener {
            if (Config.hasNewVersion) {
                CheckUpdateUtil(this).upDataVersionTips()
            } else {
                ToastUtil.showLong(this, R.string.当前是最新版本)
            }
        }
    }

}
