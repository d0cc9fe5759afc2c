/*
 * Lists the history categories and opens the matching record screen when one is tapped. init
 * builds the labels in a coroutine, then attaches the injected historyListAdapter and hands it the
 * list. The cross-app entry is added only when the database holds "ACROSS" records, and the
 * offline entry only when Condition.isPariBluetooth() is true. Because of these two optional
 * entries, the click handler matches the tapped label against the string resources rather than
 * relying on its position.
 */
package com.mirevel.baiguotong.modules.me

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.databinding.ActivityHistoryListBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.me.adapter.HistoryListAdapter
import com.mirevel.baiguotong.modules.me.ar.ARHistoryActivity
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.teleconferencing.CloudRecordActivity
import com.mirevel.baiguotong.modules.teleconferencing.TeleconferenceRecordActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@AndroidEntryPoint
class HistoryListActivity : Hilt_HistoryListActivity<ActivityHistoryListBinding>() {

    override fun createBinding(): ActivityHistoryListBinding {
        return ActivityHistoryListBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var historyListAdapter: HistoryListAdapter
    override fun init() {
        setTvTitle(R.string.历史记录)
        lifecycleScope.launch {
            val dataList = mutableListOf<String>()
            dataList.add(getString(R.string.倾听历史记录))
            dataList.add(getString(R.string.同传历史记录))
            // The database lookup runs on the IO dispatcher, off the main thread, and the
            // coroutine then continues on the main thread, where the adapter is set.
            withContext(Dispatchers.IO) {
                if (DatabaseManager.getDb().teleconferenceRecordDao.getRecordList("ACROSS").isNotEmpty()) {
                    dataList.add(getString(R.string.跨应用历史记录))
                }
            }
            dataList.add(getString(R.string.语音识别历史记录))
            if (Condition.isPariBluetooth()){
                dataList.add(getString(R.string.离线历史记录))
            }
            dataList.add(getString(R.string.AR眼镜历史记录))
            dataList.add(getString(R.string.云端记录))
            binding.rcv.adapter = historyListAdapter
            historyListAdapter.setList(dataList)
        }
        // Registered outside the coroutine, so it exists before any items do. Example: with no
        // ACROSS records and isPariBluetooth false, position 2 holds the R.string.语音识别历史记录 label,
        // which still reaches its own branch.
        historyListAdapter.setOnItemClickListener { _, _, position ->
            val item = historyListAdapter.getItem(position)
            if (item == getString(R.string.倾听历史记录)) {
                val intent = Intent(this@HistoryListActivity, TeleconferenceRecordActivity::class.java)
                // Each branch like this opens TeleconferenceRecordActivity with a different
                // LX_SERVICE_NAME; "ACROSS" is the same key that the list build passes to
                // getRecordList.
                intent.putExtra("LX_SERVICE_NAME", "LISTEN")
                startActivity(intent)
            } else if (item == getString(R.string.同传历史记录)) {
                val intent = Intent(this@HistoryListActivity, TeleconferenceRecordActivity::class.java)
                intent.putExtra("LX_SERVICE_NAME", "SIMULTANEOUS")
                startActivity(intent)
            } else if (item == getString(R.string.跨应用历史记录)) {
                val intent = Intent(this@HistoryListActivity, TeleconferenceRecordActivity::class.java)
                intent.putExtra("LX_SERVICE_NAME", "ACROSS")
                startActivity(intent)
            } else if (item == getString(R.string.语音识别历史记录)) {
                val intent = Intent(this@HistoryListActivity, TeleconferenceRecordActivity::class.java)
                intent.putExtra("LX_SERVICE_NAME", "ASR")
                startActivity(intent)
            }else if (item == getString(R.string.离线历史记录)){
                val intent = Intent(this@HistoryListActivity, TeleconferenceRecordActivity::class.java)
                intent.putExtra("LX_SERVICE_NAME", "OFFLINE")
                startActivity(intent)
            } else if (item == getString(R.string.AR眼镜历史记录)) {
                startActivity(Intent(this@HistoryListActivity, ARHistoryActivity::class.java))
            }else if (item == getString(R.string.云端记录)) {
                startActivity(Intent(this@HistoryListActivity, CloudRecordActivity::class.java))
            }
        }
    }

    /**
     * Runs the base handler first, then closes this screen.
     */
    override fun onIvRightClick() {
        super.onIvRightClick()
        finish()
    }
}
