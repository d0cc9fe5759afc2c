/*
 * Binds LiveBean entries into RecyclerView rows, each showing a source text, an optional
 * translation and an optional secondary line, and lets users select text, highlight it and attach
 * numbered comments. onBindViewHolder sets a row click listener. Outside live mode it then calls
 * selectText, which builds a SelectTextHelper with copy, highlight and comment actions and
 * registers the holder on SelectTextEventBus. After that, setBeanData draws highlight spans and
 * comment badges. Every highlight or comment change is written back through
 * LiveDBHelper.updateLiveBean, and the comment paths then call notifyItemChanged so the row is
 * rebound from the changed bean. A "dismissAllPop" event reaches every registered holder and
 * clears its selection, and holders unregister when recycled.
 */
package com.mirevel.baiguotong.modules.simultaneous.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BackgroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bin.david.form.utils.DensityUtils
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.databinding.PpwCommentLiveBinding
import com.mirevel.baiguotong.modules.selecttexthelper.CustomPop
import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextEvent
import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextEventBus
import com.mirevel.baiguotong.modules.selecttexthelper.SelectTextHelper
import com.mirevel.baiguotong.modules.simultaneous.bean.LiveBean
import com.mirevel.baiguotong.modules.simultaneous.db.LiveDBHelper
import com.mirevel.baiguotong.utils.PopupWindowUtils
import com.mirevel.baiguotong.utils.SystemUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Rows read directly from beanList, so changes to the beans show only after a notify call rebinds
 * the affected rows.
 */
class LiveBeanAdapter(
    private val mContext: Context,
    val layoutResId: Int,
    private val beanList: List<LiveBean>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the adapter position of a tapped row, or nothing if no listener is set.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    /**
     * When true, rows skip text selection and the selected-row colouring, and the translation view
     * stays visible even when empty.
     */
    var inLive: Boolean = false

    private val TAG = LiveBeanAdapter::class.simpleName
    val context: Context
    /**
     * Starts at -1, meaning no row is selected.
     */
    private var pos = -1 // 选中的item的position
    /**
     * Setting a new value rebinds both the previous row and the new row, so the old row loses the
     * theme colour and the new one gains it. Setting the current value again does nothing.
     */
    var seek: Int
        get() = pos
        /**
         * 设置选中的item的position
         */
        set(pos) {
            val lastPos = this.pos
            if (lastPos != pos) {
                this.pos = pos
                notifyItemChanged(lastPos)
                notifyItemChanged(pos)
            }
        }


    init {
        this.context = mContext
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(mContext).inflate(layoutResId, parent, false)

        return ViewHolderText(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The listener captures the position at bind time. It passes that captured value, not a
        // live lookup, to the item click listener.
        holder.itemView.setOnClickListener(View.OnClickListener { view: View? ->
            if (mOnItemClickListener != null) mOnItemClickListener!!.onItemClickListener(position)
        })
        // The click listener is set before this check, so rows stay clickable even when there is
        // no data.
        if (beanList == null) return
        val textMsgBean = beanList[position] ?: return
        // Text selection is set up only outside live mode, so handleSelector ignores events for
        // holders never bound this way because their helper is still null.
        if (!inLive) {
            (holder as ViewHolderText).selectText(textMsgBean, position)
        }
        (holder as ViewHolderText).setBeanData(textMsgBean, position)
    }

    override fun getItemCount(): Int {
        // A null list is reported as an empty adapter.
        return if (beanList != null) beanList.size else 0
    }



    /**
     * Closes every open selection popup first, then puts the text on the clipboard using the same
     * string as both label and content, and finally clears the selection.
     */
    internal fun copy(mSelectableTextHelper: SelectTextHelper?, selectedText: String?) {
        SelectTextEventBus.getDefault().dispatch(SelectTextEvent("dismissAllPop"))
        val clipboard = mContext
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(selectedText, selectedText)
        clipboard.setPrimaryClip(clip)
        mSelectableTextHelper?.reset()
    }

    /**
     * Records a highlight by appending ";start-end" to the bean's highLights string and saving the
     * bean. Example: an empty value with offsets 3 and 7 becomes ";3-7", and a later 10 to 12
     * makes ";3-7;10-12". This method does not call notifyItemChanged itself.
     */
    internal fun highLight(
        mSelectableTextHelper: SelectTextHelper?,
        selectedText: String?,
        liveBean: LiveBean,
        offsetStart: Int,
        offsetEnd: Int
    ) {
        SelectTextEventBus.getDefault().dispatch(SelectTextEvent("dismissAllPop"))
        if (TextUtils.isEmpty(liveBean.highLights)) {
            liveBean.highLights = ";" + "$offsetStart-$offsetEnd"
        } else {
            liveBean.highLights = liveBean.highLights + ";" + "$offsetStart-$offsetEnd"
        }
        LiveDBHelper.getInstance().updateLiveBean(liveBean)

        mSelectableTextHelper?.reset()
    }

    /**
     * Undoes the registration made in selectText, so a recycled holder stops reacting to dismiss
     * events until it is bound again.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ViewHolderText) {
            SelectTextEventBus.getDefault().unregister(holder)
        }
    }

    /**
     * Holds one row's views plus the selection state used by the popup actions: the helper, the
     * selected text and its offsets.
     */
    inner class ViewHolderText(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val root : ConstraintLayout


        val textView: TextView
        val tv_translation: TextView
        val tv_en: TextView
        @JvmField
        var mSelectableTextHelper: SelectTextHelper? = null

        @JvmField
        var selectedText: String? = null

        private var textMsgBean: LiveBean? = null
        @JvmField
        var offsetStart: Int = -1
        @JvmField
        var offsetEnd: Int = -1

        /**
         * Font size is a stored multiplier, treated as 1 when unset (0), times the 16sp base
         * dimension in sp truncated to an int. Example: a multiplier of 1.2 with a base of 16
         * gives 19.2, which is applied as 19. tv_en keeps its layout size.
         */
        init {
            root = itemView.findViewById(R.id.root)
            textView = itemView.findViewById<TextView>(R.id.tv_source)
            tv_translation = itemView.findViewById<TextView>(R.id.tv_translation)
            tv_en = itemView.findViewById<TextView>(R.id.tv_en)
            val sp = context.getSharedPreferences("login_info", Context.MODE_PRIVATE)
            var textSize = sp.getFloat("LIVETRANSLATEACTIVITY_FONT_SIZE", 0f)
            if (textSize == 0f) {
                textSize = 1f
            }
            val baseSize = context.getResources()
                .getDimensionPixelSize(R.dimen.sp_16)
            val sp_font_size = DensityUtils.px2sp(context, baseSize)

            val scaleFactor = sp_font_size.toInt()
            textSize *= scaleFactor
            textView.textSize = textSize.toInt().toFloat()
            tv_translation.textSize = textSize.toInt().toFloat()
        }

        /**
         * This is a copy of the divider's inflated constraints, taken after init has assigned
         * root. setBeanData restores it on every bind so a barrier link from an earlier binding
         * does not carry over.
         */
        private val dividerBaseParams = ConstraintLayout.LayoutParams(root.findViewById<View>(R.id.divider).layoutParams as ConstraintLayout.LayoutParams)

        @JvmField
        var lastClickPos: Int = 0
        private var downTime: Long = 0
        /**
         * Only tracks double-tap timing. A second call within 500 ms clears downTime, and any
         * other call records the current time.
         */
        internal fun clickTextView(content: String?) {
            if (System.currentTimeMillis() - downTime < 500) {
                downTime = 0
            } else {
                downTime = System.currentTimeMillis()
            }
        }

        /**
         * Shows the action popup anchored on the row root for the bean saved by the last
         * selectText call.
         */
        private val mShowCustomPopRunnable = Runnable {
            showCustomPop(
                root,
                textMsgBean
            )
        }
        private val mShowSelectViewRunnable = Runnable {
            mSelectableTextHelper!!.reset()
        }

        /**
         * Removing the pending runnable first means repeated calls within the delay result in only
         * one popup, timed from the last call.
         */
        internal fun postShowCustomPop(duration: Int) {
            textView?.removeCallbacks(mShowCustomPopRunnable)
            textView?.postDelayed(mShowCustomPopRunnable, duration.toLong())
        }

        /**
         * Cancel-then-post, so a burst of delayed dismiss events causes a single reset.
         */
        private fun postReset(duration: Int) {
            textView?.removeCallbacks(mShowSelectViewRunnable)
            textView?.postDelayed(mShowSelectViewRunnable, duration.toLong())
        }

        internal fun removeShowSelectView() {
            textView?.removeCallbacks(mShowSelectViewRunnable)
        }

        /**
         * Popup for text that is already highlighted: copy, restore normal display for the given
         * offset range, or comment on the row at pos.
         */
        internal fun showUnHighLightCustomPop(
            targetView: TextView,
            live: LiveBean,
            offsetStart: Int,
            offsetEnd: Int,
            pos : Int

        ) {
            val customPop = CustomPop(mContext, targetView, true)
            customPop.addItem(
                R.string.复制,
                LiveBeanAdapterViewHolderTextShowUnHighLightCustomPopClosure(this@LiveBeanAdapter, this)
            )
            customPop.addItem(
                R.string.正常显示,
                LiveBeanAdapterViewHolderTextShowUnHighLightCustomPopRemoveHighlightClosure(
                    live, offsetStart, offsetEnd, this@LiveBeanAdapter, pos, this
                )
            )
            customPop.addItem(
                R.string.评论,
                LiveBeanAdapterViewHolderTextShowUnHighLightCustomPopCommentClosure(this, live, pos)
            )

            customPop.show()
        }


        /**
         * "{}" marks a translation that is not ready yet. The view shows a 50x50 translate icon
         * and an ellipsis. Any other value clears the icon and is shown as is. setBeanData uses
         * this holder copy, not the adapter one.
         */
        fun getTranslation(translation: String, tv: TextView): CharSequence {
            if ("{}" == translation) {
                val dr = AppCompatResources.getDrawable(context, R.drawable.ic_moment_translate)
                dr?.setBounds(0, 0, 50, 50)
                tv.setCompoundDrawables(dr, null, null, null)
                return "……"
            } else {
                tv.setCompoundDrawables(null, null, null, null)
            }
            return translation
        }

        /**
         * Dismisses all popups before selecting the whole text, so only this row's selection
         * remains.
         */
        private fun selectAll() {
            SelectTextEventBus.getDefault().dispatch(SelectTextEvent("dismissAllPop"))
            if (mSelectableTextHelper != null) {
                mSelectableTextHelper!!.selectAll()
            }
        }

        private fun forward() {
            SelectTextEventBus.getDefault().dispatch(SelectTextEvent("dismissAllPop"))
        }

        /**
         * Renders one bean into the row. Colouring compares the holder's bound position with the
         * adapter's selected pos, not with the position parameter.
         */
        fun setBeanData(live: LiveBean, position: Int) {
            if (!inLive) {
                textView.setTextColor(
                    if (this.bindingAdapterPosition == pos) context.getResources()
                        .getColor(R.color.text_theme)
                    else context.getResources().getColor(R.color.text_content)
                )
                tv_translation.setTextColor(
                    if (this.bindingAdapterPosition == pos) context.getResources()
                        .getColor(R.color.text_theme)
                    else context.getResources().getColor(R.color.text_content)
                )
                tv_en.setTextColor(
                    if (this.bindingAdapterPosition == pos) context.getResources()
                        .getColor(R.color.text_theme)
                    else context.getResources().getColor(R.color.text_content)
                )
            }
            // highLights entries split on ";". The leading empty entry and anything without
            // exactly one "-" are skipped. Each start<end pair gets a background span plus a span
            // that knows its range for later actions. A reversed pair gets only the background,
            // with start and end swapped.
            if (!TextUtils.isEmpty(live.highLights)) {
                val spannableStringBuilder = SpannableStringBuilder(live.source)
                for (item in live.highLights.split(";")) {
                    val items = item.split("-")
                    if (items.size == 2) {
                        val start = items[0].toInt()
                        val end = items[1].toInt()
                        if (start < end) {
                            spannableStringBuilder.setSpan(
                                BackgroundColorSpan(
                                    mContext.getColor(
                                        R.color.theme_color_a50
                                    )
                                ),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            spannableStringBuilder.setSpan(
                                LiveBeanAdapterViewHolderTextSetBeanDataHighlightSpanClosure(this, live, start, end, position),
                                start,
                                end,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        } else {
                            spannableStringBuilder.setSpan(
                                BackgroundColorSpan(
                                    mContext.getColor(
                                        R.color.theme_color_a50
                                    )
                                ),
                                end,
                                start,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                textView.text = spannableStringBuilder
            } else {
                textView.text = live.source
            }

            // With no translation, the translation view gets one newline per source line, so its
            // height follows the source text. Example: a 3-line source gives "\n\n\n".
            if (TextUtils.isEmpty(live.translation)) {
                tv_translation.setCompoundDrawables(null, null, null, null)
                tv_translation.text = getPlaceHolder(textView.lineCount)
            } else {
                tv_translation.text = getTranslation(live.translation, tv_translation)
            }
            // In live mode the view stays visible even when empty, keeping the placeholder space.
            tv_translation.visibility =
                if (inLive || !TextUtils.isEmpty(live.translation)) View.VISIBLE
                else View.GONE

            tv_en.text = live.enSubsidiary
            tv_en.visibility =
                if (TextUtils.isEmpty(live.getEnSubsidiary())) View.GONE
                else View.VISIBLE

            // Restores the divider to its inflated constraints before any barrier is added below.
            root.findViewById<View>(R.id.divider).layoutParams = ConstraintLayout.LayoutParams(dividerBaseParams)
            // Badges use view ids 101 to 199, one per comment, so any old ones are removed before
            // rebuilding. The scan runs from the end so removals do not shift indexes still to be
            // visited, and getChildAt past the end gives null, which the id check skips.
            if (live.comments != null && live.comments.isNotEmpty()) {
                // 移除现有评论视图
                for (i in root.childCount downTo 0) {
                    val view = root.getChildAt(i)
                    val id = view?.id
                    if (id != null && id in 101..199) {
                        // 移除视图
                        root.removeViewAt(i)
                    }
                }
                var commentCount = 0

                // Each comment becomes a 20dp numbered badge with id index+100, red when the text
                // is non-empty. The first badge attaches to the parent top, and each later one
                // sits below the badge before it. Example: three comments make ids 101, 102 and
                // 103, with 102 below 101 and 103 below 102.
                live.comments.forEachIndexed { i, comment ->
                    val index = i + 1
                    val bg = TextView(context)
                    bg.tag = comment
                    val uniqueViewId = index + 100
                    bg.id = uniqueViewId
                    bg.text = index.toString()
                    if (comment.isNotEmpty()) {
                        bg.setBackgroundColor(bg.resources.getColor(R.color.red_color))
                    } else {
                        bg.setBackgroundColor(bg.resources.getColor(R.color.primary_light_color))
                    }
                    bg.setTextColor(bg.resources.getColor(R.color.white))
                    bg.textSize = 12f
                    bg.alpha = 0.5f
                    val params = ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams(
                            SystemUtil.dp2px(
                                bg.getContext(),
                                20f
                            ), SystemUtil.dp2px(bg.getContext(), 20f)
                        )
                    )
                    bg.gravity = Gravity.CENTER

                    if (i == 0) {
                        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        // 设置顶部连接到前一个视图
                        params.topToBottom = i + 100
                    }
                    commentCount = index
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.marginEnd = 10
                    params.marginStart = 10
                    params.topMargin = 10
                    params.bottomToBottom = 10
                    // The badge number, id minus 100, is the 1-based comment index that
                    // showCommentPopup uses for edit and delete.
                    bg.setOnClickListener { v ->
                        showCommentPopup(live, position, v.tag as String, bg.id - 100)
                    }
                    bg.layoutParams = params // 将布局参数设置到视图上
                    root.addView(bg) // 将视图添加到根视图
                }
                // With more than three badges, the stack can extend below tv_en. A bottom barrier
                // over the last badge and tv_en moves the divider below whichever is lower.
                // Example: four comments make badge 104 and barrier id 105.
                if (commentCount > 3) {
                    val barrier = Barrier(context)
                    barrier.setType(Barrier.BOTTOM)
                    barrier.addView(root.findViewById<View>(commentCount + 100))
                    barrier.addView(tv_en)
                    // The id commentCount+101 falls in the 101 to 199 range, so the next bind
                    // removes the barrier along with the badges.
                    barrier.id = commentCount + 101

                    root.addView(barrier)
                    val divider = root.findViewById<View>(R.id.divider)
                    val dividerParams =
                        divider.layoutParams as ConstraintLayout.LayoutParams
                    dividerParams.topToBottom = barrier.id
                    dividerParams.topMargin = 10
                    divider.layoutParams = dividerParams
                }
            } else {
                // The childCount check avoids a scan when only the base layout views are present.
                // Badges are cleared here in both modes.
                if (root.childCount > 3) {
                    // Without comments, leftover badges from a recycled row are removed here. The
                    // count check skips the scan when only the base children are present.
                    for (i in root.childCount downTo 0) {
                        val view = root.getChildAt(i)
                        val id = view?.id
                        if (id != null && id in 101..199) {
                            // 移除视图
                            root.removeViewAt(i)
                        }
                    }
                }
            }

        }

        /**
         * Builds a fresh selection helper each bind. It has copy, highlight and comment actions
         * for this bean and position, and selection begins at two characters. The holder registers
         * on the event bus only if it is not registered already, so rebinding does not register it
         * twice.
         */
        fun selectText(msgBean: LiveBean, pos: Int) {
            textMsgBean = msgBean
            mSelectableTextHelper = SelectTextHelper.Builder(textView)
                .setCursorHandleColor(ContextCompat.getColor(mContext, R.color.theme_color))
                .setCursorHandleSizeInDp(22f)
                .setSelectedColor(ContextCompat.getColor(mContext, R.color.theme_color_a80))
                .setSelectAll(true)
                .setScrollShow(true)
                .setSelectedAllNoPop(true)
                .setMagnifierShow(true)
                .setSelectTextLength(2)
                .setPopDelay(100)
                .addItem(R.string.复制, LiveBeanAdapterViewHolderTextSelectTextClosure(this@LiveBeanAdapter, this))
                .addItem(
                    R.string.高亮显示,
                    LiveBeanAdapterViewHolderTextSelectTextHighlightClosure(this@LiveBeanAdapter, this, msgBean, pos)
                )
                .addItem(R.string.评论, LiveBeanAdapterViewHolderTextSelectTextCommentClosure(this, msgBean, pos))
                .setPopSpanCount(5)
                .setPopStyle(R.drawable.shape_color_4c4c4c_radius_8, R.drawable.ic_arrow)
                .build()
            mSelectableTextHelper!!.selectListener = LiveBeanAdapterViewHolderTextSelectTextListenerClosure(this, pos)
            if (!SelectTextEventBus.getDefault().isRegistered(this)) {
                SelectTextEventBus.getDefault().register(
                    this,
                    SelectTextEvent::class.java
                )
            }
        }


        /**
         * Runs on the main thread. Events are ignored until selectText has created a helper.
         * "dismissAllPop" resets at once, while "dismissAllPopDelayed" resets after 120 ms.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun handleSelector(event: SelectTextEvent) {
            if (mSelectableTextHelper == null) {
                return
            }
            val type = event.type
            if (TextUtils.isEmpty(type)) {
                return
            }
            if ("dismissAllPop" == type) {
                mSelectableTextHelper!!.reset()
            } else if ("dismissAllPopDelayed" == type) {
                postReset(120)
            }
        }

        /**
         * Popup for plain, not yet highlighted text: copy, highlight or comment, built on the
         * given bean, which may be null.
         */
        private fun showCustomPop(targetView: View, msgBean: LiveBean?) {
            val customPop = CustomPop(mContext, targetView, true)
            customPop.addItem(
                R.string.复制,
                LiveBeanAdapterViewHolderTextShowCustomPopClosure(this@LiveBeanAdapter, this)
            )
            customPop.addItem(
                R.string.高亮显示,
                LiveBeanAdapterViewHolderTextShowCustomPopHighlightClosure(msgBean, this@LiveBeanAdapter, this)
            )
            customPop.addItem(R.string.评论, LiveBeanAdapterViewHolderTextShowCustomPopCommentClosure(msgBean, this))

            customPop.show()
        }

        /**
         * Opens a full-screen comment editor. index is the 1-based comment number, -1 means a new
         * comment with no delete option, and index 0 still shows delete because only -1 hides it.
         * For index > 0 the title shows the number and the existing text is loaded for editing.
         */
        internal fun showCommentPopup(
            msgBean: LiveBean,
            pos: Int,
            content: String?,
            index: Int
        ) {
            val bind = PpwCommentLiveBinding.inflate(LayoutInflater.from(context))
            val window = PopupWindowUtils.getPopupWindow(
                bind.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            bind.tvDelete.visibility = if (index != -1) View.VISIBLE else View.GONE
            window.showAsDropDown(textView)

            if (index > 0) {
                bind.d2.visibility = View.VISIBLE
                bind.tvDelete.visibility = View.VISIBLE
                bind.tvTitle.text = context.getString(R.string.评论) + "(" + index + ")"
            }
            bind.editContent.setText(content)
            bind.editContent.setMaxEms(500)
            bind.editContent.setMaxLines(20)
            bind.tvCancel.setOnClickListener { v: View? ->
                SystemUtil.hideSoftKeyboard(
                    mContext,
                    bind.editContent
                )
                window.dismiss()
            }
            bind.tvDelete.setOnClickListener { v: View? ->
                SystemUtil.hideSoftKeyboard(
                    mContext,
                    bind.editContent
                )
                Log.e(TAG, "showCommentPopup: delete text is -->> $content")
                Log.e(
                    TAG,
                    "showCommentPopup:delete  isEmpty -->> " + msgBean.comments.isEmpty()
                )
                Log.e(
                    TAG,
                    "before delete showCommentPopup: size = " + msgBean.comments.size + " " + msgBean.comments
                )
                // A one-element list is replaced with a fresh mutable copy, so removeAt works
                // whatever list type the bean held. The removal runs only when the index is within
                // the list size.
                if (msgBean.comments != null
                    && msgBean.comments.size == 1
                ) {
                    msgBean.comments = mutableListOf(msgBean.comments[0])
                }
                msgBean.comments?.takeIf {
                    it.size > index - 1
                }?.removeAt(index - 1)
                Log.e(
                    TAG,
                    "after delete showCommentPopup: size = " + msgBean.comments.size + " " + msgBean.comments
                )
                // The change is saved first, then the row is rebound, so the badges are rebuilt
                // from the updated list.
                LiveDBHelper.getInstance().updateLiveBean(msgBean)
                notifyItemChanged(pos)
                window.dismiss()
            }
            bind.tvSure.setOnClickListener { v: View? ->
                SystemUtil.hideSoftKeyboard(
                    mContext,
                    bind.editContent
                )
                // Empty input does nothing and the window stays open. A null or empty list is
                // replaced with a new ArrayList, then index > 0 overwrites that slot and any other
                // value appends.
                if (bind.editContent.text.isNotEmpty()) {
                    Log.e(
                        TAG, "showCommentPopup: add text is -->> " + bind.editContent.text
                    )
                    if (msgBean.comments != null) {
                        Log.e(
                            TAG,
                            "showCommentPopup: add isEmpty -->> " + msgBean.comments.isEmpty()
                        )
                        Log.e(
                            TAG,
                            "before add showCommentPopup: size = " + msgBean.comments.size + " " + msgBean.comments
                        )
                    }
                    if (msgBean.comments == null || msgBean.comments.isEmpty()) {
                        msgBean.comments = ArrayList()
                    }
                    if (index > 0) {
                        // 更新当前位置的评论
                        msgBean.comments[index - 1] = bind.editContent.text.toString()

                    } else
                        msgBean.comments.add(
                            bind.editContent.getText().toString()
                        )
                    Log.e(
                        TAG,
                        "after add showCommentPopup: size = " + msgBean.comments.size + " " + msgBean.comments
                    )
                    LiveDBHelper.getInstance().updateLiveBean(msgBean)
                    notifyItemChanged(pos)
                    window.dismiss()
                }
            }
            // The keyboard opens 300 ms later, after the popup is shown. Any dismissal hides it
            // again.
            bind.editContent.requestFocus()
            bind.editContent.postDelayed({
                SystemUtil.showSoftKeyboard(
                    mContext,
                    bind.editContent
                )
            }, 300)
            window.setOnDismissListener(PopupWindow.OnDismissListener {
                SystemUtil.hideSoftKeyboard(
                    mContext,
                    bind.editContent
                )
            })
        }
    }

    /**
     * Same rule as the holder version: "{}" shows an icon and an ellipsis, anything else clears
     * the icon.
     */
    private fun getTranslation(translation: String, tv: TextView): CharSequence {
        if ("{}" == translation) {
            val dr = AppCompatResources.getDrawable(context, R.drawable.ic_moment_translate)
            dr?.setBounds(0, 0, 50, 50)
            tv.setCompoundDrawables(dr, null, null, null)
            return "……"
        }
        tv.setCompoundDrawables(null, null, null, null)
        return translation
    }

    /**
     * Returns lineCount newlines. Zero or a negative count gives an empty string.
     */
    private fun getPlaceHolder(lineCount: Int): String {
        val sb = StringBuilder()
        for (i in 0 until lineCount) {
            sb.append("\n")
        }
        return sb.toString()
    }

    /**
     * Called with the position captured when the row was bound.
     */
    interface OnItemClickListener {
        fun onItemClickListener(pos: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.mOnItemClickListener = onItemClickListener
    }

    /**
     * These values match the 120 ms reset delay and the 100 ms popup delay written as literals
     * above.
     */
    companion object {
        private const val RESET_DELAY = 120
        private const val SHOW_DELAY = 100

    }
}
