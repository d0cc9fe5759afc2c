/*
 * Shows stored chat messages as a paged list from ChatGptViewModel and keeps the view on the last
 * item each time pages update. Long-pressing a message opens a menu attached to it. The menu can
 * copy the message's source text. It can also open a confirmation popup, and on confirm the
 * message is deleted through the chatGptDao on the IO dispatcher, with a toast shown back on the
 * main thread.
 */
package com.mirevel.baiguotong.modules.chatgpt

import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityChatGptDetailedBinding
import com.mirevel.baiguotong.modules.PageClickListener
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.chatgpt.adapter.ChatGptAdapter
import com.mirevel.baiguotong.modules.chatgpt.viewmodel.ChatGptViewModel
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class ChatGptDetailedActivity : Hilt_ChatGptDetailedActivity<ActivityChatGptDetailedBinding>() {
    val vm by viewModels<ChatGptViewModel>()
    var recordsId: String = ""

    @Inject
    lateinit var adapter: ChatGptAdapter

    override fun createBinding(): ActivityChatGptDetailedBinding {
        return ActivityChatGptDetailedBinding.inflate(layoutInflater)
    }

    override fun init() {
        setTvTitle(R.string.历史记录)
        // If the extra is missing, the null result still goes through toString(), so recordsId
        // becomes the text "null" rather than staying empty.
        recordsId = intent?.getStringExtra("recordsId").toString()
        binding.rcv.adapter = adapter
        // With no item animator, items that are rebound or inserted appear without the
        // RecyclerView's default animations.
        binding.rcv.itemAnimator = null
        lifecycleScope.launch {
            // collectLatest cancels work on an older PagingData as soon as a newer one arrives, so
            // the adapter only receives the most recent paging stream.
            vm.getMsgList(0).collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        // Keep the list scrolled to the newest message
        adapter.addOnPagesUpdatedListener {
            val itemCount = adapter.itemCount
            // This guard is needed because an empty list would make the target position -1.
            if (itemCount > 0) {
                binding.rcv.scrollToPosition(itemCount - 1)
            }
        }
        adapter.clickPageClickListener(object : PageClickListener<ChatGptMsg> {
            override fun onLongClickItem(position: Int, clickSource: ChatGptMsg, view: View) {
                // Long presses whose view is iv_fail are ignored, so that view never opens the
                // copy/delete menu.
                if (view.id == R.id.iv_fail) return
                onAddRingClick(view, clickSource)
            }

        })
    }

    private fun onAddRingClick(view: View, clickSource: ChatGptMsg) {
        val list = arrayListOf<String>()
        list.add(getString(R.string.复制))
        list.add(getString(R.string.删除))
        XPopup.Builder(this).atView(view).asAttachList(
            list.toTypedArray(),
            null
        ) { position, text ->
            when (position) {
                0 -> {
                    SystemUtil.copy(clickSource.source)
                    ToastUtil.showLong(this, R.string.已复制)
                }

                1 -> {
                    lifecycleScope.launch {
                        // Waits 800 ms after the menu choice before showing the confirmation
                        // popup.
                        delay(800)
                        getTipsPPW(getString(R.string.是否确定删除)) {
                            lifecycleScope.launch(Dispatchers.IO) {
                                // The delete runs on the IO dispatcher, and the toast switches
                                // back to Main because UI calls must happen on the main thread.
                                DatabaseManager.db.chatGptDao.delete(clickSource)
                                withContext(Dispatchers.Main) {
                                    ToastUtil.showLong(this@ChatGptDetailedActivity, R.string.删除成功)
                                }
                            }

                        }.showAsDropDown(binding.rcv)
                    }

                }
            }
        }.show()
    }

}
