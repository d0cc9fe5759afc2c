/*
 * Lists support chat history that can be searched by keyword: every edit of the keyword field
 * passes the current text to vm.getSupport, and the observed vm.list replaces the adapter's items.
 * Tapping a row posts an event with that row's message id and closes the screen.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivitySupportHistorySearchBinding
import com.mirevel.baiguotong.events.RefreshSupportChatEvent
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.adapter.SupportHistorySearchAdapter
import com.mirevel.baiguotong.modules.im.ui.model.SupportHistoryViewModel
import org.greenrobot.eventbus.EventBus

class SupportHistorySearchActivity : BaseBindingActivity<ActivitySupportHistorySearchBinding>() {
    private var adapter: SupportHistorySearchAdapter? = null
    private val vm: SupportHistoryViewModel by viewModels()
    private var keyWord = ""
    override fun createBinding(): ActivitySupportHistorySearchBinding {
        return ActivitySupportHistorySearchBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.find_chat_content)
        adapter = SupportHistorySearchAdapter()
        binding.mRcv.layoutManager = LinearLayoutManager(this)
        binding.mRcv.adapter = adapter
        // Initial load uses the empty keyword, before anything is typed.
        vm.getSupport(keyWord)
        binding.edtKeyword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text hides the clear icon but is still sent as the keyword
                // below.
                if (s.isNullOrBlank()) {
                    binding.ivDelete.visibility = View.GONE
                } else {
                    binding.ivDelete.visibility = View.VISIBLE
                }
                keyWord = s.toString()
                // Runs on every edit, so each keystroke triggers a new request.
                vm.getSupport(keyWord)
            }
        })
        binding.ivDelete.setOnClickListener {
            // Setting empty text fires afterTextChanged, which hides this icon and reloads with an
            // empty keyword.
            binding.edtKeyword.setText("")
        }
        // The observer is tied to this activity's lifecycle, so results arriving after it is
        // destroyed are not delivered.
        vm.list.observe(this) {
            Log.d("获取客服的历史数据","it==${it?.size}")
            if (it != null && it.isNotEmpty()) {
                adapter?.setNewInstance(it)
            } else {
                // An empty or null result clears the previous items and sets the empty view.
                adapter?.setNewInstance(null)
                adapter?.setEmptyView(R.layout.empty_discount)
            }
        }

        adapter?.setOnItemClickListener { _, _, position ->
            val data = adapter!!.getItem(position)
            // The previous screen receives the chosen message id through this event, then this
            // screen closes.
            EventBus.getDefault().post(RefreshSupportChatEvent(data.message_id))
            finish()

        }
    }
}
