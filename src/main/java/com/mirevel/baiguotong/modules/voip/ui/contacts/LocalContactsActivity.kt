/*
 * Supplies the base binding activity with an inflated ActivityLocalContactsBinding as the view of
 * the local contacts screen.
 */
package com.mirevel.baiguotong.modules.voip.ui.contacts

import com.mirevel.baiguotong.databinding.ActivityLocalContactsBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

class LocalContactsActivity : BaseBindingActivity<ActivityLocalContactsBinding>() {
    override fun createBinding(): ActivityLocalContactsBinding {
        return ActivityLocalContactsBinding.inflate(layoutInflater)
    }

    override fun init() {


    }
}
