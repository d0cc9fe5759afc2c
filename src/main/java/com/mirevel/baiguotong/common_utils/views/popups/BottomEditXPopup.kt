/*
 * A bottom sheet with one text field and a save label, capped at 85% of the app height. onCreate
 * reads isCanEdit once, so the owner must set it before the popup is shown. In read-only mode the
 * field is disabled and the save label is hidden. A save tap with text hides the keyboard and
 * passes the trimmed text to the listener, which decides whether to dismiss. beforeDismiss hides
 * the keyboard again on any close.
 */
package com.mirevel.baiguotong.common_utils.views.popups

import android.content.Context
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.huawei.hms.framework.common.ContextCompat
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.mirevel.baiguotong.R
import com.mirevel.baiguotong.utils.ToastUtil

class BottomEditXPopup(context: Context) : BottomPopupView(context) {
    /**
     * Changing this after onCreate has run does not change the views.
     */
    var isCanEdit = true

    private var clickSaveCommentListener: ClickSaveCommentListener? = null

    interface ClickSaveCommentListener {
        fun save(content: String)
    }

    lateinit var save: TextView
    lateinit var edit: EditText
    lateinit var imm: InputMethodManager

    override fun onCreate() {
        super.onCreate()
        edit = findViewById<EditText>(R.id.editContent)
        save = findViewById(R.id.save)
        if (!isCanEdit) {
            edit.isClickable = false
            edit.isEnabled = false
            save.visibility = GONE
            // Returning here means the save click listener is never set in read-only mode.
            return
        }
        save.setOnClickListener {
            // Any text of at least one character passes, spaces included. The listener gets it
            // trimmed, so "  " arrives as an empty string.
            if (edit.text.toString().length > 0) {
                imm = ContextCompat.getSystemService(
                    context,
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager
                //关闭软键盘
                imm.hideSoftInputFromWindow(edit.windowToken, 0)

                clickSaveCommentListener?.save(edit.text.toString().trim())
            } else
                ToastUtil.showLong(context, R.string.内容不能为空)

        }
    }

    override fun beforeDismiss() {
        super.beforeDismiss()
        Log.d("输入框", "-----开始消失---")
        imm = ContextCompat.getSystemService(
            context,
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager
        //关闭软键盘
        imm.hideSoftInputFromWindow(edit.windowToken, 0)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.item_xpopu_custom_edit
    }

    //返回内置的最大高度
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * 0.85f).toInt()
    }

    /**
     * edit is lateinit, so this method and the content accessors throw until onCreate has run.
     */
    fun setContent(content: String) {
        edit.setText(content)
    }

    fun getContent(): String {
        return edit.text.toString()
    }

    /**
     * The same text as getContent/setContent, for callers that read and assign it as a property.
     */
    var content: String
        /**
         * JvmName stops these accessors from clashing with the explicit getContent and setContent
         * methods, which compile to the same JVM signatures.
         */
        @JvmName("contentText") get() = getContent()
        @JvmName("contentText") set(value) {
            edit.setText(value)
        }

    fun setClickSaveCommentListener(clickSaveCommentListener: ClickSaveCommentListener) {
        this.clickSaveCommentListener = clickSaveCommentListener
    }
}
