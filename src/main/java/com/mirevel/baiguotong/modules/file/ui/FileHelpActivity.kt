/*
 * Help screen whose only setup is a title from the help string resource, with the layout inflated
 * through the base class's binding hook.
 */
package com.mirevel.baiguotong.modules.file.ui

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityFileHelpBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

class FileHelpActivity : BaseBindingActivity<ActivityFileHelpBinding>() {
    override fun createBinding(): ActivityFileHelpBinding =
        ActivityFileHelpBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.help)
    }
}
