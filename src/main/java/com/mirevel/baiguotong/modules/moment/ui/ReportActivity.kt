/*
 * Shows report reasons for a post, takes the user's choice and submits it, optionally also
 * blocking the poster. init reads the post's sequenceId, name and postUid from the intent, binds
 * the injected adapter and fills it from the view model's reason-list LiveData. The confirm button
 * checks the selection, calls viewModel.report, calls viewModel.block when the footer option is
 * ticked, then finishes.
 */
package com.mirevel.baiguotong.modules.moment.ui

import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityReportBinding
import com.mirevel.baiguotong.databinding.FootReportBinding
import com.mirevel.baiguotong.modules.moment.adapter.ReportReasonAdapter
import com.mirevel.baiguotong.modules.moment.viewmodel.ReportViewModel
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 举报
 */
@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity<ActivityReportBinding>() {

    @Inject
    lateinit var reportReasonAdapter: ReportReasonAdapter

    val viewModel: ReportViewModel by viewModels()
    /**
     * Stays -1 when the intent carries no sequenceId extra.
     */
    var sequenceId: Long = -1
    var name: String? = ""
    var block: Boolean? = false
    var postUid: Long = -1

    override fun createBinding(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }

    override fun init() {
        // The current value, -1, is the fallback.
        sequenceId = intent.getLongExtra("sequenceId", sequenceId)
        name = intent.getStringExtra("name")
        postUid = intent.getLongExtra("postUid", -1)
        topBinding.tvTitle.text = getString(R.string.举报)
        binding.rcv.adapter = reportReasonAdapter
        topBinding.tvRight.text = getString(R.string.sure)
        topBinding.tvRight.setOnClickListener {

            // With no selected position or an empty reason, a toast is shown and the screen stays
            // open.
            if (reportReasonAdapter.getSelected() == -1 || reportReasonAdapter.getReportReason().isEmpty()) {
                ToastUtil.showShort(this, R.string.请选择举报原因)
                return@setOnClickListener
            }
            viewModel.report(sequenceId, reportReasonAdapter.reasonId, reportReasonAdapter.getReportReason())
            // block is nullable, so only an explicit true triggers blocking.
            if (block==true){
                viewModel.block(postUid)
            }
            finish()
        }
        val foot = FootReportBinding.inflate(layoutInflater)
        foot.tvName.text = String.format(getString(R.string.拉黑某某), name)
        foot.tvName.setOnClickListener {
            // The name text and the icon both flip the icon's selected state, and block mirrors
            // it.
            foot.ivSelected.isSelected = !foot.ivSelected.isSelected
            block = foot.ivSelected.isSelected
        }
        foot.ivSelected.setOnClickListener {
            foot.ivSelected.isSelected = !foot.ivSelected.isSelected
            block = foot.ivSelected.isSelected
        }
        reportReasonAdapter.addFooterView(foot.root)
        // Each emission replaces the whole list.
        viewModel.getReasonList().observe(this) {
            reportReasonAdapter.setList(it)
        }
        reportReasonAdapter.setOnItemClickListener { adapter, view, position ->
            reportReasonAdapter.setSelected(position)
        }
    }


    override fun onPause() {
        super.onPause()
        // Runs on every pause, including the one after finish().
        SystemUtil.hideSoftKeyboard(this, binding.rcv)
    }

}
