/*
 * Activity that only inflates its view binding; init sets nothing up, so the screen shows the
 * layout exactly as inflated.
 */
package com.mirevel.baiguotong.modules.chatgpt

import com.mirevel.baiguotong.databinding.ActivityChatTypeBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

class ChatTypeActivity :
    BaseBindingActivity<ActivityChatTypeBinding>() {

    override fun createBinding(): ActivityChatTypeBinding {
        return ActivityChatTypeBinding.inflate(layoutInflater)
    }

    override fun init() {

    }
}
