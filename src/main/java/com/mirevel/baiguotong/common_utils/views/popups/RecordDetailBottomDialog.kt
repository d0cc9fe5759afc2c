/*
 * A dialog fragment anchored to the bottom of the screen lists one session's transcription entries
 * that carry comments, a photo path or comment text, and lets the user comment on, highlight, copy
 * or correct their text. initView reads the session id and flags that newInstance stored, loads
 * and filters the entries on an IO coroutine, then gives them to the adapter on the main thread. A
 * long press on an entry's source text opens a selection overlay. Its buttons either open the
 * comment editor popup or call the save helpers. Each save helper runs a closure object on an IO
 * coroutine tied to this fragment's lifecycle and passes the dialog in.
 */
package com.mirevel.baiguotong.common_utils.views.popups

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.dialogs.BaseBindDialogFragment
import com.mirevel.baiguotong.databinding.ItemXpopuRecordDetailBinding
import com.mirevel.baiguotong.modules.moment.db.DatabaseManager
import com.mirevel.baiguotong.modules.selecttexthelper.select_text_page.SelectableTextHelper
import com.mirevel.baiguotong.modules.teleconferencing.adapter.RecordBottomAdapter
import com.mirevel.baiguotong.modules.teleconferencing.entity.RecordDetail
import com.mirevel.baiguotong.utils.SystemUtil
import com.mirevel.baiguotong.utils.ToastUtil
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 转录界面的评论视图(在转录界面查看评论时)
 */
class RecordDetailBottomDialog : BaseBindDialogFragment<ItemXpopuRecordDetailBinding>() {
    /**
     * The adapter is created in initView, so it is null until then. The listeners below reach it
     * through the outer class, because their lambda parameter has the same name.
     */
    var adapter: RecordBottomAdapter? = null
    /**
     * This flag is copied into the adapter only once, when the adapter is created.
     */
    private var isAsr = false


    //父记录
    private var sessionId: String? = null
    /**
     * This holds the single selection overlay currently open. addSelectText replaces it on each
     * long press.
     */
    private var selectableTextHelper: SelectableTextHelper? = null

    //是否是月度订阅
    internal var isMonthlySubscription = false

    //选中的时间在哪一条的位置
    internal var clickPosition = 0

    //选中的文字View的坐标
    var mTouchX = 0
    /**
     * mTouchX and mTouchY hold the long-pressed view's x and y position inside its parent,
     * truncated to Int. They are not raw touch coordinates.
     */
    var mTouchY = 0
    /**
     * This stays null until setUpDateRecordDetailListener is called.
     */
    internal var listenerUpDate: UpDateRecordDetailListener? = null

    override fun getLayoutId(): Int {
        return R.layout.item_xpopu_record_detail
    }

    override fun initView() {
        setGravity(Gravity.BOTTOM) //设置展示在底部

        // The dialog height is three quarters of the screen height, truncated. For example, a 2400
        // px screen gives 1800 px.
        setGravityHeight((SystemUtil.getScreenH(activity) * 0.75).toInt())//设置高度为屏幕的3/4
        // Comparing with true turns a missing arguments bundle (null) into false.
        isAsr = arguments?.getBoolean("isAsr", false) == true
        sessionId = arguments?.getString("sessionId")
        isMonthlySubscription = arguments?.getBoolean("isMonthlySubscription", false) == true
        adapter = RecordBottomAdapter().apply {
            this.isAsr = this@RecordDetailBottomDialog.isAsr
        }
        binding?.rcvRemark?.adapter = adapter
        //加载数据
        lifecycleScope.launch(Dispatchers.IO) {
            sessionId?.let {
                // An entry is kept if any one field is present. For example, an entry with only a
                // photo path stays, but one whose comments, photoPath and commentContent are all
                // null or empty is dropped.
                val tagList = DatabaseManager.db.recordDetailDao.getRecordSource(it).filter {
                    it.comments?.isNotEmpty() == true || it.photoPath?.isNotEmpty() == true || (it.commentContent?.length ?: 0) > 0
                }
                Log.d("关键字搜索历史数据", "tagList==${tagList.size}")
                withContext(Dispatchers.Main) {
                    // An empty result leaves the adapter's current list as it is instead of
                    // clearing it.
                    if (!tagList.isNullOrEmpty()) {
                        Log.d("关键字搜索历史数据", "tagList==${tagList.size}")
                        adapter?.setList(tagList as MutableList<RecordDetail>)
                    }

                }
            }

        }
        //设置转写文字的长按事件
        adapter?.setOnItemChildLongClickListener { adapter, view, position ->
            if (view.id == R.id.tv_source) {
                // The row and its position are stored before the overlay is built, so
                // clickPosition always matches the overlay being shown.
                val item = this@RecordDetailBottomDialog.adapter!!.getItem(position)
                this@RecordDetailBottomDialog.clickPosition = position
                view.x.let { x -> mTouchX = x.toInt() }
                view.y.let { y -> mTouchY = y.toInt() }
                Log.d("关键字搜索历史数据","mTouchX==$mTouchX;;mTouchY=$mTouchY")
                addSelectText(view as TextView, item, position)
            }
            // Returning true consumes the long press for every child view, not only tv_source.
            return@setOnItemChildLongClickListener true
        }

        //设置转写记录的评论，拍照，纠错
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (R.id.ivLabel == view.id) {
                clickPosition = position
                // The editor opens in comment mode because isComment defaults to true.
                commentDetailDialog(this@RecordDetailBottomDialog.adapter!!.getItem(position), position)
            }
        }
        //关闭
        binding?.ivClose?.setOnClickListener {
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // instance state.
            this.dismissAllowingStateLoss()
        }

        //分享
        binding?.ivShareRemark?.setOnClickListener {
            // Sharing runs as a closure on the IO dispatcher inside lifecycleScope, so it is
            // cancelled when the fragment's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO, block = RecordDetailBottomDialogInitViewSharePdfClosure(this@RecordDetailBottomDialog))
        }

    }

    /**
     *添加选中的文字操作弹出
     */
    private fun addSelectText(textV: TextView, recordDetail: RecordDetail, position: Int) {
        // An overlay that is still showing is closed first, so repeated long presses do not stack
        // overlays.
        if (selectableTextHelper?.isShow == true) {
            selectableTextHelper?.dismiss()
            selectableTextHelper = null
        }
        var contentView = LayoutInflater.from(
            context
        ).inflate(R.layout.view_select_text_operate, null)
        // The offset starts at a quarter of the screen height, which is the area above this
        // dialog. For example, a 2400 px screen gives a 600 px base before the 25 dp is added.
        var mShowY = (SystemUtil.getScreenH(activity) * 0.25).toInt()//底部弹出框的高度
        //弹出框从底部信息
        mShowY += SystemUtil.dp2px(context, 25f)

        //浮层
        selectableTextHelper = SelectableTextHelper(
            contentView, R.drawable.select_text_view_arrow
        ).apply {
            // The overlay is shown over the pressed text view at that vertical offset, and it also
            // receives the entry's comments.
            showSelectView(
                textV, mShowY, recordDetail.comments
            )
        }
        // The button listeners are attached after the overlay exists, so each handler reads the
        // helper now stored in selectableTextHelper.
        addOperateViewListener(contentView!!, recordDetail, position)

    }

    /**
     * 选中文字的View的监听
     */
    private fun addOperateViewListener(contentView: View, recordDetail: RecordDetail, position: Int) {
        //评论
        contentView.findViewById<TextView>(R.id.itComment).setOnClickListener {
            commentDetailDialog(recordDetail, position,true)
            selectableTextHelper?.dismiss()
        }
        //高亮
        var tvHightCommon: TextView = contentView.findViewById(R.id.itHighlight)
        tvHightCommon.setOnClickListener {
            // The selection bounds are read before dismiss() is called and are then passed on to
            // saveHighLight.
            val highLightStart = selectableTextHelper?.info?.mStart!!
            val highLightEnd = selectableTextHelper?.info?.mEnd!!

            selectableTextHelper?.dismiss()
            //判断按钮是否是"取消高亮"，如果是，执行取消高亮的逻辑
            if (tvHightCommon.text.toString() == getString(R.string.取消高亮)) {
                saveHighLight(recordDetail, isMonthlySubscription, highLightStart, highLightEnd, true)
            } else {
                saveHighLight(recordDetail, isMonthlySubscription, highLightStart, highLightEnd, false)
            }
        }
        //复制
        contentView.findViewById<TextView>(R.id.itCopy).setOnClickListener {
            SystemUtil.copy(selectableTextHelper?.selectedText)
            ToastUtil.showLong(context, R.string.已复制)
            selectableTextHelper?.dismiss()
        }
        //纠错
        contentView.findViewById<TextView>(R.id.itCorrect).setOnClickListener {
            // The selected text is captured before dismiss. It becomes errorContent, which
            // pre-fills the editor in correction mode.
            val selectContent = selectableTextHelper?.selectedText
            selectableTextHelper?.dismiss()
            commentDetailDialog(recordDetail, position, false, selectContent!!)


        }
    }

    /**
     * 弹出评论的弹出框
     */
    private fun commentDetailDialog(
        recordDetail: RecordDetail, position: Int, isComment: Boolean = true, errorContent: String = ""
    ) {
        // The popup instance is kept so that the callbacks below can read and write its content.
        val bottomEditXPopup = BottomEditXPopup(context!!)
        // The popup is anchored to the record list and watches it, and it animates in from the
        // bottom.
        val basePopupView: BasePopupView =
            XPopup.Builder(context).watchView(binding?.rcvRemark).atView(binding?.rcvRemark)
                .popupAnimation(PopupAnimation.TranslateAlphaFromBottom)
                .setPopupCallback(object : SimpleCallback() {
                    // Every dismissal saves, including the one triggered by the save button.
                    // Comment mode overwrites commentContent and then saves. Correction mode
                    // passes both the original selection and the edited text.
                    override fun onDismiss(popupView: BasePopupView) {
                        super.onDismiss(popupView)
                        val content = bottomEditXPopup.content
                        if (isComment) {
                            recordDetail.commentContent = content
                            savaCommentAndCamera(recordDetail, isMonthlySubscription)
                        } else {
                            Log.d("关闭纠错", "自动关闭")
                            saveErrorCorrection(recordDetail, errorContent, content, isMonthlySubscription)
                        }

                    }

                    // In correction mode the editor is pre-filled with the selection. In comment
                    // mode it is pre-filled with the existing comment only when that comment is
                    // non-null.
                    override fun onShow(popupView: BasePopupView?) {
                        super.onShow(popupView)
                        if (!isComment) {
                            bottomEditXPopup.content = errorContent
                        } else {
                            if (recordDetail.commentContent != null) {
                                bottomEditXPopup.content = recordDetail.commentContent!!
                            }
                        }
                    }


                }).asCustom(bottomEditXPopup).show()
        // If the builder's show() has not made the popup visible, show is called a second time.
        if (!basePopupView.isShow) {
            basePopupView.show()
        }
        // The save button only dismisses the popup, and the actual saving happens in onDismiss
        // above.
        bottomEditXPopup.setClickSaveCommentListener(object : BottomEditXPopup.ClickSaveCommentListener {
            override fun save(content: String) {
                basePopupView.dismiss()
            }

        })
    }

    /**
     * 保存高亮语句
     */
    private fun saveHighLight(
        recordDetail: RecordDetail, isCategory: Boolean, highLightStart: Int, highLightEnd: Int, isCalcel: Boolean
    ) {
        // The highlight range and the cancel flag go to a closure on the IO dispatcher. Callers
        // pass isMonthlySubscription as isCategory.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = RecordDetailBottomDialogSaveHighLightClosure(recordDetail, isCategory, highLightStart, highLightEnd, isCalcel, this@RecordDetailBottomDialog)
        )
    }


    /**
     * 保存评论或者拍照
     */
    internal fun savaCommentAndCamera(recordDetail: RecordDetail, isCategory: Boolean) {
        // The entry's current comment and photo fields are saved by a closure on the IO
        // dispatcher.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = RecordDetailBottomDialogSavaCommentAndCameraClosure(recordDetail, isCategory, this@RecordDetailBottomDialog)
        )

    }


    /**
     * 保存纠错数据
     */
    internal fun saveErrorCorrection(recordDetail: RecordDetail, errorContent: String, correctContent: String, isCategory: Boolean) {
        // The closure takes isCategory before errorContent, which is a different order from this
        // method's parameters.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = RecordDetailBottomDialogSaveErrorCorrectionClosure(recordDetail, isCategory, errorContent, correctContent, this@RecordDetailBottomDialog)
        )
    }


    /**
     * 刷新viewPoper的界面布局  转录记录界面的评论和拍照要在导出的pdf界面显示
     */
    interface UpDateRecordDetailListener {
        /**
         * The host supplies these callbacks: updateRecord takes an entry that may be null, and
         * sharePdf takes a file.
         */
        fun updateRecord(recordDetail: RecordDetail?)
        fun sharePdf(filePath: File)
    }

    /**
     * 传递转录记录的刷新监听，刷新界面
     */
    fun setUpDateRecordDetailListener(listenerUpDate: UpDateRecordDetailListener) {
        this.listenerUpDate = listenerUpDate
    }

    companion object {
        /**
         * The values are stored in the arguments bundle under the same keys initView reads, so
         * Android restores them when it recreates the fragment.
         */
        fun newInstance(sessionId: String, isMonthlySubscription: Boolean, isAsr: Boolean): RecordDetailBottomDialog {
            val dialog = RecordDetailBottomDialog()
            val bundle = Bundle()
            bundle.putString("sessionId", sessionId)
            bundle.putBoolean("isMonthlySubscription", isMonthlySubscription)//是否是月度订阅
            bundle.putBoolean("isAsr", isAsr)
            dialog.arguments = bundle
            return dialog
        }
    }

}
