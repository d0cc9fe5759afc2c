/*
 * Preview screen that only inflates its layout binding, because init performs no setup, so the
 * screen shows just the layout's static content.
 */
package com.mirevel.baiguotong.modules.file.ui

import com.mirevel.baiguotong.databinding.ActivityFilePreviewBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

class FilePreviewActivity : BaseBindingActivity<ActivityFilePreviewBinding>() {
    override fun createBinding(): ActivityFilePreviewBinding =
        ActivityFilePreviewBinding.inflate(layoutInflater)

    override fun init() {

    }


}
