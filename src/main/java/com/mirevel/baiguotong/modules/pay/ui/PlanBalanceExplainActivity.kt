/*
 * Shows the details of one bought plan, read from the extras that startPage puts in the launching
 * Intent. init copies those extras into fields, then sets the remaining line, expiry, prompt and
 * description according to suiteId. Suite ids 303, 304 and 305 count as SVIP through isSvp; these
 * show the month's point balance instead of the plan's remaining value. Suite 210 shows a daily
 * duration line instead of points.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.content.Context
import android.content.Intent
import android.view.View
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityPlanBalanceExplainBinding
import com.mirevel.baiguotong.utils.SystemUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanBalanceExplainActivity : Hilt_PlanBalanceExplainActivity<ActivityPlanBalanceExplainBinding>() {
    var remaining: String = ""
    var suiteId: Int = 0
    var time: Long = 0

    var point: Int = 0


    override fun createBinding(): ActivityPlanBalanceExplainBinding? {
        return ActivityPlanBalanceExplainBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.套餐内容)
        remaining = intent.getStringExtra("remaining").toString()
        this.suiteId = intent.getIntExtra("suiteId", 0)
        this.time = intent.getLongExtra("time", 0L)
        // Stays 0 when the page was opened through the startPage overload that takes no point.
        this.point = intent.getIntExtra("point", 0)
        val expireDate = SystemUtil.formatDate3(this.time)
        // The SystemUtil.div result for remaining, 100.0 and 2 is shown only for non-SVIP plans.
        val minutes = SystemUtil.div(remaining.toDouble(), 100.0, 2).toString()
        if (isSvp()) {
            binding.tvRemainingPoints.text =
                String.format(getString(R.string.当月点数剩余), SystemUtil.div(point.toDouble(), 100.0, 2).toString())
        } else {
            binding.tvRemainingPoints.text =
                String.format(getString(R.string.套餐内剩余点数), minutes)
        }
        binding.tvRemainingTime.text = getString(R.string.有效期) + ":" + expireDate
        binding.tvRemainingPrompt.text =
          if (isSvp()) getString(R.string.当月基础同传剩,remaining)  else String.format(
                getString(R.string.基础套餐提示),
                getString(R.string.基础翻译类型)
            )
        // For example, suiteId 205 shows the prompt and 210 hides it.
        binding.tvRemainingPrompt.visibility = if (suiteId == 205 || suiteId == 206 || isSvp()) View.VISIBLE else View.GONE
        binding.tvContent.text = titleContent(suiteId)
        binding.tvTitleExplain.text = getString(R.string.说明) + ":"
        // Suite 210 swaps the points line for the duration line. The duration text is still set
        // when that line is hidden.
        binding.tvRemainingPoints.visibility = if (suiteId == 210) View.GONE else View.VISIBLE
        binding.tvRemainingDuration.visibility = if (suiteId == 210) View.VISIBLE else View.GONE
        binding.tvRemainingDuration.text = getString(R.string.当天剩余时长) + ":" + remaining + getString(R.string.分钟)
    }

    private fun titleName(item: Int): String {
        return when (item) {
            205 -> getString(R.string.分销套餐) + "($49)"
            206 -> getString(R.string.分销套餐) + "($89)"
            else -> getString(R.string.号码月套餐) + "($29)"
        }
    }


    /**
     * SVIP --- 303 304, 305
     */
    private fun titleContent(item: Int): String {
        // Unknown ids, including 0 when the extra is absent, fall back to the third description.
        return when (item) {
            205 -> getString(R.string.套餐内容说明)
            206 -> getString(R.string.套餐内容说明) + getString(R.string.套餐内容说明2)
            210 -> getString(R.string.套餐内容说明4)
            303, 304, 305 -> getString(R.string.套餐内容说明SVIP)
            else -> getString(R.string.套餐内容说明3)
        }
    }


    /**
     * @return 当前所选套餐id 是否是 SVIP 套餐
     * @see 303 304, 305
     *
     */
    private fun isSvp(): Boolean {
        return suiteId == 303 || suiteId == 304 || suiteId == 305
    }


    companion object {
        /**
         * This overload leaves the point extra unset, so init reads 0 for it.
         */
        fun startPage(context: Context, remaining: String, suiteId: Int, time: Long) {
            context.startActivity(
                Intent(
                    context, PlanBalanceExplainActivity::class.java
                ).putExtra("remaining", remaining)
                    .putExtra("suiteId", suiteId).putExtra("time", time)
            )
        }


        /**
         * @param point  当月剩余点数
         * */
        fun startPage(context: Context, remaining: String, point: Int, suiteId: Int, time: Long) {
            context.startActivity(
                Intent(
                    context, PlanBalanceExplainActivity::class.java
                )
                    .putExtra("remaining", remaining)
                    .putExtra("suiteId", suiteId).putExtra("time", time).putExtra("point", point)
            )
        }



    }

}
