/*
 * Lists the user's vouchers and lets one be picked. init observes DiscountViewModel's list,
 * fetches it, and shows only entries with status 0. The adapter's selectPos holds the current
 * choice, and -1 means none. A caller may pass "POSITION" to restore an earlier pick. Pressing the
 * right title action returns "DISCOUNT" and "POSITION" when a row is selected.
 */
package com.mirevel.baiguotong.modules.pay.ui

import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityDiscountBinding
import com.mirevel.baiguotong.modules.pay.adapter.DiscountAdapter
import com.mirevel.baiguotong.modules.pay.viewmodel.DiscountViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DiscountActivity:Hilt_DiscountActivity<ActivityDiscountBinding>() {

    @Inject
    lateinit var discountAdapter: DiscountAdapter
    val viewModel:DiscountViewModel by viewModels()
    var fromPay:Boolean = false
    override fun createBinding(): ActivityDiscountBinding {
        return ActivityDiscountBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.代金券)
        val type = intent.getStringExtra("type")
        // A missing or empty "type" extra turns on pay mode, and only pay mode adds the right
        // title action.
        if (type.isNullOrEmpty()){
            fromPay = true
            setTvRight(R.string.sure)
        }
        discountAdapter.fromPay = fromPay
        binding.rcv.adapter = discountAdapter
        viewModel.myDiscount().observe(this, Observer {
            // An empty fetch shows the empty layout. Otherwise only status-0 entries are listed,
            // so adapter positions index the filtered list, not the fetched one.
            if (it.isEmpty()){
                discountAdapter.setEmptyView(R.layout.empty_discount)
            }else {
                discountAdapter.setList(it.filter { discount ->
                    discount.status == 0
                })
            }
        })

        viewModel.getDiscountList()

        discountAdapter.setOnItemClickListener{_, _, position ->
            val discount = discountAdapter.getItem(position)
            when(discount.status){
                0 ->{
                    // Tapping the selected row clears the choice, and tapping another row moves
                    // it. For example, with selectPos 2, tapping 2 gives -1 and tapping 4 gives 4.
                    if (discountAdapter.selectPos == position){
                        discountAdapter.selectPos = -1
                    }else {
                        discountAdapter.selectPos = position
                    }
                    discountAdapter.notifyDataSetChanged()
                }
            }
        }
        discountAdapter.selectPos = intent.getIntExtra("POSITION",-1)
    }

    override fun onTvRightClick() {
        super.onIvRightClick()
        val intent = Intent()
        if (discountAdapter.selectPos > -1) {
            intent.putExtra("DISCOUNT", discountAdapter.getItem(discountAdapter.selectPos))
                .putExtra(
                    "POSITION",
                    discountAdapter.selectPos
                )
        }
        // The caller sees success even when nothing was chosen.
        setResult(RESULT_OK, intent)
        finish()
    }
}
