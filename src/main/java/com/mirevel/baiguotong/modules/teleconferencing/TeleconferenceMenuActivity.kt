/*
 * Shows the teleconference menu, a list of two fixed entries, and opens the screen that matches
 * the tapped entry. The list getter builds the entries, the adapter displays them, and the click
 * listener dispatches on each entry's id.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.content.Intent
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityTeleconferenceMenuBinding
import com.mirevel.baiguotong.modules.simultaneous.adapter.HistoryItemAdapter
import com.mirevel.baiguotong.modules.simultaneous.bean.HistoryItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TeleconferenceMenuActivity : Hilt_TeleconferenceMenuActivity<ActivityTeleconferenceMenuBinding>() {

    @Inject
    lateinit var adapter: HistoryItemAdapter

    override fun createBinding(): ActivityTeleconferenceMenuBinding {
        return ActivityTeleconferenceMenuBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.电话会议)
        binding.rcv.adapter = adapter
        adapter.setList(list)

        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HistoryItem
            // Dispatches on the ids set in the list getter: 1 opens the join screen, and 2 opens
            // the record history with the service name extra; any other id does nothing.
            when (item.id) {
                1 -> {
                    startActivity(
                        Intent(this, JoinTeleconferenceActivity::class.java)
                    )
                }

                2 -> {
                    startActivity(
                        Intent(
                            this,
                            TeleconferenceRecordActivity::class.java
                        ).putExtra("LX_SERVICE_NAME", "ZOOM_MEETING")
                    )
                }
            }
        }
    }

    /**
     * Builds a fresh list on each read; the ids here must match the branches in the click
     * listener.
     */
    private val list: List<HistoryItem>
        get() {
            val list = arrayListOf<HistoryItem>()
            val item0 = HistoryItem()
            item0.id = 1
            item0.title = R.string.zoom会议
            item0.icon = R.drawable.icon_simul_nor
            val item1 = HistoryItem()
            item1.id = 2
            item1.title = R.string.历史记录
            item1.icon = R.drawable.icon_live_record
            list.add(item0)
            list.add(item1)
            return list
        }
}
