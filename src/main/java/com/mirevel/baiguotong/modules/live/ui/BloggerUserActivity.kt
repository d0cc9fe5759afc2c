/*
 * Shows a blogger's profile page. It reads the blogger id and a start mode from the launching
 * intent, asks the view model for the profile, and fills the avatar, name, introduction and live
 * tag from the observed result. The same observer records whether an open live exists; that
 * decides whether the found button shows a tips dialog or opens the new-live screen. From the
 * dialog the user either closes that live, and a success observer then clears the stored state, or
 * loads the live and hands it to the capture screen before this page finishes.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityBloggerUserBinding
import com.mirevel.baiguotong.dialogs.TextTipsDialog
import com.mirevel.baiguotong.dialogs.TipsType
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.capture.ui.CaptureTranslateActivity
import com.mirevel.baiguotong.modules.im.mqtt.MQTTHelper
import com.mirevel.baiguotong.modules.live.beans.BloggerInfoBean
import com.mirevel.baiguotong.modules.live.beans.LiveBean
import com.mirevel.baiguotong.modules.live.enums.StartPageEnum
import com.mirevel.baiguotong.modules.live.viewmodel.BloggerUserModel
import com.mirevel.baiguotong.utils.ToastUtil
import kotlinx.coroutines.launch

class BloggerUserActivity : BaseBindingActivity<ActivityBloggerUserBinding>() {
    private val bloggerUserModel: BloggerUserModel by viewModels()
    private lateinit var bloggerId: String
    /**
     * Stays CHECK_BLOGGER only until init reads the intent extra.
     */
    private var startPageEnum: StartPageEnum = StartPageEnum.CHECK_BLOGGER
    /**
     * Set together with liveId by both observers; a liveId of 0 means no open live is known.
     */
    private var isLiveFlags = false
    private var liveId = 0L

    companion object {
        /**
         * The extra keys written here must match the ones init reads back.
         */
        fun startPage(context: Context, startPageEnum: StartPageEnum, bloggerId: String) {
            context.startActivity(
                Intent(context, BloggerUserActivity::class.java).putExtra("bloggerId", bloggerId)
                    .putExtra("startPageEnum", startPageEnum)
            )
        }
    }

    override fun createBinding(): ActivityBloggerUserBinding {
        return ActivityBloggerUserBinding.inflate(layoutInflater)
    }

    override fun init() {
        intent?.let {
            // The cast relies on the extra being present, as startPage always puts it.
            startPageEnum = it.getSerializableExtra("startPageEnum") as StartPageEnum
        }
        setTvTitle(R.string.主页)
        // In CHECK_BLOGGER mode, only the fans and live-history entries stay usable.
        if (startPageEnum == StartPageEnum.CHECK_BLOGGER) {
            binding.tvFollow.visibility = View.GONE
            binding.tvIncome.visibility = View.GONE
            binding.tvFound.visibility = View.GONE
        }
        bloggerId = intent.getStringExtra("bloggerId").toString()
        if (bloggerId.isEmpty()) {
            // Returning here skips observer and listener setup, so no profile request is made.
            finish()
            ToastUtil.showShort(this, R.string.未知异常)
            return
        }
        initObserver()
        initListener()
    }

    private fun initObserver() {
        bloggerUserModel.bloggerInfo.observe(this) {
            it?.let {
                setUserInfo(it)
                // A live is remembered only in USER_BLOGGER mode. For example, liveFlag true with
                // liveId 42 in CHECK_BLOGGER keeps liveId at 0, although setUserInfo still shows
                // the tag.
                if (it.liveFlag ==true && it.liveId != null && startPageEnum == StartPageEnum.USER_BLOGGER){
                    isLiveFlags = true
                    liveId = it.liveId!!
                }else{
                    isLiveFlags = false
                    liveId = 0L
                }
            }
        }
        // The request is sent after the observer is registered, so its result arrives through that
        // observer.
        bloggerUserModel.getBloggerInfo(bloggerId)
        bloggerUserModel.closeLiveSuccess.observe(this) {
            // Clearing the state and hiding the tag makes the next found click open the new-live
            // screen instead of the dialog.
            if (it == true){
                isLiveFlags = false
                liveId = 0L
                binding.customLiveTag.visibility = View.GONE
            }
        }
    }

    private fun showTipsLive(liveId: Long) {
        val dialog = TextTipsDialog.newInstance(TipsType.LIVE_TIPS)
        dialog.setClickTipsSureListener(object : TextTipsDialog.ClickTipsSureListener {
            override fun clickSure(clickType: Int) {
                dialog.dismiss()
                // clickType 0 closes the live and 1 enters it; any other value only dismisses the
                // dialog.
                when (clickType) {
                    0 -> {
                        bloggerUserModel.closeLive(liveId)
                    }
                    1 -> startLiveActivity(liveId)
                }
            }
        })
        dialog.show(supportFragmentManager, "直播间提示")
    }

    private fun startLiveActivity(liveId: Long) {
        lifecycleScope.launch {
            // When the lookup returns null, nothing happens and this page stays open.
            bloggerUserModel.getLiveInfo(liveId)?.let {
                val bean = LiveBean(
                    it.liveId!!,
                    it.uid!!,
                    it.platform!!,
                    it.content!!,
                    it.shareUrl!!,
                    it.platformUrl!!,
                    it.charge!!,
                    it.count!!,
                    it.startTime!!,
                    it.type!!,
                    it.topic!!,
                    it.status.toString(),
                    it.createTime!!
                )
                Log.d(TAG, "startLiveActivity: $bean")
                startActivity(
                    Intent(
                        this@BloggerUserActivity,
                        CaptureTranslateActivity::class.java
                    ).putExtra("liveBean", bean).putExtra("SUBTYPE", "55_SIMULTANEOUS")
                )
                Log.d(TAG, "startLiveActivity: finish")
                // Finishing after the capture screen starts means going back does not return to
                // this profile.
                finish()
            }
        }

    }

    private fun initListener() {
        binding.tvFans.setOnClickListener {
            FansAndFollowActivity.startPage(this, bloggerId)

        }
        binding.tvFollow.setOnClickListener {
            LiveHomeActivity.startPage(this, 1)
        }
        binding.tvLiveHistory.setOnClickListener {
            // Passes the nickname as currently displayed, which setUserInfo fills once the profile
            // arrives.
            BloggerLiveHistoryActivity.startPage(
                this,
                startPageEnum,
                bloggerId,
                binding.tvNickName.text.toString()
            )
        }
        binding.tvFound.setOnClickListener {
            // The result depends on the last profile or close result the observers saw.
            if (isLiveFlags){
                showTipsLive(liveId)
            }else{
                FoundLiveActivity.startPage(this)
            }
        }
        binding.tvIncome.setOnClickListener {
            IncomeListActivity.startPage(this)
        }
    }

    private fun setUserInfo(bloggerInfoBean: BloggerInfoBean) {
        Glide.with(this).load(bloggerInfoBean.avatar).placeholder(R.drawable.head_me)
            .error(R.drawable.head_me)
            .into(binding.ivHeader)
        binding.tvNickName.text = bloggerInfoBean.nickname
        binding.tvIntroduction.text = bloggerInfoBean.introduction
        binding.customLiveTag.visibility = if (bloggerInfoBean.liveFlag == true) View.VISIBLE else View.GONE
        Log.d("个人信息", "AAA==" + bloggerInfoBean.uid+";;"+MQTTHelper.uid+";;"+bloggerInfoBean.liveFlag)
        // The current user's own page still reports a running live: close it
        if (bloggerInfoBean.uid.toString() == MQTTHelper.uid && bloggerInfoBean.liveFlag == true && bloggerInfoBean.liveId !=null) {
            bloggerInfoBean.liveId?.let { bloggerUserModel.closeLive(it) }
        }
    }
}
