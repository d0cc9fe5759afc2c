/*
 * Searches stored chat messages by keyword and shows the matches in a paged list. Each text edit
 * cancels the previous search job and starts a new one. That job asks the view model for paged
 * results filtered by the chat type from the launch intent, then submits each page to the adapter
 * on the main thread. Long-pressing a result returns its message id and the typed text to the
 * caller and closes the screen.
 */
package com.mirevel.baiguotong.modules.chatgpt

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivitySearchChatGptBinding
import com.mirevel.baiguotong.modules.PageClickListener
import com.mirevel.baiguotong.modules.chatgpt.adapter.SearchChatAdapter
import com.mirevel.baiguotong.modules.chatgpt.viewmodel.ChatGptViewModel
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import com.mirevel.baiguotong.utils.SystemUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class SearchChatGptActivity : Hilt_SearchChatGptActivity<ActivitySearchChatGptBinding>() {

    @Inject
    lateinit var adapter: SearchChatAdapter
    /**
     * Read from the "chatType" extra in init (default 0) and passed to every query.
     */
    private var chatType = 0

    private val vm: ChatGptViewModel by viewModels()

    private var keyWord = ""

    /**
     * Kept so the next edit can cancel the running collector; without that, an older query could
     * still submit stale pages after a newer one.
     */
    private var searchJob: Job? = null

    override fun createBinding(): ActivitySearchChatGptBinding =
        ActivitySearchChatGptBinding.inflate(layoutInflater)

    override fun init() {
        setTvTitle(R.string.search)
        binding.rcv.adapter = adapter
        chatType = intent.getIntExtra("chatType", 0)
        binding.editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                keyWord = s.toString()
                binding.ivDelete.visibility =
                    if (s.toString().isEmpty()) View.GONE else View.VISIBLE

                searchJob?.cancel()
                // The coroutine reads keyWord when it runs, not when it is launched, so it sees
                // whatever the latest edit or delete click wrote.
                searchJob = lifecycleScope.launch(Dispatchers.IO) {
                    if (keyWord.isEmpty()) {
                        keyWord = "xxxMM"
                    }
                    adapter.setKeyWords(keyWord)
                    // Each new PagingData from the view model replaces the previous one, and
                    // adapter updates are switched to the main thread.
                    vm.getKeyWord(chatType, keyWord).collectLatest {
                        withContext(Dispatchers.Main) {
                            adapter.submitData(it)
                        }
                    }

                }
            }
        })
        adapter.clickPageClickListener(object : PageClickListener<ChatGptMsg> {
            override fun onLongClickItem(position: Int, clickSource: ChatGptMsg, view: View) {
                SystemUtil.hideSoftKeyboard(this@SearchChatGptActivity, binding.editSearch)
                // Reuses the launching intent, so the result also still carries the chatType
                // extra.
                intent.putExtra("clickSource", clickSource.id)
                intent.putExtra("keyWord", binding.editSearch.text.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
        })
        binding.ivDelete.setOnClickListener {
            // "xxxMM" stands in for an empty keyword
            keyWord = "xxxMM"
            // Clearing the text fires afterTextChanged, which hides this button and launches a
            // fresh query.
            binding.editSearch.setText("")
        }
        adapter.addLoadStateListener {
            // Rebinds every row once a refresh stops loading.
            if (it.refresh is LoadState.NotLoading) {
                adapter.notifyDataSetChanged()
            }
        }
        adapter.addOnPagesUpdatedListener {
            // Checked after each page update, so the empty title follows the current result count.
            binding.tvEmptyTitle.visibility =
                if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
    }

    companion object {
        /**
         * Sets the extra that init reads into chatType.
         */
        fun bindIntent(context: Context, chatType: Int): Intent =
            Intent(context, SearchChatGptActivity::class.java).putExtra(
                "chatType",
                chatType
            )
    }

}
