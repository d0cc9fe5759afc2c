/*
 * Binds paged chat messages into a list, picking a left, right or tips layout from each message's
 * itemType. DIFFCALLBACK matches items by id and redraws them when state, text or timestamp
 * change. Left messages with finalSource 1 are drawn as markdown through a fresh nested
 * MarkwonAdapter on every bind. A posted pass then wires long-press, code copy and keyword
 * highlighting onto the nested rows. Other left messages render markdown straight into tv_source,
 * and right messages show plain text with an optional blue bold keyword. startKeyWord stores the
 * search state and rebinds one row; setContext and clickPageClickListener supply the context for
 * copying and the click handler.
 */
package com.mirevel.baiguotong.modules.chatgpt.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.ItemChatgptmsgLeftBinding
import com.mirevel.baiguotong.databinding.ItemChatgptmsgRightBinding
import com.mirevel.baiguotong.databinding.ItemChatgptmsgTipsBinding
import com.mirevel.baiguotong.modules.PageClickListener
import com.mirevel.baiguotong.room_db.chatgpt.ChatGptMsg
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil

import io.noties.markwon.recycler.MarkwonAdapter
import io.noties.markwon.recycler.table.TableEntry

import javax.inject.Inject

import org.commonmark.ext.gfm.tables.TableBlock
import org.commonmark.node.FencedCodeBlock

class ChatGptAdapter @Inject constructor() :
    PagingDataAdapter<ChatGptMsg, BaseViewHolder>(DIFFCALLBACK) {
    /**
     * Read only by copyCode for the clipboard service and the toast; it stays null until
     * setContext is called.
     */
    private var context: Context? = null

    fun setContext(context: Context) {
        this.context = context
    }

    /**
     * The returned type drives onCreateViewHolder: 0 is the left layout, 1 the right and 2 the
     * tips layout. A position whose item is not loaded yet (null) falls back to 0.
     */
    override fun getItemViewType(position: Int): Int {
        var item = getItem(position)
        return item?.itemType ?: 0
    }

    //设置指定位置展现动画
    var isStartAnim = false;
    /**
     * startAnimPosition and keyWord are read by onBindViewHolder to decide which text gets the
     * blue bold keyword highlight.
     */
    var startAnimPosition = 0;
    private var keyWord = ""
    /**
     * Only the given row is rebound, so a row highlighted by an earlier call keeps its spans until
     * it is bound again.
     */
    fun startKeyWord(position: Int, keyWord: String, isStartAnim: Boolean) {
        this.isStartAnim = isStartAnim;
        this.startAnimPosition = position;
        this.keyWord = keyWord;
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // view type 2 is a tips item and needs no binding
        if (holder.itemViewType != 2) {
                getItem(position)?.let { item ->
                    when (item.msgState) {
                        1 -> holder.setText(
                            R.id.tv_time, R.string.发送失败
                        )
                        3 -> holder.setText(
                            R.id.tv_time, R.string.系统消息提示
                        )
                        else -> {
                            holder.setText(
                                R.id.tv_time, SystemUtil.formatDate(item.timeStamp)
                            )
                        }
                    }
                    // Type 0 is the left layout; type 1 items take the plain-text branch below,
                    // and type 2 never reaches here.
                    if (item.itemType == 0) {
                        if (item.finalSource == 1) {
                            var rvView = holder.getView<RecyclerView>(R.id.rvView);
                            holder.getView<View>(R.id.tv_time).visibility = View.VISIBLE
                            holder.getView<View>(R.id.tv_source).visibility = View.GONE
                            rvView.visibility = View.VISIBLE
                            // A new nested adapter is built for each bind, so the markdown list is
                            // rebuilt from item.source and nothing carries over between recycled
                            // rows.
                            var adapter = getAdapter();
                            rvView.adapter = adapter;
                            rvView.layoutManager = LinearLayoutManager(rvView.context);
                            adapter.setMarkdown(markView, item.source)
                            adapter.notifyDataSetChanged();
                            // Posted so it runs after the nested list has laid out its rows; only
                            // children present at that moment get their listeners and highlight.
                            rvView.post {
                                val layoutManager: RecyclerView.LayoutManager? =
                                    rvView.getLayoutManager()
                                val childCount: Int = layoutManager!!.childCount
                                for (i in 0 until childCount) {
                                    val child: View? = layoutManager.getChildAt(i)
                                    try {
                                        // A nested row may be a text node, a code block with a
                                        // tvCorp copy button, or a table, so each lookup can
                                        // return null and each use below is guarded.
                                        var text: TextView? = child?.findViewById(R.id.text_view);
                                        var tvCorp: TextView? = child?.findViewById(R.id.tvCorp);
                                        var table_layout =
                                            child?.findViewById<View>(R.id.table_layout);
                                        // Returning false leaves the long click unconsumed.
                                        text?.setOnLongClickListener {
                                            clickItem?.onLongClickItem(position, item, it)
                                            false
                                        }
                                        // Unlike the plain-text branch, startAnimPosition is not
                                        // checked here, so while isStartAnim is true every
                                        // markdown row bound gets the highlight.
                                        if (isStartAnim && text != null) {
                                            var smb = SpannableString(text.text)
                                            Log.d("添加数据", text.text.toString())
                                            // contains matches case exactly while indexOf ignores
                                            // case; with keyWord "Go" and text "go to Go",
                                            // contains is true, indexOf returns 0 and the span
                                            // covers the first "go".
                                            if (text.text.contains(keyWord)) {
                                                val startIndex =
                                                    text.text.indexOf(keyWord, 0, true)
                                                val endIndex = startIndex + keyWord.length

                                                val colorSpan = ForegroundColorSpan(Color.BLUE)
                                                smb.setSpan(
                                                    colorSpan,
                                                    startIndex,
                                                    endIndex,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                                smb.setSpan(
                                                    boldSpan,
                                                    startIndex,
                                                    endIndex,
                                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                                )
                                                text.text = smb
                                                Log.d("添加数据", "动画数据")
                                            }

                                        }
                                        if (tvCorp != null && tvCorp.visibility == View.VISIBLE) {
                                            tvCorp.setOnClickListener {
                                                copyCode(text?.text.toString())
                                            }
                                        }
                                        if (table_layout != null && table_layout.visibility == View.VISIBLE) {
                                            table_layout.setOnLongClickListener {
                                                clickItem?.onLongClickItem(position, item, it)
                                                false
                                            }
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                        } else {
                            // Without the nested list, the time and list are hidden and the
                            // markdown is rendered directly into tv_source by markView.
                            holder.getView<View>(R.id.tv_time).visibility = View.GONE
                            var tv_source = holder.getView<TextView>(R.id.tv_source)
                            tv_source.visibility = View.VISIBLE;
                            holder.getView<View>(R.id.rvView).visibility = View.GONE
                            markView.setMarkdown(tv_source, item.source)
                        }
                    } else {
                        var smb = SpannableString(item.source)
                        // Unlike the markdown branch, this highlight needs the bound position to
                        // equal startAnimPosition.
                        if (startAnimPosition == position && isStartAnim &&
                            item.source.indexOf(keyWord, 0, true) >= 0
                        ) {
                            // indexOf ignores case; the branch is entered only when the keyword
                            // occurs in item.source.
                            val startIndex = item.source.indexOf(keyWord, 0, true)
                            // With source "Hello World" and keyWord "world", startIndex is 6 and
                            // endIndex 11, so the spans cover "World".
                            val endIndex = startIndex + keyWord.length

                            val colorSpan = ForegroundColorSpan(Color.BLUE)
                            smb.setSpan(
                                colorSpan,
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            smb.setSpan(
                                boldSpan,
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        holder.getView<View>(R.id.tv_source).visibility = View.VISIBLE
                        holder.setText(R.id.tv_source, smb)
                    }
                    // The status icon is hidden for msgState 0 and shown for any other value, with
                    // its image chosen by getStateImage.
                    holder.setGone(
                        R.id.iv_fail, item.msgState == 0
                    ).setImageResource(
                        R.id.iv_fail, getStateImage(item.msgState)
                    )


                    // Returning true consumes the long click; the listener captures the position
                    // and item from this bind.
                    holder.getView<TextView>(R.id.tv_source).setOnLongClickListener {
                        clickItem?.onLongClickItem(position, item, it)
                        true
                    }
                    // Only a failed message (state 1) forwards the tap, using the same
                    // onLongClickItem callback as a long press.
                    holder.getView<ImageView>(R.id.iv_fail).setOnClickListener {
                        if (item.msgState == 1) {
                            clickItem?.onLongClickItem(position, item, it)
                        }
                    }

                }
        }
    }


    /**
     * One markdown renderer built at construction, shared by the direct tv_source render and every
     * nested adapter.
     */
    private val markView = MarkViewUntil.createMarkView()
    /**
     * A single StyleSpan instance is reused for every bold keyword highlight in both branches.
     */
    private val boldSpan = StyleSpan(Typeface.BOLD)
    /**
     * Plain nodes use adapter_node as a root TextView, fenced code blocks use
     * adapter_node_code_block with text_view, and tables use the table block and cell layouts.
     * These are the ids the posted pass in onBindViewHolder searches for.
     */
    private fun getAdapter(): MarkwonAdapter {
        var adapter = MarkwonAdapter
            .builderTextViewIsRoot(R.layout.adapter_node)
            .include(
                FencedCodeBlock::class.java, MarkwonHolder.create(
                    R.layout.adapter_node_code_block, R.id.text_view
                )
            )
            .include(TableBlock::class.java,
                TableEntry.create { builder -> builder.tableLayout(R.layout.adapter_node_table_block, R.id.table_layout).textLayoutIsRoot(R.layout.view_table_entry_cell) })
            .build();
        return adapter;
    }

    /**
     * Types 0, 1 and 2 inflate the left, right and tips bindings without attaching to the parent;
     * any other type returns the holder created first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var viewHolder = BaseViewHolder(parent)
        when (viewType) {
            0 -> {
                viewHolder = BaseViewHolder(
                    ItemChatgptmsgLeftBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).root
                )
            }
            1 -> {
                viewHolder = BaseViewHolder(
                    ItemChatgptmsgRightBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).root
                )
            }
            2 -> {
                viewHolder = BaseViewHolder(
                    ItemChatgptmsgTipsBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ).root
                )
            }
            else -> {}
        }
        return viewHolder

    }

    /**
     * Identity is the id alone; contents compare only msgState, source and timeStamp, so a change
     * to other fields such as itemType or finalSource does not by itself rebind the row.
     */
    object DIFFCALLBACK : DiffUtil.ItemCallback<ChatGptMsg>() {
        override fun areItemsTheSame(oldItem: ChatGptMsg, newItem: ChatGptMsg) =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ChatGptMsg, newItem: ChatGptMsg) =
            oldItem.msgState == newItem.msgState && oldItem.source == newItem.source && oldItem.timeStamp == newItem.timeStamp
    }


    /**
     * State 2 maps to the reached icon; 1, null and every other value map to the resend icon, and
     * state 0 never shows since its icon is hidden.
     */
    private fun getStateImage(msgState: Int?): Int {
        var res = R.drawable.msg_state_fail_resend
        if ((msgState != null && msgState == 1)) {
            res = R.drawable.msg_state_fail_resend
        } else if (msgState != null && msgState == 2) {
            res = R.drawable.ic_msg_reached
        }
        return res
    }

    /**
     * The copied text is used as both the clip label and its content. If context is null the cast
     * throws, and the exception is printed without showing a toast.
     */
    private fun copyCode(selectedText: String) {
        try {
            val clipboard: ClipboardManager =
                context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(selectedText, selectedText)
            clipboard.setPrimaryClip(clip)
            ToastUtil.showLong(context, R.string.已复制)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While this is null, long presses and taps on a failed message's icon do nothing beyond their
     * return values.
     */
    private var clickItem: PageClickListener<ChatGptMsg>? = null
    fun clickPageClickListener(clickItem: PageClickListener<ChatGptMsg>) {
        this.clickItem = clickItem
    }
}
