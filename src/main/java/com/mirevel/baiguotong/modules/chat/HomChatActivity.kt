package com.mirevel.baiguotong.modules.chat

import dagger.hilt.android.AndroidEntryPoint

/**
 * The chat hub opened on a given tab ("page": 0 conversations, 1 friends, then moments or videos).
 */
@AndroidEntryPoint
class HomChatActivity : Hilt_HomChatActivity() {

    override fun init() {
        super.init()
        binding.viewPager.setCurrentItem(intent.getIntExtra("page", 0), false)
    }
}
