/*
 * Shows a help screen explaining the interpretation modes and their prices. init first fills a
 * fixed explanation text, then observes the view model's price list and only afterwards calls
 * getPriceList. Each emission rebuilds the price section from eight entries looked up by lxId, or
 * shows fixed fallback text when any of them is missing.
 */
package com.mirevel.baiguotong.modules.capture.ui

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityCaptureExplainBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.capture.viewmodel.CaptureMenuViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CaptureExplainActivity : BaseBindingActivity<ActivityCaptureExplainBinding>() {

    /**
     * Source of listPrice; viewModels() creates it lazily on first access, scoped to this
     * activity.
     */
    val vm: CaptureMenuViewModel by viewModels()
    override fun createBinding(): ActivityCaptureExplainBinding {
        hasLayoutTop = false
        return ActivityCaptureExplainBinding.inflate(layoutInflater)
    }

    override fun init() {
        binding.includeTitle.tvTitle.setText(getString(R.string.说明))
        // Six fixed lines joined by newlines, with none after the last; this text does not depend
        // on the price list.
        binding.tvExplain1.setText(getString(R.string.修改解释说明1) + "\n"
                + getString(R.string.修改解释说明2) + "\n"
                + getString(R.string.基础同传说明) + "\n"
                + getString(R.string.AI同传说明) + "\n"
                + getString(R.string.修改解释说明5) + "\n"
                + getString(R.string.修改解释说明6)


        )
        // The price text is rebuilt on every emission. A null or empty list, or one missing any
        // lxId used below, falls back to the fixed explanation lines instead.
        vm.listPrice.observe(this) { data ->
            lifecycleScope.launch(Dispatchers.Main) {
                // The price text is built only when the list holds every lxId used below: 31, 35,
                // 42, 53, 61, 62, 72 and 125.
                if (!data.isNullOrEmpty() && listOf("31", "35", "42", "53", "61", "62", "72", "125").all { id -> data.any { it.lxId == id } }) {

                    // 1.高精翻译
                    val highPrice = data.filter { it.lxId == "31" }[0]
                    // Each price string resource is formatted with two arguments in this order:
                    // price, then settlementPrice. filter(...)[0] takes the first matching entry
                    // when an lxId appears more than once.
                    val originGjfy = getString(R.string.修改高精同传价格说明)
                    val gjfy = String.format(originGjfy, highPrice.price, highPrice.settlementPrice)

                    // 2.普通翻译
                    val generalPrice = data.filter { it.lxId == "35" }[0]
                    val originPtfy = getString(R.string.普通同传价格新说明)
                    val ptfy = String.format(originPtfy, generalPrice.price, generalPrice.settlementPrice)

                    // 3.语音识别精准
                    val msrPrice = data.filter { it.lxId == "42" }[0]
                    val originYysbjz = getString(R.string.修改语音识别精准价格新说明)
                    val yysbjz = String.format(originYysbjz, msrPrice.price, msrPrice.settlementPrice)

                    // DeepL 价格已格式化但不展示
                    val deepLPrice = data.filter { it.lxId == "53" }[0]
                    val deepLTrans = getString(R.string.修改DeepL同传价格说明)
                    // lxId 53 is still part of the presence check above, so a list without it
                    // falls back to the fixed text even though nothing from it is shown.
                    String.format(deepLTrans, deepLPrice.price, deepLPrice.settlementPrice)

                    // 5.基础翻译
                    val parallelPrice = data.filter { it.lxId == "61" }[0]
                    val originJcfy = getString(R.string.基础同传价格说明2)
                    val jcfy = String.format(originJcfy, parallelPrice.price, parallelPrice.settlementPrice)

                    // 6.价优语音识别
                    val oralPrice = data.filter { it.lxId == "62" }[0]
                    val originJyyysb = getString(R.string.语音识别价优说明2)
                    val jyyysb = String.format(originJyyysb, oralPrice.price, oralPrice.settlementPrice)

                    // 7.价优翻译
                    val dualPrice = data.filter { it.lxId == "72" }[0]
                    val originJyfy = getString(R.string.修改双语同传价优说明)
                    val jyfy = String.format(originJyfy, dualPrice.price, dualPrice.settlementPrice)

                    // 4.AI同传
                    val aiPrice = data.filter { it.lxId == "125" }[0]
                    val aiRes = getString(R.string.AI同传价格说明)
                    val aiResStr = String.format(aiRes, aiPrice.price, aiPrice.settlementPrice)

                    // The numbers 1 to 7 are hard-coded into the concatenation, and item 8 is a
                    // fixed string with no price, so inserting an entry means renumbering the ones
                    // after it.
                    binding.tvExplainContent.setText(
                        getString(R.string.同传标题说明)
                                + "\n1.$gjfy" + "\n2.$ptfy" + "\n3.$yysbjz" + "\n4.$aiResStr" + "\n5.$jcfy" + "\n6.$jyyysb" + "\n7.$jyfy" + "\n8." + getString(
                            R.string.修改价格解释说明5
                        )
                    )
                } else {
                    // Fallback text: a title and five fixed lines, none of them containing prices.
                    binding.tvExplainContent.setText(
                        getString(R.string.修改价格解释说明标题)
                                + "\n" + getString(R.string.修改价格解释说明1)
                                + "\n" + getString(R.string.修改价格解释说明2)
                                + "\n" + getString(R.string.修改价格解释说明3)
                                + "\n" + getString(R.string.修改价格解释说明4)
                                + "\n" + getString(R.string.修改价格解释说明5)
                    )
                }
            }
        }
        // The list is requested only after the observer is attached; each resulting listPrice
        // update reruns the block above.
        vm.getPriceList()
    }


}
