/*
 * Shows a read-only list of messages stored in the local database. The rows are looked up by one
 * of two fixed id strings, chosen by the integer "msg_type" intent extra. init sets the title and
 * takes the DAO from the shared database before loading. The query runs on the IO dispatcher. The
 * adapter and RecyclerView are set up on the main thread only if rows come back. The two branches
 * differ only in the id passed to getItemById. Any other extra value, including the default 0,
 * leaves the list untouched.
 */
package com.mirevel.baiguotong.modules.im.ui.activity

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityOfficialBinding
import com.mirevel.baiguotong.modules.base.BaseBindingActivity
import com.mirevel.baiguotong.modules.im.adapter.OfficialAdapter
import com.mirevel.baiguotong.modules.im.official.bean.MsgBean
import com.mirevel.baiguotong.modules.im.official.db.FriendDao
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OfficialActivity : BaseBindingActivity<ActivityOfficialBinding>() {

    /**
     * Stays null until init runs. Because of the ?. calls, a null DAO means no query runs and no
     * list is built.
     */
    var messageDao: FriendDao? = null
    var officialAdapter: OfficialAdapter? = null
    /**
     * Holds the latest query result and is written from the IO coroutine.
     */
    private var listMsgBean: List<MsgBean>? = null

    override fun createBinding(): ActivityOfficialBinding =
        ActivityOfficialBinding.inflate(layoutInflater)


    override fun init() {
        setTvTitle(R.string.亲爱的翻译官)
        // This has to be assigned before getTalkList runs, because the coroutines read it.
        messageDao = DatabaseManager.getDb().msgOffDao
        getTalkList()
    }

    private fun getTalkList() {
        // When the extra is absent this is 0, which matches neither branch.
        val msgPoint = intent.getIntExtra("msg_type", 0)
        if (msgPoint == 1) {
            val data = java.util.ArrayList<MsgBean>()
            lifecycleScope.launch(Dispatchers.IO) {
                // The async is awaited straight away, so the query still runs in order on an IO
                // thread.
                val deferred = async {
                    messageDao?.getItemById("20200410000001177")
                }
                listMsgBean = deferred.await()
                // A null result, from a null DAO or a null query return, skips the UI work
                // entirely.
                listMsgBean?.let {
                    data.addAll(it)
                    // Views and the adapter are touched only after switching to the main thread.
                    withContext(Dispatchers.Main) {
                        // An empty result leaves the list with no layout manager or adapter.
                        if (data.isNotEmpty()) {
                            Log.d("官方对话框的消息------>", data.toString())
                            officialAdapter = OfficialAdapter(this@OfficialActivity, data)
                            Log.d("官方的消息框条数------>", data?.size.toString())
                            // Load-more and pull-to-refresh are turned off, since the list is
                            // filled once here and never reloaded.
                            binding.chatListLocal.refreshLayout.setEnableLoadMore(false)
                            binding.chatListLocal.refreshLayout.setEnableRefresh(false)
                            binding.chatListLocal.setLayoutManager(
                                LinearLayoutManager(
                                    this@OfficialActivity,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                            )
                            binding.chatListLocal.setAdapter(officialAdapter)
                            officialAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }

        } else if (msgPoint == 2) {
            val data = java.util.ArrayList<MsgBean>()
            lifecycleScope.launch(Dispatchers.IO) {
                val deferred = async {
                    // This follows the same flow as the branch above; only the id string differs.
                    messageDao?.getItemById("20230904000046058")
                }
                listMsgBean = deferred.await()
                listMsgBean?.let {
                    data.addAll(it)
                    withContext(Dispatchers.Main) {
                        if (data.isNotEmpty()) {
                            Log.d("官方对话框的消息------>", data.toString())
                            officialAdapter = OfficialAdapter(this@OfficialActivity, data)
                            Log.d("官方的消息框条数------>", data?.size.toString())
                            binding.chatListLocal.refreshLayout.setEnableLoadMore(false)
                            binding.chatListLocal.refreshLayout.setEnableRefresh(false)
                            binding.chatListLocal.setLayoutManager(
                                LinearLayoutManager(
                                    this@OfficialActivity,
                                    RecyclerView.VERTICAL,
                                    false
                                )
                            )
                            binding.chatListLocal.setAdapter(officialAdapter)
                            officialAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }
}
