/*
 * Lets the user search one session's records by keyword and return the chosen record to the
 * caller. Launched through bindIntent with a session id, it sends every non-empty edit of the
 * search box to the view model. It shows the observed results in the list, and on a tap hands back
 * the item's id with RESULT_OK.
 */
package com.mirevel.baiguotong.modules.teleconferencing

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.mirevel.baiguotong.databinding.ActivitySearchRecordDetailBinding
import com.mirevel.baiguotong.modules.teleconferencing.adapter.SearchRecordAdapter
import com.mirevel.baiguotong.modules.teleconferencing.viewmodel.RecordDetailViewModel
import com.mirevel.baiguotong.utils.SystemUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SearchRecordDetailActivity : Hilt_SearchRecordDetailActivity<ActivitySearchRecordDetailBinding>() {

    override fun createBinding(): ActivitySearchRecordDetailBinding {
        hasLayoutTop = false
        return ActivitySearchRecordDetailBinding.inflate(layoutInflater)
    }

    /**
     * Overwritten in init by the launch extra, which is null when the extra is missing; searches
     * are then skipped entirely.
     */
    var sessionId: String? = ""

    @Inject
    lateinit var adapter: SearchRecordAdapter

    val vm: RecordDetailViewModel by viewModels()

    override fun init() {
        sessionId = intent.getStringExtra("sessionId")
        binding.rcv.adapter = adapter
        // Hidden until the observer below delivers a non-empty result.
        binding.rcv.visibility = View.GONE

        binding.ivBack.setOnClickListener {
            SystemUtil.hideSoftKeyboard(this, binding.editSearch)
            finish()
        }
        binding.ivDelete.setOnClickListener {
            binding.editSearch.setText("")
        }

        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs on every edit with no debounce, so each keystroke issues a new search; clearing
            // the box empties the adapter instead of searching.
            override fun afterTextChanged(s: Editable?) {
                binding.ivDelete.visibility =
                    if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (!s.isNullOrEmpty()) {
                    sessionId?.let {
                        vm.searchRecordDetails(it, s.toString())
                    }
                } else {
                    adapter.setList(null)
                }
            }
        })

        adapter.setOnItemClickListener { _, _, position ->
            SystemUtil.hideSoftKeyboard(this, binding.editSearch)
            val data = adapter.getItem(position)
            Log.d("关键字搜索历史数据", "点击事件--==" + data.id)
            // Reuses the activity's own launch intent as the result, so the caller gets the
            // sessionId extra back along with the picked item's id under "date".
            intent.putExtra("date", data.id)
            setResult(RESULT_OK, intent)
            finish()
        }

        vm.historyRecordDetail.observe(this) {
            adapter.setList(it)
            // A null or empty result hides the list rather than showing an empty one.
            binding.rcv.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }


    companion object {
        fun bindIntent(context: Context, sessionId: String) =
            Intent(context, SearchRecordDetailActivity::class.java)
                .putExtra("sessionId", sessionId)
    }

}
