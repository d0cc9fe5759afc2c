/*
 * Detail screen for one income record. skipPage puts amount, income and payTime into Intent extras
 * under fixed keys, and init reads them back under the same keys. Each integer value goes through
 * SystemUtil.div with 100.0 and 2 before display. The service charge is amount minus income, e.g.
 * 1000 and 900 give 100 before the division.
 */
package com.mirevel.baiguotong.modules.live.ui

import android.content.Context
import android.content.Intent
import android.util.Log
import com.mirevel.baiguotong.databinding.ActivityIncomeRecordBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.utils.SystemUtil

class IncomeRecordActivity : BaseBindingActivity<ActivityIncomeRecordBinding>() {

    private var amount = 0
    private var income = 0
    private var payTime = ""


    companion object {

        fun skipPage(context: Context, amount: Int, income: Int, payTime: String) {


            Intent(context, IncomeRecordActivity::class.java).apply {

                putExtra("amount", amount)

                putExtra("income", income)

                putExtra("payTime", payTime)

            }.also {
                context.startActivity(it)
            }


        }
    }


    override fun createBinding(): ActivityIncomeRecordBinding {
        return ActivityIncomeRecordBinding.inflate(layoutInflater)
    }


    override fun init() {

        intent.also {
            // The default of 0 applies when the activity is started without these extras.
            amount = it.getIntExtra("amount", 0)
            income = it.getIntExtra("income", 0)
            // If the extra is missing, getStringExtra gives null and the template turns it into
            // the text "null".
            payTime = "${it.getStringExtra("payTime")}"
        }

        val incomeNumber = "" + SystemUtil.div(income, 100.0, 2)

        val amountNumber = "" + SystemUtil.div(amount, 100.0, 2)

        val paramService = "" + SystemUtil.div(amount - income, 100.0, 2)


        binding.apply {

            tvPoint.text = incomeNumber

            Log.d("当前数据", "incomeNumber==" + incomeNumber + ";;" + "amountNumber==" + amountNumber)

            withdrawalNumber.text = amountNumber

            serviceCharge.text = paramService

            // status shows the same income figure as tvPoint.
            status.text = incomeNumber

            // If formatDate throws, the raw payTime string is shown instead.
            val time = try {
                SystemUtil.formatDate(payTime)
            } catch (e: Exception) {
                e.printStackTrace()
                payTime
            }

            timeStamp.text = time

        }


    }
}
