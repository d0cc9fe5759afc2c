/*
 * Lets the user search topics by typing and pick one, or offer the typed text as a new topic when
 * no listed topic's subName matches it exactly. Each text change asks TopicViewModel for a new
 * list, and the observer passes each result to handlerTopicList, which refills the adapter and
 * sets whether the create views show. Tapping an item posts it on the default EventBus and closes
 * the screen. Any TopicMsgEvent also closes it.
 */
package com.mirevel.baiguotong.modules.moment.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ActivityTopicBinding
import com.mirevel.baiguotong.modules.im.event.TopicMsgEvent
import com.mirevel.baiguotong.modules.moment.adapter.TopicAdapter
import com.mirevel.baiguotong.modules.moment.model.Topic
import com.mirevel.baiguotong.modules.moment.viewmodel.TopicViewModel
import com.mirevel.baiguotong.utils.SystemUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class TopicActivity : Hilt_TopicActivity<ActivityTopicBinding>() {

    @Inject
    lateinit var  topicAdapter: TopicAdapter

    private val viewModel: TopicViewModel by viewModels()

    override fun createBinding(): ActivityTopicBinding {
        return ActivityTopicBinding.inflate(layoutInflater)
    }

    override fun init() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // init from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        binding.run {
            topBinding.tvTitle.text = getString(R.string.加入话题)
            rcvTopic.adapter = topicAdapter

            edit.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {

                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                    // Every keystroke, including clearing the field, triggers a new query.
                    if (null == charSequence || charSequence.isEmpty()) imgDelete.visibility = View.GONE
                    else imgDelete.visibility = View.VISIBLE

                    viewModel.getTopList(charSequence.toString())
                }

                override fun afterTextChanged(editable: Editable?) {

                }

            })





            imgDelete.setOnClickListener {
                // Clearing fires onTextChanged with empty text, which hides this icon and reloads
                // the unfiltered list.
                edit.setText(null)

            }
            tvTopic.setOnClickListener {
                // The label holds the typed query, copied there by handlerTopicList.
                viewModel.createTopic(tvTopic.text.toString())
            }

        }

        viewModel.topicList().observe(this) {
            handlerTopicList(it)
        }
        // The empty query fills the list before the user types anything.
        viewModel.getTopList("")

        topicAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position)
            // The tapped item itself is the event, so subscribers receive it by its type.
            EventBus.getDefault().post(item)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        SystemUtil.hideSoftKeyboard(this, binding.edit)
    }

    /**处理话题列表显示*/
    private fun handlerTopicList(tlist: List<Topic>?) {
        topicAdapter.setList(tlist)
        /**根据搜索框是否与话题名相同判断*/
        val topic = tlist?.firstOrNull { binding.edit.text.isNotEmpty() && it.subName == binding.edit.text.toString() } //是否有匹配的话题
        // Reset to the default state each time: an exact match hides both tvTopic and tvNewTopic.
        binding.tvTopic.visibility = View.GONE
        binding.tvNewTopic.visibility = View.GONE
        // For example, typing "cat" when the list has subName "cat" leaves both views hidden. With
        // only "cats" listed, both show and tvTopic reads "cat". An empty field hides both.
        if (null == topic) {
            binding.run {
                val isShowTopic = edit.text.isNotEmpty()
                tvTopic.visibility = if (isShowTopic) View.VISIBLE else View.GONE
                tvNewTopic.visibility = if (isShowTopic) View.VISIBLE else View.GONE
                tvTopic.text = edit.text
            }
        }
    }


    @Subscribe(threadMode= ThreadMode.MAIN)
    fun onTopicMsgEvent(event: TopicMsgEvent) {
        // The keyboard is hidden before finishing, while binding.edit still exists.
        SystemUtil.hideSoftKeyboard(this, binding.edit)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in init, so the finished activity gets no more events.
        EventBus.getDefault().unregister(this)
    }

}
