/*
 * Screen whose binding is inflated after hasLayoutTop is set to false and whose title is set to an
 * empty string; the companion's skipPage calls startActivity on the given context with a new,
 * empty Intent.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import android.content.Context
import android.content.Intent
import com.mirevel.baiguotong.databinding.ActivityChatGroupBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

class ChatGroupActivity : BaseBindingActivity<ActivityChatGroupBinding>() {
    override fun createBinding(): ActivityChatGroupBinding {
        hasLayoutTop = false
        return ActivityChatGroupBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle("")
    }

    companion object {
        fun skipPage(context: Context) {
            val intent = Intent()
            context.startActivity(intent)
        }
    }
}
