/*
 * Shows a list of saved live recording records, either all of them or only those for the service
 * name passed in the intent. init reads the intent extra, attaches the adapter and then calls
 * initData, which loads records from LiveDBHelper on the IO dispatcher and hands them to the
 * adapter on the main thread. A tap opens the record's detail screen. A long press asks for
 * confirmation, then deletes the database row, the list item and the record's file.
 */
package com.mirevel.baiguotong.modules.simultaneous

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityLiveRecordBinding
import com.mirevel.baiguotong.databinding.EmptyChargeDetailBinding
import com.mirevel.baiguotong.modules.simultaneous.adapter.LiveHistoryAdapter
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveRecord
import com.mirevel.baiguotong.modules.simultaneous.db.LiveDBHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class LiveRecordActivity : Hilt_LiveRecordActivity<ActivityLiveRecordBinding>() {

    lateinit var adapter: LiveHistoryAdapter
    /**
     * Null and empty are treated alike by initData, and both mean no filter.
     */
    var lxService: String? = ""

    override fun createBinding(): ActivityLiveRecordBinding {
        return ActivityLiveRecordBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.历史记录)
        // Becomes null when the extra is absent, which also selects the unfiltered query.
        lxService = intent.getStringExtra("LX_SERVICE_NAME")
        adapter = LiveHistoryAdapter()
        binding.mRcv.layoutManager = LinearLayoutManager(this)
        binding.mRcv.adapter = adapter
        initData()
    }

    private fun initData() {
        // With no service name, the tip is hidden and every record is listed; otherwise the tip is
        // shown and the list is filtered by that name.
        if (lxService.isNullOrEmpty()) {
            binding.tvTip.visibility = View.GONE
            lifecycleScope.launch(Dispatchers.IO) {
                val list = LiveDBHelper.getInstance().queryAllRecord()
                // Adapter updates must happen on the main thread, so the list is handed back from
                // the IO coroutine.
                withContext(Dispatchers.Main) {
                    adapter.setList(list)
                }
            }
        } else {
            binding.tvTip.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.IO) {
                val list = LiveDBHelper.getInstance().queryRecordByLxService(lxService)
                withContext(Dispatchers.Main) {
                    adapter.setList(list)
                }
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as LiveRecord?
            data?.let {
                startActivity(
                    Intent(mContext, LiveHistoryDetailActivity::class.java).putExtra("liveRecord", it)
                )
            }
        }

        adapter.setOnItemLongClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as LiveRecord?
            data?.let {
                showDelete(it, position)
            }
            // Returning true consumes the long press.
            true
        }

        // This check runs right after the queries are launched, not after their lists are
        // delivered.
        if (adapter.data.isEmpty()) {
            val emptyBinding = EmptyChargeDetailBinding.inflate(layoutInflater)
            emptyBinding.tv.setText(R.string.暂无历史记录)
            adapter.setEmptyView(emptyBinding.root)
        }
    }

    private fun showDelete(liveRecord: LiveRecord, pos: Int) {
        getTipsPPW(getString(R.string.确认删除)) {
            // Steps run in order: row, then list item, then file. If an earlier step throws, the
            // later ones are skipped and the exception is only printed.
            try {
                LiveDBHelper.getInstance().deleteRecord(liveRecord.id)
                // Uses the position captured at the long press.
                adapter.removeAt(pos)
                val file = File(liveRecord.filePath)
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }.showAsDropDown(tvTitle)
    }

}
