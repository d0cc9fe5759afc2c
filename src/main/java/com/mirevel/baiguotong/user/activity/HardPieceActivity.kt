/*
 * Shows HardPieceFragment with the base top bar turned off; init places the fragment into the
 * hard_piece container.
 */
package com.mirevel.baiguotong.user.activity

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityHardPieceBinding
import com.mirevel.baiguotong.hardpiece.view.fragment.HardPieceFragment
import com.mirevel.baiguotong.modules.base.BaseBindingActivity

/**
 * description:硬件拼装引导页
 */
class HardPieceActivity: BaseBindingActivity<ActivityHardPieceBinding>() {
    override fun createBinding(): ActivityHardPieceBinding {
        hasLayoutTop = false
        return ActivityHardPieceBinding.inflate(layoutInflater)
    }

    override fun init() {
        // replace removes any fragment already in that container.
        supportFragmentManager.beginTransaction().replace(R.id.hard_piece, HardPieceFragment()).commit()
    }
}
