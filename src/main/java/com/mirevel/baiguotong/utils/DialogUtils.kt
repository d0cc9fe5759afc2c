/*
 * Builds and shows the app's dialogs: a confirm dialog that can also hold a selectable list of
 * users with a status tip, a loading dialog, and a dialog listing key and value rows. The
 * companion object keeps one shared dialog reference. Each show method dismisses that dialog if it
 * is still showing, then replaces it with a new one. dismiss() closes whatever dialog is current
 * and clears the reference, and the confirm dialog's buttons and close icon call it before running
 * any caller callback.
 */
package com.mirevel.baiguotong.utils

import com.mirevel.baiguotong.common_utils.extension.clickNoRepeat
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.noober.background.view.BLTextView
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.modules.data.bean.User

class DialogUtils {

    companion object {

        /**
         * The dialog last created by confirm, showLoading or showList. It is overwritten on every
         * show and set to null by dismiss.
         */
        private var dialog: Dialog? = null

        /**
         * Inflates dialog_confirm and fills its views. A null title, list or flag leaves that part
         * hidden or at its layout default. When a list is given, the dialog shows it with a
         * selectable adapter and a tip for the selected user.
         */
        fun confirm(context: Context,
                    title: String? = null,
                    content: String? = null,
                    confirmText: Int? = R.string.确定,
                    cancelText: Int? = R.string.取消,
                    confirmTextColor: Int? = Color.parseColor("#FFFFFF"),
                    cancelTextColor: Int? = Color.parseColor("#B8B8B8"),
                    onConfirmClick: ((View) -> Unit)? = null,
                    onCancelClick: ((View) -> Unit)? = null,
                    list: MutableList<User>? = null,
                    onSelect: ((Int) -> Unit)? = null,
                    isHideCancel: Boolean? = null,
                    selectPosition: Int? = 0,
                    isShowClose: Boolean? = null,
                    cancelable: Boolean = true) {
            val content1 = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null)
            val tvTitle = content1.findViewById<TextView>(R.id.tv_title)
            val tvContent = content1.findViewById<TextView>(R.id.tv_content)
            val clRcvContent = content1.findViewById<ConstraintLayout>(R.id.cl_rcv_content)
            val rcvContent = content1.findViewById<RecyclerView>(R.id.rcv_content)
            val bbtConfirm = content1.findViewById<BLTextView>(R.id.bbt_confirm)
            val bbtCancel = content1.findViewById<BLTextView>(R.id.bbt_cancel)
            val tvTips = content1.findViewById<TextView>(R.id.tv_tips)
            val ivClose = content1.findViewById<ImageView>(R.id.iv_close)

            // Only true shows the close icon; null or false leaves the icon at its layout
            // visibility.
            if (isShowClose==true){
                ivClose.visibility=View.VISIBLE
                ivClose.clickNoRepeat (){
                    dismiss()
                }
            }
            // Without a title, the title view is removed and the content text is drawn in bold so
            // it stands as the heading.
            if (title == null) {
                tvTitle.visibility = View.GONE
                tvContent.typeface = Typeface.DEFAULT_BOLD
            } else {
                tvTitle.text = title
            }
            tvContent.text = content
            context.resources.apply {
                // Callers written in the expanded form (every argument given, null where they kept
                // the default) pass null for the texts and colours: null stands for the default.
                bbtConfirm.text = getString(confirmText ?: R.string.确定)
                bbtConfirm.setTextColor(confirmTextColor ?: Color.parseColor("#FFFFFF"))
                // dismiss() runs before the callback. If the callback opens another dialog from
                // this class, the old reference is already cleared, so the new dialog is not
                // closed.
                bbtConfirm.clickNoRepeat {
                    dismiss()
                    onConfirmClick?.invoke(content1)
                }

                // Only true hides the cancel button. Null or false shows it with its text, colour
                // and click handler.
                if (isHideCancel==true){
                    bbtCancel.visibility = View.GONE
                }else{
                    bbtCancel.text = getString(cancelText ?: R.string.取消)
                    bbtCancel.setTextColor(cancelTextColor ?: Color.parseColor("#B8B8B8"))
                    bbtCancel.clickNoRepeat {
                        dismiss()
                        onCancelClick?.invoke(content1)
                    }
                }

            }
            // On a tap, the adapter reports the position to onSelect and then redraws the tip for
            // the user at that position in the same list.
            list?.let {
                clRcvContent.visibility = View.VISIBLE
                rcvContent.layoutManager = LinearLayoutManager(context)
                val dialogSelectAdapter = DialogSelectAdapter(it) { position ->
                    onSelect?.invoke(position)
                    val next = list[position]
                    showTips(next, tvTips, context)
                }
                // selectPosition must be non-null when a list is given. The value -1 means no
                // selection; any other value must be a valid index into a non-empty list. An
                // empty list shows no tip.
                dialogSelectAdapter.setSelectedPosition(selectPosition!!)
                rcvContent.adapter = dialogSelectAdapter

                if (selectPosition==-1 || it.isEmpty()){
                    tvTips.text=""
                }else{
                    val bean = list[selectPosition]
                    showTips(bean,tvTips,context)
                }

            }
            // Like showLoading and showList, this dismisses a dialog that is already showing.
            if (dialog?.isShowing == true)
                dialog?.dismiss()
            // The content view is set after show(), so content1 replaces the layout the
            // AlertDialog would otherwise use.
            dialog = AlertDialog.Builder(context, R.style.DialogTheme).create()
            dialog?.show()
            dialog?.setContentView(content1)
            dialog?.setCancelable(cancelable)
            // Touching outside never closes this dialog, even when cancelable is true; cancelable
            // governs only the back key.
            dialog?.setCanceledOnTouchOutside(false)
        }

        // Shows the review state, or whether a cancelled account can still be reactivated directly (within 7 days)
        /**
         * The confirm dialog with a tip text: leftBtn names the confirm button, rightCallback runs
         * when it is pressed, and isSingle hides the cancel button.
         */
        fun confirm(context: Context,
                    title: String? = null,
                    tips: String? = null,
                    leftBtn: Int,
                    isSingle: Boolean = false,
                    rightCallback: ((View) -> Unit)? = null) {
            // All other arguments keep their defaults, so the cancel button shows the default text
            // and only dismisses.
            confirm(context, title = title, content = tips, confirmText = leftBtn,
                onConfirmClick = rightCallback, isHideCancel = isSingle)
        }

        /**
         * A field2 of "0" always shows the under-review text. Otherwise the tip depends on the day
         * offset that SystemUtil computes between now and updateTime. An offset of 8 picks the
         * submit-an-application text, and an offset of 7 or less picks the direct-reactivation
         * text.
         */
        fun showTips(user: User,textView:TextView,context: Context){
            if (user.field2=="0")
                textView.text=context.resources.getString(R.string.审核中)
            else{
                val offectDay = SystemUtil.getOffectDay(System.currentTimeMillis(), SystemUtil.formatDateLong2(user.updateTime))
                if (offectDay>7){
                    textView.text=context.resources.getString(R.string.注销7日后的账户需要提交申请)
                }else{
                    textView.text=context.resources.getString(R.string.注销7日内的账户可以直接激活)
                }
            }
        }

        /**
         * By default the dialog can't be closed by the back key or an outside touch. The caller
         * gets the shared dialog back and can close it with that or with dismiss(). contentId must
         * be a string resource.
         */
        fun showLoading(context: Context, contentId: Int = R.string.文件上传中, cancelable: Boolean = false): Dialog? {
            if (dialog?.isShowing == true)
                dialog?.dismiss()
            dialog = AlertDialog.Builder(context, R.style.TranslateDialogTheme).create()
            dialog?.show()
            dialog?.setCancelable(cancelable)
            dialog?.setCanceledOnTouchOutside(false)
            val content = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null)
            val tvTips = content.findViewById<TextView>(R.id.tv_tips)
            tvTips.text = context.getString(contentId)
            // Returning true consumes every touch on the loading view, so taps on it have no other
            // effect.
            content.setOnTouchListener { _, _ -> true }
            dialog?.setContentView(content)
            return dialog
        }


        /**
         * Adds one row per map key, showing "key：" and the value; a null value leaves the text
         * empty. Rows follow the HashMap's iteration order, not insertion order. An empty map
         * shows an empty list.
         */
        fun showList(context: Context, map:HashMap<String,String?>): Dialog? {
            if (dialog?.isShowing == true)
                dialog?.dismiss()
            dialog = AlertDialog.Builder(context, R.style.DialogTheme).create()
            dialog?.show()
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            val content = LayoutInflater.from(context).inflate(R.layout.dialog_list, null)
            val llContent = content.findViewById<LinearLayout>(R.id.llContent)
            llContent.removeAllViews()
            val keys = map.keys
            keys.forEachIndexed{ index,it ->
                val itemView = LayoutInflater.from(context).inflate(R.layout.item_team_member, null)
                val tvTitle=itemView.findViewById<TextView>(R.id.tvTitle)
                tvTitle.text="$it："
                val tvContent=itemView.findViewById<TextView>(R.id.tvContent)
                tvContent.text=map[it]
                val vLine=itemView.findViewById<View>(R.id.vLine)
                // The divider shows under every row but the last. With three keys, indexes 0 and 1
                // show it and index 2 hides it.
                vLine.visibility=if (index!=map.keys.size-1) View.VISIBLE else View.GONE
                llContent.addView(itemView)
            }
            dialog?.setContentView(content)
            return dialog
        }

        /**
         * With no current dialog, nothing is closed and the reference stays null.
         */
        fun dismiss(){
            dialog?.dismiss()
            dialog=null
        }
    }

}
