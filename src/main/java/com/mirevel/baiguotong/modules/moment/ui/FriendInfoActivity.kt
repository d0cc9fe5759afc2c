/*
 * Screen that only inflates its binding, because init adds no behavior, so the layout appears
 * exactly as defined.
 */
package com.mirevel.baiguotong.modules.moment.ui

import com.mirevel.baiguotong.databinding.ActivityFriendInfoBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

class FriendInfoActivity : BaseBindingActivity<ActivityFriendInfoBinding>() {
    override fun createBinding(): ActivityFriendInfoBinding =
        ActivityFriendInfoBinding.inflate(layoutInflater)

    override fun init() {

    }
}
