/*
 * Hosts a login screen whose two pages sit in a ViewPager2 linked to a TabLayout. Tab titles come
 * from string resources, and the selected tab's title is drawn bold. It does this by rebuilding
 * the title as a SpannableString whenever the selection changes. While the "privacy_policy"
 * preference is true, which is its default, a privacy dialog opens on start. Agreeing stores false
 * and calls BuglyManage.initThirdSDK(false); cancelling closes the activity.
 */
package com.mirevel.baiguotong.modules.login

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.kpt_until.BuglyManage
import com.mirevel.baiguotong.databinding.ActivityPhoneLoginBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.login.adapter.PhoneLoginAdapter
import com.mirevel.baiguotong.utils.RegisterDialogUtil

class PhoneLoginActivity : BaseBindingActivity<ActivityPhoneLoginBinding>() {

    override fun createBinding(): ActivityPhoneLoginBinding {
        hasLayoutTop = false
        return ActivityPhoneLoginBinding.inflate( layoutInflater)
    }

    override fun init() {

        val adapter = PhoneLoginAdapter(this)
        binding.vp.adapter = adapter
        //设置是否可打滑
        binding.vp.isUserInputEnabled = true
        TabLayoutMediator(binding.tab, binding.vp) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.密码登录)
                    // The selection listener is only added after attach, so the first tab, which
                    // starts selected, gets its bold span here.
                    val text = tab.text ?: return@TabLayoutMediator
                    val s = text.toString().trim()
                    val spanString = SpannableString(s)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    // The span covers the whole trimmed title, from 0 to s.length. An empty title
                    // gives a zero-length range.
                    spanString.setSpan(boldSpan, 0, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tab.text = spanString
                }

                1 -> tab.text = getString(R.string.验证码登录)

            }
        }.attach()

        // With only two pages, a limit of one keeps both pages alive while the user switches
        // between them.
        binding.vp.offscreenPageLimit = 1
        binding.tab.addOnTabSelectedListener(object :com.google.android.material.tabs.TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                // The title is rebuilt from toString(), which drops any earlier span, so each call
                // applies exactly one style.
                val text = tab?.text ?: return
                val s = text.toString().trim()
                val spanString = SpannableString(s)
                val boldSpan = StyleSpan(Typeface.BOLD)
                spanString.setSpan(boldSpan, 0, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spanString)
            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                val text = tab?.text ?: return
                val s = text.toString().trim()
                val spanString = SpannableString(s)
                // The same rebuild is used here, with a NORMAL StyleSpan to undo the bold once the
                // tab loses selection.
                val boldSpan = StyleSpan(Typeface.NORMAL)
                spanString.setSpan(boldSpan, 0, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tab.setText(spanString)
            }

            override fun onTabReselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {

            }

        })
        // Defaulting to true shows the dialog on first launch, and on every launch until agreement
        // stores false.
        if (sharePre.getBoolean("privacy_policy", true)) {
            initPrivacy()
        }
    }

    private fun initPrivacy() {
        val privacyContent =
            resources.getString(R.string.kindly_tips_content)+resources.getString(R.string.kindly_tips_contentA)
        RegisterDialogUtil.showDialogForRegister(
            mContext,
            resources.getString(R.string.温馨提示),
            privacyContent,
            true,
            resources.getString(R.string.agree_to_continue),
            resources.getString(R.string.取消),
            {
                // The flag is put, the third-party SDK setup runs, and then commit() is called, so
                // later launches skip the dialog.
                sharePre?.run {
                    put("privacy_policy", false)
                    BuglyManage.initThirdSDK(false)
                    commit()
                }
            }, {
                // Declining leaves the flag unchanged, so the dialog returns on the next launch.
                finish()
            })
    }

}
