/*
 * Shows the user's invite points and the number of people invited, and links to the reward detail
 * and ranking screens. The share code data is requested again on every resume, so the numbers are
 * up to date after the user returns from another screen. The first request uses getShareCode's
 * default arguments, and later requests pass false. A loading dialog follows the view model's
 * isShowLoading value.
 */
package com.mirevel.baiguotong.modules.me.share_good_gift

import android.content.Intent
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityMyInviteBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.share_good_gift.view_model.ShareViewModel
import com.mirevel.baiguotong.modules.voip.bean.ShareBean
import com.mirevel.baiguotong.utils.DialogUtils
import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat

class MyInviteActivity : BaseBindingActivity<ActivityMyInviteBinding>() {
    private val vm : ShareViewModel by viewModels()

    private var bean : ShareBean?= null
    /**
     * Separates the first onResume from later ones, which call getShareCode differently.
     */
    private var isFirst = true

    override fun createBinding() : ActivityMyInviteBinding = ActivityMyInviteBinding.inflate(layoutInflater)


    override fun init(){
        setTvTitle(R.string.我的邀请)

        initObserver()
        initClick()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst){
            isFirst = false
            vm.getShareCode(this)
        }else{
            vm.getShareCode(this,false)
        }

    }

    private fun initObserver(){
        vm.isShowLoading.observe(this){
            if (it){
                DialogUtils.showLoading(this,R.string.加载中)
            }else{
                DialogUtils.dismiss()
            }
        }
        vm.getShareCodeResult.observe(this){
            it?.let {
                bean = it
                // The point value is divided by 100 for display, so 250 shows as "2.5", and a null
                // value shows as "0.0".
                binding.tvPoint.text = ((it.point ?: 0.0)/100).toString()
                binding.tvPeople.text = it.people
            }
        }
    }

    private fun initClick(){
        binding.tvRewardDetail.clickNoRepeat {
            startActivity(Intent(this,RewardDetailActivity::class.java))
        }

        binding.tvLeaderboard.clickNoRepeat {
            startActivity(Intent(this,LeaderboardActivity::class.java))
        }

    }

}
