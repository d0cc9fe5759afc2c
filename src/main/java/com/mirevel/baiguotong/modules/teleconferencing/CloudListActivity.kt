/*
 * Shows a list of cloud-record categories and opens CloudRecordActivity for the tapped one,
 * passing a service key in the LX_SERVICE_NAME extra. init builds the labels from string resources
 * and gives them to the injected adapter. It then installs a click listener that maps a clicked
 * label back to its key by comparing it with the same resources.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.content.Intent
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.common_utils.Condition
import com.mirevel.baiguotong.databinding.ActivityCloudListBinding
import com.mirevel.baiguotong.modules.me.adapter.HistoryListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CloudListActivity : Hilt_CloudListActivity<ActivityCloudListBinding>() {

    /**
     * Injected by Hilt. It is set as the RecyclerView adapter in init and read back by the click
     * listener.
     */
    @Inject
    lateinit var historyListAdapter: HistoryListAdapter

    override fun createBinding(): ActivityCloudListBinding {
        return ActivityCloudListBinding.inflate(layoutInflater);
    }

    override fun init() {
        setTvTitle(R.string.云端记录)

        var list = mutableListOf<String>()
        list.add(getString(R.string.倾听云端记录))
        list.add(getString(R.string.同传云端记录))
        list.add(getString(R.string.跨应用云端记录))
        list.add(getString(R.string.语音识别云端记录))
        // The offline entry is added only when this condition holds, so the listener's offline
        // branch can only fire then.
        if (Condition.isPariBluetooth()) {
            list.add(getString(R.string.离线云端记录))
        }

        binding.rcv.adapter = historyListAdapter
        historyListAdapter.setList(list)

        // Dispatch goes by label text, not position, so the missing offline row shifts no mapping.
        // A label matching no branch does nothing.
        historyListAdapter.setOnItemClickListener { _, _, position ->
            var item: String = historyListAdapter.getItem(position)
            if (item == getString(R.string.倾听云端记录)) {
                val intent: Intent = Intent(this, CloudRecordActivity::class.java)
                // For example, tapping the first row opens CloudRecordActivity with
                // LX_SERVICE_NAME set to LISTEN.
                intent.putExtra("LX_SERVICE_NAME", "LISTEN")
                startActivity(intent)
            } else if (item == getString(R.string.同传云端记录)) {
                val intent: Intent = Intent(this, CloudRecordActivity::class.java)
                intent.putExtra("LX_SERVICE_NAME", "SIMULTANEOUS")
                startActivity(intent)
            } else if (item == getString(R.string.跨应用云端记录)) {
                val intent: Intent = Intent(this, CloudRecordActivity::class.java)
                intent.putExtra("LX_SERVICE_NAME", "ACROSS")
                startActivity(intent)
            } else if (item == getString(R.string.语音识别云端记录)) {
                var intent = Intent(this, CloudRecordActivity::class.java)
                intent.putExtra("LX_SERVICE_NAME", "ASR")
                startActivity(intent)
            } else if (item == getString(R.string.离线云端记录)) {
                var intent = Intent(this, CloudRecordActivity::class.java)
                intent.putExtra("LX_SERVICE_NAME", "OFFLINE")
                startActivity(intent)
            }
        }
    }


    /**
     * Closes the screen after the base handling.
     */
    override fun onIvRightClick() {
        super.onIvRightClick()
        finish()
    }
}
