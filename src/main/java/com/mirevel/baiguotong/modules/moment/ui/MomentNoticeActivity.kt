/*
 * Sets up the moment-notice screen: it sets the title, links a tab strip to a ViewPager whose
 * pages come from NoticePageAdapter, and then calls getOffLine on the view model.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityMomentNoticeBinding
import com.mirevel.baiguotong.modules.moment.adapter.NoticePageAdapter
import com.mirevel.baiguotong.modules.moment.viewmodel.MomentNoticeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MomentNoticeActivity : Hilt_MomentNoticeActivity<ActivityMomentNoticeBinding>() {

    val viewModel: MomentNoticeViewModel by viewModels()

    /**
     * Assigned in init(), so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var noticePageAdapter: NoticePageAdapter

    override fun createBinding(): ActivityMomentNoticeBinding {
        return ActivityMomentNoticeBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding.run {
            topBinding.tvTitle.text = getString(R.string.动态通知)
            noticePageAdapter = NoticePageAdapter(this@MomentNoticeActivity)
            vp.adapter = noticePageAdapter
            // Each tab takes its label from the notice_list array at that page's position, so the
            // array needs at least as many entries as the adapter has pages. attach() must come
            // after vp.adapter is set.
            TabLayoutMediator(tab, vp) { tab, position ->
                tab.text = resources.getStringArray(R.array.notice_list)[position]
            }.attach()

            viewModel.getOffLine()
        }
    }
}
