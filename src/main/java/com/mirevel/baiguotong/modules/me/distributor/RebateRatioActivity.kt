/*
 * Shows rebate percentages for four product categories, either personal or team, depending on the
 * "type" extra. The ratio list is requested once in init. The observer walks the list and writes
 * each recognised item code into its own TextView. It uses radio for type 0 and radioTeam for any
 * other type.
 */
package com.mirevel.baiguotong.modules.me.distributor

import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityRebateRatioBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.distributor.view_model.ExtendViewModel

class RebateRatioActivity : BaseBindingActivity<ActivityRebateRatioBinding>() {
    override fun createBinding(): ActivityRebateRatioBinding {
        return ActivityRebateRatioBinding.inflate(layoutInflater)
    }

    val vm: ExtendViewModel by viewModels()
    var type = 0
    override fun init() {
        // A missing extra defaults to 0, the personal view; MyTeamActivity passes 1 to get the
        // team view.
        type = intent.getIntExtra("type", 0)
        if (type == 0)
            setTvTitle(getString(R.string.返佣比例))
        else
            setTvTitle(getString(R.string.团队返佣比例))
        vm.getPersonalRadioResult.observe(this) {
            // Beans with a null item or an unrecognised code are skipped. If two beans share a
            // code, the later one overwrites the earlier text.
            it?.forEach { bean ->
                bean.item?.let { item ->
                    when (item) {
                        "0" -> {
                            // For example, type 0 with radio "10" shows the label, then "：10%".
                            binding.tvAr.setText(getString(R.string.AR翻译眼镜返佣比例) + "：" + (if (type == 0) bean.radio else bean.radioTeam) + "%")
                        }

                        "1" -> {
                            binding.tvHeadphones.setText(getString(R.string.同声传译耳机返佣比例) + "：" + (if (type == 0) bean.radio else bean.radioTeam) + "%")
                        }

                        "2" -> {
                            binding.tvPoints.setText(getString(R.string.点数返佣比例) + "：" + (if (type == 0) bean.radio else bean.radioTeam) + "%")
                        }

                        "3" -> {
                            binding.tvMeal.setText(getString(R.string.小时套餐返佣比例) + "：" + (if (type == 0) bean.radio else bean.radioTeam) + "%")
                        }
                    }
                }
            }
        }
        // Fetched only once here, so unlike MyTeamActivity the ratios are not refreshed on resume.
        vm.getPersonalRadio(this)
    }
}
