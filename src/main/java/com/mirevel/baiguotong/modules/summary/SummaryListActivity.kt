/*
 * Shows the summaries for the service named in the launching intent, passing each list the view
 * model emits to the injected adapter and opening the detail screen when an item is tapped.
 */
package com.mirevel.baiguotong.modules.summary

import android.content.Intent
import androidx.activity.viewModels
import com.mirevel.baiguotong.databinding.ActivitySummaryListBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.summary.adapter.SummaryAdapter
import com.mirevel.baiguotong.modules.summary.viewmodel.SummaryListViewModel
import com.mirevel.baiguotong.room_db.chatgpt.Summary
import javax.inject.Inject

class SummaryListActivity : BaseBindingActivity<ActivitySummaryListBinding>() {

    @Inject
    lateinit var adapter: SummaryAdapter

    val vm : SummaryListViewModel by viewModels()

    override fun createBinding(): ActivitySummaryListBinding =
        ActivitySummaryListBinding.inflate(layoutInflater)

    override fun init() {

        binding.rcv.adapter = adapter

        // The "service" extra is required, and launching without it throws a NullPointerException
        // here.
        val service = intent.getStringExtra("service")!!

        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        vm.getSummaryList(service).observe(this){
            adapter.setList(it)
        }
        // The lambda's adapter parameter shadows the field, and the cast fails unless every item
        // is a Summary.
        adapter.setOnItemClickListener { adapter, _, position ->
            val summary = adapter.getItem(position) as Summary
            // The detail screen loads the summary by its id, read under "summaryId".
            startActivity(Intent(this, SummaryDetailActivity::class.java).putExtra("summaryId", summary.id))
        }

    }

}
